/*
 * Drives the personal profile screen: it shows the user's name, phone, role badges, credit, avatar
 * and certification status, and opens the account, binding, wallet, settings, share and logout
 * flows. onCreateView binds the views, registers one bus listener for six event types and then
 * runs initView, which builds the presenters, so they exist before onResume first uses them. Each
 * onResume asks for the profile again and redraws the switch-account button and company rows from
 * stored settings and fetched global info. Profile data comes back through onLoaded, which also
 * sets canSwitchAccount. Logout and share each show a progress state that their result callbacks
 * undo.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareHelper;
import assistant.common.storage.DialogStateManager;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;
import assistant.common.view.CircleImageView;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import talritix.update.UpdateManager;

import com.talritix.assistant.R;
import com.talritix.assistant.c.ac.AppShareInfo;
import com.talritix.assistant.c.ac.UserInfoQuery;
import com.talritix.assistant.login.LogoutApi;
import com.talritix.assistant.youzan.YouZanLogout;
import com.talritix.assistant.model.entity.common.GlobalInfo;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTelephone;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTms;
import com.talritix.assistant.model.entity.user.RxBusEvenUploadHeadImg;
import com.talritix.assistant.model.entity.user.RxBusEventJumpAccount;
import com.talritix.assistant.model.entity.user.RxBusEventSelectRole;
import com.talritix.assistant.model.entity.user.RxBusEventUpdateVersion;
import com.talritix.assistant.model.entity.user.ShareInfo;
import com.talritix.assistant.model.entity.user.UserInfo;
import com.talritix.assistant.presenter.login.SessionPresenter;
import com.talritix.assistant.d.youzan.YouzanListPresenter;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.BaseFragment;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 个人信息
 */
public class UserInfoFragment extends BaseFragment implements AppShareInfo.Result, UserInfoQuery.Result, YouZanLogout.View, LogoutApi.ErrorListener {
    /**
     * ButterKnife fills these views in onCreateView, so they are null until the view exists; every
     * method below that touches them relies on that binding having run.
     */
    @BindView(R.id.iv_assistant_user_img) CircleImageView mCivImg;
    @BindView(R.id.tv_assistant_user_name) TextView tvUserName;
    @BindView(R.id.tv_assistant_user_phone) TextView tvUserPhone;
    @BindView(R.id.iv_assistant_user_info_company) ImageView mIvCompany;
    @BindView(R.id.iv_assistant_user_info_driver) ImageView mIvDriver;
    @BindView(R.id.iv_assistant_user_info_send) ImageView mIvSend;
    @BindView(R.id.iv_assistant_user_info_switch_account) ImageView mIvSwitchAccount;
    @BindView(R.id.tv_assistant_user_info_certificatin) TextView mTvCertification;
    @BindView(R.id.tv_assistant_user_info_credit) TextView mTvCredit;
    @BindView(R.id.tv_assistant_user_info_balance) TextView mTvBalance;
    @BindView(R.id.ll_assistant_user_info_certificatin) LinearLayout mLlCertificatin;
    @BindView(R.id.ll_assistant_user_info_bind_tms) LinearLayout mLlBindTms;
    @BindView(R.id.ll_assistant_user_info_bind_tele) LinearLayout mLlBindTelephone;
    @BindView(R.id.ll_assistant_user_info_role_none) LinearLayout mLlRoleNone;
    @BindView(R.id.tv_assistant_user_info_bind_title) TextView mTvBindTmsTitle;
    @BindView(R.id.tv_assistant_user_info_bind_tele_title) TextView mTvBindTelephoneTitle;
    @BindView(R.id.v_assistant_user_info_middle_first) View mVMiddleFirst;
    @BindView(R.id.v_assistant_user_info_middle_second) View mVMiddleSecond;
    @BindView(R.id.tv_assistant_user_info_bind_) TextView mTvBindTms;
    @BindView(R.id.tv_assistant_user_info_bind_tele) TextView mTvBindTelephone;
    @BindView(R.id.ll_assistant_user_info_share) LinearLayout mLlShare;
    @BindView(R.id.ll_assistant_user_info_mall) LinearLayout mLlMall;
    @BindView(R.id.ll_assistant_user_info_system_wallet) LinearLayout llWallet;
    @BindView(R.id.tv_assistant_user_info_is_update_msg) TextView tvAssUserInfoIsUpdateMsg;
    @BindView(R.id.urv_assistant_user_info_is_update) UnReadView urvAssUserInfoIsUpdate;
    @BindView(R.id.ll_assistant_user_info_current_login_user_name) LinearLayout mLlCurLoginUserName;
    @BindView(R.id.tv_assistant_user_info_current_login_user_name) TextView mTvCurLoginUserName;
    @BindView(R.id.ll_assistant_user_info_current_use_company_name) LinearLayout mLlCurUseCompanyName;
    @BindView(R.id.tv_assistant_user_info_current_use_company_name) TextView mTvCurUseCompanyName;
    @BindView(R.id.ll_assistant_system_platform_personal) LinearLayout mLlPlatformPersonal;

