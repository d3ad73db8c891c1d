/*
 * Runs the start-up screen. It finishes app initialization off the main thread, makes sure the
 * local address table exists or is current, may show an ad image, and then routes to the guide,
 * login, manager main or assistant main screen. onCreate starts InitTask, whose completion calls
 * initViews. initViews starts the address work and a one-second timer. The address work sets
 * addressReady, the timer sets delayElapsed, and the ad callbacks or the skip button set adsReady.
 * Each setter sends MSG_CHECK, and the handler calls routeByLogin once all three flags are true.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.android.volley.toolbox.ImageLoader;
import com.talritix.assistant.login.LoginApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.presenter.account.AccountCreatePresenter;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.address.AddressItem;
import com.talritix.library.util.TaskRunner;
import com.talritix.manager.AppApplication;
import com.talritix.manager.account.callback.AccountCallbacks;
import com.talritix.manager.service2.WelcomeImageCallbacks;
import com.talritix.manager.hebeikuaiyun.R;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWelcomeImageInfo;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.impl.LoginModelImpl;
import com.talritix.manager.model.impl.OrderPushApiImpl;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.impl.service.ServiceListLoadPresenter;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends BaseToolbarActivity implements LoginApi.ErrorListener,
        AccountCallbacks.Listener, WelcomeImageCallbacks.Result {

    private final String logTag = getClass().getSimpleName();


    /**
     * The only message the handler acts on. Each one re-tests the three readiness flags, so it can
     * be sent any number of times.
     */
    private static final int MSG_CHECK = 1;

    /**
     * Holds the first entry passed to onLoaded; it stays null until a non-empty ad list arrives.
     */
    private MMWelcomeImageInfo imageInfo;

    private TextView skipButton;

    private Bundle mainExtras;

    /**
     * Created in initViews with this activity passed as both of its listeners.
     */
    private LoginApi.TripleCallback presenter;

    /**
     * Both values are copied into the extras of whichever login or main screen opens next. The ad
     * and skip clicks set needAds, and onLoaded builds adsUrl from the ad's link and title.
     */
    private boolean needAds = false;
    private String adsUrl = "";

    private ImageView welcomeImage, adsImage;
    private ProgressBar progressBar;

    /**
     * Routing waits for all three flags. The code here only ever sets them to true and never
     * resets them.
     */
    private boolean addressReady = false;
    private boolean adsReady = false;
    private boolean delayElapsed = false;

    /**
     * The compareAndSet lets routeByLogin run only the first time all flags are seen true, even
     * though later MSG_CHECK messages keep arriving.
     */
    private AtomicBoolean jumped = new AtomicBoolean(false);

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * checks run on the main thread, where the flags are written.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK:
                    if (delayElapsed && addressReady && adsReady) {
                        if (jumped.compareAndSet(false, true)) {
                            routeByLogin();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Downloads the address file from url on a background task and replaces the AddressItem table
     * with it. A success stores version as the address version. addressReady is set either way, so
     * a failed download leaves the existing table in use instead of blocking start-up.
     */
    private void loadAddressData(final int version, final String url) {
        progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(new android.os.AsyncTask<Object, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Object[] objects) {
                Log.d(logTag, "start run time : " + System.currentTimeMillis());

                URL httpUrl;
                HttpURLConnection conn = null;
                try {
                    httpUrl = new URL(url);
                    conn = (HttpURLConnection) httpUrl.openConnection();
                    // Only connecting is limited, to 4000 ms; reading uses the connection's
                    // default timeout.
                    conn.setConnectTimeout(4000);
                    conn.setDoInput(true);

                    // Any status other than 200 returns false before the table is touched.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inStream = conn.getInputStream();
                        try {

                            ArrayList<AddressItem> res = new ArrayList<AddressItem>();

                            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
                            String line;
                            int len = conn.getContentLength();
                            int progress = 0;
                            // t adds up the characters of the non-blank lines read so far, and c
                            // counts the lines in the current batch of up to 1000.
                            int t = 0;
                            int c = 0;

                            // The delete and all inserts share one transaction. endTransaction in
                            // the finally commits only if setTransactionSuccessful was reached;
                            // otherwise the old rows stay.
                            ActiveAndroid.beginTransaction();
                            new Delete().from(AddressItem.class).execute();
                            while ((line = reader.readLine()) != null) {
                                if (!TextUtils.isEmpty(line.trim())) {
                                    t += line.length();
                                    // Each line needs at least four space-separated fields, stored
                                    // as aId, parent, address and level. A shorter line throws,
                                    // which fails and rolls back the whole load.
                                    String[] vals = line.split(" ");
                                    AddressItem ai = new AddressItem();
                                    ai.aId = vals[0];
                                    ai.parent = vals[1];
                                    ai.address = vals[2];
                                    ai.level = vals[3];
                                    res.add(ai);
                                    c++;
                                    if (c == 1000) {
                                        // Progress is the share of counted characters in the
                                        // content length. For example, t = 50000 with len = 200000
                                        // gives 50000 * 100 / 200000 = 25.
                                        int _progress = t * 100 / len;
                                        saveBatch(res, progress, _progress);
                                        progress = _progress;
                                        c = 0;
                                    }
                                }
                            }
                            // Saves the remaining rows (fewer than 1000, possibly none) and moves
                            // the bar to 100.
                            saveBatch(res, progress, 100);
                            ActiveAndroid.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        } finally {
                            ActiveAndroid.endTransaction();
                            try {
                                inStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else return false;

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return true;

            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                Log.d(logTag, "onPostExecute " + result + " @ time : " + System.currentTimeMillis());
                progressBar.setVisibility(View.GONE);
                if (result) {
                    // Only a full success records the new version, so a failed download is tried
                    // again on a later start while the server still reports a higher version.
                    SettingsStore.put("common_config", "address_version", version, new int[0]);
                }
                addressReady = true;
                handler.sendEmptyMessage(MSG_CHECK);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                Log.d(logTag, "onProgressUpdate " + values[0]);
                progressBar.setProgress(values[0]);
            }

            // Saves each row and spreads the progress evenly across the batch. With old 20, new 30
            // and 1000 rows, row 500 publishes 20 + 10 * 500 / 1000 = 25. An empty list publishes
            // nothing. Clearing the list lets the caller refill it for the next batch.
            private void saveBatch(ArrayList<AddressItem> res, int oldProgress, int newProgress) {
                int diff = newProgress - oldProgress;
                for (int i = 0; i < res.size(); i++) {
                    publishProgress(oldProgress + diff * i / res.size());
                    res.get(i).save();
                }
                res.clear();
            }
        });

    }

    private void initViews() {
        mainExtras = new Bundle();
        welcomeImage = (ImageView) findViewById(R.id.welcome_img);
        adsImage = (ImageView) findViewById(R.id.welcome_ads_img);
        adsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad with an empty link does nothing on click. Otherwise, and also when
                // imageInfo is still null, needAds is set, but routing still waits for adsReady.
                if (imageInfo != null && TextUtils.isEmpty(imageInfo.url)) {
                    needAds = false;
                } else {
                    needAds = true;
                    handler.sendEmptyMessage(MSG_CHECK);
                }
            }
        });
        skipButton = (TextView) findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip clears needAds and ends the ad step at once instead of waiting for the 3 s
                // timer started in onLoaded.
                needAds = false;
                adsReady = true;
                handler.sendEmptyMessage(MSG_CHECK);
            }
        });
        // Hidden until onLoaded shows an ad while the address step has already finished.
        skipButton.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        presenter = new AccountCreatePresenter(this, this);

        // An empty table is filled from the bundled file, and a failure there ends the app.
        // Otherwise the server config is asked for the current address version.
        if (!AddressItem.hasData()) {//基础数据没有 则加载assets
            loadAddressFromAssets();
        } else {//已有基础数据 则检查地址库版本
            new OrderPushApiImpl().printShunting(new ValueCallback2() {
                @Override
                public void onValue(Object obj) {
                    MMCommonConfig data = (MMCommonConfig) obj;
                    int cur = SettingsStore.get("common_config", "address_version", 0, new int[0]);
                    // A download happens only for a numeric version that is above both the stored
                    // one and 4, the value the assets load writes. For example, with 4 stored, "6"
                    // downloads, while "4" or "abc" continues with the existing table.
                    if (data.getAddressVersion() != null &&
                            TextUtils.isDigitsOnly(data.getAddressVersion()) &&
                            Integer.parseInt(data.getAddressVersion()) > cur &&
                            Integer.parseInt(data.getAddressVersion()) > 4) {
                        loadAddressData(Integer.parseInt(data.getAddressVersion()), data.getAddressFileUrl());
                    } else {
                        addressReady = true;
                        handler.sendEmptyMessage(MSG_CHECK);
                    }
                }

                @Override
                public void onMessage(String message) {
                    // If the config request fails, start-up continues with the existing address
                    // table.
                    addressReady = true;
                    handler.sendEmptyMessage(MSG_CHECK);
                }
            });
        }
        new ServiceListLoadPresenter(this).run();

        // The screen stays up for at least one second, and delayElapsed is set only here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                handler.sendEmptyMessage(MSG_CHECK);
            }
        }, 1000);
    }

    /**
     * Picks the next screen from stored settings, and runs only once because of the jumped flag. A
     * true "reset" extra always leads to login. The stored mode "manager" tries an automatic login
     * with the app's saved user name and password. "assistant" checks which kind of assistant
     * login was stored. Any other value shows the guide on a first open before the guide is done,
     * and otherwise shows login.
     */
    private synchronized void routeByLogin() {
        if (!getExtras().getBoolean("reset", false)) {
            String mode = SettingsStore.get("152e071200d0435c", "cd697e5fc73c408e", "", new int[0]);
            if (TextUtils.equals(mode, "manager")) {
                String userName = AppApplication.getInstance().getUserName();
                String userPass = AppApplication.getInstance().getPassword();
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPass)) {
                    LoginModelImpl model = new LoginModelImpl();
                    // On success goToMain runs, and it can still send the user to login when
                    // use_status is "0".
                    model.login(userName, userPass, 3000, new ValueCallback2() {
                        @Override
                        public void onValue(Object object) {
                            Log.i("welcome", object.toString());
                            goToMain();
                        }

                        @Override
                        public void onMessage(String message) {
                            // When the login request fails, an existing logged-in state still
                            // opens main; otherwise returning users see login and a first open
                            // sees the guide.
                            if (AppApplication.getInstance().checkLogin()) {
                                goToMain();
                            } else if (!AppApplication.getInstance().isFirstOpen()) {
                                goToLogin();
                            } else {
                                goToGuide();
                            }
                        }
                    });
                } else {
                    if (!AppApplication.getInstance().isFirstOpen()) {
                        goToLogin();
                    } else {
                        goToGuide();
                    }
                }
            } else if (TextUtils.equals(mode, "assistant")) {
                // 打开了assistant
                String company = SettingsStore.get("152e071200d0435c", "company_id", "", new int[0]);
                String userName = SettingsStore.get("152e071200d0435c", "73d2c0053ae0e3d4", "", new int[0]);
                String userPass = SettingsStore.get("152e071200d0435c", "7ea66ed886cd445d", "", new int[0]);
                String isLogin = SettingsStore.get("152e071200d0435c", "is_login", "", new int[0]);
                if (TextUtils.equals(isLogin, "is_login_ass_account")) {
                    String params = new RequestParams()
                            .put("group_id", company)
                            .put("user_name", userName)
                            .put("password", userPass)
                            .build();
                    // A response that is not a success leads to login. A failed request still
                    // enters the assistant with the stored values.
                    new AccountRemoteModel().requestLogin(params, new ResponseFailureCallback() {
                        @Override
                        public void onResponse(MMResponse response) {
                            if (ErrorHandler.isSuccess()) {
                                enterAssistant();
                            } else goToLogin();
                        }

                        @Override
                        public void onResponseFailed(MMResponse response) {
                            enterAssistant();
                        }
                    });
                } else if (TextUtils.equals(isLogin, "is_login_ass_telephone")) {
                    // For a phone login, a stored phone number alone is enough to enter the
                    // assistant, with no request.
                    String phone = SettingsStore.get("152e071200d0435c", "login_telephone", "", new int[0]);
                    if (TextUtils.isEmpty(phone)) {
                        goToLogin();
                    } else {
                        enterAssistant();
                    }
                } else goToLogin();
            } else {
                if (AppApplication.getInstance().isFirstOpen() && !AppConfig.isGuideDone()) {
                    goToGuide();
                } else {
                    goToLogin();
                }
            }
        } else {
            goToLogin();
        }
    }

    private void goToGuide() {
        Intent t = new Intent(WelcomeActivity.this, GuideActivity.class);
        startActivity(t);
        finish();
    }

    /**
     * Passes the ad flag and URL on to the login screen.
     */
    private void goToLogin() {
        Intent t = new Intent(WelcomeActivity.this, LoginActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isNeedAds", needAds);
        b.putString("adsUrl", adsUrl);
        t.putExtras(b);
        WelcomeActivity.this.startActivity(t);
        finish();
    }

    private void goToMain() {
        String status = SettingsStore.get("settings", "use_status");
        Log.i("TAG", String.format("current user status: %s", status));

        // A stored use_status of "0" sends the user to login instead of main.
        if ("0".equals(status)) {
            goToLogin();
        } else {
            Intent t = new Intent(WelcomeActivity.this, MainActivity.class);

            if (getIntent() != null) {
                // Forwards the data URI of the intent that launched this screen on to main.
                t.setData(getIntent().getData());
            }

            // mainExtras is created in initViews, which always runs before routing can start.
            mainExtras.putBoolean("isNeedAds", needAds);
            mainExtras.putString("adsUrl", adsUrl);
            t.putExtras(mainExtras);

            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back in main
            // does not return here.
            t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(t);
            finish();
        }
    }

    /**
     * Fills an empty address table from the bundled address.txt, using the same line format and
     * batch progress as loadAddressData. Here a failure is fatal: a toast is shown and the app
     * shuts down, because no address data exists to fall back on.
     */
    private void loadAddressFromAssets() {
        progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(new android.os.AsyncTask<Object, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Object[] objects) {
                Log.d(logTag, "start run time : " + System.currentTimeMillis());
                InputStream input = null;
                try {
                    // Unlike in the download path, the delete runs before the transaction begins,
                    // so it is not rolled back if the load fails.
                    new Delete().from(AddressItem.class).execute();

                    ArrayList<AddressItem> res = new ArrayList<AddressItem>();

                    input = AppApplication.getInstance().getAssets().open("address.txt");

                    BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                    String line;
                    // available() is the total used for the progress percentages.
                    int len = input.available();
                    int progress = 0;
                    int t = 0;
                    int c = 0;

                    ActiveAndroid.beginTransaction();
                    while ((line = reader.readLine()) != null) {
                        if (!TextUtils.isEmpty(line.trim())) {
                            t += line.length();
                            String[] vals = line.split(" ");
                            AddressItem ai = new AddressItem();
                            ai.aId = vals[0];
                            ai.parent = vals[1];
                            ai.address = vals[2];
                            ai.level = vals[3];
                            res.add(ai);
                            c++;
                            if (c == 1000) {
                                int _progress = t * 100 / len;
                                saveBatch(res, progress, _progress);
                                progress = _progress;
                                c = 0;
                            }
                        }
                    }
                    saveBatch(res, progress, 100);
                    ActiveAndroid.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    ActiveAndroid.endTransaction();
                    if (input != null) {
                        try {
                            input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                Log.d(logTag, "onPostExecute " + result + " @ time : " + System.currentTimeMillis());
                progressBar.setVisibility(View.GONE);
                if (result) {
                    // Records version 4 for the bundled data; initViews later compares the
                    // server's version against it.
                    SettingsStore.put("common_config", "address_version", 4, new int[0]);
                    // addressReady is set only on success, because the failure branch shuts the
                    // app down.
                    addressReady = true;
                    handler.sendEmptyMessage(MSG_CHECK);
                } else {
                    showToast("网络加载失败，请重新启动");
                    AppApplication.getInstance().shutdown();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                Log.d(logTag, "onProgressUpdate " + values[0]);
                progressBar.setProgress(values[0]);
            }

            private void saveBatch(ArrayList<AddressItem> res, int oldProgress, int newProgress) {
                int diff = newProgress - oldProgress;
                for (int i = 0; i < res.size(); i++) {
                    publishProgress(oldProgress + diff * i / res.size());
                    res.get(i).save();
                }
                res.clear();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // initViews runs only after InitTask finishes, so all view setup and the readiness flow
        // wait for the background initialization.
        new InitTask().execute();
    }

    void enterAssistant() {
        // Stores "assistant" as the mode, so the next start takes the assistant branch of
        // routeByLogin. Then it logs the sign-in with the stored company and user, and opens the
        // assistant main screen on a fresh task with the launch data and ad extras.
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "assistant", new int[0]);
        Analytics.signInAssistant(SettingsStore.get("152e071200d0435c", "company_id", "", new int[0]),
                SettingsStore.get("152e071200d0435c", "73d2c0053ae0e3d4", "", new int[0]));
        Intent t = new Intent(WelcomeActivity.this, com.talritix.assistant.view.activity.MainActivity.class);

        if (getIntent() != null) {
            t.setData(getIntent().getData());
        }

        Bundle b = new Bundle();
        b.putBoolean("isNeedAds", needAds);
        b.putString("adsUrl", adsUrl);
        t.putExtras(b);

        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(t);
        finish();
    }

    @Override
    public void onResult(Object result) {
        // The result must be a String. "0" opens account activation without finishing this screen,
        // and any other value enters manager mode.
        if (TextUtils.equals("0", (String) result)) {
            ActivateAccountActivity.start(WelcomeActivity.this);
        } else {
            enterManager();
        }
    }

    @Override
    public void onError(String message) {
        // A failed ad request counts as a finished ad step, so start-up is not blocked.
        adsReady = true;
        handler.sendEmptyMessage(MSG_CHECK);
    }

    @Override
    public void onLoaded(List<MMWelcomeImageInfo> listEntity) {
        if (listEntity != null && listEntity.size() > 0) {
            ImageLoader loader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(adsImage, R.drawable.bg_transparent, R.drawable.bg_transparent);
            imageInfo = listEntity.get(0);
            loader.get((UrlBuilder.getApiRoot().contains("https") ? "https:" : "http:") + imageInfo.picUrl, listener);
            adsUrl = imageInfo.url + "?show_title=" + imageInfo.title;
            if (TextUtils.isEmpty(imageInfo.picUrl)) {
                adsReady = true;
                handler.sendEmptyMessage(MSG_CHECK);
            } else {
                welcomeImage.setVisibility(View.GONE);
                adsImage.setVisibility(View.VISIBLE);
                if (addressReady) {
                    // The skip button appears only if the address step had already finished when
                    // the ad arrived; nothing shows it later.
                    skipButton.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adsReady = true;
                        handler.sendEmptyMessage(MSG_CHECK);
                    }
                }, 3000);
            }
        } else {
            adsReady = true;
            handler.sendEmptyMessage(MSG_CHECK);
        }
    }

    @Override
    public void onLoginComplete() {
        enterAssistant();
    }

    @Override
    public void onLoginError(MMResponse resEntity) {
        goToLogin();
    }

    /**
     * Uses the same fallback as a failed automatic login: a logged-in state enters manager mode,
     * returning users see login, and a first open sees the guide.
     */
    public void onStatusFailed(String message) {
        if (AppApplication.getInstance().checkLogin()) {
            enterManager();
        } else if (!AppApplication.getInstance().isFirstOpen()) {
            goToLogin();
        } else {
            goToGuide();
        }
    }

    void enterManager() {
        // Works like enterAssistant for manager mode, but passes no launch data URI and logs the
        // sign-in with the last manager phone number.
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager", new int[0]);
        Analytics.signInManager(SettingsStore.get("settings", "last_mgr_user_phone", "", new int[0]));
        Intent t = new Intent(WelcomeActivity.this, MainActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isNeedAds", needAds);
        b.putString("adsUrl", adsUrl);
        t.putExtras(b);
        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(t);
        finish();
    }

    /**
     * Runs MultiDex.install and the application's installFinish off the main thread, then calls
     * initViews on the main thread from onPostExecute. An exception there is printed, and
     * initViews still runs.
     */
    private class InitTask extends AsyncTask<Integer, Void, String> {
        @Override
        protected String doInBackground(Integer... params) {
            doInit(params);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            onInitDone(s);
        }

        protected void doInit(Integer... params) {
            try {
                MultiDex.install(getApplication());
                AppApplication.getInstance().installFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected void onInitDone(String res) {
            initViews();
        }
    }
}
