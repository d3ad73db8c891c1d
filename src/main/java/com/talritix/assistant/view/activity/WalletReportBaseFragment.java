package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.trade.TradeRecordSearchSimple;
import com.talritix.assistant.d.account.StatementPresenter;
import com.talritix.assistant.model.entity.account.ReportInfo;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.CircularProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class WalletReportBaseFragment extends RefreshFragment implements TradeRecordSearchSimple.View {
	public static final String  REPORT_TYPE_INCOME  = "report_income";
	public static final String  REPORT_TYPE_EXPAND  = "report_expand";
	TextView todayTab;
	TextView weekTab;
	TextView monthTab;
	TextView timeTab;
	TextView descView;
	TextView amountView;
	TextView tagView;
	private int                                      currentTab;
	private String                                   reportType;
	private String                                   startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
	private String                                   endDate   = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
	private TradeRecordSearchSimple.SuccessCallback presenter;
	ReportInfo reportInfo;
	Bundle args = new Bundle();
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		createRecyclerView();
		initViews();
		presenter = new StatementPresenter(this);
		autoRefresh();
		ButterKnife.bind(this, view);
		return view;
	}
	
	
	/**
	 * 切换标签
	 */
	private void selectTab(int type) {
		if (currentTab != type || currentTab == 3) {
			//把原来选中的置为不选中
			switch (currentTab) {
				case 0:
					todayTab.setTextColor(getResources().getColor(R.color.ass_text_white));
					todayTab.setBackgroundColor(getResources().getColor(R.color.ass_color_6199f3));
					break;
				case 1:
					weekTab.setTextColor(getResources().getColor(R.color.ass_text_white));
					weekTab.setBackgroundColor(getResources().getColor(R.color.ass_color_6199f3));
					break;
				case 2:
					monthTab.setTextColor(getResources().getColor(R.color.ass_text_white));
					monthTab.setBackgroundColor(getResources().getColor(R.color.ass_color_6199f3));
					break;
				case 3:
					timeTab.setTextColor(getResources().getColor(R.color.ass_text_white));
					timeTab.setBackgroundColor(getResources().getColor(R.color.ass_color_6199f3));
					break;
			}
			currentTab = type;
			//切换
			switch (type) {
				case 0:
					todayTab.setTextColor(getResources().getColor(R.color.ass_color_6199f3));
					
					todayTab.setBackgroundResource(R.drawable.ass_bg_white_radius_100);
					startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
					endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
					if (REPORT_TYPE_EXPAND.equals(getReportType())) {
						descView.setText(startDate + "总支出（元）");
					} else {
						descView.setText(startDate + "");
					}
					autoRefresh();
					break;
				case 1:
					weekTab.setTextColor(getResources().getColor(R.color.ass_color_6199f3));
					
					weekTab.setBackgroundResource(R.drawable.ass_bg_white_radius_100);
					startDate = DateUtil.getWeekStart();
					endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
					if (REPORT_TYPE_EXPAND.equals(getReportType())) {
						descView.setText(startDate + "" + endDate + "总支出（元）");
					} else {
						descView.setText(startDate + "" + endDate + "");
					}
					autoRefresh();
					break;
				case 2:
					monthTab.setTextColor(getResources().getColor(R.color.ass_color_6199f3));
					
					monthTab.setBackgroundResource(R.drawable.ass_bg_white_radius_100);
					startDate = DateUtil.formatMonthStart("yyyy-MM-dd");
					endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
					if (REPORT_TYPE_EXPAND.equals(getReportType())) {
						descView.setText(startDate + "" + endDate + "总支出（元）");
					} else {
						descView.setText(startDate + "" + endDate + "");
					}
					autoRefresh();
					break;
				case 3:
					timeTab.setTextColor(getResources().getColor(R.color.ass_color_6199f3));
					
					timeTab.setBackgroundResource(R.drawable.ass_bg_white_radius_100);
					if (REPORT_TYPE_EXPAND.equals(getReportType())) {
						descView.setText(startDate + "" + endDate + "总支出（元）");
					} else {
						descView.setText(startDate + "" + endDate + "");
					}
					autoRefresh();
					break;
			}
		}
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		args.putString("type", getReportType());
		View headView = View.inflate(getActivity(), R.layout.ass_view_report_top, null);
		todayTab = (TextView) headView.findViewById(R.id.tv_today);
		weekTab = (TextView) headView.findViewById(R.id.tv_week);
		monthTab = (TextView) headView.findViewById(R.id.tv_month);
		timeTab = (TextView) headView.findViewById(R.id.tv_time);
		descView = (TextView) headView.findViewById(R.id.tv_desc);
		amountView = (TextView) headView.findViewById(R.id.tv_amount);
		tagView = (TextView) headView.findViewById(R.id.tv_tag);
		addView(headView, 1, 4);
		todayTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(0);
			}
		});
		weekTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
			}
		});
		monthTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(2);
			}
		});
		timeTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DateTimePickerFragment pickerFragment = DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L);
				pickerFragment.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
					@Override
					public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startMillis, long endMillis) {
						if (DateUtil.isWithinMonth(startYear, startMonth, startDay, endYear, endMonth, endDay)) {
							startDate = String.format("", startYear, startMonth, startDay);
							endDate = String.format("", endYear, endMonth, endDay);
							selectTab(3);
						} else {
							showTips("所选时间无效！");
						}
					}
				});
			}
		});
		
		if (REPORT_TYPE_EXPAND.equals(getReportType())) {
			tagView.setText("");
			descView.setText(startDate + "总支出（元）");
		} else {
			tagView.setText("");
			descView.setText(startDate + "");
		}
	}
	
	protected abstract String getReportType();
	
	
	@Override
	public RefreshAdapter createAdapter() {
		return new RefreshAdapter(getActivity()) {
			@Override
			public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
				return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_wallet_report, null));
			}
		};
	}
	
	@Override
	public void onError(MMResponse mmResponse) {
		reportInfo = ReportInfo.objectFromData(mmResponse.getData());
		//报表金额（总支出/总收益）
		amountView.setText(reportInfo.totalInfo.amount);
		setData(reportInfo.data, false);
	}
	
	
	@Override
	public void onFailure(MMResponse mmResponse) {
		finishRefresh(false);
		showTips(mmResponse.getErrmsg());
	}
	
	@Override
	public void loadData(ArrayList<?> param, int page) {
		switch (getReportType()) {
			case REPORT_TYPE_EXPAND:
				reportType = "2";
				break;
			case REPORT_TYPE_INCOME:
				reportType = "1";
				break;
			default:
				reportType = "-1";
				break;
		}
		presenter.onSuccess(reportType, startDate + "", endDate + "", SettingsStore.getString("", ""));
	}
	
	class ViewHolder extends RefreshViewHolder {
		@BindView(R.id.progress_bar)
		CircularProgressView progressBar;
		@BindView(R.id.tv_amount)
		TextView             tvAmount;
		@BindView(R.id.tv_count)
		TextView             tvCount;
		@BindView(R.id.tv_percent)
		TextView             tvPercent;
		@BindView(R.id.tv_fee)
		TextView             tvFee;
		@BindView(R.id.ll_container)
		LinearLayout         llContainer;
		@BindView(R.id.line)
		View                 line;
		@BindView(R.id.line_margin)
		View                 lineMargin;
		
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
		
		
		/**
		 * 百分数显示两位小数
		 *
		 * @param percent 比例
		 * @return 百分比
		 */
		private String formatPercent(double percent) {
			return new DecimalFormat("#.00").format(100f * percent) + "%";
		}
		
		@Override
		public void bindItem(RefreshViewHolder holder, Object
				object, int pos, int type) {
			ReportInfo.DataBean bean = (ReportInfo.DataBean) object;
			double percent = NumberUtils.parseDouble(bean.percent);
			tvAmount.setText(bean.amount + "");//报表金额
			tvCount.setText("(" + bean.count + "");
			if (REPORT_TYPE_EXPAND.equals(getReportType())) {
				tvPercent.setText("" + formatPercent(percent));
			} else {
				tvPercent.setText("" + formatPercent(percent));
			}
			
			tvFee.setText(bean.opTypeDisp);
			progressBar.setProgress((int) (percent * 100));
			progressBar.setRoundWidth(20f);
			llContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WalletTradeRecordActivity.start(getActivity(), "cmm_client", "", 1, startDate, endDate, reportType, bean.opType, bean.opTypeDisp);
				}
			});
			
			
		}
	}
	
	

}
