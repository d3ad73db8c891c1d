/*
 * Abstract base for the sign-list screens: a refreshable table of waybill orders with per-row
 * selection, a summary bar, search and sorting. createByStatus picks a concrete subclass from a
 * filter key, and setSignType sets signType, which chooses the row tags, the saved sort order and
 * whether the money total is shown. Data goes out through loadData to QueryPresenter and comes
 * back through onDataLoaded, which passes the page to showData, refreshes the summary and advances
 * pageIndex. Selection is kept as each MMOrderForFilter's selected flag and mirrored into
 * listView's checked state. The selection handlers here each end in updateSummary, which updates
 * the bottom bar through the listener set up in onCreateView.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.contract.sign.SignAdvancedCallbacks;
import com.talritix.manager.sign.SignListCallbacks;
import com.talritix.manager.model.data.IntStateHolder;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.QueryPresenter;
import com.talritix.manager.presenter.impl.SignPresenter;
import com.talritix.manager.view.activity.base.BaseTableRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SignListFragment extends BaseTableRefreshFragment<MMOrderForFilter> implements OnClickListener, SignListCallbacks.SignDetailView, SignAdvancedCallbacks.SignAdvancedView {
	private BillingApi signModel;

	@BindView(R.id.iv_select_all_btn) ImageView mIvSelectAllBtn;
	@BindView(R.id.tv_total_money) TextView mTvTotalMoney;
	@BindView(R.id.tv_total_order_count) TextView mTvTotalOrderCount;
	@BindView(R.id.tv_search_btn) TextView mTvSearchBtn;
	@BindView(R.id.tv_action_btn) TextView mTvActionBtn;
    @BindView(R.id.tv_sort_btn) TextView mTvSortBtn;
	@BindView(R.id.ll_bottom_bar) LinearLayout mLlBottomBar;

	protected SignPresenter signActionPresenter;
	private QueryPresenter orderPresenter;

	// 排序
    private PopupWindow sortPopup;
    TextView sortDateDescView;
    TextView sortDateAscView;
    TextView sortOrderDescView;
    TextView sortOrderAscView;

	// ----------- 三种类型可选的列表项  ---------
	public static final String FILTER_UNSIGN = "unsign";		// 未签收
	public static final String FILTER_UNPRINT = "unprint";		// 未打提货单
	public static final String FILTER_UNRECEIPT = "unreceipt";	// 未收款
	public static final String FILTER_ALL = "all";

	public static final String STATUS_UNSIGNED = "unsigned";
	public static final String STATUS_SIGNED = "signed";
	public static final String DEFAULT_SIGN_TYPE = "";  // 默认签收类型

	public static final String PRINT_STATUS_UNPRINTED = "unprint";  // 未打提货单
	public static final String PRINT_STATUS_PRINTED = "print";  // 打过提货单
	public static final String EMPTY_PRINT_STATUS = "";  // 提货单筛选不限

	public static final String RECEIPT_STATUS_UNRECEIPTED = "unreceipt";  // 未收款
	public static final String RECEIPT_STATUS_RECEIPTED = "receipt";  // 仅看收款的
	public static final String EMPTY_RECEIPT_STATUS = "";  // 不限

	private String signType = FILTER_UNSIGN;  // 当前列表顶部类型
	/**
	 * signStatus, printFlag and receiptFlag start as the unsigned, unprinted and unreceipted
	 * filters. Only a search result in onActivityResult replaces them, and all four filter values
	 * go with every query.
	 */
	private String signStatus = STATUS_UNSIGNED;  // 签收状态筛选
	private String printFlag = PRINT_STATUS_UNPRINTED;  // 打印状态筛选
	private String receiptFlag = RECEIPT_STATUS_UNRECEIPTED;  // 收款状态筛选

	/**
	 * Next page to request. loadData resets it to 1 when the list is empty, and onDataLoaded adds
	 * one after each non-empty page. Example: 0, then 1 on the first load, then 2 once that page
	 * returns 20 orders.
	 */
	private int pageIndex = 0;

    /**
     * These strings are sent as the query's sort argument and saved per list type; clickSort
     * compares against them to highlight the current choice.
     */
    private static final String SORT_DATE_DESC = "billingDate desc";
    private static final String SORT_DATE_ASC = "billingDate asc";
    private static final String SORT_ORDER_DESC = "OrderNum desc";
    private static final String SORT_ORDER_ASC = "OrderNum asc";

	/**
	 * sum is the selected receivables total as text, count is the number of selected orders, and
	 * selectedAll is true only when every loaded order is selected.
	 */
	public interface SummaryListener {
		void onSummaryChanged(String sum, int count, boolean selectedAll);
	}

	private SummaryListener summaryListener;
	/**
	 * Mirrors the last selectedAll value reported to the summary listener; clickSelectAll toggles
	 * from it.
	 */
	private boolean allSelected = false;
	/**
	 * Stays null until a search returns; the whole result Intent is then passed to every query.
	 */
	private Intent searchIntent = null;
	private MMOrderPrintCfg printConfig;
	/**
	 * An empty string means no sort order has been chosen or saved for this list type.
	 */
	private String sortType = "";

	// 静态创建
	public static SignListFragment createByStatus(String status) {
		SignListFragment fragment;
		if (FILTER_UNSIGN.equals(status)) {
			fragment = new MultiSignListFragment();
		} else if (FILTER_UNPRINT.equals(status)) {
			fragment = new PrintPickupListFragment();
		} else if (FILTER_UNRECEIPT.equals(status)) {
			fragment = new ReceiptListFragment();
		} else {
			fragment = new AllSignListFragment();
		}
		return fragment;
	}

	/**
	 * Counts the selected orders and adds up their receivables as floats. A value that fails to
	 * parse, or is null, is skipped but its order is still counted. Example: two selected orders
	 * with "12.5" and "abc" give count 2 and sum 12.5. Nothing happens when no listener is set.
	 */
	private void updateSummary() {
		if (summaryListener != null) {
			int selectedCount = 0;
			float totalValue = 0;
			if (items != null) {
				if (!items.isEmpty()) {
					for (MMOrderForFilter order: items) {
						if (order.isSelected()) {
							selectedCount++;
							try {
								totalValue += Float.parseFloat(order.getAccountsReceivable());  // 按应收款合计
							} catch (Exception e) {

							}

						}
					}
				}
			}

			String itemsLoaded;
			// String.valueOf(float) always shows a decimal part, so a total of 30 appears as
			// "30.0".
			itemsLoaded = String.valueOf(totalValue);

			// All-selected needs at least one selection and every loaded order selected: 3 of 3
			// gives true, while an empty list gives false.
			summaryListener.onSummaryChanged(itemsLoaded, selectedCount, (selectedCount != 0) && (selectedCount == items.size()));
		}
	}

	/**
	 * The WaybillView variant (0 for the all list, 2 otherwise) is fixed when the view is first
	 * created, so a recycled view keeps the style chosen at that time.
	 */
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, final MMOrderForFilter order, int layoutId) {
		if (convertView == null) {
			// 全部列表与其他列表使用不同的样式
			WaybillView view = new WaybillView(context, FILTER_ALL.equals(signType) ? 0 : 2);
			convertView = view;
		}
        WaybillView waybillView = ((WaybillView)convertView);

		// Tags are built only while an order has none, so they are made once and reused on later
		// binds. The all list gets three status labels, each mapped to "done" or "undo"; each
		// single-status list gets only its own label.
		if (FILTER_ALL.equals(signType) && ((order.getTags() == null) || (order.getTags().isEmpty()))) {
			HashMap<String, String> temp = new HashMap<>();

			temp.put(order.isFilterPrint() ? "已打提货单" : "未打提货单", order.isFilterPrint() ? "done" : "undo");
			temp.put(order.isFilterReceipt() ? "已收款" : "未收款", order.isFilterReceipt() ? "done" : "undo");
			temp.put(order.isFilterSign() ? "已签收" : "未签收", order.isFilterSign() ? "done" : "undo");

			order.setTags(temp);
		}

		// 设置是不是未签收
		if (FILTER_UNSIGN.equals(signType) && ((order.getTags() == null) || (order.getTags().isEmpty()))) {
			HashMap<String, String> temp = new HashMap<>();

			temp.put(order.isFilterSign() ? "已签收" : "未签收", order.isFilterSign() ? "done" : "undo");

			order.setTags(temp);
		}

		// 设置是不是未打提货单
		if (FILTER_UNPRINT.equals(signType) && ((order.getTags() == null) || (order.getTags().isEmpty()))) {
			HashMap<String, String> temp = new HashMap<>();

			temp.put(order.isFilterPrint() ? "已打提货单" : "未打提货单", order.isFilterPrint() ? "done" : "undo");

			order.setTags(temp);
		}

		// 设置是不是未收款
		if (FILTER_UNRECEIPT.equals(signType) && ((order.getTags() == null) || (order.getTags().isEmpty()))) {
			HashMap<String, String> temp = new HashMap<>();

			temp.put(order.isFilterReceipt() ? "已收款" : "未收款", order.isFilterReceipt() ? "done" : "undo");

			order.setTags(temp);
		}

		waybillView.fillAllWithTags(
            order.getOrderNum(),
            order.getBillingDate(),
            order.getStartCity(),
            order.getToCity(),
            "应收款：",
            order.getAccountsReceivable(),
            order.getPaymentMode(),
			order.getConsignorName(),
			order.getConsigneeName(),
			order.getGoodsName(),
			order.getNumbers(), "件",
            order.getWeights(),
			order.getWeight_unit(),
			order.getTotal_volume(), "方",
			order.getPacketMode(), order.getTags());
		// Copies the order's selected flag into the list's checked state, so a recycled row shows
		// the right selection.
		listView.setItemChecked(position, order.isSelected());

		waybillView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the list's checked state first and then copies it into the order, so both
				// agree after each click.
				listView.setItemChecked(position, !listView.isItemChecked(position));
				order.setSelected(listView.isItemChecked(position));

				updateSummary();
			}
		});
		waybillView.setContentClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle mbundle = new Bundle();
				mbundle.putString("waybillNumber", order.getOrderID());
				mbundle.putString("order_id", order.getOrderID());
				// Signed orders open the cancel screen and the rest open the sign screen; both
				// extras carry the order ID.
				Intent intent = new Intent(context, order.isFilterSign() ? SignCancelActivity.class : SignWaybillActivtity.class);
				intent.putExtra("data", mbundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	@Override
	public void showLoading() {
		setRefreshing(false);
	}

	@Override
	public void showMultiSignInfo(MultiSignInfoResponse response) {

	}

	public void switchTab(int tabId) {
		setMode(tabId);
	}

	@Override
	public void showSignCheck(SignCheckItem.SignCheckResponse response) {

	}

	/**
	 * Keeps a single listener. onCreateView sets the one that drives the bottom bar, so calling
	 * this again replaces it.
	 */
	public void setRefreshListener(SummaryListener listener) {
		this.summaryListener = listener;
	}

	/**
	 * A null map, which showError also sends, calls showData(null, true). "list" holds one page of
	 * orders and "print_cfg" the print settings, each handled only when its key is present. An
	 * empty page passes false to showData and leaves pageIndex unchanged.
	 */
	@Override
	public void onDataLoaded(Object object) {
		HashMap<String, Object> obj = (HashMap<String, Object>) object;
		if (obj == null) {
			showData(null, true);
			return;
		}
		if (obj.containsKey("list")) {
			List<MMOrderForFilter> orders = (List<MMOrderForFilter>) obj.get("list");
			showData(orders, orders.size() > 0);
			updateSummary();
			if (orders.size() > 0) {
				pageIndex++;
			}
		}

		if (obj.containsKey("print_cfg")) {
			printConfig = (MMOrderPrintCfg) obj.get("print_cfg");
		}
	}

	@Override
	public void showError(String error) {
		showToast(error);
		// Errors go through the same path as a null result, after the toast.
		onDataLoaded(null);
	}

	@Override
	protected void loadData(List<MMOrderForFilter> items, int loaderId) {
		// The page size is fixed at 20. An empty list restarts at page 1; otherwise the counter
		// kept by onDataLoaded is used. After two full pages it is 3, so page 3 is requested next.
		pageIndex = (items.size() == 0) ? 1 : pageIndex;
		orderPresenter.query(signType, signStatus, printFlag, receiptFlag, String.valueOf(pageIndex), "20", sortType, searchIntent);
	}

	/**
	 * Sets the flag on every loaded order and refreshes both the list adapter and the table
	 * adapters. The summary then updates allSelected through the listener.
	 */
	public void setAllSelected(boolean allSelected) {
		for (MMOrderForFilter order: items) {
			order.setSelected(allSelected);
		}
		adapter.notifyDataSetChanged();

        tableView.notifyAdapters();
		updateSummary();
	}

	@Override
	public void hideLoading() {
		// This toast appears on every hideLoading call, whichever request has just finished.
		showToast("收款成功");
		setRefreshing(false);
	}

    protected void setSignType(String type) {
		this.signType = type;

		// Each list type has its own saved sort under a key that ends with the type, such as
		// default_sign_sort_type_unsign. When nothing is saved, the default is an empty string.
		sortType = SettingsStore.getString("settings", "default_sign_sort_type_" + type, "", new int[] {});
	}

	/**
	 * Returns a new list of the selected orders, in the order they were loaded.
	 */
	public ArrayList<MMOrderForFilter> getCheckedItems() {
		ArrayList<MMOrderForFilter> checkedItems = new ArrayList<>();

		for (MMOrderForFilter order: items) {
			if (order.isSelected()) {
				checkedItems.add(order);
			}
		}

		return checkedItems;
	}

	abstract @OnClick(R.id.tv_action_btn) void clickActionBtn();  // 点击底部操作按钮

	@OnClick(R.id.tv_search_btn) void clickSearch() {
		Intent intent = new Intent(getActivity(), SignSearchActivity.class);
		intent.putExtra("type", signType);

		// Request code 1000 is the one onActivityResult accepts as a search result.
		startActivityForResult(intent, 1000);
	}

	@OnClick(R.id.iv_select_all_btn) void clickSelectAll() {
		mIvSelectAllBtn.setEnabled(false);
		// Toggles from allSelected, which the summary listener keeps in step with the actual
		// selection.
		setAllSelected(!allSelected);
		mIvSelectAllBtn.setEnabled(true);
	}

    @OnClick(R.id.tv_sort_btn) void clickSort() {
        // The popup is inflated once and reused. All four options send their clicks to this
        // fragment's onClick.
        if (sortPopup == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sign_sort_type, null);

            sortDateDescView = ((TextView)view.findViewById(R.id.tv_sort_by_date_desc));
            sortDateDescView.setOnClickListener(this);
            sortOrderDescView = ((TextView)view.findViewById(R.id.tv_sort_by_order_desc));
            sortOrderDescView.setOnClickListener(this);
            sortDateAscView = ((TextView)view.findViewById(R.id.tv_sort_by_date_asc));
            sortDateAscView.setOnClickListener(this);
			sortOrderAscView = ((TextView)view.findViewById(R.id.tv_sort_by_order_asc));
			sortOrderAscView.setOnClickListener(this);

			sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        	sortPopup.setBackgroundDrawable(new BitmapDrawable());
        	sortPopup.setOutsideTouchable(true);
        }

		// Highlights the option that matches the current sortType in orange and resets the other
		// three, so reopening the popup shows the saved choice.
		if (SORT_DATE_ASC.equals(sortType)) {
            sortDateAscView.setTextColor(getResources().getColor(R.color.orange));
        } else {
            sortDateAscView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }
        if (SORT_DATE_DESC.equals(sortType)) {
            sortDateDescView.setTextColor(getResources().getColor(R.color.orange));
        } else {
            sortDateDescView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }
		if (SORT_ORDER_ASC.equals(sortType)) {
			sortOrderAscView.setTextColor(getResources().getColor(R.color.orange));
		} else {
			sortOrderAscView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
		}
		if (SORT_ORDER_DESC.equals(sortType)) {
			sortOrderDescView.setTextColor(getResources().getColor(R.color.orange));
		} else {
			sortOrderDescView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
		}

        // The popup is focusable, touchable outside and has a background drawable, so a touch
        // outside it dismisses it.
        if (!sortPopup.isShowing()) {
            sortPopup.showAsDropDown(mTvSortBtn);
        }
    }

	public MMOrderPrintCfg getPrintCfg() {
		return printConfig;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request 1000 replaces the filters and stores the Intent;
		// super.onActivityResult runs for every result.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
                case 1000:
                    searchIntent = data;
                    signStatus = data.getStringExtra("sign_status");
                    printFlag = data.getStringExtra("app_print_flag");
                    receiptFlag = data.getStringExtra("app_receipt_flag");
                    setRefreshing(false);
                    break;

                default:
                    break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sort_by_date_desc) {
            sortType = SORT_DATE_DESC;
        } else if (view.getId() == R.id.tv_sort_by_date_asc) {
            sortType = SORT_DATE_ASC;
        } else if (view.getId() == R.id.tv_sort_by_order_desc) {
			sortType = SORT_ORDER_DESC;
		} else if (view.getId() == R.id.tv_sort_by_order_asc) {
			sortType = SORT_ORDER_ASC;
		}

		// Saved under the same per-type key that setSignType reads.
		SettingsStore.putString("settings", "default_sign_sort_type_" + signType, sortType, new int[] {});

		setRefreshing(false);

        sortPopup.dismiss();
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The header and footer layouts are added before ButterKnife.bind(this, view) runs, and
		// binding looks up the bar and button ids under view.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		signModel = new OrderModelImpl();

		addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.view_sign_fragment_top, null));
		addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.view_sign_fragment_bottom, null));

		ButterKnife.bind(this, view);

		// Shows the money total only on the unreceipt list, shows the selected count, and switches
		// the select-all icon to match selectedAll.
		setRefreshListener(new SummaryListener() {
			@Override
			public void onSummaryChanged(String sum, int count, boolean selectedAll) {
				if (FILTER_UNRECEIPT.equals(signType)) {
					mTvTotalMoney.setVisibility(View.VISIBLE);
					mTvTotalMoney.setText("应收款: " + sum + "元");
				} else {
					mTvTotalMoney.setVisibility(View.GONE);
				}

				mTvTotalOrderCount.setText("共" + count + "票");

				allSelected = selectedAll;

				if (selectedAll) {
					mIvSelectAllBtn.setImageResource(R.drawable.lib_check_box_selected);
				} else {
					mIvSelectAllBtn.setImageResource(R.drawable.lib_check_box_normal);
				}
			}
		});
		orderPresenter = new QueryPresenter(this);

		signActionPresenter = new SignPresenter(this);

		// Registered here and unregistered in onDestroyView, so events arrive only while the view
		// exists.
		EventBus.getDefault().register(this);

		// Both adapters read the shared items list by position, so row i on the left and on the
		// right is the same order.
		LeftAdapter leftAdapter = new LeftAdapter(getActivity());
		tableView.setLeftAdapter(leftAdapter);

		RightAdapter rightAdapter = new RightAdapter(getActivity());
		tableView.setContentAdapter(rightAdapter);

		tableView.setTitleViews(LayoutInflater.from(getActivity()).inflate(R.layout.list_item_sign_order_title_view, null), LayoutInflater.from(getActivity()).inflate(R.layout.list_item_sign_order_title, null));

        return view;
    }

    @Override
    public void onDestroyView() {
		EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(IntStateHolder event) {
		// Only a count of 1 triggers setRefreshing(false); any other count is ignored.
		switch (event.getCount()) {
			case 1:
				setRefreshing(false);break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list on resume calls setRefreshing(false). The money total is shown only on the
		// unreceipt list, matching the summary listener.
		if (items.isEmpty()) {
			setRefreshing(false);
		}

		if (FILTER_UNRECEIPT.equals(signType)) {
			mTvTotalMoney.setVisibility(View.VISIBLE);
		} else {
			mTvTotalMoney.setVisibility(View.GONE);
		}
	}

    class RowViewHolder {
        LinearLayout mainLayout;
        TextView orderNumView;
        TextView senderView;
        TextView receiverView;
        TextView collectionView;
        TextView countView;
        TextView goodsNameView;
        TextView fromStationView;
        TextView toStationView;
        TextView billingTimeView;

        CheckBox checkBox;

        TextView firstLabelView;
        TextView secondLabelView;
        TextView thirdLabelView;
    }

	/**
	 * Checkbox column of the table: its count and items come straight from the fragment's items
	 * list, and each position is used as the item id.
	 */
	class LeftAdapter extends BaseAdapter {
		private final Context context;
		private final LayoutInflater inflater;

		class ViewHolder {
			@BindView(R.id.checkbox) CheckBox mCheckbox;
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

		public LeftAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public MMOrderForFilter getOrder(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getOrder(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MMOrderForFilter order = getOrder(position);
			final ViewHolder rowHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_selector_view, null);
				rowHolder = new ViewHolder(convertView);
				convertView.setTag(rowHolder);
			} else {
				rowHolder = (ViewHolder) convertView.getTag();
			}
			// The old listener is removed before setChecked, so restoring a recycled row's state
			// does not fire the previous row's listener and toggle its order.
			rowHolder.mCheckbox.setOnCheckedChangeListener(null);
			rowHolder.mCheckbox.setChecked(order.isSelected());
			rowHolder.mCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The list's checked state is flipped and copied into the order, and the box
					// is then set to that flag.
					listView.setItemChecked(position, !listView.isItemChecked(position));
					order.setSelected(listView.isItemChecked(position));

					rowHolder.mCheckbox.setChecked(order.isSelected());

					updateSummary();
				}
			});
			// Even rows use color_ffffff and odd rows color_f4f4f4, the same stripes as
			// RightAdapter, so both halves of a row match.
			rowHolder.mCheckbox.setBackgroundColor(context.getResources().getColor((position % 2 == 0) ? R.color.color_ffffff : R.color.color_f4f4f4));
			return convertView;
		}
	}

	/**
	 * Column of order fields in the table, one text view per field, read from the same items list
	 * as LeftAdapter.
	 */
	class RightAdapter extends BaseAdapter {
		private final Context context;
		private final LayoutInflater inflater;

		class ViewHolder {
			@BindView(R.id.tv_order_num) TextView mTvOrderNum;
			@BindView(R.id.tv_sender) TextView mTvSender;
			@BindView(R.id.ll_main) LinearLayout mLlMain;
			@BindView(R.id.tv_receiver) TextView mTvReceiver;
			@BindView(R.id.tv_collection) TextView mTvCollection;
			@BindView(R.id.tv_count) TextView mTvCount;
			@BindView(R.id.tv_goods_name) TextView mTvGoodsName;
			@BindView(R.id.tv_from_station) TextView mTvFromStation;
			@BindView(R.id.tv_to_station) TextView mTvToStation;
			@BindView(R.id.tv_billing_time) TextView mTvBillingTime;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}

		}

		public RightAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public MMOrderForFilter getOrder(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getOrder(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MMOrderForFilter order = getOrder(position);
			final ViewHolder rowHolder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_sign_order_content, null);
				rowHolder = new ViewHolder(convertView);
				convertView.setTag(rowHolder);
			} else {
				rowHolder = (ViewHolder) convertView.getTag();
			}

			rowHolder.mTvOrderNum.setText(order.getOrderNum());
			rowHolder.mTvSender.setText(order.getConsignorName());
			rowHolder.mTvReceiver.setText(order.getConsigneeName());
			rowHolder.mTvCollection.setText(order.getAccountsReceivable());
			rowHolder.mTvCount.setText(order.getNumbers());
			rowHolder.mTvGoodsName.setText(order.getGoodsName());
			rowHolder.mTvFromStation.setText(order.getStartCity());
			rowHolder.mTvToStation.setText(order.getToCity());
			rowHolder.mTvBillingTime.setText(order.getBillingDate());

			rowHolder.mLlMain.setBackgroundColor(context.getResources().getColor((position % 2 == 0) ? R.color.color_ffffff : R.color.color_f4f4f4));

			// 显示到最后一项时加载下一页
			if ((items.size() > 0) && (position == items.size() - 1)) {
				if (!loadingMore) {
					handler.sendEmptyMessage(2);
				}
			}

			// Opens the same screens with the same extras as the row click in getItemView.
			rowHolder.mLlMain.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle mbundle = new Bundle();
					mbundle.putString("waybillNumber", order.getOrderID());
					mbundle.putString("order_id", order.getOrderID());
					Intent intent = new Intent(context, order.isFilterSign() ? SignCancelActivity.class : SignWaybillActivtity.class);
					intent.putExtra("data", mbundle);
					context.startActivity(intent);
				}
			});

			return convertView;
		}
	}
}
