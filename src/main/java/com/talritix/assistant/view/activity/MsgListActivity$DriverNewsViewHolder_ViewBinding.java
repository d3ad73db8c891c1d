/*
 * Connects a DriverNewsViewHolder to the fifteen views of its message row. These are text views
 * for time, title, order number, dispatch times, remark, batch number and time tip, the
 * ll_drivernews_bg, ll_drivernews_dispatch and ll_drivernews_no_dispatch layouts, and the
 * rl_drivernews_more area. The constructor resolves every view at once and writes it into the
 * holder's field. unbind later nulls the same fields. The fields are only valid between these two
 * calls, and unbind must not be called twice on one binding.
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

public class MsgListActivity$DriverNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields this binding fills and clears; it is null once unbind has run, which
   * is how a second unbind is detected.
   */
  private MsgListActivity.DriverNewsViewHolder target;

  /**
   * Runs on the main thread because it reads the view tree. source is the row's root view, and
   * every id is searched for inside it, so the same ids in other row layouts do not interfere.
   */
  @UiThread
  public MsgListActivity$DriverNewsViewHolder_ViewBinding(MsgListActivity.DriverNewsViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent or its view is of another class than the one passed, the lookup throws
    // IllegalStateException whose message includes the quoted field text. Fields after the failing
    // one then stay unset.
    target.tvDrivernewsMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_msg_time, "field 'tvDrivernewsMsgTime'", TextView.class);
    // The layout fields are bound with their concrete types, LinearLayout or RelativeLayout, so
    // the holder can call their methods without casting.
    target.llDrivernewsBg = Utils.findRequiredViewAsType(source, R.id.ll_drivernews_bg, "field 'llDrivernewsBg'", LinearLayout.class);
    target.tvDrivernewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_title, "field 'tvDrivernewsTitle'", TextView.class);
    target.llDrivernewsDispatch = Utils.findRequiredViewAsType(source, R.id.ll_drivernews_dispatch, "field 'llDrivernewsDispatch'", LinearLayout.class);
    target.tvDrivernewsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_order_num, "field 'tvDrivernewsOrderNum'", TextView.class);
    target.tvDrivernewsDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_dispatch_time, "field 'tvDrivernewsDispatchTime'", TextView.class);
    target.tvDrivernewsDispatchReservedT = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_dispatch_reserved_t, "field 'tvDrivernewsDispatchReservedT'", TextView.class);
    target.tvDrivernewsDispatchF = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_dispatch_f, "field 'tvDrivernewsDispatchF'", TextView.class);
    target.tvDrivernewsDispatchRemark = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_dispatch_remark, "field 'tvDrivernewsDispatchRemark'", TextView.class);
    target.llDrivernewsNoDispatch = Utils.findRequiredViewAsType(source, R.id.ll_drivernews_no_dispatch, "field 'llDrivernewsNoDispatch'", LinearLayout.class);
    target.tvDrivernewsBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_batch_num, "field 'tvDrivernewsBatchNum'", TextView.class);
    target.tvDrivernewsTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_time_tip, "field 'tvDrivernewsTimeTip'", TextView.class);
    target.tvDrivernewsTime = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_time, "field 'tvDrivernewsTime'", TextView.class);
    target.tvDrivernewsBTrNum = Utils.findRequiredViewAsType(source, R.id.tv_drivernews_b_tr_num, "field 'tvDrivernewsBTrNum'", TextView.class);
    target.rlDrivernewsMore = Utils.findRequiredViewAsType(source, R.id.rl_drivernews_more, "field 'rlDrivernewsMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.DriverNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails at the check
    // above instead of clearing again.
    this.target = null;

    // Nulling every field drops the holder's hold on the row views, so they can be collected even
    // if the holder object itself stays reachable.
    target.tvDrivernewsMsgTime = null;
    target.llDrivernewsBg = null;
    target.tvDrivernewsTitle = null;
    target.llDrivernewsDispatch = null;
    target.tvDrivernewsOrderNum = null;
    target.tvDrivernewsDispatchTime = null;
    target.tvDrivernewsDispatchReservedT = null;
    target.tvDrivernewsDispatchF = null;
    target.tvDrivernewsDispatchRemark = null;
    target.llDrivernewsNoDispatch = null;
    target.tvDrivernewsBatchNum = null;
    target.tvDrivernewsTimeTip = null;
    target.tvDrivernewsTime = null;
    target.tvDrivernewsBTrNum = null;
    target.rlDrivernewsMore = null;
  }
}
