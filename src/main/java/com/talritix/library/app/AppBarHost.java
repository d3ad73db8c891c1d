/*
 * Contract for setting up the action bar (title, subtitle, back button and options menu), with
 * string-resource overloads beside String ones. BaseActivity implements it, resolving resource ids
 * and delegating to the String forms.
 */
package com.talritix.library.app;

import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;

interface AppBarHost {
	void initAppBar(@StringRes int titleID, @StringRes int subtitleID, boolean needBackButton);
	void initAppBar(@StringRes int titleID, boolean needBackButton);
	void initAppBar(String title, String subtitle, boolean needBackButton);
	void initAppBar(String title, boolean needBackButton);
	void resetSubtitle(@StringRes int subTitleID);
	void resetSubtitle(String subTitle);
	void resetTitle(@StringRes int titleID);
	void resetTitle(String title);
	void setAppBar(Toolbar toolbar);
	void setBackPress(boolean backPress);
	void showMenu(@MenuRes Integer menuID);
}
