/*
 * Shows the waybills loaded on one vehicle trip and lets the user act on them. When fromType is 2
 * the user can unload selected waybills or finish unloading; otherwise the user can cancel loads,
 * mark departure or arrival, open freight details and print a load list. configure must set the
 * mode, trip id and load id before the first load, and onCreateView binds the views, builds the
 * adapter over listState.orders and creates the model. A load fetches the trip and its orders,
 * appendWaybills swaps them into the list the adapter shows, and bindCarInfo fills the header and
 * picks the bottom buttons from the trip status. Successful unload, cancel and arrival actions
 * post message 0 to the handler to reload; a cancel that leaves zero orders, or finishing
 * unloading, closes the host activity instead.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.ErrorMessageUtils;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ObjectCallback;
import com.talritix.manager.model.callback.PairCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMLLCar;
import com.talritix.manager.model.entity.MMOrderForNew;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;
import com.talritix.manager.model.entity.vehicle.MMVehicleLoad;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.view.RemindDialog;
import com.talritix.manager.view.view.VehicleOptionDialog;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchLoadManifestFragment extends RefreshFragment{

    @Override
    public void onRetry() {
        // Always asks for a full reload (reset 0), the only value with which loadData actually
        // fetches; handler message 0 also arrives here.
        loadData(0);
    }
    /**
     * Layout inflated in initViews and handed to the base class through addView.
     */
    private View contentView;
    /**
     * Must be non-empty for loadData to fetch anything; this holds even when fromType is 2, whose
     * request is keyed by loadId.
     */
    private String carRecordId="";//车次ID
    /**
     * Holds the list rows, paging bookkeeping and the loading flag that stops overlapping reloads.
     */
    private ListState listState = new ListState();
    /**
     * Shows how many waybills are selected, followed by 单; refreshSelection and selectAll rewrite
     * it.
     */
    @BindView(R2.id.sum)TextView sum;
    @BindView(R2.id.waybill_list)AutoHeightListView mWaybillList;
    @BindView(R2.id.cb_select_all)CheckBox mCbSelectAll;
    @BindView(R2.id.ll_bottom_bar)LinearLayout mLlBottomBar;
    /**顶部信息**/
    @BindView(R2.id.tv_car_num)TextView mTvCarNum;//车牌号
    @BindView(R2.id.tv_batch_num)TextView mTvBatchNum;//批次号
    @BindView(R2.id.tv_loaded_weight)TextView mTvLoadedWeight;
    @BindView(R2.id.tv_loaded_volume)TextView mTvLoadedVolume;
    @BindView(R2.id.tv_bottom_btn1)TextView mTvBottomBtn1;
    @BindView(R2.id.tv_bottom_btn2)TextView mTvBottomBtn2;
    @BindView(R2.id.tv_bottom_btn3)TextView mTvBottomBtn3;
    @BindView(R2.id.tv_bottom_btn4)TextView mTvBottomBtn4;
    private StatsApi model;

    /**
     * Mode set by configure: 2 selects the unload flow (fetch by loadId, unload buttons), 1 also
     * enables long-press cancel on rows, and any other value uses the load flow keyed by
     * carRecordId.
     */
    private int fromType = 0;
    /**
     * Grows across calls to joinBatchUids, because that method appends to this field instead of to
     * a local.
     */
    private String batchUids = "";
    /**
     * Set to false only in the fallback branch of updateBottomButtons and never set back, so once
     * rows lose their checkboxes they stay hidden for this fragment.
     */
    private boolean showCheckBoxes = true;

    /**车次状态，默认为-1，标识还没绑定车次信息，后续会根据车辆状态变更底部按钮**/
    private int carStatus = -1;
    /**
     * Selection snapshot shared by the fragment and WaybillAdapter; selectAll compares its size
     * with the list count to decide whether unchecking the select-all box should clear rows.
     */
    private ArrayList<MMOrderForNew> selectedOrders = new ArrayList<>();
    /**
     * Only the fromType 2 fetch uses this id.
     */
    private String loadId = "";
    private MMVehicleLoad vehicleLoad = new MMVehicleLoad();

    @Override
    public void onResume() {
        super.onResume();
        // Clears the base class's refreshing state on every resume.
        setRefreshing(false);
    }

    /**
     * Message code 0 is the only code acted on; it reloads the trip unless a load is already
     * running.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://请求服务器端获取运单信息
                    // Setting loading here drops repeat reload requests while one is in flight;
                    // appendWaybills, or the network-data-error branch of onFail, clears it again.
                    if (!listState.loading) {
                        listState.loading = true;
                        onRetry();
                    }
                    break;
            }
        }
    };

    /**
     * Joins the order ids with commas, e.g. ids 11 and 12 give "11,12". The list must not be
     * empty: deleteCharAt(-1) would throw, which is why every caller first returns on an empty
     * selection.
     */
    private String joinOrderIds(List<MMOrderForNew> orders) {
        StringBuilder orderIds = new StringBuilder();
        for (int i = 0; i < orders.size(); i++) {
            orderIds.append(orders.get(i).getOrderIdLL()).append(",");
        }
        // Drops the comma appended after the last id.
        orderIds.deleteCharAt(orderIds.length() - 1);
        return orderIds.toString();
    }

    /**根据fromType,查询批次装车或运单装车**/
    private void loadData(final int reset) {
        // A non-zero reset only clears the loading flag and fetches nothing.
        if(reset!=0){
            listState.loading = false;
        }else{
            // Without a trip id the else branch below shows the data-error toast instead of
            // fetching.
            if(carRecordId!=null&&!carRecordId.equals("")){
                int offset=0;
                if (reset != 0 && listState.orders.size() > 0) {
                    offset = Integer.parseInt(listState.orders.get(listState.orders.size() - 1).getOrderId());
                }

                // Unload mode fetches the car and its orders by loadId, and it shows the bottom
                // bar without the print button.
                if(fromType==2){
                    model.saveStatsFailure(loadId, new PairCallback() {
                        @Override
                        public void onPair(Object car, Object orders) {
                            showResult(true, true);
                            // The callback delivers plain Objects, so the orders are cast to the
                            // list type appendWaybills expects.
                            appendWaybills((ArrayList<MMOrderForNew>) orders, reset);
                            // Runs after the list is replaced, so the status-driven button and
                            // checkbox changes it makes apply to the new rows.
                            bindCarInfo((MMLLCar) car);
                            mLlBottomBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(String msg) {
                            showResult(true, false);
                            showToast(ErrorMessages.getErrorMessage(msg), MessageToast.TYPE_WARNING);
                            // Only the network-data-error message clears loading so a later reload
                            // can run; any other failure message closes the host activity if the
                            // fragment is still attached.
                            if(msg.equals("网络数据错误，请稍后再试")&& !msg.equals("网络连接不可用，请稍后再试")){
                                listState.loading = false;
                            }else if(getActivity()!=null){
                                getActivity().finish();
                            }
                        }
                    });
                }else{
                    // Load mode fetches by trip id and additionally fills vehicleLoad for
                    // printing.
                    model.loadStatsFailure(carRecordId, new PairCallback() {
                        @Override
                        public void onPair(Object car, Object orders) {
                            showResult(true, true);
                            appendWaybills((ArrayList<MMOrderForNew>) orders, reset);
                            bindCarInfo((MMLLCar) car);

                            // vehicleLoad is a copy of the latest car and orders, kept for
                            // printVehicleLoad to print.
                            vehicleLoad.payArrival  = (((MMLLCar) car).payArrival);
                            vehicleLoad.payArrivalDriver  = (((MMLLCar) car).payArrivalDriver);
                            vehicleLoad.carBatch = ((MMLLCar) car).getCarBatch();
                            vehicleLoad.startCity = ((MMLLCar) car).carRecordStartCity;
                            // goodsInfos is rebuilt from scratch on each successful load, so it
                            // lists exactly the current orders.
                            vehicleLoad.goodsInfos.clear();
                            for (int i = 0; i < ((ArrayList<MMOrderForNew>) orders).size(); i++) {
                                MMOrderForNew mmOrderForNew = ((ArrayList<MMOrderForNew>) orders).get(i);
                                MMVehicleLoad.GoodsInfo goodsInfo = new MMVehicleLoad.GoodsInfo();
                                goodsInfo.orderNum = mmOrderForNew.getOrderNum();
                                goodsInfo.goodsName = (mmOrderForNew.goodsName);
                                goodsInfo.toCity = (mmOrderForNew.getOrderToLL());
                                goodsInfo.goodsNumber = (mmOrderForNew.getNumbersLL());
                                vehicleLoad.goodsInfos.add(goodsInfo);
                                // A destination already in endCity is not added again; orders to
                                // A, B and A add A and B once each.
                                if (!vehicleLoad.endCity.contains(goodsInfo.toCity)) {
                                    vehicleLoad.endCity.add(goodsInfo.toCity);
                                }
                            }

                            // The print button becomes visible only on this path, so printing is
                            // offered only after a load-mode fetch.
                            mTvBottomBtn4.setVisibility(View.VISIBLE);
                            mLlBottomBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(String msg) {
                            showResult(true, false);
                            showToast(ErrorMessages.getErrorMessage(msg), MessageToast.TYPE_WARNING);
                            if(msg.equals("网络数据错误，请稍后再试")&& !msg.equals("网络连接不可用，请稍后再试")){
                                listState.loading = false;
                            }else if(getActivity()!=null){
                                getActivity().finish();
                            }
                        }
                    });
                }
            }else{
                // Reached when carRecordId is null or empty; loading is not cleared here.
                showToast(getString(R.string.msg_notice_network_data_error), MessageToast.TYPE_WARNING);
                showResult(true, false);
           }
        }
    }

    /**公共方法**/
    private void bindCarInfo(MMLLCar car){
        // Fills the header from the car, then derives carStatus from its flag and redraws the
        // bottom buttons.
        mTvCarNum.setText(car.getCarNumber());
        mTvBatchNum.setText("批次: " + car.getCarBatch());
        mTvLoadedWeight.setText("已装重量: " + car.getActual_load_weight() + car.getWeight_unit());
        mTvLoadedVolume.setText("已装体积: " + car.getActual_load_volume() + car.getVolume_unit());

        // A flag whose text is "null" leaves carStatus and the buttons as they were.
        if(!car.getFlag().equals("null")){
            // An empty flag counts as 0. For example, "100" gives the depart layout in load mode,
            // while "" gives 0 and the read-only fallback layout.
            carStatus = Integer.parseInt(car.getFlag().length() > 0 ? car.getFlag() : "0");
            updateBottomButtons();
        }
        // If the box was checked, this fires its listener and reaches selectAll(false).
        mCbSelectAll.setChecked(false);

    }

    /**
     * The type argument is passed to MessageToast alongside Toast.LENGTH_SHORT.
     */
    private void showToast(String msg, int type) {
        MessageToast.make(getActivity(), msg, Toast.LENGTH_SHORT, type).show();
    }

    /**
     * Appends each batch uid plus a comma to the batchUids field and returns the whole field, so
     * the result ends with a comma; uids a and b on an empty field give "a,b,".
     */
    private String joinBatchUids(List<MMCarBatch> batchs) {
        for (int i = 0; i < batchs.size(); i++) {
            batchUids += (batchs.get(i).getsUid() + ",");
        }
        return batchUids;
    }

    /**
     * The orders list here is the same instance the adapter was built over, so it must be changed
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    private class ListState {
        private WaybillAdapter adapter;
        /**
         * Counts appended pages since the last reset; pageStarts records the value before each
         * increment.
         */
        int pageCount = 0;
        boolean loading = false;
        boolean firstLoad = true;
        List<Integer> pageStarts = new ArrayList<>();
        List<MMOrderForNew> orders = new ArrayList<>();

        public ListState() {
        }
    }

    /**
     * With reset 0, replaces the shown orders; otherwise appends them as a further page. It then
     * refreshes the list and clears the loading flag.
     */
    private void appendWaybills(List<MMOrderForNew> orders, int reset) {
        synchronized (this) {
            // loadData only fetches with reset 0, so each successful load replaces the list rather
            // than extending it.
            if (reset == 0) {
                listState.orders.clear();
                listState.pageStarts.clear();
                listState.pageCount = 0;
            }
            // The first page after a reset records 0 and leaves pageCount at 1.
            listState.pageStarts.add(listState.pageCount++);
            for (MMOrderForNew order : orders) {
                listState.orders.add(order);
            }
            // The adapter reads listState.orders directly, so notifying is enough to redraw the
            // rows.
            listState.adapter.notifyDataSetChanged();
            listState.loading = false;
        }
    }

    /**卸车**/
    private void unloadSelected() {
        // Unload mode action: sends the selected order ids together with the trip id, and on
        // success reloads through handler message 0.
        ArrayList<MMOrderForNew> orders = listState.adapter.getSelectedOrders();
        // Stopping here also keeps joinOrderIds from receiving an empty list.
        if (orders.isEmpty()) {
            showToast("请选择要的运单!", MessageToast.TYPE_WARNING);
            return;
        }

        CarModelImpl model = new CarModelImpl();
        model.loadStatsPair(joinOrderIds(orders), carRecordId, new ValueCallback2(){
            @Override
            public void onValue(Object value) {
                showToast("卸车成功", MessageToast.TYPE_SUCCESS);
                // Reload through the handler, which ignores the request if a load is already
                // running.
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onMessage(String msg) {
                showToast(msg, MessageToast.TYPE_WARNING);
            }
        });
    }

    /**从车辆运单列表取消装车**/
    private void cancelSelected() {
        // Cancel works in two steps: loadStatsPairCode first decides whether batch uids are
        // involved, then loadStatsQuad performs the cancel with the selected ids and trip id.
        final ArrayList<MMOrderForNew> orders = listState.adapter.getSelectedOrders();
        if (orders.isEmpty()) {
            showToast("请选择要取消的运单!", MessageToast.TYPE_WARNING);
            return;
        }

        final StatsApi api = new CarModelImpl();
        api.loadStatsPairCode(joinOrderIds(orders), carRecordId, new ObjectCallback() {
            @Override
            public void onDone() {
                // The onDone path cancels without batch uids and passes null in that position.
                api.loadStatsQuad(joinOrderIds(orders), carRecordId, null, "0", new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {
                        showToast(getString(R.string.load_cancel_success), MessageToast.TYPE_SUCCESS);
                        HashMap<String,Object> result = (HashMap<String,Object>)value;
                        // total_order_count is read as text and an empty value counts as 0, so ""
                        // or "0" close the screen while "3" reloads the list; a non-numeric value
                        // makes parseInt throw.
                        if(Integer.parseInt(result.get("total_order_count").toString().length() > 0 ? result.get("total_order_count").toString() : "0") == 0){
                            if(getActivity()!=null){
                                getActivity().finish();
                            }
                        }else{
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onMessage(String msg) {
                        showToast(ErrorMessageUtils.getMessage(msg), MessageToast.TYPE_WARNING);
                    }
                });
            }


            @Override
            public void onResult(Object batches) {

                // The onResult path passes the returned batches' uids, joined with a trailing
                // comma by joinBatchUids.
                api.loadStatsQuad(joinOrderIds(orders), carRecordId, joinBatchUids((List<MMCarBatch>) batches), "0", new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {
                        showToast(getString(R.string.load_cancel_success), MessageToast.TYPE_SUCCESS);
                        HashMap<String,Object> result = (HashMap<String,Object>)value;
                        if(Integer.parseInt(result.get("total_order_count").toString().length() > 0 ? result.get("total_order_count").toString() : "0") == 0){
                            if(getActivity()!=null){
                                getActivity().finish();
                            }
                        }else{
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onMessage(String msg) {
                        showToast(ErrorMessageUtils.getMessage(msg), MessageToast.TYPE_WARNING);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                showToast(ErrorMessageUtils.getMessage(errorMsg), MessageToast.TYPE_WARNING);
            }
        });
    }

    private void initViews(View view) {
        // Inflates the page content and footer into the base class's layout, binds views, attaches
        // the adapter and wires the select-all box.
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_load_manifest, null);
        addView(contentView);
        addFooterView(LayoutInflater.from(context).inflate(R.layout.view_batch_load_manifest_bottom, null));

        // Binding comes after addView and addFooterView because ButterKnife looks the bound ids up
        // under the root view passed in.
        unbinder = ButterKnife.bind(this, view);

        // The bar stays hidden until a successful fetch or updateBottomButtons shows it.
        mLlBottomBar.setVisibility(View.GONE);

        /*在listview无数据时显示emptyView*/
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_page_layout, null);
        // The empty page appears whenever the adapter has no rows, including after a reload that
        // returns none.
        mWaybillList.setEmptyView(emptyView);

        // The adapter is given listState.orders itself, not a copy, together with the handler that
        // row actions use to request reloads.
        listState.adapter = new WaybillAdapter(getActivity(), listState.orders, handler);
        mWaybillList.setAdapter(listState.adapter);

        // Fires on user taps and also on programmatic setChecked calls from refreshSelection and
        // bindCarInfo, but only when the checked state actually changes.
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                listState.adapter.selectAll(b);
            }
        });
    }

    /**
     * Chooses button labels and visibility from fromType and carStatus. The status values 100, 200
     * and 300 are taken as they stand.
     */
    private void updateBottomButtons() {
        mLlBottomBar.setVisibility(View.VISIBLE);

        // Unload mode shows the unload and unloading-finished buttons and hides the freight
        // button, whatever carStatus is.
        if (fromType == 2) {
            mTvBottomBtn1.setVisibility(View.VISIBLE);
            mTvBottomBtn1.setText("卸车");
            mTvBottomBtn2.setText("卸车完毕");
            mTvBottomBtn2.setVisibility(View.VISIBLE);
            mTvBottomBtn3.setVisibility(View.GONE);
        } else {
            // For statuses 200 and 300, button 2 becomes the arrival action handled by
            // clickBottomBtn2.
            if(carStatus == 200 ||carStatus == 300){
                mTvBottomBtn1.setVisibility(View.VISIBLE);
                mTvBottomBtn2.setVisibility(View.VISIBLE);
                mTvBottomBtn2.setText("到达");
                mTvBottomBtn3.setVisibility(View.VISIBLE);
            }else if(carStatus == 100){
                mTvBottomBtn1.setVisibility(View.VISIBLE);
                mTvBottomBtn2.setVisibility(View.VISIBLE);
                mTvBottomBtn2.setText("发车");
                mTvBottomBtn3.setVisibility(View.VISIBLE);
            }else {
                // Any other status, including 0 from an empty flag, leaves only the freight button
                // usable and switches the rows to a read-only look.
                mTvBottomBtn1.setVisibility(View.INVISIBLE);
                mTvBottomBtn2.setVisibility(View.INVISIBLE);
                mTvBottomBtn3.setVisibility(View.VISIBLE);
                showCheckBoxes = false;
                // Rebinds the rows so getView applies the hidden checkboxes and shows the
                // placeholder.
                listState.adapter.notifyDataSetChanged();
                mCbSelectAll.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Inner class so it can read fromType, showCheckBoxes, carRecordId and the bound views; it
     * also writes the fragment's selectedOrders field.
     */
    public class WaybillAdapter extends BaseAdapter {
        private Context context;
        private List<MMOrderForNew> orders;
        private Handler handler;
        /**
         * The adapter's own accumulator for joinCarBatchUids, separate from the fragment's
         * batchUids field.
         */
        private String batchUids = "";

        public WaybillAdapter(Context context, List<MMOrderForNew> orders, Handler handler) {
            this.context = context;
            this.orders = orders;
            this.handler = handler;
        }

        /**
         * Same joining as the fragment's joinBatchUids but into the adapter's field; the result
         * keeps a trailing comma.
         */
        private String joinCarBatchUids(List<MMCarBatch> batchs) {
            for (int i = 0; i < batchs.size(); i++) {
                batchUids += (batchs.get(i).getsUid() + ",");
            }
            return batchUids;
        }

        private void showToast(String msg, int type) {
            // Unlike the fragment's toast, this one uses the adapter's context and LENGTH_LONG.
            MessageToast.make(context, msg, Toast.LENGTH_LONG, type).show();
        }

        /**
         * Recomputes the selection after a row checkbox tap, updates the count text and syncs the
         * select-all box.
         */
        private void refreshSelection() {
            boolean isAllSelected = true;
            // Cleared first so an empty list leaves no stale selection behind.
            selectedOrders.clear();

            if (orders == null || orders.isEmpty()) {
                return;
            }

            for (MMOrderForNew order : orders) {
                if (!order.isSelected()) {
                    isAllSelected = false;
                    break;
                }
            }
            // Updated before setChecked below, so the selectAll(false) that the checkbox change
            // triggers sees the new size, not the old one.
            selectedOrders = getSelectedOrders();
            sum.setText(selectedOrders.size() + "单");
            mCbSelectAll.setChecked(isAllSelected);
        }

        /**
         * Returns a new list of the rows whose selected flag is set, in list order; an empty or
         * null list gives an empty result.
         */
        public ArrayList<MMOrderForNew> getSelectedOrders() {
            ArrayList<MMOrderForNew> selectedOrders = new ArrayList<>();

            if (orders == null || orders.isEmpty()) {
                return selectedOrders;
            }

            for (MMOrderForNew order : orders) {
                if (order.isSelected()) {
                    selectedOrders.add(order);
                }
            }
            return selectedOrders;
        }

        /**
         * Sets every row's selected flag from the select-all box, then refreshes the count and
         * redraws the rows.
         */
        public void selectAll(boolean isAllSelected) {
            if (orders == null || orders.isEmpty()) {
                return;
            }

            // Unchecking acts only when every row was selected. With 4 rows all selected,
            // unchecking clears all 4; but if a row tap had just left 3 selected,
            // refreshSelection's setChecked(false) reaches here with size 3 against the list
            // view's count of 4, and those 3 stay selected.
            if (isAllSelected || (selectedOrders.size() == mWaybillList.getCount())) {
                for (MMOrderForNew order : orders) {
                    // In unload mode a fully unloaded row, whose unloaded count equals its total,
                    // is never selected.
                    if (fromType == 2 && order.getUnloadNumbers().equals(order.getNumbersLL())) {
                        order.setSelected(false);
                    } else {
                        order.setSelected(isAllSelected);
                    }
                }
                selectedOrders = getSelectedOrders();
                sum.setText(selectedOrders.size() + "单");
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int i) {
            return orders.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so every bind rewrites texts, visibility, image and listeners
            // from this position's order.
            final MMOrderForNew order = orders.get(i);
            final View rowView;
            ViewHolder viewHolder;

            if (view == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(context).inflate(R.layout.list_item_waybill_index_for_new, null);
                viewHolder.statusView = (TextView) rowView.findViewById(R.id.waybill_status);
                viewHolder.numberView = (TextView) rowView.findViewById(R.id.waybill_number);
                viewHolder.startTimeView = (TextView) rowView.findViewById(R.id.start_time);
                viewHolder.startCityView = (TextView) rowView.findViewById(R.id.start_city);
                viewHolder.destCityView = (TextView) rowView.findViewById(R.id.des_city);
                viewHolder.freightView = (TextView) rowView.findViewById(R.id.freight_total);
                viewHolder.checkBoxImage = (ImageView) rowView.findViewById(R.id.cb_order);
                viewHolder.placeHolderView = rowView.findViewById(R.id.v_place_holder);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
                rowView = view;
            }

            viewHolder.numberView.setText(order.getOrderNumLL());
            viewHolder.startCityView.setText(order.getOrderFromLL());
            viewHolder.destCityView.setText(order.getOrderToLL());
            // The placeholder takes the checkbox's place when checkboxes are hidden.
            viewHolder.placeHolderView.setVisibility(showCheckBoxes ? View.GONE : View.VISIBLE);

            if(fromType == 2) {
                // Unload mode shows unloaded/total pieces, e.g. 3/5件; load mode shows loaded/total
                // instead.
                viewHolder.statusView.setText(order.getUnloadNumbers() + "/" + order.getNumbersLL() + "件");
                // Hidden checkboxes are GONE. Otherwise a fully unloaded row such as 5/5 becomes
                // INVISIBLE, which keeps its space but takes no taps, while 3/5 stays VISIBLE.
                viewHolder.checkBoxImage.setVisibility(showCheckBoxes ?
                        order.getUnloadNumbers().equals(order.getNumbersLL()) ? View.INVISIBLE : View.VISIBLE : View.GONE);
            } else {
                viewHolder.statusView.setText(order.getActual_load_numbersLL() + "/" + order.getNumbersLL() + "件");
                viewHolder.checkBoxImage.setVisibility(showCheckBoxes ? View.VISIBLE : View.GONE);
            }
            // When the billing date is null the view keeps whatever text it already has, which may
            // come from a recycled row.
            if(order.getBillingDate()!=null){
                viewHolder.startTimeView.setText(order.getBillingDateLL());
            }

            viewHolder.checkBoxImage.setImageResource(order.isSelected() ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal);
            final ViewHolder finalViewHolder = viewHolder;
            // The listener captures this bind's order, so a recycled view toggles the row it now
            // shows.
            viewHolder.checkBoxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    order.setSelected(!order.isSelected());
                    finalViewHolder.checkBoxImage.setImageResource(order.isSelected() ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal);
                    refreshSelection();
                }
            });

            // Opens the waybill detail screen, passing the order id and mode in a bundle under
            // "data".
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    data.putString("waybillNumber", order.getOrderIdLL());
                    data.putInt("from_type", fromType);
                    Intent intent = new Intent(context, WaybillDetailActivity.class);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
            });

            // Long-press cancel exists only when fromType is 1; returning true below consumes the
            // long press so the row click does not also fire.
            if (fromType == 1) {
                rowView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Highlights the pressed row; picking the option or cancelling the dialog
                        // sets the background back to #ffffff.
                        rowView.setBackgroundColor(Color.parseColor("#028ee4"));
                        Map<String, View.OnClickListener> map = new HashMap<>();
                        // The dialog gets a single entry, keyed by the load_cancel label, whose
                        // action cancels this row's order.
                        map.put(context.getString(R.string.load_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rowView.setBackgroundColor(Color.parseColor("#ffffff"));
                                final StatsApi api = new CarModelImpl();
                                // Same two-step cancel as cancelSelected, applied to this one
                                // order id, so no comma join is needed.
                                api.loadStatsPairCode(order.getOrderIdLL(), carRecordId, new ObjectCallback() {
                                    @Override
                                    public void onDone() {
                                        api.loadStatsQuad(order.getOrderIdLL(), carRecordId, null, "0", new ValueCallback2() {
                                            @Override
                                            public void onValue(Object value) {
                                                showToast(context.getString(R.string.waybill) + order.getOrderNumLL() + context.getString(R.string.load_cancel_success), MessageToast.TYPE_SUCCESS);

                                                HashMap<String,Object> result = (HashMap<String,Object>)value;
                                                // Zero remaining orders closes the screen; otherwise
                                                // message 0 goes to the fragment's handler and
                                                // reloads the list.
                                                if(Integer.parseInt(result.get("total_order_count").toString().length() > 0 ? result.get("total_order_count").toString() : "0") == 0){
                                                    if(getActivity()!=null){
                                                        getActivity().finish();
                                                    }
                                                }else{
                                                    handler.sendEmptyMessage(0);
                                                }
                                            }

                                            @Override
                                            public void onMessage(String msg) {
                                                showToast(ErrorMessageUtils.getMessage(msg), MessageToast.TYPE_WARNING);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResult(Object batches) {

                                        // Batch uids come from the adapter's accumulator, so
                                        // repeated cancels in one adapter keep earlier uids at the
                                        // front.
                                        api.loadStatsQuad(order.getOrderIdLL(), carRecordId, joinCarBatchUids((List<MMCarBatch>) batches), "0", new ValueCallback2() {
                                            @Override
                                            public void onValue(Object value) {
                                                showToast(context.getString(R.string.waybill) + order.getOrderNumLL() + context.getString(R.string.load_cancel_success), MessageToast.TYPE_SUCCESS);
                                                HashMap<String,Object> result = (HashMap<String,Object>)value;
                                                if(Integer.parseInt(result.get("total_order_count").toString().length() > 0 ? result.get("total_order_count").toString() : "0") == 0){
                                                    if(getActivity()!=null){
                                                        getActivity().finish();
                                                    }
                                                }else{
                                                    handler.sendEmptyMessage(0);
                                                }
                                            }

                                            @Override
                                            public void onMessage(String msg) {
                                                showToast(ErrorMessageUtils.getMessage(msg), MessageToast.TYPE_WARNING);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        showToast(ErrorMessageUtils.getMessage(errorMsg), MessageToast.TYPE_WARNING);
                                    }
                                });

                            }
                        });


                        VehicleOptionDialog dialog = new VehicleOptionDialog(context, map);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // Dismissing the dialog without choosing also clears the highlight.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                rowView.setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        });

                        dialog.show();
                        return true;
                    }
                });
            }

            if (i == orders.size() - 1) {
                handler.sendEmptyMessage(1);
            }

            return rowView;
        }

        /**
         * Caches the row's child views so recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            TextView statusView;
            TextView numberView;
            TextView startCityView;
            TextView destCityView;
            TextView startTimeView;
            TextView freightView;
            ImageView checkBoxImage;
            View placeHolderView;

            double reservedWeight;
            int reservedInt;
        }
    }

    /**  ----** 配置 Fragment **----  **/

    /** 需要配置 运单还是车辆 */
    public BatchLoadManifestFragment configure(int type,String carRecordId,String loadId) {
        // Returns this so the call can be chained on a new instance. It must run before the first
        // load, because loadData, updateBottomButtons and the adapter read these fields.
        fromType = type;
        this.carRecordId = carRecordId;
        this.loadId = loadId;
        return this;
    }

    /**
     * Assigned in initViews and released in onDestroyView.
     */
    private Unbinder unbinder;


    @OnClick(R2.id.tv_bottom_btn1)
    void clickBottomBtn1() {
        // Button 1 unloads in unload mode; in load mode it cancels only for statuses 100, 200 or
        // 300, the same statuses for which updateBottomButtons leaves it visible.
        if (fromType == 2) {
            unloadSelected();
        } else{
            if(carStatus==100||carStatus==200||carStatus==300){
                cancelSelected();
            }
        }
    }


    @OnClick(R2.id.tv_bottom_btn2)
    void clickBottomBtn2() {
        // Unload mode: reports that unloading of the trip is finished and closes the screen on
        // success.
        if (fromType == 2) {

            CarModelImpl model = new CarModelImpl();
            model.exportStats(carRecordId, new ValueCallback2() {
                @Override
                public void onValue(Object value) {
                    showToast("卸载完成", MessageToast.TYPE_SUCCESS);
                    if(getActivity()!=null){
                        getActivity().finish();
                    }
                }

                @Override
                public void onMessage(String msg) {
                    showToast(msg, MessageToast.TYPE_WARNING);
                }
            });

        } else {

            // Statuses 200 and 300 ask for confirmation before marking the trip as arrived.
            if(carStatus==200||carStatus==300){

                new RemindDialog(getActivity(), "确定车辆到达?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgress(getString(R.string.task_doing));
                        CarModelImpl model = new CarModelImpl();
                        // A progress indicator stays up until either callback dismisses it; on
                        // success, message 0 reloads so the new status redraws the buttons.
                        model.loadStatsByName(carRecordId, new TextCallback(){
                            @Override
                            public void onComplete() {
                                MessageToast.make(getActivity(), getString(R.string.update_success), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                dismissProgress();
                                handler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onMessage(String msg) {
                                MessageToast.make(getActivity(), msg, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                dismissProgress();
                            }
                        });
                    }
                }).show();
            }else if(carStatus==100){
                // Status 100 hands the trip id to VehicleDepartActivity in a bundle under "data".
                Bundle data = new Bundle();
                data.putString("car_record_id", carRecordId);
                Intent intent = new Intent(getActivity(), VehicleDepartActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }else if(carStatus==400){
            }
        }
    }

    @OnClick(R2.id.tv_bottom_btn3)
    void openVehicleFreight() {
        // Freight details are available in every mode and status, using the same bundle shape as
        // the depart screen.
        Bundle data = new Bundle();
        data.putString("car_record_id", carRecordId);
        Intent intent = new Intent(getActivity(), VehicleFreightActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);

    }

    @OnClick(R2.id.tv_bottom_btn4)
    void printVehicleLoad() {
        // Posts vehicleLoad only when the printer check returns true.
        if (PrintManager.getInstance().checkPrinterReady(getActivity(), 1, null)) {
            PrintManager.getInstance().postVehicleLoadPrint(vehicleLoad);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; initViews adds content into it and binds against
        // it.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews(root);
        // The model is created here, after initViews, and loadData dereferences it, so no load may
        // run before onCreateView returns.
        model = new CarModelImpl();

        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base class tears the view down, releasing the views bound in
        // initViews.
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface Defaults {
        int ZERO = 0;
    }
}
