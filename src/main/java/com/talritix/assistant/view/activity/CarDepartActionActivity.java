/*
 * Runs the vehicle departure screen for one batch. It loads the batch's saved departure details,
 * and one shared suggestion dialog lets the user pick or type a vehicle, trailer, driver name and
 * driver phone before submitting. onRefresh asks the depart-info presenter for data, and
 * onDepartInfoLoaded fills the fields and stores linkId. Searches go out through two query
 * presenters and come back in onLoaded or onDriverSugLoaded. The bottom button checks the field
 * texts, calls the depart presenter and waits for onDone or onDepartFailed, while the from value
 * given at launch decides whether the four suggestion rows respond.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.DriverInfo;
import com.talritix.assistant.model.entity.pda.CarDepartInfo;
import com.talritix.assistant.model.entity.vehicle.VehicleInfo;
import com.talritix.assistant.truck.dispatch.DepartApi;
import com.talritix.assistant.truck.dispatch.DepartInfoApi;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.presenter2.CarDepartPresenter;
import com.talritix.assistant.presenter2.TruckInfoPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.SuggestDialog;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarDepartActionActivity extends BaseRefreshActivity implements
		DepartApi.DepartView, DriverSugApi.BatchView, DepartInfoApi.DepartView,
		TruckSugApi.CarStartView {

	/**
	 * 初始化
	 *
	 * @param context activity
	 * @param batchNum  批号
	 * @param batchId  批id
	 * @param num  数量
	 * @param from  查看还是操作
	 * @param companyId  公司id
	 *
	 */
	public static void start(Context context, String batchNum, String batchId, String num, int from, String companyId) {
		// The extras travel in one nested Bundle under "default_bundle_key", and onCreate reads
		// the same five keys back through getBundle(), so a key renamed here must be renamed there
		// too.
		Bundle bundle = new Bundle();

		bundle.putString("batchNum", batchNum);
		bundle.putString("batchId", batchId);
		bundle.putString("num", num);
		bundle.putInt("from", from);
		bundle.putString("companyId", companyId);

		Intent intent = new Intent(context, CarDepartActionActivity.class);
		intent.putExtra("default_bundle_key", bundle);
		context.startActivity(intent);
	}

	@BindView(R2.id.tv_batch_num)
	TextView mTvBatchNum;
	@BindView(R2.id.tv_num)
	TextView mTvNum;
	@BindView(R2.id.tv_time)
	TextView mTvTime;
	@BindView(R2.id.ll_time)
	LinearLayout mLlTime;
	@BindView(R2.id.tv_vehicle_num)
	TextView mTvVehicleNum;
	@BindView(R2.id.ll_vehicle_num)
	LinearLayout mLlVehicleNum;
	@BindView(R2.id.tv_vehicle_ext_num)
	TextView mTvVehicleExtNum;
	@BindView(R2.id.ll_vehicle_ext_num)
	LinearLayout mLlVehicleExtNum;
	@BindView(R2.id.tv_driver_name)
	TextView mTvDriverName;
	@BindView(R2.id.ll_driver_name)
	LinearLayout mLlDriverName;
	@BindView(R2.id.tv_driver_phone)
	TextView mTvDriverPhone;
	@BindView(R2.id.ll_driver_phone)
	LinearLayout mLlDriverPhone;
	@BindView(R2.id.ll_container)
	LinearLayout mLlContainer;
	@BindView(R2.id.btn_bottom)
	TextView mBtnBottom;

	/**
	 * linkId stays empty until onDepartInfoLoaded copies it from the server reply, and carStart
	 * sends whatever it holds at that moment.
	 */
	private String batchNum = "", batchId = "", linkId = "";
	// 0 = editable, otherwise view only
	private int from;
	private String orderNum;
	private DepartApi.BatchPresenter departPresenter;
	private DepartInfoApi.DepartPresenter departInfoPresenter;
	private RouteQueryPresenter queryPresenter;
	/**
	 * Set when a suggestion item is picked, but the submit path reads the TextViews and not these
	 * objects, so typed text confirmed through the dialog is submitted just the same.
	 */
	private DriverItem selectedDriver;
	private VehicleInfo selectedVehicle;
	private QueryPresenter driverSugPresenter;
	private String companyId;
	// which field the suggest dialog is editing: 1 vehicle, 2 trailer, 3 driver name, 4 driver phone
	private int inputType = -1;
	/**
	 * One dialog serves all four fields; inputType, set by the row click handlers before show,
	 * tells its listeners which field to fill and which search to run.
	 */
	private SuggestDialog suggestDialog;

	@Override
	public void onRefresh() {
		// Asks for the departure details of batchId; the reply comes back through
		// onDepartInfoLoaded or onDepartInfoFailed.
		departInfoPresenter.loadDepartInfo(batchId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getBundle();
		orderNum = bundle.getString("num");
		batchNum = bundle.getString("batchNum");
		batchId = bundle.getString("batchId");
		from = bundle.getInt("from");
		companyId = bundle.getString("companyId");

		// Views and presenters must exist before autoRefresh, because the refresh path uses
		// departInfoPresenter and the load callback writes into the bound TextViews.
		initViews();

		autoRefresh();
	}

	private void initViews() {
		setContentLayout(R.layout.ass_activity_car_depart_action);
		addLayoutWithParams(R.layout.ass_bottom_one_btn, 3, 3);
		// Binding has to follow setContentLayout, because the binding class looks views up in the
		// window's decor view; every @BindView field is null before this call, so the
		// mBtnBottom.setText below depends on it.
		ButterKnife.bind(this);
		initAppBar(getString(R.string.ass_vehicle_depart_sure), true);

		mBtnBottom.setText("发车");

		departPresenter = new TruckInfoPresenter(this);
		departInfoPresenter = new CarDepartPresenter(this);
		driverSugPresenter = new QueryPresenter(this);
		queryPresenter = new RouteQueryPresenter(this);
		suggestDialog = new SuggestDialog()
				.setContext(this)
				.setQueryListener(new SuggestDialog.OnQueryListener() {
					@Override
					public void onQuery(String content) {
						// Type 1 searches trucks with "1" and type 2 with "0", which is the only
						// difference between the vehicle and trailer lookups; types 3 and 4 both
						// run the same driver search on the typed text.
						switch (inputType) {
							case 1:
								queryPresenter.searchTruck(content, "1", null, "");
								break;
							case 2:
								queryPresenter.searchTruck(content, "0", null, "");
								break;
							case 3: {
								driverSugPresenter.searchDriver(content, "");
								break;
							}
							case 4:
								driverSugPresenter.searchDriver(content, "");
								break;
							default:
								break;
						}
					}
				})
				.setItemListener(new SuggestDialog.OnItemClickListener() {
					@Override
					public void onItemClick(int position, Object o) {
						// The cast must match what was put into the dialog: types 1 and 2 expect
						// VehicleInfo entries from onLoaded, and types 3 and 4 expect DriverItem
						// entries from onDriverSugLoaded, otherwise the cast throws
						// ClassCastException.
						switch (inputType) {
							case 1: {
								selectedVehicle = (VehicleInfo) o;
								mTvVehicleNum.setText(selectedVehicle.trNum);
								// The driver fields take the vehicle's stored driver only when it
								// is non-empty, so a vehicle without one leaves any name or phone
								// already entered untouched.
								if (!TextUtils.isEmpty(selectedVehicle.drName)) {
									mTvDriverName.setText(selectedVehicle.drName);
								}
								if (!TextUtils.isEmpty(selectedVehicle.drTel)) {
									mTvDriverPhone.setText(selectedVehicle.drTel);
								}
								break;
							}
							case 2:
								// Picking a trailer also replaces selectedVehicle, so after both
								// picks it holds whichever was chosen last.
								selectedVehicle = (VehicleInfo) o;
								mTvVehicleExtNum.setText(selectedVehicle.trNum);
								if (!TextUtils.isEmpty(selectedVehicle.drName)) {
									mTvDriverName.setText(selectedVehicle.drName);
								}
								if (!TextUtils.isEmpty(selectedVehicle.drTel)) {
									mTvDriverPhone.setText(selectedVehicle.drTel);
								}
								break;
							case 3: {
								selectedDriver = (DriverItem) o;
								mTvDriverName.setText(selectedDriver.driverName);
								mTvDriverPhone.setText(selectedDriver.driverPhone);
								break;
							}
							case 4: {
								selectedDriver = (DriverItem) o;
								mTvDriverName.setText(selectedDriver.driverName);
								mTvDriverPhone.setText(selectedDriver.driverPhone);
								break;
							}
							default:
								break;
						}
					}
				})
				.setConfirmListener(new SuggestDialog.OnConfirmListener() {
					@Override
					public void onConfirm(String text) {
						// Confirm writes the raw typed text into the field without touching
						// selectedVehicle or selectedDriver, which lets plates or drivers missing
						// from the suggestions still be submitted.
						switch (inputType) {
							case 1: {
								mTvVehicleNum.setText(text);
								break;
							}
							case 2:
								mTvVehicleExtNum.setText(text);
								break;
							case 3:
								mTvDriverName.setText(text);
								break;
							case 4:
								mTvDriverPhone.setText(text);
								break;
							default:
								break;
						}
					}
				});
	}

	@OnClick(R2.id.ll_time)
	public void onMLlTimeClicked() {
		// Unlike the other rows, this one has no from check, so the time can be changed in
		// view-only mode as well.
		DateTimePickerFragment.newTimeInstance(DateTimeUtils.now())
				.showTimeDialog(
						getFragmentManager(),
						new DateSelectListener() {
							@Override
							public void onTimeSelected(long datetime) {
								// datetime is milliseconds since the epoch; the pattern renders it
								// in the device's default time zone as year-month-day and 24-hour
								// time, which is the exact text carStart sends.
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								Date date = new Date();
								date.setTime(datetime);
								mTvTime.setText(formatter.format(date));
							}
						});

	}

	@OnClick(R2.id.ll_vehicle_num)
	public void onMLlVehicleNumClicked() {
		// Only mode 0 opens the dialog; with any other from value the row ignores taps.
		if (from == 0) {
			inputType = 1;
			suggestDialog.setHint("请输入车牌号").show(getFragmentManager(), "1");
		}
	}

	@OnClick(R2.id.ll_vehicle_ext_num)
	public void onMLlVehicleExtNumClicked() {
		if (from == 0) {
			inputType = 2;
			suggestDialog.setHint("请输入挂车牌号").show(getFragmentManager(), "2");
		}
	}

	@OnClick(R2.id.ll_driver_name)
	public void onMLlDriverNameClicked() {
		if (from == 0) {
			inputType = 3;
			suggestDialog.setHint("请输入司机姓名").show(getFragmentManager(), "3");
		}
	}

	@OnClick(R2.id.ll_driver_phone)
	public void onMLlDriverPhoneClicked() {
		if (from == 0) {
			inputType = 4;
			suggestDialog.setHint("请输入司机电话").show(getFragmentManager(), "4");
		}
	}

	@OnClick(R2.id.btn_bottom)
	void carStart() {
		String time = mTvTime.getText().toString();
		String num = mTvVehicleNum.getText().toString();
		String extNum = mTvVehicleExtNum.getText().toString();
		String driver = mTvDriverName.getText().toString();
		String driverPhone = mTvDriverPhone.getText().toString();

		// The checks run in the order time, plate, driver name, driver phone, and only the first
		// empty one is reported; the trailer plate may stay empty.
		if (TextUtils.isEmpty(time)) {
			showTips("请填写时间");
		} else if (TextUtils.isEmpty(num)) {
			showTips("请填写车牌号");
		} else if (TextUtils.isEmpty(driver)) {
			showTips("请填写司机姓名");
		} else if (TextUtils.isEmpty(driverPhone)) {
			showTips("请填写司机电话");
		} else {
			// The progress dialog shown next is dismissed only in onDone or onDepartFailed.
			departPresenter.depart(linkId, time, num, extNum, driver, driverPhone, companyId);
			showProgressDialog("网络请求中...");
		}
	}

	@Override
	public void onLoaded(MMResponse response, String filter) {
		Log.i("TAG", "RES=" + response.getData());
		List<VehicleInfo> vehicleList;
		vehicleList = VehicleInfo.arrayVehicleInfoFromData(response.getData());
		// Either filter value ends in the same setData call, so vehicle and trailer results are
		// shown the same way.
		if (TextUtils.equals("1", filter)) {
			suggestDialog.setData(vehicleList);
		} else {
			suggestDialog.setData(vehicleList);
		}
	}

	@Override
	public void onDepartInfoLoaded(CarDepartInfo response) {
		// The linkId saved here is the identifier carStart later passes to depart.
		linkId = response.bLinkId;
		mTvBatchNum.setText(batchNum);
		// Appends the order-count suffix to the launch value, so num "12" shows as "12单".
		mTvNum.setText(String.format("%s单", orderNum));
		// Server values overwrite anything the user entered before the load finished.
		mTvTime.setText(response.truckT);
		mTvVehicleNum.setText(response.bTrNum);
		mTvVehicleExtNum.setText(response.bTrNumExt);
		mTvDriverName.setText(response.bDrName);
		mTvDriverPhone.setText(response.bDrPhone);

		finishRefresh(true);
		// Pull-to-refresh is turned off after the first successful load; on failure it is left as
		// it was, so the user can pull again to retry.
		setRefreshEnable(false);
	}

	@Override
	public void onDepartInfoFailed(String errorMsg) {
		showTips(errorMsg);
		finishRefresh(false);
	}

	@Override
	public void onDriverSugFailed(MMResponse response) {

	}

	@Override
	public void onDriverSugLoaded(MMResponse response) {
		Log.i("TAG", "RES=" + response.getData());
		List list;
		// The anonymous TypeToken subclass keeps the ArrayList<DriverItem> element type at run
		// time, so Gson builds DriverItem objects rather than maps, which the item-click cast for
		// types 3 and 4 needs.
		Type type = new TypeToken<ArrayList<DriverItem>>() {
		}.getType();
		list = (List) GsonProvider.getGson().fromJson(response.getData(), type);
		suggestDialog.setData(list);
	}

	@Override
	public void onFailed(MMResponse failedMessage) {

	}

	@Override
	public void onDone() {
		dismissProgressDialog();
		showTips("发车成功");
		// Closes the screen once the departure succeeds.
		onBackPressed();
	}

	@Override
	public void onDepartFailed(String errorMessage) {
		dismissProgressDialog();
		showTips(errorMessage);
	}

	/**
	 * @see com.talritix.assistant.model.entity.common.DriverInfo DriverInfo
	 */
	class DriverItem extends DriverInfo {

		@Override
		public String toString() {
			// Formats an entry as name, " - ", phone, so fields "A" and "100" give "A - 100".
			return String.format("%s - %s", driverName, driverPhone);
		}
	}
}
