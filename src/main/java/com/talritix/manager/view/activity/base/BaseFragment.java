/*
 * Platform Fragment base that keeps an extras Bundle across state saves, shows one toast at a
 * time, shows or dismisses a single reusable progress dialog, and forwards permission results to
 * the PermissionManager singleton. onCreate reads extras back from the saved state under
 * BUNDLE_KEY, and onSaveInstanceState writes them there. Between those two calls, setExtras
 * replaces the extras and getExtras reads them. RefreshFragment builds on this class.
 */
package com.talritix.manager.view.activity.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.ProgressDialogFragment;

@Deprecated
public class BaseFragment extends Fragment {

    /**
     * Set only by onCreate from saved state or by setExtras; otherwise it stays null, and
     * getExtras hides that from callers.
     */
    private Bundle extras;
    /**
     * Last toast shown, kept so the next showToast can cancel it before showing its own.
     */
    private MessageToast toast;
    private ProgressDialogFragment progressDialog = null;

    public static final String BUNDLE_KEY = "bundle_key";

    /**
     * 显示Toast，仅限当前Activity
     * @param res
     * @param isLong
     */
    protected void showToast(int res, boolean isLong) {
        showToast(getString(res), isLong);
    }

    /**
     * 显示Toast，先取消上一个Toast
     * @param msg
     * @param isLong
     */
    protected void showToast(String msg, boolean isLong) {
        if (toast != null) {
            toast.cancel();
        }

        // isLong selects LENGTH_LONG as the duration, otherwise LENGTH_SHORT; the last argument is
        // MessageToast's type. getActivity() is null when detached.
        toast = MessageToast.make(getActivity(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, isLong ? MessageToast.TYPE_SUCCESS : MessageToast.TYPE_WARNING);
        toast.show();
    }

    /**
     * 显示Toast，仅限当前Activity
     * @param res
     */
    protected void showToast(int res) {
        showToast(getString(res), false);
    }

    /**
     * Returns false when message equals any one of four fixed strings and true for any other text;
     * message must be non-null because equals is called on it.
     */
    protected boolean isNonGenericMessage(String message) {

        return  !message.equals("网络连接不可用，请稍后再试") && !message.equals("网络数据错误，请稍后再试") &&
                !message.equals("请求数据异常") && !message.equals("网络请求参数错误");
    }

    /**
     * 显示Toast，仅限当前Activity
     * @param msg
     */
    protected void showToast(String msg) {
        showToast(msg, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are restored only from saved state here; on first creation they stay null until
        // setExtras is called.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY)) {
            extras = savedInstanceState.getBundle(BUNDLE_KEY);
        }
    }

    /**
     * 获取extras，如果getExtras返回为null则重新生成。但是该值不会修改原先的extras
     * @return	Bundle不为null
     */
    public Bundle getExtras() {
        return (extras != null) ? extras : new Bundle();
    }

    /**
     * 设置extras
     * @param bundle
     */
    public void setExtras(Bundle bundle) {
        extras = (bundle == null) ? new Bundle() : bundle;
    }

    /**
     * 显示转动的进度条
     * @param string	进度条对话框的tag
     */
    public void showProgress(String string){

        // Created lazily and reused by later calls, so dismissProgress acts on the same instance
        // that was shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }

        Activity activity = getActivity();

        // Showing is skipped while the fragment is not attached, since getFragmentManager needs a
        // host; exceptions from show are printed, not thrown.
        if (isAdded() && activity != null) {
            try {
                progressDialog.show(getFragmentManager(), string);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }



    /**
     * 取消当前进度条
     */
    public void dismissProgress(){
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes extras even when null, so a later onCreate finds the key and restores null rather
        // than keeping an older value.
        if (outState != null) {
            outState.putBundle(BUNDLE_KEY, extras);
        }
        // Any exception from the superclass save is caught and discarded.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
