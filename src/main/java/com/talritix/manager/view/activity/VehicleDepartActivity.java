/*
 * Confirms the departure of one batch. onCreate reads car_record_id and start_type from the "data"
 * extra, then archiveStats fills in the batch number, depart time and message previews. The submit
 * button turns the two notification checkboxes into sendMsgType and calls submitVehicle, both with
 * the edited fields and with the values loaded from the server. A load failure closes the screen,
 * and so does a successful departure after it shows a message.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.manager.callback.vehicle.ExtendedRequestCallbacks;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.presenter.vehicle.VehicleSubmitPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class VehicleDepartActivity extends BaseToolbarActivity implements ExtendedRequestCallbacks.View {

    /**
     * The binding class assigns these views and their click handlers when ButterKnife.bind runs.
     */
    @BindView(R.id.vehicle_depart_batch)
    EditText mCarBatch;
    @BindView(R.id.vehicle_depart_time)
    TextView mStartTime;
    @BindView(R.id.estimated_arrival_time)
    TextView estimated_arrival_time;
    @BindView(R.id.vehicle_depart_sure)
    Button mCarStart;

    @BindView(R.id.is_send_msg_consignee)
    CheckBox is_send_msg_consignee;
    @BindView(R.id.is_send_msg_consignor)
    CheckBox is_send_msg_consignor;

    @BindView(R.id.message_content_consignor)
    TextView message_content_consignor;
    @BindView(R.id.message_content_consignee)
    TextView message_content_consignee;

    private ExtendedRequestCallbacks.Presenter presenter;
    private String carRecordId;
    private String num;
    /**
     * carBatch and num are set only from the archiveStats response; carBatch stays the loaded
     * batch number even if the user edits mCarBatch.
     */
    private String carBatch;
    private StatsApi batchModel;
    /**
     * sendMsgType is worked out again on every submit, so this initial value is never sent.
     */
    private String sendMsgType = "1";
    private String startType = ""; // 发车类型，如 "arrival"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a "data" bundle in the intent; VehicleCarParkActivity does so when
        // opening this screen.
        Bundle bundle = getIntent().getBundleExtra("data");
        carRecordId = bundle.getString("car_record_id");
        // Defaults to an empty string when the caller sets no start type.
        startType = bundle.getString("start_type", "");
        setContentView(R.layout.activity_vehicle_depart);
        // Binding must follow setContentView so the views exist, and loadBatchInfo must follow
        // binding because its callback writes into them.
        ButterKnife.bind(this);
        initPresenter();
        loadBatchInfo();
    }

    private void initPresenter() {
        setupToolbar(getString(R.string.vehicle_depart_sure), true);
        batchModel = new CarModelImpl();
        presenter = new VehicleSubmitPresenter(this, this);
    }

    private void loadBatchInfo() {
        showProgress(getString(R.string.loading));
        batchModel.archiveStats(carRecordId, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                dismissProgress();
                MMCarBatch model = (MMCarBatch) object;
                mCarBatch.setText(model.getCarBatch());
                // Puts the cursor after the loaded batch number so that editing goes on from its
                // end.
                mCarBatch.setSelection(mCarBatch.getText().length());
                mStartTime.setText(model.getTruckTime());
                carBatch = model.getCarBatch();
                num = model.getNum();
                message_content_consignor.setText(model.getMsg_consignor_content());
                message_content_consignee.setText(model.getMsg_consignee_content());
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
                // The screen cannot proceed without batch data, so a load error closes it.
                onBackPressed();
            }
        });
    }


    @Override
    public void onSuccess() {
        showToast(R.string.depart_success, true);
        onBackPressed();
    }

    @Override
    public void onFailure(final String msg) {
        showToast(msg);
    }

    @OnClick(R.id.vehicle_depart_sure)
    void carStart() {
        String batch_number = mCarBatch.getText().toString().trim();
        String truckTime = mStartTime.getText().toString().trim();
        String estimated_arrival_time_string = estimated_arrival_time.getText().toString().trim();

        // Both boxes checked gives "3", consignee only gives "2", consignor only gives "1", and
        // neither gives "0".
        if (is_send_msg_consignor.isChecked() && is_send_msg_consignee.isChecked()) {               // 都勾选 全部通知
            sendMsgType = "3";
        } else if (!is_send_msg_consignor.isChecked() && is_send_msg_consignee.isChecked()) {       // 只通知收货人
            sendMsgType = "2";
        } else if (is_send_msg_consignor.isChecked() && !is_send_msg_consignee.isChecked()) {       // 只通知发货人
            sendMsgType = "1";
        } else {                                                                                    // 都不通知
            sendMsgType = "0";
        }

        // The estimated arrival time is sent as an empty string if the user never picked one.
        presenter.submitVehicle(truckTime, batch_number, carBatch, num, carRecordId, sendMsgType, estimated_arrival_time_string,startType);

    }

    @OnClick(R.id.estimated_arrival_time)
    void chooseArrivalTime() {
        DateTimePicker.create(VehicleDepartActivity.this, new DateTimePicker.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                String dateTime;

                // Every field is zero-padded to a fixed width, so hour 9 and minute 5 give
                // "09:05", and the year always takes four digits.
                dateTime = String.format("%04d-%02d-%02d %02d:%02d", year, month, day,
                        hour, minute);

                estimated_arrival_time.setText(dateTime);
            }
        }).show();
    }

    @OnClick(R.id.vehicle_depart_time)
    void chooseDepartTime() {
        DateTimePicker.create(VehicleDepartActivity.this, new DateTimePicker.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                String dateTime;

                dateTime = String.format("%04d-%02d-%02d %02d:%02d", year, month, day,
                        hour, minute);

                mStartTime.setText(dateTime);
            }
        }).show();
    }
}
