package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.trade.TradeDetail;
import com.talritix.assistant.d.account.BillDetailPresenter;
import assistant.common.internet.MMResponse;
import com.talritix.assistant.model.entity.account.WalletTradeDetail;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 交易明细详情页面
 */

public class WalletTradeDetailActivity extends BaseRefreshActivity implements TradeDetail.View {
	@BindView(R.id.tv_trade_amount)
	TextView        tvTradeAmount;
	@BindView(R.id.lv)
	AutoHeightListView lv;
	private TradeDetail.SuccessCallback presenter;
	TradeDetailAdapter            adapter;
	private String                tradeId;
	private ArrayList<WalletTradeDetail> details;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.ass_activity_trade_detail);
		ButterKnife.bind(this);
		readExtras();
		initViews();
		autoRefresh();
	}
	
	
	
	public static void start(Activity activity, String taskId) {
		Bundle mBundle = new Bundle();
		mBundle.putString("", taskId);
		Intent intent = new Intent(activity, WalletTradeDetailActivity.class);
		intent.putExtra("default_bundle_key", mBundle);
		activity.startActivity(intent);
	}
	
	private void readExtras() {
		Bundle bundle = getBundle();
		if (bundle != null) {
			tradeId = bundle.getString("", "");
		}
	}
	
	private void initViews() {
		presenter = new BillDetailPresenter(this);
		initAppBar("", true);
		adapter = new TradeDetailAdapter(this);
		lv.setAdapter(adapter);
		lv.setDividerHeight(0);
	}
	
	
	@Override
	public void onError(MMResponse response) {
		details = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(response.getData());
			for (int i = 0; i < jsonArray.length(); i++) {
				WalletTradeDetail detail = WalletTradeDetail.objectFromData(jsonArray.getString(i));
				if (TextUtils.equals("", detail.title)) {
					if (detail.content.contains("")) {
						tvTradeAmount.setText("" + detail.content.substring(0, detail.content.length() - 1));
					} else {
						tvTradeAmount.setText("" + detail.content);
					}
				} else {
					details.add(detail);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.setItems(details);
		finishRefresh(true);
	}
	
	@Override
	public void onFailure(MMResponse mmResponse) {
		finishRefresh(false);
	}
	
	class TradeDetailAdapter extends BaseAdapter {
		private ArrayList<WalletTradeDetail> items = new ArrayList<>();
		private Context                      context;
		
		public TradeDetailAdapter(Context context) {
			this.context = context;
		}
		
		public void setItems(Collection<WalletTradeDetail> collection) {
			items.clear();
			items.addAll(collection);
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public Object getItem(int position) {
			return items.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WalletTradeDetail bean = items.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_wallet_trade_detail, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tvTitle.setText(bean.title);
			holder.tvContent.setText(bean.content);
			
			if (TextUtils.equals("", bean.content)) {
				holder.tvContent.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
			} else {
				holder.tvContent.setTextColor(getResources().getColor(R.color.ass_color_primary));
			}
			return convertView;
		}
		
		class ViewHolder {
			@BindView(R.id.tv_title)
			TextView tvTitle;
			@BindView(R.id.tv_content)
			TextView tvContent;
			
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
	
	@Override
	public void onRefresh() {
		presenter.onSuccess(tradeId);
	}
}
