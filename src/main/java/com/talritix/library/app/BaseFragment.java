/*
 * Base fragment offering the same argument Bundle, tip and progress-dialog services as
 * BaseActivity, guarded by the fragment's attach and visibility state. The Bundle comes from saved
 * state or the fragment arguments in onCreate and is saved back in onSaveInstanceState. Background
 * work is handed to the host activity's thread, and permission results go to PermissionManager.
 */
package com.talritix.library.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageSnackbar;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.ProgressDialogFragment;

public class BaseFragment extends Fragment implements BundleHost, TipsHost {
	private Bundle mBundle = null;
	private MessageToast mToast = null;

	private ProgressDialogFragment mProgressFragment = null;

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
		// Unlike BaseActivity, the created Bundle is stored, so edits to it survive later calls.
		if (mBundle == null) {
			mBundle = new Bundle();
		}
		return mBundle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null && savedInstanceState.containsKey(BundleHost.BUNDLE_KEY)) {
			mBundle = savedInstanceState.getBundle(BundleHost.BUNDLE_KEY);
		} else {
			// getArguments may be null when none were set; getBundle then creates a Bundle.
			mBundle = getArguments();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.getInstance().onResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			outState.putBundle(BundleHost.BUNDLE_KEY, mBundle);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void runOnThread(Runnable r) {
		Activity activity = getActivity();
		// Only a BaseActivity host has a background thread; under any other activity, or when
		// detached, the runnable is dropped.
		if (activity != null && activity instanceof BaseActivity) {
			((BaseActivity)activity).runOnThread(r);
		}
	}

	@Override
	public void setBundle(@Nullable Bundle bundle) {
		mBundle = bundle == null ? new Bundle() : bundle;
	}

	@Override
	public void showProgressDialog(String tag) {
		if (mProgressFragment == null) {
			mProgressFragment = new ProgressDialogFragment();
		}

		Activity activity = getActivity();
		// Shown through this fragment's manager, and only while the fragment is added to an
		// activity.
		if (isAdded() && activity != null) {
			try {
				mProgressFragment.show(getFragmentManager(), tag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void showTips(@StringRes int textID) {
		// getString needs an attached fragment, so the resource-id forms return early when it is
		// not added.
		if (!isAdded()) {
			return;
		}
		showTips(TipsHost.TYPE_TOAST, getString(textID), -1);
	}

	@Override
	public void showTips(@StringRes int textID, int gravity) {
		if (!isAdded()) {
			return;
		}
		showTips(TipsHost.TYPE_TOAST, getString(textID), gravity);
	}

	@Override
	public void showTips(@TipsHost.TipType int type, @StringRes int textID, int gravity) {
		if (!isAdded()) {
			return;
		}
		showTips(type, getString(textID), gravity);
	}

	@Override
	public void showTips(@TipsHost.TipType int type, String text, int gravity) {
		// Type values other than toast and snackbar match no case and show nothing.
		switch (type) {
			case TYPE_TOAST: {
				// The previous toast is cancelled first, even when the fragment is hidden and no
				// new toast follows.
				if (mToast != null) {
					mToast.cancel();
				}

				Activity activity = getActivity();
				if (activity != null && this.isVisible()){
					mToast = MessageToast.make(activity, text, Toast.LENGTH_SHORT, gravity);
					mToast.show();
				}
				break;
			}
			case TipsHost.TYPE_SNACKBAR:
				Activity activity = getActivity();
				if (activity != null && this.isVisible()) {
					View contentView = activity.findViewById(android.R.id.content);
					MessageSnackbar.make(contentView, text, Snackbar.LENGTH_SHORT).show();
				}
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
		Activity activity = getActivity();
		// The snackbar attaches to the host activity's content view, not the fragment's own view.
		if (activity != null && this.isVisible()) {
			View contentView = activity.findViewById(android.R.id.content);
			MessageSnackbar snackbar = MessageSnackbar.make(contentView, message, Snackbar.LENGTH_LONG);

			if (listener != null) {
				snackbar.setAction(actionText, listener);
			}

			snackbar.show();
		}
	}
}
