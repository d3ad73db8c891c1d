/*
 * Shows a paged list of one category of messages, chosen by an int passed in the launching Intent.
 * onCreate reads that category, sets the title, the settings menu and the list of server
 * message-type codes for it, builds a one-level filter over those codes, then starts a refresh.
 * Each load sends the id of the last message already shown, the page number and the selected codes
 * to the presenter, whose onSuccess and onError callbacks feed results back into the base refresh
 * list. typeCodes and selectedCodes are the state shared by setup, the filter and loading. The
 * adapter maps each message type to a holder kind, and each holder fills its layout and opens a
 * matching detail screen on click.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.message.ChatDetailApi;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;
import com.talritix.assistant.presenter.message.ChatListDetailPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.view.activity.exception.ExceptionListActivity;
import com.talritix.assistant.view.activity.loan.LoanAccountDetailActivity;
import com.talritix.assistant.view.activity.loan.LoanActivity;
import com.talritix.assistant.view.activity.netorder.NetOrderDetailActivity;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.VehicleListFragment;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;

import java.util.ArrayList;

/**
 * Acts as the DataListener handed to ChatListDetailPresenter, so fetched pages come back through
 * onSuccess and failures through onError. The base ListRefreshActivity drives paging by calling
 * loadData and createAdapter, while this class supplies the request parameters and the row
 * binding.
 */
public class MsgListActivity extends ListRefreshActivity implements ChatDetailApi.DataListener {

    /**
     * Created in setupByChatType, which onCreate runs before autoRefresh, so it already exists
     * when the first loadData call reaches it.
     */
    private ChatDetailApi.ListCallback presenter;
    /**
     * Built once in setupFilter. It is shown only when the category has more than one type code.
     */
    private FilterMenu2 filterView;
    /**
     * Kept as a field so the anonymous adapter's getItemViewType can read the bean at a position
     * through it.
     */
    private RefreshAdapter chatAdapter = null;
    private Html.ImageGetter imageGetter;              // 富文本图片加载

    /**
     * Stays -1 when the Intent has no extras, and -1 falls into the default branch of
     * setupByChatType, which closes the screen.
     */
    private int chatType = -1;
    /**
     * The full set of type codes for this category, filled once by setupByChatType. Selecting
     * "全部消息" in the filter copies it back into selectedCodes.
     */
    private ArrayList<String> typeCodes = new ArrayList<>();
    /**
     * The codes sent with every load request. It starts as a copy of typeCodes and is replaced by
     * either one code or the full set whenever a filter option is picked.
     */
    private ArrayList<String> selectedCodes = new ArrayList<>();

    /**
     * One drawable object, created with the activity, that imageGetter returns for every image in
     * notice HTML. Every notice row therefore renders its images with this same placeholder,
     * whatever their source.
     */
    private MsgNoticeDetailActivity.WrappedDrawable placeholderDrawable;

    /**
     * Creates the placeholder before onCreate, so it already exists when createAdapter builds
     * imageGetter around it.
     */
    public MsgListActivity() {
        placeholderDrawable = new MsgNoticeDetailActivity.WrappedDrawable();
    }

    // 入口方法
    public static void start(Activity activity, int chatType) {
        // Packs the category into the extras under "chatType", the key readChatType reads back.
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // This key must stay equal to the one in readChatType, otherwise the screen opens with the
        // wrong category.
        bundle.putInt("chatType", chatType);

        intent.putExtras(bundle);

        intent.setClass(activity, MsgListActivity.class);
        activity.startActivity(intent);
    }

