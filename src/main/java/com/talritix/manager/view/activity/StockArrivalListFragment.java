/*
 * Shows a paged, refreshable list of arrival-stock waybills, with a hidden totals footer, an
 * advanced-filter header and per-row WeChat sharing. onViewCreated builds the presenters and
 * views, then requests a refresh. The loadData override sends the current filter fields to
 * stockPresenter, whose answers come back through showStock or showStockError and feed the list
 * and the footer. The filter screen returns its choices through onActivityResult under request
 * code 1002. A share tap shows a progress dialog that stays open until arrivalPresenter answers
 * through onInfo or onError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.model.impl.StockModelImpl;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.presenter.impl.stock.OrderPresenterImpl;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class StockArrivalListFragment extends BaseRefreshFragment<MMStockOrder>
        implements WaybillSharedCallbacks.Listener, StockCallbacks.StockDetailView {
    private WaybillSharedCallbacks.Loader arrivalPresenter;

    /**
     * Passed unchanged as the stock-type argument of every addStock call.
     */
    private String stockType = "arrival_stock";
    private String waybillNumber = "";
    /**
     * The default window runs from 30 days ago to today, both as yyyy.MM.dd, until the filter
     * screen returns new dates.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    /**
     * filterValues always carries exactly this one value; both are rebuilt together whenever it
     * changes.
     */
    private String filterValue = "-1";
    private ArrayList<String> filterValues = new ArrayList<>();

    private View bottomInfoView;
    private TextView totalSumView;
    private TextView weightView;
    private TextView volumeView;
    private TextView quantityView;
    private TextView totalPriceView;
    private TextView collectionView;

    private StockCallbacks.StockAddView stockPresenter;
    private IWXAPI wxApi;
    private ProgressDialog progressDialog;
    private StockModelImpl shareModel;

    private MMStockTotal stockTotal;

    private SearchPanelView searchPanel;

    /**
     * Stays null until the first showStock, so taps on the search panel do nothing before data has
     * arrived.
     */
    private MMStock stock;

    private void initViews() {
        // The API is registered with the configured app id here and used later by onInfo to share.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
        progressDialog = new ProgressDialog(getActivity());
        stockPresenter = new OrderPresenterImpl(getActivity(), this);
        arrivalPresenter = new WaybillSharedPresenter(getActivity(), this);

        shareModel = new StockModelImpl();

        searchPanel = new SearchPanelView(getActivity(), 1);
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen gets the current dates, the filter value and the loaded stock;
                // 1002 is the request code matched in onActivityResult.
                if (stock != null) {
                    StockFilterActivity.startFilterWithStartValue(StockArrivalListFragment.this, 1002,
                            startDate, endDate, filterValue, stock);
                }
            }
        });
        addHeaderView(searchPanel);
        searchPanel.setHint("高级筛选");

        // Cleared first, so a view created again does not send the filter value twice.
        filterValues.clear();
        filterValues.add(filterValue);

        // Inflated with no parent and hidden, so the footer takes no space until showTotal has
        // totals to display.
        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_stock_bottom_info, null);
        totalSumView = (TextView) bottomInfoView.findViewById(R.id.totalSum);
        weightView = (TextView) bottomInfoView.findViewById(R.id.weight);
        volumeView = (TextView) bottomInfoView.findViewById(R.id.volume);
        quantityView = (TextView) bottomInfoView.findViewById(R.id.quantity);
        totalPriceView = (TextView) bottomInfoView.findViewById(R.id.totalPrice);
        collectionView = (TextView) bottomInfoView.findViewById(R.id.collection_on_delivery);
        bottomInfoView.setVisibility(View.GONE);
        addFooterView(bottomInfoView);
    }

    /**
     * Fills every footer label from the totals. For example, a total price of 120 with an actual
     * price of "100" reads "运费:120元(实际100元)", and an empty actual price drops the bracketed part.
     */
    private void showTotal(MMStockTotal total) {
        bottomInfoView.setVisibility(View.VISIBLE);

        String quantityStr = "件数:" + total.getTotalQuantity() + "件";
        quantityView.setText(quantityStr);

        String priceText = "运费:" + total.getTotalPrice() + "元";
        if (!TextUtils.isEmpty(total.getActual_price())) {
            priceText += "(实际" + total.getActual_price() + "元)";
        }
        totalPriceView.setText(priceText);

        String string = "代收货款:" + total.getCollectionOnDelivery() + "元";
        collectionView.setText(string);
        String totalStr = "总计:" + total.getTotalNumbers() + "票";
        totalSumView.setText(totalStr);
        // Weight and volume take their units from the totals object, not from fixed text.
        String weightStr = "重量:" + total.getTotalWeight() + total.getWeight_unit();
        weightView.setText(weightStr);
        String volumeStr = "体积:" + total.getTotalVolume() + total.getVolume_unit();
        volumeView.setText(volumeStr);
    }

    /**
     * 高级筛选选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                // This replaces all four filter fields, including the waybill number, with the
                // returned extras.
                waybillNumber = data.getStringExtra("num");
                startDate = data.getStringExtra("startTime");
                endDate = data.getStringExtra("endTime");
                filterValue = data.getStringExtra("startValue");
                filterValues.clear();
                filterValues.add(filterValue);
                // Refreshes so the next load uses the new filters.
                setRefreshing(false);
            }
        }
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMStockOrder order, int viewType) {
        if (convertView == null) {
            // A row view is built only when there is nothing to recycle; recycled rows are
            // refilled below.
            convertView = new WaybillView(context, 0);
        }

        WaybillView view = (WaybillView) convertView;
        // The volume unit is the fixed "方" here, while the weight unit comes from the order.
        view.fillAllWithTags(order.getOrderNum(),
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
                order.getTags());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under the key "waybillNumber", wrapped
                // in a bundle stored as the "data" extra.
                bundle.putString("waybillNumber", order.getOrder_id());
                bundle.putBoolean("isCanModify", true);
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });

        view.setShareVisible(true);
        view.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is dismissed in onInfo or, when loading fails, in onError.
                progressDialog.show();
                // The order id selects the share info; the answer arrives in onInfo.
                arrivalPresenter.onLoad(order.getOrder_id());
            }
        });

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The refresh comes after initViews, so the header, footer and presenters exist before any
        // result arrives.
        setRefreshing(false);
    }

    @Override
    public void onInfo(MMWaybillSharedInfo data) {
        progressDialog.dismiss();

        ShareHelper.getInstance().shareWebpage(wxApi, 0, data.getTitle(), data.getDescription(),
                    BitmapFactory.decodeResource(getResources(), R.drawable.waybill_follow2), data.getUrl());
    }

    @Override
    public void onError(String msg) {
        progressDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void showStock(MMStock stock) {
        this.stock = stock;
        stockTotal = stock.getStockTotal();
        // items still holds the rows from before this page. A second page that comes back empty
        // keeps the totals shown, while a first load with no orders hides the footer.
        if (stock.getStockOrderList().size() > 0 || items.size() > 0) {
            showTotal(stockTotal);
        } else {
            bottomInfoView.setVisibility(View.GONE);
        }
        onDataLoaded(stock.getStockOrderList());
    }

    @Override
    public void showStockError(String errorInfo) {
        showToast(errorInfo);
        // The failed load is still handed to the base class, as null.
        onDataLoaded((List) null);
        // The footer is hidden only when nothing is listed, so an error on a later page keeps the
        // earlier totals.
        if (items.size() == 0) {
            bottomInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData(List<MMStockOrder> list, int pageSize) {
        // The page number comes from the rows already loaded. With 60 rows and a page size of 30,
        // page 3 is requested; with 45 rows, integer division gives 1, so page 2 is requested.
        stockPresenter.addStock(stockType, "", startDate, endDate, waybillNumber, filterValues, "-1", "0", (list.size() / pageSize) + 1, pageSize);
    }
    
    private void loadOrdersByNumber(String startDate, String endDate, List<MMStockOrder> exports, int limit) {}
}
