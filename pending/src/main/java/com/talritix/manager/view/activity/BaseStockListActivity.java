/*
 * A list fragment of stock orders with paging, an advanced filter screen, a totals bar and
 * per-order sharing. onViewCreated builds the views and presenters, then starts the first load;
 * loadData sends the current filter fields to the presenter and showStock appends each page and
 * refreshes the totals. The search panel opens StockFilterActivity with a request code chosen by
 * getStockType, and onActivityResult copies the returned filter back into the fields before
 * reloading. Row taps open the waybill detail; share taps fetch share info that onInfo sends to a
 * WeChat chat session.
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
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.presenter.impl.stock.OrderPresenterImpl;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * Subclasses only supply the stock type, which decides both the data requested and which filter
 * screen the search panel opens.
 */
public abstract class BaseStockListActivity extends RefreshFragment implements WaybillSharedCallbacks.Listener, StockCallbacks.StockDetailView {

    private IWXAPI wxApi;

    protected SearchPanelView searchPanel;

    private ProgressDialog progressDialog;

    protected WaybillSharedCallbacks.Loader sharePresenter;



	protected String waybillNumber = "";
	/**
	 * The default range is the last 30 days up to today, in yyyy.MM.dd.
	 */
	protected String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30);
	protected String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
	/**
	 * Start value used by the arrival filter; "-1" until the filter screen returns another value.
	 */
	protected String startValue = "-1";
	/**
	 * Sent with each load; initView seeds it with startValue and the arrival result replaces it
	 * with the returned start value.
	 */
	protected ArrayList<String> filterValues = new ArrayList<>();
	/**
	 * Destination uid sent with each load and changed only by the delivery filter result.
	 */
	protected String endUid = "-1";
	private TextView totalNumbersText;
	private TextView weightText;
	private TextView volumeText;
	private TextView quantityText;
	private TextView totalPriceText;
	private TextView collectionText;
	private MMStockTotal stockTotal;
	private View bottomInfoView;
   	private MMStock stock;
	protected StockCallbacks.StockAddView orderPresenter;

    /**
     * Makes the totals bar visible and fills its labels; the actual price is appended only when
     * non-empty, so a price of 100 with an actual price of 80 reads "运费:100元(实际80元)".
     */
    private void showTotals(MMStockTotal total) {
        bottomInfoView.setVisibility(View.VISIBLE);
		String t = "件数:" + total.getTotalQuantity() + "件";
		quantityText.setText(t);
		t = "运费:" + total.getTotalPrice() + "元";
        if (!TextUtils.isEmpty(total.getActual_price())) {
            t += "(实际" + total.getActual_price() + "元)";
        }
        totalPriceText.setText(t);
        t = "代收货款:" + total.getCollectionOnDelivery() + "元";
        collectionText.setText(t);

        t = "总计:" + total.getTotalNumbers() + "票";
		totalNumbersText.setText(t);
		t = "重量:" + total.getTotalWeight() + total.getWeight_unit();
		weightText.setText(t);
        t = "体积:" + total.getTotalVolume() + total.getVolume_unit();
        volumeText.setText(t);
    }


    /**
     * The recycler view is created before the search panel and totals bar are added around it, and
     * refreshList at the end starts the first load.
     */
    private void initView() {
        setLoadMoreEnabled(true);
      setDividerLeft(DisplayUtil.dpToPx(getActivity(), 5.0F));
        setDividerBottom(getResources().getColor(R.color.background_default));

		createRecyclerView();

		wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
		wxApi.registerApp(AppConfig.getWxAppId());
		progressDialog = new ProgressDialog(getActivity());
		orderPresenter = new OrderPresenterImpl(getActivity(), this);
		sharePresenter = new WaybillSharedPresenter(getActivity(), this);


		searchPanel = new SearchPanelView(getActivity(), 1);
		// Does nothing until the first stock arrives, because the filter screen needs it; types
		// other than delivery and arrival open nothing.
		searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (stock != null) {
					if (TextUtils.equals(getStockType(), "delivery_stock")) {
						StockFilterActivity.startForDelivery(BaseStockListActivity.this, 1001, startDate, endDate, endUid, stock);
					} else if (TextUtils.equals(getStockType(), "arrival_stock")) {
						StockFilterActivity.startForArrival(BaseStockListActivity.this, 1002, startDate, endDate, startValue, stock);
					}
				}


			}
		});
		addView(searchPanel, 1, 4);
		searchPanel.setHint("高级筛选");

        // Seeds the filter values with "-1" so the first load is unfiltered.
        filterValues.clear();
        filterValues.add(startValue);

        bottomInfoView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_stock_bottom_info, null);
        totalNumbersText = (TextView) bottomInfoView.findViewById(R.id.totalSum);
		weightText = (TextView) bottomInfoView.findViewById(R.id.weight);
		volumeText = (TextView) bottomInfoView.findViewById(R.id.volume);
		quantityText = (TextView) bottomInfoView.findViewById(R.id.quantity);
		totalPriceText = (TextView) bottomInfoView.findViewById(R.id.totalPrice);
		collectionText = (TextView) bottomInfoView.findViewById(R.id.collection_on_delivery);
        bottomInfoView.setVisibility(View.GONE);
        addView(bottomInfoView, 3);


        onRefresh();
    }

	@Override
	public void onInfo(MMWaybillSharedInfo info) {
		progressDialog.dismiss();
		ShareHelper.getInstance().shareWebpage(wxApi, SendMessageToWX.Req.WXSceneSession, info.getTitle(),
				info.getDescription(), BitmapFactory.decodeResource(getResources(), R.drawable.waybill_follow2), info
						.getUrl());

	}

	@Override
	public void showStock(MMStock mmStock) {
		stockTotal = mmStock.getStockTotal();
		stock = mmStock;


		if (stock.getStockOrderList().size() <= 0 && getItems().size() <= 0) {// 未获取到任何数据
			if (bottomInfoView != null) {
				bottomInfoView.setVisibility(View.GONE);
			}

		} else {
			showTotals(stockTotal);

		}

		// A page of 20 or more rows marks more data to load, so 20 rows keeps load-more on and 13
		// rows turns it off.
		setData((ArrayList<Object>) (ArrayList<?>) stock.getStockOrderList(), stock.getStockOrderList().size()
				>= 20);

	}

    @Override
    public void showStockError(String msg) {
        finishRefresh(false);
    }

    @Override
    public void onError(String msg) {
        progressDialog.dismiss();
        showTips(msg);
    }

	protected abstract String getStockType();

	@Override
	public void loadData(ArrayList<?> list, int pageSize) {

		orderPresenter.addStock(getStockType(), "", startDate, endDate, waybillNumber, filterValues, endUid, "0", 
			list.size() / pageSize + 1, pageSize);
	}

    @Override
    public RefreshAdapter createAdapter() {

        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new StockOrderViewHolder(new WaybillView(getActivity(), 0));
            }
        };
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The delivery result changes the destination uid and leaves startValue and
			// filterValues as they were.
			if (requestCode == 1001) {
				waybillNumber = data.getStringExtra("num");
				startDate = data.getStringExtra("startTime");
				endDate = data.getStringExtra("endTime");
				endUid = data.getStringExtra("endUid");
				onRefresh();
			}
			if (requestCode == 1002) {
				waybillNumber = data.getStringExtra("num");
				startDate = data.getStringExtra("startTime");
				endDate = data.getStringExtra("endTime");
				startValue = data.getStringExtra("startValue");

				// The arrival result replaces all filter values with the single returned start
				// value.
				filterValues.clear();
				filterValues.add(startValue);
				onRefresh();
			}
		}
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Keeps a typed reference to its WaybillView so binding needs no cast.
     */
    class StockOrderViewHolder extends RefreshViewHolder {
        WaybillView itemView;

        StockOrderViewHolder(WaybillView v) {
            super(v);
            itemView = (WaybillView) v;
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            final MMStockOrder order = (MMStockOrder) item;

            itemView.fillAllWithTags(order.getOrderNum(), order.getBillingDate(), order
                    .getStartCity(), order
                            .getToCity(),
                    "合计费用：", order
                            .getTotalPrice(), order.getPaymentMode(), order
                            .getConsignorName(), order.getConsigneeName(),
                    order.getGoodsName(), order.getNumbers(), "件", order.getWeight(), order.getWeight_unit(),
                    order.getVolume(), "方", order
                            .getPacketMode(), order.getTags());
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bnd = new Bundle();
					bnd.putString("waybillNumber", order.getOrder_id());
					bnd.putBoolean("isCanModify", true);
					Intent intent = new Intent(getActivity(), WaybillDetailActivity.class);
					intent.putExtra("data", bnd);
					getActivity().startActivity(intent);
				}
			});

			itemView.setShareVisible(true);

			// The progress dialog stays up until onInfo or onError closes it.
			itemView.setOnShareClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					progressDialog.show();
					sharePresenter.onLoad(order.getOrder_id());
				}
			});

        }
    }
}
