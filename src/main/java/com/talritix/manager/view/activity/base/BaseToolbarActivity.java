/*
 * AppCompat activity base that sets up the layout's toolbar (title, subtitle, and a back arrow
 * tinted for the current theme), an optional options menu, toasts, a progress dialog and
 * soft-keyboard handling. The theme recorded by setTheme decides the toolbar text styles and the
 * back-arrow tint, so setTheme must run before setupToolbar for the matching styles to apply.
 * Extras come from the saved state or, on first creation, from the launching Intent under
 * BUNDLE_KEY, and are saved back in onSaveInstanceState. Every ACTION_DOWN touch passes through
 * dispatchTouchEvent, which hides the keyboard when the touch lands outside the focused EditText.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import talritix.manager.R;
import com.talritix.library.util.focus.FocusManager;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.ProgressDialogFragment;

@Deprecated
public class BaseToolbarActivity extends AppCompatActivity {

    private Bundle extras = null;
    private ProgressDialogFragment progressDialog = null;
    private Toolbar toolbar;
    /**
     * Set by setupToolbar and read by updateHomeAsUpIndicator, which does nothing while it is
     * false.
     */
    private boolean homeAsUp = false;
    /**
     * Mirrors the last value passed to setTheme; the default R.style.AppTheme selects gray toolbar
     * text and a colorTextPrimary back arrow, and any other theme selects dark text and a white
     * arrow.
     */
    private int theme = R.style.AppTheme;

    private MessageToast toast;

    public static final String BUNDLE_KEY = "bundle_key";

    /**
     * menuReady and menuResId are set together by setMenuResId; until then onCreateOptionsMenu
     * returns false and no menu is shown.
     */
    private boolean menuReady = false;
    private Integer menuResId = null;

    /**
     * Toolbar生成器
     * @param titleId	标题id
     * @param subtitleId	副标题id
     * @param homeAsUp	是否需要返回键
     * @return Toolbar
     */
    protected Toolbar setupToolbar(int titleId, int subtitleId, boolean homeAsUp) {
        return setupToolbar(getString(titleId), getString(subtitleId), homeAsUp);
    }

    /**
     * Toolbar生成器
     * @param titleId	标题id
     * @param homeAsUp	是否需要返回键
     * @return Toolbar
     */
    protected Toolbar setupToolbar(int titleId, boolean homeAsUp) {
        return setupToolbar(getString(titleId), homeAsUp);
    }

    /**
     * 设置Toolbar，获取id失败会返回null
     * @param title	标题
     * @param subtitle	副标题
     * @param homeAsUp	是否需要返回键
     * @return Toolbar，获取失败时返回null
     */
    protected Toolbar setupToolbar(String title, String subtitle, boolean homeAsUp) {
        // Returns null when the current content view has no R.id.toolbar; in that case nothing
        // else changes apart from homeAsUp.
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.homeAsUp = homeAsUp;

        if (this.toolbar != null) {

            this.toolbar.setTitle(title);

            // An empty or null subtitle leaves the toolbar's existing subtitle untouched.
            if (!TextUtils.isEmpty(subtitle)) {
                this.toolbar.setSubtitle(subtitle);
            }

            if (theme == R.style.AppTheme) {
                this.toolbar.setTitleTextAppearance(this, R.style.ToolbarGrayTitle);
                this.toolbar.setSubtitleTextAppearance(this, R.style.ToolbarGraySubtitle);
            } else {
                this.toolbar.setTitleTextAppearance(this, R.style.ToolbarDarkTitle);
                this.toolbar.setSubtitleTextAppearance(this, R.style.ToolbarDarkSubtitle);
            }

            setSupportActionBar(this.toolbar);

            // The back arrow calls onBackPressed; its tint is applied here and again on each
            // onResume.
            if (homeAsUp) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                }
                updateHomeAsUpIndicator();
            }

            return this.toolbar;
        } else {
            return null;
        }
    }

    protected void setToolbarTitleRes(int titleId){
        setToolbarTitle(getString(titleId));
    }

    protected void setToolbarTitle(String title){
        // With no toolbar yet, the title goes through setupToolbar with the back arrow enabled; if
        // the layout has no toolbar the field stays null and the next call tries again.
        if(this.toolbar == null){
            this.toolbar = setupToolbar(title, true);
        } else {
            this.toolbar.setTitle(title);
        }
    }

    /**
     * Returns false only when message equals one of four fixed strings; a null message throws
     * because equals is called on it.
     */
    protected boolean isNonGenericMessage(String message) {

        return  !message.equals("网络连接不可用，请稍后再试") && !message.equals("网络数据错误，请稍后再试") &&
                !message.equals("请求数据异常") && !message.equals("网络请求参数错误");
    }

    /**
     * 设置Toolbar，获取id失败会返回null
     * @param title	标题
     * @param homeAsUp	是否需要返回键
     * @return Toolbar，获取失败时返回null
     */
    protected Toolbar setupToolbar(String title, boolean homeAsUp) {
        return setupToolbar(title, null, homeAsUp);
    }

    /**
     * 显示键盘，根据view获取inputMethodManager
     * @param view	当前页面接受键盘输入事件的view
     */
    protected void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    /**
     * 隐藏键盘
     * @param windowToken	窗口的token，为null时不做处理
     */
    protected void hideKeyboard(IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Marks the menu ready and invalidates it so onCreateOptionsMenu inflates menuId; passing null
     * means the next rebuild shows no menu.
     */
    protected void setMenuResId(Integer menuId) {
        menuReady = true;
        menuResId = menuId;
        this.invalidateOptionsMenu();
    }

    /**
     * 点击屏幕时判断该view是否为EditText且不是点击范围
     * @param view
     * @param event
     * @return	是否需要隐藏键盘
     */
    protected boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Only an EditText is tested; any other view, or null, returns false so dispatchTouchEvent
        // leaves the keyboard alone. The bounds come from the view's window position plus its
        // size, compared strictly. Example: left 100, top 200, width 300 and height 50 give right
        // 400 and bottom 250. A touch at (150, 300) fails y < 250, so the method returns true. A
        // touch exactly on an edge also counts as outside.
        if (view != null && view instanceof EditText) {
            int[] coordinates = new int[] { 0, 0 };
            view.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        } else {
            return false;
        }
    }

    /**
     * 显示Toast，仅限当前Activity
     * @param res
     * @param isLong
     */
    protected void showToast(int res, boolean isLong) {
        showToast(getString(res), isLong);
    }

    /**
     * 显示Toast，仅限当前Activity
     * @param res
     */
    protected void showToast(int res) {
        showToast(getString(res), false);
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

        // isLong selects LENGTH_LONG as the duration, otherwise LENGTH_SHORT. isLong true passes
        // TYPE_SUCCESS and false passes TYPE_WARNING as the last argument, MessageToast's type.
        toast = MessageToast.make(this, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, isLong ? MessageToast.TYPE_SUCCESS : MessageToast.TYPE_WARNING);
        toast.show();
    }

    /**
     * 显示Toast，仅限当前Activity
     * @param msg
     */
    protected void showToast(String msg) {
        showToast(msg, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the Intent, so extras changed with setExtras survive recreation
        // instead of being reset to the launch extras.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY)) {
            extras = savedInstanceState.getBundle(BUNDLE_KEY);
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra(BUNDLE_KEY)) {
                extras = intent.getBundleExtra(BUNDLE_KEY);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the tinted back arrow whenever the activity returns to the foreground, if
        // homeAsUp was enabled.
        updateHomeAsUpIndicator();
    }

    // 根据当前主题给返回键图标着色
    private void updateHomeAsUpIndicator() {
        if (getSupportActionBar() != null && homeAsUp) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back-arrow drawable is tinted with SRC_ATOP.
            Drawable drawable = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            if (theme == R.style.AppTheme) {
                drawable.setColorFilter(getResources().getColor(R.color.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Stores extras even when null; onCreate then finds the key and restores null without
            // reading the Intent again. Exceptions from the superclass save are caught and
            // dropped.
            outState.putBundle(BUNDLE_KEY, extras);
        }
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a gesture is checked, and the event is passed on to the superclass in
        // every case. A null focus view makes isTouchOutsideEditText return false, so
        // getWindowToken is never called on null.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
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

    @Override
    public void setTheme(int theme) {
        super.setTheme(theme);
        this.theme = theme;
    }

    /**
     * 显示转动的进度条
     * @param string	进度条对话框的tag
     */
    public void showProgress(String string){
        // Created on the first call and reused, so dismissProgress dismisses the same instance. No
        // attached-state check is made before show; exceptions are printed instead of thrown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        try {
            progressDialog.show(getFragmentManager(), string);
        } catch (Exception e){
            e.printStackTrace();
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

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the superclass handles the results, they are also handed to the PermissionManager
        // singleton.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (menuReady && menuResId != null) {
            getMenuInflater().inflate(menuResId, menu);
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Registers this activity with the FocusManager singleton on every focus change, whether
        // focus was gained or lost.
        FocusManager.getInstance().register(this);
    }
}
