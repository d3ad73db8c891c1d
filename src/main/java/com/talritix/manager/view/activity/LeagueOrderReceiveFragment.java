/*
 * Shows a paged list of league orders accepted as transfers in, fetched through OrderModelImpl
 * with the fixed state "transfer_in_accepted" and the current search filter. loadData fetches one
 * page per call, advances pageIndex after a non-empty page and stores extInfo, whose unit labels
 * getItemView appends to each row's goods summary. A row can offer cancelling the acceptance or
 * transferring the order to a point. The transfer path loads receivePoints, shows their codes in a
 * SelectPointDialog and sends the chosen point's uid with currentOrderId. EventBus delivers search
 * and refresh events between registration in onCreateView and unregistration in onDestroyView.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.MMLeagueOrder;
import com.talritix.manager.model.MMLeagueOrderExt;
import com.talritix.manager.model.MMLeagueOrderReceivePoint;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueReceive;
import com.talritix.manager.model.entity.league.SearchOrderDataMsgEvent;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.dialog.SelectPointDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeagueOrderReceiveFragment extends BaseRefreshFragment<MMLeagueOrder>{

    public static final String TAG = LeagueOrderReceiveFragment.class.getSimpleName();
    private View fragmentView;
    /**
     * One-based page number, reset to 1 when loadData receives an empty list and incremented after
     * each non-empty page.
     */
    private int pageIndex = 1;
    /**
     * The default range runs from 30 days ago to today as yyyy-MM-dd, computed when the fragment
     * is built; it is used only when loadData creates the default searchEvent.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private OrderModelImpl orderModel;
    private SearchOrderDataMsgEvent searchEvent;
    /**
     * Taken from the "ext" entry of a load response; while it is null, rows leave the info text
     * untouched.
     */
    private MMLeagueOrderExt extInfo;
    /**
     * Replaced by each loadTransferToUids response; transferToPoint indexes it by the dialog
     * position, so the list must be the one whose codes were shown.
     */
    private ArrayList<MMLeagueOrderReceivePoint> receivePoints;
    /**
     * Shared by all rows: set when a row's transfer button is clicked and read later in
     * transferToPoint, so it holds the last clicked order.
     */
    private String currentOrderId;


    /**
     * Keeps list order, so dialog position i matches receivePoints index i: for points [A, B],
     * choosing position 1 sends B's uid.
     */
    private ArrayList<String> getPointCodes(ArrayList<MMLeagueOrderReceivePoint> receivePoints){
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < receivePoints.size(); i++){
            list.add(receivePoints.get(i).getPoint_code());
        }
        return list;
    }

    /**
     * Builds a body like {"order_id_list":[currentOrderId],"to_uid":uid}, where the uid comes from
     * receivePoints at the chosen position.
     */
    private void transferToPoint(String pointCode, int position){
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(currentOrderId);
        try {
            object.put("order_id_list" ,array);
            object.put("to_uid", receivePoints.get(position).getSUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = object.toString();
        Log.i("TAG", jsonString);
        // On success a toast is shown and stopRefreshing is called; on failure only the error
        // message is toasted.
        orderModel.transferToPoint(getActivity(), jsonString, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                showToast("操作成功");
                stopRefreshing();
            }

            @Override
            public void onMessage(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }


    /**
     * Filled by the generated binding through ButterKnife.bind and cached in the row's tag, so the
     * views are looked up once per inflated row.
     */
    class ViewHolder {

        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.number_title)
        TextView numberTitle;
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


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected View getItemView(int position, View contentView, ViewGroup parent,
                              final MMLeagueOrder data, int index) {
        ViewHolder holder;
        // A null contentView means a new row: inflate it, bind a holder and store it as the tag;
        // otherwise reuse the holder stored in the recycled row's tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_league_wait_view, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }


        holder.numberTitle.setText("运单号：");
        holder.number.setText(data.getOrderNum());
        holder.time.setText(data.getBillingDate());
        holder.fromCity.setText(data.getStartCity());
        holder.toCity.setText(data.getToCity());
        holder.freight.setText(data.getTotalPrice());
        // freightType is cleared when the payment mode is empty, so a recycled row does not
        // show the previous row's value.
        if(!TextUtils.isEmpty(data.getPaymentMode())){
            holder.freightType.setText("（" + data.getPaymentMode() + "）");
        }else{
            holder.freightType.setText("");
        }
        holder.consignor.setText(data.getConsignorName());
        holder.consignee.setText(data.getConsigneeName());

        // The summary is comma-joined, with the goods name first only if it is non-empty: numbers
        // 3 "pcs", weight 12 "kg", volume 0.5 "m3", packet "box" gives "3pcs,12kg,0.5m3,box", and
        // goods "Tea" gives "Tea,3pcs,12kg,0.5m3,box".
        if(extInfo != null){
            String infoString = "";
            if(TextUtils.isEmpty(data.getGoodsName())){
                infoString = data.getNumbers() + extInfo.getNumber_display() + "," +
                             data.getWeight() + extInfo.getWeight_display() + "," +
                             data.getVolume() + extInfo.getVolume_display() + "," +
                             data.getPacketMode();
            }else{
                infoString =  data.getGoodsName() + "," +
                              data.getNumbers() + extInfo.getNumber_display() + "," +
                              data.getWeight() + extInfo.getWeight_display() + "," +
                              data.getVolume() + extInfo.getVolume_display() + "," +
                              data.getPacketMode();
            }
            holder.info.setText(infoString);
        }



        // This list never shows the selection checkbox.
        holder.checkbox.setVisibility(View.GONE);

        holder.view1.setText(data.getTrans_in_state());
        holder.view2.setVisibility(View.VISIBLE);
        String orderState = data.getOrder_state();
        holder.view2.setText(orderState);
        // The cancel button and its listener are set on every bind, so a recycled row's listener
        // captures the current order's data.
        if(data.isCan_cancel_accept()){//可以取消接收
            holder.view4.setVisibility(View.VISIBLE);
            holder.view4.setBackgroundResource(R.drawable.bg_corner_btn_grey);
            holder.view4.setTextColor(getResources().getColor(R.color.color_777777));
            holder.view4.setText("取消接收");
            holder.view4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm runs cancelAcceptTransfer for this one order; failure messages
                    // are shown as a toast.
                    DialogHelper.createTitledConfirmDialog(getActivity(), "确定取消接收?", "运单状态将变为待处理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JSONObject object = new JSONObject();
                            JSONArray array = new JSONArray();
                            array.put(data.getOrder_id());
                            try {
                                object.put("order_id_list", array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On success stopRefreshing is called and MMEventRefreshLeagueBatch is
                            // posted, so other subscribers can refresh their lists.
                            orderModel.cancelAcceptTransfer(getActivity(), object.toString(), new ValueCallback2() {
                                @Override
                                public void onValue(Object value) {
                                    stopRefreshing();
                                    EventBus.getDefault().post(new MMEventRefreshLeagueBatch());
                                }

                                @Override
                                public void onMessage(String errorMessage) {
                                    showToast(errorMessage);
                                }
                            });
                        }
                    }).show();
                }
            });

        }else{
            holder.view4.setVisibility(View.GONE);
        }

        // Without the transfer permission the button becomes INVISIBLE, keeping its space, while
        // the cancel button above uses GONE.
        if (data.isCan_do()) {
            holder.view3.setVisibility(View.VISIBLE);
            holder.view3.setBackgroundResource(R.drawable.bg_corner_btn_grey);
            holder.view3.setTextColor(getResources().getColor(R.color.color_777777));
            holder.view3.setText("移交网点");
            holder.view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the dialog opens because transferToPoint reads it only after
                    // the user confirms.
                    currentOrderId = data.getOrder_id();
                    final SelectPointDialog dialog = new SelectPointDialog(getActivity(), new SelectPointDialog.SelectPointListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String pointCode, int position) {
                            transferToPoint(pointCode, position);
                        }
                    });
                    // The dialog is shown only after the points load and the list is non-empty; a
                    // null list shows nothing, and an empty one shows a toast.
                    orderModel.loadTransferToUids(getActivity(), new ValueCallback2() {
                        @Override
                        public void onValue(Object value) {
                            HashMap<String, Object> map = (HashMap<String, Object>) value;
                            receivePoints = (ArrayList<MMLeagueOrderReceivePoint>) map.get("list");
                            if(receivePoints != null){
                                if(receivePoints.size() > 0){
                                    dialog.showWays(getPointCodes(receivePoints));
                                }else{
                                    showToast("无网点数据");
                                }
                            }
                        }

                        @Override
                        public void onMessage(String errorMessage) {
                            showToast(errorMessage);
                        }
                    });
                }
            });
        } else {
            holder.view3.setVisibility(View.INVISIBLE);
        }

        // Tapping anywhere on the row opens the waybill detail for this order, passing TAG as the
        // source and false as the last argument.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaybillDetailActivity.start(getActivity(), TAG, data.getOrder_id(), false);
            }
        });

        return contentView;
    }

    @Override
    protected void loadData(final List<MMLeagueOrder> oldData, int index) {
        // An empty oldData means the list starts over, so the first page is requested.
        if(oldData.size() == 0){
            pageIndex = 1;
        }

        // First load without a search: the order number, transfer-to and extra number are empty,
        // the type is "6", and the default 30-day range is used.
        if(searchEvent == null){
            searchEvent = new SearchOrderDataMsgEvent();
            searchEvent.setOrderNum("");
            searchEvent.setTransferTo("");
            searchEvent.setStartTime(startDate);
            searchEvent.setEndTime(endDate);
            searchEvent.setTranferType("6");
            searchEvent.setExtralNum("");
        }

        orderModel.loadTransferIns(getActivity(), searchEvent.getExtralNum(), searchEvent.getTranferType(), searchEvent.getOrderNum(),
                "transfer_in_accepted", searchEvent.getStartTime(), searchEvent.getEndTime(), searchEvent.getTransferTo(),
                pageIndex, new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {
                        HashMap<String, Object> map = (HashMap<String, Object>) value;
                        if(map.containsKey("list")){
                            List<MMLeagueOrder> list = (List<MMLeagueOrder>) map.get("list");
                            // The page counts as having more data only if it is non-empty, and
                            // pageIndex advances only then, so an empty response does not skip a
                            // page.
                            showData(list, list.size() > 0);
                            if(list.size() > 0){
                                pageIndex++;
                            }
                        }
                        if(map.containsKey("ext")){
                            // Stored after showData in the same callback, so the units from this
                            // response are kept for the rows rendered after it.
                            extInfo = (MMLeagueOrderExt) map.get("ext");
                        }
                    }

                    @Override
                    public void onMessage(String errorMessage) {
                        showToast(errorMessage);
                        // Passing null tells the base class the load ended without data, after the
                        // error has been toasted.
                        onDataLoaded((List<MMLeagueOrder>) null);
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        // loadData uses orderModel without a null check, so it is created here, before
        // stopRefreshing is called.
        orderModel = new OrderModelImpl();
        stopRefreshing();
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOrderDataMsgEvent event) {
        // Only searches addressed to this fragment's TAG replace the filter; pageIndex is reset
        // only when loadData next receives an empty list.
        if (TAG.equals(event.getFrom())) {
            searchEvent = event;
            stopRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventRefreshLeagueReceive event) {
        // A receive refresh event only calls stopRefreshing; the event's contents are not read.
        stopRefreshing();
    }

}
