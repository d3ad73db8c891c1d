/*
 * Runs a step-by-step overlay over the home menu that highlights one menu entry at a time, with
 * its icon, its title, a colored circle behind the icon and a hint image for some entry keys.
 * showWithMenus takes the menu configs, caps the pages at four and shows page 0. Each tap on
 * ivNext advances currentPage, refreshes those views and slides rlView one menu column further;
 * the tap after the last page dismisses. A pre-draw listener added in the constructor places
 * rlView over the first column, and itemWidth, the same column width, drives each slide. The light
 * images swap sides at page 2.
 */
package com.talritix.manager.view.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.manager.home.menu.HomeMenuManager;

import java.util.ArrayList;

public class PopwindowLayer extends PopupWindow {
	
	private Activity activity;
	@BindView(R2.id.rl_content)
	RelativeLayout rlContent;
	@BindView(R2.id.iv_notify)
	ImageView ivNotify;
	
	@BindView(R2.id.iv_icon)
	ImageView ivIcon;
	@BindView(R2.id.rl_view)
	RelativeLayout rlView;
	@BindView(R2.id.iv_next)
	ImageView ivNext;
	@BindView(R2.id.iv_right_light)
	ImageView ivRightLight;
	@BindView(R2.id.iv_left_light)
	ImageView ivLeftLight;
	@BindView(R2.id.tv_title)
	TextView tvTitle;
	
	/**
	 * Index into homeCfgs of the entry shown; it stays within 0 to pageCount - 1 because next only
	 * increments while below pageCount.
	 */
	private int currentPage = 0;
	/**
	 * homeCfgs.size() capped at 4, which matches the four background colors and the four menu
	 * columns.
	 */
	private int pageCount;

	/**
	 * Pixel width of one of four menu columns: screen width less 20dp, split four ways. For
	 * example, 1080px at density 3 gives (1080 - 60) / 4 = 255.
	 */
	private int itemWidth;
	
