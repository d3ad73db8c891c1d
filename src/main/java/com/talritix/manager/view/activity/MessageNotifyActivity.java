/*
 * Shows one conversation of system notifications as a scrolling, paged list that can be filtered
 * by type. The launch bundle supplies a title, a chat type and the list of message type codes this
 * screen accepts. That list drives three things: the labels in the footer filter menu, the
 * adapter's view-type indices, and which fetched items are kept. Each page is requested from the
 * message service, starting after the last loaded message id and limited to the currently selected
 * types. getItemView then sends each message to a bind method chosen by its type code, and that
 * method fills a recycled row and sets up the row's click navigation.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.message.MMMsg;
import com.talritix.manager.model.entity.message.MMMsgAlertLoadRate;
import com.talritix.manager.model.entity.message.MMMsgAlertProfitRate;
import com.talritix.manager.model.entity.message.MMMsgAlertStockOverrun;
import com.talritix.manager.model.entity.message.MMMsgAlertTransOverrun;
import com.talritix.manager.model.entity.message.MMMsgAudit;
import com.talritix.manager.model.entity.message.MMMsgBusinessCircle;
import com.talritix.manager.model.entity.message.MMMsgCredit;
import com.talritix.manager.model.entity.message.MMMsgDaily;
import com.talritix.manager.model.entity.message.MMMsgLeague;
import com.talritix.manager.model.entity.message.MMMsgWaybillDelete;
import com.talritix.manager.model.entity.message.MMMsgWaybillInvalid;
import com.talritix.manager.model.entity.message.MMMsgWaybillModify;
import com.talritix.manager.model.entity.message.MMMsgWaybillModifyVerify;
import com.talritix.manager.model.entity.message.MMMsgWaybillPrintRepeat;
import com.talritix.manager.model.entity.pay.MMTradeAssistant;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.model.entity.shunting.MMShuntingCertification;
import com.talritix.manager.model.entity.shunting.MMShuntingPrice;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs into BaseRefreshActivity through the hooks it overrides: loadData fetches a page,
 * getItemView builds one row, and getViewTypeCount2 with getItemViewType3 control how rows are
 * recycled.
 */
public class MessageNotifyActivity extends BaseRefreshActivity<MMMsg> {

    /**
     * Holds the launch arguments. It is written back into the saved state under "data", so a
     * recreated activity reads the same title, chat type and type list again.
     */
    private Bundle dataBundle = new Bundle();
    /**
     * Toolbar title; it stays empty if the bundle has no "title" key.
     */
    private String title = "";
    /**
     * Conversation type code. It decides whether the settings menu appears and is forwarded to the
     * settings screen.
     */
    private String chatType = "";
    /**
     * Type codes this screen accepts, for example ["0","1","2"]. A code's position in this list is
     * its adapter view type, and fetched messages with codes outside it are dropped.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Type codes sent with each page request. It starts as a copy of typeList and is narrowed by
     * the filter menu to one code, or reset to all of them.
     */
    private ArrayList<String> selectedTypes = new ArrayList<>();
    /**
     * Footer filter menu built in onFinish; it is hidden when only one type exists.
     */
    private FilterMenu2 filterMenu;
    /**
     * Option groups handed to the filter menu. onFinish rebuilds it with a single group.
     */
    private List<MOption> filterOptions = new ArrayList<>();

    /**
     * Message service used by loadData. It is assigned at the end of onFinish.
     */
    private ExpressApi repository;

    /**
     * Copies only the keys that are present, so missing keys leave the field defaults in place: an
     * empty title, an empty chat type and an empty type list.
     */
    private void readArguments(Bundle argument) {
        if (argument.containsKey("title"))
            title = argument.getString("title");
        if (argument.containsKey("chat_type"))
            chatType = argument.getString("chat_type");
        // Replaces the list object itself rather than filling it. selectedTypes is a separate list
        // that onFinish copies from this one.
        if (argument.containsKey("typeList"))
            typeList = argument.getStringArrayList("typeList");
    }


