/*
 * Runs the app's main screen: a bottom bar with four tabs whose fragments are created on first use
 * and then hidden or shown inside one container, with the open tab saved and restored under
 * "openMenu" in a "data" bundle. Navigation URIs from the launch intent or from RxBus events are
 * sent to other screens according to their last path segment. A broadcast receiver and a Handler
 * refresh the message tab, and the Handler also sets the push alias from the stored phone. Each
 * resume reloads home data through the presenter, whose result updates the badge and head fragment
 * and may raise a notice dialog. Logged-out users may also see a stored ad popup, and onCreate
 * registers an update-check callback and starts a check.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.data.AppSession;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.BrowserActivity;
import assistant.common.internet.UriHolder;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.view.UnReadView;
import assistant.common.widget.dialog.CustomUpdateDialog;

import talritix.manager.R;
import talritix.update.UpdateCallback;
import talritix.update.UpdateDialog;
import talritix.update.UpdateManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.CurtainDialog;
import com.talritix.library.widget.ProgressDialogFragment;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.CityManagerInfoContract;
import com.talritix.manager.service2.ReceiptCallbacks;
import com.talritix.manager.report.ReportCallbacks;
import com.talritix.manager.model.data.TextPairModel;
import com.talritix.manager.model.entity.MMFunction;
import com.talritix.manager.model.entity.loan.MMCityManagerInfo;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.HomePresenter;
import com.talritix.manager.presenter.FunctionPresenter;
import com.talritix.manager.presenter.credit.CityManagerPresenter;
import com.talritix.manager.presenter.impl.service.CustomerQueryPresenter;
import com.talritix.manager.presenter.impl.report.ReportPresenter;
import com.talritix.manager.print2.LinkifyUtils;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.FunctionCallback;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity
        extends BaseToolbarActivity
        implements View.OnClickListener, CityManagerInfoContract.ResultListener, FunctionCallback {


    /**
     * Tab positions used by selectTab, onClick and the saved "openMenu" value; restoreSelectedTab
     * falls back to 0, which is FUNCTION.
     */
    public interface TabIndex {

        int FUNCTION = 0;
        int MESSAGE = 1;
        int CONTACT = 2;
        int USER = 3;
    }

    private String logTag = getClass().getSimpleName();

    /**
     * Index of the visible tab; written by selectTab and onClick, saved in onSaveInstanceState and
     * read back by restoreSelectedTab.
     */
    private int selectedTab = TabIndex.FUNCTION;

    /**
     * Holds either the saved "data" bundle or the launch intent's extras, so it can become null
     * when the intent has no extras; restoreSelectedTab and the one-argument onSaveInstanceState
     * check for that.
     */
    private Bundle stateBundle = new Bundle();

    private HomePresenter homePresenter;
    /**
     * Built at the end of onCreate with this activity as listener, and onComplete() is called on
     * it right away; the city manager info later reaches onSuccess.
     */
    private CityManagerInfoContract.CompleteListener cityManagerPresenter;
    /**
     * A new instance is created for every update check that UpdateManager starts, and its outcome
     * is handed back to UpdateManager.
     */
    private ReportPresenter updatePresenter;

    private TextView navFunctionText;
    private ImageView navFunctionIcon;

    private TextView navMessageText;
    private UnReadView unReadView;
    private ImageView navMessageIcon;

    private TextView navContactText;
    private ImageView navContactIcon;

    private TextView navUserText;
    private ImageView navUserIcon;

    /**
     * These fragment fields start null. They are set either when showFragment first creates a
     * fragment or, after recreation, when onAttachFragment sees the restored instance, so each
     * tab's fragment is added to the container once.
     */
    private HeadFragment headFragment;

    private MessageFragment messageFragment;

    private ContactNewFragment contactFragment;

    private UserInfoFragment userFragment;

    /**
     * Time of the last counted back press; 0 means none yet, so the first press only warns.
     */
    private long lastBackPressTime = 0;

    /**
     * Registered in onCreate and unregistered in onDestroy; it forwards the message action to
     * messageHandler.
     */
    private MessageReceiver messageReceiver = new MessageReceiver();

    private static final int MSG_SET_ALIAS = 2;
    private static final int MSG_REFRESH_MESSAGE = 1;

    private String cityManagerPhone = "";  //城市经理电话

    /**
     * Switches tabs in one transaction: every other visible fragment is hidden and its nav item
     * greyed, then the chosen one is highlighted and shown, and created first if needed.
     */
    private void selectTab(int selected) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        hideOtherFragments(transaction, selected);

        selectedTab = selected;

        showFragment(transaction, selected);

        // commitAllowingStateLoss lets the switch go through even if state was already saved, at
        // the cost of this change being missing from that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each branch needs the fragment to exist and be visible, so a tab never opened is skipped and
     * the selected tab is left alone; e.g. going from MESSAGE to USER hides only messageFragment
     * and resets its icon to message_off.
     */
    private void hideOtherFragments(FragmentTransaction transaction, int selected) {
        // 隐藏其他几个Fragment
        if (selected != TabIndex.FUNCTION && headFragment != null
                && !headFragment.isHidden()) {

            navFunctionText.setTextColor(getResources().getColor(R.color.nav_menu_unselect));
            navFunctionIcon.setImageResource(R.mipmap.function_off);

            transaction.hide(headFragment);
        }

        if (selected != TabIndex.MESSAGE && messageFragment != null
                && !messageFragment.isHidden()) {
            navMessageText.setTextColor(getResources().getColor(R.color.nav_menu_unselect));
            navMessageIcon.setImageResource(R.mipmap.message_off);

            transaction.hide(messageFragment);
        }

        if (selected != TabIndex.CONTACT && contactFragment != null
                && !contactFragment.isHidden()) {
            navContactText.setTextColor(getResources().getColor(R.color.nav_menu_unselect));
            navContactIcon.setImageResource(R.mipmap.contact_off);

            transaction.hide(contactFragment);
        }

        if (selected != TabIndex.USER && userFragment != null && !userFragment.isHidden()) {
            navUserText.setTextColor(getResources().getColor(R.color.nav_menu_unselect));
            navUserIcon.setImageResource(R.mipmap.user_off);

            transaction.hide(userFragment);
        }
    }

    /**
     * Highlights the chosen tab and makes sure its fragment is in the container and visible. A new
     * fragment is added, which makes it visible; an existing hidden one gets show().
     */
    private void showFragment(FragmentTransaction transaction, int selected) {
        if (selected == TabIndex.FUNCTION) {

            navFunctionText.setTextColor(getResources().getColor(R.color.nav_menu_select));
            navFunctionIcon.setImageResource(R.mipmap.function_on);
            // Created only once; later selections just toggle visibility, so the fragment keeps
            // its views and data between switches.
            if (headFragment == null) {
                headFragment = new HeadFragment();
                transaction.add(R.id.content, headFragment);
            }

            if (headFragment.isHidden()) {
                transaction.show(headFragment);
            }

        } else if (selected == TabIndex.MESSAGE) {

            // This analytics event fires on every selection of the tab, including repeated taps
            // and restores.
            Analytics.trackEvent(this, "msg_m_001");
            navMessageText.setTextColor(getResources().getColor(R.color.nav_menu_select));
            navMessageIcon.setImageResource(R.mipmap.message_on);

            if (messageFragment == null) {
                messageFragment = new MessageFragment();
                transaction.add(R.id.content, messageFragment);
            }

            if (messageFragment.isHidden()) {
                transaction.show(messageFragment);
            }

        } else if (selected == TabIndex.CONTACT) {

            Analytics.trackEvent(this, "cont_m_001");
            navContactText.setTextColor(getResources().getColor(R.color.nav_menu_select));
            navContactIcon.setImageResource(R.mipmap.contact_on);

            if (contactFragment == null) {
                contactFragment = ContactNewFragment.newInstance();
                transaction.add(R.id.content, contactFragment);
            }

            if (contactFragment.isHidden()) {
                transaction.show(contactFragment);
            }

        } else if (selected == TabIndex.USER) {

            navUserText.setTextColor(getResources().getColor(R.color.nav_menu_select));
            navUserIcon.setImageResource(R.mipmap.user_on);

            if (userFragment == null) {
                userFragment = UserInfoFragment.newInstance();
                transaction.add(R.id.content, userFragment);
            }

            if (userFragment.isHidden()) {
                transaction.show(userFragment);
            }

        }
    }

    /**
     * Shows the server notice carried in the home result only when cusType is positive, cusMsg is
     * non-empty and noticeTime is newer than the stored "home_notice_info". Every path that stores
     * noticeTime suppresses the dialog until a later call computes a larger value.
     */
    private void showNoticeDialog(final MMFunction mmFunction) {
        if (mmFunction.cusType > 0 && !TextUtils.isEmpty(mmFunction.cusMsg)) {

            // Computed once per call and captured by every button handler, so the value saved on
            // confirm is the same one compared here.
            final long noticeTime = DateUtil.futureMillis("yyyy-MM-dd", 0L);

            // 只有比上次确认的时间更新时才弹出
            if (noticeTime > SettingsStore.getLong("settings", "home_notice_info", -1L, 1)) {

                // A custom content view lets the message carry clickable links: linkify builds the
                // text and LinkMovementMethod makes the links react to taps.
                TextView tv = new TextView(MainActivity.this);
                tv.setTextColor(getResources().getColor(R.color.text_primary));
                tv.setTextSize(14);
                final DialogHelper dialog = new DialogHelper(MainActivity.this).setCustomView(tv);

                tv.setText(LinkifyUtils.linkify(mmFunction.cusMsg));
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                // cusType 3 offers two actions; any other positive type gets a single acknowledge
                // button.
                if (mmFunction.cusType == 3) {
                    dialog.setPositiveButton("申请延期", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // A loading dialog covers the request, and both callbacks dismiss it
                            // and show the returned text as a toast.
                            final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();
                            loadingDialog.show(getFragmentManager(), "loading");

                            new CustomerQueryPresenter(new ReceiptCallbacks.Result() {
                                @Override
                                public void onSuccess(String result) {
                                    showToast(result);
                                    loadingDialog.dismiss();
                                    // The notice is marked as seen only on success; after an error
                                    // the dialog appears again the next time showNoticeDialog runs
                                    // with the same noticeTime.
                                    SettingsStore.putLong("settings", "home_notice_info", noticeTime, 1);
                                }

                                @Override
                                public void onError(String error) {
                                    showToast(error);
                                    loadingDialog.dismiss();
                                }
                            }).run();

                        }
                    });

                    // The second action only marks the notice as seen and sends no request.
                    dialog.setNegativeButton("我已升级", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsStore.putLong("settings", "home_notice_info", noticeTime, 1);
                        }
                    });
                } else {
                    dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsStore.putLong("settings", "home_notice_info", noticeTime, 1);
                        }
                    });
                }

                dialog.show();
            }
        }
    }

    /**
     * Reads the tab to open from stateBundle and falls back to FUNCTION when the bundle or key is
     * missing; e.g. a saved "openMenu" of 2 reopens CONTACT.
     */
    private void restoreSelectedTab() {

        if (stateBundle != null && stateBundle.containsKey("openMenu")) {
            selectedTab = stateBundle.getInt("openMenu");
        } else {
            selectedTab = 0;
        }
    }

    /**
     * Must run before the first selectTab, which sets colours and icons on these views; the four
     * nav containers send their taps to onClick.
     */
    private void bindViews() {
        navFunctionText = (TextView) findViewById(R.id.nav_function_text);
        navFunctionIcon = (ImageView) findViewById(R.id.nav_function_img);

        navMessageText = (TextView) findViewById(R.id.nav_message_text);
        unReadView = (UnReadView) findViewById(R.id.unread_message);
        unReadView.setTextSizeRes(R.dimen.text_size_min);
        navMessageIcon = (ImageView) findViewById(R.id.nav_message_img);

        navContactText = (TextView) findViewById(R.id.nav_contact_text);
        navContactIcon = (ImageView) findViewById(R.id.nav_contact_img);

        navUserText = (TextView) findViewById(R.id.nav_user_text);
        navUserIcon = (ImageView) findViewById(R.id.nav_user_img);

        findViewById(R.id.nav_function).setOnClickListener(this);
        findViewById(R.id.nav_message).setOnClickListener(this);
        findViewById(R.id.nav_contact).setOnClickListener(this);
        findViewById(R.id.nav_user).setOnClickListener(this);
    }

    /**
     * Public entry so that code holding this activity can ask for a home data reload; onResume
     * also reloads on its own.
     */
    public void refreshHome() {
        homePresenter.refresh();
    }

    // 接收消息部分
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the message action is handled, and it is turned into a Handler message so that
            // the refresh runs through messageHandler.
            if (intent.getAction().equals("com.talritix.manager.message")) {
                messageHandler.sendEmptyMessage(MSG_REFRESH_MESSAGE);
            }
        }
    }

    /**
     * Also registers this activity with RxBus, which enables onInternetEvent;
     * unregisterMessageReceiver undoes both registrations.
     */
    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talritix.manager.message");

        registerReceiver(messageReceiver, filter);

        RxBus.getDefault().inject(this);
    }

    private void unregisterMessageReceiver() {
        // unregisterReceiver throws if the receiver was never registered, as when onCreate took
        // the uninitialised branch; the exception is swallowed so onDestroy still reaches super.
        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception ignore) {
        }

        RxBus.getDefault().unInject(this);
    }

    /**
     * Runs both message kinds on the main looper: MSG_REFRESH_MESSAGE from the broadcast receiver,
     * and MSG_SET_ALIAS posted by updatePushAlias with the stored phone as obj.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_MESSAGE:
                    // Does nothing if the message tab was never opened, because messageFragment is
                    // then null.
                    if (messageFragment != null) {
                        messageFragment.requestRefresh();
                    }
                    break;
                case MSG_SET_ALIAS:
                    // Any exception, such as obj not being a String, is swallowed and no alias is
                    // set.
                    try {
                        if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                            // The push alias is the MD5 of the phone, while the plain phone is
                            // kept so it can be stored once the alias call reports back.
                            final String phoneAlias = CryptoUtil.md5((String) msg.obj);
                            final String aliasPhone = String.valueOf(msg.obj);
                            JPushInterface.setAlias(getApplicationContext(), phoneAlias, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    // Only result code 0 stores "alias_phone" and resumes a
                                    // stopped push service; other results are ignored.
                                    if (i == 0) {
                                        SettingsStore.putString("settings", "alias_phone",
                                                (!TextUtils.isEmpty(aliasPhone) ?
                                                        aliasPhone : ""));
                                        Log.e(logTag, "alias success:" + s);
                                        if (JPushInterface.isPushStopped(AppConfig.getContext())) {
                                            JPushInterface.resumePush(AppConfig.getContext());
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception ignore) {

                    }
                    break;
            }
        }
    };

    /**
     * Called through RxBus after inject(this) for each posted UriHolder, so links raised elsewhere
     * go through the same dispatch as the launch intent's data.
     */
    @InjectMethodBind
    public void onInternetEvent(UriHolder h) {

        if (h != null && h.uri != null) {
            handleDeepLink(h.uri);
        }
    }

    /**
     * Dispatches on the URI's last path segment, and a null URI or unknown segment does nothing.
     * Each branch checks its own query parameters and skips when a required one is empty.
     */
    private void handleDeepLink(Uri uri) {

        if (uri != null) {

            // E.g. a path ending in netOrder with number=A1 opens the order detail, with a bundle
            // holding OrderNumber A1 passed under "data".
            if (TextUtils.equals("netOrder", uri.getLastPathSegment())) {
                String order = uri.getQueryParameter("number");

                if (!TextUtils.isEmpty(order)) {
                    Bundle extras = new Bundle();
                    extras.putString("OrderNumber", order);

                    Intent i = new Intent(this, CustomerOrderDetailActivity.class);
                    i.putExtra("data", extras);
                    startActivity(i);
                }
            } else if (TextUtils.equals("chat", uri.getLastPathSegment())) {
                String content = uri.getQueryParameter("extra");

                ChatNotifyItem item = null;

                try {
                    // The "extra" parameter holds ChatNotifyItem JSON, and Gson skips final,
                    // transient and static fields. A parse exception skips both the detail screen
                    // and the tab switch.
                    item = new GsonBuilder().excludeFieldsWithModifiers(
                            Modifier.FINAL,
                            Modifier.TRANSIENT,
                            Modifier.STATIC).create().fromJson(content, ChatNotifyItem.class);
                    if (item != null) {
                        MessageContentActivity.start(this, item);
                    }

                    // Runs even when item is null, so a chat link without usable content still
                    // lands on the message tab.
                    selectTab(TabIndex.MESSAGE);
                } catch (Exception ignore) {
                }
            } else if ("torpedo".equals(uri.getLastPathSegment())) {
                String id = uri.getQueryParameter("id");
                String orderNumber = uri.getQueryParameter("orderNum");

                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(orderNumber)) {
                    TorpedoReplyActivity.start(this, id, orderNumber, 0);
                }
            } else if ("tradeCircle".equals(uri.getLastPathSegment())) {
                String id = uri.getQueryParameter("id");

                if(!TextUtils.isEmpty(id)) {
                    TradeCircleDetailActivity.start(this, id);
                }
            }else if ("tradeCircleComment".equals(uri.getLastPathSegment())) {
                // No screen opens here: the comment count and avatar are posted on RxBus as a
                // TextPairModel with key set to the count and value set to the avatar, with no
                // emptiness check.
                String avatar = uri.getQueryParameter("avatar");
                String commentCount = uri.getQueryParameter("commentCount");


                TextPairModel model = new TextPairModel();
                model.key = commentCount;
                model.value = avatar;
                RxBus.getDefault().post(model);

            } else if ("specialline".equals(uri.getLastPathSegment())) {
                SpecialLineSearchActivity.start(this);
            }
        }
    }

    /**
     * Keeps push registration in step with the stored phone. With a phone, push is resumed and the
     * alias is set 200 ms later through messageHandler; without one, push is stopped. Returns
     * early if AppConfig gives no context.
     */
    private void updatePushAlias() {
        String uPhone = SettingsStore.getString("settings", "uphone");

        Context app = AppConfig.getContext();

        if (app == null) {
            return;
        }

        if (!TextUtils.isEmpty(uPhone)) {

            if (JPushInterface.isPushStopped(app)) {
                JPushInterface.resumePush(app);
            }

            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(MSG_SET_ALIAS, uPhone), 200);
        } else {
            if (!JPushInterface.isPushStopped(app)) {
                JPushInterface.stopPush(app);
            }
        }
    }

    /**
     * If AppConfig is not initialised, the activity resets it and finishes. Otherwise it restores
     * the tab, handles launch links and ads, builds the presenter and views, registers receivers,
     * sets the push alias and checks for updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (AppConfig.isInitialized()) {
            setContentView(R.layout.activity_main);

            // A saved "data" bundle takes precedence over the intent's extras, so recreation
            // reopens the last tab rather than the one named in the launch intent.
            if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
                stateBundle = savedInstanceState.getBundle("data");
            } else if (getIntent() != null) {
                stateBundle = getIntent().getExtras();
            }

            restoreSelectedTab();

            // 判断有没有Url跳转
            Intent intent = getIntent();
            if (intent != null) {
                Uri redirectUrl = intent.getData();

                // handleDeepLink returns at once for a null URI, so intents without data pass
                // straight through.
                handleDeepLink(redirectUrl);

                Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    // An ads page opens in the browser only when isNeedAds is true and adsUrl is
                    // non-empty.
                    boolean isNeedAds = bundle.getBoolean("isNeedAds");
                    String adsUrl = bundle.getString("adsUrl");

                    // 如果有广告弹窗内容
                    if (isNeedAds && !TextUtils.isEmpty(adsUrl)) {
                        BrowserActivity.start(MainActivity.this, adsUrl);
                    }
                }
            }

            // The presenter is given this activity, which implements FunctionCallback; its results
            // come back in onFunctionSelected.
            homePresenter = new FunctionPresenter(this, this);

            // bindViews must come before selectTab, which changes these views' colours and icons.
            bindViews();

            selectTab(selectedTab);

            registerMessageReceiver();

            updatePushAlias();

            // 初始化
            UpdateManager.getInstance().setCallback(new UpdateCallback() {

                // UpdateManager asks this callback for its dialog, its network check and its error
                // reporting; the callback is set before checkUpdate is called below.
                @Override
                public UpdateDialog createDialog(Context context, String content, UpdateDialog.UpdateDialogListener listener) {

                    return new CustomUpdateDialog(context)
                            .setContent(content)
                            .setUpdateListener(listener);
                }

                @Override
                public void onCheckStart() {
                    // Each check creates a new ReportPresenter. Both outcomes call clearChecking,
                    // and only a successful response is passed to handleUpdateResponse.
                    updatePresenter = new ReportPresenter(new ReportCallbacks.ReportResultView() {

                        @Override
                        public void showReport(String data) {
                            UpdateManager.getInstance().clearChecking();

                            UpdateManager.getInstance().handleUpdateResponse(data);
                        }

                        @Override
                        public void showReportError(String error) {
                            UpdateManager.getInstance().clearChecking();
                        }

                    });
                    updatePresenter.load();
                }

                @Override
                public void onError(String error) {
                    // Update data parse errors go to analytics, with the error text prefixed by an
                    // underscore.
                    Analytics.trackError(MainActivity.this, "升级数据解析错误", "_" + error);
                }
            });

            UpdateManager.getInstance().checkUpdate(this, false);
        } else {
            // In this branch setContentView, the receiver registration and the update check are
            // all skipped.
            AppConfig.reset();
            finish();
        }

        // Runs after the if/else, so it also runs when the activity is finishing.
        cityManagerPresenter = new CityManagerPresenter(MainActivity.this,this); // 城市经理
        cityManagerPresenter.onComplete();
    }

    @Override
    protected void onDestroy() {
        // Undoes registerMessageReceiver before the activity is torn down.
        unregisterMessageReceiver();

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Paired with JPushInterface.onResume in onResume.
        JPushInterface.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded to the shared PermissionManager after the default
        // handling.
        PermissionManager.getInstance().handleResult(permissions, grantResults);
    }

    @Override
    protected void onResume() {

        super.onResume();

        JPushInterface.onResume(this);

        // 显示广告弹窗
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs 200 ms after resume on messageHandler, and the ad window is
                // considered only when no user is logged in.
                if(!AppSession.getInstance().isLoggedIn()) {
                    showAdWindow();
                }
            }
        }, 200);

        // Home data reloads on every resume, and each result goes through onFunctionSelected,
        // which can show the notice again while it is still unconfirmed.
        homePresenter.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {

        // stateBundle may be null when the launch intent had no extras; a fresh bundle keeps the
        // tab index savable under "data".
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
        stateBundle.putInt("openMenu", selectedTab);
        outBundle.putBundle("data", stateBundle);

        super.onSaveInstanceState(outBundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle, PersistableBundle outPersistentState) {

        // The persistable variant saves the tab the same way.
        stateBundle.putInt("openMenu", selectedTab);
        outBundle.putBundle("data", stateBundle);

        super.onSaveInstanceState(outBundle, outPersistentState);
    }

    @Override
    public void onAttachFragment(Fragment frag) {

        // When the framework re-attaches fragments restored after recreation, they are captured
        // here so showFragment reuses them rather than adding duplicates; a field that is already
        // set keeps its value.
        if (frag instanceof HeadFragment && headFragment == null) {
            headFragment = (HeadFragment) frag;
        } else if (frag instanceof MessageFragment && messageFragment == null) {
            messageFragment = (MessageFragment) frag;
        } else if (frag instanceof ContactNewFragment && contactFragment == null) {
            contactFragment = (ContactNewFragment) frag;
        } else if (frag instanceof UserInfoFragment && userFragment == null) {
            userFragment = (UserInfoFragment) frag;
        }
    }

    @Override
    public void onBackPressed() {

        // Double press to quit: the first press warns and records the time, and a second press
        // less than 1000 ms later finishes. E.g. presses at 5000 and 5600 ms finish (600 < 1000);
        // a press at 6200 after one at 5000 warns again and restarts the window at 6200.
        if (lastBackPressTime <= 0) {
            MessageToast.makeText(this, getString(R.string.msg_notice_app_quit), Toast.LENGTH_SHORT, 1).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime < 1000L) {
                finish();
            } else {
                MessageToast.makeText(this, getString(R.string.msg_notice_app_quit),
                        Toast.LENGTH_SHORT, 1).show();
                lastBackPressTime = now;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // An id that is not one of the four nav items keeps the current tab, which selectTab then
        // selects again.
        int tabIndex = selectedTab;

        if (view.getId() == R.id.nav_function) {
            tabIndex = TabIndex.FUNCTION;

        } else if (view.getId() == R.id.nav_message) {
            tabIndex = TabIndex.MESSAGE;

        } else if (view.getId() == R.id.nav_contact) {
            tabIndex = TabIndex.CONTACT;

        } else if (view.getId() == R.id.nav_user) {
            tabIndex = TabIndex.USER;

        }
        selectedTab = tabIndex;
        selectTab(tabIndex);
    }

    @Override
    public void onFunctionSelected(MMFunction result) {
        // A null result is ignored.
        if (result != null) {

            // The message tab badge shows the unread count from the home result.
            unReadView.setUnRead(result.getUnreadCount());

            // 展示广告栏
            if (headFragment != null) {
                // Head fragment updates are skipped when it was never created; the badge and the
                // notice dialog still update.
                headFragment.showAdList(result.getAdItemArrayList());

                headFragment.setFunctionSwitch("customer_order", result.getUnAcceptedCount());

                // The loan entry is hidden only when the index config exists and its hiddenLoan is
                // "1"; if the config is missing, the entry shows.
                headFragment.setCreditLoanVisible(result.mIndexCfg != null && !TextUtils.equals("1", result.mIndexCfg.hiddenLoan));
            }

            showNoticeDialog(result);
        }
    }

    @Override
    public void onSuccess(MMCityManagerInfo data) {
        if(data != null){
            // Used by the ad popup's app redirect, which copies it into the menu item; until this
            // arrives it stays empty.
            cityManagerPhone = data.getCityManagerPhone();
        }
    }

    /**
     * Both failure callbacks do nothing, so cityManagerPhone keeps its previous value.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onCityManagerInfoFailure(String reason) {

    }

    /**
     * Shows the stored ad popup at most once per last_update_time. The JSON in "ad_window_info"
     * needs show = "1", a last_update_time that differs from the stored "ad_window_info_flag", and
     * a redirect_type of app or h5. Nothing shows unless the head fragment exists and is visible.
     */
    private void showAdWindow() {

        String adWindowInfo = SettingsStore.getString("settings", "ad_window_info", "");

        String adWindowLastUpdateTime = SettingsStore.getString("settings", "ad_window_info_flag", "");

        if (headFragment != null && !headFragment.isHidden()) {

            try {
                // Malformed JSON throws JSONException, which the outer catch prints, so no popup
                // appears.
                final JSONObject json = new JSONObject(adWindowInfo);
                // 无数据
                if (!json.has("show") || !TextUtils.equals("1", json.optString("show", ""))) {
                    return;
                }
                // 无更新时间
                if (!json.has("last_update_time")
                        || TextUtils.equals(adWindowLastUpdateTime, json.optString("last_update_time", ""))) {
                    return;
                }

                // 点击广告跳转规则
                if (!json.has("redirect_type")) {
                    return;
                }
                // Compared in lower case, so "APP" or "H5" also match; any other type leaves mode
                // at -1 and the default branch does nothing.
                String type = json.optString("redirect_type", "").toLowerCase();

                int mode = -1;
                switch (type) {
                    case "app":{
                        mode = 0;
                        break;
                    }
                    case "h5":{
                        mode = 1;
                        break;
                    }
                }

                switch (mode) {
                    case 0: {
                        // app内跳转
                        if (!json.has("redirect_content")
                                || TextUtils.isEmpty(json.optString("redirect_content")))
                            return;

                        // A path starting with "/" is appended to the API root. Any other value
                        // gets only a scheme prefix, https: when the API root contains "https", so
                        // a value starting with // becomes a full https: or http: URL.
                        final String imgUrl = json.optString("img_url", "");

                        String imageUrl = imgUrl.startsWith("/") ?
                                UrlBuilder.getApiRoot() + imgUrl :
                                (UrlBuilder.getApiRoot().contains("https") ? "https:" : "http:") + imgUrl;

                        // The popup is built only after the bitmap arrives. A load error is
                        // ignored and leaves the flag unset, so the next eligible resume tries
                        // again.
                        ImageRequester imgRequest = new ImageRequester(imageUrl, new ImageRequester.BitmapCallback() {
                            @Override
                            public void onBitmap(Bitmap bitmap) {

                                View popView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_main_page_view, null);

                                ImageView adImageView = (ImageView) popView.findViewById(R.id.ads);
                                adImageView.setImageBitmap(bitmap);

                                // A cancelable curtain dialog holds the ad image, and taps on the
                                // image decide the redirect.
                                final CurtainDialog adDialog = CurtainDialog.builder(MainActivity.this, getFragmentManager())
                                        .setCancelable(true)
                                        .setView(popView)
                                        .build();

                                adDialog.show();

                                adImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MMHomeCfg cfg = new MMHomeCfg();
                                        try {
                                            // Rebuilds the menu from the stored "home_cfg_pro"
                                            // JSON by collecting the children of each top-level
                                            // node, then looks for the item whose key equals
                                            // redirect_content.
                                            cfg.fromJSON(new JSONArray(SettingsStore.getString("settings", "home_cfg_pro")));

                                            ArrayList<MMHomeCfg> cfgs = new ArrayList<>();

                                            for (MMHomeCfg homeCfg : cfg.getNodes()) {
                                                if (homeCfg.getNodes().size() > 0) {
                                                    cfgs.addAll(homeCfg.getNodes());
                                                }
                                            }

                                            List<MMMenuItem> items = HomeMenuManager.getInstance().buildMenuItems(cfgs);

                                            String redirectContent = json.optString("redirect_content", "");

                                            MMMenuItem item = null;

                                            for (MMMenuItem menuItem : items) {
                                                if (TextUtils.equals(menuItem.key, redirectContent)) {
                                                    item = menuItem;
                                                    break;
                                                }
                                            }

                                            // A matching item gets the city manager phone and is
                                            // handled like a home menu tap. Otherwise "poster"
                                            // opens the special line search, and any other value
                                            // leaves the dialog open with no action.
                                            if (item != null && !TextUtils.isEmpty(item.key)) {
                                                item.phone = cityManagerPhone;  //城市经理电话号码
                                                HomeMenuManager.getInstance().handleMenuClick(MainActivity.this, item);//点击跳转
                                                adDialog.dismiss();
                                            } else if ("poster".equals(redirectContent)) {
                                                SpecialLineSearchActivity.start(MainActivity.this);
                                                adDialog.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            // A bad stored config only prints the stack trace, and
                                            // the popup stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // The flag is saved as soon as the popup is shown rather than on
                                // tap, so dismissing the popup still counts as seen.
                                SettingsStore.putString("settings", "ad_window_info_flag",
                                        json.optString("last_update_time", ""));
                            }
                        }, new ImageRequester.ErrorCallback() {
                            @Override
                            public void onError(VolleyError error) {
                            }
                        }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565);

                        imgRequest.reload();

                        break;
                    }
                    case 1: {
                        // The h5 path repeats the URL and popup steps of the app path; here
                        // redirect_content is passed to BrowserActivity after the dialog is
                        // dismissed.
                        if (!json.has("redirect_content")
                                || TextUtils.isEmpty(json.optString("redirect_content"))) {
                            return;
                        }

                        String imgUrl = json.optString("img_url", "");

                        String imageUrl = imgUrl.startsWith("/") ?
                                UrlBuilder.getApiRoot() + imgUrl :
                                (UrlBuilder.getApiRoot().contains("https") ? "https:" : "http:") + imgUrl;

                        ImageRequester imgRequest = new ImageRequester(imageUrl, new ImageRequester.BitmapCallback() {
                            @Override
                            public void onBitmap(Bitmap bitmap) {
                                // 展示图片
                                View popView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_main_page_view, null);
                                ImageView adImageView = (ImageView) popView.findViewById(R.id.ads);
                                adImageView.setImageBitmap(bitmap);

                                final CurtainDialog adDialog = CurtainDialog.builder(MainActivity.this, getFragmentManager())
                                        .setCancelable(true)
                                        .setView(popView)
                                        .build();

                                adDialog.show();

                                adImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.d(logTag, json.optString("redirect_content"));

                                        adDialog.dismiss();

                                        BrowserActivity.start(MainActivity.this, json.optString("redirect_content"));
                                    }
                                });

                                // As in the app path, the popup counts as seen once shown.
                                SettingsStore.putString("settings", "ad_window_info_flag",
                                        json.optString("last_update_time", ""));
                            }
                        }, new ImageRequester.ErrorCallback() {
                            @Override
                            public void onError(VolleyError error) {
                            }
                        }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565);

                        imgRequest.reload();
                        break;
                    }
                    default:

                        break;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
