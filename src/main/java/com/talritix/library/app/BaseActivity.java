/*
 * Base activity that keeps a per-screen argument Bundle across restarts, configures the action bar
 * and menu, and shows toasts, snackbars and a progress dialog. It also hides the soft keyboard on
 * outside taps and runs work on one background thread. The Bundle comes from saved state or the
 * launching Intent in onCreate and is written back in onSaveInstanceState. Tips and menu display
 * depend on flags set during the lifecycle: mResumed between onResume and onPause, and hasInit
 * once showMenu is called. Permission results are forwarded to PermissionManager.
 */
package com.talritix.library.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.talritix.library.util.focus.FocusManager;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageSnackbar;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.ProgressDialogFragment;

public class BaseActivity extends AppCompatActivity implements AppBarHost, BundleHost, TipsHost {
	/**
	 * Stays false until showMenu is first called; until then onCreateOptionsMenu shows no menu.
	 */
	private boolean hasInit = false;
	private Integer mMenuResourceID = null;
	private Bundle mBundle = null;
	/**
	 * True only between onResume and onPause; the typed toast and short snackbar tips are dropped
	 * while it is false.
	 */
	private boolean mResumed = false;
	private MessageToast mToast = null;

	private ProgressDialogFragment mProgressFragment = null;
	/**
	 * Created lazily by runOnThread; its looper is quit in onDestroy.
	 */
	private HandlerThread mBaseCalHandlerThread = null;
	private Handler mBaseCalHandler = null;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a press start is checked, and the event is always passed on to super so the touch
		// still reaches its view.
		if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				if (v != null) {
					hideKeyboard(v.getWindowToken());
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void dismissProgressDialog() {
		if (mProgressFragment != null) {
			try {
				mProgressFragment.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	@NonNull
	public Bundle getBundle() {
		// When nothing was set, a new empty Bundle is returned on each call and is not kept in
		// mBundle.
		return mBundle != null ? mBundle : new Bundle();
	}

	protected void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void initAppBar(@StringRes int titleID, @StringRes int subtitleID, boolean needBackButton) {
		initAppBar(getString(titleID), getString(subtitleID), needBackButton);
	}

	@Override
	public void initAppBar(@StringRes int titleID, boolean needBackButton) {
		initAppBar(getString(titleID), needBackButton);
	}

	@Override
	public void initAppBar(String title, String subtitle, boolean needBackButton) {
		// Falls back to a Toolbar with the library's toolbar id when no action bar is set yet;
		// without either, the rest is skipped.
		if (getSupportActionBar() == null) {
			Toolbar toolbar = (Toolbar) findViewById(talritix.base.R.id.toolbar);
			if (toolbar != null) {
				setSupportActionBar(toolbar);
			}
		}

		if (getSupportActionBar() != null) {
			ActionBar actionBar = getSupportActionBar();

			actionBar.setTitle(title);
			// An empty or null subtitle leaves any existing subtitle in place.
			if (!TextUtils.isEmpty(subtitle)) {
				actionBar.setSubtitle(subtitle);
			}

			// False does not turn the up button off; setBackPress does that.
			if (needBackButton) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	@Override
	public void initAppBar(String title, boolean needBackButton) {
		initAppBar(title, null, needBackButton);
	}

	// True when the focused view is an EditText and the touch lies outside its bounds.
	protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && v instanceof EditText) {
			// Worked case: a view at left 40, top 100, width 200 and height 50 gives right 240 and
			// bottom 150. A touch at (300, 120) is outside and returns true, and a touch exactly
			// on an edge also counts as outside because the tests are strict.
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
		} else {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state wins over the Intent, so a recreated activity keeps the Bundle it had even
		// if setBundle replaced the one it was launched with.
		if (savedInstanceState != null 
				&& savedInstanceState.containsKey(BundleHost.BUNDLE_KEY)) {
			mBundle = savedInstanceState.getBundle(BundleHost.BUNDLE_KEY);
		} else {
			Intent intent = getIntent();
			if (intent != null && intent.hasExtra(BUNDLE_KEY)) {
				mBundle = intent.getBundleExtra(BUNDLE_KEY);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the menu hidden until showMenu supplies a resource id.
		if (hasInit && mMenuResourceID != null) {
			getMenuInflater().inflate(mMenuResourceID, menu);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		if (mBaseCalHandlerThread != null) {
			mBaseCalHandlerThread.getLooper().quit();
		}

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			// The up button enabled by initAppBar or setBackPress arrives as android.R.id.home and
			// is handled as a back press.
			case android.R.id.home:
				onBackPressed();
				handled = true;
				break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		mResumed = false;
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.getInstance().onResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("Activity onResume:", getClass().getSimpleName());
		mResumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			// mBundle may be null here; a restored null is covered by getBundle.
			outState.putBundle(BundleHost.BUNDLE_KEY, mBundle);
		}
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, whether focus is gained or lost.
		FocusManager.getInstance().register(this);
	}

	@Override
	public void resetSubtitle(@StringRes int subtitleID) {
		resetSubtitle(getString(subtitleID));
	}

	@Override
	public void resetSubtitle(String subtitle) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && !TextUtils.isEmpty(subtitle)) {
			actionBar.setSubtitle(subtitle);
		}
	}

	@Override
	public void resetTitle(@StringRes int titleID) {
		resetTitle(getString(titleID));
	}

	@Override
	public void resetTitle(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && !TextUtils.isEmpty(title)) {
			actionBar.setTitle(title);
		}
	}

	@Override
	public void runOnThread(Runnable r) {
		// One HandlerThread serves the whole activity, so posted runnables run one at a time, in
		// post order, off the main thread.
		if (mBaseCalHandlerThread == null) {
			mBaseCalHandlerThread = new HandlerThread("base activity");
			mBaseCalHandlerThread.start();
		}

		if (mBaseCalHandler == null) {
			mBaseCalHandler = new Handler(mBaseCalHandlerThread.getLooper());
		}
		mBaseCalHandler.post(r);
	}

	@Override
	public void setAppBar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
	}

	@Override
	public void setBackPress(boolean backPress) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(backPress);
		}
	}

	@Override
	public void setBundle(@Nullable Bundle bundle) {
		// Null is replaced by an empty Bundle, so mBundle is non-null after this call.
		mBundle = bundle == null ? new Bundle() : bundle;
	}

	protected void showKeyboard(View v) {
		if (v != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				im.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

	@Override
	public void showMenu(@MenuRes Integer menuID) {
		// Invalidating makes the framework call onCreateOptionsMenu again, which now inflates
		// menuID; passing null still leaves the menu empty.
		hasInit = true;
		mMenuResourceID = menuID;
		invalidateOptionsMenu();
	}

	@Override
	public void showProgressDialog(String tag) {
		// One dialog fragment is reused across calls; any exception from show is printed and
		// swallowed.
		if (mProgressFragment == null) {
			mProgressFragment = new ProgressDialogFragment();
		}

		try {
			mProgressFragment.show(getFragmentManager(), tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showTips(@StringRes int textID) {
		// -1 is passed as gravity whenever the caller gives none.
		showTips(TipsHost.TYPE_TOAST, getString(textID), -1);
	}

	@Override
	public void showTips(@StringRes int textID, int gravity) {
		showTips(TipsHost.TYPE_TOAST, getString(textID), gravity);
	}

	@Override
	public void showTips(@TipsHost.TipType int type, @StringRes int textID, int gravity) {
		showTips(type, getString(textID), gravity);
	}

	@Override
	public void showTips(@TipsHost.TipType int type, String text, int gravity) {
		switch (type) {
		case TYPE_TOAST:
			if (mToast != null) {
				// The previous toast is cancelled even while paused, so tips never queue behind
				// one another.
				mToast.cancel();
			}

			if (mResumed) {
				mToast = MessageToast.make(this, text, Toast.LENGTH_SHORT, gravity);
				mToast.show();
			}
			break;

		case TipsHost.TYPE_SNACKBAR:
			if (mResumed) {
				View contentView = findViewById(android.R.id.content);
				MessageSnackbar.make(contentView, text, Snackbar.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void showTips(String text) {
		showTips(TipsHost.TYPE_TOAST, text, -1);
	}

	@Override
	public void showTips(String text, int gravity) {
		showTips(TipsHost.TYPE_TOAST, text, gravity);
	}

	@Override
	public void showTips(String message, String actionText, final View.OnClickListener listener) {
		// Unlike the typed form, this long snackbar is shown regardless of mResumed; the action is
		// added only when listener is non-null.
		View contentView = findViewById(android.R.id.content);
		MessageSnackbar snackbar = MessageSnackbar.make(contentView, message, Snackbar.LENGTH_LONG);

		if (listener != null) {
			snackbar.setAction(actionText, listener);
		}

		snackbar.show();
	}
}
