/*
 * Connects a text or contact form row holder to its views. It finds the title, the input field,
 * the right-hand icon and the two divider views by id in the row view. unbind nulls every one of
 * these fields and throws if it is called a second time, because the first call clears the stored
 * target.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanApplyInputAdapter$HolderTv_ViewBinding implements Unbinder {
  private LoanApplyInputAdapter.HolderTv target;

  @UiThread
  public LoanApplyInputAdapter$HolderTv_ViewBinding(LoanApplyInputAdapter.HolderTv target, View source) {
    this.target = target;

    // The holder's mTvName field is filled from the tv_title id.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEditText'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mImageView'", ImageView.class);
    target.mLineMargin = Utils.findRequiredView(source, R.id.line_margin, "field 'mLineMargin'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputAdapter.HolderTv target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mEditText = null;
    target.mImageView = null;
    target.mLineMargin = null;
    target.mLine = null;
  }
}
