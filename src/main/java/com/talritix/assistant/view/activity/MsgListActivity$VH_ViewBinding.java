/*
 * Fills in the view fields of the MsgListActivity.VH instance passed in from one row view,
 * covering several message sections at once: daily operation figures, early warnings, waybill
 * reminders, payments, reimbursements and changes. Every lookup is required and all of them search
 * the same view, so the row layout must contain the views of every section, not only the one a
 * given message shows. The constructor binds and keeps the holder, and unbind later clears the
 * same fields. Unbind may run only once, because it drops that kept holder.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talritix.assistant.R;

public class MsgListActivity$VH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
     * detected.
     */
    private MsgListActivity.VH holder;

    /**
     * Must run on the main thread. It performs 60 lookups in order, and if one throws, the fields
     * assigned before it stay set on the holder while no binding object is returned to clear them.
     */
    @UiThread
    public MsgListActivity$VH_ViewBinding(MsgListActivity.VH holder, View view) {
        // Stored before any lookup so unbind can reach the same holder later.
        this.holder = holder;
        // Each call searches view for the ID, casts the result to the given class and throws
        // IllegalStateException with the quoted field description if the ID is absent or the cast
        // fails; the description is used only in that message. These first six lookups belong to
        // the daily operation section.
        holder.llDailyOperation = Utils.findRequiredViewAsType(view, R.id.ll_daily_operation, "field 'llDailyOperation'", LinearLayout.class);
        holder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        holder.tvRevenue = Utils.findRequiredViewAsType(view, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
        holder.tvWaybillAccount = Utils.findRequiredViewAsType(view, R.id.tv_waybill_account, "field 'tvWaybillAccount'", TextView.class);
        holder.tvCarAccount = Utils.findRequiredViewAsType(view, R.id.tv_car_account, "field 'tvCarAccount'", TextView.class);
        // Early warning section, from here through llWarningTime: its LinearLayout containers and
        // the text views inside them, each required to be present in this row view.
        holder.llEarlyWarning = Utils.findRequiredViewAsType(view, R.id.ll_early_warning, "field 'llEarlyWarning'", LinearLayout.class);
        holder.llWarningFromTo = Utils.findRequiredViewAsType(view, R.id.ll_warning_from_to, "field 'llWarningFromTo'", LinearLayout.class);
        holder.llWarningLastTime = Utils.findRequiredViewAsType(view, R.id.ll_warning_last_time, "field 'llWarningLastTime'", LinearLayout.class);
        holder.llWarningBg = Utils.findRequiredViewAsType(view, R.id.ll_warning_bg, "field 'llWarningBg'", LinearLayout.class);
        holder.tvWarningMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_warning_msg_time, "field 'tvWarningMsgTime'", TextView.class);
        holder.tvWarningContent = Utils.findRequiredViewAsType(view, R.id.tv_warning_content, "field 'tvWarningContent'", TextView.class);
        // Title and value views come in pairs for name, start time and last time, and each view of
        // a pair is bound separately.
        holder.tvWarningNameTitle = Utils.findRequiredViewAsType(view, R.id.tv_warning_name_title, "field 'tvWarningNameTitle'", TextView.class);
        holder.tvWarningName = Utils.findRequiredViewAsType(view, R.id.tv_warning_name, "field 'tvWarningName'", TextView.class);
        holder.tvWarningStartTimeTitle = Utils.findRequiredViewAsType(view, R.id.tv_warning_start_time_title, "field 'tvWarningStartTimeTitle'", TextView.class);
        holder.tvWarningStartTime = Utils.findRequiredViewAsType(view, R.id.tv_warning_start_time, "field 'tvWarningStartTime'", TextView.class);
        holder.tvWarningTitle = Utils.findRequiredViewAsType(view, R.id.tv_warning_title, "field 'tvWarningTitle'", TextView.class);
        holder.tvWarningFrom = Utils.findRequiredViewAsType(view, R.id.tv_warning_from, "field 'tvWarningFrom'", TextView.class);
        holder.tvWarningTo = Utils.findRequiredViewAsType(view, R.id.tv_warning_to, "field 'tvWarningTo'", TextView.class);
        holder.tvWarningLastTime = Utils.findRequiredViewAsType(view, R.id.tv_warning_last_time, "field 'tvWarningLastTime'", TextView.class);
        holder.tvWarningLastTimeTitle = Utils.findRequiredViewAsType(view, R.id.tv_warning_last_time_title, "field 'tvWarningLastTimeTitle'", TextView.class);
        holder.tvWarningDate = Utils.findRequiredViewAsType(view, R.id.tv_warning_date, "field 'tvWarningDate'", TextView.class);
        holder.llWarningDriver = Utils.findRequiredViewAsType(view, R.id.ll_warning_driver, "field 'llWarningDriver'", LinearLayout.class);
        holder.llWarningTime = Utils.findRequiredViewAsType(view, R.id.ll_warning_time, "field 'llWarningTime'", LinearLayout.class);
        // Waybill reminder section through tvWaybillTitle: the two containers come first, then
        // eight text views.
        holder.llWaybillReminder = Utils.findRequiredViewAsType(view, R.id.ll_waybill_reminder, "field 'llWaybillReminder'", LinearLayout.class);
        holder.llWaybillBg = Utils.findRequiredViewAsType(view, R.id.ll_waybill_bg, "field 'llWaybillBg'", LinearLayout.class);
        holder.tvWaybillMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_waybill_msg_time, "field 'tvWaybillMsgTime'", TextView.class);
        holder.tvWaybillNumber = Utils.findRequiredViewAsType(view, R.id.tv_waybill_number, "field 'tvWaybillNumber'", TextView.class);
        // The layout ID is spelled tv_waybill_cearte while the field is tvWaybillCreate, so a
        // plain search on one name will not find the other; a change to the layout ID must be
        // copied here by hand.
        holder.tvWaybillCreate = Utils.findRequiredViewAsType(view, R.id.tv_waybill_cearte, "field 'tvWaybillCreate'", TextView.class);
        holder.tvWaybillModify = Utils.findRequiredViewAsType(view, R.id.tv_waybill_modify, "field 'tvWaybillModify'", TextView.class);
        holder.tvWaybillModifyTime = Utils.findRequiredViewAsType(view, R.id.tv_waybill_modify_time, "field 'tvWaybillModifyTime'", TextView.class);
        holder.tvWaybillModifyContent = Utils.findRequiredViewAsType(view, R.id.tv_waybill_modify_content, "field 'tvWaybillModifyContent'", TextView.class);
        holder.tvWaybillApplication = Utils.findRequiredViewAsType(view, R.id.tv_waybill_application, "field 'tvWaybillApplication'", TextView.class);
        holder.tvWaybillTitle = Utils.findRequiredViewAsType(view, R.id.tv_waybill_title, "field 'tvWaybillTitle'", TextView.class);
        // Payment section through llRemark: the title, type, amount, trade time, trade number and
        // remark texts, with tradeDtail and llRemark as containers.
        holder.llPayMsg = Utils.findRequiredViewAsType(view, R.id.ll_pay_msg, "field 'llPayMsg'", LinearLayout.class);
        holder.tvPayMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_pay_msg_time, "field 'tvPayMsgTime'", TextView.class);
        holder.tvPayTitle = Utils.findRequiredViewAsType(view, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        holder.tvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        holder.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        holder.tvTradeTime = Utils.findRequiredViewAsType(view, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
        holder.tvTradeNum = Utils.findRequiredViewAsType(view, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
        holder.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // Cast to RelativeLayout, so the element with the trade_detail ID must be a RelativeLayout
        // or a subclass, otherwise binding fails.
        holder.tradeDtail = Utils.findRequiredViewAsType(view, R.id.trade_detail, "field 'tradeDtail'", RelativeLayout.class);
        holder.llRemark = Utils.findRequiredViewAsType(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        // Reimbursement section: five text views and the reimburseDtail container, which likewise
        // must be a RelativeLayout.
        holder.llReimburseMsg = Utils.findRequiredViewAsType(view, R.id.ll_reimburse_msg, "field 'llReimburseMsg'", LinearLayout.class);
        holder.tvReimburseMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_reimburse_msg_time, "field 'tvReimburseMsgTime'", TextView.class);
        holder.tvReimburseTitle = Utils.findRequiredViewAsType(view, R.id.tv_reimburse_title, "field 'tvReimburseTitle'", TextView.class);
        holder.tvReimburseAmount = Utils.findRequiredViewAsType(view, R.id.tv_reimburse_amount, "field 'tvReimburseAmount'", TextView.class);
        holder.tvReimbursePerson = Utils.findRequiredViewAsType(view, R.id.tv_reimburse_person, "field 'tvReimbursePerson'", TextView.class);
        holder.tvReimburseTime = Utils.findRequiredViewAsType(view, R.id.tv_reimburse_time, "field 'tvReimburseTime'", TextView.class);
        holder.reimburseDtail = Utils.findRequiredViewAsType(view, R.id.reimburse_detail, "field 'reimburseDtail'", RelativeLayout.class);
        // Change section through llChangeBg, the last group bound.
        holder.llChangeMsg = Utils.findRequiredViewAsType(view, R.id.ll_change_msg, "field 'llChangeMsg'", LinearLayout.class);
        holder.tvChangeMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_change_msg_time, "field 'tvChangeMsgTime'", TextView.class);
        holder.tvChangeStatus = Utils.findRequiredViewAsType(view, R.id.tv_change_status, "field 'tvChangeStatus'", TextView.class);
        holder.tvChangeTitle = Utils.findRequiredViewAsType(view, R.id.tv_change_title, "field 'tvChangeTitle'", TextView.class);
        holder.tvChangeContent = Utils.findRequiredViewAsType(view, R.id.tv_change_content, "field 'tvChangeContent'", TextView.class);
        holder.tvChangeOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_change_order_number, "field 'tvChangeOrderNumber'", TextView.class);
        holder.tvChangeLine = Utils.findRequiredViewAsType(view, R.id.tv_change_line, "field 'tvChangeLine'", TextView.class);
        // Despite its tv prefix this field receives a RelativeLayout, so the cast here, not the
        // name, fixes what type the tv_change_detail element must have.
        holder.tvChangeDetail = Utils.findRequiredViewAsType(view, R.id.tv_change_detail, "field 'tvChangeDetail'", RelativeLayout.class);
        holder.llChangeBg = Utils.findRequiredViewAsType(view, R.id.ll_change_bg, "field 'llChangeBg'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MsgListActivity.VH holder = this.holder;
        // A second call finds the holder already null and fails loudly instead of silently doing
        // nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views so the binding lets go of the holder, while the
        // nulling below works through the local copy.
        this.holder = null;
        // Each field set in the constructor is nulled here in the same order, so the views of a
        // detached row are no longer reachable through the holder; a field added to the
        // constructor needs a matching line in this list.
        holder.llDailyOperation = null;
        holder.tvDate = null;
        holder.tvMsgTime = null;
        holder.tvRevenue = null;
        holder.tvWaybillAccount = null;
        holder.tvCarAccount = null;
        holder.llEarlyWarning = null;
        holder.llWarningFromTo = null;
        holder.llWarningLastTime = null;
        holder.llWarningBg = null;
        holder.tvWarningMsgTime = null;
        holder.tvWarningContent = null;
        holder.tvWarningNameTitle = null;
        holder.tvWarningName = null;
        holder.tvWarningStartTimeTitle = null;
        holder.tvWarningStartTime = null;
        holder.tvWarningTitle = null;
        holder.tvWarningFrom = null;
        holder.tvWarningTo = null;
        holder.tvWarningLastTime = null;
        holder.tvWarningLastTimeTitle = null;
        holder.tvWarningDate = null;
        holder.llWarningDriver = null;
        holder.llWarningTime = null;
        holder.llWaybillReminder = null;
        holder.llWaybillBg = null;
        holder.tvWaybillMsgTime = null;
        holder.tvWaybillNumber = null;
        holder.tvWaybillCreate = null;
        holder.tvWaybillModify = null;
        holder.tvWaybillModifyTime = null;
        holder.tvWaybillModifyContent = null;
        holder.tvWaybillApplication = null;
        holder.tvWaybillTitle = null;
        holder.llPayMsg = null;
        holder.tvPayMsgTime = null;
        holder.tvPayTitle = null;
        holder.tvPayType = null;
        holder.tvAmount = null;
        holder.tvTradeTime = null;
        holder.tvTradeNum = null;
        holder.tvRemark = null;
        holder.tradeDtail = null;
        holder.llRemark = null;
        holder.llReimburseMsg = null;
        holder.tvReimburseMsgTime = null;
        holder.tvReimburseTitle = null;
        holder.tvReimburseAmount = null;
        holder.tvReimbursePerson = null;
        holder.tvReimburseTime = null;
        holder.reimburseDtail = null;
        holder.llChangeMsg = null;
        holder.tvChangeMsgTime = null;
        holder.tvChangeStatus = null;
        holder.tvChangeTitle = null;
        holder.tvChangeContent = null;
        holder.tvChangeOrderNumber = null;
        holder.tvChangeLine = null;
        holder.tvChangeDetail = null;
        holder.llChangeBg = null;
    }
}
