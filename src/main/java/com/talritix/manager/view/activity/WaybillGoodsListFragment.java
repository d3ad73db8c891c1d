/*
 * Shows a waybill's goods as two switchable lists with their load and unload counts, and fetches
 * them again each time the fragment resumes. onResume calls onRetry, which asks
 * OrderModelImpl.loadGoodsList for the host activity's waybill numbers. The callback hands the
 * result to onLoadResult, which stores it in loadResponse and calls refreshList. displayMode is
 * set by the two click handlers or from pageType in onCreateView, and it picks which half of the
 * stored response refreshList shows and which button is highlighted.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.GoodsItemForWaybill.LoadGoodsListResponse;
import com.talritix.manager.model.entity.GoodsItemForWaybill.OrderGoodsInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.adapter.GoodsLoadStatusAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillGoodsListFragment extends RefreshFragment {

    @BindView(R2.id.tv_load_btn)
    TextView mTvLoadBtn;
    @BindView(R2.id.tv_unload_btn)
    TextView mTvUnloadBtn;

    @BindView(R2.id.tv_order_count)
    TextView mTvOrderCount;

    @BindView(R2.id.tv_loaded_count)
    TextView mTvLoadedCount;
    @BindView(R2.id.tv_not_loaded_count)
    TextView mTvNotLoadedCount;

    @BindView(R2.id.tv_unload_count)
    TextView mTvUnloadCount;
    @BindView(R2.id.tv_not_unload_count)
    TextView mTvNotUnloadCount;

    @BindView(R2.id.list_view)
    AutoHeightListView mListView;

    /**
     * One adapter per half of the response, so switching modes swaps adapters instead of
     * rebuilding rows; both must exist before refreshList runs.
     */
    private GoodsLoadStatusAdapter fromListAdapter;
    private GoodsLoadStatusAdapter goodsListAdapter;

    /**
     * Null until the first successful load; a failed load leaves it unchanged, so the previous
     * lists stay on screen.
     */
    private LoadGoodsListResponse loadResponse;

    /**
     * Read only in onCreateView, so setPageType must run before the view is created: 1 and 31 open
     * on mode 1, 2 on mode 0, other values keep the default 0.
     */
    private int pageType = 0;
    /**
     * 0 shows from_goods_list with from_goods_info; 1 shows goods_list with goods_info.
     */
    private int displayMode = 0;

    public WaybillGoodsListFragment setPageType(int type) {
        pageType = type;

        return this;
    }

    /**
     * A null info skips all five labels, which keep their earlier text.
     */
    private void updateOrderCounts(OrderGoodsInfo info) {
        if (info != null) {
            mTvOrderCount.setText(getString(R.string.goods_load_order_count, info.getNumbers()));
            mTvLoadedCount.setText(getString(R.string.goods_load_loaded_count, info.getLoad_numbers()));
            mTvNotLoadedCount.setText(getString(R.string.goods_load_not_loaded_count, info.getTo_load_numbers()));
            mTvUnloadCount.setText(getString(R.string.goods_load_unload_count, info.getUnload_numbers()));
            mTvNotUnloadCount.setText(getString(R.string.goods_load_not_unload_count, info.getTo_unload_numbers()));
        }
    }

    /**
     * Has no effect while detached or before any response has arrived; on a first creation the
     * calls from onCreateView therefore do nothing.
     */
    private void refreshList() {
        if (! isAdded() || loadResponse == null) {
            return;
        }

        // Posted so the views are touched on the UI thread whatever thread calls; runOnUiThread
        // runs it at once if already on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mode 0 gives the unload button orange text and the background drawable and
                // resets the load button to black with none; mode 1 is the mirror image.
                if (displayMode == 0) {
                    mTvLoadBtn.setTextColor(getResources().getColor(R.color.blackColor));
                    mTvLoadBtn.setBackgroundResource(0);

                    mTvUnloadBtn.setTextColor(getResources().getColor(R.color.orange));
                    mTvUnloadBtn.setBackgroundResource(R.drawable.bg_goods_load_list_btn);

                    mListView.setAdapter(fromListAdapter);
                    fromListAdapter.setItems(loadResponse.getFrom_goods_list());
                    updateOrderCounts(loadResponse.getFrom_goods_info());
                } else {
                    mTvLoadBtn.setTextColor(getResources().getColor(R.color.orange));
                    mTvLoadBtn.setBackgroundResource(R.drawable.bg_goods_load_list_btn);

                    mTvUnloadBtn.setTextColor(getResources().getColor(R.color.blackColor));
                    mTvUnloadBtn.setBackgroundResource(0);

                    mListView.setAdapter(goodsListAdapter);
                    goodsListAdapter.setItems(loadResponse.getGoods_list());
                    updateOrderCounts(loadResponse.getGoods_info());
                }
            }
        });
    }

    /**
     * A null response is reported to showResult as a failure and does not replace loadResponse.
     */
    public void onLoadResult(boolean bAnimation, LoadGoodsListResponse response) {
        try {
            if (! isAdded()) {
                return;
            }

            if (response == null) {
                showResult(bAnimation, false);
            }
            else {
                showResult(bAnimation, true);
                loadResponse = response;
                refreshList();
            }
        }
        catch ( Exception e) {

        }
    }

    /**
     * Tapping selects mode 1, which shows goods_list and highlights the load button.
     */
    @OnClick(R2.id.fl_load_btn)
    void clickLoadBtn() {
        displayMode = 1;
        refreshList();
    }

    @OnClick(R2.id.fl_unload_btn)
    void clickUnloadBtn() {
        displayMode = 0;
        refreshList();
    }

    /**
     * Both callback paths end in onLoadResult with animation on; the message path passes null, so
     * it counts as a failure.
     */
    @Override
    public void onRetry() {
        Log.d("dev_log", "requestData");

        if (! isAdded() || getActivity() == null) {
            return;
        }

        OrderModelImpl mOrderModelImpl = new OrderModelImpl();
        // The host must be a WaybillDetailActivity, or this cast throws ClassCastException.
        mOrderModelImpl.loadGoodsList(((WaybillDetailActivity)getActivity()).waybillNumber, ((WaybillDetailActivity)getActivity()).scanWaybillNumber,
                new ValueCallback2() {
                    @Override
                    public void onValue(Object response) {
                        onLoadResult(true, (LoadGoodsListResponse) response);
                    }

                    @Override
                    public void onMessage(String message) {
                        onLoadResult(true, null);
                    }
                });
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and handed to the base class's addView; ButterKnife binds
        // against this content view, because the ids are in it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_waybill_load_goods_list, null);
        addView(contentView);
        unbinder = ButterKnife.bind(this, contentView);

        // Created after binding and before the pageType switch, because refreshList dereferences
        // them.
        fromListAdapter = new GoodsLoadStatusAdapter(getActivity());
        goodsListAdapter = new GoodsLoadStatusAdapter(getActivity());

        if (pageType == 1) {
            displayMode = 1;
            refreshList();
        } else if (pageType == 2) {
            displayMode = 0;
            refreshList();
        } else if (pageType == 31) {
            displayMode = 1;
            refreshList();
        }

        return view;
    }
    @Override
    public void onDestroyView() {
        // Nulls the bound views and removes the click listeners before the base tears the view
        // down; a second call throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 导致页面刷新
        onRetry();
    }

}