    private void readChatType() {
        // With no extras at all, chatType keeps its -1 default and setupByChatType closes the
        // screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so extras without "chatType" open
            // category 0 (营运消息) rather than failing.
            this.chatType = bundle.getInt("chatType");
        }
    }

    private void setupByChatType() {
        // Must be created before any loadData call. onCreate runs this method before autoRefresh
        // to keep that order.
        presenter = new ChatListDetailPresenter(this, this);

        // Each case sets the app bar title, may log an analytics event and appends that category's
        // codes to typeCodes. The order of the add calls is the order of options in the filter
        // menu. Categories 0, 1, 2, 8 and 9 also call showMenu, which is what makes the settings
        // item handled in onOptionsItemSelected available; 3, 4 and 5 do not call it.
        switch (chatType) {
            case 0:
                initAppBar("营运消息", true);
                typeCodes.add("2");
                showMenu(R.menu.ass_menu_set);
                break;
            case 1:
                initAppBar("预警消息", true);
                Analytics.trackEvent(this, "msg_012");
                // Category 1 ends up with eight codes (5, 6, 3, 4, 14, 12, 13, 15), so its filter
                // menu is shown with nine options, including "全部消息".
                typeCodes.add("5");
                typeCodes.add("6");
                typeCodes.add("3");
                typeCodes.add("4");
                typeCodes.add("14");
                typeCodes.add("12");  //回单超时
                typeCodes.add("13");  //代收货款超时

                typeCodes.add("15"); //账户余额预警
                showMenu(R.menu.ass_menu_set);
                break;
            case 2:
                initAppBar("运单提醒", true);
                Analytics.trackEvent(this, "msg_023");
                typeCodes.add("7");
                typeCodes.add("1");
                showMenu(R.menu.ass_menu_set);
                break;
            case 3:
                initAppBar("支付消息", true);
                Analytics.trackEvent(this, "msg_028");
                // Two codes make the filter visible: 全部消息, 收钱消息 and 付钱消息. No settings menu is
                // shown for this category.
                typeCodes.add("18");
                typeCodes.add("19");
                break;
            case 4:
                initAppBar("审批消息", true);
                Analytics.trackEvent(this, "msg_031");

                typeCodes.add("41"); // 审批消息

                typeCodes.add("80"); // 报销审批
                typeCodes.add("81"); // 收据审批
                typeCodes.add("50"); // 改单申请被拒绝
                typeCodes.add("51"); // 改单申请已通过
                typeCodes.add("52"); // 改单申请

                // The code set depends on the current user's permission. An auditor gets 82 and a
                // non-auditor gets 20 through 24. Both sets are routed to AbnormalViewHolder,
                // whose title and click target also branch on the same canAudit check, so the two
                // places have to agree.
                if (PermissionManager.getInstance().canAudit()) {
                    typeCodes.add("82"); //异常审批
                } else {
                    typeCodes.add("20"); // 登记异常
                    typeCodes.add("21"); // 处理异常
                    typeCodes.add("22"); // 异常审核通过
                    typeCodes.add("23"); // 异常审核驳回
                    typeCodes.add("24"); // 异常结算
                }

                break;
            case 5:
                initAppBar("企业公告", true);
                Analytics.trackEvent(this, "msg_038");
                // A single code means setupFilter hides the filter, and the rows use
                // NoticeViewHolder.
                typeCodes.add("60"); // 企业公告
                break;
            case 8:
                initAppBar("订单提醒", true);
                showMenu(R.menu.ass_menu_set);
                // One code, so the filter stays hidden even though the settings menu is shown.
                typeCodes.add("110"); //订单提醒
                break;

            case 9:
                initAppBar("司机提醒", true);
                showMenu(R.menu.ass_menu_set);

                // These six codes map to view types 9 (10004 to 10007) and 10 (10009, 10010) in
                // getItemViewType. The list order here is the filter order, so 送货 appears before
                // 提货.
                typeCodes.add("10004");//配安
                typeCodes.add("10005");//运输
                typeCodes.add("10007");//送货
                typeCodes.add("10006");//提货
                typeCodes.add("10009");//提配
                typeCodes.add("10010");//送配
                break;
            default:
                // finish only asks the activity to close, so onCreate still goes on to setupFilter
                // and autoRefresh with an empty typeCodes list. showTips then reports the bad
                // category.
                finish();
                showTips("参数错误");
                break;
        }

    }

    /**
     * Must run after setupByChatType, because both the option list and the visibility check read
     * the codes that method filled in.
     */
    private void setupFilter() {

        // Seeds the request set with every code, so the first refresh loads all message types of
        // the category.
        selectedCodes.clear();
        selectedCodes.addAll(typeCodes);

        // 消息类型
        MOption options = new MOption("全部消息", "-1");
        ArrayList<MOption> func = new ArrayList<>();
        // The first child repeats "全部消息" with id "-1", giving the user a way back to the full set
        // after picking one type.
        func.add(new MOption("全部消息", "-1"));

        // One option per code in typeCodes order. For category 2 (codes 7 then 1) the menu reads
        // 全部消息, 运单删除提醒, 运单修改提醒.
        for (String code : selectedCodes) {
            switch (code) {
                case "1":
                    func.add(new MOption("运单修改提醒", "1"));
                    break;
                case "2":
                    func.add(new MOption("营运日报", "2"));
                    break;
                case "3":
                    func.add(new MOption("库存超时", "3"));
                    break;
                case "4":
                    func.add(new MOption("车辆在途超时", "4"));
                    break;
                case "5":
                    func.add(new MOption("装载率预警", "5"));
                    break;
                case "6":
                    func.add(new MOption("单车毛利率预警", "6"));
                    break;
                case "7":
                    func.add(new MOption("运单删除提醒", "7"));
                    break;
                case "12":
                    func.add(new MOption("回单超时", "12"));
                    break;
                case "13":
                    func.add(new MOption("代收货款超时", "13"));
                    break;
                case "14":
                    func.add(new MOption("应收款预警", "14"));
                    break;

                case "15":
                    func.add(new MOption("账户余额预警", "15"));
                    break;

                case "18":
                    func.add(new MOption("收钱消息", "18"));
                    break;
                case "19":
                    func.add(new MOption("付钱消息", "19"));
                    break;
                case "20":
                    func.add(new MOption("登记异常", "20"));
                    break;
                case "21":
                    func.add(new MOption("处理异常", "21"));
                    break;
                case "22":
                    func.add(new MOption("异常审核通过", "22"));
                    break;
                case "23":
                    func.add(new MOption("异常审核驳回", "23"));
                    break;
                case "24":
                    func.add(new MOption("异常结算", "24"));
                    break;
                case "41":
                    func.add(new MOption("审批消息", "41"));
                    break;
                case "50":
                    func.add(new MOption("改单申请被拒绝", "50"));
                    break;
                case "51":
                    func.add(new MOption("改单申请已通过", "51"));
                    break;
                case "52":
                    func.add(new MOption("改单申请", "52"));
                    break;
                case "53":
                    func.add(new MOption("审核通过", "53"));
                    break;
                case "54":
                    func.add(new MOption("账单提醒", "54"));
                    break;
                case "55":
                    func.add(new MOption("还款日报", "55"));
                    break;
                case "56":
                    func.add(new MOption("催款提醒", "56"));
                    break;
                case "57":
                    func.add(new MOption("审核拒绝", "57"));
                    break;
                case "80":
                    func.add(new MOption("报销审批", "80"));
                    break;
                case "81":
                    func.add(new MOption("收据审批", "81"));
                    break;
                case "82":
                    func.add(new MOption("异常审批", "82"));
                    break;
                case "110":
                    func.add(new MOption("订单提醒", "110"));
                    break;
                case "10004":// 配安
                    func.add(new MOption("配安任务", "10004"));
                    break;
                case "10005":// 运输
                    func.add(new MOption("运输任务", "10005"));
                    break;
                case "10007":// 送货
                    func.add(new MOption("送货任务", "10007"));
                    break;
                case "10006":// 提货
                    func.add(new MOption("提货任务", "10006"));
                    break;
                case "10009":// 提配
                    func.add(new MOption("提配任务", "10009"));
                    break;
                case "10010":// 送配
                    func.add(new MOption("送配任务", "10010"));
                    break;
                default:
                    // 没有名称的类型也列出
                    func.add(new MOption("", code));
                    break;
            }
        }

        // The child list sits under a single root option. FilterMenu2 receives a list holding just
        // that root.
        options.setOptions(func);

        ArrayList<MOption> data = new ArrayList<>();
        data.add(options);

        // The listener rebuilds selectedCodes from the picked id and then reloads from the start
        // with the new codes.
        filterView = new FilterMenu2(this, data, new FilterMenu2.OnMenuSelectListener() {
            @Override
            public void onMenuSelected(int selectIndex, String selectName, String selectID) {
                // Cleared first so the result is exactly one code or the full set, never the
                // previous selection plus the new one.
                selectedCodes.clear();

                switch (selectID) {
                    // "-1" restores every code of the category.
                    case "-1":
                        selectedCodes.addAll(typeCodes);
                        break;
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "12":
                    case "13":
                    case "14":
                    case "15":
                    case "18":
                    case "19":
                    case "20":
                    case "21":
                    case "22":
                    case "23":
                    case "24":
                    case "41":
                    case "50":
                    case "51":
                    case "52":
                    case "54":
                    case "55":
                    case "56":
                    case "53":
                    case "57":
                    case "60":
                    case "80":
                    case "81":
                    case "82":
                    case "110":
                    case "10004":// 配安
                    case "10005":// 运输
                    case "10007":// 送货
                    case "10006":// 提货
                    case "10009":// 提配
                    case "10010":// 送配
                        // A listed id becomes the only requested code. Every code setupByChatType
                        // can add is in this list. An id outside it would leave selectedCodes
                        // empty before the refresh.
                        selectedCodes.add(selectID);
                        break;
                }

                // Reloads the list so the shown rows match the new selection.
                autoRefresh();
            }
        });

        // Places the filter into the activity's layout through the base class's addView, with the
        // position arguments it expects.
        addView(filterView, 1, 4);
        // Right after seeding, selectedCodes has the same size as typeCodes, so a single-code
        // category such as 5 or 8 hides the menu. Two codes or more show it.
        filterView.setVisibility(selectedCodes.size() == 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Default holder for every type not routed elsewhere by getItemViewType. One layout holds the
     * daily report, warning, waybill, payment, approval and change-order sections, and bindItem
     * shows the section for the message type.
     */
    public class VH extends RefreshViewHolder {

        @BindView(R2.id.ll_daily_operation)
        LinearLayout       llDailyOperation; // 营运日报
        @BindView(R2.id.tv_msg_time)
        TextView           tvMsgTime;
        @BindView(2131495023)
        TextView           tvDate;
        @BindView(R2.id.tv_revenue)
        TextView           tvRevenue;
        @BindView(R2.id.tv_waybill_account)
        TextView           tvWaybillAccount;
        @BindView(R2.id.tv_car_account)
        TextView           tvCarAccount;

        // 预警
        @BindView(R2.id.ll_early_warning)
        LinearLayout       llEarlyWarning;
        @BindView(R2.id.ll_warning_from_to)
        LinearLayout       llWarningFromTo;
        @BindView(R2.id.ll_warning_time)
        LinearLayout       llWarningTime;
        @BindView(R2.id.ll_warning_driver)
        LinearLayout       llWarningDriver;
        @BindView(2131494231)
        LinearLayout       llWarningLastTime;
        @BindView(R2.id.ll_warning_bg)
        LinearLayout       llWarningBg;
        @BindView(R2.id.tv_warning_title)
        TextView           tvWarningTitle;    // 短标题
        @BindView(R2.id.tv_warning_msg_time)
        TextView           tvWarningMsgTime;  // 消息时间
        @BindView(R2.id.tv_warning_date)
        TextView           tvWarningDate;     // 日期
        @BindView(R2.id.tv_warning_content)
        TextView           tvWarningContent;  // 消息内容
        @BindView(R2.id.tv_warning_from)
        TextView           tvWarningFrom;     // 出发地
        @BindView(2131495627)
        TextView           tvWarningName;
        @BindView(R2.id.tv_warning_start_time_title)
        TextView           tvWarningStartTimeTitle;
        @BindView(R2.id.tv_warning_to)
        TextView           tvWarningTo;
        @BindView(2131495623)
        TextView           tvWarningLastTimeTitle;
        @BindView(R2.id.tv_warning_start_time)
        TextView           tvWarningStartTime;
        @BindView(R2.id.tv_warning_last_time)
        TextView           tvWarningLastTime;
        @BindView(2131495628)
        TextView           tvWarningNameTitle;

        // 运单提醒
        @BindView(R2.id.ll_waybill_reminder)
        LinearLayout       llWaybillReminder;
        @BindView(R2.id.ll_waybill_bg)
        LinearLayout       llWaybillBg;
        @BindView(R2.id.tv_waybill_title)
        TextView           tvWaybillTitle;
        @BindView(R2.id.tv_waybill_msg_time)
        TextView           tvWaybillMsgTime;
        @BindView(R2.id.tv_waybill_number)
        TextView           tvWaybillNumber;
        @BindView(R2.id.tv_waybill_cearte)
        TextView           tvWaybillCreate;
        @BindView(R2.id.tv_waybill_modify)
        TextView           tvWaybillModify;
        @BindView(R2.id.tv_waybill_application)
        TextView           tvWaybillApplication;
        @BindView(R2.id.tv_waybill_modify_time)
        TextView           tvWaybillModifyTime;     // 修改内容
        @BindView(R2.id.tv_waybill_modify_content)
        TextView           tvWaybillModifyContent;  // 修改原因

        // 支付消息
        @BindView(R2.id.ll_pay_msg)
        LinearLayout       llPayMsg;
        @BindView(R2.id.tv_pay_title)
        TextView           tvPayTitle;
        @BindView(R2.id.tv_pay_msg_time)
        TextView           tvPayMsgTime;
        @BindView(R2.id.tv_pay_type)
        TextView           tvPayType;
        @BindView(R2.id.tv_amount)
        TextView           tvAmount;

        @BindView(R2.id.tv_trade_time)
        TextView           tvTradeTime;
        @BindView(R2.id.tv_trade_num)
        TextView           tvTradeNum;
        @BindView(R2.id.trade_detail)
        RelativeLayout     tradeDtail;

        @BindView(R2.id.ll_remark)
        LinearLayout       llRemark;
        @BindView(R2.id.tv_remark)
        TextView           tvRemark;

        /* 审批消息 */
        @BindView(R2.id.ll_reimburse_msg)
        LinearLayout       llReimburseMsg;

        @BindView(R2.id.reimburse_detail)
        RelativeLayout     reimburseDtail;
        @BindView(R2.id.tv_reimburse_msg_time)
        TextView           tvReimburseMsgTime;
        @BindView(R2.id.tv_reimburse_title)
        TextView           tvReimburseTitle;
        @BindView(2131495369)
        TextView           tvReimburseAmount;
        @BindView(R2.id.tv_reimburse_time)
        TextView           tvReimburseTime;
        @BindView(R2.id.tv_reimburse_person)
        TextView           tvReimbursePerson;

        // 改单
        @BindView(2131494003)
        LinearLayout llChangeMsg;
        @BindView(2131494002)
        LinearLayout llChangeBg;

        @BindView(R2.id.tv_change_title)
        TextView     tvChangeTitle;
        @BindView(R2.id.tv_change_msg_time)
        TextView     tvChangeMsgTime;
        @BindView(R2.id.tv_change_content)
        TextView     tvChangeContent;
        @BindView(R2.id.tv_change_detail)
        RelativeLayout tvChangeDetail;
        @BindView(R2.id.tv_change_order_number)
        TextView     tvChangeOrderNumber;
        @BindView(R2.id.tv_change_status)
        TextView     tvChangeStatus;
        @BindView(R2.id.tv_change_line)
        TextView     tvChangeLine;

        /**
         * Text colors read from the layout when the holder is created. The balance warning
         * overrides both views' colors, so bindItem puts these back on every bind.
         */
        private ColorStateList warningNameTitleColors;
        private ColorStateList warningNameColors;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes them, so they hold the layout's own colors.
            warningNameTitleColors = tvWarningNameTitle.getTextColors();
            warningNameColors = tvWarningName.getTextColors();
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {

            // The adapter holds MsgChatListDetailItemBean items, so this cast is what every holder
            // here relies on.
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;

            // Holders are reused across rows of different types, so all sections are hidden first.
            // Rows and views that some cases hide are made visible again, otherwise a row that
            // once showed, for example, a receivables warning would keep its driver and time rows
            // hidden for a later on-the-way warning.
            llDailyOperation.setVisibility(View.GONE);
            llEarlyWarning.setVisibility(View.GONE);
            llWaybillReminder.setVisibility(View.GONE);
            llPayMsg.setVisibility(View.GONE);
            llReimburseMsg.setVisibility(View.GONE);
            llChangeMsg.setVisibility(View.GONE);
            llWarningFromTo.setVisibility(View.VISIBLE);
            llWarningLastTime.setVisibility(View.VISIBLE);
            llWarningDriver.setVisibility(View.VISIBLE);
            llWarningTime.setVisibility(View.VISIBLE);
            // Undoes the balance warning's color change on any earlier row this holder bound.
            tvWarningNameTitle.setTextColor(warningNameTitleColors);
            tvWarningName.setTextColor(warningNameColors);
            // The delete case hides these three waybill rows. Making them visible here lets the
            // modify case rely on them being shown.
            tvWaybillApplication.setVisibility(View.VISIBLE);
            tvWaybillModifyTime.setVisibility(View.VISIBLE);
            tvWaybillModifyContent.setVisibility(View.VISIBLE);
            // A type with no case here leaves every section hidden, so the row shows no section
            // content.
            switch (msg.getMessageType()) {
                case MsgChatListDetailItemBean.MSG_TYPE_DAILY:  // 营运日报
                    final MsgChatListDetailItemBean.OperationMsg operationMsg = msg.getOperationMsg();
                    llDailyOperation.setVisibility(View.VISIBLE);
                    tvMsgTime.setText(msg.getMessageTime());      // 消息时间

                    tvDate.setText(operationMsg.dateTime);
                    // Formats totalPrice through NumberFormatUtil with 2 passed as the second
                    // argument and appends 元.
                    tvRevenue.setText(NumberFormatUtil.toBigDecimal(Double.valueOf(operationMsg.totalPrice), 2) + "元");
                    tvWaybillAccount.setText(operationMsg.orderCount);
                    tvCarAccount.setText(operationMsg.truckCount);

                    // The listener captures this row's operationMsg and message id and opens the
                    // daily report for that date and company.
                    llDailyOperation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MsgDailyOperationActivity.launch(MsgListActivity.this, operationMsg.dateTime, msg.getMessageId(), operationMsg.pid, operationMsg.companyName);
                        }
                    });

                    break;

                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_STOCK_OVERRUN:    // 库存超时预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    // The company name is appended in full-width parentheses only when present. A
                    // company "A" gives 库存超时预警（A） and an empty name gives 库存超时预警. The other
                    // warning titles follow the same pattern.
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "库存超时预警" : "库存超时预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_stock);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());                                             // 时间

                    final MsgChatListDetailItemBean.WarningMsgStock warningMsgStock = msg.getWarningMsgStock();
                    tvWarningDate.setText(warningMsgStock.getMessageTime());                                            // 日期
                    tvWarningContent.setText(warningMsgStock.getAlert());                                               // 描述

                    // Set visible again because the goods-money case hides these two views and the
                    // reset at the top of bindItem does not restore them.
                    tvWarningName.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setText("发站超时库存：");  // 内容标题
                    tvWarningName.setText(warningMsgStock.overrunCnt + "票");     // 发站超时库存
                    // The stock warning has no route or latest-time rows, so both are hidden here.
                    // The start-time row is kept and relabeled.
                    llWarningFromTo.setVisibility(View.GONE);


                    tvWarningStartTimeTitle.setText("到站超时库存：");                // 到站超时库存
                    tvWarningStartTime.setText(warningMsgStock.overrunCnt + "票");    // 票数

                    llWarningLastTime.setVisibility(View.GONE);                       // 最迟时间

                    // Every warning case sets its own listener on llEarlyWarning, so a recycled
                    // row never keeps the previous type's click target.
                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StockActivity.start(MsgListActivity.this);                 // 跳转库存
                        }
                    });

                    break;
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_TRANS_OVERRUN: // 在途超时预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "车辆在途预警" : "车辆在途预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_on_the_way);                   // 背景
                    tvWarningMsgTime.setText(msg.getMessageTime());                                             // 时间

                    final MsgChatListDetailItemBean.WarningMsgOnTheWay msgOnTheWay = msg.getWarningMsgOnTheWay();
                    tvWarningDate.setText(msgOnTheWay.getMessageTime());                                                        // 日期
                    tvWarningContent.setText(msgOnTheWay.getAlert());                                                           // 描述

                    tvWarningName.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setText("司机：");
                    tvWarningName.setText(msgOnTheWay.getDriver());
                    tvWarningFrom.setText(msgOnTheWay.getFromCity());
                    tvWarningTo.setText(msgOnTheWay.getToCity());
                    tvWarningStartTimeTitle.setText("发车时间：");
                    tvWarningStartTime.setText(msgOnTheWay.getStartDate());                                                     // 发车时间
                    tvWarningLastTimeTitle.setText("最迟时间：");
                    tvWarningLastTime.setText(msgOnTheWay.getLatestArriveDate());                                               // 最迟时间

                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the arrival screen with blank strings and zeros for its
                            // parameters, rather than with this message's route or driver.
                            CarArriveActivity.start(MsgListActivity.this, "", "", "", 0, 0);
                        }
                    });

                    break;
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_LOAD_RATE:     // 装载率预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "车辆装载率预警" : "车辆装载率预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_load);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());

                    final MsgChatListDetailItemBean.WarningMsgLoad msgLoad = msg.getWarningMsgLoad();
                    tvWarningDate.setText(msgLoad.getMessageTime());                                                        // 日期
                    tvWarningContent.setText(msgLoad.getAlert());                                                           // 描述

                    tvWarningName.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setText("司机：");           // 司机
                    tvWarningName.setText(msgLoad.getDriver());
                    tvWarningFrom.setText(msgLoad.getFromCity());   // 出发地
                    tvWarningTo.setText(msgLoad.getToCity());       // 到达地

                    tvWarningStartTimeTitle.setText("装载率：");                        // 装载率
                    tvWarningStartTime.setText(msgLoad.getLoadRate() + "%");            // 装载率值

                    tvWarningLastTimeTitle.setText("装载率预警值：");                    // 预警值
                    tvWarningLastTime.setText(msgLoad.getWarnLoadRate() + "%");         // 预警值

                    // An empty listener replaces any target a recycled row had, such as the stock
                    // screen, so tapping a load-rate warning does nothing.
                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    break;
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_PROFIT_RATE: // 单车毛利率预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "单车毛利率预警" : "单车毛利率预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_gross_profit);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());

                    final MsgChatListDetailItemBean.WarningMsgGrossProfit grossProfit = msg.getWarningMsgGrossProfit();
                    tvWarningDate.setText(grossProfit.getMessageTime());                                                        // 日期
                    tvWarningContent.setText(grossProfit.getAlert());                                                           // 描述

                    tvWarningName.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setText("司机：");           // 司机
                    tvWarningName.setText(grossProfit.getDriver());
                    tvWarningFrom.setText(grossProfit.getFromCity());   // 出发地
                    tvWarningTo.setText(grossProfit.getToCity());       // 到达地

                    tvWarningStartTimeTitle.setText("单车毛利率：");                     // 毛利率
                    tvWarningStartTime.setText(grossProfit.getProfitRate() + "%");      // 毛利率值

                    tvWarningLastTimeTitle.setText("毛利率预警值：");                    // 预警值
                    tvWarningLastTime.setText(grossProfit.getWarnProfitRate() + "%");   // 预警值

                    // As with load rate, the empty listener clears a previous row's target, and
                    // tapping does nothing.
                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    break;

                case MsgChatListDetailItemBean.MSG_TYPE_ORDER_MODIFY_AUDIT:   // 改单申请

                    // Change-order requests, approvals and refusals share one section. They differ
                    // in background, title and, on click, which detail screen opens.
                    final MsgChatListDetailItemBean.ChangeOrderApply changeOrderApply = msg.getChangeOrderApply();

                    llChangeMsg.setVisibility(View.VISIBLE);
                    llChangeBg.setBackgroundResource(R.drawable.ass_msg_audit);

                    tvChangeMsgTime.setText(msg.getMessageTime());
                    tvChangeTitle.setText("改单申请");
                    tvChangeContent.setText(changeOrderApply.alert);
                    tvChangeOrderNumber.setText(changeOrderApply.orderNum);

                    // content may be null, and the status text is then cleared so a recycled row
                    // does not show another message's status.
                    if (changeOrderApply.content != null) {
                        tvChangeStatus.setText(changeOrderApply.content.getStatus());
                    } else {
                        tvChangeStatus.setText("");
                    }

                    tvChangeLine.setText(changeOrderApply.route);
                    // Opens the review screen only when omId is non-empty. Otherwise the tap is
                    // ignored.
                    tvChangeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(changeOrderApply.omId)) {
                                ChangeOrderDetailExamineActivity.startWithId(MsgListActivity.this, changeOrderApply.omId);
                            }
                        }
                    });

                    break;

                // Reimbursement and receipt approvals fall through to the same binding, which uses
                // the title field. The auditing case below shows alert instead.
                case MsgChatListDetailItemBean.MSG_TYPE_REIMBURSEMENT_APPROVAL:         // 报销审批
                case MsgChatListDetailItemBean.MSG_TYPE_RECEIPT_APPROVAL:         // 收据审批

                    final MsgChatListDetailItemBean.ReimburseMsg reimburseAuditMsg = msg.getReimburseMsg();

                    llReimburseMsg.setVisibility(View.VISIBLE);
                    tvReimburseMsgTime.setText(msg.getMessageTime());
                    tvReimburseTitle.setText(reimburseAuditMsg.title);
                    tvReimburseAmount.setText(reimburseAuditMsg.amount);
                    tvReimburseTime.setText(reimburseAuditMsg.time);
                    tvReimbursePerson.setText(reimburseAuditMsg.userName);

                    reimburseDtail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent(MsgListActivity.this, "msg_037");
                            ReimburseDetailActivity.start(MsgListActivity.this, reimburseAuditMsg.id);
                        }
                    });

                    break;

                case MsgChatListDetailItemBean.MSG_TYPE_REIMBURE_AUDITING:    // 审批消息

                    // Same section as the approvals, but the title comes from alert rather than
                    // title.
                    final MsgChatListDetailItemBean.ReimburseMsg reimburseMsg = msg.getReimburseMsg();

                    llReimburseMsg.setVisibility(View.VISIBLE);
                    tvReimburseMsgTime.setText(msg.getMessageTime());
                    tvReimburseTitle.setText(reimburseMsg.alert);
                    tvReimburseAmount.setText(reimburseMsg.amount);
                    tvReimburseTime.setText(reimburseMsg.time);
                    tvReimbursePerson.setText(reimburseMsg.userName);

                    reimburseDtail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent(MsgListActivity.this, "msg_037");
                            ReimburseDetailActivity.start(MsgListActivity.this, reimburseMsg.id);
                        }
                    });

                    break;
                // Accepted and refused requests open ChangeOrderDetailActivity, whereas the
                // pending request case opens the review screen.
                case MsgChatListDetailItemBean.MSG_TYPE_ORDER_MODIFY_AUDIT_ACEEPT:             // 改单申请通过
                    final MsgChatListDetailItemBean.ChangeOrderApply orderApplyPass = msg.getChangeOrderApply();

                    llChangeMsg.setVisibility(View.VISIBLE);
                    llChangeBg.setBackgroundResource(R.drawable.ass_msg_pass);

                    tvChangeMsgTime.setText(msg.getMessageTime());
                    tvChangeTitle.setText("改单申请已通过");
                    tvChangeContent.setText(orderApplyPass.alert);
                    tvChangeOrderNumber.setText(orderApplyPass.orderNum);
                    if (orderApplyPass.content != null) {
                        tvChangeStatus.setText(orderApplyPass.content.getStatus());
                    } else {
                        tvChangeStatus.setText("");
                    }
                    tvChangeLine.setText(orderApplyPass.route);
                    tvChangeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(orderApplyPass.omId)) {
                                ChangeOrderDetailActivity.startWithId(MsgListActivity.this, orderApplyPass.omId);
                            }
                        }
                    });
                    break;
                // Same binding as the accepted case, apart from the background and the title text.
                case MsgChatListDetailItemBean.MSG_TYPE_ORDER_MODIFY_AUDIT_REFUSE:           // 改单申请被拒绝
                    final MsgChatListDetailItemBean.ChangeOrderApply orderApplyRefuse = msg.getChangeOrderApply();

                    llChangeMsg.setVisibility(View.VISIBLE);
                    llChangeBg.setBackgroundResource(R.drawable.ass_msg_refuse);

                    tvChangeTitle.setText("改单申请被拒绝");
                    tvChangeMsgTime.setText(msg.getMessageTime());
                    tvChangeContent.setText(orderApplyRefuse.alert);
                    tvChangeOrderNumber.setText(orderApplyRefuse.orderNum);
                    if (orderApplyRefuse.content != null) {
                        tvChangeStatus.setText(orderApplyRefuse.content.getStatus());
                    } else {
                        tvChangeStatus.setText("");
                    }
                    tvChangeLine.setText(orderApplyRefuse.route);
                    tvChangeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(orderApplyRefuse.omId)) {
                                ChangeOrderDetailActivity.startWithId(MsgListActivity.this, orderApplyRefuse.omId);
                            }
                        }
                    });
                    break;

                // Only title, date and alert are shown. The driver, route, start-time and
                // latest-time rows are hidden, and the reset at the top of bindItem shows them
                // again for the next row.
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_RECEIVABLES_OVERRUN:   // 应收款预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "应收款超时预警" : "应收款超时预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_report_from);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());
                    final MsgChatListDetailItemBean.WarningMsgReport warningMsgReport = msg.getWarningMsgReport();
                    tvWarningDate.setText(warningMsgReport.getMessageTime());                                                        // 日期
                    tvWarningContent.setText(warningMsgReport.getAlert());                                                           // 描述

                    // 应收款预警不包括这些行，所以隐藏掉
                    llWarningDriver.setVisibility(View.GONE);
                    llWarningFromTo.setVisibility(View.GONE);
                    llWarningTime.setVisibility(View.GONE);
                    llWarningLastTime.setVisibility(View.GONE);

                    // Empty listener, so a tap does nothing, and any click target left by a
                    // recycled row is cleared.
                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;
                // Reads the plain alert and messageTime fields rather than getters. The click
                // passes this nested messageTime along with the outer message id.
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_BACK_ORDER: // 回单超时预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "回单超时" : "回单超时（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_back_order);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());
                    final MsgChatListDetailItemBean.WarningMsgBackOrder warningMsgBackOrder = msg.getWarningMsgBackOrder();
                    tvWarningContent.setText(warningMsgBackOrder.alert);                                                        // 描述
                    tvWarningDate.setText(warningMsgBackOrder.messageTime);                                                           // 日期

                    // 隐藏不需要的行
                    llWarningDriver.setVisibility(View.GONE);
                    llWarningFromTo.setVisibility(View.GONE);
                    llWarningTime.setVisibility(View.GONE);
                    llWarningLastTime.setVisibility(View.GONE);
                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the timeout list for the date stored in the back-order payload
                            // and this message's id.
                            MsgOrderTimeOutListActivity.open(MsgListActivity.this, warningMsgBackOrder.messageTime, msg.getMessageId());
                        }
                    });

                    break;
                // Hides the name views themselves instead of llWarningDriver. That is why the
                // stock, on-the-way, load, profit and balance cases set both name views visible
                // again.
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_GOODS_MONEY: // 代收货款超时预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "代收货款超时" : "代收货款超时（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_goods_money);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());
                    final MsgChatListDetailItemBean.WarningMsgGoodsMoney warningMsgGoodsMoney = msg.getWarningMsgGoodsMoney();
                    tvWarningContent.setText(warningMsgGoodsMoney.alert);                                                        // 描述
                    tvWarningDate.setText(warningMsgGoodsMoney.messageTime);                                                           // 日期

                    // 隐藏不需要的行
                    tvWarningName.setVisibility(View.GONE);
                    tvWarningNameTitle.setVisibility(View.GONE);
                    llWarningFromTo.setVisibility(View.GONE);
                    llWarningTime.setVisibility(View.GONE);
                    llWarningLastTime.setVisibility(View.GONE);

                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the back-order case, this passes the outer message time, not
                            // the nested one.
                            MsgGoodsMoneyTimeOutListActivity.start(MsgListActivity.this, msg.getMessageTime(), msg.getMessageId());
                        }
                    });

                    break;

                // The only warning that recolors the name row: the title uses the primary text
                // color and the balance the danger color. The colors captured in the constructor
                // undo this on the next bind.
                case MsgChatListDetailItemBean.MSG_TYPE_ALERT_BALANCE: // 账户余额预警

                    llEarlyWarning.setVisibility(View.VISIBLE);
                    tvWarningTitle.setText(TextUtils.isEmpty(msg.compayName) ? "账户余额预警" : "账户余额预警（" + msg.compayName + "）"); // 短标题
                    llWarningBg.setBackgroundResource(R.drawable.ass_msg_warning_balance);                   // 背景

                    tvWarningMsgTime.setText(msg.getMessageTime());
                    final MsgChatListDetailItemBean.WarningMsgBalance warningMsgBalance = msg.getWarningMsgBalance();
                    tvWarningContent.setText(warningMsgBalance.alert);                                                        // 描述
                    tvWarningDate.setText(warningMsgBalance.messageTime);                                                           // 日期

                    tvWarningName.setVisibility(View.VISIBLE);
                    tvWarningNameTitle.setVisibility(View.VISIBLE);

                    tvWarningNameTitle.setText("当前账户余额：");
                    tvWarningNameTitle.setTextColor(getResources().getColor(R.color.ass_text_primary));

                    // The balance is shown as stored with 元 appended. A balance of 35.2 shows
                    // 35.2元.
                    tvWarningName.setText(warningMsgBalance.balance + "元");
                    tvWarningName.setTextColor(getResources().getColor(R.color.ass_status_danger));


                    llWarningFromTo.setVisibility(View.GONE);
                    llWarningTime.setVisibility(View.GONE);
                    llWarningLastTime.setVisibility(View.GONE);

                    llEarlyWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the account detail screen for the company id carried by the
                            // balance payload.
                            AccountDetailActivity.startByCompanyId(MsgListActivity.this, warningMsgBalance.pid);
                        }
                    });

                    break;
                // Payment received. It shares the payment section with the paid case below, and
                // the two differ only in title text.
                case 18:   // 收钱通知

                    llPayMsg.setVisibility(View.VISIBLE);

                    final MsgChatListDetailItemBean.AccountMsg accountMoney = msg.getAccountMsg();
                    tvPayMsgTime.setText(msg.getMessageTime());
                    tvPayTitle.setText("收钱消息");
                    tvPayType.setText(accountMoney.opDesc);
                    tvAmount.setText(accountMoney.amount);
                    tvTradeTime.setText(accountMoney.createTime);
                    tvTradeNum.setText(accountMoney.tradeNo);
                    // The remark row is shown only for a non-empty remark and hidden otherwise, so
                    // a recycled row never shows another payment's remark.
                    if (TextUtils.isEmpty(accountMoney.remark)) {
                        llRemark.setVisibility(View.GONE);
                    } else {
                        llRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(accountMoney.remark);
                    }

                    // Opens the wallet trade detail for this payment's trade id.
                    tradeDtail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WalletTradeDetailActivity.start(MsgListActivity.this, accountMoney.tradeId);
                        }
                    });
                    break;
                case MsgChatListDetailItemBean.MSG_TYPE_PAY_MONEY:   // 付钱通知

                    llPayMsg.setVisibility(View.VISIBLE);

                    final MsgChatListDetailItemBean.AccountMsg account = msg.getAccountMsg();
                    tvPayMsgTime.setText(msg.getMessageTime());
                    tvPayTitle.setText("付钱消息");
                    tvPayType.setText(account.opDesc);
                    tvAmount.setText(account.amount);
                    tvTradeTime.setText(account.createTime);
                    tvTradeNum.setText(account.tradeNo);
                    if (TextUtils.isEmpty(account.remark)) {
                        llRemark.setVisibility(View.GONE);
                    } else {
                        llRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(account.remark);
                    }

                    tradeDtail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WalletTradeDetailActivity.start(MsgListActivity.this, account.tradeId);
                        }
                    });
                    break;

                // Every labeled line is built as label plus value and passed to highlightRange
                // with the label's length as the start offset.
                case MsgChatListDetailItemBean.MSG_TYPE_WAYBILL_MODIFY: // 运单修改提醒
                    llWaybillReminder.setVisibility(View.VISIBLE);
                    final MsgChatListDetailItemBean.WaybillMsgModify waybillMsgModify = msg.getWaybillMsgModify();
                    tvWaybillTitle.setText(TextUtils.isEmpty(msg.compayName) ? "运单修改" : "运单修改（" + msg.compayName + "）");         // 标题消息
                    tvWaybillMsgTime.setText(msg.getMessageTime());                                                        // 消息时间
                    llWaybillBg.setBackgroundResource(R.drawable.ass_msg_waybill_modify);               // 修改 背景

                    // "运单号：" is four characters, so offset 4 starts the range at the order number
                    // and runs to the end. The five-character labels such as "修改日期：" use 5.
                    String number = "运单号：" + waybillMsgModify.getOrderNum();                                         // 运单号
                    VehicleListFragment.highlightRange(tvWaybillNumber, number, 4, number.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    String create = "修改人：" + waybillMsgModify.getFactUser();                                            // 修改人
                    VehicleListFragment.highlightRange(tvWaybillCreate, create, 4, create.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    String modify = "申请人：" + waybillMsgModify.getOperateUser();                                         // 申请人
                    // The applicant value gets the danger color. The other lines use the primary
                    // text color.
                    VehicleListFragment.highlightRange(tvWaybillModify, modify, 4, modify.length(), MsgListActivity.this.getResources().getColor(R.color.ass_status_danger));  // 设置颜色

                    String application = "修改日期：" + waybillMsgModify.getOperateTime();                                   // 修改日期
                    VehicleListFragment.highlightRange(tvWaybillApplication, application, 5, application.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    // Stays empty when content is null, so "修改内容：" is then shown with nothing
                    // after it.
                    String changeText = "";
                    String tmp;
                    // 设置修改内容
                    if (waybillMsgModify.getContent() != null) {
                        for (int i = 0; i < waybillMsgModify.getContent().getDiffItem().size(); i++) {
                            MsgChatListDetailItemBean.WaybillMsgModify.DiffItem item = waybillMsgModify.getContent().getDiffItem().get(i);
                            // Joins the changed fields, separated by a blank line. Two items (运费
                            // 100 to 120, 件数 2 to 3) give "运费由100改为120", a blank line, then
                            // "件数由2改为3".
                            tmp = changeText + ((!TextUtils.isEmpty(changeText)) ? "\n\n" : "") + item.getText() + "由" + item.getOld() + "改为" + item.getNewText();
                            changeText = tmp;
                        }
                    }

                    String waybill = "修改内容：" + changeText;
                    VehicleListFragment.highlightRange(tvWaybillModifyTime, waybill, 5, waybill.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色


                    // The reason is empty when content is null or its reason is empty, so only the
                    // label is shown.
                    String modifyTime = "修改原因：" + (waybillMsgModify.getContent() != null ? ((TextUtils.isEmpty(waybillMsgModify.getContent().getModifyReason())) ? "" : (waybillMsgModify.getContent().getModifyReason())) : "");   // 修改原因
                    VehicleListFragment.highlightRange(tvWaybillModifyContent, modifyTime, 5, modifyTime.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    llWaybillReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the waybill only when an order id exists. Otherwise the tap is
                            // ignored.
                            if (!TextUtils.isEmpty(waybillMsgModify.getOrderId())) {
                                WaybillDetailActivity.startWithOrderIdDefaultFrom(MsgListActivity.this, waybillMsgModify.getOrderId(), "", "");
                            }
                        }
                    });

                    break;

                // Shares the waybill section with the modify case, with a different background,
                // the creator instead of the modifier and the deleting user instead of the
                // applicant.
                case MsgChatListDetailItemBean.MSG_TYPE_WAYBILL_DELETE: // 运单删除提醒
                    llWaybillReminder.setVisibility(View.VISIBLE);

                    final MsgChatListDetailItemBean.WaybillMsgDelete waybillMsgDelete = msg.getWaybillMsgDelete();
                    tvWaybillMsgTime.setText(msg.getMessageTime());                                                        // 消息时间
                    llWaybillBg.setBackgroundResource(R.drawable.ass_msg_waybill_delete);                 // 删除 背景
                    tvWaybillTitle.setText(TextUtils.isEmpty(msg.compayName) ? "运单删除" : "运单删除（" + msg.compayName + "）");          // 标题消息

                    // number, create and modify are the locals declared in the modify case. A
                    // switch forms one scope, so they are reassigned here and not declared again.
                    number = "运单号：" + waybillMsgDelete.getOrderNum();                                         // 运单号
                    VehicleListFragment.highlightRange(tvWaybillNumber, number, 4, number.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    create = "创建人：" + waybillMsgDelete.getFactUser();                                       // 创建人
                    VehicleListFragment.highlightRange(tvWaybillCreate, create, 4, create.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    modify = "删单人：" + waybillMsgDelete.getOperateUser();                                         // 删单人
                    VehicleListFragment.highlightRange(tvWaybillModify, modify, 4, modify.length(), MsgListActivity.this.getResources().getColor(R.color.ass_text_primary));  // 设置颜色

                    // A deleted waybill has no date, content or reason lines, so they are hidden.
                    // The reset at the top of bindItem shows them again for the next bind.
                    tvWaybillApplication.setVisibility(View.GONE);
                    tvWaybillModifyTime.setVisibility(View.GONE);
                    tvWaybillModifyContent.setVisibility(View.GONE);

                    llWaybillReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!TextUtils.isEmpty(waybillMsgDelete.getOrderId())) {
                                WaybillDetailActivity.startWithOrderIdDefaultFrom(MsgListActivity.this, waybillMsgDelete.getOrderId(), "", "");
                            }
                        }
                    });

                    break;
            }
        }

    }

    /**
     * Holder for view type 6, on its own layout. It shows the refusal text, the reason and the
     * audit time, and tapping opens LoanActivity.
     */
    class LoanRefuseViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;

        LoanRefuseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.LoanRefuseMsg loanRefuseMsg = msg.getLoanRefuseMsg();
            mTvMsgTime.setText(msg.getMessageTime());
            mTvContent.setText(loanRefuseMsg.desc);
            mTvReason.setText(loanRefuseMsg.reason);
            // The remark view holds the audit time and nothing else.
            mTvRemark.setText(loanRefuseMsg.auditTime);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanActivity.start(MsgListActivity.this);
                }
            });
        }
    }

    /**
     * Holder for view type 5. It uses the bill-alarm layout shared with view types 3 and 4 and
     * fills the same labeled rows with penalty details.
     */
    class LoanPressLoanViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R2.id.tv_change_status)
        TextView mChangeStatus;
        @BindView(R2.id.tv_pay_title)
        TextView mPayTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_first_content)
        TextView mTvFirstContent;
        @BindView(R.id.tv_first_time)
        TextView mTvFirstTime;
        @BindView(R.id.ll_third)
        LinearLayout mLlThird;
        @BindView(R.id.tv_second_title)
        TextView mTvSecondTitle;
        @BindView(R.id.tv_second_content)
        TextView mTvSecondContent;
        @BindView(R.id.tv_third_title)
        TextView mTvThirdTitle;
        @BindView(R.id.tv_third_content)
        TextView mTvThirdContent;

        LoanPressLoanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.LoanPressMsg loanPress = msg.getLoanPressMsg();

            mTvMsgTime.setText(msg.getMessageTime());
            mPayTitle.setText(loanPress.alert);
            mChangeStatus.setText(loanPress.repayState);
            // The daily penalty is inserted as text. A perFine of "12.5" gives 今日罚息12.5元.
            mTvContent.setText(String.format("今日罚息%s元", loanPress.perFine));
            mTvFirstTime.setText("账单金额：");
            mTvFirstContent.setText(loanPress.amount + "元");
            mTvSecondTitle.setText("账单日期：");
            mTvSecondContent.setText(loanPress.billZone);
            mTvThirdTitle.setText("罚息日：");
            mTvThirdContent.setText(loanPress.fineDate);

            // Opens the loan account detail for this bill.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanAccountDetailActivity.start(MsgListActivity.this, loanPress.billId);
                }
            });
        }
    }

    /**
     * Holder for view type 4, on the shared bill-alarm layout, relabeled for a repayment reminder.
     */
    class LoanRepaymentJournalViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R2.id.tv_change_status)
        TextView mChangeStatus;
        @BindView(R2.id.tv_pay_title)
        TextView mPayTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_first_content)
        TextView mTvFirstContent;
        @BindView(R.id.tv_first_time)
        TextView mTvFirstTime;
        @BindView(R.id.ll_third)
        LinearLayout mLlThird;
        @BindView(R.id.tv_second_title)
        TextView mTvSecondTitle;
        @BindView(R.id.tv_second_content)
        TextView mTvSecondContent;
        @BindView(R.id.tv_third_title)
        TextView mTvThirdTitle;
        @BindView(R.id.tv_third_content)
        TextView mTvThirdContent;


        LoanRepaymentJournalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.LoanRepaymentJournalMsg journalMsg = msg.getLoanRepaymentJournalMsg();

            mTvMsgTime.setText(msg.getMessageTime());
            mPayTitle.setText(journalMsg.alert);
            mChangeStatus.setText(journalMsg.repayState);
            // Fills the bill name, used amount and days left. Name "X", amount "500" and 3 days
            // give "X已使用500元，3天后还款".
            mTvContent.setText(String.format("%s已使用%s元，%s天后还款", journalMsg.billName, journalMsg.amount, journalMsg.repayDay));
            mTvFirstTime.setText("账期：");
            mTvFirstContent.setText(journalMsg.billZone);
            mTvSecondTitle.setText("罚息日：");
            mTvSecondContent.setText(journalMsg.fineDate);
            mTvThirdTitle.setText("每日预计罚息：");
            mTvThirdContent.setText(journalMsg.perFine + "元");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanAccountDetailActivity.start(MsgListActivity.this, journalMsg.billId);
                }
            });
        }
    }

    /**
     * Holder for view type 3, on the same layout. Its summary shows the remaining bill amount and
     * its rows show the period, the penalty date and the daily penalty.
     */
    class LoanBillAlarmViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R2.id.tv_change_status)
        TextView mChangeStatus;
        @BindView(R2.id.tv_pay_title)
        TextView mPayTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_first_content)
        TextView mTvFirstContent;
        @BindView(R.id.tv_first_time)
        TextView mTvFirstTime;
        @BindView(R.id.ll_third)
        LinearLayout mLlThird;
        @BindView(R.id.tv_second_title)
        TextView mTvSecondTitle;
        @BindView(R.id.tv_second_content)
        TextView mTvSecondContent;
        @BindView(R.id.tv_third_title)
        TextView mTvThirdTitle;
        @BindView(R.id.tv_third_content)
        TextView mTvThirdContent;


        LoanBillAlarmViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.LoanBillAlarmMsg billAlarm = msg.getLoanBillAlarmMsg();

            mTvMsgTime.setText(msg.getMessageTime());
            mPayTitle.setText(billAlarm.alert);
            mChangeStatus.setText(billAlarm.repayState);
            // A remaining amount of "800" gives 本期账单800元.
            mTvContent.setText(String.format("本期账单%s元", billAlarm.amountLeft));
            mTvFirstTime.setText("账期：");
            mTvFirstContent.setText(billAlarm.billZone);
            mTvSecondTitle.setText("罚息日：");
            mTvSecondContent.setText(billAlarm.fineDate);
            mTvThirdTitle.setText("每日罚息：");
            mTvThirdContent.setText(billAlarm.perFine + "元");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanAccountDetailActivity.start(MsgListActivity.this, billAlarm.billId);
                }
            });
        }
    }

    /**
     * Holder for view type 2. It shows the approval text and the audit time, and tapping opens
     * LoanActivity like the refusal holder.
     */
    class LoanPassViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;

        LoanPassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.LoanPassMsg loanPassMsg = msg.getLoanPassMsg();
            mTvMsgTime.setText(msg.getMessageTime());
            mTvContent.setText(loanPassMsg.desc);
            mTvRemark.setText(loanPassMsg.auditTime);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanActivity.start(MsgListActivity.this);
                }
            });
        }
    }

    /**
     * Holder for view type 1. It renders the notice HTML and an unread marker driven by readFlag.
     */
    class NoticeViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_new)
        View mVNew;

        NoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            final MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.NoticeMsg noticeMsg = msg.getNoticeMsg();

            mTvTitle.setText(noticeMsg.alert);
            // imageGetter returns the shared placeholder for every image source. createAdapter
            // assigns it before any holder exists, so it is set by the time a notice binds.
            mTvContent.setText(Html.fromHtml(noticeMsg.content, imageGetter, null));
            mTvTime.setText(msg.getMessageTime());
            // The marker shows only when readFlag equals "1". Any other value, including null,
            // hides it.
            mVNew.setVisibility(TextUtils.equals(noticeMsg.readFlag, "1") ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the bean itself as read ("2") before opening the detail, so the marker
                    // stays hidden when this row is bound again after scrolling.
                    noticeMsg.readFlag = "2";
                    mVNew.setVisibility(View.GONE);
                    MsgNoticeDetailActivity.open(MsgListActivity.this, msg.getMessageId(), noticeMsg);
                }
            });
        }
    }

    /**
     * Holder for view type 7, which getItemViewType uses for codes 20 through 24 and 82. Its title
     * and click target depend on whether the current user can audit.
     */
    class AbnormalViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;

        AbnormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.AbnormalMsg abnormalMsg = msg.getAbnormallMsg();
            mTvMsgTime.setText(msg.getMessageTime());

            // An auditor sees the application title sent with the message. Other users get a fixed
            // title chosen by type.
            if (PermissionManager.getInstance().canAudit()) {
                mTvTitle.setText(abnormalMsg.applyTitle);
            } else {
                String text = "";
                // A type outside these five leaves the title empty.
                switch (msg.getMessageType()) {
                    case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_ADD:    // 登记异常
                        text = "登记异常";
                        break;
                    case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_DEAL:        //异常-->处理
                        text = "处理异常";
                        break;
                    case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_PASS:     //异常-->审批通过
                        text = "异常审核通过";
                        break;
                    case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_REJECT:   //异常-->审批驳回
                        text = "异常审核驳回";
                        break;
                    case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_SETTLE:        //异常结算
                        text = "异常结算";
                        break;
                }
                mTvTitle.setText(text);
            }

            mTvContent.setText(abnormalMsg.alert);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // canAudit is checked again at click time rather than taken from the bind.
                    if (PermissionManager.getInstance().canAudit()) {
                        // For an auditor, an alert containing "新" opens the to-audit list and any
                        // other alert opens the user's own list.
                        if (abnormalMsg.alert.contains("新")) {
                            ExceptionListActivity.start(MsgListActivity.this, 0, "app_to_audit_abnormal");
                        } else {
                            ExceptionListActivity.start(MsgListActivity.this, 0, "myadd_abnormal");
                        }

                    } else {
                        // The add, deal and reject types open the to-audit list, and the pass and
                        // settle types open the general list. Other types do nothing on tap.
                        switch (msg.getMessageType()) {
                            case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_ADD:    // 登记异常
                                ExceptionListActivity.start(MsgListActivity.this, 0, "app_to_audit_abnormal");
                                break;
                            case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_DEAL:        //异常-->处理
                                ExceptionListActivity.start(MsgListActivity.this, 0, "app_to_audit_abnormal");
                                break;
                            case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_PASS:     //异常-->审批通过
                                ExceptionListActivity.start(MsgListActivity.this, 0, "abnormal");
                                break;
                            case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_REJECT:   //异常-->审批驳回
                                ExceptionListActivity.start(MsgListActivity.this, 0, "app_to_audit_abnormal");
                                break;
                            case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_SETTLE:        //异常结算
                                ExceptionListActivity.start(MsgListActivity.this, 0, "abnormal");
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for view type 8. It shows the network order's parties, number and creation time, and
     * opens the order by its reservation number.
     */
    class NetOrderViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_net_order_title)
        TextView tvNetOrderTitle;
        @BindView(R.id.tv_net_order_cor)
        TextView tvNetOrderCor;
        @BindView(R.id.tv_net_order_cee)
        TextView tvNetOrderCee;
        @BindView(R.id.tv_net_order_no)
        TextView tvNetOrderNo;
        @BindView(R.id.tv_net_order_create)
        TextView tvNetOrderCreate;
        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;

        NetOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.NetOrderMsg netOrderMsg = msg.getNetOrderMsg();

            mTvMsgTime.setText(msg.getMessageTime());

            // The start point is appended directly. "X" gives 网络订单X, and an empty or missing value
            // gives just 网络订单.
            tvNetOrderTitle.setText(String.format("网络订单%s", TextUtils.isEmpty(netOrderMsg.startPointName) ? "" : netOrderMsg.startPointName));
            tvNetOrderNo.setText(netOrderMsg.reservationNum);
            tvNetOrderCor.setText(netOrderMsg.corName);
            tvNetOrderCee.setText(netOrderMsg.ceeName);
            tvNetOrderCreate.setText(netOrderMsg.createTime);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetOrderDetailActivity.start(MsgListActivity.this, netOrderMsg.reservationNum);
                }
            });

        }
    }

    /**
     * Holder for view type 9, which getItemViewType uses only for 10004 to 10007, so exactly one
     * of the branches below runs on each bind. 10004 uses the dispatch section, and the other
     * three use the shared batch section with a different time label and field.
     */
    class DriverNewsViewHolder extends RefreshViewHolder {

        //配安任务
        @BindView(R.id.ll_drivernews_dispatch)
        LinearLayout llDrivernewsDispatch;
        @BindView(R.id.tv_drivernews_title)
        TextView tvDrivernewsTitle;
        @BindView(R.id.tv_drivernews_orderNum)
        TextView tvDrivernewsOrderNum;
        @BindView(R.id.tv_drivernews_dispatch_time)
        TextView tvDrivernewsDispatchTime;
        @BindView(R.id.tv_drivernews_dispatch_reservedT)
        TextView tvDrivernewsDispatchReservedT;
        @BindView(R.id.tv_drivernews_dispatch_f)
        TextView tvDrivernewsDispatchF;
        @BindView(R.id.tv_drivernews_dispatch_remark)
        TextView tvDrivernewsDispatchRemark;
        @BindView(R.id.ll_drivernews_bg)
        LinearLayout llDrivernewsBg;
        @BindView(R.id.rl_drivernews_more)
        RelativeLayout rlDrivernewsMore;
        //运输任务
        @BindView(R.id.ll_drivernews_no_dispatch)
        LinearLayout llDrivernewsNoDispatch;
        @BindView(R.id.tv_drivernews_batchNum)
        TextView tvDrivernewsBatchNum;
        @BindView(R.id.tv_drivernews_BTrNum)
        TextView tvDrivernewsBTrNum;
        @BindView(R.id.tv_drivernews_msg_time)
        TextView tvDrivernewsMsgTime;
        @BindView(R.id.tv_drivernews_time_tip)
        TextView tvDrivernewsTimeTip;
        @BindView(R.id.tv_drivernews_time)
        TextView tvDrivernewsTime;

        DriverNewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.DriverNewsMsg driverNewsMsg = msg.getDriverNewsMsg();
            // The message time is also repeated inside the dispatch section for 10004.
            tvDrivernewsMsgTime.setText(msg.getMessageTime());
            //配安任务
            if (msg.getMessageType() == 10004) {

                // The two sections are switched on every bind, so a recycled holder never shows
                // both.
                llDrivernewsDispatch.setVisibility(View.VISIBLE);
                llDrivernewsNoDispatch.setVisibility(View.GONE);

                llDrivernewsBg.setBackgroundResource(R.drawable.ass_msg_dispatch);

                tvDrivernewsTitle.setText("配安任务（" + msg.compayName + "）");
                tvDrivernewsOrderNum.setText(driverNewsMsg.orderNum_driver);
                tvDrivernewsDispatchTime.setText(msg.getMessageTime());
                tvDrivernewsDispatchReservedT.setText(driverNewsMsg.dispatchReservedT);
                // The fee is shown as stored with 元 appended.
                tvDrivernewsDispatchF.setText(driverNewsMsg.dispatchF + "元");
                tvDrivernewsDispatchRemark.setText(driverNewsMsg.dispatchRemark);

            } else if (msg.getMessageType() == 10005) {//运输任务
                llDrivernewsDispatch.setVisibility(View.GONE);
                llDrivernewsNoDispatch.setVisibility(View.VISIBLE);

                llDrivernewsBg.setBackgroundResource(R.drawable.ass_msg_transport);

                // Transport, pickup and delivery differ here only in the time label, the time
                // field, the background and the title.
                tvDrivernewsTimeTip.setText("配载时间：");

                tvDrivernewsTime.setText(driverNewsMsg.bTruckT);

                tvDrivernewsTitle.setText("运输任务（" + msg.compayName + "）");
                tvDrivernewsBatchNum.setText(driverNewsMsg.batchNum);
                tvDrivernewsBTrNum.setText(driverNewsMsg.bTrNum);

            } else if (msg.getMessageType() == 10006) {//提货任务
                llDrivernewsDispatch.setVisibility(View.GONE);
                llDrivernewsNoDispatch.setVisibility(View.VISIBLE);

                llDrivernewsBg.setBackgroundResource(R.drawable.ass_msg_pick_up_goods);

                tvDrivernewsTimeTip.setText("提货时间：");

                tvDrivernewsTime.setText(driverNewsMsg.pickupTruckT);

                tvDrivernewsTitle.setText("提货任务（" + msg.compayName + "）");
                tvDrivernewsBatchNum.setText(driverNewsMsg.batchNum);
                tvDrivernewsBTrNum.setText(driverNewsMsg.bTrNum);

            } else if (msg.getMessageType() == 10007) {//送货任务
                llDrivernewsDispatch.setVisibility(View.GONE);
                llDrivernewsNoDispatch.setVisibility(View.VISIBLE);

                llDrivernewsBg.setBackgroundResource(R.drawable.ass_msg_deliver_goods);

                tvDrivernewsTimeTip.setText("送货时间：");

                tvDrivernewsTime.setText(driverNewsMsg.deliveryTruckT);

                tvDrivernewsTitle.setText("送货任务（" + msg.compayName + "）");
                tvDrivernewsBatchNum.setText(driverNewsMsg.batchNum);
                tvDrivernewsBTrNum.setText(driverNewsMsg.bTrNum);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built on every tap from this row's batch number and batch id. Only the three
                    // batch types use it.
                    BatchInfo batchinfo = new BatchInfo();
                    batchinfo.setCarBatch(driverNewsMsg.batchNum);
                    batchinfo.setbBasicId(driverNewsMsg.bBasicId);

                    // A dispatch task opens the message's URL in the in-app browser instead of a
                    // batch screen.
                    if (msg.getMessageType() == 10004) {//配安任务


                        AssBrowserActivity.startWithUrl(MsgListActivity.this, msg.getUrl());

                    } else if (msg.getMessageType() == 10005) {//运输任务
                        // The type string chooses the batch kind: "1" for transport, "7" for
                        // pickup and "5" for delivery. Pickup and delivery share one detail
                        // screen.
                        batchinfo.setType("1");

                        DriverSpecialLineBatchDetailActivity.start(MsgListActivity.this, batchinfo);
                    } else if (msg.getMessageType() == 10006) {//提货任务
                        batchinfo.setType("7");

                        DriverDeliveryOrPickBatchDetailActivity.start(MsgListActivity.this, batchinfo);

                    } else if (msg.getMessageType() == 10007) {//送货任务
                        batchinfo.setType("5");
                        DriverDeliveryOrPickBatchDetailActivity.start(MsgListActivity.this, batchinfo);

                    }
                }
            });


        }
    }


    /**
     * Holder for view type 10 (codes 10009 and 10010). Both fill the same views with different
     * labels and fields, and tapping opens the message's own URL.
     */
    class DriverPickOrDeliverViewHolder extends RefreshViewHolder {

        //提配或送配任务
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_dispatch_time)
        TextView tvDispatchTime;
        @BindView(R.id.tv_cor_name_title)
        TextView tvCorNameTitle;
        @BindView(R.id.tv_cor_name)
        TextView tvCorName;
        @BindView(R.id.tv_address_title)
        TextView tvAddressTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.rl_detail)
        RelativeLayout rlDetail;


        DriverPickOrDeliverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int index, int state) {
            MsgChatListDetailItemBean msg = (MsgChatListDetailItemBean) object;
            final MsgChatListDetailItemBean.DriverPickOrDeliver driverPickOrDeliver = msg.getDriverPickOrDeliver();

            tvMsgTime.setText(msg.getMessageTime());


            //司机提配任务
            if (msg.getMessageType() == 10009) {

                tvTitle.setText("提配任务");
                tvOrderNum.setText(driverPickOrDeliver.reservationNum);
                // A pickup shows the pickup time, the consignor and the pickup address.
                tvDispatchTime.setText(driverPickOrDeliver.pdTime);
                tvCorNameTitle.setText("发货人：");
                tvCorName.setText(driverPickOrDeliver.corName);
                tvAddressTitle.setText("提配地址：");
                tvAddress.setText(driverPickOrDeliver.pdAddr);
                tvGoodsName.setText(driverPickOrDeliver.gName);
                tvGoodsInfo.setText(driverPickOrDeliver.gInfo);


            } else if (msg.getMessageType() == 10010) {//司机送配任务

                tvTitle.setText("送配任务");
                tvOrderNum.setText(driverPickOrDeliver.reservationNum);
                // A delivery shows the delivery time, the logistics company and the delivery
                // address in the same views.
                tvDispatchTime.setText(driverPickOrDeliver.ddTime);
                tvCorNameTitle.setText("物流公司：");
                tvCorName.setText(driverPickOrDeliver.ddCompany);
                tvAddressTitle.setText("送配地址：");
                tvAddress.setText(driverPickOrDeliver.ddAddrInfo);
                tvGoodsName.setText(driverPickOrDeliver.gName);
                tvGoodsInfo.setText(driverPickOrDeliver.gInfo);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both task types open the URL carried in the payload, not msg.getUrl as the
                    // dispatch task does.
                    AssBrowserActivity.startWithUrl(MsgListActivity.this, driverPickOrDeliver.url);

                }
            });


        }
    }


    /**
     * Ends the running refresh or load-more with false and leaves the rows already shown in place.
     */
    @Override
    public void onError(MMResponse response) {
        finishRefresh(false);
    }

    /**
     * The flag given to onDataLoaded is true only when at least 20 beans came back: a batch of 20
     * gives true and a batch of 7 gives false.
     */
    @Override
    public void onSuccess(ArrayList<MsgChatListDetailItemBean> beans) {
        onDataLoaded(beans, beans.size() >= 20);
    }

    /**
     * Called by the base class for each load. data is what is already shown and page is its page
     * index.
     */
    @Override
    public void loadData(ArrayList data, int page) {
        // "0" is the cursor when nothing is loaded yet, as on the first page or after a refresh
        // with an empty list.
        String messageId = "0";

        if (data.size() > 0) {
            // Later pages pass the id of the last shown message as the cursor.
            MsgChatListDetailItemBean bean = (MsgChatListDetailItemBean) data.get(data.size() - 1);
            messageId = bean.getMessageId();
        }

        // The page number goes as a string, and selectedCodes limits the request to the filtered
        // types.
        presenter.onSuccess(messageId, page + "", selectedCodes);
    }

    /**
     * Builds the adapter. It also builds the image getter that notice rows use, so that getter
     * exists before any row is bound.
     */
    @Override
    public RefreshAdapter createAdapter() {

        // Every image source maps to the one placeholder drawable, so notice HTML never loads
        // images here.
        imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return placeholderDrawable;
            }
        };

        chatAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                RefreshViewHolder holder = null;

                // 根据Type类型加载布局 在这进行处理
                switch (viewType) {
                    // Any viewType without its own case, including the types getItemViewType
                    // leaves unchanged, gets the shared detail layout and VH.
                    default:
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_detail, parent, false);
                        holder = new VH(view);
                        break;
                    case 1:
                        holder = new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_notice, parent, false));
                        break;
                    case 2:
                        holder = new LoanPassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_loan_pass, parent, false));
                        break;
                    case 3:
                        holder = new LoanBillAlarmViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_bill_alarm, parent, false));
                        break;
                    case 4:
                        // View types 3, 4 and 5 inflate the same layout. Their holders tell them
                        // apart only by the labels and fields they set.
                        holder = new LoanRepaymentJournalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_bill_alarm, parent, false));
                        break;
                    case 5:
                        holder = new LoanPressLoanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_bill_alarm, parent, false));
                        break;
                    case 6:
                        holder = new LoanRefuseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_loan_refuse, parent, false));
                        break;
                    case 7:
                        holder = new AbnormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_abnormal, parent, false));
                        break;
                    case 8:
                        holder = new NetOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_net_order, parent, false));
                        break;
                    case 9://司机消息配安、提货、送货、运输
                        holder = new DriverNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_driver_news, parent, false));
                        break;
                    case 10://司机消息提配或送配
                        holder = new DriverPickOrDeliverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_dr_pick_or_deliver, parent, false));
                        break;
                }
                return holder;
            }

            // Maps message types to holder kinds 1 to 10. Every other type keeps the base view
            // type and falls to VH.
            @Override
            public int getItemViewType(int position) {

                int originalType = super.getItemViewType(position);

                // Positions the base marks with Integer.MAX_VALUE are not cast to a message bean
                // and keep that value.
                if (originalType != Integer.MAX_VALUE) {

                    MsgChatListDetailItemBean bean = (MsgChatListDetailItemBean) chatAdapter.getItem(position);

                    switch (bean.getMessageType()) {
                        case MsgChatListDetailItemBean.MSG_TYPE_NOTICE:
                            return 1;
                        case MsgChatListDetailItemBean.MSG_TYPE_LOAN_PASS:
                            return 2;
                        case MsgChatListDetailItemBean.MSG_TYPE_BILL_ALARM:
                            return 3;
                        case MsgChatListDetailItemBean.MSG_TYPE_REPAYMENT_JOURNAL:
                            return 4;
                        case MsgChatListDetailItemBean.MSG_TYPE_PRESS_LOAN:
                            return 5;
                        case MsgChatListDetailItemBean.MSG_TYPE_LOAN_REFUSE:
                            return 6;
                        case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_ADD:
                        case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_DEAL:
                        case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_PASS:
                        case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_AUDIT_REJECT:
                        case MsgChatListDetailItemBean.MSG_TYPE_ABNORMAL_SETTLE:
                        // Code 82 comes only from auditors in category 4 and goes to the same
                        // holder as the other abnormal types.
                        case 82:
                            return 7;
                        case MsgChatListDetailItemBean.MSG_TYPE_NET_ORDER:
                            return 8;
                        case 10004:
                        case 10005:
                        case 10006:
                        case 10007://司机消息配安、提货、送货、运输
                            return 9;
                        case 10009:
                        case 10010://司机提配和送配
                            return 10;
                    }
                }

                // Returned both for base-marked positions and for message types with no case
                // above.
                return originalType;
            }
        };
        return chatAdapter;
    }

    /**
     * Runs the setup steps in a fixed order: category, base setup, list, presenter and codes,
     * filter, then the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads chatType before super.onCreate, so the category is set before the base class's own
        // setup runs.
        readChatType();

        super.onCreate(savedInstanceState);

        // Prepares the list before setupByChatType, which configures the bar and menu, and before
        // setupFilter adds its view.
        initRecyclerView();
        setupByChatType();
        setupFilter();

        // The first load. presenter and selectedCodes must already be set by the two calls above.
        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens MsgSetActivity for the current category. It appears only for
        // categories whose setup called showMenu (0, 1, 2, 8 and 9).
        if (item.getItemId() == R.id.item_set) {
            MsgSetActivity.start(MsgListActivity.this, chatType);
        }

        return super.onOptionsItemSelected(item);
    }
}
