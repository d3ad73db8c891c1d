/*
 * Shows the signed-in user's profile page: name, phone, balance, role badges and avatar, plus rows
 * that open other screens. onCreateView binds the views, reads cached values from SettingsStore,
 * builds the image loader and calls initView, which wires the click listeners and creates the
 * presenters. onResume and onHiddenChanged ask the presenter to reload. onUserInfoLoaded then
 * refreshes the views and keeps fields (companyName, qrcodeUrl, invitationCode, userAvatar) that
 * later click handlers pass to other activities. Sharing, account switching and logout go through
 * presenters that report back through the callback methods this class implements.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.app.R;
import talritix.app.R2;
import talritix.update.UpdateManager;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.config.AppConstants;
import com.talritix.manager.service2.NoticeCallbacks;
import com.talritix.manager.chat.ShareCallbacks;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.youzan.callback.YouZanLogoutCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.entity.message.MMAppShareInfo;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.model.impl.LoginModelImpl;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.CustomImageLoader;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.IUserInfoPresenter;
import com.talritix.manager.presenter.UserInfoPresenter;
import com.talritix.manager.presenter.impl.service.ServiceListPresenter;
import com.talritix.manager.chat.presenter.AppSharePresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter5.UpdatePresenterImpl;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.home.menu.SettingsManager;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.assistant.view.activity.FeedbackActivity;
import com.talritix.manager.view.activity.base.BaseFragment;
import com.talritix.manager.view.view.UserInfoCallback;
import com.talritix.manager.view.widget.dialog.SwitchAccountDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the presenters' callback interfaces, so each presenter built in initView receives
 * this fragment as its listener and reports results back to it.
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener, YouZanLogoutCallbacks.Listener,
        NoticeCallbacks.Result, ShareCallbacks.Result, UserInfoCallback {

    @BindView(R2.id.user_img)
    CircleImageView circleImageView;
    @BindView(R2.id.user_name)
    TextView tvUserName;
    @BindView(2131495120)
    TextView tvTelephone;
    @BindView(R2.id.my_balance)
    TextView tvBalance;
    @BindView(R2.id.role_leader)
    TextView roleLeader;
    @BindView(R2.id.role_sl)
    TextView roleSl;
    @BindView(R2.id.role_driver)
    TextView roleDriver;
    @BindView(R2.id.role_three_party)
    TextView roleThreeParty;
    @BindView(R2.id.switch_account)
    LinearLayout switchAccountLy;
    @BindView(R2.id.switch_account_icon)
    ImageView switchIcon;
    @BindView(R2.id.current_account)
    TextView currentAccount;
    @BindView(R2.id.user_info_recharge_fragment)
    LinearLayout userInfoRechargeFragment;
    @BindView(R2.id.red_packets_num)
    TextView tvRedPacketsNum;
    @BindView(R2.id.red_packets_fragment)
    LinearLayout redPacketsFragment;
    @BindView(R2.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R2.id.account)
    LinearLayout account;
    @BindView(R2.id.user_info_about_fragment)
    RelativeLayout userInfoAboutFragment;
    @BindView(R2.id.system_info_icon)
    ImageView systemInfoIcon;
    @BindView(R2.id.system_setting)
    RelativeLayout systemSetting;
    @BindView(R2.id.about_cmm_icon)
    ImageView aboutCmmIcon;
    @BindView(R2.id.update_version)
    TextView updateVersion;
    @BindView(R2.id.suggest_icon)
    ImageView suggestIcon;
    @BindView(R2.id.suggest)
    TextView suggest;
    @BindView(R2.id.quit)
    TextView quit;
    @BindView(R2.id.qr_code)
    ImageView qrcode;
    @BindView(R2.id.ll_role)
    LinearLayout llRole;
    @BindView(R2.id.ll_role_none)
    LinearLayout llRoleNone;
    @BindView(R2.id.ll_user_img)
    RelativeLayout llUserImg;
    @BindView(R2.id.user_img_default)
    ImageView userImgDefault;
    @BindView(R2.id.my_credit)
    TextView myCredit;
    @BindView(R2.id.mall_icon)
    ImageView mallIcon;
    @BindView(R2.id.shareApp_icon)
    ImageView shareAppIcon;
    @BindView(R2.id.mall)
    RelativeLayout mall;
    @BindView(R2.id.insurance_icon)
    ImageView insuranceIcon;
    @BindView(R2.id.insurance)
    TextView insurance;
    @BindView(R2.id.rl_my_insurance)
    RelativeLayout rlMyInsurance;
    @BindView(R2.id.my_trade_circle)
    RelativeLayout myTradeCircle;
    @BindView(R2.id.share_app)
    RelativeLayout shareApp;
    @BindView(R2.id.user_info_quit_fragment)
    RelativeLayout userInfoQuitFragment;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_free_time_hint)
    TextView tvFreeTimeHint;
    @BindView(R2.id.user_fragment)
    LinearLayout userFragment;
    @BindView(R2.id.user_info_suggest_fragment)
    RelativeLayout userInfoSuggestFragment;

    /**
     * Set in onCreateView to true only when the stored "is_superman" equals "1". initView reads it
     * to show or hide the account, recharge and red packet rows.
     */
    private Boolean isSuperman = false;
    /**
     * Starts from the cached "use_status" setting and is replaced by the value from each profile
     * load.
     */
    private String userStatus;
    /**
     * Stays empty until a profile load supplies a URL. While it is empty, tapping the QR icon does
     * nothing.
     */
    private String qrcodeUrl = "";
    private String invitationCode = "";
    /**
     * Copied from the stored "can_shift" flag in initView. It decides whether the account-switch
     * row is shown and clickable.
     */
    private Boolean canSwitchAccount = false;

    private ShareCallbacks.Done sharePresenter;
    private NoticeCallbacks.Progress accountPresenter;

    /**
     * Built on the first tap of the switch row and reused after that, so its listener is created
     * only once.
     */
    private SwitchAccountDialog switchAccountDialog;
    private YouZanLogoutCallbacks.Loader logoutPresenter;

    /**
     * Created and registered with the app id in onCreateView. The share dialog passes it to
     * ShareHelper.
     */
    private IWXAPI wxApi;
    private IUserInfoPresenter presenter;

    private CustomImageLoader imageLoader;
    private boolean needsRefresh;
    /**
     * Inflated layout root. Click handlers use its Context to start activities.
     */
    private View rootView;

    /**
     * Keeps only the type and path of the last loaded avatar. Before any load it is a fresh
     * MMImgItem, and that is what the profile and QR screens receive.
     */
    MMImgItem userAvatar = new MMImgItem();
    // The company of the loaded profile, handed to the profile screen.
    private String companyName;

    /**
     * Caches the avatar item as JSON under "user_image", then fetches the picture through the
     * Volley-based loader. On failure the default placeholder is shown and the round image is
     * hidden; on success the reverse happens.
     */
    private void loadUserImage(MMImgItem item) {
        //Json 转换 成字符串
        SettingsStore.put("settings", "user_image", GsonProvider.getGson().toJson(item), 1);
        // Path and type become query parameters of the "/Interface/getImg" request URL built
        // below.
        Map<String, String> mp = new HashMap<String, String>();
        mp.put("path", item.getPath());
        mp.put("type", item.getType());

        String iconURL = UrlBuilder.buildRequestUrl("/Interface/getImg", mp);

        ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The response can arrive after the fragment is detached, so the views are touched
                // only while isAdded() is true.
                if (isAdded()) {
                    userImgDefault.setVisibility(View.VISIBLE);
                    llUserImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may call onResponse at once with a null bitmap when the image is not
                // cached, before the network result arrives. The null check skips that call, so
                // the placeholder stays until a real bitmap comes in.
                if (isAdded() && response.getBitmap() != null) {
                    circleImageView.setImageBitmap(response.getBitmap());
                    llUserImg.setVisibility(View.VISIBLE);
                    userImgDefault.setVisibility(View.GONE);
                }
            }
        };

        // imageLoader is created in onCreateView, so this method must not run before that.
        imageLoader.get(iconURL, imageListener);

    }
    private interface LoginCallback {
        void execute();
    }

    /**
     * Runs the callback when HomeMenuManager reports the function as enabled, or when
     * skipLoginCheck is true; otherwise it shows the promoter dialog instead. Every caller in
     * onClick passes false, so the enabled check always applies there.
     */
    private void runIfLoggedIn(LoginCallback callback, boolean skipLoginCheck) {
        if (HomeMenuManager.getInstance().isFunctionEnabled() || skipLoginCheck) {
            if (callback != null) {
                callback.execute();
            }
        } else {
            HomeMenuManager.getInstance().showPromoterDialog(getActivity());
        }
    }


    /**
     * A null or empty role list, or one holding the string "null", shows the no-role row and hides
     * the badge row. Otherwise each of the four badges is shown only if its exact role string is
     * in the list. For example, a list holding "司机" and "专线" shows the driver and special-line
     * badges and hides the other two. Listeners are set only on shown views, and every one of them
     * leads to ChooseRoleActivity in onClick.
     */
    private void updateRoleViews(ArrayList<String> userRole) {
        if (userRole == null || userRole.size() == 0 || userRole.contains("null")) {
            llRoleNone.setVisibility(View.VISIBLE);
            llRoleNone.setOnClickListener(this);
            llRole.setVisibility(View.GONE);
            return;
        }

        llRole.setVisibility(View.VISIBLE);
        llRoleNone.setVisibility(View.GONE);
        if (userRole.contains("三方")) {
            roleThreeParty.setVisibility(View.VISIBLE);
            roleThreeParty.setOnClickListener(this);
        } else {
            roleThreeParty.setVisibility(View.GONE);
        }
        if (userRole.contains("车队长")) {
            roleLeader.setVisibility(View.VISIBLE);
            roleLeader.setOnClickListener(this);
        } else {
            roleLeader.setVisibility(View.GONE);
        }
        if (userRole.contains("司机")) {
            roleDriver.setVisibility(View.VISIBLE);
            roleDriver.setOnClickListener(this);
        } else {
            roleDriver.setVisibility(View.GONE);
        }
        if (userRole.contains("专线")) {
            roleSl.setVisibility(View.VISIBLE);
            roleSl.setOnClickListener(this);
        } else {
            roleSl.setVisibility(View.GONE);
        }
    }

    public static UserInfoFragment newInstance() {

        return new UserInfoFragment();

    }

    /**
     * Must run after ButterKnife has bound the views and after isSuperman is set, because it reads
     * both. It also creates the presenter that onResume and onHiddenChanged use.
     */
    private void initView() {
        if (isSuperman) {
            account.setVisibility(View.VISIBLE);
            userInfoRechargeFragment.setVisibility(View.VISIBLE);
            redPacketsFragment.setVisibility(View.VISIBLE);
            userInfoRechargeFragment.setOnClickListener(this);
            redPacketsFragment.setOnClickListener(this);
        } else {
            account.setVisibility(View.GONE);
            userInfoRechargeFragment.setVisibility(View.GONE);
            redPacketsFragment.setVisibility(View.GONE);
        }

        //版本
        String version = getString(R.string.curent_version) + AppConfig.getVersionName() + UrlBuilder.getSessionPrefix();
        updateVersion.setText(version);

        //账号切换
        canSwitchAccount = SettingsStore.get("settings", "can_shift", false);
        if (canSwitchAccount) {
            switchAccountLy.setVisibility(View.VISIBLE);
            switchAccountLy.setOnClickListener(this);
            // Uses the cached phone until onUserInfoLoaded rewrites this line with the loaded
            // telephone.
            currentAccount.setText("账号：" + SettingsStore.get("settings", "uphone", ""));
        } else {
            switchAccountLy.setVisibility(View.GONE);
        }

        // Cached name and phone fill the header right away, so it is not blank while the profile
        // reloads.
        tvUserName.setText(SettingsStore.get("settings", "uname", ""));
        tvTelephone.setText(SettingsStore.get("settings", "uphone", ""));
        userFragment.setOnClickListener(this);
        userInfoAboutFragment.setOnClickListener(this);
        userInfoSuggestFragment.setOnClickListener(this);
        rlMyInsurance.setOnClickListener(this);
        systemSetting.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        userInfoQuitFragment.setOnClickListener(this);
        mall.setOnClickListener(this);
        myTradeCircle.setOnClickListener(this);
        qrcode.setOnClickListener(this);
        llLoan.setOnClickListener(this);
        llUserImg.setOnClickListener(this);
        userImgDefault.setOnClickListener(this);


        // Each presenter gets this fragment as its callback target, so their results come back to
        // onUserInfoLoaded, onLoaded, onSuccess and the other callbacks below.
        presenter = new UserInfoPresenter(this, getActivity());
        sharePresenter = new AppSharePresenter(getActivity(), this);
        accountPresenter = new ServiceListPresenter(getActivity(), this);
        logoutPresenter = new UpdatePresenterImpl(this);

        // Reads the "is_superman" setting directly instead of using the isSuperman field. The hint
        // shows only when the value is "1".
        if (TextUtils.equals("1", SettingsStore.get("settings", "is_superman"))) {//超人
            tvFreeTimeHint.setVisibility(View.VISIBLE);
        } else {//非超人
            tvFreeTimeHint.setVisibility(View.GONE);
        }

        // The view callback casts the result to MMCommonConfig and, when it is non-null, puts the
        // charge description into the free-time hint. Errors are ignored, so the hint keeps its
        // layout text.
        CommonConfigPresenter commonConfigPresenter=new CommonConfigPresenter(getActivity(), new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object o) {
                MMCommonConfig config= (MMCommonConfig) o;
                if (o!=null){
                    tvFreeTimeHint.setText(config.getChargeDesc());
                }
            }

            @Override
            public void showError(String msg) {

            }
        });
        commonConfigPresenter.onSuccess();
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onUserInfoLoaded(MMUserInfo user) {
        // The avatar fields are copied and the image reloaded only when the profile has an avatar.
        // Otherwise the previous userAvatar and image are kept.
        if (user.getUserAvatar() != null) {
            userAvatar.setType(user.getUserAvatar().getType());
            userAvatar.setPath(user.getUserAvatar().getPath());
            Log.i("TAG", userAvatar.toString());
            loadUserImage(user.getUserAvatar());
        }
        userStatus = user.getUserStatus();
        companyName = user.getCompanyName();
        String dataBalance = user.getBalance();
        // Role badges are rebuilt from the loaded role list every time the profile loads.
        updateRoleViews(user.getUserRole());

        tvBalance.setText(dataBalance);
        tvRedPacketsNum.setText(user.getRedPacketCount());
        tvUserName.setText(user.getName());
        tvTelephone.setText(user.getTelephone());
        currentAccount.setText("账号：" + user.getTelephone());
        myCredit.setText(user.getLoanAmount());
        // The loaded name is written back to "uname", so the next onCreateView shows it before the
        // network reply.
        SettingsStore.put("settings", "uname", user.getName());
        // Both values are read later by the QR click handler and passed to QRCodeActivity.
        qrcodeUrl = user.getQrcode_url();
        invitationCode = user.getInvitation_code();

    }


     /* 分享Dailog
     */

    @Override
    public void onLoaded(final MMAppShareInfo shareInfo) {
        // Called with the share data from AppSharePresenter. It opens a share dialog whose
        // listener sends the page through the WeChat API.
        String title = "扫描二维码下载物流助手app";
        String txtCancel = getString(R.string.cancel);
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(title, txtCancel, true);

        dialog.showDialog(getActivity().getFragmentManager(), new ShareDialogListener() {
            @Override
            public void onShare(int type) {
                // Types 0 and 1 each log their own analytics event. Any other type is shared
                // without an event.
                if (type == 0) {
                    Analytics.trackEvent(getActivity(), "share_m_002");
                } else if (type == 1) {
                    Analytics.trackEvent(getActivity(), "share_m_003");
                }

                // The share uses the title, description and URL from shareInfo plus the bundled
                // app icon, which is decoded again on every share.
                ShareHelper.getInstance().shareWebpage(wxApi, type,
                        shareInfo.getTitle(),
                        shareInfo.getDescription(),
                        BitmapFactory.decodeResource(getResources(), R.mipmap.share_app_icon),
                        shareInfo.getUrl());
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        // A result of "0" opens ActivateAccountActivity. Any other value, null included, restarts
        // MainActivity in a new task; NEW_TASK with CLEAR_TASK removes the existing back stack. It
        // then sets AppConstants.flagEnabled.
        String s = (String) result;
        if ("0".equals(s)) {
            ActivateAccountActivity.start(getActivity());
        }else {
            Intent intent=new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            AppConstants.flagEnabled=true;
        }
    }

    /**
     * Presenter failures are only shown as a toast; no view state changes.
     */
    public void onLoadFailed(String message) {
        showToast(message);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    /**
     * Logs the sign-out event first, then ends the analytics session and clears state through
     * SettingsManager and AppConfig, in that order.
     */
    public void logout() {
        Analytics.trackEvent(getActivity(), "login_m_002");
        Analytics.signOff();
        SettingsManager.getInstance().logout();
        AppConfig.logout();
    }


    public void onFailure(String errorMsg) {

    }


    /**
     * Reached from the about row. It logs an event, then hands the update check to UpdateManager
     * with the current activity.
     */
    public void checkUpdate() {
        Analytics.trackEvent(getActivity(), "update_m_001");
        UpdateManager.getInstance().checkUpdate(getActivity(), true);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {

        // Views are bound through R2 ids but matched here against R.id. The first matching branch
        // wins, and every role badge, as well as the no-role row, opens the role chooser.
        if (v.getId() == R.id.ll_role_none || v.getId() == R.id.role_driver || v.getId() == R.id.role_leader ||
                v.getId() == R.id.role_three_party || v.getId() == R.id.role_sl) {
            Analytics.trackEvent(getActivity(), "cmp_m_004");
            ChooseRoleActivity.start(rootView.getContext());
        } else if (v.getId() == R.id.ll_user_img || v.getId() == R.id.user_img_default) {
            Analytics.trackEvent(getActivity(), "cmp_m_002");
            // Passes the name currently on screen, the company from the last profile load (null
            // before any load) and the kept avatar item.
            ImproveUserInfoActivity.start(getActivity(), ImproveUserInfoActivity.TYPE_SETTING, tvUserName.getText().toString(), companyName, userAvatar);
        } else if (v.getId() == R.id.user_info_recharge_fragment) {
            // The wallet, red packet, loan, insurance and settings rows go through runIfLoggedIn.
            // Feedback, mall, trade circle, QR and share open without that check.
            runIfLoggedIn(new LoginCallback() {
                @Override
                public void execute() {
                    Analytics.trackEvent(getActivity(), "wallet_m_001");
                    Intent intent = new Intent(rootView.getContext(), AccountBalanceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rootView.getContext().startActivity(intent);
                }
            }, false);
        } else if (v.getId() == R.id.red_packets_fragment) {
            runIfLoggedIn(new LoginCallback() {
                @Override
                public void execute() {
                    Intent intent = new Intent(rootView.getContext(), RedPacketsHistoryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rootView.getContext().startActivity(intent);
                }
            }, false);
        } else if (v.getId() == R.id.ll_loan) {
            runIfLoggedIn(new LoginCallback() {
                @Override
                public void execute() {
                    Intent intent = new Intent(rootView.getContext(), LoanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rootView.getContext().startActivity(intent);
                }
            }, false);
        } else if (v.getId() == R.id.rl_my_insurance) {
            runIfLoggedIn(new LoginCallback() {
                @Override
                public void execute() {
                    Intent intent = new Intent(rootView.getContext(), MyInsuranceListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rootView.getContext().startActivity(intent);
                    Analytics.trackEvent(getActivity(), "warr_m_001");
                }
            }, false);
        } else if (v.getId() == R.id.user_info_suggest_fragment) {
            // Feedback opens directly with no enabled check, and its event is logged after the
            // activity starts.
            Intent intent = new Intent(rootView.getContext(), FeedbackActivity.class);
            rootView.getContext().startActivity(intent);
            Analytics.trackEvent(getActivity(), "sug_m_001");
        } else if (v.getId() == R.id.system_setting) {
            runIfLoggedIn(new LoginCallback() {
                @Override
                public void execute() {
                    Intent intent = new Intent(rootView.getContext(), SettingActivity.class);
                    rootView.getContext().startActivity(intent);

                }
            }, false);
        } else if (v.getId() == R.id.mall) {
            YouzanActivity.start(getActivity());
        } else if (v.getId() == R.id.my_trade_circle) {
            Analytics.trackEvent(getActivity(), "mall_m_001");
            TradeCircleMyListActivity.start(getActivity());
        } else if (v.getId() == R.id.qr_code) {
            // An empty or null URL means no profile has supplied one yet, so the tap is ignored.
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                Intent intent = new Intent(rootView.getContext(), QRCodeActivity.class);
                intent.putExtra("qrcode_url", qrcodeUrl);
                intent.putExtra("invite_code", invitationCode);
                intent.putExtra("path", userAvatar.getPath());
                intent.putExtra("type", userAvatar.getType());
                rootView.getContext().startActivity(intent);
            }

        } else if (v.getId() == R.id.user_info_about_fragment) {
            checkUpdate();
        } else if (v.getId() == R.id.share_app) {
            sharePresenter.run();
            Analytics.trackEvent(getActivity(), "share_m_001");
        } else if (v.getId() == R.id.switch_account) {
            if (switchAccountDialog == null) {
                // The confirm button forwards the typed text to the account presenter, while
                // cancel does nothing. The dialog is opened with empty text on every tap.
                switchAccountDialog = new SwitchAccountDialog(getActivity(), new SwitchAccountDialog.SwitchAccountListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String inputStr) {
                        accountPresenter.onProgress(inputStr);
                    }
                });
            }
            switchAccountDialog.showWithText("");
        } else if (v.getId() == R.id.user_info_quit_fragment) {
            // Logout needs confirmation first. The positive button stops push, clears the stored
            // alias and the push alias, and starts logoutPresenter before the order query.
            new DialogHelper(getActivity())
                    .setMessageContent(getString(R.string.msg_notice_logout))
                    .setPositiveButton(getString(R.string.quit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress(getString(R.string.loading));
                            JPushInterface.stopPush(AppConfig.getContext());
                            SettingsStore.put("settings", "alias_phone", "");
                            JPushInterface.setAlias(AppConfig.getContext(), "", null);
                            logoutPresenter.onStart();

                            // Both the complete and the message callback dismiss the progress
                            // indicator and call logout(), so the local sign-out runs whichever
                            // way the query ends.
                            LoginModelImpl loginImpl = new LoginModelImpl();
                            loginImpl.queryAllOrders(new TextCallback() {
                                @Override
                                public void onComplete() {
                                    dismissProgress();
                                    logout();
                                }

                                @Override
                                public void onMessage(String outputStr) {
                                    dismissProgress();
                                    logout();
                                }
                            });
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        // Views must be bound before initView runs, because it sets listeners and text on them.
        unbinder = ButterKnife.bind(this, rootView);

        // The cached status and the is_superman flag are read before initView, which depends on
        // isSuperman.
        userStatus = SettingsStore.get("settings", "use_status", "");
        isSuperman = TextUtils.equals("1", SettingsStore.get("settings", "is_superman", ""));
        imageLoader = new CustomImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        initView();
        // Registers the WeChat API with the configured app id once per view creation. Shares
        // started from onLoaded use it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Late image callbacks are screened by the isAdded checks in
        // loadUserImage.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the profile each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so values changed on other screens show up when the
        // user returns.
        presenter.loadUserInfo();
    }
}
