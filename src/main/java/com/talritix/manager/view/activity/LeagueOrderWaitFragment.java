/*
 * Shows waybills transferred in and waiting for handling as a paged list, and lets the user select
 * rows to accept into a batch or to reject with a reason. loadData asks OrderModelImpl for one
 * page of transfer_in orders matching the current search and passes the rows to showData;
 * getItemView draws them using the ext from the latest response. A bottom bar built in
 * onCreateView holds select-all, accept and reject. The bar and the row checkboxes are visible
 * only while the last MMEventLeagueBatch had isShowCancel set. Each row's selection lives in its
 * MMLeagueOrder isSelect flag, which the select-all box, the accept list and the reject JSON all
 * read.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.library.util.DateUtil;
import com.talritix.manager.model.MMLeagueOrder;
import com.talritix.manager.model.MMLeagueOrderExt;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueBatch;
import com.talritix.manager.model.entity.league.SearchOrderDataMsgEvent;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.dialog.RefuseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接受中转运单模块 - 待处理
 */
public class LeagueOrderWaitFragment extends BaseRefreshFragment<MMLeagueOrder> {

    /**
     * Simple class name. Only a SearchOrderDataMsgEvent whose from equals it replaces this list's
     * search.
     */
    public static final String TAG = LeagueOrderWaitFragment.class.getSimpleName();
    /**
     * Next page to request. It goes back to 1 when loadData gets no rows and rises by one after
     * each non-empty response.
     */
    private int page = 1;
    /**
     * presenter
     */
    private OrderModelImpl presenter;
    /**
     * SearchOrderDataMsgEvent
     */
    private SearchOrderDataMsgEvent searchEvent;

    /**
     * 拓展字段
     */
    private MMLeagueOrderExt orderExt;

    /**
     * startTime
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    /**
     * endTime
     */
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * 批量操作
     */
    private View bottomView;
    /**
     * Select-all image in the bottom bar. setItemSelected keeps it checked only while every row is
     * selected.
     */
    private ImageView selectAllBox;
    /**
     * Set from each MMEventLeagueBatch; getItemView shows the row checkboxes only while it is
     * true.
     */
    private boolean showCheckbox = false;
    private View rootView;


