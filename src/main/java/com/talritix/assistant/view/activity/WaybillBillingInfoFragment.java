/*
 * Shows one waybill's full billing detail and, depending on the "from" argument, a bottom bar for
 * either printing or signing and collecting. onCreateView reads the arguments, binds the views and
 * calls initPresenters, which builds the presenters and picks the bottom bar. onResume asks the
 * base class to auto-refresh, and onRefresh requests the order from the PrintPresenter.
 * onOrderInfoLoaded stores the result, passes it to an optional Rx observer, and then fills the
 * header (bindOrderData) and the expandable section list (bindBillingInfo). Sign, cancel-sign and
 * collection requests go through SignBatchPresenter, whose results come back in onActionResult and
 * onActionDone; billingInfo, orderId, operatePanel and signButton are the state these paths share.
 */
package com.talritix.assistant.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.activity.LocationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.api.waybill.OrderInfoContract;
import com.talritix.assistant.presenter.sign.SignBatchPresenter;
import com.talritix.assistant.presenter.waybill.PrintPresenter;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.waybill.CostInfoBean;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListGroup;
import com.talritix.assistant.model.entity.waybill.WaybillDetailExListItem;
import com.talritix.assistant.model.entity.waybill.WaybillGoodsBean;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.view.adapter.WayBillDetailExListAdapter;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import rx.Subscriber;

/**
 * 开单详情
 */
public class WaybillBillingInfoFragment extends BaseRefreshFragment implements OrderInfoContract.Callback2, SignSettleContract.SignSettleListener {

    @BindView(R2.id.waybillNo)
    TextView waybillNo;

    @BindView(R2.id.billTime)
    TextView billTime;

    @BindView(R2.id.expandList)
    ExpandableListView expandList;

    @BindView(R2.id.mRvCommonInfo)
    RecyclerView mRvCommonInfo;


    @BindView(R2.id.mIvConsignorPoi)
    ImageView mIvConsignorPoi;

    @BindView(R2.id.mIvConsigneePoi)
    ImageView mIvConsigneePoi;

    @BindView(R2.id.mConsignorTelIcon)
    ImageView mConsignorTelIcon;

    @BindView(R2.id.mConsigneeTelIcon)
    ImageView mConsigneeTelIcon;


    @BindView(R2.id.mTvOrderState)
    TextView mTvOrderState;

    @BindView(R2.id.mTvConsignorName)
    TextView mTvConsignorName;

    @BindView(R2.id.mTvConsignorTel)
    TextView mTvConsignorTel;

    @BindView(R2.id.mTvStartAddr)
    TextView mTvStartAddr;

    @BindView(R2.id.mTvConsignorAddr)
    TextView mTvConsignorAddr;

    @BindView(R2.id.mTvArriveAddr)
    TextView mTvArriveAddr;

    @BindView(R2.id.mTvConsigneeName)
    TextView mTvConsigneeName;

    @BindView(R2.id.mTvConsigneeTel)
    TextView mTvConsigneeTel;

    @BindView(R2.id.mTvConsigneeAddr)
    TextView mTvConsigneeAddr;

    @BindView(R2.id.mTvGoodsNo)
    TextView mTvGoodsNo;

    @BindView(R2.id.mTvQueryNo)
    TextView mTvQueryNo;

    @BindView(R2.id.mTvTagDeserted)
    TextView mTvTagDeserted;

    @BindView(R2.id.mTvTagBack)
    TextView mTvTagBack;

    @BindView(R2.id.mTvTagAbnormal)
    TextView mTvTagAbnormal;

    @BindView(R2.id.mTvTagNoticeDelivery)
    TextView mTvTagNoticeDelivery;

    @BindView(R2.id.mTvTagInsurance)
    TextView mTvTagInsurance;

    @BindView(R2.id.mTvTagModify)
    TextView mTvTagModify;

    @BindView(R2.id.mTvTagOnlinePay)
    TextView mTvTagOnlinePay;

    /**
     * Button row inflated by whichever bottom bar initPresenters adds. bindOrderData (sign mode
     * only) and onActionDone look up the collection button inside it, so the bottom bar must be
     * built before any data or action result arrives.
     */
    private LinearLayout operatePanel;

    /**
     * Set only by addSignBottomBar, so it stays null in print mode; bindBillingInfo checks for
     * null before relabelling it.
     */
    private Button signButton;

    private Unbinder unbinder;
    private WayBillDetailExListAdapter detailAdapter;
    /**
     * The group headers and their item lists are parallel lists: bindBillingInfo adds to both
     * together or to neither, so index i of groups always matches index i of groupItems in the
     * adapter.
     */
    private ArrayList<WaybillDetailExListGroup> groups = null;
    private ArrayList<ArrayList<WaybillDetailExListItem>> groupItems = null;
    /**
     * Scratch list that bindBillingInfo replaces with a fresh list for each section before filling
     * it, so a section never shares its list with the one before.
     */
    private ArrayList<WaybillDetailExListItem> currentItems = null;


    private WaybillInfo waybillInfo;
    private SignBatchPresenter billingPresenter;
    /**
     * Null until the first successful load; the print click handlers check it so that a tap before
     * loading does nothing.
     */
    private WaybillBillingInfo billingInfo = null;
    /**
     * Optional subscriber set from outside through setObserver; it receives each loaded billing
     * info before the views are bound.
     */
    private Subscriber<WaybillBillingInfo> observer;
    /**
     * Typed as the View2 contract but built as a PrintPresenter in initPresenters; onRefresh calls
     * it in both modes.
     */
    private OrderInfoContract.View2 presenter;
    /**
     * Replaced in onCreateView by the "from" argument, defaulting to MODE_PRINT when that key is
     * absent, and read by initPresenters and bindOrderData.
     */
    private int fromMode = MODE_PRINT;
    public static final int MODE_PRINT = 0;
    public static final int MODE_SIGN = 1;
    /**
     * If the argument bundle has no "orderId" key, Bundle.getString returns null and overwrites
     * this empty default; the value is sent to the presenters and the print manager and is stamped
     * on every sign photo.
     */
    private String orderId = "";

    private String queryNum = "";

    /**
     * Set from the loaded order data in bindOrderData and read when the copy action on the waybill
     * number runs.
     */
    public String orderNum = "";


    /**
     * Feeds the two-column summary grid built in bindOrderData. Each item is one pre-coloured
     * label/value line shown in a TextView that is created in code rather than inflated from a
     * layout.
     */
    private class CommonInfoAdapter extends RecyclerView.Adapter {

        private ArrayList<SpannableStringBuilder> items = new ArrayList<>();

