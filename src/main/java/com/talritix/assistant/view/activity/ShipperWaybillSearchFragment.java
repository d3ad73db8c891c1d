/*
 * Shows a paged list of shipper waybills that match the current search text and type, and opens a
 * waybill's detail when its row is tapped. A start-search event from RxBus stores the text and
 * type, then calls autoRefresh. The refresh base class then calls loadData, which asks the
 * presenter for a page. The presenter answers through onResponse or onError, and both pass rows to
 * setData. onCreateView registers the listener, builds the list and creates the presenter before
 * the first autoRefresh, because loadData uses the presenter. Each row is filled by the inner
 * ViewHolder, which also colors the status text according to its value.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contract.shipper.ReservationQueryContract;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhStartSearchWaybill;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillListInfo;
import com.talritix.assistant.presenter.shipper.ShipperWaybillSearchPresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class ShipperWaybillSearchFragment extends RefreshFragment implements ReservationQueryContract.ReservationQueryListener {
    /**
     * Created in initPresenter. loadData calls it, so it must exist before the first refresh.
     */
    private ReservationQueryContract.ReservationQueryCallback presenter;
    /**
     * The one-based page number requested last. onResponse uses it to decide whether more pages
     * exist.
     */
    private int pageNum = 1;
    private String searchText = "";// 输入框中的文本
    private String searchType = "";// 搜索类型


    /**
     * Registered on RxBus in onCreateView and removed in onDestroy. Only the start-search event
     * has any effect.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof EventShipperSrhStartSearchWaybill) {

                EventShipperSrhStartSearchWaybill bus = (EventShipperSrhStartSearchWaybill) o;

                searchType = bus.type;
                searchText = bus.searchText;
                // Both fields are set before the refresh, so the loadData call it triggers
                // searches with the new text and type.
                ShipperWaybillSearchFragment.this.autoRefresh();
                return;
            }
        }


    };

    private void initPresenter() {
        presenter = new ShipperWaybillSearchPresenter(this);
    }

    @Override
    public void onResponse(ShipperWaybillListInfo info) {
        // Example: with count 45 and pageNum 2, 45 > 40 gives true. With pageNum 3, 45 > 60 gives
        // false. If totalInfo is missing, no further page is offered.
        boolean hasMore = false;
        if(info.totalInfo != null) {
            // 每页 20 条
            hasMore = info.totalInfo.count > pageNum * 20;
        }
        setData(info.data, hasMore, new int[0]);
    }

    @Override
    public void onError(String message) {
        // On failure the load ends with no rows and no more pages, and then the message is shown.
        setData(null, false, new int[0]);
        showTips(message);
    }

    @Override
    public void loadData(ArrayList<?> currentData, int page) {
        Log.i("TAG", "mSearchText = " + searchText + "mSearchType = " + searchType);
        // page is used as the page size here. With 40 rows loaded and page 20, pageNum is 40 / 20
        // + 1 = 3. page must not be zero, because the division would throw.
        pageNum = currentData.size() / page + 1;
        presenter.searchWaybills(searchText, searchType, pageNum, page);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Each row gets its own ViewHolder, which binds its views from the waybill item
                // layout.
                return new ViewHolder(LayoutInflater.from(ShipperWaybillSearchFragment.this.getActivity()).
                        inflate(R.layout.ass_list_item_shipper_waybill, null));
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Registration, list creation and presenter setup must
        // all run before autoRefresh, because the refresh ends up in loadData.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RxBus.getDefault().register(eventListener, EventShipperSrhStartSearchWaybill.class);// 开始搜索接受
        createRecyclerView();

        initPresenter();

        autoRefresh();

        return view;
    }

    @Override
    public void onDestroy() {
        // Removes the listener so that start-search events stop reaching this fragment once it is
        // destroyed.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }


    /**
     * Holds the views of one waybill row, which ButterKnife binds in the constructor. bindItem
     * fills them from a ShipperWaybillListInfo.DataBean.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R2.id.tv_status)
        TextView mTvStatus;
        @BindView(R2.id.iv_order_tag)
        ImageView mIvOrderTag;
        @BindView(R2.id.tv_route)
        TextView mTvRoute;
        @BindView(R2.id.tv_freight)
        TextView mTvFreight;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_modify)
        TextView mTvModify;
        @BindView(R2.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R2.id.ll_action_bar)
        LinearLayout mLlActionBar;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.ll_freight)
        LinearLayout mLlFreight;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // Returns color based on waybill status

        private int getStatusColor(String status) {
            // An empty status or one not listed below keeps the primary text color. The first two
            // listed statuses get ass_color_ff5953, the next three get ass_status_success, and the
            // last one gets ass_color_6199f3.
            int color = getResources().getColor(R.color.ass_text_primary);

            if (TextUtils.isEmpty(status)) {
                return color;
            }

            switch (status) {
                case "已拒绝":
                case "未发车":
                    color = getResources().getColor(R.color.ass_color_ff5953);
                    break;
                case "已发车":
                case "已到达":
                case "已签收":
                    color = getResources().getColor(R.color.ass_status_success);
                    break;
                case "待受理":
                    color = getResources().getColor(R.color.ass_color_6199f3);
                    break;
                default:
                    break;
            }

            return color;
        }


        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object object, int position, int type) {
            // object must be a DataBean; any other type throws ClassCastException.
            ShipperWaybillListInfo.DataBean item = (ShipperWaybillListInfo.DataBean) object;
            // 运单号
            mTvOrderNum.setText(item.orderNum + "");
            // 理赔单红条 隐藏
            mIvOrderTag.setVisibility(View.GONE);
            // 状态
            mTvStatus.setText(item.orderSt);
                // The status text color follows the status value through getStatusColor.
                mTvStatus.setTextColor(getStatusColor(item.orderSt));
            // 路线
            item.start = TextUtils.isEmpty(item.start) ? "" : item.start;
            // A null or empty start or arr becomes "", so the route never shows "null". The two
            // values are joined with nothing between them, and the item's fields are overwritten
            // in place.
            item.arr = TextUtils.isEmpty(item.arr) ? "" : item.arr;
            mTvRoute.setText(item.start + "" + item.arr);
            // 运费
            if (!item.freightStatus)  {
                mTvFreight.setText(item.totalPrice + "");
                mLlFreight.setVisibility(View.VISIBLE);
            } else {
                mLlFreight.setVisibility(View.GONE);
            }

            // 开单时间
            mTvTime.setText(item.billingDate + "");

            // 隐藏
            mLlActionBar.setVisibility(View.GONE);

            // A new listener replaces the old one on every bind, so a recycled row opens the
            // detail of the item bound to it last. odLinkId and 2000 are passed to the detail
            // screen as they are.
            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到运单详情
                    ShipperWaybillDetailActivity.start(getActivity(),item.odLinkId,2000);
                }
            });

        }


    }
}
