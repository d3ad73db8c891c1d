/*
 * Shows a waybill's handling history as an expandable list whose possible groups are finance
 * records, order changes, receipt tracking and abnormality records. onCreateView binds the layout,
 * builds the presenter and adapter in initView, then calls autoRefresh; onRefresh asks the
 * presenter for the log, and the result arrives in onOdLogLoaded or onOdLogError. fillRecords
 * turns the ProcessRecord into group titles in groups and one row list per group in childItems,
 * two lists that must stay index-aligned because the adapter is built over both. After the first
 * successful load, refresh is switched off with setRefreshEnable(false).
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.OdLogContract;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.waybill.ProcessRecord;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListGroup;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListItem;
import com.talritix.assistant.presenter.waybill.ProcessRecordPresenter;
import com.talritix.assistant.view.adapter.WayBillDetailExListAdapter;
import com.talritix.library.app.refresh.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理记录二级页面
 */
public class WaybillHandingRecordsFragment extends BaseRefreshFragment implements OdLogContract.Callback2 {

    /**
     * Set by the generated WaybillHandingRecordsFragment_ViewBinding, so it is null until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.expand_list) ExpandableListView expandList;

    /**
     * Group titles, one per section present in the response; the title at position i heads the row
     * list at position i of childItems.
     */
    private ArrayList<WaybillDetailExListGroup> groups = null;
    /**
     * One row list per group, kept in the same order as groups.
     */
    private ArrayList<ArrayList<WaybillDetailExListItem>> childItems = null;
    /**
     * Scratch list for the section being built; each section assigns a fresh list before filling
     * it, so lists already added to childItems are not changed afterwards.
     */
    private ArrayList<WaybillDetailExListItem> currentItems = null;
    private WayBillDetailExListAdapter adapter;
    private ProcessRecordPresenter presenter;
    /**
     * orderId and queryNum are read from the fragment arguments in initView and passed unchanged
     * to the presenter on every refresh; both stay null when no arguments were set.
     */
    private String orderId;
    private String queryNum;

    private String getStatusText(String status) {
        String statusText;
        switch (status) {
            case "10":
                statusText = "待处理";
                break;
            case "20":
                statusText = "已处理";
                break;
            case "30":
                statusText = "已审核";
                break;
            case "40":
                statusText = "已结算";
                break;
            default:
                statusText = "";
        }
        return statusText;
    }

