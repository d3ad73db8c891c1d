/*
 * Edits an ordered route of net points held in SelectRouteAdapter. start passes the current
 * selection and the full pool of points, and onCreate binds the views, reads both lists and fills
 * the adapter with the selection. Tapping a slot opens ScanVehicleSelectNetPointActivity with only
 * the points not already in the adapter and remembers the slot in editingPosition.
 * onActivityResult then writes the picked point into that slot. Confirm returns the filled points
 * as "selected_points", but only if there are at least two.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.view.adapter.SelectRouteAdapter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

public class ScanVehicleSelectRouteActivity extends BaseActivity {

	/**
	 * Lets onActivityResult tell the net point picker's result apart from any other request.
	 */
	private static final int REQUEST_CODE_SELECT_NET_POINT = 1000;

	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;

	private ArrayList<ScanVehicleData.NetPointInfo> selectedPoints;
	private ArrayList<ScanVehicleData.NetPointInfo> allPoints;

	private SelectRouteAdapter adapter;

	/**
	 * -1 means no slot is being edited. It is set just before the picker opens and reset once a
	 * point comes back.
	 */
	private int editingPosition = -1;

	private void loadPoints() {
		Bundle bundle = getBundle();
		selectedPoints = (ArrayList<ScanVehicleData.NetPointInfo>) bundle.getSerializable("selected_points");
		allPoints = (ArrayList<ScanVehicleData.NetPointInfo>) bundle.getSerializable("all_points");
	}

	public static void start(Activity activity, ArrayList<ScanVehicleData.NetPointInfo> selectedPoints, ArrayList<ScanVehicleData.NetPointInfo> allPoints, int requestCode) {
		Intent intent = new Intent(activity, ScanVehicleSelectRouteActivity.class);

		// 封装参数
		Bundle bundle = new Bundle();

		bundle.putSerializable("selected_points", selectedPoints);
		bundle.putSerializable("all_points", allPoints);

		intent.putExtra("default_bundle_key", bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);

		adapter = new SelectRouteAdapter(this);
		adapter.setListener(new SelectRouteAdapter.OnPointClickListener() {
			@Override
			public void onClick(int position) {
				// Candidates are allPoints minus what the adapter already holds. With a pool of A,
				// B, C and an adapter holding A and C, the picker is offered only B. contains
				// compares with NetPointInfo.equals.
				ArrayList<ScanVehicleData.NetPointInfo> netPoints = new ArrayList<ScanVehicleData.NetPointInfo>();

				ArrayList<ScanVehicleData.NetPointInfo> thesePoints = adapter.getPoints();
				for (int i = 0; i < allPoints.size(); i++) {
					ScanVehicleData.NetPointInfo point = allPoints.get(i);

					if (!thesePoints.contains(point)) {
						netPoints.add(point);
					}
				}

				// When every point is already used, only a tip is shown and the picker is not
				// opened.
				if (netPoints.isEmpty()) {
					showTips("没有更多网点了");
				}
				else {
					editingPosition = position;
					ScanVehicleSelectNetPointActivity.start(ScanVehicleSelectRouteActivity.this, netPoints, REQUEST_CODE_SELECT_NET_POINT);
				}
			}
		});
		mRecyclerView.setAdapter(adapter);

		// The incoming selection is added after the adapter is attached, so it appears as the
		// starting route.
		adapter.addPoints(selectedPoints);
	}

	@OnClick(R.id.tv_confirm_btn)
	void clickConfirm() {
		if (adapter != null) {
			ArrayList<ScanVehicleData.NetPointInfo> result = new ArrayList<>();

			for (ScanVehicleData.NetPointInfo point : adapter.getPoints()) {
				// Entries with an empty companyId or companyName are left out of the result.
				if (!TextUtils.isEmpty(point.companyId) && !TextUtils.isEmpty(point.companyName)) {
					result.add(point);
				}
			}

			// Counting starts after that filter: three entries with one missing its id leave two,
			// which passes.
			if (result.size() < 2) {
				showTips("请至少添加一个到站网点");
			}
			else {
				Intent intent = new Intent();
				intent.putExtra("selected_points", result);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick changes nothing, and editingPosition keeps its value until the next tap
		// sets it again.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SELECT_NET_POINT: {
					// data is not null here because the picker always sets a result intent along
					// with RESULT_OK.
					adapter.updatePoint(editingPosition, (ScanVehicleData.NetPointInfo) data.getSerializableExtra("net_point"));
					editingPosition = -1;
					break;
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ass_activity_scan_vehicle_select_route);
		// Binding must come before initRecyclerView, which uses mRecyclerView.
		ButterKnife.bind(this);

		initAppBar("选择路由", true);

		// 初始化数据
		loadPoints();

		// 初始化 RecyclerView
		initRecyclerView();
	}
}
