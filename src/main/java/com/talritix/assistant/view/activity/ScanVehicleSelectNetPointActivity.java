/*
 * Lets the user pick one net point from a list handed in by the caller, optionally narrowed by a
 * search keyword. start packs the list into a bundle under "data", and onCreate reads it back
 * through getBundle before calling autoRefresh. The search panel's submit and close listeners
 * change keyword and call autoRefresh again, and loadData reads keyword to choose between the
 * whole list and a filtered copy. Tapping a row returns that point as "net_point" with RESULT_OK
 * and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class ScanVehicleSelectNetPointActivity extends ListRefreshActivity {

	private SearchPanelView searchPanel;
	/**
	 * An empty keyword means no filter, so the first load shows every point.
	 */
	private String keyword = "";
	/**
	 * Filled in onCreate from the bundle; loadData's filter loop walks it, so it must be set
	 * before any keyword is submitted.
	 */
	private ArrayList<ScanVehicleData.NetPointInfo> netPoints;

	/**
	 * The caller gets the chosen point back in onActivityResult under the same requestCode.
	 */
	public static void start(Activity activity, ArrayList<ScanVehicleData.NetPointInfo> netPoints, int requestCode) {
		Intent intent = new Intent(activity, ScanVehicleSelectNetPointActivity.class);

		// 封装参数
		Bundle bundle = new Bundle();

		bundle.putSerializable("data", netPoints);

		intent.putExtra("default_bundle_key", bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 初始化搜索栏
	 */
	private void initSearchPanel() {
		initAppBar("选择网点", true);

		searchPanel = new SearchPanelView(this, 2);
		addView(searchPanel, 1, 4);
		searchPanel.startEditing();
		searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
			@Override
			public boolean onQueryChange(String query) {
				// 实时搜索
				return true;
			}

			@Override
			public boolean onQuerySubmit(String query) {
				// 提交搜索

				keyword = query;
				autoRefresh();
				return false;
			}
		});
		searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
			@Override
			public boolean onClose() {
				// 搜索框收起
				keyword = "";
				autoRefresh();
				return false;
			}
		});
		searchPanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击搜索框视图
				searchPanel.startEditing();
			}
		});
		searchPanel.setHint("输入网点名称");
	}

	@Override
	public void loadData(ArrayList<?> listStored, int pageIndex) {
		// isEmpty is true for both null and "", so either case shows the unfiltered list.
		if (TextUtils.isEmpty(keyword)) {
			onDataLoaded(netPoints, false);
		}
		else {
			ArrayList<ScanVehicleData.NetPointInfo> pois = new ArrayList<>();
			for (ScanVehicleData.NetPointInfo point : netPoints) {
				// contains is a case-sensitive substring test: the keyword "East" keeps "North
				// East Hub" but drops "east hub".
				if (point.companyName.contains(keyword)) {
					pois.add(point);
				}
			}
			onDataLoaded(pois, false);
		}
	}

	@Override
	public RefreshAdapter createAdapter() {
		return new RefreshAdapter(this) {
			@Override
			public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
				// Each row is a single TextView built in code, with 15dp padding on every side.
				TextView textView = new TextView(ScanVehicleSelectNetPointActivity.this);

				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				textView.setLayoutParams(params);

				textView.setBackgroundResource(R.color.ass_background_white);
				textView.setTextSize(14);
				textView.setTextColor(ScanVehicleSelectNetPointActivity.this.getResources().getColor(R.color.ass_color_primary));
				textView.setPadding(
						DisplayUtil.dp2px(ScanVehicleSelectNetPointActivity.this, 15),
						DisplayUtil.dp2px(ScanVehicleSelectNetPointActivity.this, 15),
						DisplayUtil.dp2px(ScanVehicleSelectNetPointActivity.this, 15),
						DisplayUtil.dp2px(ScanVehicleSelectNetPointActivity.this, 15));

				return new RefreshViewHolder(textView) {
					@Override
					public void bindItem(RefreshViewHolder holder, Object data, int position, int viewType) {
						// The cast holds because loadData only ever passes lists of NetPointInfo.
						final ScanVehicleData.NetPointInfo point = (ScanVehicleData.NetPointInfo) data;
						((TextView)itemView).setText(point.companyName);

						// The listener is set again on every bind so that a reused row returns the
						// point it shows now, not an earlier one.
						itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								// ScanVehicleSelectRouteActivity reads this back with
								// getSerializableExtra("net_point").
								intent.putExtra("net_point", point);
								setResult(RESULT_OK, intent);
								finish();
							}
						});
					}
				};
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The recycler view is set up before the search panel and the data; netPoints must be read
		// before autoRefresh so the first loadData has a list to show.
		initRecyclerView();
		initSearchPanel();

		netPoints = (ArrayList<ScanVehicleData.NetPointInfo>) getBundle().getSerializable("data");

		// The list is held in memory, so pull-to-refresh is turned off and loads happen only
		// through autoRefresh.
		setRefreshEnable(false);

		autoRefresh();
	}
}