    /**
     * Rebuilds the section lists from one response, then refreshes the adapter; a null response
     * changes nothing and leaves the refresh state as onOdLogLoaded set it. A section is added
     * only when its log object is non-null, and within a section every record starts with a type-4
     * item followed by type-2 name/content rows. For example, a financeLog with two entries gives
     * one group titled 财务记录 with 2 × 9 = 18 rows: one type-4 item and eight labelled rows per
     * entry.
     */
    private void fillRecords(ProcessRecord response) {
        if (response != null) {

            // Group titles from any earlier load are removed before the new ones are added.
            groups.clear();
            if (response.financeLog != null) {
                List<ProcessRecord.FinanceLogBean.BodyBean> financeRecords = response.financeLog.body;
                groups.add(new WaybillDetailExListGroup("财务记录"));
                currentItems = new ArrayList<>();
                for (int i = 0; i < financeRecords.size(); i++) {
                    currentItems.add(new WaybillDetailExListItem(4));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("操作时间").setContent(financeRecords.get(i).createTime));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("网点").setContent(financeRecords.get(i).opComName));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("操作人").setContent(financeRecords.get(i).opUserName));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("操作类型").setContent(financeRecords.get(i).financeType));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("费用类型").setContent(financeRecords.get(i).financeExpenseText));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("金额").setContent(financeRecords.get(i).financeAmount));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("记录时间").setContent(financeRecords.get(i).financeTime));
                    // A null or empty remark is shown as 无 instead of a blank value.
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("备注").setContent(TextUtils.isEmpty(financeRecords.get(i).financeRemark)
                                    ? "无" : financeRecords.get(i).financeRemark));
                }
                childItems.add(currentItems);
            }

            if (response.modifyOrder != null) {
                List<ProcessRecord.ModifyOrderBean.BodyBean> modifyOrderRecords = response.modifyOrder.body;
                groups.add(new WaybillDetailExListGroup("改单记录"));
                currentItems = new ArrayList<>();
                // Each change request gives seven rows: the type-4 item plus six labelled fields.
                for (int i = 0; i < modifyOrderRecords.size(); i++) {
                    currentItems.add(new WaybillDetailExListItem(4));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("改单号").setContent(modifyOrderRecords.get(i).orderNum));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("改单状态").setContent(modifyOrderRecords.get(i).modifyState));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("修改原因").setContent(modifyOrderRecords.get(i).modifyReason));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("申请时间").setContent(modifyOrderRecords.get(i).createTime));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("申请网点").setContent(modifyOrderRecords.get(i).opComName));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("申请人").setContent(modifyOrderRecords.get(i).opUserName));
                }
                childItems.add(currentItems);
            }

            if (response.receiptLog != null) {
                List<ProcessRecord.ReceiptLogBean.BodyBean> receiptLogRecords = response.receiptLog.body;
                groups.add(new WaybillDetailExListGroup("回单跟踪"));
                currentItems = new ArrayList<>();
                for (int i = 0; i < receiptLogRecords.size(); i++) {
                    currentItems.add(new WaybillDetailExListItem(4));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("操作时间").setContent(receiptLogRecords.get(i).createTime));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("网点").setContent(receiptLogRecords.get(i).opComName));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("操作人").setContent(receiptLogRecords.get(i).opUserName));
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("回单类型").setContent(receiptLogRecords.get(i).receiptOpType));
                    // receiptN is turned into text by string concatenation before it becomes the
                    // row content.
                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("回单数量").setContent("" + receiptLogRecords.get(i).receiptN));

                    ArrayList<ImageBean> receiptImg = receiptLogRecords.get(i).receiptImg;

                    // The photo row (type 3, label 电子回单, action 查看照片) carries the image list and
                    // is added only when there is at least one image, so a receipt record has
                    // seven rows without photos and eight with them.
                    if (receiptImg != null && !receiptImg.isEmpty()) {
                        currentItems.add(new WaybillDetailExListItem(
                                3,
                                "",
                                "电子回单",
                                "查看照片",
                                receiptImg));
                    }

                    currentItems.add(new WaybillDetailExListItem(2)
                            .setName("备注").setContent(TextUtils.isEmpty(receiptLogRecords.get(i).remark)
                                    ? "无" : receiptLogRecords.get(i).remark));
                }
                childItems.add(currentItems);
            }

            // Unlike the other sections, the abnormal group title and its row list are added only
            // when the body list is non-empty, both inside the same check, so groups and
            // childItems gain an entry together or not at all.
            if (response.abnormalLog != null) {
                List<ProcessRecord.AbnormalLogBean.BodyBean> abnormalLogRecords = response.abnormalLog.body;
                currentItems = new ArrayList<>();
                if (abnormalLogRecords != null && !abnormalLogRecords.isEmpty()) {
                    groups.add(new WaybillDetailExListGroup("异常记录"));

                    for (ProcessRecord.AbnormalLogBean.BodyBean bean : abnormalLogRecords) {

                        currentItems.add(new WaybillDetailExListItem(4));

                        // When basicInfo is null the six basic fields are skipped, leaving only
                        // the type-4 item, any deal rows, any image row and the closing item for
                        // that record.
                        if (bean.basicInfo != null) {
                            // 增加异常信息
                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("异常类型").setContent(bean.basicInfo.type));

                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("异常状态").setContent(bean.basicInfo.state));

                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("货差件数").setContent(bean.basicInfo.quantity));

                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("异常描述").setContent(bean.basicInfo.rmk));

                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("登记时间").setContent(bean.basicInfo.addTime));

                            currentItems.add(new WaybillDetailExListItem(2)
                                    .setName("登记人").setContent(bean.basicInfo.addUserName));
                        }


                        // 增加审核或者理赔情况
                        if (bean.dealInfos != null) {
                            for (ProcessRecord.AbnormalLogBean.BodyBean.AbnormalDealInfo dealInfo : bean.dealInfos) {
                                // Category "1" selects the six claim rows (责任方 through 处理人); any
                                // other category, including null, selects the four review rows.
                                // For example, one record with basicInfo, one claim and one review
                                // gives 1 + 6 + 6 + 4 + 1 = 18 rows, or 19 when it also has
                                // images.
                                if (TextUtils.equals("1", dealInfo.category)) {
                                    // 理赔
                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("责任方").setContent(dealInfo.dutyCompanyName));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("理赔金额").setContent(dealInfo.abnormalPrice));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("处理意见").setContent(dealInfo.dealRemark));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("处理时间").setContent(dealInfo.dealTime));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("处理方").setContent(dealInfo.dealCompanyName));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("处理人").setContent(dealInfo.dealUserName));

                                } else {
                                    // 审核
                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("审核意见").setContent(dealInfo.dealRemark));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("审核时间").setContent(dealInfo.dealTime));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("审核方").setContent(dealInfo.dealCompanyName));

                                    currentItems.add(new WaybillDetailExListItem(2)
                                            .setName("审核人").setContent(dealInfo.dealUserName));

                                }
                            }
                        }


                        // 异常图片信息
                        if (bean.abnImgs != null && !bean.abnImgs.isEmpty()) {
                            currentItems.add(new WaybillDetailExListItem(
                                    3,
                                    "",
                                    "异常图片",
                                    "查看照片",
                                    bean.abnImgs));
                        }

                        // Every abnormal record ends with an empty type-0 item, which the other
                        // sections do not add.
                        currentItems.add(new WaybillDetailExListItem(
                                0,
                                "",
                                "",
                                ""));
                    }
                    childItems.add(currentItems);
                }
            }
            // The adapter is told the lists changed, and the first group is expanded only when the
            // adapter reports content.
            adapter.notifyDataSetChanged();
            if (!adapter.isEmpty()) {
                expandList.expandGroup(0);
            }
            // Finishes the refresh again, this time passing whether the adapter ended up empty,
            // unlike the fixed false passed in onOdLogLoaded.
            finishRefresh(true, adapter.isEmpty());
        }
    }

    /**
     * Closes the refresh, fills the list, then turns refresh off, so refreshing stays disabled
     * after the first successful response.
     */
    @Override public void onOdLogLoaded(ProcessRecord o) {
        finishRefresh(true, false);
        fillRecords(o);
        setRefreshEnable(false);
    }

    /**
     * On failure only the refresh is closed; setRefreshEnable is not called, and the lists keep
     * whatever an earlier load left in them.
     */
    @Override public void onOdLogError(String msg) {
        finishRefresh(false);
    }

    /**
     * Must run before the first refresh, because it creates the presenter used by onRefresh and
     * the lists and adapter that fillRecords writes into.
     */
    protected void initView() {

        presenter = new ProcessRecordPresenter(this);

        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            queryNum = args.getString("queryNum");
        }

        groups = new ArrayList<>();
        childItems = new ArrayList<>();

        // The adapter is built over groups and childItems; fillRecords changes those lists and
        // then calls notifyDataSetChanged.
        adapter = new WayBillDetailExListAdapter(groups, childItems, getActivity());

        if (expandList != null) {
            expandList.setAdapter(adapter);
        }

        // Removes the divider height between rows.
        expandList.setDividerHeight(0);
    }

    @Override public void onRefresh() {
        // Requests the log with the fixed type app_handle_log; the presenter answers through the
        // two Callback2 methods above.
        presenter.showOdLog(orderId, "app_handle_log", queryNum);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class creates the root view; the content layout is set before binding so the
        // expand_list lookup in the binding can find its view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setContentLayout(R.layout.ass_fragment_waybill_hand_record);
        ButterKnife.bind(this, view);
        initView();
        // autoRefresh comes after initView because the refresh path uses the presenter, lists and
        // adapter created there.
        autoRefresh();

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
