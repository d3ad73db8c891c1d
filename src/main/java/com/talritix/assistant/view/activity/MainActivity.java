/*
 * Hosts the app's main screen: a four-page ViewPager tied to a TabLayout whose custom tab views
 * carry icons and badges. onCreate fills the icon and fragment maps keyed by TabIndex, then
 * setupTabs builds the pager and tabs, installs the update-check callback, sets the push alias and
 * acts on the launching intent's deep link or ad URL. Unread counts arrive as EventTotalUnReadMsg
 * through RxBus and update the message tab's badge, while update-check results set the user tab's
 * badge and are rebroadcast. Each resume may recheck for updates, refresh permissions and show an
 * ad dialog.
 */
package com.talritix.assistant.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.MMResponse;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;
import assistant.common.view.UnReadView;
import assistant.common.widget.dialog.CustomUpdateDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import talritix.update.UpdateCallback;
import talritix.update.UpdateDialog;
import talritix.update.UpdateManager;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.login.CheckAppUpdateApi;
import com.talritix.assistant.image.ImageLoadApi;
import com.talritix.assistant.presenter.image.ImageUploadPresenter;
import com.talritix.assistant.presenter.account.LogoutPresenter;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.model.entity.common.AdInfo;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.event.EventTotalUnReadMsg;
import com.talritix.assistant.model.entity.user.RxBusEventUpdateVersion;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.CurtainDialog;
import com.talritix.library.widget.TabFragmentAdapter;
import com.talritix.rxbus.RxBus;

import java.util.Set;

import org.json.JSONObject;

/**
 * MainActivity.
 * <p>
 * 主界面
 */
