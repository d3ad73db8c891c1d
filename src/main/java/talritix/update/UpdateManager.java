/*
 * Drives the in-app update flow as a lazily created singleton. checkUpdate stores the context and
 * manual flag and, once per check, asks the callback to start. The server reply arrives through
 * handleUpdateResponse, which parses it into the shared updateInfo and decides whether to show an
 * update dialog. Choosing update calls startDownload, which either opens the link in another app
 * or downloads the file on a background task and then hands it to the package installer. The
 * context, updateInfo and downloadDir fields are shared across these steps, so setCallback and
 * checkUpdate must run before a response is handled.
 */
package talritix.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talritix.library.widget.MessageToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class UpdateManager
{
    private static final String TAG = InstanceHolder.class.getSimpleName();

    /**
     * Seven days in milliseconds: 7*24*3600*1000 = 604,800,000, which still fits in an int before
     * it is widened to long. An automatic prompt that is not forced is shown only after this much
     * time has passed since the last prompt.
     */
    private static final long UPDATE_HINT_TIME_LIMIT = 7 * 24 * 3600 * 1000;

    private static final String PREFERENCES_NAME = "update_preferences";

    /**
     * Time a prompt was last shown, in milliseconds; 0 when it has never been shown or after
     * resetLastShowTime.
     */
    private static final String KEY_LAST_UPDATE_SHOW_TIME = "key_last_update_show_time";

    /**
     * Ignored version names joined with "::", for example "1.1::1.2".
     */
    private static final String KEY_IGNORE_UPDATE_LIST = "key_ignore_update_list";

    private SharedPreferences preferences;

    private UpdateDialog updateDialog;

    private ProgressDialog progressDialog;

    private Context context;

    private UpdateCallback callback;

    /**
     * Set by checkUpdate. When true, a manual-prompt type is promoted to auto prompt, the interval
     * and ignore list are bypassed, and an up-to-date reply shows a toast.
     */
    private boolean manualCheck;

    /**
     * Prevents a second check from starting. checkUpdate sets it, and only clearChecking clears
     * it.
     */
    private boolean checking;

    /**
     * 下载路径
     */
    private String downloadDir = "";

    /**
     * One instance reused for every reply. handleUpdateResponse overwrites its four fields, and
     * the download, install and failure steps read them later.
     */
    private AppUpdateInfo updateInfo = new AppUpdateInfo();

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialization ensures it is created once.
     */
    private static class InstanceHolder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }

    public static UpdateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UpdateManager() {
        checking = false;
    }

    /**
     * Prefers the callback's dialog and falls back to DefaultUpdateDialog when there is no
     * callback or the callback returns null.
     */
    private UpdateDialog createUpdateDialog(Context context, String content, UpdateDialog.UpdateDialogListener listener) {
        UpdateDialog dialog = null;
        if (callback != null) {
            dialog = callback.createDialog(context, content, listener);
        }
        return dialog == null ? DefaultUpdateDialog.create(context, content, listener) : dialog;
    }

    /**
     * Appends versionName to the list and returns the whole list joined with "::". For example,
     * ["1.1"] plus "1.2" gives "1.1::1.2". With a null list it returns versionName unchanged. The
     * passed list is modified as well.
     */
    private String addToIgnoreList (ArrayList<String> list, String versionName) {
        Log.i(TAG, "add code into ignoreList:" + versionName);
        if (list != null) {
            list.add(versionName);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i));
                if (i != list.size() -1) {
                    stringBuilder.append("::");
                }
            }
            versionName = stringBuilder.toString();
        }
        return versionName;
    }

    /**
     * Reverses addToIgnoreList by splitting on "::". A null or empty string gives an empty list,
     * so contains checks work on first use.
     */
    private ArrayList<String> parseIgnoreList(String ignoreList) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(ignoreList)) {

            String[] codeList = ignoreList.split("::");
            Collections.addAll(arrayList, codeList);
        }
        Log.i(TAG, "GET code into ignoreList:" + arrayList.toString());

        return arrayList;
    }

    /**
     * Download URLs that contain either of two hosting domains are handed to another app through
     * ACTION_VIEW. Every other URL is downloaded here with a progress dialog.
     */
    private void startDownload() {
        if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())
                && (updateInfo.getDownloadUrl().contains("pgyer.com") || updateInfo.getDownloadUrl().contains("fir.im"))) {
            Uri uri = Uri.parse(updateInfo.getDownloadUrl());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } else {
            // The progress dialog cannot be cancelled, so it stays until onPostExecute dismisses
            // it. While it is showing, handleUpdateResponse ignores new replies.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("应用下载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                }
            });

            progressDialog.show();
            progressDialog.setProgress(0);

            // Runs through AsyncTaskCompat so the task uses the thread pool executor where the API
            // allows it.
            AsyncTaskCompat.executeTask(new AsyncTask() {

                @Override
                protected void onProgressUpdate(Object[] values) {
                    // publishProgress receives an Integer[] as its whole varargs array, so values
                    // is an Integer[] at runtime and this cast holds.
                    Integer[] progresses = (Integer[]) values;
                    super.onProgressUpdate(progresses);
                    progressDialog.setProgress(progresses[0]);
                }

                protected Object doInBackground(Object... objects) {

                    FileOutputStream fileOutputStream = null;
                    InputStream inputStream = null;
                    try {
                        String cacheDir = context.getExternalCacheDir() + "/";

                        // Sets the shared downloadDir on the background thread; installApk and
                        // showInstallFailDialog build their file paths from it afterwards.
                        downloadDir = cacheDir + "download";

                        URL url = new URL(updateInfo.getDownloadUrl());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // The content length is -1 when the server does not send one; in that case
                        // progress is never published.
                        int length = conn.getContentLength();
                        inputStream = conn.getInputStream();
                        Log.i(TAG,"length>>"+length);
                        int count = 0;
                        int totalRead = 0;
                        byte buffer[] = new byte[1024];

                        File fileDir = new File(downloadDir);
                        if (!fileDir.exists()) {
                            fileDir.mkdir();
                        }
                        //生成没有后缀名的临时文件
                        File downloadFile = new File(downloadDir, String.valueOf(updateInfo.getVersionName()));
                        // The version name comes from the server and becomes a file name. A name
                        // such as "../x" resolves outside the download directory, so the download
                        // is aborted with an IOException and reported below.
                        if (!isInDownloadDir(downloadFile)) {
                            throw new IOException("Invalid file name: " + updateInfo.getVersionName());
                        }
                        if (downloadFile.exists()) {
                            downloadFile.delete();
                        }

                        fileOutputStream = new FileOutputStream(downloadFile);
                        while (true) {
                            count = inputStream.read(buffer);
                            // read returns -1 at end of stream; a count of 0 is also treated as
                            // the end.
                            if (count <= 0) {
                                break;
                            }
                            totalRead += count;

                            if (length > 0) {
                                // Percentage of bytes read. For example, 512,000 of 1,024,000
                                // gives 50. The 1.0 factor makes the division happen in double, so
                                // it does not truncate to 0 before the multiplication.
                                publishProgress(new Integer[] {(int)(1.0 * totalRead / length * 100)});
                            }

                            fileOutputStream.write(buffer, 0, count);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Any failure, including the file-name check above, is reported through
                        // onError and returns FALSE, which tells onPostExecute to skip installing.
                        // This code runs on the background thread, so onError is called off the
                        // main thread here.
                        if(callback!=null&&!TextUtils.isEmpty(exception.toString())) {
                            callback.onError("download Exception:" + exception.toString());
                        }
                        return Boolean.FALSE;
                    }finally {
                        if(fileOutputStream != null){
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Success returns null rather than TRUE. onPostExecute checks only for FALSE,
                    // so any other value means the file was written.
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // The context must be an Activity for this cast. If the activity is finishing,
                    // the progress dialog is left as it is and nothing is installed.
                    if (((Activity)context).isFinishing()) {
                        return;
                    }
                    progressDialog.dismiss();
                    if (Boolean.FALSE.equals(o)) {
                        return;
                    }
                    // When no activity handles the install intent, the resulting
                    // ActivityNotFoundException shows the manual-install dialog. Every failure is
                    // also reported through onError.
                    try {
                        installApk();
                    }catch (Exception e){
                        if (e instanceof ActivityNotFoundException) {
                            showInstallFailDialog();
                        }
                        if(callback!=null&&!TextUtils.isEmpty(e.toString())) {
                            callback.onError("install Exception:" + e.toString());
                        }
                    }

                }
            });
        }
    }

    /**
     * 弹出安装失败提示框
     */
    private void showInstallFailDialog() {

        // The OK callback does nothing beyond the dialog's own dismiss.
        InstallFailDialog installFailDialog = InstallFailDialog.create(context, new InstallFailDialog.InstallFailCallback() {
            @Override
            public void onOk() {

            }
        });
        installFailDialog.showMessage(downloadDir,updateInfo.getVersionName()+".apk");

        // The download is saved without an extension. Renaming it to the version name plus .apk
        // matches the file named in the dialog, so the user can find it and install it by hand.
        // Both paths must resolve inside downloadDir.
        File downloadFile = new File(downloadDir, String.valueOf(updateInfo.getVersionName()));
        File finalFile = new File(downloadDir, String.valueOf(updateInfo.getVersionName()+".apk"));
        if (downloadFile.exists() && isInDownloadDir(downloadFile) && isInDownloadDir(finalFile)) {
            if (downloadFile.renameTo(finalFile)) {
                Log.i(TAG,"修改文件成功");
            } else {
                Log.i(TAG,"修改文件失败");
            }
        }
    }

    /**
     * 安装APK
     */
    private void installApk() {
        // Looks for the extensionless file written by the download. If it is missing or resolves
        // outside downloadDir, nothing happens and no error is raised.
        File apkFile = new File(downloadDir, String.valueOf(updateInfo.getVersionName()));
        if (apkFile.exists() && isInDownloadDir(apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
            // The app's own process is killed right after the installer is launched.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator appended to the base stops a sibling such as download2 from matching download. Any
     * IOException counts as outside.
     */
    private boolean isInDownloadDir(File file) {
        try {
            String base = new File(downloadDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null context does nothing. Storing 0 makes the time since the last prompt exceed the
     * seven-day limit, so the next automatic check may prompt again.
     */
    public void resetLastShowTime(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
        preferences.edit().putLong(KEY_LAST_UPDATE_SHOW_TIME, 0).apply();
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Expects JSON with app_version_name, update_desc, download_url and update_type. getString
     * throws when a key is missing, and the final catch then reports the raw response through
     * onError. Fields parsed before the missing key stay set on updateInfo.
     */
    public void handleUpdateResponse(String response) {
        Log.i(TAG, "返回的数据" + response);
        // A reply that arrives while the download dialog is showing is dropped, so no second
        // prompt or download starts.
        if (progressDialog != null && progressDialog.isShowing()) {
            Log.i(TAG, "正在下载......");
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            updateInfo.setVersionName(json.getString("app_version_name"));
            updateInfo.setUpdateDesc(json.getString("update_desc"));
            updateInfo.setDownloadUrl(json.getString("download_url"));
            updateInfo.setUpdateType(json.getString("update_type"));

            if (updateInfo.isNotifyUpdate() && manualCheck) { // 如果是手动提示升级版本 ，手动检测时将提示升级改为自动提示
                updateInfo.setUpdateType("Y");
            }

            if (((Activity) context).isFinishing()) {
                return;
            }
            // Types Y and F may lead to a prompt, N means up to date, and any other value is
            // reported as an error.
            if (updateInfo.isAutoPrompt() || updateInfo.isMustUpdate()) {
                // 自动提示升级 或 强制升级
                Log.i(TAG, "提示升级");
                //显示最新版本信息
                preferences = context.getApplicationContext().getSharedPreferences(UpdateManager.PREFERENCES_NAME, Activity.MODE_PRIVATE);
                long lastUpadteTime = preferences.getLong(UpdateManager.KEY_LAST_UPDATE_SHOW_TIME, 0);
                String ignoreVersionCode = preferences.getString(UpdateManager.KEY_IGNORE_UPDATE_LIST, "");
                ArrayList<String> ignoreCodeList = parseIgnoreList(ignoreVersionCode);
                boolean isIgonreCheckUpdate = ignoreCodeList.contains(updateInfo.getVersionName());

                // These logs print each input of the decision below. Because && binds tighter than
                // ||, the condition reads: manual check, OR (more than seven days since the last
                // prompt AND version not ignored), OR forced update. For example, an automatic
                // check two days after a prompt shows nothing for type Y but still shows a dialog
                // for type F.
                Log.i(TAG, "mIsManual = " + manualCheck);
                Log.i(TAG, "System.currentTimeMillis() = " + System.currentTimeMillis());
                Log.i(TAG, "lastUpadteTixzme = " + lastUpadteTime);
                Log.i(TAG, "(System.currentTimeMillis() - lastUpadteTime = " + (System.currentTimeMillis() - lastUpadteTime));
                Log.i(TAG, "UPDATE_HINT_TIME_LIMIT = " + UPDATE_HINT_TIME_LIMIT);
                Log.i(TAG, "(System.currentTimeMillis() - lastUpadteTime > UPDATE_HINT_TIME_LIMIT = " + (System.currentTimeMillis() - lastUpadteTime > UPDATE_HINT_TIME_LIMIT));
                Log.i(TAG, "isIgonreCheckUpdate = " + isIgonreCheckUpdate);
                Log.i(TAG, "TextUtils.isEmpty(checkAppUpdateInfo.getUpdate_desc() = " + TextUtils.isEmpty(updateInfo.getUpdateDesc()));
                Log.i(TAG, "(!isIgonreCheckUpdate && !TextUtils.isEmpty(checkAppUpdateInfo.getUpdate_desc())) = " + (!isIgonreCheckUpdate && !TextUtils.isEmpty(updateInfo.getUpdateDesc())));
                Log.i(TAG, "checkAppUpdateInfo.isMustUpdate() = " + updateInfo.isMustUpdate());
                // 手动检测、超过提示间隔且未忽略、或强制升级时提示
                if (manualCheck || System.currentTimeMillis() - lastUpadteTime > UPDATE_HINT_TIME_LIMIT
                        && !isIgonreCheckUpdate
                        || updateInfo.isMustUpdate()) {

                    updateDialog = createUpdateDialog(context, updateInfo.getUpdateDesc(),new UpdateDialog.UpdateDialogListener() {
                        @Override
                        public void onCancel(UpdateDialog dialog, boolean ignoreUpdate) {
                            // 退出客户端，清楚内存中数据，系统强制升级
                            if (updateInfo.isMustUpdate()) {
                                // A forced update cannot be declined: cancelling ends the process.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } else { //处理不再检测限制更新
                                // The ignore flag comes from the dialog. Preferences are read
                                // again at click time, and the version is appended only if it is
                                // not already listed.
                                if (ignoreUpdate) {
                                    SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
                                    String ignoreVersionCode = preferences.getString(KEY_IGNORE_UPDATE_LIST, "");
                                    ArrayList<String> ignoreCodeList = parseIgnoreList(ignoreVersionCode);
                                    if (!ignoreCodeList.contains(updateInfo.getVersionName())) {
                                        String newIgnoreVersionCode = addToIgnoreList(ignoreCodeList, updateInfo.getVersionName());
                                        preferences.edit().putString(KEY_IGNORE_UPDATE_LIST, newIgnoreVersionCode).apply();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onUpdate(UpdateDialog dialog, boolean mustUpdate) {
                            // Forced and optional updates start the same download; the mustUpdate
                            // flag is not used here.
                            startDownload();
                        }
                    });

                    // Recorded before the dialog is shown and whatever the user chooses, so the
                    // seven-day interval counts from the moment the prompt appears.
                    preferences.edit().putLong(UpdateManager.KEY_LAST_UPDATE_SHOW_TIME, System.currentTimeMillis()).apply(); //更新检测时间。
                    updateDialog.showDialog(updateInfo.isMustUpdate());
                }
            } else if (updateInfo.isNoUpdate()) {
                //不需要升级
                if (manualCheck) {
                    // Only a manual check tells the user the app is up to date; automatic checks
                    // stay silent.
                    MessageToast.makeText(context, "您已经是最新版本", Toast.LENGTH_SHORT, 0).show();
                }
                Log.i(TAG, "不需要升级");
            } else {
                //不需要升级
                if(callback!=null){
                    // An unrecognized update_type is reported as an error together with the raw
                    // response.
                    callback.onError("json exception:" + response);
                }
                Log.i(TAG, "不需要升级");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback!=null)
                callback.onError("json:" + response);
        }
    }

    //重置checking状态
    public void clearChecking(){
        // Must be called after a check ends, or checkUpdate will not call onCheckStart again;
        // nothing in this class resets the flag.
        checking = false;
    }

    /**
     * The context and manual flag are stored on every call, even when no check starts, and the
     * later reply uses them; the context must be an Activity. Without a callback, nothing starts
     * and checking stays false.
     */
    public void checkUpdate(Context context, boolean manualCheck) {
        this.context = context;
        this.manualCheck = manualCheck;

        //防止多次检测更新
        if(callback != null && !checking){
            checking = true;
            callback.onCheckStart();
        }
    }
}
