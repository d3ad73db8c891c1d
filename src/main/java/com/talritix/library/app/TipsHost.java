/*
 * Contract for user-facing messages: a progress dialog plus toast or snackbar tips, in
 * string-resource and String forms, with optional gravity or a snackbar action.
 */
package com.talritix.library.app;

import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

interface TipsHost {
	int TYPE_TOAST = 2;
	int TYPE_SNACKBAR = 3;

	void dismissProgressDialog();
	void showProgressDialog(String tag);
	void showTips(@StringRes int textID);
	void showTips(@StringRes int textID, int gravity);
	void showTips(@TipType int type, @StringRes int textID, int gravity);
	void showTips(@TipType int type, String text, int gravity);
	void showTips(String text);
	void showTips(String text, int gravity);
	void showTips(String message, String actionText, final View.OnClickListener listener);

	/**
	 * Source-retained IntDef, so only lint checks that a tip type is TYPE_TOAST or TYPE_SNACKBAR;
	 * nothing is enforced at runtime.
	 */
	@IntDef({
			TYPE_TOAST,
			TYPE_SNACKBAR
	})
	@Retention(RetentionPolicy.SOURCE)
	@interface TipType {
	}
}
