/*
 * Binds ten views of one row, the largest set in this activity alongside the print-repeat row,
 * onto a MessageNotifyActivity.ViewHolderWaybillModify and clears them later. The constructor
 * finds each id in source and writes the match into the holder field of the same role. unbind
 * first checks that the binding is still live, then drops the holder and nulls all ten fields.
 * Construction must precede unbind, and unbind works only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.R;

public class MessageNotifyActivity$ViewHolderWaybillModify_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderWaybillModify holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderWaybillModify_ViewBinding(MessageNotifyActivity.ViewHolderWaybillModify holder, View source)
  {
    this.holder = holder;
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    holder.tvWaybillNO = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNO'", TextView.class);
    holder.tvCreator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'tvCreator'", TextView.class);
    holder.tvModifyPerson = Utils.findRequiredViewAsType(source, R.id.modify_person, "field 'tvModifyPerson'", TextView.class);
    holder.tvApplicant = Utils.findRequiredViewAsType(source, R.id.applicant, "field 'tvApplicant'", TextView.class);
    holder.tvModifyDate = Utils.findRequiredViewAsType(source, R.id.modify_date, "field 'tvModifyDate'", TextView.class);
    // tvModifyList is a TextView like the rest, so it is bound as a single text field rather than
    // a list container.
    holder.tvModifyList = Utils.findRequiredViewAsType(source, R.id.modify_list, "field 'tvModifyList'", TextView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderWaybillModify target = this.holder;
    // Copying to a local lets the field be nulled before the views are cleared.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvWaybillNO = null;
    target.tvCreator = null;
    target.tvModifyPerson = null;
    target.tvApplicant = null;
    target.tvModifyDate = null;
    target.tvModifyList = null;
    // llMore is cleared last, matching the order in which the constructor set it.
    target.llMore = null;
  }
}
