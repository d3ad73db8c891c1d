/*
 * Connects JumpAccountActivity to its layout through ButterKnife. The constructor looks up ten
 * views by id into the activity's fields and attaches click listeners to five of them, each
 * calling one handler method on the activity. The clicked views are also kept in view1 to view5 so
 * unbind can detach those listeners later. unbind must be called once, after which the activity's
 * view fields are null; a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.talritix.assistant.login.JumpAccountApi;
import com.talritix.assistant.login.JumpSelfApi;
import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.model.entity.login.JumpAccountUserSugInfo;
import com.talritix.assistant.model.entity.user.RxBusEventJumpAccount;
import com.talritix.assistant.model.entity.user.UserSugInfo;
import com.talritix.assistant.presenter.account.GroupCompanyUserPresenter;
import com.talritix.assistant.presenter.account.GroupMemberAddPresenter;
import com.talritix.assistant.presenter.account.UserSearchPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.rxbus.RxBus;
import assistant.common.storage.SettingsStore;
import com.talritix.assistant.R;
import java.util.ArrayList;
import java.util.List;

public class JumpAccountActivity_ViewBinding implements Unbinder {
  /**
   * target holds the bound activity until unbind sets it to null, and the double-unbind check
   * tests exactly that.
   */
  private JumpAccountActivity target;

  /**
   * view1 through view5 hold the views that got click listeners, in the order they were wired, so
   * that unbind can clear them.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public JumpAccountActivity_ViewBinding(JumpAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpAccountActivity_ViewBinding(final JumpAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'mLlAccount'", LinearLayout.class);
    target.mIvAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'mIvAccount'", ImageView.class);
    target.mIvId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'mIvId'", ImageView.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditCancelText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mTvJumpTo = Utils.findRequiredViewAsType(source, R.id.tv_jump_to, "field 'mTvJumpTo'", TextView.class);
    target.mTvJumpBack = Utils.findRequiredViewAsType(source, R.id.tv_jump_back, "field 'mTvJumpBack'", TextView.class);
    target.mIvDelAccount = Utils.findRequiredViewAsType(source, R.id.iv_del_account, "field 'mIvDelAccount'", ImageView.class);
    // iv_del_account and ll_account are looked up a second time here as click sources; they are
    // the same views already stored in mIvDelAccount and mLlAccount.
    view = Utils.findRequiredView(source, R.id.iv_del_account, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onMLlAccountClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onMTvJumpClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvJumpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_back, "method 'onMTvJumpBackClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvJumpBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_to, "method 'onMTvJumpToClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvJumpToClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpAccountActivity target = this.target;
    // Guards against a second unbind: target is set to null just below, so a repeated call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAccount = null;
    target.mIvAccount = null;
    target.mIvId = null;
    target.mEtId = null;
    target.mTvAccount = null;
    target.mTvJump = null;
    target.mLlBtn = null;
    target.mTvJumpTo = null;
    target.mTvJumpBack = null;
    target.mIvDelAccount = null;
    // Removing each listener drops that listener's reference to target, so the views no longer
    // keep the activity reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
