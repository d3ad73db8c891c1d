/*
 * Drives a paged, filterable and sortable waybill list that can be shown either as cards or as a
 * table, with batch selection and a summary bar. A subclass calls applyStatus with one of the mode
 * strings; that sets up the bottom bar and fills filterBundle with the type, the stored sort and,
 * for some modes, default filters. loadData then asks StockListPresenter for the next page, and
 * its listener feeds rows into the list, re-syncs table checks and fills the totals view.
 * Selection lives in each WaybillInfo.isSelected; the card holders, the table choice listener,
 * select-all and mode switching all write that flag and then call updateSummary. Filter results,
 * sort choices and SignBusEvent broadcasts each lead to a reload.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.sign.OrderSearchContract;
import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.sign.SignBatchPresenter;
import com.talritix.assistant.presenter.sign.StockListPresenter;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.view.adapter.TruckLoadViewHolder;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.MTable;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 签收列表类基类
 */
public abstract class SignListBaseActivity extends TableRefreshActivity implements SignSettleContract.SignSettleListener, RxBus.OnEventListener {
    
    // 筛选回传
    private static final int REQUEST_CODE_FILTER = 1000;

    // 未签收
    public static final String MODE_UNSIGN = "unsign";
    // 未打印
    public static final String MODE_UNPRINT = "unprint";
    // 未回单
    public static final String MODE_UNRECEIPT = "unreceipt";
    // 已签收
    public static final String MODE_SIGNED = "signed";
    // 全部运单
    public static final String MODE_ALL = "all";

    /**
     * Sort values are written into filterBundle under "sort" and saved per status; the sign-time
     * ascending option stores SORT_DEFAULT rather than a constant of its own.
     */
    public static final String SORT_DEFAULT = "";
    public static final String SORT_ORDER_NUM_DESC = "order_num desc";
    public static final String SORT_ORDER_NUM_ASC = "order_num asc";
    public static final String SORT_BILLING_DATE_ASC = "billing_date asc";
    public static final String SORT_BILLING_DATE_DESC = "billing_date desc";
    public static final String SORT_SIGN_TIME_DESC = "sign_t desc";

    /**
     * These views are bound by ButterKnife.bind in onCreate after the layouts holding them have
     * been added, so they are null before that call.
     */
    @BindView(R2.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R2.id.tv_action_btn)
    TextView mTvActionBtn;
    @BindView(R2.id.iv_select_all_btn)
    ImageView mIvSelectAllBtn;
    @BindView(R2.id.ll_switch_mode)
    LinearLayout mLlSwitchMode;
    @BindView(R2.id.tv_switch_mode)
    TextView mTvSwitchMode;
    @BindView(R2.id.fl_search_bar)
    FrameLayout mFlSearchBar;
    @BindView(R2.id.tv_search_btn)
    TextView mTvSearchBtn;
    @BindView(R2.id.tv_sort_btn)
    TextView mTvSortBtn;
    @BindView(R2.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R2.id.tv_total_order_count)
    TextView mTvTotalOrderCount;


    /**
     * Built on the first clickSort and reused afterwards; the option views below stay null until
     * then.
     */
    private PopupWindow sortPopup;

    /**
     * Shown only in MODE_SIGNED, and only then do its two sign-time entries get click listeners.
     */
    private LinearLayout sortGroup;          // 签收时间排序分组
    private TextView sortSignTimeDescView;   // 签收时间降序
    private TextView sortBillingDateDescView; // 开单时间降序
    private TextView sortOrderNumDescView;   // 单号降序
    private TextView sortSignTimeAscView;    // 签收时间升序
    private TextView sortBillingDateAscView;  // 开单时间升序
    private TextView sortOrderNumAscView;    // 单号升序

    /**
     * 当前列表类型
     */
    private String status = SORT_DEFAULT;

    /**
     * 用于判断全选是否全部选中。
     */
    private boolean allSelected = false;

    /**
     * 查询参数:排序
     */
    private String sortOrder = SORT_DEFAULT;

    /**
     * 保存查询条件
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Created in applyStatus, so showStockTotal relies on applyStatus having run before the first
     * page response arrives.
     */
    private View bottomStockView;
    /**
     * Inflated in onCreate; in signed mode it is hidden when the user lacks the cancel_sign
     * permission.
     */
    private View signBottomView;
    private TextView stockNumView;
    private TextView stockCountView;
    private TextView stockTransPriceView;
    private TextView stockWeightView;
    private TextView stockCoDeliveryView;
    private TextView stockVolumeView;