    /**
     * 生成对应list的adapter的每一个item-view的方法
     *
     * @param position      item位置
     * @param convertView   ListView的ConvertView
     * @param parent        view root
     * @param item          每个item对应的对象
     * @return ListView的每一个item
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMLeagueOrder item, final int type) {
        // A recycled row view carries its ViewHolder in the tag, so the view lookups run once per
        // inflated row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_league_wait_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.number.setText(item.getUnion_order_num());
        holder.time.setText(item.getBillingDate());
        holder.fromCity.setText(item.getStartCity());
        holder.toCity.setText(item.getToCity());
        holder.freight.setText(item.getTotalPrice());
        // The payment mode is shown in full-width brackets, such as （X）. It is cleared when empty,
        // so a recycled row does not keep the previous order's mode.
        if (!TextUtils.isEmpty(item.getPaymentMode())) {
            holder.freightType.setText("（" + item.getPaymentMode() + "）");
        } else {
            holder.freightType.setText("");
        }
        holder.consignor.setText(item.getConsignorName());
        holder.consignee.setText(item.getConsigneeName());

        // The info line is built only when ext is known, with each count, weight and volume
        // followed by its display suffix. The goods name leads the line only when it is non-empty.
        if (orderExt != null) {
            if (TextUtils.isEmpty(item.getGoodsName())) {
                holder.info.setText(item.getNumbers() + orderExt.getNumber_display() + "," + item.getWeight() + orderExt.getWeight_display() + "," + item.getVolume() + orderExt.getVolume_display() + "," + item.getPacketMode());
            } else {
                holder.info.setText(item.getGoodsName() + "," + item.getNumbers() + orderExt.getNumber_display() + "," + item.getWeight() + orderExt.getWeight_display() + "," + item.getVolume() + orderExt.getVolume_display() + "," + item.getPacketMode());
            }
        }

        // Visibility is set on every bind because the same row view can be reused after
        // showCheckbox changes.
        if (showCheckbox) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        holder.view1.setText(item.getTrans_in_state());

        holder.checkbox.setSelected(item.isSelect());

        final ViewHolder finalHolder = holder;
        // Toggles this row by inverting what its checkbox shows. position is captured at each
        // bind, so a recycled view always acts on its current row.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = finalHolder.checkbox.isSelected();
                setItemSelected(position, !selected);
            }
        });


        // Both view4 and a tap anywhere else on the row open the deal detail screen with the order
        // id and the union order number.
        holder.view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeagueWaybillDealDetailActivity.start(getActivity(), item.getOrder_id(), item.getUnion_order_num());
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeagueWaybillDealDetailActivity.start(getActivity(), item.getOrder_id(), item.getUnion_order_num());

            }
        });

        return convertView;
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData(List<MMLeagueOrder> items, int type) {

        // An empty row list means a fresh load, so the request starts again at page 1.
        page = (items.size() == 0) ? 1 : page;
        // The default search is built only once: transfer type 6, empty order, transfer-to and
        // extral number filters, and the startTime to endTime window. A matching search event
        // replaces it.
        if (searchEvent == null) {
            searchEvent = new SearchOrderDataMsgEvent();
            searchEvent.setOrderNum("");
            searchEvent.setTransferTo("");
            searchEvent.setStartTime(startTime);
            searchEvent.setEndTime(endTime);
            searchEvent.setTranferType("6");
            searchEvent.setExtralNum("");
        }


        // The literal transfer_in is passed between the order number and the start time; every
        // other argument comes from searchEvent and page.
        presenter.loadTransferIns(getActivity(),
                searchEvent.getExtralNum(),
                searchEvent.getTranferType(),
                searchEvent.getOrderNum(),
                "transfer_in",
                searchEvent.getStartTime(),
                searchEvent.getEndTime(),
                searchEvent.getTransferTo(),
                page,
                new ValueCallback2() {
                    @Override
                    public void onValue(final Object object) {
                        HashMap<String, Object> map = (HashMap<String, Object>) object;
                        List<MMLeagueOrder> val;
                        // The ext is stored before showData, so rows drawn by that call use the
                        // ext from this response.
                        if (map.containsKey("ext")) {
                            orderExt = (MMLeagueOrderExt) map.get("ext");
                        }
                        if (map.containsKey("list")) {
                            val = (List<MMLeagueOrder>) map.get("list");
                            // page advances only for a non-empty list, so an empty page is
                            // requested again next time. A response without list changes nothing
                            // except ext.
                            showData(val, val.size() > 0);
                            if (val.size() > 0) {
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onMessage(final String message) {
                        // On failure the message is shown and onDataLoaded is given null in place
                        // of rows.
                        showToast(message);
                        onDataLoaded(null);
                    }
                });

    }

    /**
     * Flips one row's flag, then recounts the selected rows. With 3 rows all selected the
     * select-all box turns on; with 2 of 3 it turns off. With no rows the count stays 0, so the
     * box stays off.
     */
    private void setItemSelected(int position, boolean isSelect) {
        items.get(position).setIsSelect(isSelect);

        int taken = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                taken++;
            }
        }
        if (taken != 0 && taken == items.size()) {
            selectAllBox.setSelected(true);
        } else {
            selectAllBox.setSelected(false);
        }


        adapter.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.freight)
        TextView freight;
        @BindView(R.id.freight_type)
        TextView freightType;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.view_1)
        TextView view1;
        @BindView(R.id.view_2)
        TextView view2;
        @BindView(R.id.view_3)
        TextView view3;
        @BindView(R.id.view_4)
        TextView view4;
        @BindView(R.id.select)
        RelativeLayout select;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 加载自定义的view layout文件的方法
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base view comes first. initBottomBar must then run before hideBottomBar, because
        // bottomView stays null until initBottomBar assigns it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Pairs with the unregister in onDestroyView; events reach this fragment only between the
        // two calls.
        EventBus.getDefault().register(this);
        presenter = new OrderModelImpl();

        //准备bottombar
        initBottomBar();
        /**
         * init
         */
        hideBottomBar();

        stopRefreshing();

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Inflates the bottom bar, wires its three buttons and hands the bar to addLoadMoreView. It
     * must run before hideBottomBar, showBottomBar or setItemSelected touch bottomView or
     * selectAllBox.
     */
    private void initBottomBar() {
        bottomView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_league_wait, null);
        selectAllBox = (ImageView) bottomView.findViewById(R.id.checkbox);
        bottomView.findViewById(R.id.select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is toggled first, and its new state is then applied to every row.
                selectAllBox.setSelected(!selectAllBox.isSelected());
                setAllSelected(selectAllBox.isSelected());
            }
        });
        // Accept needs at least one selected row. The selected orders and the caller name
        // LeagueOrderWaitFragment go to LeagueOrderReceiveBatchActivity.
        bottomView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认接收
                //看看有没有选择单子可以传递
                if (initViews().size() == 0) {
                    showToast("请选择运单");
                } else {
                    //请选择批号
                    LeagueOrderReceiveBatchActivity.start(getActivity(), "LeagueOrderWaitFragment", initViews());
                }
            }
        });
        // Reject also needs a selection. The reason from the dialog goes into the JSON body; on
        // success stopRefreshing is called, and a failure only shows its message.
        bottomView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认拒绝

                //看看有没有选择单子可以传递
                if (initViews().size() == 0) {
                    showToast("请选择运单");
                } else {
                    new RefuseDialog(getActivity(), new RefuseDialog.RefuseDialogListener() {
                        @Override
                        public void onConfirm(String reason) {
                            //在此实现请求
                            presenter.rejectTransfer(getActivity(), buildRejectJson(reason),
                                    new ValueCallback2() {
                                        @Override
                                        public void onValue(Object o) {
                                            stopRefreshing();

                                        }

                                        @Override
                                        public void onMessage(String s) {
                                            showToast(s);
                                        }
                                    });

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        });
        addLoadMoreView(bottomView);
    }

    /**
     * Builds the reject body from the current selection. Selected orders with ids 11 and 12 and
     * reason R give an object with order_id_list holding 11 and 12 in list order and with
     * reject_reason R.
     */
    private String buildRejectJson(String reason) {
        JSONArray orderIds = new JSONArray();
        for (int i = 0; i < initViews().size(); i++) {
            orderIds.put(initViews().get(i).getOrder_id());
        }

        JSONObject info = new JSONObject();
        try {
            info.put("reject_reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject postJsonObject = new JSONObject();
        try {
            postJsonObject.put("order_id_list", orderIds);
            postJsonObject.put("reject_reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJsonObject.toString();
    }

    /**
     * Collects the selected rows in list order into a new list, which is empty when nothing is
     * selected; each call rescans items.
     */
    private ArrayList<MMLeagueOrder> initViews() {
        ArrayList<MMLeagueOrder> orders = new ArrayList<MMLeagueOrder>();

        for (int i = 0; i < items.size(); i++) {
            MMLeagueOrder item = items.get(i);
            if (item.isSelect()) {
                orders.add(item);
            }
        }
        return orders;
    }

    /**
     * Sets the same flag on every row and redraws; with no rows it only redraws.
     */
    private void setAllSelected(boolean selected) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsSelect(selected);
        }
        adapter.notifyDataSetChanged();
    }

    private void hideBottomBar() {
        bottomView.setVisibility(View.GONE);
    }

    private void showBottomBar() {
        bottomView.setVisibility(View.VISIBLE);
    }

    private void reset() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventLeagueBatch leagueBatch) {
        // isShowCancel drives both the row checkboxes and the bottom bar. Rows are redrawn in
        // either case so that checkbox visibility updates.
        showCheckbox = leagueBatch.isShowCancel();

        if (leagueBatch.isShowCancel()) {
            adapter.notifyDataSetChanged();
            showBottomBar();
        } else {
            adapter.notifyDataSetChanged();
            hideBottomBar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventRefreshLeagueBatch op) {
        // A refresh event only calls stopRefreshing and keeps the current search.
        stopRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOrderDataMsgEvent op) {
        // Only events from this TAG are taken. The event becomes the new search, and its fields
        // are read as they are on the next load.
        if (TAG.equals(op.getFrom())) {
            searchEvent = op;
            stopRefreshing();

        }
    }

}
