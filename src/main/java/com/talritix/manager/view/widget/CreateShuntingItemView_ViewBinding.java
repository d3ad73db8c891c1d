/*
 * Connects the eight @BindView fields of CreateShuntingItemView to views found by id inside a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the item
 * view itself as the source. After unbind the item's view fields are null, so its setters and
 * getters can no longer be used.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class CreateShuntingItemView_ViewBinding implements Unbinder {
  private CreateShuntingItemView target;

  @UiThread
  public CreateShuntingItemView_ViewBinding(CreateShuntingItemView target) {
    this(target, target);
  }

  @UiThread
  public CreateShuntingItemView_ViewBinding(CreateShuntingItemView target, View source) {
    this.target = target;

    // The two divider lines are looked up as plain Views, and every other field is checked against
    // its declared type. Each lookup throws if its id is missing, so the layout must contain all
    // eight.
    target.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mVDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'mVDownLine'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mAutoContent = Utils.findRequiredViewAsType(source, R.id.auto_content, "field 'mAutoContent'", AutoCompleteTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'llRight'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // mIvRight is looked up by R.id.iv_right.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShuntingItemView target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVUpLine = null;
    target.mIvLeft = null;
    target.mVDownLine = null;
    target.mEtContent = null;
    target.mAutoContent = null;
    target.llRight = null;
    target.mTvRight = null;
    target.mIvRight = null;
  }
}