        /**
         * Copies the given rows into its own list, so later changes to the caller's collection do
         * not reach the grid; passing null simply clears the grid.
         */
        public void setItems(Collection<SpannableStringBuilder> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Text size 13 is in sp, the unit TextView.setTextSize uses by default.
            TextView tv = new TextView(getActivity());
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(13);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            // With the span count of 2 set in bindOrderData, positions 0 and 1 form the first row;
            // only that row gets 7dp of top padding, and later rows get 0 so the vertical gap
            // between rows is not doubled.
            if (position == 0 || position == 1) {
                tv.setPadding(DisplayUtil.dpToPx(getActivity(), 7), DisplayUtil.dpToPx(getActivity(), 7), DisplayUtil.dpToPx(getActivity(), 7), DisplayUtil.dpToPx(getActivity(), 7));
            } else {
                tv.setPadding(DisplayUtil.dpToPx(getActivity(), 7), DisplayUtil.dpToPx(getActivity(), 0), DisplayUtil.dpToPx(getActivity(), 7), DisplayUtil.dpToPx(getActivity(), 7));
            }
            tv.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Appends the note in parentheses only when there is one, for example ("300", "含税") gives
     * "300(含税)" and ("300", "") gives "300". An empty left part gives "" even when a note exists,
     * so a "已付" note is never shown without an amount.
     */
    private String joinWithParen(String left, String right) {
        if (TextUtils.isEmpty(left)) {
            return "";
        }
        return left + (TextUtils.isEmpty(right) ? "" : String.format("(%s)", right));
    }

    /**
     * Shows the container only when the parsed amount is above 0.001 and then writes the raw text
     * followed by the unit, so "12.5" with "元" gives "12.5元", while "0" or "0.0005" hides the
     * whole row.
     */
    private void setAmountRow(TextView tv, String raw, LinearLayout container, String unit) {
        if (NumberUtils.toFloat(raw) > 0.001) {
            container.setVisibility(View.VISIBLE);
            tv.setText(String.format("%s%s", raw, unit));
        } else {
            container.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the top card from the order data: waybill number with a copy sheet, the status tags'
     * neighbours, consignor and consignee names, phones and addresses with map shortcuts, the
     * two-column summary grid, and the goods and query numbers. It runs before bindBillingInfo on
     * every load.
     */
    private void bindOrderData(final WaybillBillingInfo.OrderDataBean orderData) {

        waybillNo.setText(orderData.orderNum);
        waybillNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener reads the orderNum field when it is clicked, not when it is set, so
                // it copies whatever the latest load stored even though the assignment comes after
                // this listener is attached.
                new ActionSheet.ActionSheetBuilder(getActivity(), getFragmentManager())
                        .setItems(new String[]{"复制"})
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int whichButton) {
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(orderNum);

                                showTips("已复制到剪切板");
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        }).setCancelText("取消").showDialog();
            }
        });
        orderNum = orderData.orderNum;
        billTime.setText(orderData.billingDate);
        mTvConsignorName.setText(orderData.corName);
        // rawTel collects every non-empty number for display and copying, while telNumbers keeps
        // only those StringUtils.isPhoneNumber accepts, for dialing. A valid mobile with an
        // unrecognised landline shows "mobile/landline" but offers only the mobile in the dial
        // menu.
        final List<String> rawTel = new ArrayList<>();
        final List<String> telNumbers = new ArrayList<>();
        if (!TextUtils.isEmpty(orderData.corMobile)) {
            rawTel.add(orderData.corMobile);
        }
        if (!TextUtils.isEmpty(orderData.corPhone)) {
            rawTel.add(orderData.corPhone);
        }
        if (!TextUtils.isEmpty(orderData.corMobile) && StringUtils.isPhoneNumber(orderData.corMobile)) {
            telNumbers.add(orderData.corMobile);
        }
        if (!TextUtils.isEmpty(orderData.corPhone) && StringUtils.isPhoneNumber(orderData.corPhone)) {
            telNumbers.add(orderData.corPhone);
        }