    @BindView(R.id.tv_ass_version_name)TextView tvVersionName;

    /**
     * The last parsed profile. It stays null until the first onLoaded, which is why
     * clickCertification and role check it before use.
     */
    private UserInfo userInfo;

    /**
     * These four presenters are created in initView and never replaced. Calling onDone() or
     * onSuccess() on them starts their work, and the outcome reaches this fragment through the
     * interfaces it implements.
     */
    private LogoutApi.CompleteCallback loginPresenter;
    private UserInfoQuery.Callback infoPresenter;
    private AppShareInfo.Callback sharePresenter;
    private YouZanLogout.SuccessCallback youzanLogoutPresenter;
    /**
     * Holds the stored platform-personal flag. The value 1 shows the personal platform row, and
     * any other value hides it.
     */
    private int platformPersonalPermission;
    /**
     * Built once in initView and reused for every share tap. onShareInfoLoaded shows it only while
     * it has no live dialog.
     */
    private ShareDialogFragment shareDialog;
    /**
     * Registered with the configured app id in initView and handed to ShareHelper when the user
     * picks a share target.
     */
    private IWXAPI wxApi; //调用微信分享接口
    //是否具有跳转权限或切换网点权限
    private boolean canSwitchAccount = false;

    /**
     * Five event types only trigger a fresh profile request. The version event instead updates the
     * update row in place, without a request.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object result) {
            if(result instanceof RxBusEvenUploadHeadImg) {
                infoPresenter.onDone();
            }
            if(result instanceof RxBusEvenBindTms) {
                infoPresenter.onDone();
            }
            if(result instanceof RxBusEvenBindTelephone) {
                infoPresenter.onDone();
            }
            if(result instanceof RxBusEventSelectRole) {
                infoPresenter.onDone();
            }
            if(result instanceof RxBusEventJumpAccount) {
                infoPresenter.onDone();
            }
            //版本更新
            if (result instanceof RxBusEventUpdateVersion) {
                // With isNeedUpdate true, the row reads "更新版本" in the warning color and shows the
                // unread badge. With false, it reads "已是最新版本" in grey and setUnRead("0") clears
                // the badge.
                boolean isNeedUpdate = ((RxBusEventUpdateVersion) result).isNeedUpdate();
                if (isNeedUpdate) {
                    tvAssUserInfoIsUpdateMsg.setText("更新版本");
                    tvAssUserInfoIsUpdateMsg.setTextColor(getResources().getColor(R.color.ass_status_warn));
                    urvAssUserInfoIsUpdate.showUnRead();
                } else {
                    tvAssUserInfoIsUpdateMsg.setText("已是最新版本");
                    tvAssUserInfoIsUpdateMsg.setTextColor(getResources().getColor(R.color.ass_color_979797));
                    urvAssUserInfoIsUpdate.setUnRead("0");
                }
            }
        }
    };


    /**
     * 根据权限刷新跳转账号或切换网点的按钮
     */
    private void refreshSwitchAccount(boolean jumpAllowed){
        // The button is hidden only when neither jumping nor switching is allowed. In that case it
        // returns before the stored icon flag is read.
        if (!jumpAllowed && !canSwitchAccount) {
            mIvSwitchAccount.setVisibility(View.GONE);
            return;
        }

        // This flag is written in onResume from switchInfo.isJump and picks between the "after"
        // and "before" icons. When nothing is stored, the default false gives the "before" icon.
        boolean jumped = SettingsStore.get("152e071200d0435c", "69e8ac143b71ab8e", false, new int[0]);
        mIvSwitchAccount.setImageResource(
                jumped ? R.mipmap.ass_icon_switch_account_after : R.mipmap.ass_icon_switch_account_before);
        mIvSwitchAccount.setVisibility(View.VISIBLE);
    }


