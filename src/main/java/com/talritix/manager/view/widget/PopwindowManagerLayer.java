/*
 * Shows a full-screen popup from popupwindow_manager_layer, centered in the anchor's window, and
 * dismisses it when iv_know is tapped. ButterKnife binds no fields here, only that click, so the
 * content never changes after inflation.
 */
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

public class PopwindowManagerLayer extends PopupWindow {
	
	private Activity activity;
	
	public PopwindowManagerLayer(Activity activity) {
		super(activity);
		this.activity = activity;
		View view = View.inflate(activity, R.layout.popupwindow_manager_layer, null);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		ButterKnife.bind(this, view);
		setContentView(view);
	}
	
	public void showCentered(View view) {
		setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.com_transparent));
		super.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * Named dissmis; the binding class calls it by exactly this name.
	 */
	@OnClick(R2.id.iv_know)
	void dissmis() {
		dismiss();
	}
}