        // The phone text appears whenever any number exists, but the icon that opens the copy/dial
        // sheet is shown only when at least one number can be dialed; with no numbers at all both
        // are hidden.
        if (!rawTel.isEmpty()) {
            if (telNumbers.isEmpty()) {
                mConsignorTelIcon.setVisibility(View.GONE);
            } else {
                mConsignorTelIcon.setVisibility(View.VISIBLE);
            }
            mTvConsignorTel.setVisibility(View.VISIBLE);
            mTvConsignorTel.setText(TextUtils.join("/", rawTel));
            mConsignorTelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    new ActionSheet.ActionSheetBuilder(getActivity(), getFragmentManager())
                            .setItems("复制", "拨打")
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int whichButton) {
                                    // Item 0 is copy and item 1 is dial, matching the order passed
                                    // to setItems; copying joins the raw numbers with "/" just as
                                    // the label shows them.
                                    if (whichButton == 0) {
                                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(TextUtils.join("/", rawTel));
                                        showTips("已复制到剪切板");
                                    } else if (1 == whichButton) {
                                        PhoneUtils.showNumberMenu(getActivity(), telNumbers.toArray(new String[0]));
                                    }
                                }

                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }
                            }).setCancelText("取消").showDialog();

                }
            });
        } else {
            mTvConsignorTel.setVisibility(View.GONE);
            mConsignorTelIcon.setVisibility(View.GONE);
        }

        // The departure station is shown inside 【】 brackets; unlike the grid rows further down,
        // this line reads startInfo without a null check.
        mTvStartAddr.setText(String.format("【%s】", orderData.startInfo.showVal));


        mTvConsignorAddr.setText(orderData.corAddrInfo.showVal);
        // The map icon appears only when the address carries a POI value; the tap passes that POI
        // with the city and display address to LocationActivity, so the map opens at the stored
        // coordinates instead of geocoding the text.
        if (!TextUtils.isEmpty(orderData.corAddrInfo.poi)) {
            mIvConsignorPoi.setVisibility(View.VISIBLE);
            mIvConsignorPoi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LocationActivity.startWithCoordinates(getActivity(), orderData.corAddrInfo.poi, orderData.corAddrInfo.city, orderData.corAddrInfo.showVal, 2);
                }
            });
        } else {
            mIvConsignorPoi.setVisibility(View.GONE);
        }


        // Consignee fields follow the same rules as the consignor block above: raw numbers for
        // display and copy, validated ones for dialing, and a map icon only when a POI exists.
        mTvConsigneeName.setText(orderData.ceeName);
        final List<String> rawCeeTel = new ArrayList<>();
        final List<String> ceeTelNumbers = new ArrayList<>();
        if (!TextUtils.isEmpty(orderData.ceeMobile)) {
            rawCeeTel.add(orderData.ceeMobile);
        }
        if (!TextUtils.isEmpty(orderData.ceePhone)) {
            rawCeeTel.add(orderData.ceePhone);
        }
        if (!TextUtils.isEmpty(orderData.ceeMobile) && StringUtils.isPhoneNumber(orderData.ceeMobile)) {
            ceeTelNumbers.add(orderData.ceeMobile);
        }
        if (!TextUtils.isEmpty(orderData.ceePhone) && StringUtils.isPhoneNumber(orderData.ceePhone)) {
            ceeTelNumbers.add(orderData.ceePhone);
        }
        if (!rawCeeTel.isEmpty()) {
            if (ceeTelNumbers.isEmpty()) {
                mConsigneeTelIcon.setVisibility(View.GONE);
            } else {
                mConsigneeTelIcon.setVisibility(View.VISIBLE);
            }
            mTvConsigneeTel.setVisibility(View.VISIBLE);
            mTvConsigneeTel.setText(TextUtils.join("/", rawCeeTel));
            mConsigneeTelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new ActionSheet.ActionSheetBuilder(getActivity(), getFragmentManager())
                            .setItems("复制", "拨打")
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int whichButton) {
                                    if (whichButton == 0) {
                                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(TextUtils.join("/", rawCeeTel));
                                        showTips("已复制到剪切板");
                                    } else if (1 == whichButton) {
                                        PhoneUtils.showNumberMenu(getActivity(), ceeTelNumbers.toArray(new String[0]));
                                    }
                                }

                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }
                            }).setCancelText("取消").showDialog();
                }
            });
        } else {
            mTvConsigneeTel.setVisibility(View.GONE);
            mConsigneeTelIcon.setVisibility(View.GONE);
        }

        mTvArriveAddr.setText(String.format("【%s】", orderData.arrInfo.showVal));
        mTvConsigneeAddr.setText(orderData.ceeAddrInfo.showVal);
        if (!TextUtils.isEmpty(orderData.ceeAddrInfo.poi)) {
            mIvConsigneePoi.setVisibility(View.VISIBLE);
            mIvConsigneePoi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationActivity.startWithCoordinates(getActivity(), orderData.ceeAddrInfo.poi, orderData.ceeAddrInfo.city, orderData.ceeAddrInfo.showVal, 2);
                }
            });
        } else {
            mIvConsigneePoi.setVisibility(View.GONE);
        }


        // 已收款时隐藏收款按钮
        if (fromMode == MODE_SIGN) {
            View collectView = operatePanel.findViewById(R.id.btn_collection);
            if (collectView != null && TextUtils.equals("20", orderData.collectMoneyState)) {
                collectView.setVisibility(View.GONE);
            }
        }


        // Each grid row pairs a grey label with the value in the primary text colour and is added
        // only when the value is non-empty. Freight total and collection-on-delivery are also
        // dropped when they equal the string "0"; the check compares text, so "0.00" would still
        // be shown.
        ArrayList<SpannableStringBuilder> commonInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(orderData.startPoint)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "开单网点: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.startPoint, R.color.ass_text_primary))
                    .build());
        }
        if (!TextUtils.isEmpty(orderData.arr_point)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "目的网点: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.arr_point, R.color.ass_text_primary))
                    .build());
        }


        if (orderData.startInfo != null && !TextUtils.isEmpty(orderData.startInfo.showVal)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "发        站: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.startInfo.showVal, R.color.ass_text_primary))
                    .build());
        }
        if (orderData.arrInfo != null && !TextUtils.isEmpty(orderData.arrInfo.showVal)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "到        站: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.arrInfo.showVal, R.color.ass_text_primary))
                    .build());
        }


        if (!TextUtils.isEmpty(orderData.totalPrice) && !TextUtils.equals("0", orderData.totalPrice)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "合计运费: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.totalPrice, R.color.ass_text_primary))
                    .build());
        }
        if (!TextUtils.isEmpty(orderData.payMode)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "付款方式: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.payMode, R.color.ass_text_primary))
                    .build());
        }
        if (!TextUtils.isEmpty(orderData.coDelivery) && !TextUtils.equals("0", orderData.coDelivery)) {
            commonInfo.add(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "代收货款: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.coDelivery, R.color.ass_text_primary))
                    .build());
        }


        // A new adapter and a two-span GridLayoutManager are attached on every bind, so each
        // refresh replaces the grid contents instead of adding to them.
        CommonInfoAdapter adapter = new CommonInfoAdapter();
        mRvCommonInfo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvCommonInfo.setAdapter(adapter);
        adapter.setItems(commonInfo);


        // Goods number and query number each get a full-width line outside the grid and are hidden
        // when the value is empty, so a blank label never appears.
        if (!TextUtils.isEmpty(orderData.goodsNum)) {
            mTvGoodsNo.setVisibility(View.VISIBLE);
            mTvGoodsNo.setText(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "货        号: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.goodsNum, R.color.ass_text_primary))
                    .build());
        } else {
            mTvGoodsNo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.queryNum)) {
            mTvQueryNo.setVisibility(View.VISIBLE);
            mTvQueryNo.setText(new ColorText.Builder()
                    .append(new ColorText(getActivity(), "查  单  号: ", R.color.ass_color_777777))
                    .append(new ColorText(getActivity(), orderData.queryNum, R.color.ass_text_primary))
                    .build());
        } else {
            mTvQueryNo.setVisibility(View.GONE);
        }
    }

    /**
     * The item decides for itself whether it has content worth showing; every plain row in
     * bindBillingInfo goes through here, so rows with nothing to show never reach the list.
     */
    private void addIfValid(List<WaybillDetailExListItem> list, WaybillDetailExListItem item) {
        if (item.isContentValid()) {
            list.add(item);
        }
    }

    /**
     * Treats "1" or "是" as yes; anything else, including null, is no, because TextUtils.equals
     * accepts null on both sides.
     */
    private boolean isYesFlag(String raw) {
        return TextUtils.equals(raw, "1") || TextUtils.equals(raw, "是");
    }

    /**
     * Only the exact suffix "吨" converts the number, dividing by 1000 and rounding to 3 decimals,
     * so "1500" becomes 1.5 before the suffix is added; a suffix such as "元/吨" contains the word
     * but is not converted. The empty and zero checks run after the conversion, so they test the
     * converted text.
     */
    private String formatWithUnit(String value, String suffix) {
        if (TextUtils.equals("吨", suffix)) {
            value = String.valueOf(NumberFormatUtil.roundTo(NumberUtils.toDouble(value) / 1000, 3));
        }
        if (TextUtils.isEmpty(value) || TextUtils.equals("0", value) || TextUtils.equals("0.0", value)) {
            return "";
        }
        return value + suffix;
    }


    /**
     * Rebuilds the order status line, the flag tags and the whole expandable detail list. Each
     * section is collected into a fresh item list and added, with its header, only when it holds
     * enough items; sections appear in the fixed order below. Empty sections are only logged.
     * Items use type 2 for label/value rows, while types 4, 3 and 0 mark blank entries and the
     * photo entry.
     */
    private void bindBillingInfo(WaybillBillingInfo billingInfo) {

        // The status is followed by its point in 【】 brackets, for example "state【point】".
        mTvOrderState.setText(billingInfo.orderData.orderSt + "【" + billingInfo.orderData.orderStPoint + "】");

        // Each tag is shown only when its flag is exactly "1". Without orderFlags the tags keep
        // whatever visibility they already had.
        if (billingInfo.orderFlags != null) {
            mTvTagDeserted.setVisibility(TextUtils.equals("1", billingInfo.orderFlags.desertedFlag) ? View.VISIBLE : View.GONE);
            mTvTagBack.setVisibility(TextUtils.equals("1", billingInfo.orderFlags.backFlag) ? View.VISIBLE : View.GONE);
            mTvTagAbnormal.setVisibility(TextUtils.equals("1", billingInfo.orderFlags.abnormalFlag) ? View.VISIBLE : View.GONE);
            mTvTagNoticeDelivery.setVisibility(TextUtils.equals("1", billingInfo.orderFlags.noticeDeliveryFlag) ? View.VISIBLE : View.GONE);
            mTvTagModify.setVisibility(TextUtils.equals("1", billingInfo.orderFlags.modifyFlag) ? View.VISIBLE : View.GONE);
        }


        // New lists on each bind, so a reload never appends sections to an earlier result.
        groups = new ArrayList<>();
        groupItems = new ArrayList<>();


        // 路由信息
        currentItems = new ArrayList<>();
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "出发网点", billingInfo.orderData.startPoint));
        if (billingInfo.orderData.startInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发站", billingInfo.orderData.startInfo.showVal));
        }
        if (billingInfo.orderData.arrInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "到站", billingInfo.orderData.arrInfo.showVal));
        }

        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "目的网点", billingInfo.orderData.arr_point));

        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "收货点", billingInfo.orderData.rcvStn));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "中转方式", billingInfo.orderData.transMode));
        // Only the first product line's name is shown, and only when the list exists and is not
        // empty.
        if (billingInfo.orderData.productLine != null && !billingInfo.orderData.productLine.isEmpty()) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "线路", billingInfo.orderData.productLine.get(0).name));
        }
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "路由", billingInfo.orderData.routeNick));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "产品类型", billingInfo.orderData.productType));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "服务类型", billingInfo.orderData.serviceType));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "货号", billingInfo.orderData.goodsNum));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "委托单号", billingInfo.orderData.entrustNum));

        if (currentItems.isEmpty()) {
            Log.i("TAG", "路由信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("路由信息").setIconRes(R.mipmap.ass_icon_order_route));
            groupItems.add(currentItems);
        }


        // 发货信息
        currentItems = new ArrayList<>();
        // Member card details come from the extension bean and are added only when both it and its
        // member info exist; the remaining sender fields come straight from the order data.
        if (billingInfo.extBean != null && billingInfo.extBean.memberInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发放方式", billingInfo.extBean.memberInfo.coDeliveryMode));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "会员姓名", billingInfo.extBean.memberInfo.cardHolder));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "开户行", billingInfo.extBean.memberInfo.openBank));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "开户电话", billingInfo.extBean.memberInfo.contactPhone));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "银行卡号", billingInfo.extBean.memberInfo.bankCardNum));
        }
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "客户编码", billingInfo.orderData.corCustomerNo));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "客户行业", billingInfo.orderData.corIndustry));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发货单位", billingInfo.orderData.corCom));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发货人", billingInfo.orderData.corName));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "手机", billingInfo.orderData.corMobile));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "电话", billingInfo.orderData.corPhone));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "身份证", billingInfo.orderData.corIdNum));
        if (billingInfo.orderData.corAddrInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发货地址", billingInfo.orderData.corAddrInfo.showVal));
        }
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "地址备注", billingInfo.orderData.corAddrRemark));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货里程", billingInfo.orderData.pickDistance));

        if (currentItems.isEmpty()) {
            Log.i("TAG", "发货信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("发货信息").setIconRes(R.mipmap.ass_icon_create_order_send_goods_info));
            groupItems.add(currentItems);
        }


        // 收货信息
        currentItems = new ArrayList<>();
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "客户编码", billingInfo.orderData.ceeCustomerNo));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "客户行业", billingInfo.orderData.ceeIndustry));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "收货单位", billingInfo.orderData.ceeCom));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "收货人", billingInfo.orderData.ceeName));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "手机", billingInfo.orderData.ceeMobile));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "电话", billingInfo.orderData.ceePhone));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "身份证", billingInfo.orderData.ceeIdNum));
        if (billingInfo.orderData.ceeAddrInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "收货地址", billingInfo.orderData.ceeAddrInfo.showVal));
        }
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "地址备注", billingInfo.orderData.ceeAddrRemark));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "送货里程", billingInfo.orderData.deliveryDistance));

        if (currentItems.isEmpty()) {
            Log.i("TAG", "收货信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("收货信息").setIconRes(R.mipmap.ass_icon_create_order_receipt_goods_info));
            groupItems.add(currentItems);
        }


        // 货物信息
        currentItems = new ArrayList<>();

        // The user's weight unit setting decides the label of the weight fields below and is also
        // passed to the goods bean when it computes the unit price text.
        String weightUnit = PermissionManager.getInstance().getUserInfo().weightUnit;
        if (billingInfo.orderData.goods != null) {
            // Every goods entry contributes its rows in turn, so two goods entries give two
            // blocks, each ended by the blank type-4 item added at the end of the loop body.
            for (WaybillGoodsBean goods : billingInfo.orderData.goods) {
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "货物名称", goods.name));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "包装", goods.pkg));
                // The package service row shows "是" whenever the field holds any text, and is
                // empty (and so dropped) otherwise.
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "包装服务", TextUtils.isEmpty(goods.pkgService) ? "" : "是"));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "件数", goods.num));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "托数", goods.trayCount));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "单件重量", formatWithUnit(goods.weightPerNum, WeightUnitFormatter.unitLabelOf(weightUnit))));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "重量", formatWithUnit(goods.weight, WeightUnitFormatter.unitLabelOf(weightUnit))));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "重量单价", formatWithUnit(goods.weightUnitPrice, "元/" + WeightUnitFormatter.unitLabelOf(weightUnit))));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "体积", formatWithUnit(goods.volume, "方")));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "体积单价", formatWithUnit(goods.volumeUnitPrice, "元/方")));

                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "单价", goods.calUnitPUnit(goods.unitP, weightUnit)));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "运费小计", goods.subtotalPrice));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "品类", goods.cat));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "规格", goods.spec));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "型号", goods.model));
                addIfValid(currentItems, new WaybillDetailExListItem(2, "", "特殊货物", goods.special));

                // The blank type-4 item is added even when none of this goods entry's rows were
                // valid, which is why the section test below uses a size of 2 rather than
                // emptiness.
                currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
            }
        }

        // Fewer than 2 items means there is no goods entry, or a single one with only its trailing
        // blank item; for example, one goods entry with just a name gives 2 items and the section
        // is shown.
        if (currentItems.size() < 2) {
            Log.i("TAG", "货物信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("货物信息").setIconRes(R.mipmap.ass_icon_create_order_goods_info));
            groupItems.add(currentItems);
        }


        // 运费信息
        currentItems = new ArrayList<>();
        // Amounts get a note when their paid or tax flag is yes per isYesFlag, for example
        // totalPrice "300" with taxInc "1" gives "300(含税)"; an empty amount gives an empty value
        // even if the flag is set.
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "运费总额", joinWithParen(billingInfo.orderData.totalPrice, isYesFlag(billingInfo.orderData.taxInc) ? "含税" : "")));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回扣", joinWithParen(billingInfo.orderData.rebate, isYesFlag(billingInfo.orderData.rebatePaid) ? "已付" : "")));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回扣人", billingInfo.orderData.rebateName));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回扣手机", billingInfo.orderData.rebatePhone));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "现返", joinWithParen(billingInfo.orderData.cashreturn, isYesFlag(billingInfo.orderData.cashreturnPaid) ? "已付" : "")));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "现返人", billingInfo.orderData.cashreturnName));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "现返手机", billingInfo.orderData.cashreturnPhone));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "欠返", billingInfo.orderData.discount));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "欠返人", billingInfo.orderData.discountName));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "欠返手机", billingInfo.orderData.discountPhone));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "送货费", billingInfo.orderData.coDeliveryF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货费", billingInfo.orderData.coPickupF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回单费", billingInfo.orderData.coReceiptF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "装卸费", billingInfo.orderData.coHandlingF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "上楼费", billingInfo.orderData.coUpstairF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "声明价值", billingInfo.orderData.declaredValue));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "保价费", billingInfo.orderData.coInsurance));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "中转费", billingInfo.orderData.coTransF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "包装费", billingInfo.orderData.coPkgF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "进仓费", billingInfo.orderData.coInWhF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "垫付费", joinWithParen(billingInfo.orderData.coPayAdv, isYesFlag(billingInfo.orderData.coPayAdvPaid) ? "已付" : "")));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "垫付货款", billingInfo.orderData.coDeliveryAdv));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "保管费", billingInfo.orderData.coStorageF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "安装费", billingInfo.orderData.coInstallF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "制单费", billingInfo.orderData.coMakeF));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "其它费", billingInfo.orderData.coMiscF));

        if (currentItems.isEmpty()) {
            Log.i("TAG", "运费信息为空");
        } else {
            // The freight settle flag chooses the header suffix: "10" gives 【未结算】, "15" gives
            // 【部分结算】 and "20" gives 【已结算】. Any other value, or missing flags, leaves the plain
            // title.
            String settleFlagNameFeight = "";
            if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.totalPriceSettleFlag, "10")) {
                settleFlagNameFeight = "【未结算】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.totalPriceSettleFlag, "15")) {
                settleFlagNameFeight = "【部分结算】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.totalPriceSettleFlag, "20")) {
                settleFlagNameFeight = "【已结算】";
            }
            // The header is either a plain title or a spannable whose settle suffix is drawn in
            // blue at 14dp, so the group constructor is given either text form.
            groups.add(new WaybillDetailExListGroup(TextUtils.isEmpty(settleFlagNameFeight) ? "运费信息" : new ColorText.Builder()
                    .append(new ColorText(getActivity(), "运费信息", R.color.ass_text_primary))
                    .append(new ColorText(getActivity(), settleFlagNameFeight, R.color.ass_color_4a90e2, DisplayUtil.dpToPx(getActivity(), 14)))
                    .build())
                    .setIconRes(R.mipmap.ass_icon_create_order_freight_info));
            groupItems.add(currentItems);
        }


        // 付款信息
        currentItems = new ArrayList<>();
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "付款方式", billingInfo.orderData.payMode));
        // Only the pay-on-billing amount carries a paid note; the other payment rows show their
        // values as they are.
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "现付", joinWithParen(billingInfo.orderData.payBilling, isYesFlag(billingInfo.orderData.payBillingPaid) ? "已付" : "")));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "到付", billingInfo.orderData.payArrival));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "货到打卡", billingInfo.orderData.payCredit));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "月结", billingInfo.orderData.payMonthly));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回付", billingInfo.orderData.payReceipt));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "货款扣", billingInfo.orderData.payCoDelivery));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "欠付", billingInfo.orderData.payOwed));
        if (currentItems.isEmpty()) {
            Log.i("TAG", "付款信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("付款信息").setIconRes(R.mipmap.ass_icon_create_order_pay_info));
            groupItems.add(currentItems);
        }


        // 代收货款
        currentItems = new ArrayList<>();
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "代收货款", billingInfo.orderData.coDelivery));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "发放天数", billingInfo.orderData.coDeliveryReleaseDays));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "手续费", billingInfo.orderData.coDeliveryFee));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "代收运费", billingInfo.orderData.coDeliveryFreight));
        if (billingInfo.extBean != null && billingInfo.extBean.memberInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "会员号", billingInfo.extBean.memberInfo.memberCode));
        }

        if (currentItems.isEmpty()) {
            Log.i("TAG", "代收款为空");
        } else {
            String settleFlagNameOut = "";
            // The collection-on-delivery settle flag maps "1", "3", "5" and "7" to the four
            // received/paid labels shown; other values leave the plain "代收款" title.
            if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.coDeliverySettleFlag, "1")) {
                settleFlagNameOut = "【未发未收】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.coDeliverySettleFlag, "3")) {
                settleFlagNameOut = "【已收未发】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.coDeliverySettleFlag, "5")) {
                settleFlagNameOut = "【未收已发】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.coDeliverySettleFlag, "7")) {
                settleFlagNameOut = "【已收已发】";
            }
            groups.add(new WaybillDetailExListGroup(TextUtils.isEmpty(settleFlagNameOut) ? "代收款" : new ColorText.Builder()
                    .append(new ColorText(getActivity(), "代收款", R.color.ass_text_primary))
                    .append(new ColorText(getActivity(), settleFlagNameOut, R.color.ass_color_4a90e2, DisplayUtil.dpToPx(getActivity(), 14)))
                    .build())
                    .setIconRes(R.mipmap.ass_icon_order_co_delivery));
            groupItems.add(currentItems);
        }


        // 运输信息
        currentItems = new ArrayList<>();
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "标准到货时间", billingInfo.orderData.xpcdArrDate));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "指定到货时间", billingInfo.orderData.shudArrDate));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "送货方式", billingInfo.orderData.deliveryModeDisp));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "车型", billingInfo.orderData.truckType));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "车长", billingInfo.orderData.truckLength));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "经办人", billingInfo.orderData.orderCreatorName));
        // Both of these rows always produce text: "否" when the flag does not match. So the
        // noticeDelivery row shows 等通知放货 only for "是", and the pickup row shows 上门提货 only for the
        // exact string "true".
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "控货", TextUtils.equals("是", billingInfo.orderData.noticeDelivery) ? "等通知放货" : "否"));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货", TextUtils.equals(billingInfo.orderData.pickup, "true") ? "上门提货" : "否"));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回单类型", billingInfo.orderData.receiptCat));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回单数量", billingInfo.orderData.receiptN));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回单号", billingInfo.orderData.receiptNum));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "预计发放时间", billingInfo.orderData.expectedReleaseTime));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "回单要求", billingInfo.orderData.receiptRequire));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "运输方式", billingInfo.orderData.transportMode));
        addIfValid(currentItems, new WaybillDetailExListItem(2, "", "备注", billingInfo.orderData.remark));
        // The row for the person who made the order is read from the nested base enum info and
        // added only when both levels exist.
        if (billingInfo.orderData.baseEnum != null && billingInfo.orderData.baseEnum.mgrIdInfo != null) {
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "制单人", billingInfo.orderData.baseEnum.mgrIdInfo.display));
        }
        if (currentItems.isEmpty()) {
            Log.i("TAG", "运输信息为空");
        } else {
            String settleFlagNameRight = "";
            // Same idea as the freight header, but driven by the receipt flag, where "1", "3",
            // "17" and "19" map to the four labels.
            if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.receiptOpFlag, "1")) {
                settleFlagNameRight = "【未发未收】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.receiptOpFlag, "3")) {
                settleFlagNameRight = "【已收未发】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.receiptOpFlag, "17")) {
                settleFlagNameRight = "【未收已发】";
            } else if (billingInfo.orderFlags != null && TextUtils.equals(billingInfo.orderFlags.receiptOpFlag, "19")) {
                settleFlagNameRight = "【已收已发】";
            }
            groups.add(new WaybillDetailExListGroup(TextUtils.isEmpty(settleFlagNameRight) ? "运输信息" : new ColorText.Builder()
                    .append(new ColorText(getActivity(), "运输信息", R.color.ass_text_primary))
                    .append(new ColorText(getActivity(), settleFlagNameRight, R.color.ass_color_4a90e2, DisplayUtil.dpToPx(getActivity(), 14)))
                    .build())
                    .setIconRes(R.mipmap.ass_icon_order_trans));
            groupItems.add(currentItems);
        }

        // 支出费用
        currentItems = new ArrayList<>();
        // Each non-empty cost block adds its valid rows and then one blank item. The section is
        // shown only when it holds more items than there are blocks: with 2 blocks where one has a
        // valid row and one has none, that is 1 + 1 + 1 = 3 > 2, so it is shown; blocks whose rows
        // are all invalid hold only blanks and fail the test.
        for (int i = 0; i < billingInfo.pointCostInfo.size(); i++) {
            List<WaybillBillingInfo.PointCostInfoBean> costInfo = billingInfo.pointCostInfo.get(i);
            if (costInfo != null && costInfo.size() > 0) {
                for (WaybillBillingInfo.PointCostInfoBean info : costInfo) {
                    addIfValid(currentItems, new WaybillDetailExListItem(2, "", info.key, info.name));
                }
                currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
            }
        }
        if (currentItems.size() <= billingInfo.pointCostInfo.size()) {
            Log.i("TAG", "支出费用数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("支出费用").setIconRes(R.mipmap.ass_icon_create_order_payment_info));
            groupItems.add(currentItems);
        }


        // 标准费用
        currentItems = new ArrayList<>();
        // Standard costs are grouped the same way, one blank item per non-empty block, but use the
        // fixed threshold of 2 items.
        if (billingInfo.stdCost != null) {
            for (List<WaybillBillingInfo.StdCostBean> stdCost : billingInfo.stdCost) {
                if (stdCost != null && stdCost.size() > 0) {
                    for (WaybillBillingInfo.StdCostBean info : stdCost) {
                        addIfValid(currentItems, new WaybillDetailExListItem(2, "", info.key, info.name));
                    }
                    currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
                }
            }
        }
        if (currentItems.size() < 2) {
            Log.i("TAG", "标准费用数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("标准费用").setIconRes(R.mipmap.ass_icon_create_order_standard_fee));
            groupItems.add(currentItems);
        }

        // 成本信息
        currentItems = new ArrayList<>();
        // Cost rows with an empty value are skipped before addIfValid, so a block whose values are
        // all empty still adds its blank item and can count toward the threshold of 2.
        if (billingInfo.costInfo != null && billingInfo.costInfo.info != null) {
            for (List<CostInfoBean.InfoBean> infoBeen : billingInfo.costInfo.info) {
                if (infoBeen != null && infoBeen.size() > 0) {
                    for (int i = 0; i < infoBeen.size(); i++) {
                        CostInfoBean.InfoBean bean = infoBeen.get(i);
                        if (!TextUtils.isEmpty(bean.value)) {
                            addIfValid(currentItems, new WaybillDetailExListItem(2, "", bean.name, bean.value));
                        }
                    }
                    currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
                }
            }
        }


        if (currentItems.size() < 2) {
            Log.i("TAG", "标准费用数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("成本信息").setIconRes(R.mipmap.ass_icon_order_cost));
            groupItems.add(currentItems);
        }


        // 配载信息
        currentItems = new ArrayList<>();
        // Loading blocks follow the standard cost pattern: rows from key/name pairs, one blank
        // item per non-empty block, shown from 2 items upward.
        if (billingInfo.trInfo != null) {
            for (List<WaybillBillingInfo.TrInfoBean> trInfo : billingInfo.trInfo) {
                if (trInfo != null && trInfo.size() > 0) {
                    for (WaybillBillingInfo.TrInfoBean info : trInfo) {
                        addIfValid(currentItems, new WaybillDetailExListItem(2, "", info.key, info.name));
                    }
                    currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
                }
            }
        }
        if (currentItems.size() < 2) {
            Log.i("TAG", "配载信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("配载信息").setIconRes(R.mipmap.ass_icon_order_truck));
            groupItems.add(currentItems);
        }


        // 短驳信息
        currentItems = new ArrayList<>();
        // Only the first shuttle record is shown, even when the response contains several.
        if (billingInfo.shuttleInfo != null
                && billingInfo.shuttleInfo.data != null
                && !billingInfo.shuttleInfo.data.isEmpty()) {
            WaybillBillingInfo.ShuttleData shuttleData = billingInfo.shuttleInfo.data.get(0);
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳批次", shuttleData.shuttleBatch));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳状态", shuttleData.shuttleSt));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳到站", shuttleData.shuttleDstCity));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳时间", shuttleData.shuttleTruckT));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "接收时间", shuttleData.shuttleArrT));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳车牌号", shuttleData.bTrNum));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳司机", shuttleData.bDrName));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳手机号", shuttleData.bDrPhone));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳件数", shuttleData.num));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳重量", shuttleData.weight));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳体积", shuttleData.volume));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳费", shuttleData.bShuttleF));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳备注", shuttleData.bRemark));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳网点", shuttleData.shuttleTruckComId));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "短驳操作人", shuttleData.shuttleTruckOpName));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "接收网点", shuttleData.shuttleArrComId));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "接收操作人", shuttleData.shuttleArrOpName));
        }
        if (currentItems.isEmpty()) {
            Log.i("TAG", "短驳信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("短驳信息").setIconRes(R.mipmap.ass_icon_order_shuttle));
            groupItems.add(currentItems);
        }


        // 签收信息
        List<WaybillBillingInfo.SignInfoBean> signInfo = billingInfo.signInfo.get(0);
        currentItems = new ArrayList<>();
        if (signInfo != null && signInfo.size() > 0) {
            for (int i = 0; i < signInfo.size(); i++) {
                // A "签收照片" entry whose text is longer than 10 characters is parsed as a JSON
                // object whose "name" field holds a JSON array of images. Each image is tagged
                // with this order's id and wrapped in one type-3 "查看照片" item that carries the
                // list; a parse failure only prints the stack trace and drops the entry.
                if ("签收照片".equals(signInfo.get(i).key) && signInfo.get(i).name.toString().length() > 10) {
                    try {
                        Log.i("TAG", signInfo.get(i).name.toString());
                        JSONObject object = new JSONObject(signInfo.get(i).name.toString());
                        ArrayList<ImageBean> list = GsonProvider.getGson().fromJson(object.optString("name"), new TypeToken<ArrayList<ImageBean>>() {
                        }.getType());
                        if (list != null) {
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setOrderLinkId(orderId);
                            }
                            currentItems.add(new WaybillDetailExListItem(3, "", signInfo.get(i).key, "查看照片", list));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(signInfo.get(i).name.toString())) {
                    addIfValid(currentItems, new WaybillDetailExListItem(2, "", signInfo.get(i).key, signInfo.get(i).name + ""));
                }
            }
        }
        if (currentItems.isEmpty()) {
            Log.i("TAG", "签收信息数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("签收信息").setIconRes(R.mipmap.ass_icon_order_sign));
            // A blank type-0 item is appended only when the section already has content, so it
            // never creates the section by itself.
            currentItems.add(new WaybillDetailExListItem(0, "", "", ""));
            groupItems.add(currentItems);
        }


        // 中转信息
        currentItems = new ArrayList<>();
        if (billingInfo.transInfo != null) {
            // Transfer blocks use the same pattern: key/name rows, a blank item per non-empty
            // block, shown from 2 items upward.
            for (List<WaybillBillingInfo.TransInfoBean> transInfoBeen : billingInfo.transInfo) {
                if (transInfoBeen != null && transInfoBeen.size() > 0) {
                    for (WaybillBillingInfo.TransInfoBean info : transInfoBeen) {
                        addIfValid(currentItems, new WaybillDetailExListItem(2, "", info.key, info.name));
                    }

                    currentItems.add(new WaybillDetailExListItem(4, "", "", ""));
                }
            }
        }
        if (currentItems.size() < 2) {
            Log.i("TAG", "中转信息数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("中转信息").setIconRes(R.mipmap.ass_icon_order_transfer));
            groupItems.add(currentItems);
        }


        // 送货信息
        List<WaybillBillingInfo.DeliveryInfoBean> deliveryInfo = billingInfo.deliveryInfo.get(0);
        currentItems = new ArrayList<>();
        if (deliveryInfo != null && deliveryInfo.size() > 0) {
            for (int i = 0; i < deliveryInfo.size(); i++) {
                if (!TextUtils.isEmpty(deliveryInfo.get(i).name)) {
                    addIfValid(currentItems, new WaybillDetailExListItem(2, "", deliveryInfo.get(i).key, deliveryInfo.get(i).name));
                }
            }
        }
        if (currentItems.isEmpty()) {
            Log.i("TAG", "送货信息数据为空");
        } else {
            groups.add(new WaybillDetailExListGroup("送货信息").setIconRes(R.mipmap.ass_icon_order_delivery));
            groupItems.add(currentItems);
        }


        // 提货信息
        currentItems = new ArrayList<>();
        if (billingInfo.pickupInfo != null
                && billingInfo.pickupInfo.data != null
                && !billingInfo.pickupInfo.data.isEmpty()) {
            // Only the first pickup record is listed; its fields map one by one to the labelled
            // rows below.
            WaybillBillingInfo.PickupData data = billingInfo.pickupInfo.data.get(0);

            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货批次", data.bPickupBatch));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货状态", data.pickupSt));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货时间", data.bPickupT));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "完成时间", data.bPickupFinishT));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货车牌号", data.bPickupTrNum));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货司机", data.bPickupDrName));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货手机号", data.bPickupDrPhone));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货件数", data.num));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货重量", data.weight));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货体积", data.volume));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货费", data.pickupF));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货备注", data.bPickupRemark));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货网点", data.bPickupComId));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "提货操作人", data.bPickupOperator));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "接收网点", data.pickupFinishComId));
            addIfValid(currentItems, new WaybillDetailExListItem(2, "", "接收操作人", data.pickupFinishOperator));


        }

        if (currentItems.isEmpty()) {
            Log.i("TAG", "提货信息为空");
        } else {
            groups.add(new WaybillDetailExListGroup("提货信息").setIconRes(R.mipmap.ass_icon_order_pickup));
            groupItems.add(currentItems);
        }


        // The sign button exists only in sign mode, and its text is set only when permissions left
        // it visible. When waybillInfo's signState is "10" it reads 取消签收, matching the click
        // handler, which for that same state asks for confirmation and cancels the sign.
        if (null != signButton) {
            if (signButton.getVisibility() == View.VISIBLE) {

                if (TextUtils.equals(waybillInfo.signState, "10")) {
                    signButton.setText("取消签收");
                } else {
                    signButton.setText("签收");
                }
            }
        }


        // A new adapter over the freshly built lists replaces the old one; the first group is
        // opened by default when there is at least one section.
        detailAdapter = new WayBillDetailExListAdapter(groups, groupItems, getActivity());
        if (null != expandList) {
            expandList.setAdapter(detailAdapter);
            expandList.setDividerHeight(0);
            if (!detailAdapter.isEmpty()) {
                expandList.expandGroup(0);
            }
        }
    }

    /**
     * Switches off pull-to-refresh once data has arrived, stores the result for the print and sign
     * handlers, and pushes it to the observer before binding. The order matters: bindOrderData
     * runs before bindBillingInfo so the header is filled before the section list is rebuilt.
     */
    @Override
    public void onOrderInfoLoaded(WaybillBillingInfo billingInfo) {

        setRefreshEnable(false);
        this.billingInfo = billingInfo;
        if (observer != null) {
            observer.onNext(this.billingInfo);
        }

        finishRefresh(true, false);
        bindOrderData(this.billingInfo.orderData);
        bindBillingInfo(this.billingInfo);
    }

    /**
     * Action 1 comes from collection and 3 from cancel-sign (see onActionDone); for those the
     * server message is shown. The progress dialog is dismissed for every action, including ones
     * with no message.
     */
    @Override
    public void onActionResult(int action, String msg) {
        dismissProgressDialog();
        switch (action) {
            case 1:
                showTips(msg);
                break;
            case 3:
                showTips(msg);
                break;
            default:
                break;
        }
    }

    /**
     * After a successful collection (action 1) the collection button is hidden so it cannot be
     * tapped again. After a successful cancel-sign (action 3) the host activity is closed. Other
     * actions only dismiss the progress dialog.
     */
    @Override
    public void onActionDone(int action) {
        dismissProgressDialog();
        switch (action) {
            case 1:
                showTips("收款成功");
                View view = operatePanel.findViewById(R.id.btn_collection);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            case 3:
                showTips("取消签收成功");
                getActivity().finish();
                break;
        }
    }

    /**
     * Shows the server's error text and ends the refresh animation as failed.
     */
    @Override
    public void onOrderInfoError(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    /**
     * Must be set before a load completes to receive that load's result; a null observer turns the
     * notification off.
     */
    public void setObserver(Subscriber<WaybillBillingInfo> observer) {
        this.observer = observer;
    }

    /**
     * Runs from onCreateView after the arguments are read, so fromMode already holds the requested
     * mode when the bottom bar is chosen. Both presenters are created in either mode.
     */
    protected void initPresenters() {
        presenter = new PrintPresenter(this);
        billingPresenter = new SignBatchPresenter(this);


        if (fromMode == MODE_SIGN) {
            addSignBottomBar();
        } else {
            addPrintBottomBar();
        }
    }

    /**
     * Print-mode bar with tag and waybill printing. Each handler first checks that data is loaded
     * and that PrintManager accepts the printer for that print kind with the loaded print
     * settings.
     */
    private void addPrintBottomBar() {
        View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.ass_layout_waybill_detail_bottom, null);
        operatePanel = (LinearLayout) bottom.findViewById(R.id.operatePanel);
        bottom.findViewById(R.id.printTag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag printing also requires the goods list. The label count is the sum of every
                // goods entry's piece count, so entries with "3" and "2" pieces print 5 tags; a
                // count NumberUtils cannot parse adds whatever toInt returns for it.
                if (billingInfo != null && PrintManager.getInstance().checkPrinter(getActivity(), 2, billingInfo.mPrintSettings) && billingInfo.orderData != null && billingInfo.orderData.goods != null) {
                    int goodsCount = 0;
                    for (int i = 0; i < billingInfo.orderData.goods.size(); i++) {
                        goodsCount += NumberUtils.toInt(billingInfo.orderData.goods.get(i).num);
                    }
                    PrintManager.getInstance().setOrderData(billingInfo.orderData)
                            .setOrderId(orderId)
                            .setCount(goodsCount)
                            .setPrintSettings(billingInfo.mPrintSettings)
                            .print("app_tag");
                }
            }
        });
        bottom.findViewById(R.id.printWaybill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (billingInfo != null && PrintManager.getInstance().checkPrinter(getActivity(), 1, billingInfo.mPrintSettings)) {
                    PrintManager.getInstance().setOrderData(billingInfo.orderData).setOrderId(orderId).setPrintSettings(billingInfo.mPrintSettings).print("app_order");
                }
            }
        });
        addView(bottom, 3, 3);
    }

    /**
     * Sign-mode bar with pickup printing, sign or cancel-sign, and collection. Each button's
     * visibility comes from a function permission, and the whole panel is hidden when print, sign
     * and collection are all denied.
     */
    private void addSignBottomBar() {
        View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.ass_layout_waybill_detail_bottom_for_sign, null);
        operatePanel = (LinearLayout) bottom.findViewById(R.id.operatePanel);
        signButton = (Button) bottom.findViewById(R.id.btn_sign);

        bottom.findViewById(R.id.btn_print_pickup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After a successful printer check the delivery document is printed locally and
                // the pickup print is also reported to the server for this single order id.
                if (billingInfo != null && PrintManager.getInstance().checkPrinter(getActivity(), 4, billingInfo.mPrintSettings)) {

                    PrintManager.getInstance().setOrderData(billingInfo.orderData).setOrderId(orderId).setPrintSettings(billingInfo.mPrintSettings).print("app_delivery");

                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(orderId);
                    billingPresenter.printPickOrder(ids);
                }

                // The analytics event is sent on every tap, even when the printer check fails.
                Analytics.trackEvent(getActivity(), "sign_007");
            }
        });
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel-sign sends the extension bean's odLinkId instead of orderId. Any other
                // state opens SignDetailActivity with the loaded order data and closes this
                // screen, so coming back reloads from scratch.
                if (waybillInfo.signState.equals("10")) {
                    new DialogHelper(getActivity()).setMessageContent("您确定要取消签收吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ArrayList<String> ids = new ArrayList<>();
                            ids.add(billingInfo.extBean.odLinkId);
                            showProgressDialog("");
                            billingPresenter.cancelSign(ids);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();

                } else {
                    SignDetailActivity.start(getActivity(), orderId, billingInfo.orderData);
                    getActivity().finish();
                    Analytics.trackEvent(getActivity(), "sign_008");
                }
            }
        });
        // Collection sends this order id to settle with a progress dialog shown; the outcome
        // arrives in onActionResult or onActionDone as action 1.
        bottom.findViewById(R.id.btn_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> ids = new ArrayList<>();
                ids.add(orderId);
                showProgressDialog("");
                billingPresenter.settle(ids);
            }
        });
        boolean printShow = FunctionManager.hasPermission("sign_print_bill");
        bottom.findViewById(R.id.btn_print_pickup).setVisibility(printShow ? View.VISIBLE : View.GONE);
        boolean signShow = FunctionManager.hasPermission("sign");
        boolean cancelShow = FunctionManager.hasPermission("cancel_sign");
        // The sign button is shown when the user may either sign or cancel a sign, because the
        // same button does both depending on the sign state.
        signButton.setVisibility(signShow || cancelShow ? View.VISIBLE : View.GONE);
        boolean collectionShow = FunctionManager.hasPermission("gather");
        bottom.findViewById(R.id.btn_collection).setVisibility(collectionShow ? View.VISIBLE : View.GONE);

        addView(bottom, 3, 3);

        // The panel's visibility is decided after the bottom bar is added, from the same
        // permission results used for the individual buttons.
        operatePanel.setVisibility(printShow || signShow || collectionShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Reloads the order by id together with the query number taken from the arguments.
     */
    @Override
    public void onRefresh() {
        presenter.showOrderInfo(orderId, queryNum);
    }

    /**
     * Reads the arguments before anything uses them, sets the content layout before ButterKnife
     * binds the fields to rootView, and only then builds the presenters and the bottom bar, which
     * needs fromMode and the base view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            waybillInfo = (WaybillInfo) bundle.getSerializable("waybillInfo");
            orderId = bundle.getString("orderId");
            queryNum = bundle.getString("queryNum");
            fromMode = bundle.getInt("from", MODE_PRINT);
        }
        setContentLayout(R.layout.ass_fragment_waybill_billing_info);
        unbinder = ButterKnife.bind(this, rootView);
        initPresenters();
        return rootView;
    }

    /**
     * Releases the ButterKnife bindings before the base class tears the view down, so no bound
     * field is used after the view is gone.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Every return to this screen, for example from a sign or print screen, asks the base class to
     * refresh, so the detail is reloaded each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
    }
}