    /**
     * 刷新某个公司
     */
    private void refreshCompanyInfo(){
        // Each of the three stored strings defaults to "" when absent, and the check below treats
        // "" as missing.
        String curLoginUserName = SettingsStore.get("152e071200d0435c", "ass_switch_account_cur_company_name", "", new int[0]);//当前登录者姓名
        String loginCompanyId = SettingsStore.get("152e071200d0435c", "ass_switch_account_company_id", "", new int[0]);//登录者所在公司ID
        String trueCompanyId = SettingsStore.get("152e071200d0435c", "company_id_true", "", new int[0]);//实际所在公司ID

        // Example: a true id "A", a login id "B" and the name "Li" show "内部切换：Li". An empty true
        // id, equal ids or an empty name all hide the row.
        if (!TextUtils.isEmpty(trueCompanyId) && !TextUtils.equals(loginCompanyId, trueCompanyId) && !TextUtils.isEmpty(curLoginUserName)) {//登录者ID与所在公司ID不一致时并且当前登录者姓名不为空时显示
            mLlCurLoginUserName.setVisibility(View.VISIBLE);
            mTvCurLoginUserName.setText("内部切换：" + curLoginUserName);
        } else {
            mLlCurLoginUserName.setVisibility(View.GONE);
        }

        // The company record is parsed from a stored string. Its row appears only when companyName
        // is non-empty, and it reads as group name, a dash, then company name.
        CompanyModel company = CompanyModel.objectFromData(SettingsStore.get("152e071200d0435c", "ass_phone_account_used_company", "", new int[0]));
        if (TextUtils.isEmpty(company.companyName)) {
            mLlCurUseCompanyName.setVisibility(View.GONE);
        } else {
            mLlCurUseCompanyName.setVisibility(View.VISIBLE);
            mTvCurUseCompanyName.setText(String.format("物流公司：%s-%s",company.groupName, company.companyName));
        }
    }




    /**
     * Runs once per view creation from onCreateView, after binding. It must finish before
     * onResume, because onResume calls infoPresenter.
     */
    private void initView() {
        // The wallet row is shown only when the stored value is exactly 1. The default of 0 hides
        // it.
        if (SettingsStore.get("152e071200d0435c", "ass_wallet_permission", 0, new int[0]) == 1) {
            llWallet.setVisibility(View.VISIBLE);
        } else {
            llWallet.setVisibility(View.GONE);
        }

        platformPersonalPermission = SettingsStore.get("152e071200d0435c", "ass_platform_personal_permission", 0, new int[0]);
        if (platformPersonalPermission == 1) {
            mLlPlatformPersonal.setVisibility(View.VISIBLE);
        } else {
            mLlPlatformPersonal.setVisibility(View.GONE);
        }

        // 当前版本号
        tvVersionName.setText(String.format("当前版本号:%s%s", AppConfig.getVersionName(), (AppConfig.isDebug() || AppConfig.isTestEnv()) ? "(测试版本)" : ""));
        // This sets the update badge text size once here, so later showUnRead calls in the bus
        // listener use the small size.
        urvAssUserInfoIsUpdate.setTextSizeResource(R.dimen.ass_text_min_size);

        // Two different classes named SessionPresenter are used: the imported one from
        // presenter.login handles logout, and the fully qualified one from account.presenter
        // fetches the profile.
        loginPresenter = new SessionPresenter(getActivity(), this);
        infoPresenter = new com.talritix.assistant.account.presenter.SessionPresenter(this);//获取个人信息
        sharePresenter = new com.talritix.assistant.account.presenter.ProfilePresenter(this);//分享app
        youzanLogoutPresenter = new YouzanListPresenter(this); //有赞退出登录接口


        // The same app id is used both to create the WeChat API object and to register it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        // The share row is hidden when the config says so; otherwise it keeps its layout
        // visibility.
        if (AppConfig.isShareHidden()) {
            mLlShare.setVisibility(View.GONE);
        }

        // The config value is cast to boolean, and the mall row is hidden unless isShowStore is
        // true.
        if (!(boolean)AppConfig.getConfig("isShowStore")) {
            mLlMall.setVisibility(View.GONE);
        }

        // The share dialog is built once here and shown later from onShareInfoLoaded.
        shareDialog = ShareDialogFragment.newInstance("扫码二维码下载物流助手app", "取消", true);
    }

