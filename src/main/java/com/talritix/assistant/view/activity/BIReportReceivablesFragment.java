package com.talritix.assistant.view.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.report.ReportListApi;
import com.talritix.assistant.api.waybill.OrgTreeContract;
import com.talritix.assistant.model.entity.report.ReceivableReportBean;
import com.talritix.assistant.model.entity.report.ReceivableReportElement;
import com.talritix.assistant.model.entity.waybill.ReportFilterBean;
import com.talritix.assistant.presenter.report.ReportListPresenter;
import com.talritix.assistant.presenter.waybill.ReportFilterPresenter;
import com.talritix.assistant.view.view.ScrollTableView;
import com.talritix.assistant.view.view.SmartScrollView;
import com.talritix.assistant.view.widget.filter.FilterItem2;
import com.talritix.assistant.view.widget.filter.FilterView;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIReportReceivablesFragment extends BaseRefreshFragment implements OrgTreeContract.Callback2, ReportListApi.Listener {

	private List<FilterItem2> filterViews = new ArrayList<>();
	private LayoutInflater inflater;
	private LeftTreeListAdapter leftAdapter;
	private RightTreeListAdapter rightAdapter;
	private OrgTreeContract.View2 filterPresenter;
	@BindView(R.id.scroll_table)
	ScrollTableView scrollTable;
	private boolean verticalScrolling;
	private boolean horizontalScrolling;
	@BindView(R2.id.fv_filter)
	FilterView fvFilter;

	private String startDate = DateUtil.getDayStart(); //开始时间
	private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0L);//结束时间
	private String timeType = "0";
	private View routeTitle;
	private ArrayList<String> companyCodes = new ArrayList<>();
	private String formatAmount(String amount) {
		// 除以 10000 并保留两位小数
		String temp;
		if (!TextUtils.isEmpty(amount) && !"0".equals(amount)) {
			Double value = Double.valueOf(NumberFormatUtil.parseDoubleSafe(amount));
			temp = NumberFormatUtil.roundTo(value / 10000, 2) + "";
			if ("0.0".equals(temp)) {
				temp = "0.00";
			}
		} else {
			temp = "0.00";
		}
		return temp;
	}

	private FilterItem2 volumeFilter;
	private VolumeAdapter volumeAdapter;
	private ArrayList<ReceivableReportElement> flattenTree(ArrayList<ReceivableReportBean> children, int level, String parentId) {
		ArrayList<ReceivableReportElement> ls = new ArrayList<>();
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				boolean hasChildren = true;
				if (children.get(i).children == null || children.get(i).children.size() == 0) {
					hasChildren = false;
				}
				ReceivableReportElement fundDetail = new ReceivableReportElement(level, children.get(i).id, parentId, hasChildren, false);
				fundDetail.name = children.get(i).name;
				fundDetail.route = children.get(i).route;
				fundDetail.comId = children.get(i).comId;
				fundDetail.totalReceivable = children.get(i).totalReceivable;
				fundDetail.payBilling = children.get(i).payBilling;
				fundDetail.payArrival = children.get(i).payArrival;
				fundDetail.payCredit = children.get(i).payCredit;
				fundDetail.payCoDelivery = children.get(i).payCoDelivery;
				fundDetail.owedMonthlyReceipt = children.get(i).owedMonthlyReceipt;
				ls.add(fundDetail);
				ls.addAll(flattenTree(children.get(i).children, level + 1, children.get(i).id));
			}
		}
		return ls;
	}

	private void bindData(ArrayList<ReceivableReportBean> dataSource) {
		ArrayList<ReceivableReportElement> allElements = flattenTree(dataSource, 0, "-1");
		Log.i("TAG", "TEST=" + allElements.toString());
		ArrayList<ReceivableReportElement> visibleElements = new ArrayList<ReceivableReportElement>();
		for (int i = 0; i < dataSource.size(); i++) {
			boolean hasChildren = true;
			if (dataSource.get(i).children == null || dataSource.get(i).children.size() == 0) {
				hasChildren = false;
			}
			ReceivableReportElement fundDetail = new ReceivableReportElement(0, dataSource.get(i).id, "-1", hasChildren, false);
			fundDetail.name = dataSource.get(i).name;
			fundDetail.route = dataSource.get(i).route;
			fundDetail.comId = dataSource.get(i).comId;
			fundDetail.totalReceivable = dataSource.get(i).totalReceivable;
			fundDetail.payBilling = dataSource.get(i).payBilling;
			fundDetail.payArrival = dataSource.get(i).payArrival;
			fundDetail.payCredit = dataSource.get(i).payCredit;
			fundDetail.payCoDelivery = dataSource.get(i).payCoDelivery;
			fundDetail.owedMonthlyReceipt = dataSource.get(i).owedMonthlyReceipt;
			visibleElements.add(fundDetail);
		}
		leftAdapter.setData(allElements, visibleElements);
		rightAdapter.setData(allElements, visibleElements);
	}

	class ExpandItemClickListener implements AdapterView.OnItemClickListener {

		private LeftTreeListAdapter leftAdapter;
		private RightTreeListAdapter rightAdapter;

		public ExpandItemClickListener(
						LeftTreeListAdapter leftAdapter, RightTreeListAdapter rightAdapter) {
			this.leftAdapter = leftAdapter;
			this.rightAdapter = rightAdapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			ReceivableReportElement fundDetail = (ReceivableReportElement) leftAdapter.getItem(position);

			ArrayList<ReceivableReportElement> leftVisibleElements = leftAdapter.getVisibleElements();
			ArrayList<ReceivableReportElement> leftAllElements = leftAdapter.getAllElements();

			ArrayList<ReceivableReportElement> rightVisibleElements = rightAdapter.getVisibleElements();
			rightAdapter.getAllElements();

			if (fundDetail.isHasChildren()) {
				if (fundDetail.isExpanded()) {
					fundDetail.setExpanded(false);
					//收缩某节点时，找出该节点下在所有子节点的List，从VisibleElements集合中remove掉
					ArrayList<ReceivableReportElement> toBeRemove = new ArrayList<ReceivableReportElement>();
					for(int i = position + 1; i < leftVisibleElements.size(); i++) {
						if (fundDetail.getLevel() < leftVisibleElements.get(i).getLevel()) {
							toBeRemove.add(leftVisibleElements.get(i));
						} else {
							break;
						}
					}
					leftVisibleElements.removeAll(toBeRemove);
					rightVisibleElements.removeAll(toBeRemove);
					leftAdapter.notifyDataSetChanged();
					rightAdapter.notifyDataSetChanged();
				} else {
					//展开操作时找出该节点下级子节点，添加到VisibleElements集合中。
					fundDetail.setExpanded(true);
					int j = 1;
					for(ReceivableReportElement element: leftAllElements) {
						if (element.getParendId().equals(fundDetail.getId())) {
							element.setExpanded(false);
							leftVisibleElements.add(position + j, element);
							rightVisibleElements.add(position + j, element);
							j++;
						}
					}
					leftAdapter.notifyDataSetChanged();
					rightAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	class LeftTreeListAdapter extends BaseAdapter {

		public ArrayList<ReceivableReportElement> getVisibleElements() {
			return visibleElements;
		}

		public ArrayList<ReceivableReportElement> getAllElements() {
			return allElements;
		}

		private LayoutInflater inflater;
		private int indent;
		private ArrayList<ReceivableReportElement> allElements = new ArrayList<ReceivableReportElement>();
		private ArrayList<ReceivableReportElement> visibleElements = new ArrayList<ReceivableReportElement>();

		public LeftTreeListAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
			this.indent = 40;
		}

		public void setData(List<ReceivableReportElement> all, List<ReceivableReportElement> visible) {
			this.allElements.clear();
			this.allElements.addAll(all);
			this.visibleElements.clear();
			this.visibleElements.addAll(visible);
			this.notifyDataSetChanged();
		}

		public void appendData(List<ReceivableReportElement> all, List<ReceivableReportElement> visible) {
			this.allElements.addAll(all);
			this.visibleElements.addAll(visible);
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return visibleElements.size();
		}

		@Override
		public Object getItem(int position) {
			return visibleElements.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LeftViewHolder holder;
			if (convertView == null) {
				holder = new LeftViewHolder();
				convertView = inflater.inflate(R.layout.ass_view_receivable_table_left_content, null);
				holder.disclosureIcon = (ImageView) convertView.findViewById(R.id.iv_disclosure);
				holder.companyLabel = (TextView) convertView.findViewById(R.id.tv_company);
				convertView.setTag(holder);
			} else {
				holder = (LeftViewHolder) convertView.getTag();
			}

			ReceivableReportElement element = visibleElements.get(position);
			int level = element.getLevel();
			holder.disclosureIcon.setPadding(
							this.indent * (level + 1),
							holder.disclosureIcon.getPaddingTop(),
							holder.disclosureIcon.getPaddingRight(),
							holder.disclosureIcon.getPaddingBottom()
			);
			holder.companyLabel.setText(element.name);

			if (level == 0) {
				convertView.setBackgroundColor(getResources().getColor(R.color.ass_background_white));
			} else {
				convertView.setBackgroundColor(getResources().getColor(R.color.ass_color_f5f5f5));
			}

			if (element.isHasChildren() && !element.isExpanded()) {
				if (level == 0) {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand_close);
					holder.disclosureIcon.setVisibility(View.VISIBLE);
				} else {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand_close_gray);
					holder.disclosureIcon.setVisibility(View.VISIBLE);
				}
			} else if (element.isHasChildren() && element.isExpanded()) {
				if (level == 0) {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand);
					holder.disclosureIcon.setVisibility(View.VISIBLE);
				} else {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand_gray);
					holder.disclosureIcon.setVisibility(View.VISIBLE);
				}
			} else if (!element.isHasChildren()) {
				if (level == 0) {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand_close);
					holder.disclosureIcon.setVisibility(View.INVISIBLE);
				} else {
					holder.disclosureIcon.setImageResource(R.mipmap.ass_expand_close_gray);
					holder.disclosureIcon.setVisibility(View.INVISIBLE);
				}
			}

			return convertView;
		}

		class LeftViewHolder {
			ImageView disclosureIcon;
			TextView companyLabel;
		}
	}

	class RightTreeListAdapter extends BaseAdapter {

		public ArrayList<ReceivableReportElement> getVisibleElements() {
			return visibleElements;
		}

		public ArrayList<ReceivableReportElement> getAllElements() {
			return allElements;
		}

		private ArrayList<ReceivableReportElement> allElements = new ArrayList<ReceivableReportElement>();

		private LayoutInflater inflater;
		private int indent;
		private ArrayList<ReceivableReportElement> visibleElements = new ArrayList<ReceivableReportElement>();

		public RightTreeListAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
			this.indent = 20;
		}

		public void setData(List<ReceivableReportElement> all, List<ReceivableReportElement> visible) {
			this.allElements.clear();
			this.allElements.addAll(all);
			this.visibleElements.clear();
			this.visibleElements.addAll(visible);
			this.notifyDataSetChanged();
		}

		public void appendData(List<ReceivableReportElement> all, List<ReceivableReportElement> visible) {
			this.allElements.addAll(all);
			this.visibleElements.addAll(visible);
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return visibleElements.size();
		}

		@Override
		public Object getItem(int position) {
			return visibleElements.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ass_view_receivable_table_right_content, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ReceivableReportElement element = visibleElements.get(position);
			if ("0".equals(timeType)) {
				holder.tvRoute.setVisibility(View.GONE);
				routeTitle.setVisibility(View.GONE);
			} else {
				holder.tvRoute.setVisibility(View.VISIBLE);
				routeTitle.setVisibility(View.VISIBLE);
				holder.tvRoute.setText(element.route);
			}
			holder.tvTotal.setText(formatAmount(element.totalReceivable) + "");
			holder.tvNoPayCrash.setText(formatAmount(element.payBilling) + "");
			holder.tvNoPayArrival.setText(formatAmount(element.payArrival) + "");
			holder.tvNoPayMonth.setText(formatAmount(element.owedMonthlyReceipt) + "");
			holder.tvNoPayCredit.setText(formatAmount(element.payCredit) + "");
			holder.tvNoPayPayment.setText(formatAmount(element.payCoDelivery) + "");

			if (element.getLevel() == 0) {
				convertView.setBackgroundColor(getResources().getColor(R.color.ass_background_white));
			} else {
				convertView.setBackgroundColor(getResources().getColor(R.color.ass_color_f5f5f5));
			}

			return convertView;
		}

		class ViewHolder {
			@BindView(R2.id.tv_route)
			TextView tvRoute;
			@BindView(R2.id.tv_total)
			TextView tvTotal;
			@BindView(R2.id.tv_no_pay_crash)
			TextView tvNoPayCrash;
			@BindView(R2.id.tv_no_pay_arrival)
			TextView tvNoPayArrival;
			@BindView(R2.id.tv_no_pay_month)
			TextView tvNoPayMonth;
			@BindView(R2.id.tv_no_pay_credit)
			TextView tvNoPayCredit;
			@BindView(R2.id.tv_no_pay_payment)
			TextView tvNoPayPayment;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	private void initTimeFilter() {
		LayoutInflater lif = LayoutInflater.from(getActivity());
		View contentView = lif.inflate(R.layout.ass_filter_latitude_receivables, null);
		final FilterItem2 filterItem = new FilterItem2("", "2", contentView);
		filterViews.add(filterItem);
		TextView tvFinal = (TextView) contentView.findViewById(R.id.tv_final);
		final TextView tvTimeShow = (TextView) contentView.findViewById(R.id.tv_time_show);
		final TextView tvTimeNoShow = (TextView) contentView.findViewById(R.id.tv_time_no_show);
		tvFinal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				filterItem.popupWindow.dismiss();
				autoRefresh();
			}
		});
		tvTimeShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvTimeShow.setSelected(!tvTimeShow.isSelected());
				tvTimeNoShow.setSelected(false);
				timeType = "1";
			}
		});
		tvTimeNoShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvTimeShow.setSelected(false);
				tvTimeNoShow.setSelected(!tvTimeNoShow.isSelected());
				timeType = "0";
			}
		});
	}

	private void initVolumeFilter() {
		LayoutInflater lif = LayoutInflater.from(getActivity());
		View contentView = lif.inflate(R.layout.ass_filter_volume, null);
		volumeFilter = new FilterItem2("", "1", contentView);
		RecyclerView rcRecyclerView = (RecyclerView) volumeFilter.contentView.findViewById(R.id.rlv_list);
		rcRecyclerView.setHasFixedSize(true);
		rcRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		rcRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			private int dividerHeight = 1;
			private Paint paint;
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				paint = new Paint();
				paint.setColor(getResources().getColor(R.color.ass_split_line));
				outRect.bottom = dividerHeight;
			}

			@Override
			public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
				final int childCount = parent.getChildCount();
				int left = parent.getPaddingLeft();
				int right = parent.getWidth() - parent.getPaddingRight();
				for (int i = 0; i < childCount - 1; i++) {
					final View child = parent.getChildAt(i);
					final int top = child.getBottom();
					c.drawRect(left, top, right, top + dividerHeight, paint);
				}
			}
		});
		volumeAdapter = new VolumeAdapter();
		rcRecyclerView.setAdapter(volumeAdapter);
		filterViews.add(volumeFilter);
	}

	private void initReportCenterFilter() {
		LayoutInflater lif = LayoutInflater.from(getActivity());
		View contentView = lif.inflate(R.layout.ass_filter_report_center, null);
		final FilterItem2 filterItem = new FilterItem2("", "0", contentView);
		final TextView tvToday = (TextView) filterItem.contentView.findViewById(R.id.tv_today);
		final TextView tvMonth = (TextView) filterItem.contentView.findViewById(R.id.tv_month);
		final TextView tvCustom = (TextView) filterItem.contentView.findViewById(R.id.tv_custom);

		tvToday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterItem.popupWindow.dismiss();
				tvToday.setSelected(!tvToday.isSelected());
				tvMonth.setSelected(false);
				tvCustom.setSelected(false);
				startDate = DateUtil.getDayStart();
				endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0L);
				filterItem.nameView.setText("");
				autoRefresh();
			}
		});
		tvMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterItem.popupWindow.dismiss();
				tvToday.setSelected(false);
				tvMonth.setSelected(!tvMonth.isSelected());
				tvCustom.setSelected(false);
				startDate = DateUtil.getMonthStart();
				endDate = DateUtil.getMonthEnd();
				filterItem.nameView.setText("");
				autoRefresh();
			}
		});
		tvCustom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterItem.popupWindow.dismiss();
				tvToday.setSelected(false);
				tvMonth.setSelected(false);
				DateTimePickerFragment.newDateRangeInstance(2001,
								0L, 0L)
								.showDateRangeDialog(
												BIReportReceivablesFragment.this.getFragmentManager(), new DateRangeListener() {
									@Override
									public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long start, long
													end) {
										StringBuilder builder = new StringBuilder().append(startYear).append("").append(startMonth).append("").append(startDay).append("").append("-").append(endYear).append("").append(endMonth).append("").append(endDay).append("");
										startDate = String.format("", startYear, startMonth, startDay);
										endDate = String.format("", endYear, endMonth, endDay);
										Log.i("yyy", "start = " + startDate);
										Log.i("yyy", "end = " + endDate);
										tvCustom.setText(builder.toString());
										filterItem.nameView.setText(builder.toString());
										tvCustom.setSelected(true);
										autoRefresh();
									}
								});
			}
		});
		filterViews.add(filterItem);
	}
	private ReportListApi.Callback reportPresenter;
	private void initTable() {
		reportPresenter = new ReportListPresenter(this);
		inflater = LayoutInflater.from(getActivity());
		View rightTitle = inflater.inflate(R.layout.ass_view_receivable_table_right_title, null);
		routeTitle = rightTitle.findViewById(R.id.tv_route_title);
		scrollTable.setHeaderViews(
						inflater.inflate(R.layout.ass_view_receivable_table_left_title, null),
						rightTitle);
		leftAdapter = new LeftTreeListAdapter(inflater);
		rightAdapter = new RightTreeListAdapter(inflater);

		ExpandItemClickListener listener = new ExpandItemClickListener(leftAdapter, rightAdapter);

		scrollTable.setLeftAdapter(leftAdapter);
		scrollTable.setContentAdapter(rightAdapter);
		scrollTable.setOnItemClickListener(listener);
		scrollTable.setHorizontalScrollListener(new ScrollTableView.OnHorizontalScrollListener() {
			@Override
			public void onScrolling() {
				horizontalScrolling = true;
				updateRefreshEnable();
			}

			@Override
			public void onScrollFinished() {
				horizontalScrolling = false;
				updateRefreshEnable();
			}
		});

		scrollTable.setScrollChangedListener(new SmartScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollStart() {
				verticalScrolling = true;
				updateRefreshEnable();
			}

			@Override
			public void onScrollStop() {
				verticalScrolling = false;
				updateRefreshEnable();
			}

			@Override
			public void onScrollIdle() {
				verticalScrolling = false;
				updateRefreshEnable();
			}
		});
	}

	private void updateRefreshEnable() {
		setRefreshEnable(verticalScrolling && !horizontalScrolling);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		setContentLayout(R.layout.ass_fragment_bi_report_receivables);
		ButterKnife.bind(this, v);
		initTable();
		initReportCenterFilter();
		initVolumeFilter();
		initTimeFilter();

		filterPresenter = new ReportFilterPresenter(getActivity(), BIReportReceivablesFragment.this);
		filterPresenter.showOrgTree();
		fvFilter.setItems(filterViews);
		autoRefresh();
		return v;
	}

	@Override
	public void onStart(MMResponse response) {
		Log.i("TAG", response.getData());
		ArrayList<ReceivableReportBean> dataSource = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(response.getData());
			JSONArray array = object.optJSONArray("data");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					ReceivableReportBean bean = GsonProvider.getGson().fromJson(array.getString(i), ReceivableReportBean.class);
					dataSource.add(bean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			finishRefresh(false);
		}
		bindData(dataSource);
		finishRefresh(true);
	}

	@Override
	public void onOrgTreeLoaded(List<ReportFilterBean> orgs) {
		volumeAdapter.setItems(orgs);
	}

	@Override
	public void onFinish(MMResponse response) {
		showTips(response.getErrmsg());
		finishRefresh(false);
	}

	@Override
	public void onRefresh() {
		/*重新获取数据*/
		reportPresenter.onReportListed(SettingsStore.getString("", ""), timeType, companyCodes, startDate, endDate);
		if (volumeAdapter.getItemCount() == 0) {
			filterPresenter.showOrgTree();
		}
	}

	@Override
	public void onOrgTreeError(MMResponse response) {

	}


	public class VolumeAdapter extends RecyclerView.Adapter {
		private List<ReportFilterBean> items = new ArrayList<>();

		class ViewHolder extends RecyclerView.ViewHolder {

			@BindView(R2.id.tv_content)
			TextView tvContent;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}

		public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_textview, parent, false);
			return new ViewHolder(root);
		}


		public List<ReportFilterBean> getItems() {
			return items;
		}

		public void addItem(ReportFilterBean item) {
			items.add(item);
			notifyDataSetChanged();
		}

		private void clearFlags() {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).flag = false;
			}
		}

		public void bindItem(ViewHolder holder, int position) {
			final ReportFilterBean bean = items.get(position);
			holder.tvContent.setText(bean.companyName);
			holder.tvContent.setSelected(bean.flag);
			holder.tvContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clearFlags();
					bean.flag = true;
					volumeFilter.popupWindow.dismiss();
					volumeFilter.nameView.setText(bean.companyName);
					companyCodes.clear();
					if (!TextUtils.isEmpty(bean.id)) {
						companyCodes.add(bean.id);
						companyCodes.addAll(bean.childCode);
					}
					notifyDataSetChanged();
					autoRefresh();
				}
			});
		}

		public void setItems(List<ReportFilterBean> orgs) {
			this.items.clear();
			this.items.addAll(orgs);
			notifyDataSetChanged();
		}
		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemViewHolder(parent, viewType);
		}
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			Analytics.trackEvent(getActivity(), "report_002");
		}
	}
}
