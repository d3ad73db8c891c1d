/*
 * Lets the user edit the fees of a truck-load batch and returns the edited list with a fee total,
 * showing one collapsible group per entry of the passed BscFeeInfoBean list. start packs the lists
 * and settings into a bundle, and initViews reads them back. buildGroups turns them into
 * BatchFeeGroupData rows in groupList, which FeeExpandableAdapter shows. Adapter listeners write
 * each edit straight into the row objects. Only the confirm button runs sumFees, which copies the
 * rows back into bscFeeList and adds up the input-type values for the result intent.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.KeyName;
import com.talritix.assistant.model.entity.pda.BatchFeeData;
import com.talritix.assistant.model.entity.pda.BatchFeeGroupData;
import com.talritix.assistant.model.entity.pda.BscFeeInfoBean;
import com.talritix.assistant.model.entity.pda.ExpenseSettingBean;
import com.talritix.assistant.model.entity.pda.ShowFieldsBean;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TruckLoadBatchFeeActivity extends BaseRefreshActivity {
    /**
     * Entries to edit, read from the bundle and updated in place by sumFees; entry i backs group i
     * of groupList.
     */
    private ArrayList<BscFeeInfoBean> bscFeeList;
    /**
     * Groups shown in the list, built once by buildGroups in bscFeeList order; the adapter holds
     * this same list, so its rows are the live edit state.
     */
    private ArrayList<BatchFeeGroupData> groupList;
    /**
     * Ordered fee keys and display names, used only for the first group, whose row order follows
     * it.
     */
    private ArrayList<KeyName> feeList;
    /**
     * For each fee that has a paid flag, says whether to show the paid checkbox and gives its
     * label.
     */
    private ExpenseSettingBean expenseSetting;
    /**
     * Says whether the groups after the first show the collect freight row and the expected
     * arrival row.
     */
    private ShowFieldsBean showFields;
    /**
     * Only rows of this type count toward the total in sumFees.
     */
    public final static int TYPE_INPUT = 1; //输入型
    /**
     * Rows of this type hold a time picked from a dialog; sumFees stores them but never adds them
     * to the total.
     */
    public final static int TYPE_SELECT = 2; //选择型
    @BindView(R2.id.expandableListView)
    ExpandableListView mExpandableListView;

    /**
     * Launches the screen for a result under requestCode, with the four values in one bundle under
     * default_bundle_key; these keys must match the ones initViews reads. The result intent
     * carries the edited list under bsc_fee and the total under fee.
     */
    public static void start(Activity context, ArrayList<BscFeeInfoBean> bscFeeList, ArrayList<KeyName> feeList,
                             ExpenseSettingBean expenseSetting, ShowFieldsBean showFields, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bsc_fee", bscFeeList);
        bundle.putSerializable("feeList", feeList);
        bundle.putSerializable("expenseSettingBean", expenseSetting);
        bundle.putSerializable("show_field", showFields);
        Intent intent = new Intent(context, TruckLoadBatchFeeActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the launch data, adds the confirm button, builds the groups and attaches the adapter;
     * mExpandableListView must already be bound, so onCreate calls this after ButterKnife.bind.
     */
    private void initViews() {
        initAppBar("批次费用", true);
        Bundle bundle = getBundle();
        bscFeeList = (ArrayList<BscFeeInfoBean>) bundle.getSerializable("bsc_fee");
        feeList = (ArrayList<KeyName>) bundle.getSerializable("feeList");
        expenseSetting = (ExpenseSettingBean) bundle.getSerializable("expenseSettingBean");
        showFields = (ShowFieldsBean)bundle.getSerializable("show_field");

        //底部确定按钮
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
        // The confirm button is the only place that writes edits back and sets RESULT_OK; leaving
        // any other way does not set this result intent.
        TextView btnBottom = (TextView) bottomLayout.findViewById(R.id.btn_bottom);
        btnBottom.setText("确认");
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // sumFees must run before the list goes into the intent, because sumFees is what
                // copies the edited row values into bscFeeList.
                double acceptFee = sumFees();
                intent.putExtra("bsc_fee", bscFeeList);
                intent.putExtra("fee", acceptFee);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        addView(bottomLayout, 3, 4);

        // Created before buildGroups fills it, so the adapter always gets a non-null list, which
        // is empty when buildGroups bailed out.
        groupList = new ArrayList<>();
        buildGroups();
        FeeExpandableAdapter expandableListViewAdapter = new FeeExpandableAdapter(this, groupList);
        mExpandableListView.setAdapter(expandableListViewAdapter);

        // When bscFeeList was null or empty, buildGroups added no groups, so expandGroup(0) is
        // skipped here.
        if (expandableListViewAdapter.getGroupCount() > 0) {
            mExpandableListView.expandGroup(0);
        }
    }

    /**
     * Turns bscFeeList into groups: entry 0 gets one row per matching key in feeList, and later
     * entries get at most two rows each. Group i always comes from entry i, which sumFees relies
     * on.
     */
    private void buildGroups(){
        // With no entries there is nothing to edit, so the screen closes and shows a tip that the
        // route must not be empty; finish does not stop this method, so the return is what ends
        // it.
        if (bscFeeList == null || bscFeeList.isEmpty()) {
            finish();
            showTips("路由不能为空");
            return;
        }

        ArrayList<BatchFeeData> fees;
        //第一组全显示
        fees = new ArrayList<>();
        // Rows follow feeList order, and keys not matched below add no row. A key listed twice
        // gives two rows: sumFees counts both, and the later one is written back last.
        for (KeyName fee : feeList) {

            // Each row is enabled unless entry 0's disable list holds its key.
            if (TextUtils.equals("plan_arr_t", fee.key)) {
                fees.add(new BatchFeeData(TYPE_SELECT, fee.name, bscFeeList.get(0).planArrT, fee.key,
                        !bscFeeList.get(0).disable.contains(fee.key)));
            }
            // Fees with a paid flag also set isChecked from that flag (1 means checked) and take
            // the checkbox label from expenseSetting. When show is false the label is empty, and
            // getChildView then hides the checkbox.
            if (TextUtils.equals("b_billing_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bBillingF, fee.key,
                        bscFeeList.get(0).bBillingFPaid == 1, expenseSetting.bBillingF.show
                        ? expenseSetting.bBillingF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_fuel_card_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bFuelCardF, fee.key,
                        bscFeeList.get(0).bFuelCardFPaid == 1, expenseSetting.bFuelCardF.show
                        ? expenseSetting.bFuelCardF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            // b_receipt_f, b_arr_f and b_rmt_landing_f have no paid flag, so they are built
            // without a checked state or checkbox label.
            if (TextUtils.equals("b_receipt_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bReceiptF, fee.key,
                        !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_arr_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bArrF, fee.key,
                        !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_info_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bInfoF, fee.key,
                        bscFeeList.get(0).bInfoFPaid == 1, expenseSetting.bInfoF.show
                        ? expenseSetting.bInfoF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_insur_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bInsurF, fee.key,
                        bscFeeList.get(0).bInsurFPaid == 1, expenseSetting.bInsurF.show
                        ? expenseSetting.bInsurF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_loc_tr_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bLocTrF, fee.key,
                        bscFeeList.get(0).bLocTrFPaid == 1, expenseSetting.bLocTrF.show
                        ? expenseSetting.bLocTrF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_loc_misc_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bLocMiscF, fee.key,
                        bscFeeList.get(0).bLocMiscFPaid == 1, expenseSetting.bLocMiscF.show
                        ? expenseSetting.bLocMiscF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_rmt_unload_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bRmtUnloadF, fee.key,
                        bscFeeList.get(0).bRmtUnloadFPaid == 1, expenseSetting.bRmtUnloadF.show
                        ? expenseSetting.bRmtUnloadF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_rmt_misc_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bRmtMiscF, fee.key,
                        bscFeeList.get(0).bRmtMiscFPaid == 1, expenseSetting.bRmtMiscF.show
                        ? expenseSetting.bRmtMiscF.showText : "", !bscFeeList.get(0).disable.contains(fee.key)));
            }
            if (TextUtils.equals("b_rmt_landing_f", fee.key)) {
                fees.add(new BatchFeeData(TYPE_INPUT, fee.name, bscFeeList.get(0).bRmtLandingF, fee.key,
                        !bscFeeList.get(0).disable.contains(fee.key)));
            }
        }
        groupList.add(new BatchFeeGroupData(bscFeeList.get(0).companyName, fees));

        //只显示到付运输费和预计到达时间
        for (int i = 1; i < bscFeeList.size(); i++) {
            fees = new ArrayList<>();
            // If showFields is null, these groups get no rows and show only their title. Otherwise
            // each group can hold a collect freight row and an expected arrival row, both with
            // fixed titles.
            if (showFields != null && showFields.bArrF.show) {
                fees.add(new BatchFeeData(TYPE_INPUT, "到付运输费", bscFeeList.get(i).bArrF, "b_arr_f"));
            }
            if (showFields != null && showFields.planArrT.show) {
                fees.add(new BatchFeeData(TYPE_SELECT, "预计到达时间", bscFeeList.get(i).planArrT, "plan_arr_t"));
            }
            groupList.add(new BatchFeeGroupData(bscFeeList.get(i).companyName, fees));
        }
    }

    //合计输入型费用，并把编辑后的值写回 bscFeeList
    private double sumFees() {
        // Walks every row of every group. It adds the parsed value of each input row to the total
        // and copies each known key's value, plus the paid flag where there is one, into the
        // bscFeeList entry at the group's index. For example, group 0 with b_arr_f 100 and
        // b_info_f 20.5 plus group 1 with b_arr_f 30 gives 150.5, while a plan_arr_t row adds
        // nothing.
        double acceptFee = 0;
        BatchFeeData feeData;
        // Index i serves both groupList and bscFeeList, which holds because buildGroups adds
        // exactly one group per entry, in order.
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < groupList.get(i).childList.size(); j++) {
                feeData = groupList.get(i).childList.get(j);
                if (feeData.type == TYPE_INPUT) {
                    acceptFee += NumberFormatUtil.parseDoubleSafe(feeData.value);
                }
                if (TextUtils.equals("plan_arr_t", feeData.key)) {
                    bscFeeList.get(i).planArrT = feeData.value;
                }
                // isChecked maps back to 1 or 0. Groups after the first never carry these flagged
                // keys, so their entries' flags stay as they were.
                if (TextUtils.equals("b_billing_f", feeData.key)) {
                    bscFeeList.get(i).bBillingF = feeData.value;
                    bscFeeList.get(i).bBillingFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_fuel_card_f", feeData.key)) {
                    bscFeeList.get(i).bFuelCardF = feeData.value;
                    bscFeeList.get(i).bFuelCardFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_receipt_f", feeData.key)) {
                    bscFeeList.get(i).bReceiptF = feeData.value;
                }
                if (TextUtils.equals("b_arr_f", feeData.key)) {
                    bscFeeList.get(i).bArrF = feeData.value;
                }
                if (TextUtils.equals("b_info_f", feeData.key)) {
                    bscFeeList.get(i).bInfoF = feeData.value;
                    bscFeeList.get(i).bInfoFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_insur_f", feeData.key)) {
                    bscFeeList.get(i).bInsurF = feeData.value;
                    bscFeeList.get(i).bInsurFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_loc_tr_f", feeData.key)) {
                    bscFeeList.get(i).bLocTrF = feeData.value;
                    bscFeeList.get(i).bLocTrFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_loc_misc_f", feeData.key)) {
                    bscFeeList.get(i).bLocMiscF = feeData.value;
                    bscFeeList.get(i).bLocMiscFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_rmt_unload_f", feeData.key)) {
                    bscFeeList.get(i).bRmtUnloadF = feeData.value;
                    bscFeeList.get(i).bRmtUnloadFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_rmt_misc_f", feeData.key)) {
                    bscFeeList.get(i).bRmtMiscF = feeData.value;
                    bscFeeList.get(i).bRmtMiscFPaid = feeData.isChecked ? 1 : 0;
                }
                if (TextUtils.equals("b_rmt_landing_f", feeData.key)) {
                    bscFeeList.get(i).bRmtLandingF = feeData.value;
                }
            }
        }

        return acceptFee;
    }

    /**
     * Nothing is loaded from elsewhere, so the refresh ends at once and pull-to-refresh is
     * switched off.
     */
    @Override
    public void onRefresh() {
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_truck_load_batch_fee);
        ButterKnife.bind(this);
        initViews();

        autoRefresh();
    }

    /**
     * Shows groupList as expandable groups whose children are fee rows. It shares the activity's
     * row objects, so edits made through its listeners land in the rows that sumFees reads.
     */
    class FeeExpandableAdapter extends BaseExpandableListAdapter {
        private List<BatchFeeGroupData> groups;
        LayoutInflater inflater;
        Context context;
        GroupViewHolder groupHolder;

        public FeeExpandableAdapter(Context context, List<BatchFeeGroupData> groups) {
            super();
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.groups = groups;
        }

        public BatchFeeGroupData getGroupItem(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).childList.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Position ids stay stable because groups and rows are fixed once buildGroups has run.
            return childPosition;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return groups.get(groupPosition).childList.get(childPosition).type;
        }

        /**
         * Child types are the raw constants 1 and 2, and Android expects each type to be below
         * this count, so 3 is the smallest count that covers TYPE_SELECT.
         */
        @Override
        public int getChildTypeCount() {
            return 3;
        }

        /**
         * Inflates a fresh row view on every call instead of reusing convertView, fills it from
         * the row, and hooks listeners that write edits back into that row object.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final BatchFeeData data = groups.get(groupPosition).childList.get(childPosition);
            InputeVH inputeVH;
            SelectVH vh;
            int type = getChildType(groupPosition, childPosition);
            switch (type) {
                case TYPE_INPUT:
                    convertView = inflater.inflate(R.layout.ass_layout_item_truck_load_batch_fee_input, null);
                    inputeVH = new InputeVH(convertView);
                    inputeVH.mTvKey.setText(data.title);
                    // The text is set before the watcher is added, so filling the field does not
                    // write back into data; after that each keystroke stores the full text in
                    // data.value.
                    inputeVH.mEtValue.setText(data.value);
                    inputeVH.mEtValue.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            data.value = s.toString();
                        }
                    });
                    inputeVH.mEtValue.setEnabled(data.isEnable);
                    // A null or empty label, which buildGroups gives when the expense setting
                    // hides the paid option, hides the checkbox.
                    if (TextUtils.isEmpty(data.checkText)) {
                        inputeVH.mCbStatus.setVisibility(View.GONE);
                    } else {
                        inputeVH.mCbStatus.setVisibility(View.VISIBLE);
                        // Checked state is set before the listener is attached, for the same
                        // reason as the text above.
                        inputeVH.mCbStatus.setChecked(data.isChecked);
                        inputeVH.mCbStatus.setText(data.checkText);
                        inputeVH.mCbStatus.setEnabled(data.isEnable);
                        inputeVH.mCbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                data.isChecked = isChecked;
                            }
                        });
                    }

                    break;
                case TYPE_SELECT:
                    convertView = inflater.inflate(R.layout.ass_layout_item_truck_load_batch_fee_select, null);
                    vh = new SelectVH(convertView);
                    vh.mTvKey.setText(data.title);
                    vh.mTvValue.setText(data.value);

                    // Disabled select rows get no click handler, so their time cannot be changed.
                    if (data.isEnable) {
                        vh.mLlContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The picker opens at the current time, not at the row's stored
                                // value.
                                DateTimePickerFragment.newTimeInstance(DateTimeUtils.now()).showTimeDialog(getFragmentManager(), new DateSelectListener() {
                                    @Override
                                    public void onTimeSelected(long timeInMillis) {
                                        // The chosen time is shown and stored as yyyy-MM-dd
                                        // HH:mm:ss in the device's default time zone, and the same
                                        // text goes back into bscFeeList on confirm.
                                        SimpleDateFormat dataFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = new Date();
                                        date.setTime(timeInMillis);
                                        vh.mTvValue.setText(dataFormatter.format(date));
                                        data.value = dataFormatter.format(date);
                                    }
                                });
                            }
                        });
                    }

                    break;
                default:
                    break;
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).childList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows do reuse convertView: the holder kept as its tag saves the view lookups
            // on recycled rows.
            if (null == convertView) {
                groupHolder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.ass_layout_item_truck_load_batch_fee_title, null);
                groupHolder.tvKey = (TextView) convertView.findViewById(R.id.tv_key);
                groupHolder.switchIcon = (ImageView) convertView.findViewById(R.id.iv_switch);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupViewHolder) convertView.getTag();
            }

            // The arrow image tracks the expanded state, ass_top when open and ass_bottom when
            // closed.
            if (isExpanded) {
                groupHolder.switchIcon.setImageResource(R.drawable.ass_top);
            } else {
                groupHolder.switchIcon.setImageResource(R.drawable.ass_bottom);
            }

            groupHolder.tvKey.setText(getGroupItem(groupPosition).title);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class GroupViewHolder {
            TextView tvKey;
            ImageView switchIcon;
        }
    }

    class InputeVH{
        @BindView(R2.id.tv_key)
        TextView mTvKey;
        @BindView(R2.id.cb_status)
        CheckBox mCbStatus;
        @BindView(R2.id.et_value)
        EditText mEtValue;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.layout_line_margin_left)
        View mLayoutLineMarginLeft;

        public InputeVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectVH{

        @BindView(R2.id.tv_key)
        TextView mTvKey;
        @BindView(R2.id.tv_value)
        TextView mTvValue;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.layout_line_margin_left)
        View mLayoutLineMarginLeft;

        public SelectVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
