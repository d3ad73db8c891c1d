/*
 * Connects LoginActivity to its layout. It looks up each bound view in the source view, stores it
 * in the activity's fields, and attaches listeners that forward clicks, plus one touch listener on
 * the logo, to the activity's handler methods. Views that carry a listener are also kept in this
 * binder's own fields so unbind can detach those listeners. unbind nulls every activity field it
 * set and every listener, and may run only once per binder.
 */
package com.talritix.manager.view.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.hebeikuaiyun.R;
import com.talritix.manager.view.view.ResizeListenLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound flag.
   */
  private LoginActivity target;

  /**
   * Views given a listener, held only so unbind can remove it; some, such as mgrLoginView, have no
   * matching activity field.
   */
  private View mgrPwdCtrlView;
  private View mgrForgotPasswordView;
  private View switchMgrLoginView;
  private View switchMgrRegView;
  private View fetchVerificationCodeView;
  private View assPwdCtrlView;
  private View assForgotPasswordView;
  private View assPhonePwdCtrlView;
  private View switcherView;
  private View mgrLoginView;
  private View assLoginView;
  private View regButtonView;
  private View logoView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source the window's decor view is searched, which finds the ids only
    // once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The suppression covers the logo's touch listener, which handles touches without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener.
    View view;
    // Each required lookup throws an IllegalStateException carrying the quoted description when
    // the id is missing, so a layout that drops a view fails here instead of leaving a null field.
    target.llManager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'llManager'", LinearLayout.class);
    target.etMgrUserName = Utils.findRequiredViewAsType(source, R.id.mgr_user_name, "field 'etMgrUserName'", EditCancelText.class);
    target.etMgrUserPassword = Utils.findRequiredViewAsType(source, R.id.mgr_user_password, "field 'etMgrUserPassword'", EditCancelText.class);
    // A view with both a field and a handler is found untyped, cast for the field, stored for
    // unbind, and then given the listener, all on the same instance.
    view = Utils.findRequiredView(source, R.id.mgr_pwd_invisible, "field 'ivMgrPwdCtrl' and method 'clickMgrPwdCtrl'");
    target.ivMgrPwdCtrl = Utils.castView(view, R.id.mgr_pwd_invisible, "field 'ivMgrPwdCtrl'", ImageView.class);
    mgrPwdCtrlView = view;
    // After one debounced click, every debounced click is ignored until the main thread runs a
    // posted re-enable. A double tap therefore does not run a handler twice, and two buttons
    // cannot fire in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMgrPwdCtrl();
      }
    });
    // The manager and assistant forms have separate forgot-password handlers,
    // clickMgrForgotPassword here and clickAssForgotPassword below.
    view = Utils.findRequiredView(source, R.id.mgr_forgot_password, "field 'tvMgrForgotPassword' and method 'clickMgrForgotPassword'");
    target.tvMgrForgotPassword = Utils.castView(view, R.id.mgr_forgot_password, "field 'tvMgrForgotPassword'", TextView.class);
    mgrForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMgrForgotPassword();
      }
    });
    target.llMgrReg = Utils.findRequiredViewAsType(source, R.id.ll_mgr_reg, "field 'llMgrReg'", LinearLayout.class);
    // tv_mgr_login and tv_mgr_reg go to switchMgrLogin and switchMgrReg, which are separate from
    // the mgr_login button bound further down.
    view = Utils.findRequiredView(source, R.id.tv_mgr_login, "field 'tvMgrLogin' and method 'switchMgrLogin'");
    target.tvMgrLogin = Utils.castView(view, R.id.tv_mgr_login, "field 'tvMgrLogin'", TextView.class);
    switchMgrLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMgrLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mgr_reg, "field 'tvMgrReg' and method 'switchMgrReg'");
    target.tvMgrReg = Utils.castView(view, R.id.tv_mgr_reg, "field 'tvMgrReg'", TextView.class);
    switchMgrRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMgrReg();
      }
    });
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // These are bound as plain View, so no type check is made on them.
    target.mVMgrLoginAccount = Utils.findRequiredView(source, R.id.v_mgr_login_account, "field 'mVMgrLoginAccount'");
    target.mVMgrLoginPassword = Utils.findRequiredView(source, R.id.v_mgr_login_password, "field 'mVMgrLoginPassword'");
    target.mVAssLoginComId = Utils.findRequiredView(source, R.id.v_ass_login_com_id, "field 'mVAssLoginComId'");
    target.mVAssLoginAccount = Utils.findRequiredView(source, R.id.v_ass_login_account, "field 'mVAssLoginAccount'");
    target.mVAssLoginPassword = Utils.findRequiredView(source, R.id.v_ass_login_password, "field 'mVAssLoginPassword'");
    target.mEctRegPhone = Utils.findRequiredViewAsType(source, R.id.ect_reg_phone, "field 'mEctRegPhone'", EditCancelText.class);
    target.mVMgrRegTelephone = Utils.findRequiredView(source, R.id.v_mgr_reg_telephone, "field 'mVMgrRegTelephone'");
    target.mEctVerificationCode = Utils.findRequiredViewAsType(source, R.id.ect_verification_code, "field 'mEctVerificationCode'", EditCancelText.class);
    target.mVMgrRegPassword = Utils.findRequiredView(source, R.id.v_mgr_reg_password, "field 'mVMgrRegPassword'");
    target.mIvMgrLoginAccount = Utils.findRequiredViewAsType(source, R.id.iv_mgr_login_account, "field 'mIvMgrLoginAccount'", ImageView.class);
    target.mIvMgrLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_mgr_login_password, "field 'mIvMgrLoginPassword'", ImageView.class);
    target.mIvAssLoginComId = Utils.findRequiredViewAsType(source, R.id.iv_ass_login_com_id, "field 'mIvAssLoginComId'", ImageView.class);
    target.mIvAssLoginAccount = Utils.findRequiredViewAsType(source, R.id.iv_ass_login_account, "field 'mIvAssLoginAccount'", ImageView.class);
    target.mIvAssLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_ass_login_password, "field 'mIvAssLoginPassword'", ImageView.class);
    target.mIvMgrRegTelephone = Utils.findRequiredViewAsType(source, R.id.iv_mgr_reg_telephone, "field 'mIvMgrRegTelephone'", ImageView.class);
    target.mIvMgrRegVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_mgr_reg_verification_code, "field 'mIvMgrRegVerificationCode'", ImageView.class);
    // This view and btn_reg both call target.onClick with the tapped view, so onClick has to tell
    // them apart by that view.
    view = Utils.findRequiredView(source, R.id.fetch_verification_code, "field 'fetchVerificationCode' and method 'onClick'");
    target.fetchVerificationCode = Utils.castView(view, R.id.fetch_verification_code, "field 'fetchVerificationCode'", TextView.class);
    fetchVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAssistant = Utils.findRequiredViewAsType(source, R.id.assistant, "field 'llAssistant'", LinearLayout.class);
    target.etAssCompanyID = Utils.findRequiredViewAsType(source, R.id.ass_company_id, "field 'etAssCompanyID'", EditCancelText.class);
    target.etAssUserName = Utils.findRequiredViewAsType(source, R.id.ass_user_name, "field 'etAssUserName'", EditCancelText.class);
    target.etAssUserPassword = Utils.findRequiredViewAsType(source, R.id.ass_user_password, "field 'etAssUserPassword'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.ass_pwd_invisible, "field 'ivAssPwdCtrl' and method 'clickAssPwdCtrl'");
    target.ivAssPwdCtrl = Utils.castView(view, R.id.ass_pwd_invisible, "field 'ivAssPwdCtrl'", ImageView.class);
    assPwdCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAssPwdCtrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.ass_forgot_password, "field 'tvAssForgotPassword' and method 'clickAssForgotPassword'");
    target.tvAssForgotPassword = Utils.castView(view, R.id.ass_forgot_password, "field 'tvAssForgotPassword'", TextView.class);
    assForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAssForgotPassword();
      }
    });
    target.mLlAssAccount = Utils.findRequiredViewAsType(source, R.id.ll_ass_account, "field 'mLlAssAccount'", LinearLayout.class);
    target.mLlAssPhone = Utils.findRequiredViewAsType(source, R.id.ll_ass_phone, "field 'mLlAssPhone'", LinearLayout.class);
    // The two checkboxes get no listener from this binder.
    target.mCbAssAccount = Utils.findRequiredViewAsType(source, R.id.cb_ass_account, "field 'mCbAssAccount'", CheckBox.class);
    target.mCbAssPhone = Utils.findRequiredViewAsType(source, R.id.cb_ass_phone, "field 'mCbAssPhone'", CheckBox.class);
    target.mIvAssPhone = Utils.findRequiredViewAsType(source, R.id.iv_ass_phone, "field 'mIvAssPhone'", ImageView.class);
    target.mEctAssPhone = Utils.findRequiredViewAsType(source, R.id.ect_ass_phone, "field 'mEctAssPhone'", EditCancelText.class);
    target.mIvAssPhonePassword = Utils.findRequiredViewAsType(source, R.id.iv_ass_phone_password, "field 'mIvAssPhonePassword'", ImageView.class);
    target.mEctAssPhonePassword = Utils.findRequiredViewAsType(source, R.id.ect_ass_phone_password, "field 'mEctAssPhonePassword'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.iv_ass_phone_pwd_invisible, "field 'mIvAssPhonePwdInvisible' and method 'clickAssPhonePwdCtrl'");
    target.mIvAssPhonePwdInvisible = Utils.castView(view, R.id.iv_ass_phone_pwd_invisible, "field 'mIvAssPhonePwdInvisible'", ImageView.class);
    assPhonePwdCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAssPhonePwdCtrl();
      }
    });
    target.mVAssPhone = Utils.findRequiredView(source, R.id.v_ass_phone, "field 'mVAssPhone'");
    target.mVAssPhonePassword = Utils.findRequiredView(source, R.id.v_ass_phone_password, "field 'mVAssPhonePassword'");
    // ll_main must be a ResizeListenLinearLayout; any other class there fails the type check.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", ResizeListenLinearLayout.class);
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.switcher, "field 'tvSwitcher' and method 'clickSwitcher'");
    target.tvSwitcher = Utils.castView(view, R.id.switcher, "field 'tvSwitcher'", TextView.class);
    switcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwitcher();
      }
    });
    // mgr_login, ass_login, btn_reg and iv_login_logo have no field; they are looked up only to
    // attach a handler and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.mgr_login, "method 'clickMgrLogin'");
    mgrLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMgrLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ass_login, "method 'clickAssLogin'");
    assLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAssLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onClick'");
    regButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_logo, "method 'changeServerHost'");
    logoView = view;
    // The logo gets a plain touch listener, not a debounced click, and returns the activity's
    // result, so changeServerHost decides whether each touch event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.changeServerHost(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws; callers must
    // unbind exactly once.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even while the activity object lives on, and any later
    // use of them fails fast with a NullPointerException.
    target.llManager = null;
    target.etMgrUserName = null;
    target.etMgrUserPassword = null;
    target.ivMgrPwdCtrl = null;
    target.tvMgrForgotPassword = null;
    target.llMgrReg = null;
    target.tvMgrLogin = null;
    target.tvMgrReg = null;
    target.llSwitch = null;
    target.mVMgrLoginAccount = null;
    target.mVMgrLoginPassword = null;
    target.mVAssLoginComId = null;
    target.mVAssLoginAccount = null;
    target.mVAssLoginPassword = null;
    target.mEctRegPhone = null;
    target.mVMgrRegTelephone = null;
    target.mEctVerificationCode = null;
    target.mVMgrRegPassword = null;
    target.mIvMgrLoginAccount = null;
    target.mIvMgrLoginPassword = null;
    target.mIvAssLoginComId = null;
    target.mIvAssLoginAccount = null;
    target.mIvAssLoginPassword = null;
    target.mIvMgrRegTelephone = null;
    target.mIvMgrRegVerificationCode = null;
    target.fetchVerificationCode = null;
    target.llAssistant = null;
    target.etAssCompanyID = null;
    target.etAssUserName = null;
    target.etAssUserPassword = null;
    target.ivAssPwdCtrl = null;
    target.tvAssForgotPassword = null;
    target.mLlAssAccount = null;
    target.mLlAssPhone = null;
    target.mCbAssAccount = null;
    target.mCbAssPhone = null;
    target.mIvAssPhone = null;
    target.mEctAssPhone = null;
    target.mIvAssPhonePassword = null;
    target.mEctAssPhonePassword = null;
    target.mIvAssPhonePwdInvisible = null;
    target.mVAssPhone = null;
    target.mVAssPhonePassword = null;
    target.mLlMain = null;
    target.mFlHeader = null;
    target.tvSwitcher = null;

    // Each listener is removed because its anonymous class holds the activity; a view outliving
    // the activity would otherwise keep it reachable and could still call its handlers.
    mgrPwdCtrlView.setOnClickListener(null);
    mgrPwdCtrlView = null;
    mgrForgotPasswordView.setOnClickListener(null);
    mgrForgotPasswordView = null;
    switchMgrLoginView.setOnClickListener(null);
    switchMgrLoginView = null;
    switchMgrRegView.setOnClickListener(null);
    switchMgrRegView = null;
    fetchVerificationCodeView.setOnClickListener(null);
    fetchVerificationCodeView = null;
    assPwdCtrlView.setOnClickListener(null);
    assPwdCtrlView = null;
    assForgotPasswordView.setOnClickListener(null);
    assForgotPasswordView = null;
    assPhonePwdCtrlView.setOnClickListener(null);
    assPhonePwdCtrlView = null;
    switcherView.setOnClickListener(null);
    switcherView = null;
    mgrLoginView.setOnClickListener(null);
    mgrLoginView = null;
    assLoginView.setOnClickListener(null);
    assLoginView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
    // The logo was given a touch listener rather than a click listener, so that is what is
    // cleared.
    logoView.setOnTouchListener(null);
    logoView = null;
  }
}