    /**
     * Read from PermissionManager in the constructor, before any lifecycle callback.
     */
    protected PrintSettings printSettings;
    /**
     * Loaded in applyStatus; unprint mode uses its companyId and companyName as filter values.
     */
    private CompanyModel company;

    /**
     * This activity is passed in as its listener, so batch actions report back through
     * onActionDone and onActionResult.
     */
    protected SignBatchPresenter signPresenter;

    /**
     * Created in onCreate; loadData calls its search, and its listener handles both the success
     * and the error path.
     */
    private StockListPresenter pageLoader;

    /**
     * Assigned in createAdapter; updateSummary and onResume use it without a null check, so they
     * rely on createAdapter having run first.
     */
    private RefreshAdapter adapter;

    public SignListBaseActivity() {
        printSettings = PermissionManager.getInstance().getPrintSettings();
    }

    /**
     * Default sign-time window from seven days before today at 00:00 to today at 23:59, computed
     * once per instance; applyStatus appends ":00" and ":59" to give the form yyyy-MM-dd HH:mm:ss.
     */
    private String defaultSignStart = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7) + " " + "00:00";
    private String defaultSignEnd = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0) + " " + "23:59";

    /**
     * Default billing-date window, covering the thirty days before today up to the end of today,
     * in the same format.
     */
    private String defaultBillingStart = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30) + " " + "00:00";
    private String defaultBillingEnd = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0) + " " + "23:59";

    /**
     * 填充底部汇总；
     * @param total 汇总信息；
     */
    private void showStockTotal(StockListResponse.StockTotalInfo total) {
        // Each total is turned into text by concatenation; total must be non-null, because
        // onResponse passes response.totalInfo straight in.
        stockNumView.setText(total.count + "");
        stockCountView.setText(total.fee + "");
        stockTransPriceView.setText(total.payArrival + "");
        stockWeightView.setText(total.coPayAdv + "");
        stockCoDeliveryView.setText(total.coDelivery + "");
        stockVolumeView.setText(total.coDeliveryF + "");
    }

    /**
     * 全选模式下点击
     *
     * @param isChecked 全选与否标识
     */
    private void selectAllItems(boolean isChecked) {
        // Sets the flag on every loaded item and redraws the cards; the summary is then
        // recomputed, and that also updates allSelected and the select-all icon.
        if (adapter != null && adapter.getItems() != null) {
            // The adapter's items are cast on the assumption that every row is a WaybillInfo.
            for (WaybillInfo info : (ArrayList<WaybillInfo>) adapter.getItems()) {
                info.isSelected = isChecked;
            }
            adapter.notifyDataSetChanged();
            // Mode 2 is the table view, whose checked positions are kept apart from the items, so
            // they must be pushed across; in mode 1 the cards read isSelected directly.
            if (getTableMode() == 2) {
                syncCheckedToList();
            }
            updateSummary();
        }
    }

    /**
     * 刷新已选运单的汇总
     */
    private void updateSummary() {
        // allSelected needs at least one selection and a count equal to the loaded rows, so an
        // empty list gives false and the next select-all tap selects.
        ArrayList<WaybillInfo> selectedSignWaybills = getSelectedWaybills();
        allSelected = selectedSignWaybills.size() > 0
                && selectedSignWaybills.size() == adapter.getDataCount();
        // count ends up equal to the number of selected waybills, whether or not their amounts
        // parse.
        int count = 0;
        float totalAgencyAmount = 0;
        if (!selectedSignWaybills.isEmpty()) {
            for (WaybillInfo info : selectedSignWaybills) {
                count++;
                // Amounts that cannot be parsed, including null, are skipped without affecting the
                // count; for example "12.5", "abc" and "7" give a count of 3 and a total of 19.5.
                try {
                    totalAgencyAmount += Float.parseFloat(info.accountReceivable);
                } catch (Exception ignore) {
                }
            }
        }

        // The money total is shown only in unreceipt mode; the order count below is updated in
        // every mode.
        if (MODE_UNRECEIPT.equals(status)) {
            mTvTotalMoney.setVisibility(View.VISIBLE);
            mTvTotalMoney.setText(totalAgencyAmount + "");
        } else {
            mTvTotalMoney.setVisibility(View.GONE);
        }

        mTvTotalOrderCount.setText(count + "");
        // The icon follows allSelected, so deselecting any single row turns the select-all box
        // off.
        mIvSelectAllBtn.setImageResource(allSelected ? R.drawable.lib_check_box_selected : R.drawable.lib_check_box_normal);
    }

    /**
     * 将已选项同步到列表UI
     */
    private void syncCheckedToList() {
        // Copies each item's flag to the table check at the same index, which assumes the table
        // rows follow the order of getItems().
        ArrayList<Object> items = getItems();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                WaybillInfo info = (WaybillInfo) items.get(i);
                getTable().setItemChecked(i, info.isSelected);
            }
        }
    }

    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        // Multi-choice table whose nine header cells line up with the nine values from
        // getRowStrings; the first column stays fixed while scrolling.
        return table.builder
                .setChoiceMode(2)    // 默认多选
                .setUncheckedIcon(R.drawable.lib_check_box_normal)
                .setCheckedIcon(R.drawable.lib_check_box_selected)
                .setChoiceListener(new MTable.ChoiceListener() {
                    @Override
                    public void onChoiceChanged(int pos, boolean checked) {
                        // Writes the table check back into the item so the card view and the
                        // summary agree; positions outside the loaded items are ignored.
                        ArrayList<Object> items = SignListBaseActivity.this.getItems();
                        if (items != null && pos >= 0 && pos < items.size()) {
                            ((WaybillInfo) items.get(pos)).isSelected = checked;
                            adapter.notifyDataSetChanged();
                            updateSummary();
                        }
                    }
                })
                .setHeaderArray(new String[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                })
                .setFixedColumns(1);
    }

    @Override
    protected ArrayList<String> getRowStrings(Object object) {
        // Builds the nine cells in header order; an empty count becomes "0" and an empty goods
        // name becomes "-".
        ArrayList<String> items = new ArrayList<>();
        WaybillInfo info = (WaybillInfo) object;
        String goodsStr = info.listToString(info.gName);
        String countStr = info.listToString(info.gN);
        items.add(info.orderNum);
        items.add(info.corName);
        items.add(info.ceeName);
        items.add(info.accountReceivable);
        items.add(TextUtils.isEmpty(countStr) ? "0" : countStr);
        items.add(TextUtils.isEmpty(goodsStr) ? "-" : goodsStr);
        items.add(info.start);
        items.add(info.arr);
        items.add(info.billingDate);
        return items;
    }

    @Override
    public void onActionDone(int actionCode) {
        // The button is re-enabled and the dialog dismissed for every code; code 3 reloads the
        // list before showing its tip.
        mTvActionBtn.setEnabled(true);
        dismissProgressDialog();
        switch (actionCode) {
            case 1:
                showTips("");
                break;
            case 3:
                autoRefresh();
                showTips("取消签收成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionResult(int actionCode, String message) {
        // Same cleanup as onActionDone, but codes 1 and 3 show the message passed in; other codes
        // only clean up.
        mTvActionBtn.setEnabled(true);
        dismissProgressDialog();
        switch (actionCode) {
            case 1:
                showTips(message);
                break;
            case 3:
                showTips(message);
                break;
            default:
                break;
        }
    }

    /**
     * 根据列表类型初始化界面
     */
    protected void applyStatus(String status) {
        // Needs the views bound in onCreate and signBottomView, and should run before the first
        // load, since holders and the query read status; it also sets static flags on
        // TruckLoadViewHolder that apply to every holder created afterwards.
        this.status = status;
        company = CompanyModel.objectFromData(SettingsStore.getString("", "", "", new int[0]));

        // Checkboxes are hidden only in MODE_ALL here; signed mode may hide them again below.
        TruckLoadViewHolder.showCheckbox = !TextUtils.equals(status, MODE_ALL);
        TruckLoadViewHolder.useSignTime = false;

        // 添加底部的汇总视图
        bottomStockView = View.inflate(this, R.layout.ass_view_stock_bottom, null);
        // The totals view is added to the table container and its fields cleared until the first
        // page response fills them.
        addView(bottomStockView, 3);
        stockNumView = (TextView) bottomStockView.findViewById(R.id.tv_num);
        stockCountView = (TextView) bottomStockView.findViewById(R.id.tv_count);
        stockTransPriceView = (TextView) bottomStockView.findViewById(R.id.tv_trans_price);
        stockWeightView = (TextView) bottomStockView.findViewById(R.id.tv_weight);
        stockCoDeliveryView = (TextView) bottomStockView.findViewById(R.id.tv_co_delivery);
        stockVolumeView = (TextView) bottomStockView.findViewById(R.id.tv_volume);
        stockNumView.setText("");
        stockCountView.setText("");
        stockTransPriceView.setText("");
        stockWeightView.setText("");
        stockCoDeliveryView.setText("");
        stockVolumeView.setText("");

        // 设置底部按钮
        switch (status) {
            // Unsign and unreceipt show the action button and hide the totals; they add no default
            // filters.
            case MODE_UNSIGN:
                // 未签收
                mTvActionBtn.setText("");
                mTvActionBtn.setVisibility(View.VISIBLE);
                bottomStockView.setVisibility(View.GONE);
                break;
            // Unprint narrows the query to the current company as arrival point, so company must
            // have loaded.
            case MODE_UNPRINT:
                // 未打印
                filterBundle.putString("arr_point_id", company.companyId);
                filterBundle.putString("local_arr_point_name", company.companyName);
                mTvActionBtn.setText("");
                mTvActionBtn.setVisibility(View.VISIBLE);
                bottomStockView.setVisibility(View.GONE);
                break;
            case MODE_UNRECEIPT:
                // 未回单
                mTvActionBtn.setText("");
                mTvActionBtn.setVisibility(View.VISIBLE);
                bottomStockView.setVisibility(View.GONE);
                break;
            // All-waybill mode has no action button and no view switch, only the totals.
            case MODE_ALL:
                // 全部
                mTvActionBtn.setVisibility(View.GONE);
                mLlSwitchMode.setVisibility(View.GONE);
                bottomStockView.setVisibility(View.VISIBLE);
                break;
            // Signed mode seeds sign-time and billing-date windows; because they sit in
            // filterBundle, the filter screen opens with them filled in.
            case MODE_SIGNED:
                // 已签收
                filterBundle.putString("start_sign_time", defaultSignStart + ":00");
                filterBundle.putString("end_sign_time", defaultSignEnd + ":59");
                filterBundle.putString("start_time", defaultBillingStart + ":00");
                filterBundle.putString("end_time", defaultBillingEnd + ":59");
                mTvActionBtn.setText("");
                mTvActionBtn.setVisibility(View.VISIBLE);
                mLlSwitchMode.setVisibility(View.GONE);
                bottomStockView.setVisibility(View.VISIBLE);

                // Without cancel_sign the action bar and the row checkboxes are hidden, leaving
                // the list read-only.
                if (!FunctionManager.hasPermission("cancel_sign")) {
                    signBottomView.setVisibility(View.GONE);
                    TruckLoadViewHolder.showCheckbox = false;
                }
                // Set after the permission check so signed-mode holders show the sign time in
                // every case.
                TruckLoadViewHolder.useSignTime = true;
                break;
            default:
                break;
        }

        // The type and the sort saved for this status go into filterBundle so the first loadData
        // already uses them; the sort popup writes under the same status-based key.
        filterBundle.putString("type", status);
        sortOrder = SettingsStore.getValue("", "" + status);
        filterBundle.putString("sort", sortOrder);
        // Resets the count and the select-all icon for the new mode; this needs adapter to exist
        // already.
        updateSummary();
    }

    @Override
    public void loadData(ArrayList<?> list, int pageCount) {
        // Page number comes from the rows already loaded; for example, 40 rows with a page size of
        // 20 requests page 3, and an empty list requests page 1.
        int page = list.size() / pageCount + 1;
        pageLoader.search(page, pageCount, filterBundle);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Holders use layout mode 2 for all and signed lists and 1 otherwise; status is read when
        // each holder is created, and each holder's selection change recomputes the summary.
        adapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                int modeType;
                if (TextUtils.equals(MODE_ALL, status) || TextUtils.equals(MODE_SIGNED, status)) {
                    modeType = 2;
                } else {
                    modeType = 1;
                }
                TruckLoadViewHolder holder = new TruckLoadViewHolder(LayoutInflater.from(SignListBaseActivity.this).inflate(R.layout.ass_list_item_waybill, null), SignListBaseActivity.this, modeType);
                holder.setListener(new TruckLoadViewHolder.SelectionListener() {
                    @Override
                    public void onSelectionChanged() {
                        updateSummary();
                    }
                });
                return holder;
            }
        };
        return adapter;
    }

    /**
     * Subclasses decide what the action button does; the callbacks above re-enable it when the
     * presenter reports back.
     */
    @OnClick(R2.id.tv_action_btn)
    abstract void clickActionBtn();

    @OnClick(R2.id.fl_search_bar)
    void clickSearch() {
        // Passes the current filters to the filter screen; its answer comes back through
        // onActivityResult with REQUEST_CODE_FILTER.
        SignFilterActivity.start(this, filterBundle, REQUEST_CODE_FILTER);
    }

    @OnClick(R2.id.iv_select_all_btn)
    void clickSelectAll() {
        // Disabled during the toggle; because it flips allSelected, a partial selection selects
        // everything and a full one clears everything.
        mIvSelectAllBtn.setEnabled(false);
        selectAllItems(!allSelected);
        mIvSelectAllBtn.setEnabled(true);
    }

    @OnClick(R2.id.tv_sort_btn)
    void clickSort() {
        // The popup is built once, so the sign-time group's visibility and listeners depend on
        // status at the first opening.
        if (sortPopup == null) {
            //第一次初始化popupWindow
            View v = LayoutInflater.from(this).inflate(R.layout.ass_popup_sign_sort_type, null);

            sortGroup = (LinearLayout) v.findViewById(R.id.ll_sort_sign);
            sortSignTimeDescView = (TextView) v.findViewById(R.id.tv_sort_by_sign_time_desc);
            sortSignTimeAscView = (TextView) v.findViewById(R.id.tv_sort_by_sign_time_asc);
            if (TextUtils.equals(status, MODE_SIGNED)) {
                sortGroup.setVisibility(View.VISIBLE);
                // Each option sets sortOrder, updates the query, saves it under the status key so
                // a later applyStatus restores it, reloads the list and closes the popup.
                sortSignTimeDescView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sortOrder = SORT_SIGN_TIME_DESC;
                        filterBundle.putString("sort", sortOrder);
                        SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                        autoRefresh();
                        sortPopup.dismiss();
                    }
                });
                sortSignTimeAscView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sign-time ascending maps to SORT_DEFAULT, which is also the value
                        // highlighted for it below.
                        sortOrder = SORT_DEFAULT;
                        filterBundle.putString("sort", sortOrder);
                        SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                        autoRefresh();
                        sortPopup.dismiss();
                    }
                });
            }
            sortBillingDateDescView = (TextView) v.findViewById(R.id.tv_sort_by_date_desc);
            sortBillingDateDescView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = SORT_BILLING_DATE_DESC;
                    filterBundle.putString("sort", sortOrder);
                    SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                    autoRefresh();
                    sortPopup.dismiss();
                }
            });
            sortOrderNumDescView = (TextView) v.findViewById(R.id.tv_sort_by_order_desc);
            sortOrderNumDescView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = SORT_ORDER_NUM_DESC;
                    filterBundle.putString("sort", sortOrder);
                    SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                    autoRefresh();
                    sortPopup.dismiss();
                }
            });
            sortBillingDateAscView = (TextView) v.findViewById(R.id.tv_sort_by_date_asc);
            sortBillingDateAscView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = SORT_BILLING_DATE_ASC;
                    filterBundle.putString("sort", sortOrder);
                    SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                    autoRefresh();
                    sortPopup.dismiss();
                }
            });
            sortOrderNumAscView = (TextView) v.findViewById(R.id.tv_sort_by_order_asc);
            sortOrderNumAscView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = SORT_ORDER_NUM_ASC;
                    filterBundle.putString("sort", sortOrder);
                    SettingsStore.putString("", "" + status, sortOrder, new int[0]);
                    autoRefresh();
                    sortPopup.dismiss();
                }
            });
            // Focusable, with a background drawable and outside-touch enabled, so a tap outside
            // the popup closes it.
            sortPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setOutsideTouchable(true);
        }

        //把上次的结果显示
        if (SORT_SIGN_TIME_DESC.equals(sortOrder)) {
            // The current choice is re-highlighted on every opening; the sign-time views are found
            // in every mode, so they exist here even when their group is hidden.
            sortSignTimeDescView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortSignTimeDescView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }
        if (SORT_DEFAULT.equals(sortOrder)) {
            sortSignTimeAscView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortSignTimeAscView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }

        if (SORT_BILLING_DATE_ASC.equals(sortOrder)) {
            sortBillingDateAscView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortBillingDateAscView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }
        if (SORT_BILLING_DATE_DESC.equals(sortOrder)) {
            sortBillingDateDescView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortBillingDateDescView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }

        if (SORT_ORDER_NUM_ASC.equals(sortOrder)) {
            sortOrderNumAscView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortOrderNumAscView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }
        if (SORT_ORDER_NUM_DESC.equals(sortOrder)) {
            sortOrderNumDescView.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
        } else {
            sortOrderNumDescView.setTextColor(getResources().getColor(R.color.ass_color_777777));
        }

        // Avoids showing the popup a second time while it is already open.
        if (!sortPopup.isShowing()) {
            sortPopup.showAsDropDown(mTvSortBtn);
        }
    }

    @OnClick(R2.id.ll_switch_mode)
    void clickSwitchMode() {
        // Disabled while switching; going from cards (1) to table (2) pushes item flags into table
        // checks, and the reverse pulls table checks back into the flags.
        mLlSwitchMode.setEnabled(false);
        if (getTableMode() == 1) {
            setTableMode(2);
            mTvSwitchMode.setText("");
            syncCheckedToList();
        } else {
            setTableMode(1);
            mTvSwitchMode.setText("");
            // 同步已选择
            SparseBooleanArray checkedArray = getTable().getCheckedItemPositions();
            ArrayList<Object> items = getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    ((WaybillInfo) items.get(i)).isSelected = checkedArray.get(i);
                }
                adapter.notifyDataSetChanged();
            }
        }
        mLlSwitchMode.setEnabled(true);
    }

    /**
     * 获取子类标题
     * @return 标题
     */
    protected abstract String getPageTitle();

    /**
     * 获取已选择项
     * @return 已选列表
     */
    public ArrayList<WaybillInfo> getSelectedWaybills() {
        // Returns a new list in adapter order on each call; it is empty when there is no adapter
        // or no items.
        ArrayList<WaybillInfo> selectedArray = new ArrayList<>();
        if (adapter != null && adapter.getItems() != null) {
            for (WaybillInfo info : (ArrayList<WaybillInfo>) adapter.getItems()) {
                if (info.isSelected) {
                    selectedArray.add(info);
                }
            }
        }
        return selectedArray;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; a returned bundle replaces filterBundle entirely,
        // including its type and sort, and reloads, while a result without it changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER:
                    if (data != null) {
                        if (data.getBundleExtra("default_bundle_key") != null) {
                            filterBundle = data.getBundleExtra("default_bundle_key");
                            autoRefresh();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The table is created first, the extra layouts are added, and only then does ButterKnife
        // bind, so the bound ids exist; the title comes from the subclass.
        super.onCreate(savedInstanceState);
        // Init table
        initTable();
        signBottomView = LayoutInflater.from(this).inflate(R.layout.ass_view_sign_fragment_bottom, null);

        // Add views into table container
        addView(LayoutInflater.from(this).inflate(R.layout.ass_view_sign_fragment_top, null), 1, 4);
        addView(signBottomView, 3, 4);
        addView(LayoutInflater.from(this).inflate(R.layout.ass_view_sign_switch_mode, null), 3, 3);
        ButterKnife.bind(this);

        initAppBar(getPageTitle(), true);

        // Init presenter
        pageLoader = new StockListPresenter(new OrderSearchContract.OrderSearchListener() {
            @Override
            public void onResponse(StockListResponse response) {
                // New rows arrive unselected, so allSelected is reset, the table checks are
                // resynced to the new items and the totals are filled.
                allSelected = false;
                onDataLoaded(response.wayBillInfos, response.hasMore);
                syncCheckedToList();
                showStockTotal(response.totalInfo);
            }

            @Override
            public void onError(String errMsg) {
                // The refresh is ended as failed and the table checks are re-synced with the items
                // still loaded.
                finishRefresh(false);
                syncCheckedToList();
            }
        });
        // Created after binding so its callbacks can use the bound action button.
        signPresenter = new SignBatchPresenter(this);

        // 监听签收事件
        RxBus.getDefault().register(this, SignBusEvent.class);
    }

    @Override
    protected void onDestroy() {
        // 解绑
        RxBus.getDefault().unregister(this);
        // Unregisters before the base teardown, pairing with the register call in onCreate.
        super.onDestroy();
    }

    @Override
    public void onEvent(Object o) {
        // Any SignBusEvent schedules a refresh after 2000 ms instead of reloading at once.
        if (o instanceof SignBusEvent) {
            // 延时重刷列表
            refreshStateDelayed(1, 2000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when nothing is loaded, so returning to a filled list keeps its rows and
        // selections.
        if (adapter.getDataCount() == 0) {
            autoRefresh();
        }
    }
}
