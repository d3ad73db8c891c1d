/*
 * Lets the user confirm a batch of league orders for receiving, editing each order's number and
 * picking a pass-by point before submitting. start packs the chosen orders and a source tag into
 * the intent. onCreate creates the order model and requests the pass-by points; initData then
 * records each order's original number and id, and initBatchView adds the confirm button. loadData
 * fetches order details for the stored ids and feeds them to the list, whose rows write edits
 * straight back into the order objects. Submitting sends new numbers, original numbers and pass-by
 * choices in one JSON request, and on success posts refresh events chosen by the source tag, then
 * closes.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.model.MMLeagueOrder;
import com.talritix.manager.model.MMLeagueOrderReceivePoint;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventLeagueBatchTab;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueReceive;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueToChangeInto;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeagueOrderReceiveBatchActivity extends BaseRefreshActivity<MMLeagueOrder> {

    private static final String TAG = LeagueOrderReceiveBatchActivity.class.getSimpleName();
    /**
     * Accepted values for the from extra; they choose which refresh events are posted after a
     * successful submit, and any other value posts none.
     */
    public static final String CHANGE_INTO_SOURCE = "LeagueOrderToChangeIntoBatchDetailActivity";
    public static final String WAIT_SOURCE = "LeagueOrderWaitFragment";
    private String fromSource;
    /**
     * Starts as the list from the intent and is replaced by the server list in loadData; the
     * submit loop reads whichever was set last.
     */
    private List<MMLeagueOrder> orders = new ArrayList<>();
    private OrderModelImpl orderService;
    /**
     * Pass-by choices offered in every row's spinner, set once the points request returns.
     */
    private List<MMLeagueOrderReceivePoint> pointList;
    private View batchView;

    /**
     * Order id to number as it was when the screen opened, captured before any edit and sent as
     * old_order_num.
     */
    private JSONObject oldOrderNums = new JSONObject();
    /**
     * Ids of the orders passed in; this is the only input loadData sends to fetch details.
     */
    private JSONArray orderIds = new JSONArray();

    /**
     * from should be CHANGE_INTO_SOURCE or WAIT_SOURCE for the success events to fire; the orders
     * travel as parcelables under the key list.
     */
    public static void start(Activity context, String from, ArrayList<MMLeagueOrder> orders) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", orders);
        bundle.putString("from", from);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, LeagueOrderReceiveBatchActivity.class);
        context.startActivity(intent);
    }

    private PointAdapter pointAdapter;

    class ViewHolder {
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.pass)
        Spinner pass;
        @BindView(R.id.platform_number)
        EditText platformNumber;
        // Watcher currently attached to platformNumber, removed when the view is reused
        TextWatcher numberWatcher;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Builds the confirm footer and adds it as the list's load-more view, so it sits below the
     * rows.
     */
    private void initBatchView() {
        batchView = LayoutInflater.from(context).inflate(R.layout.layout_league_batch, null);
        final TextView submitView = (TextView) batchView.findViewById(R.id.submit);
        submitView.setText("确认");

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                JSONObject passbyData = new JSONObject();
                // Every order needs a number: the first empty one shows a toast and aborts the
                // whole submit before any request is sent.
                for (int i = 0; i < orders.size(); i++) {
                    MMLeagueOrder order = orders.get(i);
                    try {
                        if (TextUtils.isEmpty(order.getReal_union_order_num())) {
                            showToast("单号不能为空");
                            return;
                        }
                        // Keyed by order id, so a repeated id keeps only the last order's values.
                        data.put(order.getOrder_id(), order.getReal_union_order_num());
                        passbyData.put(order.getOrder_id(), order.getPassby());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For orders 101 and 102 the body becomes {order_id_list:{101:new,102:new},
                // old_order_num:{101:old,102:old}, passby:{101:uid,102:uid}}.
                try {
                    jsonObject.put("order_id_list", data);
                    jsonObject.put("old_order_num", oldOrderNums);
                    jsonObject.put("passby", passbyData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i(TAG, "组合的数据是：" + jsonObject.toString());

                // Disabled while the request runs so a second tap cannot send it twice; both
                // callbacks enable it again.
                submitView.setEnabled(false);
                submitView.setClickable(false);
                orderService.acceptTransferOrders(LeagueOrderReceiveBatchActivity.this, jsonObject.toString(), new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {
                        submitView.setEnabled(true);
                        submitView.setClickable(true);

                        // Coming from the change-into screen, refresh that list and the received
                        // list.
                        if (TextUtils.equals(fromSource, CHANGE_INTO_SOURCE)) {
                            EventBus.getDefault().post(new MMEventRefreshLeagueToChangeInto());
                            EventBus.getDefault().post(new MMEventRefreshLeagueReceive());
                        } else if (TextUtils.equals(fromSource, WAIT_SOURCE)) {
                            EventBus.getDefault().post(new MMEventRefreshLeagueBatch());
                            EventBus.getDefault().post(new MMEventLeagueBatchTab(1));
                            EventBus.getDefault().post(new MMEventRefreshLeagueReceive());
                            EventBus.getDefault().post(new MMEventLeagueBatch(false));
                        }
                        // The toast and finish run for any source, even when no events were
                        // posted.
                        LeagueOrderReceiveBatchActivity.this.showToast("运单接收成功");
                        finish();
                    }

                    @Override
                    public void onMessage(String message) {
                        // On failure the button is enabled again and the screen stays open for
                        // another try.
                        submitView.setEnabled(true);
                        submitView.setClickable(true);
                    }
                });
            }
        });

        addLoadMoreView(batchView);
    }

    /**
     * Reads the intent extras; without a bundle orderIds stays empty and fromSource stays null.
     */
    private void initData() {
        setupToolbar("运单接收", true);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            orders = bundle.getParcelableArrayList("list");

            if (orders != null) {
                for (int i = 0; i < orders.size(); i++) {
                    MMLeagueOrder order = orders.get(i);

                    Log.i(TAG, "传递过来的order_id:" + order.getOrder_id());
                    try {
                        // Snapshot of the incoming number, sent unchanged as old_order_num even
                        // after the user edits it.
                        oldOrderNums.put(order.getOrder_id(), order.getReal_union_order_num());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    orderIds.put(order.getOrder_id());
                }
            }
            fromSource = bundle.getString("from");
        }


        stopRefreshing();
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMLeagueOrder order, int viewType) {
        ViewHolder viewHolder;
        View view = convertView;
        // Inflates and binds a holder only for a new row; a reused row brings its holder back from
        // the view tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_league_receive_view, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Detaches the previous binding's watcher first, otherwise the setText calls below would
        // fire it and write this order's text into the order at the old position.
        if (viewHolder.numberWatcher != null) {
            viewHolder.platformNumber.removeTextChangedListener(viewHolder.numberWatcher);
        }

        viewHolder.fromCity.setText(order.getStartCity());
        viewHolder.toCity.setText(order.getToCity());
        viewHolder.time.setText(order.getBillingDate());
        viewHolder.consignee.setText(order.getConsigneeName());
        viewHolder.consignor.setText(order.getConsignorName());
        // Puts the cursor after an existing number; the empty branch clears text left over from a
        // reused row.
        if (!TextUtils.isEmpty(order.getReal_union_order_num())) {
            viewHolder.platformNumber.setText(order.getReal_union_order_num());
            viewHolder.platformNumber.setSelection(order.getReal_union_order_num().length());
        } else {
            viewHolder.platformNumber.setText("");
        }

        viewHolder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Looks the order up by the position captured for this binding and stores the
                // typed text as its union order number on every change.
                MMLeagueOrder order = (MMLeagueOrder) adapter.getItem(position);
                order.setUnion_order_num(editable.toString());
                Log.i(TAG, "单号修改为：" + editable.toString());
            }
        };
        viewHolder.platformNumber.addTextChangedListener(viewHolder.numberWatcher);

        // All rows share one spinner adapter; the notifyDataSetChanged in onCreate redraws the
        // rows once the points arrive.
        viewHolder.pass.setAdapter(pointAdapter);
        // Restores the position saved by the listener below, so a recycled row shows this order's
        // own choice.
        viewHolder.pass.setSelection(order.getPassByPosition());

        viewHolder.pass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores both the point uid that the submit sends and the position used to restore
                // the spinner.
                MMLeagueOrderReceivePoint point = pointAdapter.getPoint(position);
                order.setPassby(point.getSUid());
                order.setPassByPosition(position);
                Log.i(TAG, "途径修改为：" + point.getPoint_code());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    @Override
    protected void loadData(List<MMLeagueOrder> data, int pageNo) {
        // The page number and data arguments are unused: a single request covers all of orderIds.
        orderService.loadAcceptPreOrders(this, orderIds, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                HashMap<String, Object> result = (HashMap<String, Object>) value;
                if (result.containsKey("list")) {
                    orders = (List<MMLeagueOrder>) result.get("list");
                    // An empty list is reported to the base class as null; a result without list,
                    // and any failure message, leads to no call at all.
                    if (orders != null && orders.size() > 0) {
                        onDataLoaded(orders);
                    } else {
                        onDataLoaded((List<MMLeagueOrder>) null);
                    }
                }
            }

            @Override
            public void onMessage(String message) {

            }
        });
    }


    /**
     * Spinner adapter over the pass-by points that shows each point's code; an item's id is its
     * position.
     */
    public class PointAdapter extends BaseAdapter {

        private Context context;
        private List<MMLeagueOrderReceivePoint> points;

        public PointAdapter(Context context, List<MMLeagueOrderReceivePoint> points) {
            this.context = context;
            this.points = points;
        }

        public MMLeagueOrderReceivePoint getPoint(int position) {
            return points.get(position);
        }

        @Override
        public int getCount() {
            return points.size();
        }

        @Override
        public Object getItem(int position) {
            return getPoint(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new view on every call rather than reusing convertView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_league_center_view, null);
            if (view != null) {
                MMLeagueOrderReceivePoint point = getPoint(position);
                TextView textView = (TextView) view.findViewById(R.id.content);
                textView.setText(point.getPoint_code());
            }

            return view;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before loadData runs, because loadData issues the details request through it.
        orderService = new OrderModelImpl();
        orderService.loadTransferToUids(this, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                HashMap<String, Object> result = (HashMap<String, Object>) value;
                if (result.containsKey("list")) {
                    pointList = (List<MMLeagueOrderReceivePoint>) result.get("list");
                    pointAdapter = new PointAdapter(LeagueOrderReceiveBatchActivity.this, pointList);
                    // Redraws the rows so their spinners pick up the new adapter.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMessage(String message) {

            }
        });

        // initData fills orderIds and oldOrderNums from the intent, and initBatchView then
        // attaches the submit footer that reads them.
        initData();
        initBatchView();
    }
}
