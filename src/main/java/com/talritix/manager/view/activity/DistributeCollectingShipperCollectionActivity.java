/*
 * Collects batch filter criteria for delivery orders and asks the presenter to fetch matching
 * orders. The criteria are shipper, sign, return, receive and ticket-exchange status, a date range
 * and a batch number. The current order list, category and type come in the launching intent's
 * "data" bundle. Spinner listeners, the shipper picker result (request code 1) and the date dialog
 * each fill a field, and the find button validates those fields before calling filterOrders.
 * Results arrive through the DeliveryOrderCallback methods: loaded orders are merged into the
 * incoming list by order ID and returned to the caller with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.manager.legacy.ExchangeTicketPresenter;
import com.talritix.manager.presenter.ShipmentPresenter;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.DeliveryOrderCallback;

import java.util.ArrayList;

public class DistributeCollectingShipperCollectionActivity extends BaseToolbarActivity implements DeliveryOrderCallback {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.shapper_tv)
    TextView shapperTv;
    @BindView(R2.id.shipper_ll)
    LinearLayout shipperLl;
    @BindView(R2.id.sign_status)
    Spinner signStatus;
    @BindView(R2.id.back_status)
    Spinner backStatus;
    @BindView(R2.id.sp_exchange_status)
    Spinner spExchangeStatus;
    /**
     * Recomputed on every date selection; it stays true until a range is picked, so before that
     * only the empty-date checks block a search.
     */
    private boolean dateRangeValid = true;

    @BindView(R2.id.startDateTime_tv)
    TextView startDateTimeTv;
    @BindView(R2.id.startDateTime_ll)
    LinearLayout startDateTimeLl;
    @BindView(R2.id.ll_receiver)
    LinearLayout llReceiver;
    @BindView(R2.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R2.id.et_batch)
    EditText etBatch;
    @BindView(R2.id.find_btn)
    Button findBtn;

    @BindView(R2.id.receive_status)
    Spinner receiveStatus;

    /**
     * Empty until a contact is picked in onActivityResult, and passed to filterOrders as it is.
     */
    private String shipperName = "";
    /**
     * Both hold year.month.day text built from the picker's values; an empty value means no range
     * was picked and blocks the search.
     */
    private String startDate = "";
    private String endDate = "";
    private String signStatusValue = "";
    private String backStatusValue = "";
    private String receiveStatusValue = "";
    private String exchangeStatus = "";
    /**
     * Supplied by the launching intent, extended in place by onOrdersLoaded, and returned as the
     * result.
     */
    private ArrayList<MMOrderForDelivery> orders;
    private ExchangeTicketPresenter presenter;

    /**
     * A category of "delivery_paid_grant" hides the receiver and exchange rows and sends empty
     * receive, batch and exchange criteria.
     */
    private String category = "", type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_collecting_shipper_collection);
        // Binding must follow setContentView so the bound ids resolve against this layout.
        ButterKnife.bind(this);
        // Must run before initViews, which reads category to decide row visibility.
        readIntentData();
        setupToolbar("批量筛选", true);
        // The presenter gets this activity as its DeliveryOrderCallback, so results land in
        // onOrdersLoaded or onError.
        presenter = new ShipmentPresenter(this);
        initViews();

    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            // The key matches the one onOrdersLoaded writes back, so the caller reads the result
            // the same way it sent the input.
            orders = (ArrayList<MMOrderForDelivery>) bundle.getSerializable("mmOrderForDeliveryArrayList");
            category = bundle.getString("category");
            type = bundle.getString("type");
        }
    }

    private void initViews() {
        initSignStatusSpinner();

        initBackStatusSpinner();
        initReceiveStatusSpinner();
        initExchangeStatusSpinner();

        if (category.equals("delivery_paid_grant")) {
            llExchange.setVisibility(View.GONE);
            llReceiver.setVisibility(View.GONE);
        } else {
            llExchange.setVisibility(View.VISIBLE);
            llReceiver.setVisibility(View.VISIBLE);
        }
    }

    private void initSignStatusSpinner() {
        // Preset so a search can run before any selection callback fires. The labels and values
        // arrays are parallel, so spinner position i maps to values[i].
        signStatusValue = "-1";
        String[] labels = {"全部", "已签收", "未签收"};
        final String[] values = {"-1", "signed", "unsigned"};
        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this, R.layout.list_item_sp_view, labels);
        signStatus.setAdapter(adapter);
        signStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DistributeCollectingShipperCollectionActivity.this.signStatusValue = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initBackStatusSpinner() {
        backStatusValue = "-1";
        String[] labels = { "全部", "已回收", "未回收"};
        final String[] values = { "-1", "settled", "unsettled"};

        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this, R.layout.list_item_sp_view, labels);
        backStatus.setAdapter(adapter);
        backStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DistributeCollectingShipperCollectionActivity.this.backStatusValue = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Position 0 pairs with the "-1" preset, keeping the spinner and the field in step.
        backStatus.setSelection(0);
    }


    private void initReceiveStatusSpinner() {
        receiveStatusValue = "-1";

        String[] labels = { "全部", "已接收", "未接收"};
        // Uses the same codes as the back-status spinner; the two are told apart only by which
        // filterOrders argument receives them.
        final String[] values = { "-1", "settled", "unsettled"};

        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this, R.layout.list_item_sp_view, labels);
        receiveStatus.setAdapter(adapter);
        receiveStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DistributeCollectingShipperCollectionActivity.this.receiveStatusValue = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        receiveStatus.setSelection(0);
    }

    private void initExchangeStatusSpinner() {
        exchangeStatus = "-1";

        String[] labels = { "全部", "已换票", "未换票"};
        final String[] values = { "-1", "ticket", "unticket"};

        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this, R.layout.list_item_sp_view, labels);
        spExchangeStatus.setAdapter(adapter);
        spExchangeStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DistributeCollectingShipperCollectionActivity.this.exchangeStatus = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spExchangeStatus.setSelection(0);
    }



    @Override
    public void onError(String msg) {
        // find_btn was made unclickable when the query started, so both outcomes must restore it.
        findBtn.setClickable(true);
        showToast(msg);
    }

    @Override
    public void onOrdersLoaded(ArrayList<MMOrderForDelivery> orders) {

        findBtn.setClickable(true);

        // Merge the loaded orders into the current list, skipping ones already present
        for (int i = 0; i < orders.size(); i++) {
            Boolean isExist = false;
            // Each loaded order is compared by getOrderID against every current order. For
            // example, current IDs {A, B} and loaded IDs {B, C} leave {A, B, C}.
            for (int j = 0; j < this.orders.size(); j++) {
                if (orders.get(i).getOrderID().equals(this.orders.get(j).getOrderID())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                this.orders.add(orders.get(i));
            }
        }


        // Returns the merged list under the same "data" and "mmOrderForDeliveryArrayList" keys
        // that readIntentData reads, then closes this screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mmOrderForDeliveryArrayList", this.orders);
        intent.putExtra("data", bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the contact-picker launch in onClick; other codes and cancelled
        // results leave the shipper unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            String phone = bundle.getString("phone");
            shapperTv.setText(bundle.getString("name"));
            shapperTv.setTextColor(getResources().getColor(R.color.color_333333));
            shipperName = bundle.getString("name");
        }
    }

    @OnClick({R2.id.shipper_ll, R2.id.startDateTime_ll, R2.id.find_btn})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.shipper_ll) {
            // Opens the contact list for a result; the pick comes back through onActivityResult
            // with request code 1.
            Intent intent = new Intent(DistributeCollectingShipperCollectionActivity.this, ContactListActivityHasIcon.class);
            Bundle bundle = new Bundle();
            bundle.putInt("returnType", 1);
            bundle.putInt("role", 40);
            intent.putExtra("data", bundle);
            startActivityForResult(intent, 1);

        } else if (i == R.id.startDateTime_ll) {
            DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L)
                    .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                        @Override
                        public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startTime, long endTime) {

                            StringBuilder dateTime = new StringBuilder();
                            StringBuilder start = new StringBuilder();
                            StringBuilder end = new StringBuilder();

                            // The display text joins start and end with "至", while startDate and
                            // endDate keep the two halves separately for the query.
                            dateTime.append(startYear).append(".").append(startMonth).append(".").append(startDay).append("至").append(endYear).append(".").append(endMonth).append(".").append(endDay);
                            start.append(startYear).append(".").append(startMonth).append(".").append(startDay);
                            end.append(endYear).append(".").append(endMonth).append(".").append(endDay);

                            // The range is valid only within the same month or into the next month up to the start day
                            if ((endYear - startYear) == 0 && (endMonth - startMonth) == 0 || (endYear - startYear) == 0 && (endMonth - startMonth) == 1 && (endDay - startDay) < 0) {
                                dateRangeValid = true;
                            } else {
                                dateRangeValid = false;
                            }
                            startDateTimeTv.setText(dateTime.toString());
                            startDate = start.toString();
                            endDate = end.toString();
                        }
                    });
        } else if (i == R.id.find_btn) {
            // Checks run in order, and the first missing value shows a toast without calling the
            // presenter.
            if ("".equals(signStatusValue)) {
                showToast("信息不完整");
            } else if ("".equals(backStatusValue)) {
                showToast("信息不完整");
            } else if ("".equals(receiveStatusValue)) {
                showToast("信息不完整");
            } else if ("".equals(startDate)) {
                showToast("请选择日期！");
                return;
            } else if ("".equals(endDate)) {
                showToast("请选择日期！");
                return;
            } else if (!dateRangeValid) {
                showToast("日期不能超过一个月！");
            } else {
                // Stays unclickable until onOrdersLoaded or onError, so a second tap cannot start
                // another query while one is pending.
                findBtn.setClickable(false);
                // For delivery_paid_grant the receive status, batch and exchange arguments are
                // sent empty; otherwise the batch text is trimmed before sending.
                if (category.equals("delivery_paid_grant")) {
                    presenter.filterOrders(shipperName, signStatusValue, backStatusValue, startDate, endDate, category.equals("delivery_paid_grant") ? "delivery_paid_grant" : "E", type, "", "", "");
                } else {
                    presenter.filterOrders(shipperName, signStatusValue, backStatusValue, startDate, endDate, category.equals("delivery_paid_grant") ? "delivery_paid_grant" : "E", type, receiveStatusValue, etBatch.getText().toString().trim(), exchangeStatus);
                }
            }
        }
    }
}
