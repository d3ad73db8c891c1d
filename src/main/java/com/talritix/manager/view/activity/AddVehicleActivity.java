/*
 * Form for adding a vehicle and its driver. onCreate binds the views, reads the caller's "from"
 * tag, starts a CarTypePresenter loading car types and lengths, and connects the type and length
 * inputs to bottom picker dialogs. When onCarTypeLoaded delivers an MMCarTypeItem, loadOptions
 * fills both option lists and preselects the first entry of each. Saving requires five inputs,
 * maps the owner radio button to "10" or "20", and sends the data through StatsApi.saveStatsOctet.
 * On success the screen closes. If it was started from "ContactFragment", it first opens the
 * driver detail screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCarTypeItem;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.presenter.CarTypeLoader;
import com.talritix.manager.presenter.CarTypePresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.CarTypeCallback;
import com.talritix.manager.view.view.WaybillItemSelectDialog;
import com.talritix.manager.view.widget.CommonInputItemView;

import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增车辆Activity
 */

public class AddVehicleActivity extends BaseToolbarActivity implements CarTypeCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_car_num)
    CommonInputItemView inputCarNum;
    @BindView(R.id.input_car_type)
    CommonInputItemView inputCarType;
    @BindView(R.id.input_car_length)
    CommonInputItemView inputCarLength;
    @BindView(R.id.input_car_bulk)
    CommonInputItemView inputCarBulk;
    @BindView(R.id.input_car_weight)
    CommonInputItemView inputCarWeight;
    @BindView(R.id.rb_company_owned)
    RadioButton rbCompanyOwned;
    @BindView(R.id.rb_out_company)
    RadioButton rbOutCompany;
    @BindView(R.id.rg_vehicle_owner)
    RadioGroup rgVehicleOwner;
    @BindView(R.id.input_driver_name)
    CommonInputItemView inputDriverName;
    @BindView(R.id.input_driver_phone)
    CommonInputItemView inputDriverPhone;
    @BindView(R.id.tv_save_btn)
    TextView tvSaveBtn;

    /**
     * Read from the nested "bundle" extra. It is null when that extra is missing, and then a
     * successful save simply finishes.
     */
    private String fromPage;
    /**
     * Stays null until the presenter calls onCarTypeLoaded.
     */
    private MMCarTypeItem carTypeItem;
    private ArrayList<MMCarTypeItem> carTypes = new ArrayList<>();
    private StatsApi model = new CarModelImpl();

    private CarTypeLoader presenter;

    private HashMap<String, List<CreateOrEditWaybillActivity.AddressRow>> optionsByType = new HashMap<>();
    /**
     * Both option lists are empty until the car types load, so a picker opened before then has
     * nothing to show.
     */
    private List<CreateOrEditWaybillActivity.AddressRow> carTypeOptions = new ArrayList<>();
    private List<CreateOrEditWaybillActivity.AddressRow> carLengthOptions = new ArrayList<>();

    private Context context;

    /**
     * Set from the picker's value and from loadOptions' default. The save request reads
     * inputCarType's text instead of this field.
     */
    private String carType = "";
    private String ownerType = "";


    /**
     * The tag goes inside a nested Bundle under the key "bundle". initFromIntent reads it back
     * under the same two keys, "bundle" and "from".
     */
    public static void start(Activity ctx, String fromPage) {
        Intent intent = new Intent(ctx, AddVehicleActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("from", fromPage);

        intent.putExtra("bundle", bundle);

        ctx.startActivity(intent);
    }

    private void showCarTypePicker() {
        // The picker shows the row keys. Choosing one writes its key into the input and its value
        // into carType. Rows built by loadOptions use the same string for both.
        WaybillItemSelectDialog dialog = new WaybillItemSelectDialog(context,
                carTypeOptions, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(CreateOrEditWaybillActivity.AddressRow item) {
                inputCarType.setContent(item.getKey());
                carType = item.getValue();
            }
        }, R.id.input_car_type);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    private void showCarLengthPicker() {
        // Only the visible input changes here. The save request reads the length from
        // inputCarLength.
        WaybillItemSelectDialog dialog = new WaybillItemSelectDialog(context,
                carLengthOptions, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(CreateOrEditWaybillActivity.AddressRow item) {
                inputCarLength.setContent(item.getKey());
            }
        }, R.id.input_car_length);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }


    private void initTouchEvents() {
        // Touching an input opens the same picker that the @OnClick methods open.
        inputCarType.setTouchEvent(new CommonInputItemView.OnInputTouchListener() {
            @Override
            public void onTouched() {
                showCarTypePicker();
            }
        });
        inputCarLength.setTouchEvent(new CommonInputItemView.OnInputTouchListener() {
            @Override
            public void onTouched() {
                showCarLengthPicker();
            }
        });
    }

    // 初始化Presenter
    private void initPresenter() {
        // The activity is passed both as the context and as the CarTypeCallback. Results come back
        // through onCarTypeLoaded or onError.
        presenter = new CarTypePresenter(this, this);
        presenter.loadCarTypes();
    }

    private void initFromIntent() {
        // Gives the plate-number input focus so typing starts there.
        inputCarNum.setFocusable(true);
        inputCarNum.setFocusableInTouchMode(true);
        inputCarNum.requestFocus();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            fromPage = bundle.getString("from");
        }
    }

    private void loadOptions() {

        // Clearing first means a repeated load replaces the rows instead of adding copies.
        carLengthOptions.clear();
        carTypeOptions.clear();

        // Each entry becomes one row whose key and value are the same string. For example, lengths
        // "4.2" and "6.8" become two rows keyed "4.2" and "6.8".
        for (int i = 0; i < carTypeItem.getCarLengths().size(); i++) {
            CreateOrEditWaybillActivity.AddressRow addressRow =
                    new CreateOrEditWaybillActivity.AddressRow();
            addressRow.setValue(carTypeItem.getCarLengths().get(i));
            addressRow.setKey(carTypeItem.getCarLengths().get(i));
            carLengthOptions.add(addressRow);
        }

        for (int i = 0; i < carTypeItem.getCarTypes().size(); i++) {
            CreateOrEditWaybillActivity.AddressRow addressRow =
                    new CreateOrEditWaybillActivity.AddressRow();
            addressRow.setValue(carTypeItem.getCarTypes().get(i));
            addressRow.setKey(carTypeItem.getCarTypes().get(i));
            carTypeOptions.add(addressRow);
        }

        if (carTypeItem != null) {
            // Preselecting the first entry lets the required-field checks pass without opening a
            // picker. An empty list leaves the input blank, and save then asks for a choice.
            if (!carTypeItem.getCarTypes().isEmpty()) {
                carType = carTypeItem.getCarTypes().get(0);
                inputCarType.setContent(carType);
            }
            if (!carTypeItem.getCarLengths().isEmpty()) {
                inputCarLength.setContent(carTypeItem.getCarLengths().get(0));
            }
        }
    }

    @Override
    public void onCarTypeLoaded(MMCarTypeItem carTypeItem) {
        this.carTypeItem = carTypeItem;

        loadOptions();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.input_car_type)
    void clickCarType() {
        showCarTypePicker();
    }

    @OnClick(R.id.input_car_length)
    void clickLength() {
        showCarLengthPicker();
    }

    @OnClick(R.id.tv_save_btn)
    void clickSave() {
        // The checks run in order and stop at the first empty input. Weight and bulk are not
        // checked, so they may be sent empty.
        if (TextUtils.isEmpty(inputCarNum.getContent())) {
            showToast("请输入车牌号");
            return;
        }

        if (TextUtils.isEmpty(inputCarType.getContent())) {
            showToast("请选择车型");
            return;
        }

        if (TextUtils.isEmpty(inputCarLength.getContent())) {
            showToast("请选择车长");
            return;
        }

        if (TextUtils.isEmpty(inputDriverName.getContent())) {
            showToast("请输入司机姓名");
            return;
        }

        if (TextUtils.isEmpty(inputDriverPhone.getContent())) {
            showToast("请输入手机号");
            return;
        }

        // Any state other than company-owned maps to "20", including no button checked.
        if (rbCompanyOwned.isChecked()) {
            ownerType = "10";
        } else {
            ownerType = "20";
        }

        Analytics.trackEvent(AddVehicleActivity.this, "cont_m_026");

        showProgress("正在添加");
        // The argument order is plate number, type, length, weight, bulk, owner type, driver name
        // and driver phone.
        model.saveStatsOctet(inputCarNum.getContent()
                , inputCarType.getContent()
                , inputCarLength.getContent()
                , inputCarWeight.getContent()
                , inputCarBulk.getContent()
                , ownerType
                , inputDriverName.getContent()
                , inputDriverPhone.getContent(), new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {
                        showToast("添加成功");
                        dismissProgress();
                        Log.i("wangming", value.toString());
                        // The tag comes from start(). Only "ContactFragment" leads to the detail
                        // screen, and every other tag just finishes.
                        if ("ContactFragment".equals(fromPage)) {
                            try {
                                // The reply is cast to String and must hold contact_id and role.
                                // If parsing fails, the exception is printed, progress is already
                                // gone and the screen stays open.
                                JSONObject jsonObject = new JSONObject((String) value);
                                String api_contact_id = jsonObject.optString("contact_id");
                                String role = jsonObject.optString("role");
                                ContactDriverInfoDetailActivity.start(AddVehicleActivity.this,api_contact_id,role);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onMessage(String message) {
                        showToast(message);
                        dismissProgress();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        // Kept for the picker dialogs, which are built inside listener classes where "this" is not
        // the activity.
        context = this;

        ButterKnife.bind(this);

        setupToolbar(getString(R.string.title_add_vehicle), true);

        // Views must be bound before these three steps, since each one uses bound inputs.
        initFromIntent();
        initPresenter();
        initTouchEvents();
    }
}
