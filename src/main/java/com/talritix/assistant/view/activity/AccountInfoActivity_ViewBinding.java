/*
 * Connects AccountInfoActivity's annotated view fields and its avatar click handler to the views
 * of its layout. unbind undoes every one of those links.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View civImgView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the root, so all five ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception that is thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.civ_img, "field 'mCivImg' and method 'img'");
    target.mCivImg = Utils.castView(view, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    // Kept so that unbind can remove the click listener from the same view after the activity
    // field has been cleared.
    civImgView = view;
    // A debouncing listener ignores a second click that arrives before the first one is handled,
    // so img does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.img();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'mTvCompanyTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails here rather than clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivImg = null;
    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvCompanyName = null;
    target.mTvCompanyTel = null;

    civImgView.setOnClickListener(null);
    civImgView = null;
  }
}