    /**
     * Confirming logs the logout event and signs off analytics, then shows a progress dialog and
     * starts both the Youzan logout and the session logout. Cancelling does nothing.
     */
    private void showLogoutDialog() {
        DialogHelper mDialogHelper = new DialogHelper(getActivity());
        mDialogHelper.setMessage("确认登出账号")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Analytics.trackEvent(getActivity(), "login_002");//统计：执行登出操作
                        Analytics.signOff();

                        // The progress dialog opened here is closed in onLogoutComplete, which the
                        // error path also reaches.
                        showProgressDialog("");
                        youzanLogoutPresenter.onSuccess();//退出有赞账号
                        loginPresenter.onSuccess();//执行登出操作
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    @Override
    public void onLogoutComplete() {
        // The progress dialog is closed first, before the update prompt timer, user data, push
        // state and dialog state are cleared and the app is reset.
        dismissProgressDialog();

        UpdateManager.getInstance().resetLastShowTime(UserInfoFragment.this.getActivity());

        ErrorHandler.clearUserData();
        //极光推送相关操作
        JPushInterface.stopPush(AppConfig.getContext());
        // Setting the push alias to the empty string detaches this device from the logged-out
        // user's alias.
        JPushInterface.setAlias(AppConfig.getContext(), "", null);
        //清空缓存
        DialogStateManager.getInstance().clear();
        AppConfig.resetApp();
    }

    @Override
    public void onLogoutError(MMResponse response) {
        // A failed logout request is handled exactly like a successful one, so local data is
        // always cleared once the server answers.
        onLogoutComplete();
    }

    /**
     * These two callbacks are empty, so the outcome they report never changes the screen or blocks
     * the session logout.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onShareInfoLoaded(MMResponse response) {
        // This undoes what share() set up: it closes the progress dialog and enables the share row
        // again.
        dismissProgressDialog();
        mLlShare.setEnabled(true);

        final ShareInfo shareInfo = ShareInfo.objectFromData(response.getData());
        // The dialog is shown only while getDialog() is null, so a quick repeat response cannot
        // open a second dialog over the first.
        if (shareDialog != null && shareDialog.getDialog() == null) {
            shareDialog.showDialog(getFragmentManager(), new ShareDialogListener() {
                @Override
                public void onShare(int mWhich) {
                    // mWhich is the target the dialog reports. The title, description and url come
                    // from the ShareInfo parsed above, and no thumbnail is passed.
                    ShareHelper.getInstance().shareWebpage(wxApi, mWhich, shareInfo.title, shareInfo.description, null, shareInfo.url);
                }
            });
        }
    }

    @OnClick(R.id.ll_assistant_user_info_bind_tele)
    void bindTelephone() {
        BindPhoneActivity.start(getActivity());
    }

    @OnClick(R.id.ll_assistant_user_info_bind_tms)
    void bindTms() {
        BindAssAccountActivity.start(getActivity());
    }

    @Override
    public void onShareInfoEmpty(MMResponse response) {
        // An empty share response only clears the loading state, and no dialog opens.
        dismissProgressDialog();
        mLlShare.setEnabled(true);
    }

    @OnClick(R.id.ll_assistant_user_info_certificatin)
    void clickCertification() {
        // Before the first profile load, tapping does nothing. With no phone bound, a dialog
        // offers to open phone binding. Otherwise the certUrl page opens in the in-app browser.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.telephone)) {
                DialogHelper dialogHelper = new DialogHelper(getActivity());
                dialogHelper.setMessage("请先绑定手机号再实名认证！");
                dialogHelper.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogHelper.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BindPhoneActivity.start(getActivity());
                    }
                });
                dialogHelper.show();
            } else {
                AssBrowserActivity.startWithUrl(getActivity(), userInfo.certUrl);
            }
        }
    }

    // 检查更新
    @OnClick(R.id.ll_assistant_check_update)
    void clickCheckUpdate() {
        // Passing true marks this as a check the user started by hand, unlike any automatic check.
        Analytics.trackEvent(getActivity(), "update_001");//统计：检查更新
        UpdateManager.getInstance().checkUpdate(getActivity(), true);
    }

    @OnClick(R.id.ll_assistant_user_info_logout)
    void clickLogout() {
        // Analytics sign-off runs only after the user confirms in the dialog, so cancelling
        // keeps analytics signed in.
        showLogoutDialog();
    }

    @OnClick(R.id.ll_assistant_user_info_setting)
    void clickSecuritySetting() {
        startActivity(new Intent(getActivity(), SettingSecurityActivity.class));

    }

    //平台-个人账户
    @OnClick(R.id.rl_assistant_system_platform_personal)
    void clickSystemPlatformPersonal() {
        AccountPlatformActivity.start(getActivity(), 2);
    }

    //系统设置
    @OnClick(R.id.ll_assistant_system_setting)
    void clickSystemSetting() {
        // checkBindAccount gates the settings screen, and a false result stops the navigation
        // here.
        if (FunctionManager.getInstance().checkBindAccount(getActivity())) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }
    }

    // 跳转我的钱包
    @OnClick(R.id.rl_assistant_system_wallet)
    void clickSystemWallet() {
        // 功能点入口
        Analytics.trackEvent(getActivity(), "wallet_001");
        WalletActivity.start(getActivity());
    }

    @Override
    public void onLoaded(MMResponse response) {
        // Each load replaces userInfo and refreshes every profile view. It also sets
        // canSwitchAccount, but the switch button itself is redrawn only in onResume or after the
        // global info arrives.
        userInfo = UserInfo.objectFromData(response.getData());
        if (userInfo != null) {
            // The check and the text shown are both on name, so an empty name shows blank.
            tvUserName.setText(TextUtils.isEmpty(userInfo.name) ? "" : userInfo.name);
            tvUserPhone.setText(TextUtils.isEmpty(userInfo.telephone) ? "" : userInfo.telephone);


            // A null or empty role list hides all three badges and shows the "no role" row, which
            // leads to role selection.
            if (userInfo.role == null || userInfo.role.size() == 0) {
                mIvCompany.setVisibility(View.GONE);
                mIvDriver.setVisibility(View.GONE);
                mIvSend.setVisibility(View.GONE);
                mLlRoleNone.setVisibility(View.VISIBLE);
            } else {
                // Role codes are matched as the strings "1", "2" and "3" against the company,
                // driver and send badges.
                mIvCompany.setVisibility(userInfo.role.contains("1") ? View.VISIBLE : View.GONE);
                mIvDriver.setVisibility(userInfo.role.contains("2") ? View.VISIBLE : View.GONE);
                mIvSend.setVisibility(userInfo.role.contains("3") ? View.VISIBLE : View.GONE);
                mLlRoleNone.setVisibility(View.GONE);

                // The dividers depend on which badges are visible. For example, roles {"1","3"}
                // show the first divider only, and {"1","2"} show the second only. isShown() also
                // needs every ancestor visible and the view attached, so a detached view hides
                // both dividers.
                if (mIvSend.isShown() && mIvCompany.isShown() && mIvDriver.isShown()) {
                    mVMiddleFirst.setVisibility(View.VISIBLE);
                    mVMiddleSecond.setVisibility(View.VISIBLE);
                } else if (mIvSend.isShown() && mIvCompany.isShown()) {
                    mVMiddleFirst.setVisibility(View.VISIBLE);
                    mVMiddleSecond.setVisibility(View.GONE);
                } else if (mIvSend.isShown() && mIvDriver.isShown()) {
                    mVMiddleFirst.setVisibility(View.VISIBLE);
                    mVMiddleSecond.setVisibility(View.GONE);
                } else if (mIvCompany.isShown() && mIvDriver.isShown()) {
                    mVMiddleFirst.setVisibility(View.GONE);
                    mVMiddleSecond.setVisibility(View.VISIBLE);
                } else {
                    mVMiddleFirst.setVisibility(View.GONE);
                    mVMiddleSecond.setVisibility(View.GONE);
                }
            }

            // An empty credit shows "0".
            mTvCredit.setText(TextUtils.isEmpty(userInfo.credit) ? "0" : userInfo.credit);

            // canSwitchAccount is only ever set to true in this class, so once set it stays true
            // for the life of this fragment instance.
            if (userInfo.fromPhone()) {
                canSwitchAccount = true;
                mLlBindTms.setVisibility(View.VISIBLE);
                mLlBindTelephone.setVisibility(View.GONE);


                // A groupId of "0" counts as no bound account and leaves the action text blank.
                // Any other value shows "group/user" as the title and offers to bind again.
                if (TextUtils.equals("0", userInfo.groupId)) {
                    mTvBindTms.setText("");
                } else {
                    mTvBindTmsTitle.setText(String.format("%s/%s", userInfo.groupId, userInfo.userName));
                    mTvBindTms.setText("重新绑定");
                }
            } else if (userInfo.fromTms()) {
                mLlBindTms.setVisibility(View.GONE);
                mLlBindTelephone.setVisibility(View.VISIBLE);


                if (TextUtils.isEmpty(userInfo.telephone)) {
                    mTvBindTelephone.setText("");
                } else {
                    mTvBindTelephoneTitle.setText(userInfo.telephone);
                    mTvBindTelephone.setText("重新绑定");
                    canSwitchAccount = true;
                }
            }

            ImageBean avator = userInfo.avatar;
            // With no avatar, the image view keeps whatever it showed before. The placeholder and
            // the error image are the same drawable.
            if (avator != null) {
                ImageLoader2.getInstance(AppConfig.getContext())
                        .load(avator.getImageUrl())
                        .placeholder(AppConfig.getContext().getResources().getDrawable(R.mipmap.ass_bg_customer_icon))
                        .centerCrop()
                        .error(AppConfig.getContext().getResources().getDrawable(R.mipmap.ass_bg_customer_icon))
                        .into(mCivImg);
            }

            mTvCertification.setText(userInfo.getCertStatus());//认证状态
        }
    }

    /**
     * An empty profile response changes nothing, so the views keep their previous values.
     */
    @Override
    public void onEmpty(MMResponse response) {

    }

    @OnClick(R.id.ll_assistant_user_info_feedback)
    void feedback() {
        // Feedback is gated the same way as system settings.
        if (FunctionManager.getInstance().checkBindAccount(getActivity())) {
            FeedbackActivity.start(getActivity());
        }
    }

    @OnClick(R.id.ll_assistant_user_info_mall)
    void mall(){
        YouzanActivity.start(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, because initView sets visibility on the bound views.
        View contentView = inflater.inflate(R.layout.ass_fragment_user_info, container, false);
        ButterKnife.bind(this, contentView);

        // Each event type is registered separately with the same listener, and onDestroyView
        // removes all six with one unregister call.
        RxBus.getDefault().register(eventListener, RxBusEvenUploadHeadImg.class);                           //监听上传头像是否成功
        RxBus.getDefault().register(eventListener, RxBusEvenBindTms.class);                                 //监听绑定是否成功
        RxBus.getDefault().register(eventListener, RxBusEvenBindTelephone.class);                           //监听绑定是否成功
        RxBus.getDefault().register(eventListener, RxBusEventSelectRole.class);                             //监听选择角色是否成功
        RxBus.getDefault().register(eventListener, RxBusEventJumpAccount.class);                            //监听切换账号是否成功
        RxBus.getDefault().register(eventListener, RxBusEventUpdateVersion.class);                          // 监听版本更新操作是否成功

        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are torn down stops late bus events from updating views
        // that are going away.
        RxBus.getDefault().unregister(eventListener);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again every time the screen resumes, so changes made in screens
        // opened from here show up on return.
        infoPresenter.onDone();

        // The button is first drawn from the cached jump permission and the current
        // canSwitchAccount. If global info can be fetched, it is drawn again from its fresher
        // values.
        refreshSwitchAccount(PermissionManager.getInstance().hasJumpPermission());
        if (ErrorHandler.canFetchGlobalInfo()) {
            // On success, isJump is stored for the icon choice and jumpAuth decides visibility. On
            // error, the cached state drawn above remains.
            PermissionManager.getInstance().fetchGlobalInfo(true, new PermissionManager.GlobalInfoCallback() {
                @Override
                public void onError() {
                }

                @Override
                public void onSuccess(GlobalInfo globalInfo) {
                    if (globalInfo != null && globalInfo.switchInfo != null) {
                        SettingsStore.put("152e071200d0435c", "69e8ac143b71ab8e", Boolean.valueOf(globalInfo.switchInfo.isJump), new int[0]);
                        refreshSwitchAccount(globalInfo.switchInfo.jumpAuth);
                    }
                }
            });
        }

        // Company rows are read from stored settings on every resume, so a company switch made
        // elsewhere shows up here.
        refreshCompanyInfo();
    }

    @OnClick(R.id.iv_assistant_user_img)
    void photo() {
        // Opens the account info screen with the profile currently held, as last set by onLoaded.
        AccountInfoActivity.start(getActivity(), userInfo);
    }

    @OnClick(R.id.ll_assistant_user_info_role)
    void role() {
        // Role selection starts from the user's current roles and is skipped until a profile has
        // loaded.
        if (userInfo != null) {
            SelectRoleActivity.start(getActivity(), userInfo.role);
        }
    }

    @OnClick(R.id.ll_assistant_user_info_role_none)
    void roleNone() {
        // This delegates to role(), so the "no role" row follows the same null check.
        role();
    }

    @OnClick(R.id.ll_assistant_user_info_share)
    void share() {
        // The row stays disabled until onShareInfoLoaded or onShareInfoEmpty enables it again,
        // which blocks repeat taps during the request.
        showProgressDialog("正在加载中...");
        mLlShare.setEnabled(false);
        sharePresenter.onDone();
    }

    @OnClick(R.id.iv_assistant_user_info_switch_account)
    void switchAccount(){
        // With both rights, an action sheet offers both choices. With only the jump right, it goes
        // straight to jumping. With only canSwitchAccount, it goes straight to switching. With
        // neither, it does nothing.
        boolean jumpAllowed = PermissionManager.getInstance().hasJumpPermission();
        if (jumpAllowed && canSwitchAccount) {
            ActionSheet.createBuilder(getActivity(), getActivity().getFragmentManager())
                    .setItems("跳转账号", "切换物流公司")
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            // Index 0 and 1 follow the order of the setItems labels: jump account,
                            // then switch logistics company.
                            switch (index) {
                                case 0:
                                    JumpAccountActivity.start(getActivity());
                                    break;
                                case 1:
                                    SwitchAccountActivity.start(getActivity());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).showDialog();
        } else if (jumpAllowed) {
            JumpAccountActivity.start(getActivity());
        } else if (canSwitchAccount) {
            SwitchAccountActivity.start(getActivity());
        }
    }
}
