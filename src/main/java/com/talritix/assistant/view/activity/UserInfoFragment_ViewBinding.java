/*
 * Connects the views of a user profile screen to a UserInfoFragment. The constructor looks up each
 * view by resource id under the given root and casts it into the fragment's matching field. For
 * the tappable rows it also attaches a click listener that calls one of the fragment's handler
 * methods. The View fields here keep every view that received a listener, so that unbind can
 * detach them later. The constructor must finish before the fragment reads those fields. unbind,
 * called once, nulls the fragment fields and removes each listener.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;
import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Implements ButterKnife's Unbinder, and one instance covers one binding of one fragment. After
 * unbind has run, a second unbind throws.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. unbind sets it to null and relies on that null to
   * detect a repeated call.
   */
  private UserInfoFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener. This includes the rows
   * bound to a method only, which have no fragment field, so these fields are the only way unbind
   * can reach their listeners.
   */
  private View viewBindTelephone;

  private View viewBindTms;

  private View viewCivImg;

  private View viewCertification;

  private View viewRoleNone;

  private View viewShare;

  private View viewSwitchAccount;

  private View viewMall;

  private View viewSystemPlatformPersonal;

  private View viewSystemWallet;

  private View viewSystemSetting;

  private View viewSecuritySetting;

  private View viewCheckUpdate;

  private View viewLogout;

  private View viewRole;

  private View viewFeedback;

  /**
   * The caller supplies the inflated root, and every id below must exist beneath it.
   * findRequiredView throws IllegalStateException when a lookup finds nothing, and it puts the
   * quoted description in the message.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // Reused for each lookup. It carries one found view to the cast and, for clickable rows, to
    // the listener setup.
    View view;
    // The quoted text is used only in error messages. castView then checks the type and throws
    // IllegalStateException if, for example, the user_name view is not a TextView.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'tvUserName'");
    target.tvUserName = Utils.castView(view, R.id.user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cur_login_user_name, "field 'mTvCurLoginUserName'");
    target.mTvCurLoginUserName = Utils.castView(view, R.id.tv_cur_login_user_name, "field 'mTvCurLoginUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cur_use_company_name, "field 'mTvCurUseCompanyName'");
    target.mTvCurUseCompanyName = Utils.castView(view, R.id.tv_cur_use_company_name, "field 'mTvCurUseCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cur_login_user_name, "field 'mLlCurLoginUserName'");
    target.mLlCurLoginUserName = Utils.castView(view, R.id.ll_cur_login_user_name, "field 'mLlCurLoginUserName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cur_use_company_name, "field 'mLlCurUseCompanyName'");
    target.mLlCurUseCompanyName = Utils.castView(view, R.id.ll_cur_use_company_name, "field 'mLlCurUseCompanyName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = Utils.castView(view, R.id.user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_name, "field 'tvVersionName'");
    target.tvVersionName = Utils.castView(view, R.id.version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assUserInfo_isUpdateMsg, "field 'tvAssUserInfoIsUpdateMsg'");
    target.tvAssUserInfoIsUpdateMsg = Utils.castView(view, R.id.tv_assUserInfo_isUpdateMsg, "field 'tvAssUserInfoIsUpdateMsg'", TextView.class);
    // UnReadView is a custom widget class, so the layout must declare that class or a subclass for
    // the cast to pass.
    view = Utils.findRequiredView(source, R.id.urv_assUserInfo_isUpdate, "field 'urvAssUserInfoIsUpdate'");
    target.urvAssUserInfoIsUpdate = Utils.castView(view, R.id.urv_assUserInfo_isUpdate, "field 'urvAssUserInfoIsUpdate'", UnReadView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_platform_personal, "field 'mLlPlatformPersonal'");
    target.mLlPlatformPersonal = Utils.castView(view, R.id.ll_platform_personal, "field 'mLlPlatformPersonal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'mIvSend'");
    target.mIvSend = Utils.castView(view, R.id.iv_send, "field 'mIvSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver'");
    target.mIvDriver = Utils.castView(view, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'mIvCompany'");
    target.mIvCompany = Utils.castView(view, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit, "field 'mTvCredit'");
    target.mTvCredit = Utils.castView(view, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    // For views bound to both a field and a method, the description names both, so a missing id
    // reports every use of it.
    view = Utils.findRequiredView(source, R.id.ll_bind_telephone, "field 'mLlBindTelephone' and method 'bindTelephone'");
    target.mLlBindTelephone = Utils.castView(view, R.id.ll_bind_telephone, "field 'mLlBindTelephone'", LinearLayout.class);
    viewBindTelephone = view;
    // DebouncingOnClickListener drops any click, on this or another debounced view, that arrives
    // before the main thread runs the re-enable posted by the earlier click. A fast double tap on
    // this row therefore calls bindTelephone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the anonymous listener. The view
        // keeps a reference to the fragment until unbind removes the listener.
        target.bindTelephone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_tms, "field 'mLlBindTms' and method 'bindTms'");
    target.mLlBindTms = Utils.castView(view, R.id.ll_bind_tms, "field 'mLlBindTms'", LinearLayout.class);
    viewBindTms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindTms();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_img, "field 'mCivImg' and method 'photo'");
    target.mCivImg = Utils.castView(view, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    viewCivImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_telephone, "field 'mTvBindTelephone'");
    target.mTvBindTelephone = Utils.castView(view, R.id.tv_bind_telephone, "field 'mTvBindTelephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_tms, "field 'mTvBindTms'");
    target.mTvBindTms = Utils.castView(view, R.id.tv_bind_tms, "field 'mTvBindTms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_telephone_title, "field 'mTvBindTelephoneTitle'");
    target.mTvBindTelephoneTitle = Utils.castView(view, R.id.tv_bind_telephone_title, "field 'mTvBindTelephoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_tms_title, "field 'mTvBindTmsTitle'");
    target.mTvBindTmsTitle = Utils.castView(view, R.id.tv_bind_tms_title, "field 'mTvBindTmsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'mLlCertificatin' and method 'clickCertification'");
    target.mLlCertificatin = Utils.castView(view, R.id.ll_certification, "field 'mLlCertificatin'", LinearLayout.class);
    viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'mTvCertification'");
    target.mTvCertification = Utils.castView(view, R.id.tv_certification, "field 'mTvCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_role_none, "field 'mLlRoleNone' and method 'roleNone'");
    target.mLlRoleNone = Utils.castView(view, R.id.ll_role_none, "field 'mLlRoleNone'", LinearLayout.class);
    viewRoleNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.roleNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'share'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // These two views are assigned without castView, so their fields accept a plain View and no
    // type check happens.
    view = Utils.findRequiredView(source, R.id.v_middle_first, "field 'mVMiddleFirst'");
    target.mVMiddleFirst = view;
    view = Utils.findRequiredView(source, R.id.v_middle_second, "field 'mVMiddleSecond'");
    target.mVMiddleSecond = view;
    // The switch-account control is an ImageView rather than a row, but it is wired the same way:
    // a field, a kept view, and a debounced call to switchAccount.
    view = Utils.findRequiredView(source, R.id.iv_switch_account, "field 'mIvSwitchAccount' and method 'switchAccount'");
    target.mIvSwitchAccount = Utils.castView(view, R.id.iv_switch_account, "field 'mIvSwitchAccount'", ImageView.class);
    viewSwitchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'mLlMall' and method 'mall'");
    target.mLlMall = Utils.castView(view, R.id.ll_mall, "field 'mLlMall'", LinearLayout.class);
    viewMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mall();
      }
    });
    // From here on the rows are bound to a method only. No fragment field receives them, so the
    // View field set next is the only reference kept to each.
    view = Utils.findRequiredView(source, R.id.system_platform_personal, "method 'clickSystemPlatformPersonal'");
    viewSystemPlatformPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSystemPlatformPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.system_wallet, "method 'clickSystemWallet'");
    viewSystemWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSystemWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting, "method 'clickSystemSetting'");
    viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSystemSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_setting, "method 'clickSecuritySetting'");
    viewSecuritySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSecuritySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'clickCheckUpdate'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheckUpdate();
      }
    });
    // clickLogout goes through the same shared debouncing as the other rows. A logout tap that
    // lands before the main thread has run the re-enable posted by an earlier tap on any row is
    // ignored.
    view = Utils.findRequiredView(source, R.id.logout, "method 'clickLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'role'");
    viewRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.role();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
  }

  /**
   * Must run at most once, after the constructor has returned. A second call finds target null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call to unbind fails the check above.
    this.target = null;

    // Nulls each fragment field the constructor filled, so the fragment no longer holds these
    // views. Fragment code that reads them after unbind sees null.
    target.tvUserName = null;
    target.mTvCurLoginUserName = null;
    target.mTvCurUseCompanyName = null;
    target.mLlCurLoginUserName = null;
    target.mLlCurUseCompanyName = null;
    target.tvUserPhone = null;
    target.tvVersionName = null;
    target.tvAssUserInfoIsUpdateMsg = null;
    target.urvAssUserInfoIsUpdate = null;
    target.llWallet = null;
    target.mLlPlatformPersonal = null;
    target.mIvSend = null;
    target.mIvDriver = null;
    target.mIvCompany = null;
    target.mTvBalance = null;
    target.mTvCredit = null;
    target.mLlBindTelephone = null;
    target.mLlBindTms = null;
    target.mCivImg = null;
    target.mTvBindTelephone = null;
    target.mTvBindTms = null;
    target.mTvBindTelephoneTitle = null;
    target.mTvBindTmsTitle = null;
    target.mLlCertificatin = null;
    target.mTvCertification = null;
    target.mLlRoleNone = null;
    target.mLlShare = null;
    target.mVMiddleFirst = null;
    target.mVMiddleSecond = null;
    target.mIvSwitchAccount = null;
    target.mLlMall = null;

    // Removing each listener drops the anonymous class that captured the fragment, and then the
    // kept view reference is dropped as well. Each of these fields is set in the constructor, so
    // this part depends on construction having completed.
    viewBindTelephone.setOnClickListener(null);
    viewBindTelephone = null;
    viewBindTms.setOnClickListener(null);
    viewBindTms = null;
    viewCivImg.setOnClickListener(null);
    viewCivImg = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
    viewRoleNone.setOnClickListener(null);
    viewRoleNone = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSwitchAccount.setOnClickListener(null);
    viewSwitchAccount = null;
    viewMall.setOnClickListener(null);
    viewMall = null;
    // The method-only views are cleared the same way. Since the fragment has no field for them,
    // this is the only place their listeners are removed.
    viewSystemPlatformPersonal.setOnClickListener(null);
    viewSystemPlatformPersonal = null;
    viewSystemWallet.setOnClickListener(null);
    viewSystemWallet = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
    viewSecuritySetting.setOnClickListener(null);
    viewSecuritySetting = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewRole.setOnClickListener(null);
    viewRole = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