    /**
     * Binds a business-circle message (type "27"). Its verifyResult picks the title and whether
     * the reason line shows, and tapping the row opens the circle detail for the message's id.
     */
    private View bindCircleView(int position, View convertView, ViewGroup parent, final MMMsg msg, int
            ViewType) {

        CircleViewHolder holder = null;
        // The tag is checked with instanceof because a recycled row may carry a different holder
        // type. Any other tag causes a fresh inflate instead of a cast.
        if (convertView != null && convertView.getTag() instanceof CircleViewHolder) {
            holder = (CircleViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.mgr_list_item_notify_circle, null);
            holder = new CircleViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.mTvMsgTime.setText(msg.getMessage_time());

        final MMMsgBusinessCircle circleMsg = (MMMsgBusinessCircle) msg.getMessage();

        // Only "accept", "refuse" and "delete" are handled. For any other value the title and
        // reason visibility stay as the recycled row last had them.
        switch (circleMsg.verifyResult) {
            case "accept":
                holder.mTvTitle.setText("生意圈已发布");
                holder.mTvReason.setVisibility(View.GONE);
                break;
            case "refuse":
                holder.mTvTitle.setText("生意圈未通过审核");
                holder.mTvReason.setVisibility(View.VISIBLE);
                break;
            case "delete":
                holder.mTvTitle.setText("生意圈被删除通知");
                holder.mTvReason.setVisibility(View.VISIBLE);
                break;
        }

        holder.mTvDesc.setText(circleMsg.alert);
        // The label part is drawn in the lighter color and the value part in the darker one. The
        // reason text is filled even when the line is hidden for "accept".
        holder.mTvReason.setText(new ColorText.Builder().append(new ColorText(context, "原因：",
                R.color.color_999999)).append(new ColorText(context, circleMsg.remark,
                R.color.color_333333)).build());
        holder.mTvContent.setText(new ColorText.Builder().append(new ColorText(context, "内容：",
                R.color.color_999999)).append(new ColorText(context, circleMsg.content,
                R.color.color_333333)).build());

        // The listener is set on the whole row. It captures circleMsg, so each rebind replaces it
        // with one for the current message.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TradeCircleDetailActivity.start((Activity) MessageNotifyActivity.this, circleMsg.id);
            }
        });

        return convertView;
    }

    /**
     * Sets up the screen after the arguments are read. It sets the toolbar title, starts with
     * every type selected, builds the filter options and menu, and creates the repository. It runs
     * once from onCreate, after readArguments.
     */
    private void onFinish() {

        setupToolbar(title, true);

        // Clears before adding so selectedTypes holds exactly the codes in typeList, with no
        // leftovers.
        selectedTypes.clear();
        selectedTypes.addAll(typeList);

        filterOptions.clear();

        // The group's key is the message_all string resource id. The menu listener compares the
        // index it receives against this same id.
        MOption typeOptions = new MOption(R.string.message_all, getString(R.string.message_all), "");
        List<MOption> types = new ArrayList<>();

        // "-1" is the option that means all types. The listener turns it back into the full
        // typeList.
        types.add(new MOption(getString(R.string.message_all), "-1"));

        // One option per accepted type, in typeList order. For ["0","2"] the menu lists the all
        // option, then the delete reminder, then the daily report.
        for (int i = 0; i < typeList.size(); i++) {
            String type = typeList.get(i);
            String name = "";

            // Maps each code to its display label. Code "13" and any other unlisted code get an
            // empty label but still get an option.
            switch (type) {
                case "0":
                    name = MessageTextStrings.WAYBILL_DELETE_REMIND;
                    break;
                case "1":
                    name = MessageTextStrings.WAYBILL_MODIFY_REMIND;
                    break;
                case "2":
                    name = MessageTextStrings.DAILY_REPORT;
                    break;
                case "3":
                    name = MessageTextStrings.STOCK_OVERRUN;
                    break;
                case "4":
                    name = MessageTextStrings.TRANS_OVERRUN;
                    break;
                case "5":
                    name = MessageTextStrings.LOAD_RATE_WARN;
                    break;
                case "6":
                    name = MessageTextStrings.PROFIT_RATE_WARN;
                    break;
                case "7":
                    name = MessageTextStrings.WAYBILL_PRINT_REPEAT;
                    break;
                case "9":
                    name = MessageTextStrings.PAY_ASSISTANT;
                    break;
                case "10":
                    name = MessageTextStrings.COLLECTION_NOTICE;
                    break;
                case "11":
                    name = MessageTextStrings.DRIVER_QUOTE;
                    break;
                case "12":
                    name = MessageTextStrings.CERTIFICATION_APPLY;
                    break;
                case "8":
                    name = MessageTextStrings.LEAGUE_WAYBILL;
                    break;
                case "14":
                    name = MessageTextStrings.LOAN_APPROVED;
                    break;
                case "15":
                    name = MessageTextStrings.LOAN_REPAY_FORECAST;
                    break;
                case "16":
                    name = MessageTextStrings.LOAN_URGE;
                    break;
                case "17":
                    name = MessageTextStrings.LOAN_REJECTED;
                    break;
                case "18":
                    name = MessageTextStrings.LOAN_REPAY_REMIND;
                    break;
                case "25":
                    name = MessageTextStrings.LOAN_UP_APPROVED;
                    break;
                case "26":
                    name = MessageTextStrings.LOAN_UP_REJECTED;
                    break;
                case "21":
                    name = MessageTextStrings.WAYBILL_AUDIT;
                    break;
                case "22":
                    name = MessageTextStrings.WAYBILL_INVALID;
                    break;
                case "24":
                    name = MessageTextStrings.LINE_AUDIT_TASK;
                    break;
                case "23":
                    name = MessageTextStrings.LINE_AUDIT_RESULT;
                    break;
                case "27":
                    name = MessageTextStrings.BUSINESS_CIRCLE;
                    break;
            }

            // The option value is the raw type code, which the listener adds to selectedTypes as
            // is.
            types.add(new MOption(name, type));
        }

        typeOptions.setOptions(types);
        filterOptions.add(typeOptions);

        // On each selection, selectedTypes is rebuilt from scratch before stopRefreshing is
        // called.
        filterMenu = new FilterMenu2(this, filterOptions, new FilterMenu2.OnMenuSelectListener() {
            @Override
            public void onMenuSelected(int index, String optionName, String optionValue) {
                selectedTypes.clear();
                // Only selections from the group keyed by message_all change the list. Any other
                // index leaves selectedTypes empty after the clear above.
                if (index == R.string.message_all) {
                    // Codes outside the listed cases add nothing, so selectedTypes stays empty for
                    // them.
                    switch (optionValue) {
                        case "-1":
                            selectedTypes.addAll(typeList);
                            break;
                        case "0":
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "6":
                        case "7":
                        case "8":
                        case "9":
                        case "10":
                        case "11":
                        case "12":
                        case "14":
                        case "15":
                        case "16":
                        case "17":
                        case "18":
                        case "21":
                        case "22":
                        case "23":
                        case "24":
                        case "25":
                        case "26":
                        case "27":
                            // A single code narrows the next requests to that type. For example,
                            // choosing "5" makes selectedTypes ["5"].
                            selectedTypes.add(optionValue);
                            break;
                    }
                }

                stopRefreshing();
            }
        });

        // The menu is added as a footer view through the base class.
        addFooterView(filterMenu);
        // With exactly one accepted type, filtering offers nothing, so the menu is hidden. With
        // zero or two or more types it is visible.
        filterMenu.setVisibility(typeList.size() != 1 ? View.VISIBLE : View.GONE);

        // loadData calls into repository, so it must be assigned before the first page is
        // requested.
        repository = new MessageServiceImpl();

    }

    /**
     * Binds a waybill audit message (type "21"): applicant, status label, waybill number and the
     * three times. The detail link opens the audit screen for auditId.
     */
    private View bindWaybillModifyVerifyView(int position, View convertView,
                                             ViewGroup parent, final MMMsg msg, int ViewType) {
        ViewHolderModifyVerify mHolder = null;

        // Reuses the view's single plain tag as this holder. Unlike the keyed lookups elsewhere,
        // this path casts without checking the tag type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_waybill_modify_verify, null);
            mHolder = new ViewHolderModifyVerify(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolderModifyVerify) convertView.getTag();
        }

        mHolder.tvMsgTime.setText(msg.getMessage_time());
        final MMMsgWaybillModifyVerify message = (MMMsgWaybillModifyVerify) msg.getMessage();
        if (message != null) {
            // The applicant name is shown after a fixed Chinese label; the format leaves it as the
            // string value of applicant.
            mHolder.tvMsgTitle.setText(String.format("申请人:%s", message.applicant));

            // The status label shows only when both the status code and its display name are
            // non-empty. Otherwise it is hidden.
            if (!TextUtils.isEmpty(message.auditStatus) && !TextUtils.isEmpty(message.auditStatusName)) {
                mHolder.tvMsgVerifyStatus.setVisibility(View.VISIBLE);
                mHolder.tvMsgVerifyStatus.setText(message.auditStatusName);

                // Code "20" gets the success style, "30" the danger style, "40" the gray cancelled
                // style, and any other code the warning style. Each case sets both the text color
                // and the background.
                switch (message.auditStatus) {
                    case "20": //审核通过
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusSuccess));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_autherized);
                        break;
                    case "30": // 审核未通过
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusDanger));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_unautherized);
                        break;
                    case "40": // 已撤销
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorTextPrimaryGray));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_cancel);

                        break;
                    default:
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusWarn));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_unaudited);
                        break;
                }
            } else {
                mHolder.tvMsgVerifyStatus.setVisibility(View.GONE);

            }

            // Each line is a fixed Chinese label followed by the field value, filled through
            // String.format.
            mHolder.tvWaybill.setText(String.format("运单号：%s", message.orderNum));
            mHolder.tvBillingTime.setText(String.format("开单时间：%s", message.orderTime));
            mHolder.tvCommitTime.setText(String.format("提交时间：%s", message.auditTime));

            // llMore is bound to the layout's ll_view_detail, so only that detail area opens the
            // audit screen, not the whole row.
            mHolder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillModifyVerifyActivity.start(MessageNotifyActivity.this, message.auditId);

                }
            });
        }

        return convertView;
    }


    /**
     * Binds a line audit message: type "23" is a result and "24" is a task. It shows a status
     * label, a multi-line summary, and a detail link that depends on message.flag.
     */
    private View bindAuditView(int position, View convertView,
                               ViewGroup parent, final MMMsg msg, int ViewType) {
        ViewHolderAudit mHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_audit, null);
            mHolder = new ViewHolderAudit(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolderAudit) convertView.getTag();
        }

        mHolder.tvMsgTime.setText(msg.getMessage_time());
        final MMMsgAudit message = (MMMsgAudit) msg.getMessage();
        if (message != null) {
            // The title depends only on the message type: "23" shows the audit result title and
            // every other type routed here shows the audit task title.
            mHolder.tvMsgTitle.setText(msg.getMessage_type().equals("23") ? "专线审核结果" : "专线审核任务");

            if (!TextUtils.isEmpty(message.dealStatus) && !TextUtils.isEmpty(message.dealStatus)) {
                mHolder.tvMsgVerifyStatus.setVisibility(View.VISIBLE);
                // The label shows the raw dealStatus code itself, not a display name.
                mHolder.tvMsgVerifyStatus.setText(message.dealStatus);

                // "0" gets the success style, "10" danger, "20" gray, and any other value the
                // warning style.
                switch (message.dealStatus) {
                    case "0":   // 审核通过
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusSuccess));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_autherized);
                        break;
                    case "10": //审核未通过
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusDanger));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_unautherized);
                        break;
                    case "20":
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorTextPrimaryGray));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_cancel);

                        break;
                    default:
                        mHolder.tvMsgVerifyStatus.setTextColor(getResources().getColor(R
                                .color.colorStatusWarn));
                        mHolder.tvMsgVerifyStatus.setBackgroundResource(R.drawable
                                .label_unaudited);
                        break;
                }
            } else {
                mHolder.tvMsgVerifyStatus.setVisibility(View.GONE);

            }

            ColorText.Builder textBuilder = new ColorText.Builder();
            // Builds one block of text: the alert, the company name, then either the line count
            // (flag "company") or the line name. Only the line-name branch adds a trailing
            // newline. The whole block uses the primary color at 14dp converted to pixels.
            textBuilder.append(new ColorText(this, message.alert +
                            "\n公司名称：" + message.companyName + "\n" +(message.flag.equals("company")?
                            "线路数量：" + message.lineNum : "线路名称：" + message.lineName + "\n"),
                    R.color.color_primary, DisplayUtil.dp2px(this, 14.0F)));

            mHolder.tvContent.setText(textBuilder.build());
            mHolder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Company-level audits open the company detail with companyId, auditId and
                    // "publish". Every other flag opens the single line detail with lineId, mode 2
                    // and auditId.
                    if(message.flag.equals("company")){
                        SpecialLineCompanyDetailActivity.startDetail(MessageNotifyActivity.this, message.companyId,
                                message.auditId, "publish");
                    }else {
                        SpecialLineDetailActivity.start(MessageNotifyActivity.this, message.lineId, 2, message
                                .auditId);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Binds loan notices with types "14" to "18". The type code, taken through
     * String.valueOf(msg.getType()), decides which parts show and where the detail link leads.
     */
    private View bindLoanView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {

        LoanViewHolder holder = null;
        // Looks up the holder under its own tag key, so a row inflated for another type has no tag
        // under this key and is inflated again.
        if (convertView != null && convertView.getTag(R.id.msg_type_loan) != null) {
            holder = (LoanViewHolder) convertView.getTag(R.id.msg_type_loan);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_loan, null);
            holder = new LoanViewHolder(convertView);
            convertView.setTag(R.id.msg_type_loan, holder);
        }

        holder.mTvMsgTime.setText(msg.getMessage_time());

        final MMMsgCredit credit = (MMMsgCredit) msg.getMessage();
        if (credit != null) {
            holder.mTvMsgType.setText(credit.getTitle());
            holder.mTvMoney.setText(credit.getAmount());
            // Type "17" hides the amount area and its divider. All other loan types show them.
            holder.llMoneyAmount.setVisibility("17".equals(String.valueOf(msg.getType())) ? View.GONE : View.VISIBLE);
            holder.vDivider.setVisibility("17".equals(String.valueOf(msg.getType())) ? View.GONE : View.VISIBLE);

            // The description text depends on the type, so the model is handed the type code.
            holder.mTvDescContent.setText(credit.getDescContent(msg.getType()));
            holder.mTvMsgDesc.setText(credit.getPunishDesc());
            // The penalty description is shown only for type "16".
            holder.mTvMsgDesc.setVisibility("16".equals(String.valueOf(msg.getType())) ? View.VISIBLE : View.GONE);

            holder.mTvStatus.setText(credit.getBillStatusDesc());
            // The bill status label is hidden for "14" and "17" and shown for "15", "16" and "18".
            holder.mTvStatus.setVisibility(!"14".equals(String.valueOf(msg.getType())) && !"17".equals(String.valueOf
                    (msg.getType())) ? View.VISIBLE : View.GONE);
            // Bill status "1" gets the done style. Every other value, including null, gets the
            // undone style.
            if ("1".equals(credit.getBillStatus())) {
                holder.mTvStatus.setBackgroundResource(R.drawable.label_tag_outline_done);
                holder.mTvStatus.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
            } else {
                holder.mTvStatus.setBackgroundResource(R.drawable.label_tag_outline_undo);
                holder.mTvStatus.setTextColor(getResources().getColor(R.color.colorStatusDanger));
            }
            holder.mTvDescAlarm.setText(credit.getAlert());
            // The alert line is shown only for "15" and "18".
            holder.mTvDescAlarm.setVisibility("15".equals(String.valueOf(msg.getType())) || "18".equals(String.valueOf
                    (msg.getType())) ? View.VISIBLE : View.GONE);

            holder.mLlViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "15" always opens the bill. "16" and "18" open the bill for bill type "1" or
                    // the installment detail for "2", and do nothing for other bill types. "14"
                    // and "17" open the loan screen.
                    switch (String.valueOf(msg.getType())) {
                        case "15":
                            LoanBillActivity.start(MessageNotifyActivity.this, credit.getBillId());
                            break;
                        case "16":
                        case "18":
                            if ("1".equals(credit.getBillType())) {
                                LoanBillActivity.start(MessageNotifyActivity.this, credit.getBillId());
                            } else if ("2".equals(credit.getBillType())) {
                                LoanInstallmentDetailActivity.start(MessageNotifyActivity.this, credit.getBillId());
                            }
                            break;
                        case "14":
                        case "17":
                            startActivity(new Intent(MessageNotifyActivity.this, LoanActivity.class));
                            break;
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Binds a loan limit-raise result ("25" or "26"). It uses the loan row layout but fixed
     * visibility, and the detail link opens the raise record.
     */
    private View bindLoanUpAmountView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {

        LoanViewHolder holder = null;
        // Uses a tag key separate from bindLoanView. Although the layout is the same, a row bound
        // as a plain loan notice is inflated again here instead of reused.
        if (convertView != null && convertView.getTag(R.id.msg_type_loan_up_amount) != null) {
            holder = (LoanViewHolder) convertView.getTag(R.id.msg_type_loan_up_amount);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_loan, null);
            holder = new LoanViewHolder(convertView);
            convertView.setTag(R.id.msg_type_loan_up_amount, holder);
        }

        holder.mTvMsgTime.setText(msg.getMessage_time());

        final MMMsgCredit credit = (MMMsgCredit) msg.getMessage();
        if (credit != null) {
            // "25" shows the approved title. Every other type routed here, which means "26", shows
            // the rejected-application title.
            holder.mTvMsgType.setText(TextUtils.equals(String.valueOf(msg.getType()), "25") ? "贷款提额申请已通过" : "贷款申请未通过");
            // Shows the requested amount field, not the amount used by bindLoanView.
            holder.mTvMoney.setText(credit.applyAmount);
            // Each visibility is set explicitly on every bind, so the row never inherits state
            // from an earlier bind that used the same holder.
            holder.llMoneyAmount.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.VISIBLE);

            holder.mTvDescContent.setText(credit.getDescContent(msg.getType()));
            holder.mTvMsgDesc.setVisibility(View.GONE);
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mTvDescAlarm.setVisibility(View.GONE);

            // Only "25" and "26" have a case, and both open the record detail for recordId.
            holder.mLlViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (String.valueOf(msg.getType())) {
                        case "25":  // 贷款提额申请已通过
                        case "26":   // 贷款提额申请已拒绝
                            LoanUpAmountRecordDetailActivity.start(MessageNotifyActivity.this, credit.recordId);
                            break;

                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Binds a payment-received notice (type "10"): amount, description and collection time. The
     * detail link opens the collection list without passing an id.
     */
    private View bindCollectionView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {

        CollectionViewHolder holder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_collection) != null) {
            holder = (CollectionViewHolder) convertView.getTag(R.id.msg_type_collection);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_collection, null);
            holder = new CollectionViewHolder(convertView);
            convertView.setTag(R.id.msg_type_collection, holder);
        }

        holder.mTvMsgTime.setText(msg.getMessage_time());

        final MMCollectionModel collection = (MMCollectionModel) msg.getMessage();
        if (collection != null) {
            holder.mTvMoney.setText(collection.getActualPrice());
            holder.mTvDesc.setText(collection.getDesc());
            holder.mTvCollectionTime.setText(collection.getCollectTime());

            // The target is the general collection list, so every collection row leads to the same
            // screen.
            holder.mLlViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MessageNotifyActivity.this, CollectionListActivity.class));
                }
            });
        }

        return convertView;
    }

    /**
     * Binds a driver quote (type "11"). The price, description and route are shown, and the detail
     * link opens the matching order.
     */
    private View bindPriceView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {

        PriceViewHolder holder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_price) != null) {
            holder = (PriceViewHolder) convertView.getTag(R.id.msg_type_price);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_price, null);
            holder = new PriceViewHolder(convertView);
            convertView.setTag(R.id.msg_type_price, holder);
        }

        holder.tvMsgTime.setText(msg.getMessage_time());

        final MMShuntingPrice price = (MMShuntingPrice) msg.getMessage();
        if (price != null) {
            holder.tvMoney.setText(price.getStrike_price());
            holder.tvDesc.setText(price.getDesc());
            // The route is the two city names joined by a dash, for example "A—B".
            holder.fromAndTo.setText(price.getFrom_city() + "—" + price.getTo_city());

            holder.llViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the order detail with order_id and true.
                    ShuntingDetailActivity.start(MessageNotifyActivity.this, price.getOrder_id(), true);
                }
            });
        }

        return convertView;
    }

    /**
     * Binds a certification request (type "12"): it shows only a description, and the detail link
     * opens the driver's profile.
     */
    private View bindCertificationView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {

        CertificationViewHolder holder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_certification) != null) {
            holder = (CertificationViewHolder) convertView.getTag(R.id.msg_type_certification);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_certification, null);
            holder = new CertificationViewHolder(convertView);
            convertView.setTag(R.id.msg_type_certification, holder);
        }

        holder.tvMsgTime.setText(msg.getMessage_time());

        final MMShuntingCertification certification = (MMShuntingCertification) msg.getMessage();
        if (certification != null) {
            holder.tvDesc.setText(certification.getDesc());

            holder.llViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the driver id, two empty strings and mode 2.
                    DriverInfoActivity.start(MessageNotifyActivity.this, certification.getDriver_id(), "", "", 2);
                }
            });
        }

        return convertView;
    }

    /*装载率预警*/
    private View bindAlertLoadRateView(int position, View convertView,
                                       ViewGroup parent, final MMMsg msg, int ViewType) {
        // Binds a load-rate warning (type "5"). The header comes from a string resource with the
        // subtitle hidden, the body shows driver, route and both rates, and tapping the row opens
        // the batch.
        ViewHolderAlertLoadRate mHolder = null;

        // Holders are stored under a type-specific tag key, so rows inflated for other types are
        // never cast to this holder.
        if (convertView != null && convertView.getTag(R.id.msg_type_alert_warn_load_rate) != null) {
            mHolder = (ViewHolderAlertLoadRate) convertView.getTag(R.id.msg_type_alert_warn_load_rate);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_alert_load_rate, null);
            mHolder = new ViewHolderAlertLoadRate(convertView);
            convertView.setTag(R.id.msg_type_alert_warn_load_rate, mHolder);
        }

        // Header, time and subtitle visibility are set before the null check, so they are filled
        // even when the message body is missing.
        mHolder.tvTitle.setText(getString(R.string.warn_load_rate));
        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvSubTitle.setVisibility(View.GONE);

        final MMMsgAlertLoadRate alertLoadRate = (MMMsgAlertLoadRate) msg
                .getMessage();
        if (alertLoadRate != null) {
            mHolder.tvMsgAlert.setText(alertLoadRate.getAlert());
            mHolder.tvDriver.setText("司机： " + alertLoadRate.getDriver());
            mHolder.tvFromTo.setText(alertLoadRate.getFrom_city() + " -- " +
                    alertLoadRate.getTo_city());
            // The values are shown with a percent sign appended. A load rate of "85" reads "装载率：
            // 85%".
            mHolder.tvLoadRate.setText("装载率： " + alertLoadRate.getLoad_rate()
                    + "%");
            mHolder.tvWarnLoadRate.setText("装载率预警值： "
                    + alertLoadRate.getWarn_load_rate() + "%");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The batch screen gets mode 1 and the car record id in both id arguments.
                    BatchInfoActivity.start(MessageNotifyActivity.this, 1,
                            alertLoadRate.getCarrecord_id(), alertLoadRate.getCarrecord_id());
                }
            });
        }
        return convertView;
    }

    /*单车毛利率预警*/
    private View bindAlertProfitRateView(int position, View convertView,
                                         ViewGroup parent, final MMMsg msg, int ViewType) {
        // Binds a per-vehicle gross margin warning (type "6"). It follows the same pattern as the
        // load-rate row but shows the margin and its warning threshold.
        ViewHolderAlertProfitRate mHolder = null;

        if (convertView != null && convertView.getTag(R.id.msg_type_alert_warn_profit_rate) != null) {
            mHolder = (ViewHolderAlertProfitRate) convertView.getTag(R.id.msg_type_alert_warn_profit_rate);
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_notify_alert_profit_rate, null);
            mHolder = new ViewHolderAlertProfitRate(convertView);
            convertView.setTag(R.id.msg_type_alert_warn_profit_rate, mHolder);
        }

        mHolder.tvTitle.setText(getString(R.string.warn_profit_rate));
        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvSubTitle.setVisibility(View.GONE);

        final MMMsgAlertProfitRate alertProfitRate = (MMMsgAlertProfitRate) msg
                .getMessage();
        if (alertProfitRate != null) {
            mHolder.tvMsgAlert.setText(alertProfitRate.getAlert());
            mHolder.tvDriver.setText("司机：" + alertProfitRate.getDriver());
            mHolder.tvFromTo.setText(alertProfitRate.getFrom_city() + " -- "
                    + alertProfitRate.getTo_city());
            // The margin and threshold are shown as returned with a percent sign appended; nothing
            // is computed here.
            mHolder.tvProfitRate.setText("毛利率：" + alertProfitRate.getProfit_rate()
                    +"%");
            mHolder.tvWarnProfitRate.setText("毛利率预警值："
                    + alertProfitRate.getWarn_profit_rate() + "%");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the load-rate row, this passes mode 1 and the car record id twice.
                    BatchInfoActivity.start(MessageNotifyActivity.this, 1,
                            alertProfitRate.getCarrecord_id(), alertProfitRate.getCarrecord_id());
                }
            });
        }
        return convertView;
    }

    /*库存超时预警*/
    private View bindAlertStockOverrunView(int position, View convertView,
                                           ViewGroup parent, final MMMsg msg, int ViewType) {
        // Binds a stock overtime warning (type "3"). It shows overdue counts at the departure and
        // arrival stations, and tapping the row opens the overrun stock list.
        ViewHolderAlertStockOverrun mHolder = null;

        if (convertView != null && convertView.getTag(R.id.msg_type_alert_warn_stock_overrun) != null) {
            mHolder = (ViewHolderAlertStockOverrun) convertView.getTag(R.id.msg_type_alert_warn_stock_overrun);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_alert_stock_overrun, null);
            mHolder = new ViewHolderAlertStockOverrun(convertView);
            convertView.setTag(R.id.msg_type_alert_warn_stock_overrun, mHolder);
        }

        mHolder.tvTitle.setText(getString(R.string.warn_stock_overrun));
        mHolder.tvSubTitle.setVisibility(View.GONE);
        mHolder.tvRecvTime.setText(msg.getMessage_time());

        final MMMsgAlertStockOverrun alertStockOverrun = (MMMsgAlertStockOverrun) msg
                .getMessage();
        if (alertStockOverrun != null) {
            mHolder.tvMsgAlert.setText(alertStockOverrun.getAlert());
            // Each count is shown with the ticket unit appended.
            mHolder.tvFromOverrunCnt.setText("发站超时库存："
                    + alertStockOverrun.getFrom_overrun_cnt() + "票");
            mHolder.tvToOverrunCnt.setText("到站超时库存："
                    + alertStockOverrun.getTo_overrun_cnt() + "票");

            // The stock list opens with no extras, so every stock warning row leads to the same
            // screen.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MessageNotifyActivity.this, StocksOverrunActivity.class));
                }
            });
        }
        return convertView;
    }

    /*在途超时预警*/
    private View bindAlertTransOverrunView(int position, View convertView,
                                           ViewGroup parent, final MMMsg msg, int ViewType) {

        // Binds an in-transit overtime warning (type "4"): driver, route, departure time and
        // latest arrival time. Tapping the row opens the batch.
        ViewHolderAlertTransOverrun mHolder = null;

        if (convertView != null && convertView.getTag(R.id.msg_type_alert_warn_trans_overrun) != null) {
            mHolder = (ViewHolderAlertTransOverrun) convertView.getTag(R.id.msg_type_alert_warn_trans_overrun
            );
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_alert_trans_overrun, null);
            mHolder = new ViewHolderAlertTransOverrun(convertView);
            convertView.setTag(R.id.msg_type_alert_warn_trans_overrun, mHolder);
        }

        mHolder.tvTitle.setText(getString(R.string.warn_trans_overrun));
        mHolder.tvSubTitle.setVisibility(View.GONE);
        mHolder.tvRecvTime.setText(msg.getMessage_time());

        final MMMsgAlertTransOverrun transOverrun = (MMMsgAlertTransOverrun) msg
                .getMessage();

        if (transOverrun != null) {
            mHolder.tvMsgAlert.setText(transOverrun.getAlert());
            mHolder.tvDriver.setText("司机：" + transOverrun.getDriver());
            mHolder.tvFromTo.setText(transOverrun.getFrom_city() + " -- "
                    + transOverrun.getTo_city());
            // Both dates are shown as the model returns them, with no formatting here.
            mHolder.tvStartDate.setText("发车时间：" + transOverrun.getStart_date());
            mHolder.tvLatestArriveDate.setText("最迟到达："
                    + transOverrun.getLatest_arrive_date());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same batch navigation as the rate warnings: mode 1 and the car record id
                    // twice.
                    BatchInfoActivity.start(MessageNotifyActivity.this, 1,
                            transOverrun.getCarrecord_id(), transOverrun.getCarrecord_id());
                }
            });
        }
        return convertView;
    }

    /*支付助手*/
    private View bindTradeAssistantView(int position, View convertView,
                                        ViewGroup parent, final MMMsg msg, int ViewType) {

        // Binds a payment assistant message (type "9"): trade state as the title, amount, type,
        // method and time. Tapping the row opens the trade detail.
        ViewHolderTradeAssistant mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_assistant) != null) {
            mHolder = (ViewHolderTradeAssistant) convertView.getTag(R.id.msg_type_assistant);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_pay_assistant, null);
            mHolder = new ViewHolderTradeAssistant(convertView);
            convertView.setTag(R.id.msg_type_assistant, mHolder);

        }

        final MMTradeAssistant tradeAssistant = (MMTradeAssistant) msg
                .getMessage();
        // The receive time is set only inside this check. A null body leaves the recycled row's
        // earlier time on screen, unlike the other bind methods.
        if (tradeAssistant != null) {
            mHolder.recvTime.setText(msg.getMessage_time());
            mHolder.title.setText(tradeAssistant.getTrade_state_desc());
            // The amount is shown with the yuan unit appended.
            mHolder.account.setText(tradeAssistant.getTrade_money() + "元");
            mHolder.payType.setText("交易类型："
                    + tradeAssistant.getTrade_type_desc());
            mHolder.payMethod
                    .setText("付款方式：" + tradeAssistant.getTrade_way());
            mHolder.payTime.setText("交易时间：" + tradeAssistant.getTrade_time());
            convertView.setOnClickListener(new View.OnClickListener() {    // 查看详情

                @Override
                public void onClick(View v) {
                    // Only the record id is passed, with empty strings around it and mode 1.
                    AccountTradeDetailActivity.start(
                            MessageNotifyActivity.this, "",
                            tradeAssistant.getRecord_id(), "", 1);
                }
            });
        }

        return convertView;
    }

    /*营运日报*/
    private View bindDailyView(int position, View convertView, ViewGroup parent,
                               final MMMsg msg, int ViewType) {

        // Binds a daily operations report (type "2"): revenue, waybill count and vehicle count.
        // Tapping the row opens that day's report detail.
        ViewHolderDaily mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_daily) != null) {
            mHolder = (ViewHolderDaily) convertView.getTag(R.id.msg_type_daily);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_daily, null);
            mHolder = new ViewHolderDaily(convertView);
            convertView.setTag(R.id.msg_type_daily, mHolder);
        }

        mHolder.tvRecvTime.setText(msg.getMessage_time());
        final MMMsgDaily daily = (MMMsgDaily) msg.getMessage();

        mHolder.tvTitle.setText(getString(R.string.daily_message));
        mHolder.tvSubTitle.setVisibility(View.GONE);
        if (daily != null) {
            // The report date arrives in seconds and is multiplied by 1000 to get milliseconds
            // before formatting as yyyy-MM-dd. For example, "1000" becomes 1000000 ms.
            final String date = DateUtil.formatDaysFromTime("yyyy-MM-dd", NumberUtils.toLong(daily.getDate()).longValue() *
                    1000L, 0L);
            // Each total is shown with its unit: yuan, orders or vehicles.
            mHolder.tvRevenue.setText(daily.getTotalPrice() + "元");
            mHolder.tvWaybillAccount.setText(daily.getOrder_count() + "单");
            mHolder.tvCarAccount.setText(daily.getTruck_count() + "车");

            // The formatted date is captured in the listener and sent as "time" inside a "data"
            // bundle, the same wrapper this screen itself reads on launch.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("time", date);
                    Intent intent = new Intent(context, MessageDailyDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /*运单删除提醒*/
    private View bindWaybillDeleteView(int position, View convertView,
                                       ViewGroup parent, final MMMsg msg, int ViewType) {
        // Binds a waybill deletion notice (type "0"): waybill number, creator and deleter. Tapping
        // the row opens the waybill detail.
        ViewHolderWaybillDelete mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_waybill_delete) != null) {
            mHolder = (ViewHolderWaybillDelete) convertView.getTag(R.id.msg_type_waybill_delete);
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_notify_waybill_delete, null);
            mHolder = new ViewHolderWaybillDelete(convertView);
            convertView.setTag(R.id.msg_type_waybill_delete, mHolder);
        }

        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvTitle.setText(getString(R.string.waybill_delete));

        final MMMsgWaybillDelete waybillDelete = (MMMsgWaybillDelete) msg
                .getMessage();
        if (waybillDelete != null) {
            mHolder.tvWaybillNO.setText("运单号：" + waybillDelete.getOrder_num());
            mHolder.tvCreator.setText("创建人：" + waybillDelete.getFact_user());
            mHolder.tvDeleter.setText("删单人：" + waybillDelete.getOperate_user());
            // The subtitle is hidden only when the body exists. A null body keeps whatever
            // visibility the recycled row had.
            mHolder.tvSubTitle.setVisibility(View.GONE);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The key "waybillNumber" carries the order id, not the displayed order
                    // number.
                    bundle.putString("waybillNumber", waybillDelete.getOrder_id());
                    Intent intent = new Intent(context, WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /*运单作废*/
    private View bindWaybillInvalidView(int position, View convertView,
                                        ViewGroup parent, final MMMsg msg, int ViewType) {

        // Binds a waybill void notice (type "22"). It shows number, creator, the person who voided
        // it and when, and tapping the row opens the waybill detail.
        ViewHolderWaybillInvalid mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_order_invalid) != null) {
            mHolder = (ViewHolderWaybillInvalid) convertView.getTag(R.id.msg_type_order_invalid);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_notify_waybill_invalid, null);
            mHolder = new ViewHolderWaybillInvalid(convertView);
            convertView.setTag(R.id.msg_type_order_invalid, mHolder);
        }

        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvTitle.setText(getString(R.string.waybill_invalid));

        final MMMsgWaybillInvalid waybillInvalid = (MMMsgWaybillInvalid) msg
                .getMessage();
        if (waybillInvalid != null) {
            mHolder.tvNumber.setText("运单号：" + waybillInvalid.getOrder_num());
            mHolder.tvCreator.setText("创建人：" + waybillInvalid.getFact_user());
            mHolder.tvInvalider.setText("作废人：" + waybillInvalid.getOperate_user());
            mHolder.tvTime.setText("作废时间：" + waybillInvalid.getOperate_time());
            mHolder.tvSubTitle.setVisibility(View.GONE);
            // Like the other waybill rows, this opens the detail with the order id under
            // "waybillNumber" inside a "data" bundle.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber",
                            waybillInvalid.getOrder_id());
                    Intent intent = new Intent(context,
                            WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /*运单修改提醒*/
    private View bindWaybillModifyView(int position, View convertView,
                                       ViewGroup parent, final MMMsg msg, int ViewType) {
        // Binds a waybill modification notice (type "1"). The header fields and a flattened list
        // of every changed item are shown, and tapping the row opens the waybill detail.
        ViewHolderWaybillModify mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_waybill_modify) != null) {
            mHolder = (ViewHolderWaybillModify) convertView.getTag(R.id.msg_type_waybill_modify);
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_notify_waybill_modify, null);
            mHolder = new ViewHolderWaybillModify(convertView);
            convertView.setTag(R.id.msg_type_waybill_modify, mHolder);
        }

        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvTitle.setText(getString(R.string.waybill_modify));

        final MMMsgWaybillModify waybillModify = (MMMsgWaybillModify) msg
                .getMessage();
        if (waybillModify != null) {
            mHolder.tvWaybillNO.setText("运单号：" + waybillModify.getOrder_num());
            mHolder.tvCreator.setText("创建人：" + waybillModify.getFact_user());
            mHolder.tvModifyPerson.setText("修改人："
                    + waybillModify.getOperate_user());
            mHolder.tvApplicant.setText("申请人：" + waybillModify.getApplicant());
            mHolder.tvModifyDate.setText("修改日期："
                    + waybillModify.getOperate_time());
            mHolder.tvSubTitle.setVisibility(View.GONE);

            // Flattens all entries of every content group into one string, with a blank line
            // between entries. For groups [[a,b],[c]] the result is "a\n\nb\n\nc".
            String modifyList = "";
            for (int i = 0; i < waybillModify.getContent().size(); i++) {
                for (int j = 0; j < waybillModify.getContent().get(i).getThing().size(); j++) {
                    // The separator is added only once the string is non-empty, so the text never
                    // starts with a blank line.
                    modifyList += ((TextUtils.isEmpty(modifyList) ? "" : "\n\n") + waybillModify.getContent().get(i)
                            .getThing().get(j));
                }
            }

            mHolder.tvModifyList.setText(modifyList);

            // The listener captures this message, so each rebind points at the current order id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber",
                            waybillModify.getOrder_id());
                    Intent intent = new Intent(context,
                            WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /*运单重复打印提醒*/
    private View bindWaybillPrintRepeatView(int position, View convertView,
                                            ViewGroup parent, final MMMsg msg, int ViewType) {

        // Binds a repeat-print notice (type "7"). It shows the current print count, time and
        // operator next to the previous print's time and operator, and tapping the row opens the
        // waybill detail.
        ViewHolderWaybillPrintRepeat mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_waybill_print_repeat) != null) {
            mHolder = (ViewHolderWaybillPrintRepeat) convertView.getTag(R.id.msg_type_waybill_print_repeat);
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_notify_waybill_print_repeat, null);
            mHolder = new ViewHolderWaybillPrintRepeat(convertView);
            convertView.setTag(R.id.msg_type_waybill_print_repeat, mHolder);
        }

        mHolder.tvRecvTime.setText(msg.getMessage_time());
        mHolder.tvTitle.setText(getString(R.string.waybill_print_repeat));

        final MMMsgWaybillPrintRepeat waybillPrintRepeat = (MMMsgWaybillPrintRepeat) msg
                .getMessage();
        if (waybillPrintRepeat != null) {
            mHolder.tvWaybillNO.setText("运单号："
                    + waybillPrintRepeat.getOrder_num());
            // The print count is shown as the model returns it.
            mHolder.tvPrintCount.setText("打印次数："
                    + waybillPrintRepeat.getPrint_count());
            mHolder.tvPrintTime.setText("打印时间："
                    + waybillPrintRepeat.getPrint_time());
            mHolder.tvFactUser.setText("操作人："
                    + waybillPrintRepeat.getFact_user());
            mHolder.tvLastPrintTime.setText("上次打印："
                    + waybillPrintRepeat.getLast_print_time());
            mHolder.tvLastFactUser.setText("上次操作人："
                    + waybillPrintRepeat.getLast_fact_user());
            mHolder.tvSubTitle.setVisibility(View.GONE);
            // Same waybill navigation as the deletion, void and modification rows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber",
                            waybillPrintRepeat.getOrder_id());
                    Intent intent = new Intent(context,
                            WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /*联盟运单*/
    private View bindLeagueView(int position, View convertView,
                                ViewGroup parent, final MMMsg msg, int ViewType) {

        // Binds an alliance waybill (type "8"): company, total, batch summary and fee breakdown.
        // Tapping the row opens the batch detail unless the waybill was refused.
        ViewHolderLeague mHolder = null;
        if (convertView != null && convertView.getTag(R.id.msg_type_league) != null) {
            mHolder = (ViewHolderLeague) convertView.getTag(R.id.msg_type_league);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_league, null);
            mHolder = new ViewHolderLeague(convertView);
            convertView.setTag(R.id.msg_type_league, mHolder);
        }

        mHolder.recvTime.setText(msg.getMessage_time());
        final MMMsgLeague league = (MMMsgLeague) msg.getMessage();

        if (league != null) {

            // An empty company name hides the title instead of showing a blank line. A non-empty
            // name sets the text and makes the title visible again.
            if (TextUtils.isEmpty(league.getCompany_name())) {
                mHolder.title.setVisibility(View.GONE);
            } else {
                mHolder.title.setVisibility(View.VISIBLE);
                mHolder.title.setText(league.getCompany_name());
            }
            mHolder.account.setText(league.getTotalPrice() + "元");
            // The summary joins the batch number, the weight in kg and the volume in cubic meters,
            // separated by Chinese commas.
            mHolder.ordernfo.setText("批次" + league.getTrans_batch_num() + "，"
                    + league.getWeight() + "kg，" + league.getVolume() + "方");
            // Only some of the fees get a unit. The pickup fee and the "other" fee are shown
            // without the yuan suffix.
            mHolder.moneyInfo.setText("运费" + league.getTransfer_delivery_price()
                    + "元，转交费" + league.getTransfer_freight_price() + "元，提货费"
                    + league.getTransfer_pick_goods_price());
            mHolder.moneyInfo2.setText("装卸费"
                    + league.getTransfer_handling_price() + "元，其他"
                    + league.getTransfer_misc_price());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refused waybill only shows a toast saying it no longer exists. Otherwise
                    // the batch detail opens with trans_batch_id.
                    if (league.isRefuse()) {
                        showToast("您拒绝了此运单，运单已不存在");
                    } else {
                        LeagueOrderToChangeIntoBatchDetailActivity.start((Activity) context, league.getTrans_batch_id());
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * There is one view type per accepted code. An empty type list still reports 1 so the count
     * never drops to zero.
     */
    @Override
    protected int getItemViewTypeCount() {
        return typeList.size() == 0 ? 1 : typeList.size();
    }

    /**
     * Returns the code's position in typeList. With ["0","1","2"], a "1" message is view type 1,
     * and a code not in the list falls back to 0.
     */
    @Override
    protected int getViewType(MMMsg message, int position) {
        return typeList.contains(message.getMessage_type())? typeList.indexOf(message.getMessage_type()):0;
    }

    /**
     * Routes each row to its bind method by message type code. Several codes share a method: 14–18
     * for loans, 25–26 for raises, 23–24 for line audits.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMMsg msg, int ViewType) {
        View v = convertView;
        // Switching on a String uses equals, so codes must match exactly, for example "10" and not
        // " 10".
        switch (msg.getMessage_type()) {
            case "0":
                v = bindWaybillDeleteView(position,convertView,parent,msg,ViewType);
                break;
            case "1":
                v = bindWaybillModifyView(position,convertView,parent,msg,ViewType);
                break;
            case "2":
                v = bindDailyView(position,convertView,parent,msg,ViewType);
                break;
            case "3":
                v =  bindAlertStockOverrunView(position,convertView,parent,msg,ViewType);
                break;
            case "4":
                v = bindAlertTransOverrunView(position,convertView,parent,msg,ViewType);
                break;
            case "5":
                v = bindAlertLoadRateView(position,convertView,parent,msg,ViewType);
                break;
            case "6":
                v = bindAlertProfitRateView(position,convertView,parent,msg,ViewType);
                break;
            case "7":
                v = bindWaybillPrintRepeatView(position,convertView,parent,msg,ViewType);
                break;
            case "9":
                v = bindTradeAssistantView(position,convertView,parent,msg,ViewType);
                break;
            case "10": // 收钱到账通知
                v = bindCollectionView(position,convertView,parent,msg,ViewType);
                break;
            case "11": // 司机报价
                v = bindPriceView(position,convertView,parent,msg,ViewType);
                break;
            case "12": // 认证申请
                v= bindCertificationView(position,convertView,parent,msg,ViewType);
                break;
            case "8":
                v = bindLeagueView(position,convertView,parent,msg,ViewType);
                break;
            case "14":  // 贷款申请已审批
            case "15":  // 还款日预报
            case "16":  // 催款提醒
            case "17":  // 贷款申请未通过
            case "18":  // 还款提醒
                v = bindLoanView(position,convertView,parent,msg,ViewType);
                break;
            case "25": // 贷款提额申请已通过
            case "26": // 贷款提额申请已拒绝
                v = bindLoanUpAmountView(position,convertView,parent,msg,ViewType);
                break;

            case "21": // 运单审核
                v = bindWaybillModifyVerifyView(position, convertView, parent, msg, ViewType);
                break;
            case "22": // 运单作废
                v = bindWaybillInvalidView(position, convertView, parent, msg, ViewType);
                break;
            case "23": // 专线审核结果
            case "24": // 专线审核任务
                v = bindAuditView(position, convertView, parent, msg, ViewType);
                break;
            case "27": // 生意圈
                v = bindCircleView(position, convertView, parent, msg, ViewType);
                break;
        }
        // For a code with no case, such as "13", no bind method runs and the incoming convertView
        // is returned unchanged, which may be null.
        return v;
    }

    /**
     * Requests the next page after the last loaded message, limited to selectedTypes, and hands
     * the result to the base class through onDataLoaded.
     */
    @Override
    protected void loadData(List<MMMsg> list, int totalItem) {

        // Paging is keyed by the last message id, not by position. An empty list starts from "0";
        // with ids ending in "57", the next request starts after "57".
        final String sid = (list.size() > 0) ? list.get(list.size() - 1).getMessage_id() : "0";

        // totalItem is passed along with the current selectedTypes. Changing the filter therefore
        // affects only requests made after the change.
        repository.queryByIds(sid, totalItem, selectedTypes, new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                // On an error message the base class gets null as the loaded data, and the message
                // text is shown as a toast.
                onDataLoaded(null);
                showToast(message);
            }

            @Override
            public void onItems(ArrayList items, boolean hasMore) {
                // Items come back untyped and are cast to MMMsg one by one.
                ArrayList<MMMsg> showVals = new ArrayList<>();
                for (int i = 0;i<items.size();i++) {
                    MMMsg msg = (MMMsg) items.get(i);
                    // Items whose type this screen does not accept are dropped. A page can
                    // therefore shrink, or come back empty even though the server returned items.
                    if (  typeList.contains(msg.getMessage_type())) {
                        showVals.add(msg);
                    }
                }
                // hasMore is not forwarded; only the filtered list goes to the base class.
                onDataLoaded(showVals);             // 加载完毕
            }
        });
    }

    /**
     * Picks the argument bundle, reads it, then builds the toolbar, filter menu and repository.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the bundle comes from the saved state. Otherwise it is the "data" extra
        // of the launching intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {       //页面被销毁
            dataBundle = savedInstanceState.getBundle("data");

        } else {                                                                        //页面新生成
            Intent intent = getIntent();
            if (intent != null) {
                dataBundle = intent.getBundleExtra("data");
            }
        }

        // readArguments must run before onFinish, because onFinish uses title and typeList.
        readArguments(dataBundle);
        onFinish();
    }

    /**
     * The settings menu is added for every chat type except "9", "6", "13" and "27". The method
     * returns true either way.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!chatType.equals("9") && !chatType.equals("6") && !chatType.equals("13") && !chatType.equals("27")) {
            getMenuInflater().inflate(R.menu.message_notify_menu, menu);
        }

        return true;
    }

    /**
     * Only the settings item is handled here. Every item is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        /*点击设置按钮*/
        if (id == R.id.action_settings) {
            // The settings screen gets the current chat type in a "chat_type" entry inside a
            // "data" bundle, the same wrapper this screen reads.
            Intent intentSettings = new Intent(this, SettingMessageNotifyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("chat_type", chatType);
            intentSettings.putExtra("data", bundle);
            startActivity(intentSettings);
        }

        return super.onOptionsItemSelected(item);
    }

    //Activity 获得焦点时触发。
    @Override
    protected void onResume() {
        // Runs on every resume, including the first after onCreate.
        super.onResume();
        // With no accepted types there is nothing to show, so a toast is shown and the screen
        // closes.
        if (typeList.size() <= 0) {
            showToast("无效数据");
            onBackPressed();
        }
        // Called on every resume, after the empty check.
        stopRefreshing();
    }

    /**
     * Saves the argument bundle under "data", the key onCreate checks when it is recreated. This
     * is the variant that also takes a PersistableBundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putBundle("data", dataBundle);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /*装载率预警*/
    class ViewHolderAlertLoadRate {
        @BindView(R2.id.tv_msg_alert)
        TextView tvMsgAlert;
        @BindView(R2.id.tv_driver)
        TextView tvDriver;
        @BindView(R2.id.tv_fromTo)
        TextView tvFromTo;
        @BindView(R2.id.tv_load_rate)
        TextView tvLoadRate;
        @BindView(R2.id.tv_warn_load_rate)
        TextView tvWarnLoadRate;
        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;
        /**
         * ButterKnife fills each annotated field from the inflated row. Every id must exist in
         * list_item_notify_alert_load_rate, or binding fails.
         */
        public ViewHolderAlertLoadRate(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*毛利率预警*/
    class ViewHolderAlertProfitRate {
        @BindView(R2.id.tv_msg_alert)
        TextView tvMsgAlert;
        @BindView(R2.id.tv_driver)
        TextView tvDriver;
        @BindView(R2.id.tv_fromTo)
        TextView tvFromTo;
        @BindView(R2.id.tv_profit_rate)
        TextView tvProfitRate;
        @BindView(R2.id.tv_warn_profit_rate)
        TextView tvWarnProfitRate;
        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;
        /**
         * Binds against list_item_notify_alert_profit_rate; it shares every id except the two rate
         * fields with the load-rate holder.
         */
        public ViewHolderAlertProfitRate(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*库存超时预警*/
    class ViewHolderAlertStockOverrun {
        @BindView(R2.id.tv_msg_alert)
        TextView tvMsgAlert;
        @BindView(R2.id.tv_from_overrun_cnt)
        TextView tvFromOverrunCnt;
        @BindView(R2.id.tv_to_overrun_cnt)
        TextView tvToOverrunCnt;
        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;
        /**
         * Binds against list_item_notify_alert_stock_overrun, which has the two overdue-count
         * fields instead of driver and route.
         */
        public ViewHolderAlertStockOverrun(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*在途超时预警*/
    class ViewHolderAlertTransOverrun {
        @BindView(R2.id.tv_msg_alert)
        TextView tvMsgAlert;
        @BindView(R2.id.tv_driver)
        TextView tvDriver;
        @BindView(R2.id.tv_fromTo)
        TextView tvFromTo;
        @BindView(R2.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R2.id.tv_latest_arrive_date)
        TextView tvLatestArriveDate;
        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
                TextView tvTitle;
        @BindView(R2.id.recv_time)
                TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;
        /**
         * Binds against list_item_notify_alert_trans_overrun, which adds the start and latest
         * arrival dates.
         */
        public ViewHolderAlertTransOverrun(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*营运日报*/
    class ViewHolderDaily {
        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_revenue)
        TextView tvRevenue;
        @BindView(R2.id.tv_waybill_account)
        TextView tvWaybillAccount;
        @BindView(R2.id.tv_car_account)
        TextView tvCarAccount;

        /**
         * Binds against list_item_notify_daily; the three totals come from tv_revenue,
         * tv_waybill_account and tv_car_account.
         */
        public ViewHolderDaily(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*运单删除提醒*/
    class ViewHolderWaybillDelete {
        @BindView(R2.id.tv_waybillNO)
        TextView tvWaybillNO;
        @BindView(R2.id.creator)
        TextView tvCreator;
        @BindView(R2.id.tv_deleter)
        TextView tvDeleter;

        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;

        /**
         * Binds against list_item_notify_waybill_delete, where the creator id is creator rather
         * than tv_creator.
         */
        public ViewHolderWaybillDelete(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*运单作废*/
    class ViewHolderWaybillInvalid {
        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.tv_creator)
        TextView tvCreator;
        @BindView(R2.id.tv_invalider)
        TextView tvInvalider;
        @BindView(R2.id.tv_time)
        TextView tvTime;

        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;

        /**
         * Binds against list_item_notify_waybill_invalid, where the creator id is tv_creator.
         */
        public ViewHolderWaybillInvalid(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*运单修改提醒*/
    class ViewHolderWaybillModify {
        @BindView(R2.id.tv_waybillNO)
        TextView tvWaybillNO;
        @BindView(R2.id.creator)
        TextView tvCreator;
        @BindView(R2.id.tv_modify_person)
        TextView tvModifyPerson;
        @BindView(R2.id.tv_applicant)
        TextView tvApplicant;
        @BindView(R2.id.tv_modify_date)
        TextView tvModifyDate;
        @BindView(R2.id.tv_modify_list)
        TextView tvModifyList;

        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;

        /**
         * Binds against list_item_notify_waybill_modify; tv_modify_list receives the flattened
         * change text.
         */
        public ViewHolderWaybillModify(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*运单重复打印提醒*/
    class ViewHolderWaybillPrintRepeat {
        @BindView(R2.id.tv_waybillNO)
        TextView tvWaybillNO;
        @BindView(R2.id.tv_print_count)
        TextView tvPrintCount;
        @BindView(R2.id.tv_print_time)
        TextView tvPrintTime;
        @BindView(R2.id.tv_fact_user)
        TextView tvFactUser;
        @BindView(R2.id.tv_last_print_time)
        TextView tvLastPrintTime;
        @BindView(R2.id.tv_last_fact_user)
        TextView tvLastFactUser;

        @BindView(R2.id.more)
        LinearLayout llMore;
        @BindView(R2.id.title)
        TextView tvTitle;
        @BindView(R2.id.recv_time)
        TextView tvRecvTime;
        @BindView(R2.id.tv_sub_title)
        TextView tvSubTitle;

        /**
         * Binds against list_item_notify_waybill_print_repeat; it holds the current and the
         * previous print fields side by side.
         */
        public ViewHolderWaybillPrintRepeat(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*支付助手*/
    static class ViewHolderTradeAssistant {
        /**
         * Unlike the alert holders there is no subtitle field here, and the title shows the trade
         * state.
         */
        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.account)
        TextView account;
        @BindView(R2.id.pay_type)
        TextView payType;
        @BindView(R2.id.pay_method)
        TextView payMethod;
        @BindView(R2.id.pay_time)
        TextView payTime;
        @BindView(R2.id.more)
        LinearLayout more;
        @BindView(R2.id.recv_time)
        TextView recvTime;

        /**
         * Binds against list_item_notify_pay_assistant.
         */
        ViewHolderTradeAssistant(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*联盟运单*/
    static class ViewHolderLeague {
        @BindView(R2.id.recv_time)
        TextView recvTime;
        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.account)
        TextView account;
        @BindView(R2.id.ordernfo)
        TextView ordernfo;
        @BindView(R2.id.moneyInfo)
        TextView moneyInfo;
        @BindView(R2.id.moneyInfo2)
        TextView moneyInfo2;
        @BindView(R2.id.more)
        LinearLayout more;

        /**
         * Binds against list_item_notify_league; the summary field's id is ordernfo.
         */
        ViewHolderLeague(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for collection rows. Its fields follow the tv_/ll_ id style shared by the loan, price
     * and certification layouts.
     */
    static class CollectionViewHolder {
        @BindView(R2.id.tv_money)
        TextView mTvMoney;
        @BindView(R2.id.tv_collection_time)
        TextView mTvCollectionTime;
        @BindView(R2.id.tv_desc)
        TextView mTvDesc;
        @BindView(R2.id.ll_view_detail)
        LinearLayout mLlViewDetail;
        @BindView(R2.id.tv_msg_time)
        TextView mTvMsgTime;

        CollectionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for driver quote rows; fromAndTo shows the two cities joined by a dash.
     */
    static class PriceViewHolder {
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.from_And_to)
        TextView fromAndTo;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.ll_view_detail)
        LinearLayout llViewDetail;
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;

        PriceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for certification rows, which show only a description, a time and a detail link.
     */
    static class CertificationViewHolder {
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.ll_view_detail)
        LinearLayout llViewDetail;
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;

        CertificationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for waybill audit rows. llMore is bound to ll_view_detail, the only area that
     * responds to a tap.
     */
    class ViewHolderModifyVerify {
        @BindView(R2.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R2.id.tv_msg_verify_status)
        TextView tvMsgVerifyStatus;
        @BindView(R2.id.tv_waybill)
        TextView tvWaybill;
        @BindView(R2.id.tv_billing_time)
        TextView tvBillingTime;
        @BindView(R2.id.tv_commit_time)
        TextView tvCommitTime;
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.ll_view_detail)
        LinearLayout llMore;

        public ViewHolderModifyVerify(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for line audit rows; tvContent receives the multi-line colored summary.
     */
    class ViewHolderAudit {
        @BindView(R2.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R2.id.tv_msg_verify_status)
        TextView tvMsgVerifyStatus;
        @BindView(R2.id.content)
        TextView tvContent;
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.ll_view_detail)
        LinearLayout llMore;

        public ViewHolderAudit(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*贷款提额通知、贷款通知*/
    static class LoanViewHolder {
        /**
         * Shared by the loan and loan-raise rows. The two bind methods store it under different
         * tag keys so neither reuses the other's rows.
         */
        @BindView(R2.id.tv_msg_type)
        TextView mTvMsgType;
        @BindView(R2.id.tv_money)
        TextView mTvMoney;
        @BindView(R2.id.tv_msg_desc)
        TextView mTvMsgDesc;
        @BindView(R2.id.tv_desc_content)
        TextView mTvDescContent;
        @BindView(R2.id.tv_desc_alarm)
        TextView mTvDescAlarm;
        @BindView(R2.id.tv_status)
        TextView mTvStatus;
        @BindView(R2.id.tv_actionBtn)
        TextView mTvActionBtn;
        @BindView(R2.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R2.id.ll_view_detail)
        LinearLayout mLlViewDetail;
        @BindView(R2.id.ll_money_amount)
        LinearLayout llMoneyAmount;
        @BindView(R2.id.v_divider)
        View vDivider;

        /**
         * Binds against list_item_notify_loan, the layout both loan bind methods inflate.
         */
        LoanViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /* 生意圈状态: accept 审核通过, refuse 审核失败, delete 平台删除 */
    static class CircleViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R2.id.tv_desc)
        TextView mTvDesc;
        @BindView(R2.id.ll_view_detail)
        LinearLayout mLlViewDetail;
        @BindView(R2.id.tv_reason)
        TextView mTvReason;
        @BindView(R2.id.tv_content)
        TextView mTvContent;

        /**
         * Binds against mgr_list_item_notify_circle, the only layout here whose holder is stored
         * as the plain view tag and checked with instanceof.
         */
        CircleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Labels for the filter menu options, chosen in onFinish by type code; rows take their titles
     * from resources or message fields instead.
     */
    public interface MessageTextStrings {

        String WAYBILL_DELETE_REMIND = "运单删除提醒";
        String WAYBILL_MODIFY_REMIND = "运单修改提醒";
        String DAILY_REPORT = "营运日报";
        String PAY_ASSISTANT = "支付助手";
        String STOCK_OVERRUN = "库存超时";
        String TRANS_OVERRUN = "车辆在途超时";
        String LOAD_RATE_WARN = "装载率预警";
        String PROFIT_RATE_WARN = "单车毛利率预警";
        String WAYBILL_PRINT_REPEAT = "运单重复打印";
        String COLLECTION_NOTICE = "收钱到账通知";
        String DRIVER_QUOTE = "司机报价";
        String CERTIFICATION_APPLY = "认证申请";
        String LEAGUE_WAYBILL = "联盟运单";
        String LOAN_APPROVED = "贷款申请已审批";
        String LOAN_REPAY_FORECAST = "还款日预报";
        String LOAN_URGE = "催款提醒";
        String LOAN_REJECTED = "贷款申请未通过";
        String LOAN_REPAY_REMIND = "还款提醒";
        String LOAN_UP_APPROVED = "贷款提额申请已通过"; // 贷款提额通知
        String LOAN_UP_REJECTED = "贷款提额申请已拒绝"; // 贷款提额通知
        String WAYBILL_AUDIT = "运单审核";
        String WAYBILL_INVALID = "运单作废";
        String LINE_AUDIT_TASK = "专线审核任务";
        String LINE_AUDIT_RESULT = "专线审核结果";
        String BUSINESS_CIRCLE = "生意圈";
    }
}
