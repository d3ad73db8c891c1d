/*
 * Collects filter choices for delivery batches and returns them to the caller as Intent extras.
 * The caller passes company and status options to start inside a DeliveryBatchFilterBundle.
 * onCreate binds the views and calls initViews, which reads that bundle and wires the company
 * dialog and the status spinner. It also shows the default date ranges and creates the suggestion
 * adapters and presenters that the car and driver inputs, set up next, depend on. Typing in or
 * touching either input queries its presenter, and the answer in onLoaded or onDriverSugLoaded
 * refills the matching adapter. confirm returns every chosen value with RESULT_OK; cancel finishes
 * without setting a result.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.DriverInfo;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilter;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilterBundle;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.assistant.view.adapter.DriverInfoSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.SuggestDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DeliveryFilterBatchActivity extends BaseActivity implements DriverSugApi.BatchView, TruckSugApi.CarStartView {

    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R2.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R2.id.sp_batch_state)
    Spinner spBatchState;
    @BindView(R2.id.iac_car_number)
    InstantAutoComplete iacCarNumber;
    @BindView(R2.id.iac_driver_name)
    InstantAutoComplete iacDriverName;
    @BindView(R2.id.ev_batch_number)
    EditText evBatchNumber;


    private SuggestDialog companyDialog;

    private DeliveryFilterList<DeliveryBatchFilter> companyFilterList;


    /**
     * Both ranges start as the 30 days up to today, in yyyy-MM-dd form; the date pickers replace
     * them.
     */
    private String deliveryStart = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String deliveryEnd = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private String finishStart = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String finishEnd = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * Key of the selected status. It is set when the spinner is set up and on each selection, and
     * stays null when no status options were passed.
     */
    private String statusCode;
    /**
     * Key of the company picked in the dialog; null until a pick is made.
     */
    private String companyId;
    private DriverInfoSugAdapter driverAdapter;
    private DriverInfoSugAdapter carAdapter;
    private QueryPresenter driverPresenter;
    private RouteQueryPresenter carPresenter;
    private DeliveryBatchFilterBundle filterBundle;
    /**
     * Last suggestion picked from either input. Parsing a suggestion answer also overwrites it.
     */
    private DriverInfo selectedDriver;
    private ArrayList<DriverInfo> driverList;

    /**
     * Must run after initViews, which creates the carPresenter and carAdapter that these listeners
     * use.
     */
    private void setupCarNumberInput() {
        iacCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText made when a suggestion is picked, sends a new
                // truck search with the trimmed text.
                String carNum = iacCarNumber.getText().toString().trim();
                carPresenter.searchTruck(carNum, "1", null, null);
            }
        });

        iacCarNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion fills the field with that entry's driverNum and puts the
                // cursor after it.
                selectedDriver = carAdapter.getDriver(position);
                iacCarNumber.setText(selectedDriver.driverNum);
                moveCursorToEnd(iacCarNumber);
            }
        });

        iacCarNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the touch go on to the view, so focus and cursor handling
                // still happen; the search only refreshes the suggestions.
                carPresenter.searchTruck(iacCarNumber.getText().toString().trim(), "1", null, null);
                return false;
            }
        });
        iacCarNumber.setAdapter(carAdapter);
        // Suggestions drop down after one typed character.
        iacCarNumber.setThreshold(1);
    }

    /**
     * Copies both option lists into a serializable bundle under "bundle"; the caller's
     * onActivityResult receives the result with the given request code.
     */
    public static void start(Activity activity, ArrayList<DeliveryBatchFilter> companyFilter,
                             ArrayList<DeliveryBatchFilter> statusFilter, int request) {
        Intent intent = new Intent(activity, DeliveryFilterBatchActivity.class);

        DeliveryBatchFilterBundle bundle = new DeliveryBatchFilterBundle();
        bundle.compayFilter.addAll(companyFilter);
        bundle.statusFilter.addAll(statusFilter);

        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, request);
    }

    /**
     * Same pattern as the car input, but uses driverPresenter and driverAdapter and shows
     * driverName after a pick.
     */
    private void setupDriverNameInput() {

        iacDriverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String namePart = iacDriverName.getText().toString().trim();
                driverPresenter.searchDriver(namePart, "");
            }
        });

        iacDriverName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = driverAdapter.getDriver(position);
                iacDriverName.setText(selectedDriver.driverName);
                moveCursorToEnd(iacDriverName);
            }
        });

        iacDriverName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                driverPresenter.searchDriver(iacDriverName.getText().toString().trim(), "");
                return false;
            }
        });
        iacDriverName.setAdapter(driverAdapter);
        iacDriverName.setThreshold(1);
    }

    private void initViews() {
        initAppBar("送货批次筛选", true);
        // A pick stores the entry's key in companyId and shows its text; each query replaces the
        // dialog's list with the options that match the typed key.
        companyDialog = new SuggestDialog().setContext(this).setHint("请输入网点")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Object object) {
                        DeliveryBatchFilter item = (DeliveryBatchFilter) object;
                        companyId = item.key;
                        mTvCompany.setText(item.toString());
                    }
                }).setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String key) {
                        companyDialog.setData(companyFilterList.filter(key));
                    }
                });

        // The bundle from start is required here; each picker is wired only when its option list
        // is non-null.
        filterBundle = (DeliveryBatchFilterBundle) getIntent().getSerializableExtra("bundle");
        if (filterBundle.compayFilter != null) {
            setupCompanyPicker();
        }
        if (filterBundle.statusFilter != null) {
            setupStatusSpinner();
        }

        tvDeliveryTime.setText(deliveryStart + "~" + deliveryEnd);
        tvFinishTime.setText(finishStart + "~" + finishEnd);

        // Driver and car suggestions use separate adapters, built with the same "" and "1" values
        // that their searches send.
        driverAdapter = new DriverInfoSugAdapter(this, "");
        carAdapter = new DriverInfoSugAdapter(this, "1");
        driverPresenter = new QueryPresenter(this);
        carPresenter = new RouteQueryPresenter(this);

    }

    private void setupCompanyPicker() {
        // Copies the options so that filtering works on its own list rather than on the bundle's.
        ArrayList<DeliveryBatchFilter> tempInfoArrayList = new ArrayList<>();
        tempInfoArrayList.addAll(filterBundle.compayFilter);
        companyFilterList = new DeliveryFilterList<>(tempInfoArrayList);
        mTvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyDialog.show(getFragmentManager(), "");
                // The full option list is posted to run 10 ms after show is requested, not set in
                // the same call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        companyDialog.setData(companyFilterList.getAll());
                    }
                }, 10L);
            }
        });
    }

    private void setupStatusSpinner() {
        // The spinner labels come from toString of each status option.
        spBatchState.setAdapter(new ArrayAdapter<>(this, R.layout.ass_list_item_sp_view, filterBundle.statusFilter));
        spBatchState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                statusCode = filterBundle.statusFilter.get(i).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reads the initial selection at once, so statusCode has a value even if the user never
        // touches the spinner.
        statusCode = filterBundle.statusFilter.get(spBatchState.getSelectedItemPosition()).key;
    }

    /**
     * Places a collapsed selection at the end of the text; text that is not Spannable is left as
     * it is.
     */
    public void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            Selection.setSelection(spannable, text.length());
        }
    }

    @OnClick(R2.id.tv_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R2.id.tv_btn_confirm)
    void confirm() {
        // Unset values go back as null: company_id before any pick, and status when no options
        // were passed. The text inputs are returned trimmed, so a blank input gives an empty
        // string.
        Intent data = new Intent();

        data.putExtra("company_id", companyId);
        data.putExtra("status", statusCode);
        data.putExtra("delivery_start", deliveryStart);
        data.putExtra("delivery_end", deliveryEnd);
        // Both the delivery range and the finish range picked on screen are returned.
        data.putExtra("finish_start", finishStart);
        data.putExtra("finish_end", finishEnd);
        data.putExtra("car_number", iacCarNumber.getText().toString().trim());
        data.putExtra("driver_name", iacDriverName.getText().toString().trim());
        data.putExtra("batch_number", evBatchNumber.getText().toString().trim());

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @OnClick(R2.id.tv_delivery_time)
    void deliveryTime() {
        DateTimePickerFragment.newDateRangeInstance(2004, 0L, 0L).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int stopYear, int stopMonth, int stopDay, long startTime, long stopTime) {
                // The parts are joined without zero padding, so year Y, month 3, day 5 is written
                // Y-3-5, unlike the padded yyyy-MM-dd defaults.
                deliveryStart = startYear + "-" + startMonth + "-" + startDay;
                deliveryEnd = stopYear + "-" + stopMonth + "-" + stopDay;
                tvDeliveryTime.setText(deliveryStart + "~" + deliveryEnd);
            }
        });
    }

    @OnClick(R2.id.tv_finish_time)
    void finishTime() {
        // Same picker as for the delivery range; only the finish fields and their label change.
        DateTimePickerFragment.newDateRangeInstance(2004, 0L, 0L).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int stopYear, int stopMonth, int stopDay, long startTime, long stopTime) {
                finishStart = startYear + "-" + startMonth + "-" + startDay;
                finishEnd = stopYear + "-" + stopMonth + "-" + stopDay;
                tvFinishTime.setText(finishStart + "~" + finishEnd);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_delivery_filter_batch);
        ButterKnife.bind(this);

        // Runs after binding because it sets text on the bound views; the two input setups follow
        // because they need the adapters and presenters it creates.
        initViews();
        setupCarNumberInput();
        setupDriverNameInput();
    }

    @Override
    public void onDriverSugLoaded(MMResponse response) {
        Log.i("yyy", response.getData());
        // A new list is built for each answer, so the adapter gets only the latest suggestions; a
        // parse failure leaves the adapter unchanged.
        driverList = new ArrayList<>();
        try {
            JSONArray driverArray = new JSONArray(response.getData());
            for (int i = 0; i < driverArray.length(); i++) {
                // Each element is turned back into JSON text and read by Gson as a DriverInfo, so
                // selectedDriver ends up holding the last parsed entry.
                selectedDriver = GsonProvider.getGson().fromJson(driverArray.get(i).toString(), DriverInfo.class);
                driverList.add(selectedDriver);
            }
            driverAdapter.setDrivers(driverList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed driver search leaves the current suggestions in place.
     */
    @Override
    public void onDriverSugFailed(MMResponse response) {

    }

    @Override
    public void onLoaded(MMResponse response, String type) {
        Log.i("yyy", response.getData());
        driverList = new ArrayList<>();
        try {
            JSONArray driverArray = new JSONArray(response.getData());
            for (int i = 0; i < driverArray.length(); i++) {
                selectedDriver = GsonProvider.getGson().fromJson(driverArray.get(i).toString(), DriverInfo.class);
                driverList.add(selectedDriver);
            }
            carAdapter.setDrivers(driverList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(MMResponse response) {

    }
}
