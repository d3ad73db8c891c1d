/*
 * Lists stock waybill orders of one type, delivery or arrival, page by page with keyword search, a
 * filter drawer and a totals footer. Each page load or search goes through loadStocks, which asks
 * StockModelImpl for one page filtered by the selected menu value. The reply refills the drawer's
 * filter groups, updates the footer and hands the rows to the base class. Tapping a filter row in
 * StockMenuAdapter stores its value in menuValue and posts a message that closes the drawer and
 * reloads from page one. A row's share button asks the presenter for share info, which comes back
 * through onInfo or onError, and both close the progress dialog.
 */
package com.talritix.manager.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.model.impl.StockModelImpl;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;
import talritix.manager.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class drives paging and search through loadData and searchData and builds rows through
 * getItemView; this class supplies the stock-specific loading, row binding and share callbacks.
 */
public class StocksActivity extends BaseSearchRefreshActivity<MMStockOrder> implements
        WaybillSharedCallbacks.Listener {

    private StockModelImpl stockModel;

    /**
     * Shown when a share is requested and dismissed in both onInfo and onError, so each presenter
     * request has to end in one of those two callbacks.
     */
    private ProgressDialog progressDialog2;
    /**
     * WeChat API handle, registered in onCreate with the app id from AppConfig; onInfo passes it
     * to ShareHelper.
     */
    private IWXAPI wxApi;
    private WaybillSharedCallbacks.Loader presenter;

    private Bundle args;
    /**
     * Replaced in onCreate by the intent's "type". Only "delivery_stock" selects the delivery
     * title, and any other value gets the arrival title; the raw string is sent with every stock
     * request.
     */
    private String orderType = "delivery_stock";
    // 是否直接加载
    private boolean autoLoad = true;

    private String title = "";

    private ExpandableListView expandListView;
    private DrawerLayout drawerLayout;
    private TextView totalView;
    private TextView weightView;
    private TextView volumeView;
    private TextView quantityView;
    private TextView priceView;
    private TextView collectionView;
    private View bottomInfoView;

    /**
     * Filter value sent with each request. It starts at "-1", is replaced when a drawer row is
     * tapped, and is then kept for later pages and searches.
     */
    private String menuValue = "-1";
    /**
     * Filter groups from the latest reply. StockMenuAdapter reads this field directly, so
     * replacing the list and calling notifyDataSetChanged is enough to refresh the drawer.
     */
    private List<MMMenu> menuList = new ArrayList<>();
    private StockMenuAdapter menuAdapter;

    private MMStockTotal stockTotal;

    private final int MSG_FILTER_CLICKED = 1;
    /**
     * Filter taps post MSG_FILTER_CLICKED here instead of reloading inside the adapter's click
     * listener, so closing the drawer and reloading run after the click handling has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FILTER_CLICKED:
                    onFinish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Presenter success path for a share started from a row: the progress dialog is closed, then
     * the returned title, description and url are shared as a webpage, with the waybill_follow2
     * drawable as the thumbnail.
     */
    @Override
    public void onInfo(MMWaybillSharedInfo info) {
        progressDialog2.dismiss();
        // 分享工具
        ShareHelper.getInstance().shareWebpage(wxApi, 0, info.getTitle(), info.getDescription(),
                BitmapFactory.decodeResource(getResources(), R.drawable.waybill_follow2), info.getUrl());
    }

    @Override
    public void onError(String error) {
        progressDialog2.dismiss();
        showToast(error);
    }

    /**
     * Applies the filter chosen in the drawer: it closes the drawer if it is showing, then reloads
     * from page one so the new menuValue applies to a fresh list.
     */
    public void onFinish() {
        if (drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        reloadFirstPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        progressDialog2 = new ProgressDialog(this);
        presenter = new WaybillSharedPresenter(this, this);

        // Launch options come from the "data" bundle; the intent has to carry it, since "type" is
        // read from it without a check.
        args = getIntent().getBundleExtra("data");
        orderType = args.getString("type");
        // A missing "canAutoLoad" key counts as true; only an explicit false turns automatic
        // loading off.
        autoLoad = !args.containsKey("canAutoLoad") || args.getBoolean("canAutoLoad");

        title = getString(orderType.equals("delivery_stock") ? R.string.delivery_stocks : R.string.arrival_stocks);
        setupToolbar(title, true);

        // The filter list is added as a header view and the totals as a footer view of the base
        // list. The footer stays hidden until a reply with rows arrives.
        View filterView = LayoutInflater.from(context).inflate(R.layout.layout_filter_expand_list_view, null);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        expandListView = (ExpandableListView) filterView.findViewById(R.id.expand_list);
        menuAdapter = new StockMenuAdapter();
        expandListView.setGroupIndicator(null);
        expandListView.setAdapter(menuAdapter);
        addHeaderView(filterView);

        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_stock_bottom_info, null);
        totalView = (TextView) bottomInfoView.findViewById(R.id.totalSum);
        weightView = (TextView) bottomInfoView.findViewById(R.id.weight);
        volumeView = (TextView) bottomInfoView.findViewById(R.id.volume);
        quantityView = (TextView) bottomInfoView.findViewById(R.id.quantity);
        priceView = (TextView) bottomInfoView.findViewById(R.id.totalPrice);
        collectionView = (TextView) bottomInfoView.findViewById(R.id.collection_on_delivery);
        bottomInfoView.setVisibility(View.GONE);
        addFooterView(bottomInfoView);

        setSearchHint("输入您要查询的运单号");

        stockModel = new StockModelImpl();

        // With autoLoad off, no request is made here. showData renders whatever items the base
        // class already holds, and loading waits for a later refresh or search.
        if (autoLoad) {
            reloadFirstPage();
        } else {
            showData(items, false);
        }
        Analytics.trackEvent(this, "stock_arr_m_001");
    }

    /**
     * Toggles the filter drawer on the end edge. The action_filter item belongs to stocks_menu,
     * which loadStocks installs only when autoLoad is true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            if (drawerLayout.isDrawerVisible(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                drawerLayout.openDrawer(Gravity.END);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one order to a WaybillView and reuses the recycled view when one is given. Tapping the
     * row opens WaybillDetailActivity with the order id as "waybillNumber" and isCanModify set to
     * true. Tapping share starts a presenter request that is answered in onInfo or onError.
     */
    @Override
    public View getItemView(int position, View view, ViewGroup parent, final MMStockOrder order, int layoutId) {
        WaybillView wbv = (WaybillView) (view != null ? view : new WaybillView(context, 0));
        wbv.fillAllWithTags(order.getOrderNum(),
                order.getBillingDate(),
                order.getStartCity(),
                order.getToCity(),
                "合计费用：",
                order.getTotalPrice(),
                order.getPaymentMode(),
                order.getConsignorName(),
                order.getConsigneeName(),
                order.getGoodsName(),
                order.getNumbers(),
                "件",
                order.getWeight(),
                order.getWeight_unit(),
                order.getVolume(),
                "方",
                order.getPacketMode(),
                order.getTags()
        );

        wbv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle dialog = new Bundle();
                dialog.putString("waybillNumber", order.getOrder_id());
                dialog.putBoolean("isCanModify", true);

                final Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", dialog);
                context.startActivity(intent);
            }
        });

        wbv.setShareVisible(true);
        wbv.setOnShareClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog2.show();
                presenter.onLoad(order.getOrder_id());
            }
        });

        return wbv;
    }

    /**
     * Search keeps the current filter: the typed word and menuValue go through the same loader as
     * paging.
     */
    @Override
    public void searchData(String word, List<MMStockOrder> data, int firstPageSize) {
        Analytics.trackEvent(this, "stock_m_006");
        loadStocks(word, menuValue, data, firstPageSize);
    }

    /**
     * Pages without a keyword, still filtered by menuValue.
     */
    @Override
    public void loadData(List<MMStockOrder> data, int pageSize) {
        loadStocks("", menuValue, data, pageSize);

    }

    /**
     * Requests the page that follows the rows already in data. The reply updates the drawer, the
     * footer and the toolbar menu before onDataLoaded hands the new rows to the base class.
     * orderId carries the filter value, not an order number.
     */
    private void loadStocks(String key, String orderId, final List<MMStockOrder> data, int pageSize) {
        // Page numbers start at 1. With 20 rows loaded and pageSize 10 this asks for page 3, and
        // an empty list asks for page 1. Integer division rounds down, so 25 rows also give page
        // 3.
        int currentPage = data.size() / pageSize + 1;
        stockModel.loadStocksSimple(orderType, key, orderId,"0", currentPage, pageSize, new ValueCallback2() {
            @Override
            public void onValue(Object obj) {
                MMStock stock = (MMStock) obj;
                // Every reply replaces the filter groups, and all groups are then expanded so
                // their options show without tapping the headers.
                menuList = stock.getMenuList();
                menuAdapter.notifyDataSetChanged();
                for (int i = 0; i < menuList.size(); i++) {
                    expandListView.expandGroup(i);
                }

                stockTotal = stock.getStockTotal();
                // The footer shows when this page or any earlier page has rows; an empty first
                // page hides it.
                if (stock.getStockOrderList().size() > 0 || data.size() > 0) {
                    showTotal(stockTotal);
                } else {
                    bottomInfoView.setVisibility(View.GONE);
                }

                // The filter menu is attached only in auto-load mode.
                if (autoLoad) {
                    setMenuResId(Integer.valueOf(R.menu.stocks_menu));
                }

                onDataLoaded(stock.getStockOrderList());
            }

            @Override
            public void onMessage(String msg) {
                showToast(msg);
                // Passing null ends the load with no new rows. The footer is hidden only when
                // nothing was loaded before, so earlier totals stay visible after a failed later
                // page.
                onDataLoaded(null);
                if (data.size() == 0) {
                    bottomInfoView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the footer's six lines from the totals and makes the footer visible. Values are joined
     * to fixed labels as given; weight and volume take their units from the totals themselves.
     */
    private void showTotal(MMStockTotal stockTotal) {
        bottomInfoView.setVisibility(View.VISIBLE);

        String quantityStr = "件数:" + stockTotal.getTotalQuantity() + "件";
        quantityView.setText(quantityStr);
        String totalStr = "运费:" + stockTotal.getTotalPrice() + "元";
        // The actual price is appended only when it is present: a total of 100 with an actual of
        // 90 gives "运费:100元(实际90元)".
        if (!TextUtils.isEmpty(stockTotal.getActual_price())) {
            totalStr += "(实际" + stockTotal.getActual_price() + "元)";
        }
        priceView.setText(totalStr);
        String collectionStr = "代收货款:" + stockTotal.getCollectionOnDelivery() + "元";
        collectionView.setText(collectionStr);
        String sumStr = "总计:" + stockTotal.getTotalNumbers() + "票";
        totalView.setText(sumStr);
        String weightStr = "重量:" + stockTotal.getTotalWeight() + stockTotal.getWeight_unit();
        weightView.setText(weightStr);
        String priceStr = "体积:" + stockTotal.getTotalVolume() + stockTotal.getVolume_unit();
        volumeView.setText(priceStr);
    }


    /**
     * Drawer adapter over menuList: groups are the top-level menus and children are their
     * sub-menus. A choice is made through row click listeners that set menuValue and post
     * MSG_FILTER_CLICKED.
     */
    class StockMenuAdapter extends BaseExpandableListAdapter {

        /**
         * Returns null for a child position past the end of the group's list.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List<MMMenu> groupList = menuList.get(groupPosition).getMenuList();
            if (childPosition < groupList.size()) {
                return groupList.get(childPosition);
            }
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * The tapped option is read from menuList when the click happens, so its value comes from
         * whatever list is current at that moment.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            StockMenuViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new StockMenuViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_filter_expand_list_child, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (StockMenuViewHolder) convertView.getTag();
            }

            MMMenu group = menuList.get(groupPosition);
            String title = group.getMenuList().get(childPosition).getName();
            viewHolder.titleView.setText(title);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    menuValue = menuList.get(groupPosition).getMenuList().get(childPosition).getValue();
                    handler.sendEmptyMessage(MSG_FILTER_CLICKED);

                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return menuList.get(groupPosition).getMenuList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return menuList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return menuList.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            StockMenuViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new StockMenuViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_filter_expand_list_header, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (StockMenuViewHolder) convertView.getTag();
            }

            MMMenu group = menuList.get(groupPosition);
            viewHolder.titleView.setText(group.getName());
            // Only groups with children show the expand arrow, which follows isExpanded. Childless
            // groups act as direct filter choices and show no icon.
            if (menuList.get(groupPosition).getMenuList().size() > 0) {
                ((ImageView) convertView.findViewById(R.id.img)).setImageResource(isExpanded ? R.drawable.expand_on : R.drawable.expand_off);
            } else {
                ((ImageView) convertView.findViewById(R.id.img)).setImageDrawable(null);
            }

            // Only childless groups get a click listener. A recycled header view has any
            // earlier listener cleared so the list handles expanding and collapsing.
            if (menuList.get(groupPosition).getMenuList().size() == 0) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuValue = menuList.get(groupPosition).getValue();
                        handler.sendEmptyMessage(MSG_FILTER_CLICKED);
                    }
                });
            } else {
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The list treats children as not selectable; option taps are handled by the listener set
         * on each child row in getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        class StockMenuViewHolder {
            TextView titleView;
        }
    }

}
