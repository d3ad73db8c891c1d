/*
 * Shows one driver with vehicle details in a pick list. In active mode it also shows a price and a
 * confirm button. mode is state that setPrice and setConfirmListener read when they run, so
 * setMode must come before them. reset puts mode back to STATE_NORMAL and hides the optional
 * parts. bind chains reset, setMode and every setter in that order. The divider stays hidden
 * unless setDividerVisible is called.
 */
package com.talritix.manager.view.widget.elements;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

/**
 * 调度选择司机控件
 */
public class DriverInfoView extends LinearLayout {

	public static final int STATE_NORMAL = 1;
	public static final int STATE_ACTIVE = 2;

	/**
	 * Read at call time by setPrice and setConfirmListener; changing it later does not redo what
	 * they showed.
	 */
	private int mode = STATE_NORMAL;

	private TextView mDriverName;
	private ImageView mVerifyFlag;
	private TextView mStatus;
	private TextView mCarNum;
	private TextView mCarType;
	private TextView mCarLength;

	private LinearLayout mLLPriceInfo;
	private TextView mPrice;
	private TextView mUnit;
	private Button mSure;
	private ImageView mLocationImage;
	private View mVSplit;

	/**
	 * The four-argument superclass constructor exists only from API 21, which the annotation
	 * marks; every constructor ends in initView.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public DriverInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	public DriverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public DriverInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public DriverInfoView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// View.inflate with this as root attaches the layout to this row, so the lookups below
		// search its children.
		inflate(getContext(), R.layout.list_item_driver_info_for_shunting, this);

		mDriverName = (TextView) findViewById(R.id.driver_name);
		mVerifyFlag = (ImageView) findViewById(R.id.verify_flag);
		mStatus = (TextView) findViewById(R.id.status);
		mCarNum = (TextView) findViewById(R.id.car_num);
		mCarType = (TextView) findViewById(R.id.car_type);
		mCarLength = (TextView) findViewById(R.id.car_length);

		mLLPriceInfo = (LinearLayout) findViewById(R.id.price_info);
		mPrice = (TextView) findViewById(R.id.price);
		mUnit = (TextView) findViewById(R.id.unit);
		mSure = (Button) findViewById(R.id.sure);
		mLocationImage = (ImageView) findViewById(R.id.vehicle_list_location_img);
		mVSplit = findViewById(R.id.split);
	}

	/**
	 * The location icon and the listeners are not touched here; bind sets them again.
	 */
	public DriverInfoView reset() {
		mode = STATE_NORMAL;
		mDriverName.setText("");
		mVerifyFlag.setVisibility(View.GONE);
		mStatus.setVisibility(View.GONE);
		mCarNum.setText("");
		mCarType.setText("");
		mCarLength.setText("");
		mLLPriceInfo.setVisibility(View.GONE);
		mSure.setVisibility(View.GONE);
		mVSplit.setVisibility(View.GONE);
		return this;
	}

	public DriverInfoView setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public DriverInfoView setConfirmListener(OnClickListener listener) {
		// In STATE_NORMAL the button stays GONE from reset and this listener is not attached.
		if (mode == STATE_ACTIVE) {
			mSure.setVisibility(VISIBLE);
			mSure.setOnClickListener(listener);
		}

		return this;
	}

	public DriverInfoView setDriverName(String driverName) {
		mDriverName.setText(driverName);
		return this;
	}

	public DriverInfoView setPrice(String price, String priceProperty) {
		// Example: STATE_ACTIVE with price "120" shows the price block and the status text; an
		// empty price, or STATE_NORMAL, leaves both hidden.
		if (mode == STATE_ACTIVE && !TextUtils.isEmpty(price)) {
			mLLPriceInfo.setVisibility(VISIBLE);
			mPrice.setText(price);
			mUnit.setText(priceProperty);
			mStatus.setVisibility(VISIBLE);
		}
		return this;
	}

	public DriverInfoView setVerified(boolean isVerified) {
		mVerifyFlag.setImageResource(isVerified ? R.drawable.verify_done : R.drawable.verify_undo);
		// Always made visible, whichever image is chosen.
		mVerifyFlag.setVisibility(View.VISIBLE);
		return this;
	}

	public void bind(
			int mode,
			String driverName,
			boolean isVerified,
			String carNum,
			String carType,
			String carTypeProperty,
			String price,
			String priceProperty,
			OnClickListener itemClickListener,
			OnClickListener confirmListener,
			int imageResId,
			OnClickListener imageClickLisnter) {

		// reset must come first because it sets mode to STATE_NORMAL; a setMode call placed before
		// it would be undone.
		reset().setMode(mode)
				.setDriverName(driverName)
				.setVerified(isVerified)
				.setCarNum(carNum)
				.setCarType(carType)
				.setCarLength(carTypeProperty)
				.setPrice(price, priceProperty)
				.setConfirmListener(confirmListener)
				.setItemClickListener(itemClickListener)
				.setLocationIcon(imageResId)
				.setLocationClickListener(imageClickLisnter);
	}

	public DriverInfoView setItemClickListener(OnClickListener listener) {

		// Set on the whole row, so taps outside child views that handle their own clicks reach
		// this listener.
		setOnClickListener(listener);
		return this;
	}

	public DriverInfoView setLocationClickListener(OnClickListener listener) {
		mLocationImage.setOnClickListener(listener);
		return this;
	}

	public DriverInfoView setLocationIcon(int resId) {
		mLocationImage.setImageResource(resId);
		return this;
	}

	public DriverInfoView setCarNum(String carNum) {
		mCarNum.setText(carNum);
		return this;
	}

	public DriverInfoView setCarType(String carType) {
		mCarType.setText(carType);
		return this;
	}

	public DriverInfoView setCarLength(String carLength) {
		mCarLength.setText(carLength);
		return this;
	}

	public DriverInfoView setDividerVisible(boolean visible) {
		// Neither bind nor reset shows it, so a caller sets it after bind.
		mVSplit.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}
