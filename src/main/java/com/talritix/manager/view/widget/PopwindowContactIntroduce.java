package com.talritix.manager.view.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

/**
 * Guide overlay of the contacts page, shown once below the top bar and closed by its button.
 */
public class PopwindowContactIntroduce extends PopupWindow {

	private Activity activity;

	/**
	 * Height of the top bar the overlay is placed under.
	 */
	private int topHeight;

	public PopwindowContactIntroduce(Activity activity, int topHeight) {
		super(activity);
		this.activity = activity;
		this.topHeight = topHeight;
		View view = View.inflate(activity, R.layout.popupwindow_contact_introduce, null);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this, view);
		setContentView(view);
	}

	public void showWithData(View anchor) {
		setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.com_transparent));
		super.showAtLocation(anchor, Gravity.TOP, 0, topHeight);
	}

	@OnClick(R2.id.tv_know)
	void dismissIntroduce() {
		dismiss();
	}
}
