/*
 * Shows the waybills for one manager and date range handed in through the "data" bundle, lets the
 * user tick rows while a footer shows the running total, and returns the choice to the caller.
 * Pages of 20 come from loadByRange. When the adapter draws the last row and more may exist, it
 * posts message 1 to the handler, which starts the next page unless one is already loading. The
 * select button returns the ticked waybills as type "ordernum"; the select-all button returns type
 * "total" with no list. The date picker only displays the range.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.bill.MMBillWaybill;
import com.talritix.manager.model.entity.bill.MMBillWaybillInfo;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.assistant.view.widget.DateRangeView;

import java.util.ArrayList;

public class BillReturnUndoListActivity extends RefreshActivity {

    private final int initialPage = 1;

    /**
     * Range in the "start_end" form, passed unchanged to loadByRange.
     */
    private String timeRange = "";
    private String managerId = "";
    /**
     * Stay 0 when the bundle lacks a key; the picker is built from them.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;
    private int endYear = 0;
    private int endMonth = 0;
    private int endDay = 0;


    // 视图
    private TextView totalPriceView;
    private Button selectButton;
    private Button selectAllButton;
    private AutoHeightListView listView;

    // 数据与视图
    private OrderListener presenter;
    private ListAdapter adapter;
    /**
     * Handles message 1, posted from getView, on the thread that created the activity, so the next
     * page starts outside the getView call.
     */
    private Handler handler;

    // 逻辑变量
    private boolean loading = false;
    private boolean hasMore = true;
    /**
     * Unrounded sum of getAmount over the ticked rows; only its display is rounded.
     */
    private Double totalAmount = 0.0;

    /**
     * Adapter positions of ticked rows in the order they were ticked, without duplicates; they
     * index waybills, so they are cleared whenever waybills is.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private ArrayList<MMBillWaybill> waybills = new ArrayList<>();

    private Bundle arguments;

    public BillReturnUndoListActivity() {
        // Built in the constructor, so it exists before any adapter callback can post to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Skips the request if one is already in flight, so repeated last-row
                        // draws do not start duplicate pages.
                        if (!loading)
                            loadNextPage();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void initViews() {
        setupToolbar(getString(R.string.bill_return_undo_waybill), true);

        // Built from the fields readArguments filled, so it must run after that method.
        DateRangeView picker = new DateRangeView(context, startYear, startMonth, startDay,
                endYear, endMonth, endDay, new DateRangeView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                // Rewrites timeRange in the same start_end form, though the picker is made
                // unclickable just below.
                timeRange = startYear + "-" + startMonth + "-" + startDay + "_" + endYear + "-" + endMonth + "-" + endDay;
            }
        });
        picker.setClickable(false);
        addTopView(picker);

        listView = new AutoHeightListView(this.context);
        addView(listView);
        this.listView.setDividerHeight(10);

        this.adapter = new ListAdapter();
        this.listView.setAdapter(this.adapter);

        View bottomView = LayoutInflater.from(this.context).inflate(R.layout.layout_bill_return_undo_list_bottom, null);
        this.totalPriceView = (TextView) bottomView.findViewById(R.id.total_price);
        this.selectButton = (Button) bottomView.findViewById(R.id.bill_return_select);
        this.selectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With nothing ticked the user gets a confirmation first; confirming still
                // returns, with an empty list and RESULT_CANCELED.
                if (selectedPositions.size() == 0) {
                    DialogHelper.createConfirmDialog(BillReturnUndoListActivity.this, "您未选中任何运单!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            returnSelection();
                        }
                    }).show();
                } else {
                    returnSelection();
                }
            }
        });

        this.selectAllButton = (Button) bottomView.findViewById(R.id.bill_return_select_all);
        this.selectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Bundle bd = new Bundle();
                Intent intent = new Intent();

                // Returns RESULT_OK with type "total" and no waybill list, whatever rows are
                // ticked.
                bd.putString("type", "total");

                intent.putExtra("data", bd);

                BillReturnUndoListActivity.this.setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });


        addFooterView(bottomView);

        // Created last in initViews; fetchWaybills needs it for every page.
        this.presenter = new AccountModelImpl();
    }

    /**
     * Requires a non-null bundle; each key is copied only if present, so missing ones keep the
     * defaults of "" or 0.
     */
    private void readArguments(Bundle arguments) {
        this.arguments = arguments;

        if (this.arguments.containsKey("manager_time")) {
            this.timeRange = this.arguments.getString("manager_time");
        }

        if (this.arguments.containsKey("manager_id")) {
            this.managerId = this.arguments.getString("manager_id");
        }

        if (this.arguments.containsKey("sYear")) {
            this.startYear = this.arguments.getInt("sYear");
        }

        if (this.arguments.containsKey("sMonth")) {
            this.startMonth = this.arguments.getInt("sMonth");
        }

        if (this.arguments.containsKey("sDay")) {
            this.startDay = this.arguments.getInt("sDay");
        }

        if (this.arguments.containsKey("eYear")) {
            this.endYear = this.arguments.getInt("eYear");
        }

        if (this.arguments.containsKey("eMonth")) {
            this.endMonth = this.arguments.getInt("eMonth");
        }

        if (this.arguments.containsKey("eDay")) {
            this.endDay = this.arguments.getInt("eDay");
        }
    }

    /**
     * Maps each stored position back to its waybill in ticking order: with rows 4 and then 1
     * ticked, the list holds waybill 4 followed by waybill 1.
     */
    private void returnSelection() {
        Bundle bd = new Bundle();
        Intent intent = new Intent();

        bd.putString("type", "ordernum");
        ArrayList<MMBillWaybill> sendDatas = new ArrayList<>();

        for (int i = 0; i < selectedPositions.size(); i++) {
            sendDatas.add(waybills.get(selectedPositions.get(i)));
        }

        bd.putParcelableArrayList("list", sendDatas);

        intent.putExtra("data", bd);
        // RESULT_OK only when at least one row was ticked.
        int result = Activity.RESULT_CANCELED;
        if (selectedPositions.size() > 0) {
            result = Activity.RESULT_OK;
        }

        BillReturnUndoListActivity.this.setResult(result, intent);

        finish();
    }

    private void loadNextPage() {
        // Set before the request so the handler ignores further last-row messages until a callback
        // clears it.
        loading = true;
        fetchWaybills();
    }

    private void fetchWaybills() {
        // Page number is derived from rows held at 20 per page: with 40 waybills loaded the
        // request is for page 3.
        presenter.loadByRange(timeRange, managerId, waybills.size() / 20 + 1, 20, new ValueCallback2() {

            @Override
            public void onValue(Object object) {
                // Both callbacks clear loading first, so the next last-row draw can trigger
                // another page.
                loading = false;

                MMBillWaybillInfo mmBillWaybillInfo = (MMBillWaybillInfo) object;

                if (mmBillWaybillInfo.getMmBillWaybillArrayList().size() > 0) {
                    // A full page of 20 means more may exist; a shorter one ends paging.
                    hasMore = mmBillWaybillInfo.getMmBillWaybillArrayList().size() >= 20;
                    waybills.addAll(mmBillWaybillInfo.getMmBillWaybillArrayList());
                    adapter.notifyDataSetChanged();
                }

                // showResult learns whether any rows exist at all, not just in this page.
                showResult(true, waybills.size() > 0);
            }

            @Override
            public void onMessage(String msg) {
                loading = false;

                showToast(msg);
                showResult(false, waybills.size() > 0);
            }
        });
    }

    @Override
    public void onRetry() {
        // Resets the selection and total along with waybills, since stored positions would
        // otherwise point at removed rows. It then reloads from page 1, and the footer reads "合计:
        // 0.0元" because the Double prints as 0.0.
        loading = true;

        totalAmount = 0.0;
        selectedPositions.clear();
        totalPriceView.setText("合计: " + totalAmount + "元");
        waybills.clear();

        adapter.notifyDataSetChanged();

        fetchWaybills();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle is preferred over the launching intent, so the range and manager survive
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
            arguments = savedInstanceState.getBundle("data");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                arguments = intent.getBundleExtra("data");
            }
        }

        // readArguments must precede initViews because the picker reads the date fields.
        readArguments(arguments);

        initViews();

        stopRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the original bundle under the same key onCreate looks for.
        outState.putBundle("data", arguments);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    protected class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return waybills.size();
        }

        @Override
        public Object getItem(int position) {
            return waybills.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View converView, ViewGroup parent) {

            // order_id is captured for the row click, which opens WaybillDetailActivity with it as
            // waybillNumber.
            final MMBillWaybill item = waybills.get(position);
            final String order_id = item.getOrder_id();
            ListAdapter.ViewHolder holder;

            if (converView == null) {
                converView = LayoutInflater.from(BillReturnUndoListActivity.this.context).inflate(R.layout.list_item_waybill, null);

                holder = new ListAdapter.ViewHolder(converView);
                converView.setTag(holder);
            } else {
                holder = (ListAdapter.ViewHolder) converView.getTag();
            }

            // 运单号
            holder.waybill.setText(item.getOOrderNum());
            // 日期
            holder.time.setText(item.getTransactor_time());
            // 出发地
            holder.fromCity.setText(item.getStartCity());
            // 目的地
            holder.toCity.setText(item.getToCity());
            // 运费类型
            holder.tvFreightType.setText(item.getExpense_type_text() + ":");
            // 运费
            String freight = !TextUtils.isEmpty(item.getAmount_todo()) ? item.getAmount_todo() : "0";
            // An empty amount_todo shows as "0元".
            holder.freight.setText(freight + "元");
            // 发货人
            holder.consignor.setText(item.getConsignorName());
            // 收货人
            holder.consignee.setText(item.getConsigneeName());
            // 货物名称
            holder.goods.setText(item.getGoodsName());
            // 件数
            String numbers = item.getNumbers() + (!TextUtils.isEmpty(item.getNumbers()) ? "件" : "");
            // "件" is appended only when a count exists.
            holder.numbers.setText(numbers);
            // 重量
            holder.weights.setText(item.getWeight());
            // 体积
            holder.tvVolume.setText(item.getVolume());
            // 包装方式
            holder.tvPackMode.setText(item.getPacketMode());

            holder.llChooseCheckBox.setVisibility(View.VISIBLE);
            // The tick comes from selectedPositions; the listener below keeps the total
            // and selectedPositions in step with later changes.
            holder.cbChoose.setOnCheckedChangeListener(null);
            holder.cbChoose.setChecked(selectedPositions.contains(position));
            holder.cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!b) {
                        // Unticking subtracts the parsed amount and drops the position; ticking
                        // adds it and records the position once. Ticking rows of 10.5 and 2.25
                        // makes the total 12.75.
                        totalAmount -= NumberUtils.parseAmount(item.getAmount());
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(selectedPositions.indexOf(position));
                        }
                    } else {
                        totalAmount += NumberUtils.parseAmount(item.getAmount());
                        if (!selectedPositions.contains(position)) {
                            selectedPositions.add(position);
                        }
                    }
                    // Rounded to two decimals for display only.
                    totalPriceView.setText("合计: " + NumberFormatUtil.roundTwo(totalAmount) + "元");
                }
            });

            converView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bd = new Bundle();
                    bd.putString("waybillNumber", order_id);
                    Intent intent = new Intent(BillReturnUndoListActivity.this.context, WaybillDetailActivity.class);
                    intent.putExtra("data", bd);
                    BillReturnUndoListActivity.this.context.startActivity(intent);
                }
            });

            // 显示到最后一条时加载下一页
            if (hasMore && position == waybills.size() - 1) {
                // Posting rather than loading directly keeps the request out of getView, and the
                // handler still checks loading.
                handler.sendEmptyMessage(1);
            }

            return converView;
        }

        /**
         * Binds the row's checkbox container, checkbox and text fields by id.
         */
        class ViewHolder {

            @BindView(R.id.choose_check_box)
            LinearLayout llChooseCheckBox;
            @BindView(R.id.checkbox)
            CheckBox cbChoose;

            @BindView(R.id.waybill)
            TextView waybill;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.fromCity)
            TextView fromCity;
            @BindView(R.id.toCity)
            TextView toCity;
            @BindView(R.id.freight)
            TextView freight;
            @BindView(R.id.freight_type)
            TextView tvFreightType;
            @BindView(R.id.consignor)
            TextView consignor;
            @BindView(R.id.consignee)
            TextView consignee;
            @BindView(R.id.goods)
            TextView goods;
            @BindView(R.id.numbers)
            TextView numbers;
            @BindView(R.id.weights)
            TextView weights;
            @BindView(R.id.volume)
            TextView tvVolume;
            @BindView(R.id.pack_mode)
            TextView tvPackMode;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
