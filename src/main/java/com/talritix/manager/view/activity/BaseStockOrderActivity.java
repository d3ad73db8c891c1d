/*
 * Shows a pageable, selectable list of stock orders with a filter menu for date range, category
 * and destination, and lets each order be shared. A presenter delivers each page to showStock,
 * which builds the filter menu once from the first non-null stock, passes the totals to the
 * subclass and appends the rows. Filter changes rewrite startDate, endDate, selectedMenuValues and
 * selectedThroughValue, which loadData reads on every request, then post message 1 to clear the
 * selection. Row taps toggle the checked state and updateCheckedOrders rebuilds checkedOrderIds;
 * share taps fetch share info, which onInfo sends to a WeChat chat session.
 */
package com.talritix.manager.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockThroughFilter;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.presenter.impl.stock.OrderPresenterImpl;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply showStockTotal and onFinish, and can read checkedOrderIds and the bottom
 * bar views that initView sets up.
 */
public abstract class BaseStockOrderActivity extends BaseRefreshActivity<MMStockOrder> implements WaybillSharedCallbacks
        .Listener,
		StockCallbacks.StockDetailView {

    private IWXAPI wxApi;
    private ProgressDialog loadingDialog;
    private WaybillSharedCallbacks.Loader sharePresenter;
    protected CheckBox selectAllBox;
    protected TextView firstBottomButton;
    protected TextView secondBottomButton;
    TextView sumView;

    private StockCallbacks.StockAddView stockOrderPresenter;

	protected View bottomView;
	protected View bottomInfoView;

    private FilterMenu filterMenu;
    /**
     * Sent as the first argument of every load; it is protected and non-final, so a subclass can
     * replace it before data is requested.
     */
    protected String stockType = "delivery_stock";
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();

    /**
     * Category values sent with each load; "-1" is the value stored when no category is chosen,
     * and initView seeds the list with it.
     */
    private ArrayList<String> selectedMenuValues = new ArrayList<>();
    /**
     * Destination uid sent with each load, or "-1" when no destination is chosen.
     */
    private String selectedThroughValue = "-1";

	/**
	 * Query range in yyyy.MM.dd; both ends stay at today until the date filter changes them.
	 */
	private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
	private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);

    /**
     * Order ids of the checked rows, in list order; only updateCheckedOrders and clearSelection
     * rewrite it.
     */
    protected ArrayList<String> checkedOrderIds = new ArrayList<>();
    private MMStock stock = null;
    protected final int bizType = 1;

    //刷新或加载数据
    protected Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    clearSelection();
                    stopRefreshing();
                    break;
            }
        }
    };


    /**
     * Receives the totals of every stock response before its rows are added.
     */
    protected abstract void showStockTotal(MMStockTotal stockTotal);

    /**
     * Called on every non-null stock response, before the filter menu is built for the first time.
     */
    protected abstract void onFinish();

    /**
     * A null stock is ignored, otherwise it is kept and onFinish runs; the menu is built only
     * while filterMenu is null, so later responses never change its options.
     */
    private void setupFilterMenu(MMStock stock) {
        if (stock != null) {
            this.stock = stock;

            onFinish();

            if (filterMenu == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_common_filter_menu, null);
                filterMenu = (FilterMenu) view.findViewById(R.id.filter);
                addFooterView(view);

                filterItems.clear();

                // Each date option's value is a number of days back from today, read by the switch
                // in the listener below.
                FilterMenu.FilterItem2 dateItem = new FilterMenu.FilterItem2().setTitle(getString(R.string.today))
                        .setType(1);
                dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.today), "0"));
                dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.yesterday), "1"));
                dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.last_seven_day), "7"));
                dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.last_thirty_day), "30"));
                dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.last_ninety_day), "90"));
                filterItems.add(dateItem);

                // Categories are flattened one level: a menu with children adds only its children,
                // so menu A with children B and C plus a childless D gives options B, C, D.
                FilterMenu.FilterItem2 menuItem = new FilterMenu.FilterItem2().setTitle("全部")
                        .setType(4);

                for (int i = 0; i < stock.getMenuList().size(); i++) {
                    MMMenu menu = stock.getMenuList().get(i);
                    if (menu.getMenuList() != null && menu.getMenuList().size() > 0) {
                        for (MMMenu mm : menu.getMenuList()) {
                            menuItem.addOption(new FilterMenu.FilterOption(mm.getName(), mm.getValue()));
                        }
                    } else {
                        menuItem.addOption(new FilterMenu.FilterOption(menu.getName(), menu.getValue()));
                    }
                }

                filterItems.add(menuItem);

                // One option per destination, labelled with its name and valued with its uid.
                FilterMenu.FilterItem2 throughItem = new FilterMenu.FilterItem2().setTitle("全部到站")
                        .setType(1);
                for (int i = 0; i < stock.getThroughFilterArrayList().size(); i++) {
                    MMStockThroughFilter through = stock.getThroughFilterArrayList().get(i);
                    throughItem.addOption(new FilterMenu.FilterOption(through.getsCname(), through.getsUid()));
                }

                filterItems.add(throughItem);
                // The listener's index follows the order the items were added: 0 is the date, 1
                // the category, 2 the destination.
                filterMenu.setItems(filterItems).setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                    @Override
                    public void onFilterChanged(int index, ArrayList<FilterMenu.FilterOption> selected) {
                        switch (index) {
                            case 0:// 日期
                                if (selected != null && selected.size() > 0) {
									// The end date is reset to today first, so only the yesterday
									// case has to move it; an unknown value keeps the old start
									// date.
									endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
                                    switch (selected.get(0).getValue()) {
                                        case "0":// 今天
											startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);

                                            break;
                                        // Yesterday is a one-day range, with both ends one day
                                        // back.
                                        case "1":// 昨天
											startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1);
											endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1);

                                            break;
                                        case "7":// 最近7天
											startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7);

                                            break;
                                        case "30":// 最近30天
											startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30);

                                            break;
                                        case "90":// 最近90天
											startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -90);

                                            break;
                                    }
                                    refreshHandler.sendEmptyMessage(1);

                                } else {
									endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
									startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7);
                                    refreshHandler.sendEmptyMessage(1);

                                }

                                break;
                            case 1:// 全部
                                // The list is rebuilt from the current multi-selection, and an
                                // empty selection becomes the single "-1" value.
                                selectedMenuValues.clear();
                                if (selected != null && selected.size() > 0) {

                                    for (FilterMenu.FilterOption opt : selected) {
                                        selectedMenuValues.add(opt.getValue());
                                    }

                                } else {
                                    selectedMenuValues.add("-1");
                                }

                                refreshHandler.sendEmptyMessage(1);
                                break;
                            case 2:// 全部到站
                                // Only the first selected option counts; no selection resets the
                                // destination to "-1".
                                selectedThroughValue = selected == null || selected.size() <= 0 ? "-1" :
                                        selected.get(0)
                                                .getValue();

                                refreshHandler.sendEmptyMessage(1);

                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the WeChat API registered with the configured app id, the share and stock
     * presenters, and two hidden bottom views added under the list.
     */
    private void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
        loadingDialog = new ProgressDialog(this);
        sharePresenter = new WaybillSharedPresenter(this, this);

		bottomView = LayoutInflater.from(context).inflate(R.layout.layout_stock_delivery_bottom, null);
		addLoadMoreView(bottomView);
		bottomView.setVisibility(View.GONE);

        // Seeds the category filter with "-1" so the first load asks for all categories.
        selectedMenuValues.add("-1");

        selectAllBox = (CheckBox) bottomView.findViewById(R.id.cb_select_all);
        firstBottomButton = (TextView) bottomView.findViewById(R.id.bottom_btn1);
        secondBottomButton = (TextView) bottomView.findViewById(R.id.bottom_btn2);
        sumView = (TextView) bottomView.findViewById(R.id.sum);

		bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_stock_bottom_info, null);
		addLoadMoreView(bottomInfoView);
		bottomInfoView.setVisibility(View.GONE);
        stockOrderPresenter = new OrderPresenterImpl(this, this);
	}

	/**
	 * Reuses convertView as a WaybillView when possible, fills it from the order and wires three
	 * taps: the row toggles its checked state, the content opens the detail screen, and the share
	 * button starts a share.
	 */
	@Override
	protected View getItemView(final int position, View convertView, ViewGroup parent,
			MMStockOrder item, int total) {
		final MMStockOrder order = item;

		WaybillView itemView = null;
		if (convertView == null) {
			itemView = new WaybillView(context, 2);
		} else {
			itemView = (WaybillView) convertView;
		}
        itemView.fillAllWithTags(order.getOrderNum(), order.getBillingDate(), order.getStartCity(), order.getToCity(),
                "合计费用：", order.getTotalPrice(), order.getPaymentMode(), order.getConsignorName(), order
                        .getConsigneeName(),
                order.getGoodsName(), order.getNumbers(), "件", order.getWeight(),
                order.getWeight_unit(), order.getVolume(), order.getVolume_unit(), order.getPacketMode(), order
                        .getTags());

		// Rows show their check control only while the list is in multiple-choice mode.
		if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
			itemView.setChooseMode(2);
		} else {
			itemView.setChooseMode(0);
		}

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is captured when the row is bound, so a tap toggles the row at that
				// position and then recomputes the checked ids and count.
				listView.setItemChecked(position, !listView.isItemChecked(position));
				updateCheckedOrders();
			}
		});

		itemView.setContentClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Opens the waybill detail with the order id and modification allowed, packed in a
                // bundle under the "data" extra.
                Bundle bnd = new Bundle();
                bnd.putString("waybillNumber", order.getOrder_id());
                bnd.putBoolean("isCanModify", true);
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", bnd);
                context.startActivity(intent);
			}
		});

		itemView.setShareVisible(true);

		itemView.setOnShareClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog stays up until onInfo or onError dismisses it.
				loadingDialog.show();
				sharePresenter.onLoad(order.getOrder_id());
			}
		});

		return itemView;
	}

    @Override
    public void onInfo(MMWaybillSharedInfo mmWaybillSharedInfo) {
        loadingDialog.dismiss();
        Analytics.trackEvent(this, "stock_m_003");
        ShareHelper.getInstance().shareWebpage(wxApi, SendMessageToWX.Req.WXSceneSession, mmWaybillSharedInfo
                        .getTitle(), mmWaybillSharedInfo.getDescription(),
                BitmapFactory.decodeResource(getResources(), R.drawable.waybill_follow2), mmWaybillSharedInfo
                        .getUrl());

    }


    @Override
    public void showStock(MMStock mmStock) {
        setupFilterMenu(mmStock);
        showStockTotal(mmStock.getStockTotal());
		onDataLoaded(mmStock.getStockOrderList());
		// A non-empty page adds unchecked rows, so select-all is cleared.
		if (mmStock.getStockOrderList().size() > 0) {
			selectAllBox.setChecked(false);

		}
		// The totals bar is shown only when the action bar is hidden and rows cannot be
		// multi-selected.
		if (bottomView.getVisibility() != View.VISIBLE && listView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
			bottomInfoView.setVisibility(View.VISIBLE);
		}
	}


    @Override
    public void showStockError(String msg) {
        showToast(msg);
        onDataLoaded((List)null);
    }



    @Override
    protected void loadData(List<MMStockOrder> list, final int pageSize) {
		stockOrderPresenter.addStock(stockType, "", startDate, endDate, "", selectedMenuValues,

				selectedThroughValue, "0", list.size() / pageSize + 1, pageSize);
	}

    @Override
    public void onError(String msg) {
		loadingDialog.dismiss();
        showToast(msg);
    }

    /**
     * Rebuilds checkedOrderIds from the list's checked state and shows the count, so with 3 of 5
     * rows checked the label reads "3单" and select-all is off.
     */
    protected void updateCheckedOrders() {
        checkedOrderIds.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                MMStockOrder order = (MMStockOrder) adapter.getItem(i);
                checkedOrderIds.add(order.getOrder_id());
			}
		}
		sumView.setText(checkedOrderIds.size() + "单");
		// Select-all is on only when every row is checked and there is at least one row; an empty
		// list leaves it off.
		if (listView.getCheckedItemCount() == adapter.getCount() && adapter.getCount() != 0) {
			selectAllBox.setChecked(true);
		} else {
			selectAllBox.setChecked(false);
		}
	}

	/**
	 * Checks every row, then recomputes ids and count and redraws the rows.
	 */
	protected void selectAll() {
		for (int i = 0; i < adapter.getCount(); i++) {
			listView.setItemChecked(i, true);
		}
		updateCheckedOrders();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Clears the list's choices before recomputing, so the count shows "0单" and select-all goes
	 * off.
	 */
	protected void clearSelection() {
		listView.clearChoices();
		checkedOrderIds.clear();
		updateCheckedOrders();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
	}
}