	private ArrayList<MMHomeCfg> homeCfgs;
	
	
	public PopwindowLayer(Activity activity) {
		super(activity);
		this.activity = activity;
		View view = View.inflate(activity, R.layout.popupwindow_layer, null);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		ButterKnife.bind(this, view);
		setContentView(view);
		
		ViewTreeObserver vto = rlContent.getViewTreeObserver();
		// Runs before every draw while registered, so rlView gets its position back after any
		// layout pass moves it; returning true lets that draw proceed.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// Place rlView over the icon of the first of four menu columns
				int width = DisplayUtil.getScreenWidth(PopwindowLayer.this.activity) - DisplayUtil.dpToPx(PopwindowLayer.this.activity, 20f);
				
				int itemWidth = width / 4;
				int drawableWidthDiff = itemWidth - ivIcon.getWidth();
				int marginLeft = DisplayUtil.dpToPx(PopwindowLayer.this.activity, 10f);
				
				// Starts at the 10dp margin, adds half the gap between column and icon, and
				// subtracts half of rlView's extra width so that its center meets the icon's. For
				// example, margin 30, item 255, icon 150 and rlView 300 give 30 + 52 - 75 = 7.
				int left = marginLeft + (drawableWidthDiff) / 2 - (rlView.getWidth() - ivIcon.getWidth()) / 2;
				
				int height = ivIcon.getHeight();
				int marginIconToText = DisplayUtil.dpToPx(PopwindowLayer.this.activity, 5f);
				int textHeight = tvTitle.getHeight();
				int contentHeightDiff = rlContent.getHeight() - height - marginIconToText - textHeight;
				int viewHeightDiff = rlView.getHeight() - height - marginIconToText - textHeight;
				
				// The base is 225dp, corrected by rlView's extra height over the icon-plus-text
				// block minus half of rlContent's spare height. For example, a 675px base, icon
				// 150, margin 15, text 45, rlContent 400 and rlView 300 give diffs of 190 and 90,
				// so top = 675 - (90 - 95) = 680.
				int top = DisplayUtil.dpToPx(PopwindowLayer.this.activity, 225f) - (viewHeightDiff - contentHeightDiff / 2);
				
				rlView.layout(left, 
						top, 
						left + rlView.getWidth(), 
						top + rlView.getHeight());

				return true;
			}
		});
		
		// Same formula as in the pre-draw listener, so each page slides rlView exactly one column.
		itemWidth = (DisplayUtil.getScreenWidth(this.activity) - DisplayUtil.dpToPx(this.activity, 20f)) / 4;
	}

	private void updateNextButton() {
		// On the last page the button shows common_icon_layer_manager_know, and the next tap
		// dismisses; for example, with 3 pages, page 2 gives 2 + 1 >= 3.
		if(currentPage + 1 >= pageCount) {
			ivNext.setImageResource(R.mipmap.common_icon_layer_manager_know);
		} else {
			ivNext.setImageResource(R.mipmap.common_icon_layer_next);
		}
	}
	
	private void translateToCurrentPage(View view) {
		// The target is absolute, not cumulative: the animator runs from the current translationX
		// to currentPage columns, for example 510px on page 2 with 255px columns.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 
				currentPage * itemWidth);
		translationX.start();
	}
	
	private void mirrorLightImage(ImageView imageView) {
		Matrix matrix = new Matrix();
		// Scale -1 flips x, and the following translate by the width shifts the flipped image back
		// into the bitmap, so a pixel at x 10 in a 100px image lands at 90.
		matrix.setScale(-1, 1);
		// Decoded fresh on each call, so the mirror is always built from the unflipped resource.
		Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.common_icon_layer_over_light);
		matrix.postTranslate(srcBitmap.getWidth(), 0);
		Bitmap mirrorBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());
		Canvas canvas = new Canvas(mirrorBitmap);
		canvas.drawBitmap(srcBitmap, matrix, new Paint());
		imageView.setImageBitmap(mirrorBitmap);
	}
	
	private void updateNotifyIcon(MMMenuItem menuItem) {
		// Hidden first, so a key matching none of the branches shows no hint left over from the
		// previous page.
		ivNotify.setVisibility(View.INVISIBLE);
		
		if(TextUtils.equals(menuItem.key, "order_mgmt")) {
			ivNotify.setVisibility(View.VISIBLE);
			ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_order);
		} else if (TextUtils.equals(menuItem.key, "logistics_line")) {
			ivNotify.setVisibility(View.VISIBLE);
			ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_dedicated_line);
		} else if (TextUtils.equals(menuItem.key, "order_push") || 
				TextUtils.equals(menuItem.key, "arrival_stocks")) {
			ivNotify.setVisibility(View.VISIBLE);
			ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_shunting);
		} else if(TextUtils.equals(menuItem.key, "all")) {
			ivNotify.setVisibility(View.VISIBLE);
			ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_work);
		}
	}
	
	private void updateIconBackground() {
		// One color per page; currentPage never passes 3 because pageCount is capped at 4, and the
		// default branch keeps the old background.
		switch (currentPage) {
		case 0:
			ivIcon.setBackgroundResource(R.drawable.bg_circle_blue);
			break;
			
		case 1:
			ivIcon.setBackgroundResource(R.drawable.bg_circle_orange);
			break;
			
		case 2:
			ivIcon.setBackgroundResource(R.drawable.bg_circle_cyan);
			break;
			
		case 3:
			ivIcon.setBackgroundResource(R.drawable.bg_circle_green);
			break;

		default:
			break;
		}
	}
	
	public void showWithMenus(View view, ArrayList<MMHomeCfg> cfgs) {
		// cfgs must hold at least one entry, since get(0) is read right away.
		homeCfgs = cfgs;
		
		pageCount = homeCfgs.size();
		if(pageCount > 4) {
			pageCount = 4;
		}
		ivIcon.setImageResource(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(0)).imgSrcInHead);
		tvTitle.setText(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(0)).desc);
		
		// Mirrored now but kept hidden; next reveals it at page 2 and hides the right light.
		mirrorLightImage(ivLeftLight);
		ivLeftLight.setVisibility(View.GONE);
		updateNextButton();
		updateNotifyIcon(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(0)));
		updateIconBackground();
		setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.com_transparent));
		super.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
	@OnClick(R2.id.iv_next) void next() {
		// Past the last page the tap dismisses instead, so with a single page the first tap
		// dismisses.
		if(currentPage + 1 < pageCount) {
			currentPage++;
			
			ivIcon.setImageResource(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(currentPage)).imgSrcInHead);
			updateNotifyIcon(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(currentPage)));
			tvTitle.setText(HomeMenuManager.getInstance().buildMenuItem(homeCfgs.get(currentPage)).desc);
			updateIconBackground();
			
			translateToCurrentPage(rlView);
			
			// Only at page 2 are the lights swapped, and they stay swapped on page 3.
			if(currentPage == 2) {
				mirrorLightImage(ivLeftLight);
				ivLeftLight.setVisibility(View.VISIBLE);
				ivRightLight.setVisibility(View.GONE);
			}
			
			updateNextButton();
		} else {
			dismiss();
		}
	}
}
