/*
 * Lets the user answer one torpedo record with a waybill status and a tracking text, then returns
 * RESULT_OK to the screen that opened it. start packs the record id and order number as extras,
 * and init reads them back, shows the order number and builds the reply presenter. A
 * CommonConfigPresenter loads the common config; when it arrives, the status field gets a
 * StatusAdapter listing the config's order statuses as suggestions. Tapping send checks both
 * fields, then passes the record id and the trimmed texts to the presenter, which reports back
 * through showQueryLoading or showQueryError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.talritix.manager.shunting.ShuntingPrintContract.PrintView;
import com.talritix.manager.torpedo.TorpedoQueryCallbacks.TorpedoQueryResultView;
import com.talritix.manager.torpedo.TorpedoQueryCallbacks.TorpedoQueryView;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.shunting.MMCommonConfig.KeyValue;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter.impl.torpedo.TorpedoReplyPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.InstantAutoComplete;

import java.util.ArrayList;

/**
 * 鱼雷回复界面
 *
 */
public class TorpedoReplyActivity extends BaseToolbarActivity implements TorpedoQueryResultView {
	@BindView(R.id.ev_content) EditText evContent;
	@BindView(R.id.tv_order_num) TextView tvOrderNum;
	@BindView(R.id.tv_send) TextView tvSend;
	/**
	 * Free-text status input; it offers suggestions only once the config has loaded and the
	 * adapter has been attached in init.
	 */
	@BindView(R.id.iac_status) InstantAutoComplete iacStatus;

	private StatusAdapter statusAdapter;
	/**
	 * Set by the config callback and read directly by StatusAdapter and its filter, so the adapter
	 * must not be created before this is set.
	 */
	private MMCommonConfig config;

	private String recordId;

	private TorpedoQueryView presenter;

	/**
	 * The extra keys "id" and "orderNum" must match the keys read in init; the caller gets
	 * RESULT_OK through requestCode when a reply succeeds.
	 */
	public static void start(Activity activity, String id, String order_num, int requestCode) {
		
		Intent eIntent = new Intent();
		eIntent.putExtra("id", id);
		eIntent.putExtra("orderNum", order_num);
		
		eIntent.setClass(activity, TorpedoReplyActivity.class);
		
		activity.startActivityForResult(eIntent, requestCode);
	}

	/**
	 * Called once the reply has been accepted: it shows the success toast, sets RESULT_OK for the
	 * list screen's onActivityResult and closes this screen.
	 */
	@Override
	public void showQueryLoading() {
		showToast("回复成功");

		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void showQueryError(String error) {

		showToast(error);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_torpedo_reply);
		
		ButterKnife.bind(this);
		
		setupToolbar("回复运单位置", true);

		init();
	}

	@OnClick(R.id.tv_send)
	void send() {

		if (validateInput()) {

			// The status and content are trimmed again here, matching the trimmed values
			// validateInput checked, so whitespace-only input never reaches the presenter.
			presenter.showTorpedoQuery(recordId, iacStatus.getText().toString().trim(), evContent.getText().toString().trim());
		}
	}


	/**
	 * 输入校验
	 *
	 */
	private boolean validateInput() {

		// Status is checked before content, so only the first missing field is reported; the
		// result is true only when both are non-empty after trimming.
		boolean rep = false;

		String place = iacStatus.getText().toString().trim();
		if (TextUtils.isEmpty(place)) {
			showToast("请填写运单状态");
		} else if (TextUtils.isEmpty(evContent.getText().toString().trim())) {
			showToast("请填写跟踪内容");
		} else {
			rep = true;
		}

		return rep;
	}

	private void init() {

		recordId = this.getIntent().getStringExtra("id");
		String order_num = this.getIntent().getStringExtra("orderNum");
		tvOrderNum.setText(order_num);

		presenter = new TorpedoReplyPresenter(TorpedoReplyActivity.this, TorpedoReplyActivity.this);

		// load the order status list for the status input's suggestions
		new CommonConfigPresenter(this, new PrintView() {

			@Override
			public void showResult(Object info) {
				// The adapter is created only after the config arrives, because its count and rows
				// read config directly; if loading fails, showError does nothing and the field
				// keeps no suggestions.
				config = (MMCommonConfig) info;
				statusAdapter = new StatusAdapter(TorpedoReplyActivity.this);
				// Suggestions appear once at least one character is typed.
				iacStatus.setThreshold(1);
				iacStatus.setAdapter(statusAdapter);
			}

			@Override
			public void showError(String error) {

			}
		}).onSuccess();

		iacStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	class StatusAdapter extends BaseAdapter implements Filterable {

		private Context context;

		public StatusAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// The count is read live from the config list, and a null list counts as zero rows.
			return config.orderStatusList == null ? 0 : config.orderStatusList.size();
		}

		public KeyValue getStatusAt(int position) {
			return config.orderStatusList == null ? null : config.orderStatusList.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getStatusAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			KeyValue place = getStatusAt(position);
			// A new row is inflated on each call, without reusing convertView.
			View rowView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);
			TextView name = (TextView) rowView.findViewById(R.id.name);
			name.setText(place.value);
			return rowView;
		}

		private StatusFilter filter;

		@Override
		public Filter getFilter() {
			// Created once on first request and then reused for every later filtering pass.
			if (filter == null) {
				filter = new StatusFilter();
			}
			return filter;
		}


		class StatusFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// The constraint is not used: every pass returns the whole status list, so typing
				// "a" still offers all statuses. A null list is replaced with an empty one, which
				// writes into the shared config.
				Filter.FilterResults result = new Filter.FilterResults();

				if (config.orderStatusList == null) {
					config.orderStatusList = new ArrayList<KeyValue>();
				}

				result.values = config.orderStatusList;
				result.count = config.orderStatusList.size();
				return result;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// publishResults runs on the UI thread after filtering; a non-empty result
				// refreshes the dropdown, and an empty one marks the adapter's data as invalid.
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

		}
	}
}
