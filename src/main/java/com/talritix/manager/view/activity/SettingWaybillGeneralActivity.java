/*
 * Edits general waybill defaults: origin station, default payment and delivery modes, receipt
 * count, declared value, default goods count and several checkboxes. onCreate builds the views,
 * two spinners and two presenters; company info then arrives through onCoInfo, and bindCoInfo
 * fills the fields and spinners. The full payment list lives in paymentMethods, and
 * rebuildPaymentOptions derives the spinner rows in displayPaymentMethods from it. Two child
 * screens edit the payment list and the goods-name settings and return through onActivityResult
 * with request codes 3401 and 3402. The menu item validates the input, submits through
 * OrderCreateApi and, on completion, stores local defaults in SettingsStore and finishes.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;

import talritix.manager.R;
import talritix.res.R2;

import com.talritix.manager.config.SettingsStore;
import com.talritix.manager.model.OrderCreateApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.MMCoConfig;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.manager.model.impl.OrderCreateCfgModel;
import com.talritix.manager.order.callback.CoInfoCallbacks;
import com.talritix.manager.order.callback.OrderCreateCallbacks;
import com.talritix.manager.presenter3.CoInfoPresenter;
import com.talritix.manager.presenter3.OrderCreatePresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import java.util.ArrayList;
import java.util.Map;

public class SettingWaybillGeneralActivity extends RefreshActivity {

    @BindView(R2.id.default_origin_station)
    EditText defaultOriginStation;
    @BindView(R2.id.default_payment_method)
    Spinner defaultPaymentMethod;//付款方式
    @BindView(R2.id.dilivery_spinner)
    Spinner dilivirySpinner;//派送模式
    @BindView(R2.id.receipt)
    EditText receipt;//回单张数
    @BindView(R2.id.goodsvalue)
    EditText goodsValue;//声明价值
    @BindView(R2.id.toCityPos)
    CheckBox toCityPos;
    @BindView(R2.id.goodsname_list)
    LinearLayout goodsname_list;//商品名称
    @BindView(R2.id.select_payment_method)
    LinearLayout selectPaymentMethod;
    @BindView(R2.id.et_default_goods_num)
    EditText etDefaultGoodsNum;//默认件数
    @BindView(R2.id.serial_number)
    LinearLayout serialNumberList;

    @BindView(R2.id.default_end_station)
    CheckBox defaulEndStation;

    @BindView(R2.id.default_via)
    CheckBox defaultVia;


    /**
     * Parallel to deliveryCodes: the label at index i belongs to the code at index i, and both are
     * filled together in setupSpinner.
     */
    private ArrayList<String> deliveryLabels = new ArrayList<>();
    private ArrayList<String> deliveryCodes = new ArrayList<>();
    /**
     * The full payment list, both selected and unselected methods, minus key "90". It is replaced
     * wholesale by the 3401 result and is sent in full on submit.
     */
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Backing list for PaymentAdapter, so spinner positions index straight into it.
     */
    private ArrayList<PaymentMethod> displayPaymentMethods = new ArrayList<>();
    private ArrayList<PaymentMethod> backupPaymentMethods = new ArrayList<>();

    /**
     * The code of the chosen delivery row. It keeps "0" until bindCoInfo sets it from the loaded
     * config, and the delivery spinner listener updates it afterwards.
     */
    private String deliveryMode = "0";
    /**
     * The key of the chosen payment row, set from the config in bindCoInfo and from the spinner
     * listener afterwards.
     */
    private String paymentMode = "";
    private boolean paymentPreselected = false;
    /**
     * Not changed in the shown code, and written through SettingsStore.setIntervalTimes on every
     * successful submit.
     */
    private int cutoffMinutes = 1440;


    private PaymentAdapter paymentAdapter;
    private OrderCreateApi cfgSubmitter;
    private CoInfoCallbacks.Loader configPresenter;
    private OrderCreateCallbacks.Loader coInfoPresenter;
    /**
     * Starts as an empty instance and is replaced in bindCoInfo. The 3402 result writes the
     * default goods name into whichever instance is current.
     */
    private MMCoConfig coConfig = new MMCoConfig();

    /**
     * Loaded as true only when the config holds "1", changed by the goods-name screen, and sent
     * back as "1" or "0".
     */
    private boolean goodsNameSwitch = false;


    /**
     * Appends every entry except "90", because rebuildPaymentOptions adds its own "90" row. Each
     * item's selected flag is looked up in selectMap by the same key. The list is appended to, not
     * cleared, and its order follows the map's iteration order.
     */
    private void fillPaymentMethods(Map<String, String> methodMap, Map<String, String> selectMap) {
        for (String key : methodMap.keySet()) {
            if (!key.equals("90")) {
                PaymentMethod item = new PaymentMethod();
                item.setKey(key);
                item.setName(methodMap.get(key));
                item.setIsSelected(selectMap.get(key));
                paymentMethods.add(item);
            }
        }
    }

    private void initViews() {
        setupToolbar(getString(R.string.co_general_setting), true);
        View v = LayoutInflater.from(context).inflate(R.layout.activity_general_setting, null);
        addView(v);
        ButterKnife.bind(this, v);

        // Built before the adapter is attached, so the spinner starts with just the three fixed
        // rows until company info arrives.
        rebuildPaymentOptions();
        paymentAdapter = new PaymentAdapter();
        defaultPaymentMethod.setAdapter(paymentAdapter);
        defaultPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes displayPaymentMethods, the same list the adapter reads, so
                // the key always matches the shown row.
                paymentMode = displayPaymentMethods.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        cfgSubmitter = new OrderCreateCfgModel();
        // Company-info results are routed into onCoInfo, and errors into onLoadError, which shows
        // a toast and the failed state.
        configPresenter = new CoInfoPresenter(context, new CoInfoCallbacks.Listener() {
            public void onCoInfo(MMCoInfo info) { SettingWaybillGeneralActivity.this.onCoInfo(info); }
            public void onError(String errorInfo) { onLoadError(errorInfo); }
        });
        // The listener's onStart maps to onSubmitSuccess, and errors map to onError.
        coInfoPresenter = new OrderCreatePresenter(context, new OrderCreateCallbacks.Listener() {
            public void onStart() { onSubmitSuccess(); }
            public void onError(String errorInfo) { SettingWaybillGeneralActivity.this.onError(errorInfo); }
        });
    }

    /**
     * The spinner list is rebuilt in a fixed order: index 0 is "90" (multi-payment), index 1 is
     * the "0" placeholder, index 2 is "-1" (same as the previous order), and after those come only
     * the methods whose selected flag is "1". Code elsewhere relies on index 1 and index 2 holding
     * these entries.
     */
    private void rebuildPaymentOptions() {
        displayPaymentMethods.clear();
        PaymentMethod item2 = new PaymentMethod();
        item2.setName("多笔付");
        item2.setKey("90");
        item2.setIsSelected("0");
        displayPaymentMethods.add(item2);
        PaymentMethod item1 = new PaymentMethod();
        item1.setName("选择付款方式");
        item1.setKey("0");
        displayPaymentMethods.add(item1);
        PaymentMethod item3 = new PaymentMethod();
        item3.setName("同上一单");
        item3.setKey("-1");
        displayPaymentMethods.add(item3);
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).getIsSelected().equals("1")) {
                displayPaymentMethods.add(paymentMethods.get(i));
            }
        }
    }

    public void onSubmitSuccess() {

    }


    /**
     * Appends every map entry to the two parallel lists so that each label and code share an
     * index. selectedLabel is reassigned locally to the label whose key equals selectedCodes. For
     * example, with selectedCodes "2" and the entry "2" → X, the loop picks X and selects its
     * index.
     */
    public void setupSpinner(Spinner dilivirySpinner, ArrayList<String> deliveryLabels, ArrayList<String> deliveryCodes, Map<String, String> ceeMode, String selectedLabel, String selectedCodes) {

        for (String key : ceeMode.keySet()) {
            deliveryLabels.add(ceeMode.get(key));
            deliveryCodes.add(key);

            if (key.equals(selectedCodes)) {
                selectedLabel = ceeMode.get(key);
            }
        }
        dilivirySpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_sp_view, deliveryLabels));
        // If "same as previous" was saved, the "-1" entry is selected instead of matching the
        // label. When no label matches, the selection falls back to position 0.
        if (!SettingsStore.getDefaultCeeMode(this)) {
            for (int i = 0; i < deliveryLabels.size(); i++) {
                if (selectedLabel.equals(deliveryLabels.get(i))) {
                    dilivirySpinner.setSelection(i);
                    return;
                } else if (i == deliveryLabels.size() - 1) {
                    dilivirySpinner.setSelection(0);
                }
            }
        } else {
            // bindCoInfo always puts "-1" into the map before calling this method, so indexOf
            // finds a real position.
            dilivirySpinner.setSelection(deliveryCodes.indexOf("-1"));
        }
    }

    public void onCoInfo(MMCoInfo coInfo) {
        bindCoInfo(coInfo);
    }

    public void onCfgLoaded(MMOrderCreateCfg mmOrderCreateCfg) {

    }

    public void onLoadError(String error) {
        showToast(error);
        showResult(false, false);
    }

    public void bindCoInfo(MMCoInfo coInfo) {
        coConfig = coInfo.getCoConfig();

        defaultOriginStation.setText(coConfig.getStartCity());
        // Places the cursor after the loaded text.
        defaultOriginStation.setSelection(coConfig.getStartCity().length());
        receipt.setText(coConfig.getReceiptNum());
        Map<String, String> ceeModeMap = coInfo.getCeeMode();
        // These two fixed rows are added into the map received from coInfo, so they appear among
        // the delivery options with codes "-1" and "0".
        ceeModeMap.put("-1", "同上一单");
        ceeModeMap.put("0", "选择送货方式");
        goodsNameSwitch = coConfig.getToGoodsName().equals("1");
        deliveryMode = coConfig.getCeeMode();
        paymentMode = coConfig.getPaymentMode();

        defaulEndStation.setChecked(SettingsStore.getDefaultEndStation(this));

        defaultVia.setChecked(SettingsStore.getDefaultVia(this));

        // A stored "0" is shown as an empty field. On submit an empty field is sent back as "0",
        // so the value round-trips.
        etDefaultGoodsNum.setText(TextUtils.equals(coConfig.getDefault_goods_num().toString(), "0") ? "" : coConfig.getDefault_goods_num());
        goodsValue.setText(coConfig.getGoods_value());

        toCityPos.setChecked(coConfig.getToCityPos().equals("1"));
        // Passes "" as the starting label; setupSpinner derives the real label from deliveryMode.
        setupSpinner(dilivirySpinner, deliveryLabels, deliveryCodes, ceeModeMap, "", deliveryMode);

        dilivirySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                deliveryMode = deliveryCodes.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The list must be filled before rebuildPaymentOptions, which copies only the entries
        // whose selected flag is "1".
        fillPaymentMethods(coInfo.getPaymentMode(), coConfig.getPaymentSeletedList());
        rebuildPaymentOptions();
        // Normally the spinner selects the row whose key equals the saved paymentMode. If "same as
        // previous" was stored, index 2 is selected, which is the "-1" row.
        if (!SettingsStore.getDefaultPaymentMethod(this)) {
            for (int i = 0; i < displayPaymentMethods.size(); i++) {
                if (displayPaymentMethods.get(i).getKey().equals(paymentMode)) {
                    defaultPaymentMethod.setSelection(i);
                    paymentPreselected = true;
                    break;
                }
            }
        } else {
            // Index 2 is the "-1" row, because of the fixed order set in rebuildPaymentOptions.
            defaultPaymentMethod.setSelection(2);
        }
        paymentAdapter.notifyDataSetChanged();
        // The menu resource is set only here, after the fields hold loaded values.
        setMenuResId(R.menu.setting_menu);
        showResult(true, true);
    }

    public void onError(String toastMessage) {

    }

    @Override
    public void onRetry() {
        // Reloads company info through the same CoInfoPresenter listener, so a success calls
        // bindCoInfo again.
        configPresenter.onStart();
    }


    @OnClick(R2.id.package_list)
    void jumpToPackageList() {
        startActivity(new Intent(this, com.talritix.assistant.view.activity.SettingPckListActivity.class));
    }

    @OnClick(R2.id.serial_number)
    void jumpToSerialNoList() {
        startActivity(new Intent(this, SettingVehicleActivity.class));
    }

    @OnClick(R2.id.goodsname_list)
    void navToGoodsList() {
        Intent intent = new Intent(this, SettingBillPageGoodsNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("goods_switcher", goodsNameSwitch);
        bundle.putString("default_goods_name",coConfig.getDefault_goods_name());
        // Sends the bundle under "bundle_key"; the reply is read from "data" under request code
        // 3402.
        startActivityForResult(intent.putExtra("bundle_key", bundle), 3402);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Replaces the whole payment list with the edited one. If the saved paymentMode is no
            // longer shown, the selection falls back to index 1, the "0" placeholder.
            case 3401:
                if (resultCode == RESULT_OK && null != data) {
                    Bundle bundle = data.getBundleExtra("data");
                    // The returned list replaces paymentMethods entirely and is what the next
                    // submit sends.
                    paymentMethods = (ArrayList<PaymentMethod>) bundle.getSerializable("paymentList");
                    rebuildPaymentOptions();
                    paymentAdapter.notifyDataSetChanged();
                    for (int i = 0; i < displayPaymentMethods.size(); i++) {
                        if (displayPaymentMethods.get(i).getKey().equals(paymentMode)) {
                            defaultPaymentMethod.setSelection(i);
                            paymentPreselected = true;
                            break;
                        } else if (i == displayPaymentMethods.size() - 1) {
                            defaultPaymentMethod.setSelection(1);
                        }
                    }
                }
                break;
            case 3402:
                if (resultCode == RESULT_OK && null != data) {
                    // A missing flag falls back to false.
                    goodsNameSwitch = data.getBundleExtra("data").getBoolean("goods_switcher", false);
                    coConfig.setDefault_goods_name(data.getBundleExtra("data").getString("default_goods_name",""));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The origin station is rejected when its trimmed text is longer than 10 characters, and
        // the receipt count when it is above 10. For example, "12" is rejected, while an empty
        // field skips the number check.
        if (defaultOriginStation.getText().toString().trim().length() > 10) {
            showToast(getString(R.string.origin_station_note));
            return false;
        }
        if (receipt.getText().toString().trim().length() > 0 && Integer.parseInt(receipt.getText().toString().trim()) > 10) {
            showToast(getString(R.string.receipt_num_note));
            return false;
        } else {
            Analytics.trackEvent(this, "settings_m_005");
            showProgress(getString(R.string.sending));
            // Converts the values into the strings the API takes: the switch and checkbox become
            // "1" or "0", and an empty goods count becomes "0". The full paymentMethods list is
            // passed, not the spinner rows.
            cfgSubmitter.createOrderWithPayments(defaultOriginStation.getText().toString(), paymentMode, deliveryMode,
                    goodsNameSwitch ? "1" : "0",
                    TextUtils.equals(etDefaultGoodsNum.getText().toString(), "") ? "0" : etDefaultGoodsNum.getText().toString(),
                    receipt.getText().toString(), goodsValue.getText().toString(),
                    toCityPos.isChecked() ? "1" : "0", paymentMethods, new TextCallback() {
                        @Override
                        public void onMessage(String s) {
                            showToast(s);
                            dismissProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Sets the same per-user change flag that
                            // SettingWaybillActivity.showLoading sets.
                            assistant.common.storage.SettingsStore.put("settings", "co_flag_is_change_"
                                    + assistant.common.storage.SettingsStore.get("settings", "uid"), true);
                            SettingsStore.setDefaultEndStation(SettingWaybillGeneralActivity.this, defaulEndStation.isChecked());

                            SettingsStore.setDefaultVia(SettingWaybillGeneralActivity.this,defaultVia.isChecked());

                            // "-1" is stored as a boolean. On the next open, bindCoInfo and
                            // setupSpinner read it back and select the "same as previous" row
                            // instead of matching a key.
                            if (paymentMode.equals("-1")) {
                                SettingsStore.setDefaultPaymentMethod(SettingWaybillGeneralActivity.this, true);
                            } else {
                                SettingsStore.setDefaultPaymentMethod(SettingWaybillGeneralActivity.this, false);
                            }
                            if (deliveryMode.equals("-1")) {
                                SettingsStore.setDefaultCeeMode(SettingWaybillGeneralActivity.this, true);
                            } else {
                                SettingsStore.setDefaultCeeMode(SettingWaybillGeneralActivity.this, false);
                            }
                            SettingsStore.setIntervalTimes(SettingWaybillGeneralActivity.this, cutoffMinutes);

                            dismissProgress();
                            showToast(R.string.submit_success);
                            finish();
                        }
                    });

            // Returns right away while the submit runs; finish happens only in onComplete.
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R2.id.select_payment_method)
    void selectPaymentMethod() {
        Analytics.trackEvent(this, "settings_m_014");
        Intent intent = new Intent(SettingWaybillGeneralActivity.this, SettingPaymentMethodActivity.class);
        Bundle bundle = new Bundle();
        // Passes every method, selected or not, so the child screen can toggle them. The edited
        // list comes back under request code 3401.
        bundle.putSerializable("paymentList", paymentMethods);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, 3401);
    }

    /**
     * Reads displayPaymentMethods live, so every rebuild must be followed by notifyDataSetChanged
     * for the spinner to show the new rows.
     */
    private class PaymentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displayPaymentMethods.size();
        }

        @Override
        public Object getItem(int position) {
            return displayPaymentMethods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call; convertView is not used.
            View view = LayoutInflater.from(SettingWaybillGeneralActivity.this.context).inflate(R.layout.list_item_sp_view, null);
            TextView tv = (TextView) view.findViewById(R.id.textview);
            String item = ((PaymentMethod) getItem(position)).getName();
            // A null or empty name is shown as an empty row.
            tv.setText(TextUtils.isEmpty(item) ? "" : item);
            return view;
        }
    }
}
