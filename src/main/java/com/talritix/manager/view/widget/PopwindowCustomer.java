/*
 * Shows a full-screen popup with today's date and a service contact's name, phone text and avatar,
 * and lets the user place phone calls or open feedback. The constructor inflates the layout, binds
 * views through ButterKnife and fills them once from the MMCustomerServiceInfo it is given. The
 * click handlers read that same info later. Two panels share the window, llCustomer and
 * llGoldCustomer, and the two show methods keep exactly one of them visible. Showing always starts
 * on llCustomer, tvCustomer switches to the gold panel, and the close icon steps back from the
 * gold panel before it dismisses.
 */
package com.talritix.manager.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.android.volley.VolleyError;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.manager.model.entity.MMCustomerServiceInfo;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.print2.DateUtils;
import com.talritix.assistant.view.activity.FeedbackActivity;

public class PopwindowCustomer extends PopupWindow {
	private Context context;
	
	
	@BindView(R2.id.tv_day)
	TextView tvDay;
	@BindView(R2.id.tv_year_and_month)
	TextView tvYearAndMonth;
	@BindView(R2.id.tv_day_of_week)
	TextView tvDayOfWeek;
	@BindView(R2.id.tv_name)
	TextView tvName;
	@BindView(R2.id.tv_telephone_string)
	TextView tvTelephoneString;
	@BindView(R2.id.tv_customer)
	TextView tvCustomer;

	@BindView(R2.id.ll_customer)
	LinearLayout llCustomer;
	@BindView(R2.id.ll_gold_customer)
	LinearLayout llGoldCustomer;

	@BindView(R2.id.civ_icon)
	CircleImageView civIcon;
	/**
	 * Kept so the call handlers can read the phone numbers after construction; the constructor
	 * dereferences it right away, so info must not be null.
	 */
	private MMCustomerServiceInfo serviceInfo;

	public PopwindowCustomer(Activity context, MMCustomerServiceInfo info) {
		super(context);
		this.context = context;

		// 新建布局
		View view = View.inflate(context, R.layout.popupwindow_customer, null);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


		// Bind must come before any field is used below, since every @BindView field stays null
		// and no click handler is wired until then.
		ButterKnife.bind(this, view);

		setContentView(view);

		// Index 1 and index 0, joined with a slash, go into the month and year text, and index 2
		// is the day, so the order of the returned parts decides what appears where.
		String[] threeDate = DateUtils.getTodayParts();
		tvYearAndMonth.setText(threeDate[1] + "/" + threeDate[0]);
		tvDay.setText(threeDate[2]);
		tvDayOfWeek.setText(DateUtils.getCurrentWeekdayName());

		serviceInfo = info;

		// Null or empty values become the empty string, so null never reaches setText.
		tvName.setText(TextUtils.isEmpty(serviceInfo.name) ? "" : serviceInfo.name);
		tvTelephoneString.setText(TextUtils.isEmpty(serviceInfo.goldConsultantTel) ? "" : serviceInfo.goldConsultantTel);

		// With no avatar URL no request is made and civIcon keeps the image the layout gives it;
		// the empty error callback leaves it the same way on a failed load.
		if(!TextUtils.isEmpty(serviceInfo.avatarUrl)) {
			ImageRequester imageRequester = new ImageRequester(serviceInfo.avatarUrl, new ImageRequester.BitmapCallback() {
				@Override
				public void onBitmap(Bitmap response) {
					civIcon.setImageBitmap(response);
				}
			}, new ImageRequester.ErrorCallback() {
				@Override
				public void onError(VolleyError error) {

				}
			}, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565);

			imageRequester.reload();
		}

		// TextUtils.equals is null-safe, so a null isShowGold hides the gold entry just like any
		// value other than "1".
		tvCustomer.setVisibility(TextUtils.equals("1", serviceInfo.isShowGold) ? View.VISIBLE : View.GONE);
	}

	private void showCustomerLayout() {
		llCustomer.setVisibility(View.VISIBLE);
		llGoldCustomer.setVisibility(View.GONE);
	}

	private void showGoldLayout() {
		llCustomer.setVisibility(View.GONE);
		llGoldCustomer.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts FeedbackActivity from the activity passed to the constructor; the popup is not
	 * dismissed here.
	 */
	@OnClick(R2.id.tv_agree)
	void agreee() {
		Intent intent =  new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);

	}
	
	/**
	 * isShown is true only when llGoldCustomer and all its ancestors are visible, so the first
	 * close tap from the gold panel returns to llCustomer and a second tap dismisses.
	 */
	@OnClick(R2.id.iv_close)
	void close() {
		if(isShowing()) {
			if(llGoldCustomer.isShown()) {
				showCustomerLayout();
			} else {
				dismiss();
			}
		}
	}

	@OnClick(R2.id.tv_customer)
	void customer() {
		showGoldLayout();
	}

	/**
	 * ACTION_CALL dials at once and needs CALL_PHONE, so the permission is checked first; without
	 * it a toast asks the user to enable calling, and with it an empty customerSrvTel does
	 * nothing.
	 */
	@OnClick(R2.id.tv_customer_telephone)
	void telephone() {
		if(PermissionManager.getInstance().hasPermission(context, "android.permission.CALL_PHONE")) {
			if(serviceInfo != null && !TextUtils.isEmpty(serviceInfo.customerSrvTel)) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceInfo.customerSrvTel));
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context, "请开启打电话权限", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same flow as telephone, but dials goldConsultantTel, the number also shown in
	 * tvTelephoneString.
	 */
	@OnClick(R2.id.btn_telephone)
	void goldTelephone() {
		if(PermissionManager.getInstance().hasPermission(context, "android.permission.CALL_PHONE")) {
			if(serviceInfo != null && !TextUtils.isEmpty(serviceInfo.goldConsultantTel)) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceInfo.goldConsultantTel));
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context, "请开启打电话权限", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Overridden so that callers of the drop-down API get a centered popup instead; each show
	 * resets to llCustomer, whatever panel was open last time.
	 */
	@Override
	public void showAsDropDown(View anchor) {
		showCustomerLayout();

		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.com_transparent));

		super.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
