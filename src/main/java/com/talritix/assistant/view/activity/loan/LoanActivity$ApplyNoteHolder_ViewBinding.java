/*
 * Looks up the title and content text views of an apply-note row and stores them in the holder,
 * then clears both in unbind(). The field named tvTile receives the view with id tv_title. A
 * second unbind() throws, since the first call nulls target.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanActivity$ApplyNoteHolder_ViewBinding implements Unbinder {
  private LoanActivity.ApplyNoteHolder target;

  @UiThread
  public LoanActivity$ApplyNoteHolder_ViewBinding(LoanActivity.ApplyNoteHolder target,
      View source) {
    this.target = target;

    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity.ApplyNoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind() fail the check above.
    this.target = null;

    target.tvTile = null;
    target.tvContent = null;
  }
}