public class MainActivity extends BaseActivity implements RxBus.OnEventListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * True until the first onResume finishes; it is passed to the permission refresh so that call
     * can tell the first resume from later ones.
     */
    private boolean firstResume = true;

    @BindView(R2.id.main_viewpager)
    ViewPager vpMain;
    @BindView(R2.id.tab_layout)
    TabLayout tlMain;

    /**
     * Tab icon drawable for each TabIndex key, read by setupTabs.
     */
    private SparseIntArray tabIcons = new SparseIntArray();
    /**
     * Page fragment for each TabIndex key; the adapter reaches it through pageOrder.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Set whenever the update manager asks for a dialog; onResume reads it to decide whether to
     * check again.
     */
    private CustomUpdateDialog updateDialog;

    /**
     * Keys for the icon and fragment maps. Several lookups (message badge, user badge, first page)
     * also use these values directly as tab positions, which match only while pageOrder lists them
     * in this same order.
     */
    interface TabIndex {
        int FUNCTION_TAB   = 0,
            MESSAGE_TAB    = 1,
            CONTACT_TAB    = 2,
            USER_INFO_TAB  = 3;
    }

    // 设置tab显示的顺序
    // 取值为上面定义的fragment顺序
    private int[] pageOrder = {TabIndex.FUNCTION_TAB, TabIndex.MESSAGE_TAB, TabIndex.CONTACT_TAB, TabIndex.USER_INFO_TAB};
    /**
     * Presenter for the current update check, replaced each time a check starts.
     */
    private LogoutPresenter updateChecker;

    /**
     * Opens a driver screen chosen by the deep link's last path segment: driverBatchDetail builds
     * a BatchInfo from the bBasicId, bType and bNum query values, and driverCancel opens the
     * current task. A null link or any other segment does nothing.
     */
    private void handleDeepLink(Uri deepLink) {
        if (deepLink != null) {
            if (TextUtils.equals("driverBatchDetail", deepLink.getLastPathSegment())) {
                // 批次详情
                String bBasicId = deepLink.getQueryParameter("bBasicId");
                String bType = deepLink.getQueryParameter("bType");
                String bNum = deepLink.getQueryParameter("bNum");
                BatchInfo mBatchInfo = new BatchInfo();
                mBatchInfo.bBasicId = bBasicId;
                mBatchInfo.type = bType;
                mBatchInfo.carBatch = bNum;
                // bType picks the screen: ".../driverBatchDetail?bBasicId=7&bType=1" opens the
                // special-line detail, while any other type, including a missing one, opens the
                // delivery or pickup detail.
                if (TextUtils.equals("1", bType)) {
                    // 专线批次
                    DriverSpecialLineBatchDetailActivity.start(MainActivity.this, mBatchInfo);
                } else {
                    // 送货或提货批次
                    DriverDeliveryOrPickBatchDetailActivity.start(MainActivity.this, mBatchInfo);
                }
            }
            if (TextUtils.equals("driverCancel", deepLink.getLastPathSegment())) {
                // 当前任务
                DriverCurrentTaskActivity.start(MainActivity.this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_main);
        ButterKnife.bind(this);

        // Only unread-count events are delivered to onEvent; the registration is dropped in
        // onDestroy.
        RxBus.getDefault().register(this, new Class[]{EventTotalUnReadMsg.class});

        // Both maps are filled before setupTabs because the adapter and the tab loop read from
        // them.
        tabIcons.put(TabIndex.FUNCTION_TAB, R.drawable.ass_selector_main_nav_function);
        tabIcons.put(TabIndex.MESSAGE_TAB, R.drawable.ass_selector_main_nav_message);
        tabIcons.put(TabIndex.CONTACT_TAB, R.drawable.ass_selector_main_nav_contact);
        tabIcons.put(TabIndex.USER_INFO_TAB, R.drawable.ass_selector_main_nav_userinfo);

        fragments.put(TabIndex.FUNCTION_TAB, new HeadFragment());
        fragments.put(TabIndex.MESSAGE_TAB, new MsgFragment());
        fragments.put(TabIndex.CONTACT_TAB, new ContactFragment());
        fragments.put(TabIndex.USER_INFO_TAB, new UserInfoFragment());

        setupTabs();

        // setupTabs has already installed the update callback, so it is in place for this first
        // check.
        UpdateManager.getInstance().checkUpdate(this, false);
    }

    @Override
    protected void onDestroy() {

        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        if (event instanceof EventTotalUnReadMsg) {
            EventTotalUnReadMsg newEvent = (EventTotalUnReadMsg) event;
            // Updates the message tab's badge with the event's total; nothing happens if the tab
            // or its custom view is missing.
            TabLayout.Tab messageTab = tlMain.getTabAt(TabIndex.MESSAGE_TAB);
            if (messageTab != null) {
                View tabMsg = messageTab.getCustomView();
                if (tabMsg != null) {
                    UnReadView unReadView = ((UnReadView) tabMsg.findViewById(R.id.unread_count));
                    unReadView.setUnRead(newEvent.mTotalUnRead);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecks only when an update dialog was created earlier and is not on screen; before any
        // dialog exists, the check in onCreate is the only one.
        if (updateDialog != null && !updateDialog.isShowing()){
            UpdateManager.getInstance().checkUpdate(this, false);
        }

        // Permissions are refreshed only for a logged-in user, but firstResume is cleared after
        // every resume either way.
        if (ErrorHandler.isLoggedIn()) {
            PermissionManager.getInstance().refresh(firstResume);
        }

        // Runs on every resume; whether an ad appears depends on the ad's own canDisplay check.
        showAdIfAvailable();
        firstResume = false;
    }

    /**
     * Shows the current user's ad in a cancelable curtain dialog once its image arrives as a
     * bitmap. Without ad info, when canDisplay is false, or when loading fails, nothing is shown
     * and the display time is left unchanged.
     */
    private void showAdIfAvailable() {
        final AdInfo adInfo = PermissionManager.getInstance().getUserInfo().mAdInfo;
        if (adInfo != null && adInfo.canDisplay()){
            ImageUploadPresenter imageUploadPresenter = new ImageUploadPresenter(new ImageLoadApi.ResponseListener() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    final View adView = LayoutInflater.from(MainActivity.this).inflate(R.layout.ass_ad_view, null);
                    ImageView ivAd = (ImageView) adView.findViewById(R.id.iv_ad);
                    ivAd.setImageBitmap(bitmap);
                    final CurtainDialog curtainDialog = CurtainDialog.builder(MainActivity.this, getFragmentManager())
                            .setCancelable(true)
                            .setView(adView)
                            .build();
                    curtainDialog.show();
                    // Only "h5" ads react to a tap, opening the ad URL in the browser and closing
                    // the dialog; other types ignore taps.
                    ivAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.equals("h5", adInfo.type)) {
                                AssBrowserActivity.startWithUrl(MainActivity.this, adInfo.url);
                                curtainDialog.dismiss();
                            }
                        }
                    });
                    // Recorded right after the dialog is shown, not when it is tapped.
                    adInfo.updateLastDisplayTime();
                }

                @Override
                public void onFailure(MMResponse mmResponse) {
                }
            });
            // Hands the image reference to the presenter; the result comes back through the
            // listener above.
            imageUploadPresenter.onResult(adInfo.image);
        }
    }

    /**
     * 首页 ViewPager
     */
    private class MainPagerAdapter extends TabFragmentAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions map through pageOrder to TabIndex keys, so with the default order position 2
         * returns the ContactFragment.
         */
        @Override
        public Fragment getFragment(int position) {
            return fragments.get(pageOrder[position]);
        }


        @Override
        public int getCount() {
            // The count follows pageOrder, so removing an entry there removes both the page and
            // its tab.
            return pageOrder.length;
        }


    }

    /**
     * Builds the pager and the tab bar, installs the update-check callback, then sets the push
     * alias and handles the launch intent.
     */
    private void setupTabs() {

        MainPagerAdapter adapter = new MainPagerAdapter(getFragmentManager());
        vpMain.setAdapter(adapter);
        // With a limit equal to the page count, all four pages stay created while the user moves
        // between them.
        vpMain.setOffscreenPageLimit(pageOrder.length);

        for (int i = 0; i < pageOrder.length; i++) {
            final int pageIndex = pageOrder[i];
            View customTabView = LayoutInflater.from(this).inflate(R.layout.ass_layout_main_tab_item, null);
            ImageView imageView = (ImageView) customTabView.findViewById(R.id.item_image);
            UnReadView unReadView = (UnReadView) customTabView.findViewById(R.id.unread_count);
            UnReadView updateView = (UnReadView) customTabView.findViewById(R.id.unread_update);
            updateView.setTextSizeRes(R.dimen.ass_text_min_size);

            // The icon is looked up by the page's key, not by its position.
            imageView.setBackgroundResource(tabIcons.get(pageIndex));

            unReadView.setTextSizeRes(R.dimen.ass_text_min_size);

            TabLayout.Tab tab = tlMain.newTab().setCustomView(customTabView);

            // The tag holds the position, which is what setCurrentItem expects; a tap jumps there
            // without the scroll animation.
            customTabView.setTag(i);
            customTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    vpMain.setCurrentItem(pos, false);
                }
            });
            tlMain.addTab(tab);
        }

        // Keeps the tab bar in step with swipes by selecting the tab of the selected page. Taps on
        // tabs reach the pager only through the custom view listener above.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                final TabLayout.Tab tab = tlMain.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on position 0, which is the function page under the default order.
        vpMain.setCurrentItem(TabIndex.FUNCTION_TAB);


        UpdateManager.getInstance().setCallback(new UpdateCallback() {
            @Override
            public UpdateDialog createDialog(Context context, String descriptions, UpdateDialog.UpdateDialogListener listener) {

                // The created dialog is kept so onResume can see whether it is showing.
                updateDialog = new CustomUpdateDialog(context).setContent(descriptions)
                        .setUpdateListener(listener);

                return updateDialog;
            }

            @Override
            public void onCheckStart() {
                // Results come back through this listener: onCheckAppUpdateError handles the
                // returned update data, and onCheckAppUpdateFailure only clears the checking
                // state.
                updateChecker = new LogoutPresenter(new CheckAppUpdateApi.ErrorListener() {
                    @Override
                    public void onCheckAppUpdateError(MMResponse mmResponse) {
                        Log.d(TAG, "CheckUpdate:" + mmResponse.getData());
                        // The checking state is cleared and the data handed to the update manager
                        // before any parsing here, so a failure below does not keep the check
                        // marked as running.
                        UpdateManager.getInstance().clearChecking();
                        UpdateManager.getInstance().handleUpdateResponse(mmResponse.getData());
                        try {
                            // optString yields an empty string when update_type is absent, so only
                            // an explicit "N" counts as no update; for example "Y" or a missing
                            // key both show the badge and post true.
                            String updateType = new JSONObject(mmResponse.getData()).optString("update_type");
                            TabLayout.Tab tab = tlMain.getTabAt(TabIndex.USER_INFO_TAB);
                            // If the user tab is missing, no version event is posted at all.
                            if (tab != null) {
                                View tabUserInfo = tab.getCustomView();
                                if (updateType.equals("N")) {
                                    // 无更新
                                    RxBus.getDefault().post(new RxBusEventUpdateVersion(false));
                                    if (tabUserInfo != null) {
                                        UnReadView unReadView = ((UnReadView) tabUserInfo.findViewById(R.id.unread_update));
                                        unReadView.setUnRead("0");
                                    }
                                } else {
                                    // 有新版本
                                    RxBus.getDefault().post(new RxBusEventUpdateVersion(true));
                                    if (tabUserInfo != null) {
                                        UnReadView updateView = (UnReadView) tabUserInfo.findViewById(R.id.unread_update);
                                        updateView.showBadge();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are printed, and the badge keeps its previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCheckAppUpdateFailure(MMResponse mmResponse) {
                        UpdateManager.getInstance().clearChecking();
                    }
                });
                // Calls onSuccess on the presenter; the listener above receives the outcome.
                updateChecker.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                // Parse errors reported by the update manager are tracked with the message
                // appended after an underscore.
                Analytics.trackError(MainActivity.this, "升级数据解析错误", "_" + errorMsg);
            }
        });

        checkPushAlias();

        // Deep links and the ad extras both come from the launching intent; the ad page opens only
        // when isNeedAds is true and adsUrl is non-empty, and a missing isNeedAds reads as false.
        final Intent intent = getIntent();
        if (intent != null) {
            handleDeepLink(intent.getData());
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                boolean isNeedAds = bundle.getBoolean("isNeedAds");
                String adsUrl = bundle.getString("adsUrl");
                if (isNeedAds && !TextUtils.isEmpty(adsUrl)) {
                    BrowserActivity.start(this, adsUrl);
                }
            }

        }

    }

    /**
     * Message code shared by checkPushAlias, which sends it, and aliasHandler, which handles it.
     */
    private final int aliasSuccessWhat = 2;

    /**
     * Sets the push alias carried in the delayed message; when the push service reports result
     * code 0, push is resumed if it is stopped. Errors are printed and dropped.
     */
    private Handler aliasHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case aliasSuccessWhat:
                    try {
                        final String alias = String.valueOf(msg.obj);
                        if (!TextUtils.isEmpty(alias)) {
                            Log.e(TAG, "ini alias success:" + alias);
                            final Context context = AppConfig.getContext();
                            if (context != null) {
                                JPushInterface.setAlias(context, alias, new TagAliasCallback() {

                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        if (i == 0) {
                                            if (JPushInterface.isPushStopped(context)) {
                                                JPushInterface.resumePush(context);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Keeps push delivery in line with the stored alias: with an alias, push is resumed and the
     * alias is set 200 ms later through aliasHandler; with no alias, push is stopped. Nothing
     * happens if the app context is null.
     */
    private void checkPushAlias() {
        String alias = ErrorHandler.getPushAlias();
        Log.d(TAG, "checkAlias: " + alias);
        final Context context = AppConfig.getContext();
        if (context != null) {
            if (!TextUtils.isEmpty(alias)) {
                if (JPushInterface.isPushStopped(context)) {
                    JPushInterface.resumePush(context);
                }
                Message message = aliasHandler.obtainMessage(aliasSuccessWhat, alias);
                aliasHandler.sendMessageDelayed(message, 200L);
            } else {
                if (!JPushInterface.isPushStopped(context)) {
                    JPushInterface.stopPush(context);
                }
            }
        }
    }
}
