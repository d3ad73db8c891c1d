/*
 * Shows a form for a delivery batch in one of two modes, confirm or modify, chosen by the "page"
 * extra, and submits the car number, driver name and phone, fee, allocation key and remark through
 * a completion presenter. initData reads the intent, creates the presenters and adapters, wires
 * the three autocomplete fields to suggestion searches and then calls loadBatchDetail. The loading
 * callback fills batchId, carBatch and companyId, and in modify mode the pick-table callback
 * builds waybillList. confirm sends either the bundle's orders or waybillList. onCompleteSuccess
 * then finishes with RESULT_OK after a second, reports the failures, or drops the failed orders
 * and calls confirm again.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.DriverInfo;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilter;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilterBundle;
import com.talritix.assistant.model.entity.waybill.DeliveryTableBatchDetailInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter2.ListPresenter;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.assistant.presenter2.TagPresenter;
import com.talritix.assistant.presenter2.WaybillAssignPresenter;
import com.talritix.assistant.truck.dispatch.DeliveryCompleteApi;
import com.talritix.assistant.truck.dispatch.DeliveryLoadingApi;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.PickTableApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.view.adapter.DriverInfoSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.dialog.DialogHelper;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of the presenters built in initData, each of which receives
 * this activity, so their results arrive in the methods below.
 */
public class DeliveryModifyActivity extends BaseActivity implements DriverSugApi.BatchView, TruckSugApi.CarStartView, DeliveryCompleteApi.Listener, DeliveryLoadingApi.Listener, PickTableApi.View2 {

    @BindView(R2.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R2.id.actv_car_number)
    InstantAutoComplete actvCarNumber;
    @BindView(R2.id.actv_name)
    InstantAutoComplete actvName;
    @BindView(R2.id.actv_phone)
    InstantAutoComplete actvPhone;
    @BindView(R2.id.sp_type)
    Spinner spType;
    @BindView(R2.id.et_money)
    EditText etMoney;
    @BindView(R2.id.et_remark)
    EditText etRemark;

    /**
     * Values of the "page" extra. With any other value initData sets no title and loads nothing,
     * and confirm sends nothing.
     */
    public static final int PAGE_MODIFY = 1001;
    public static final int PAGE_CONFIRM = 1002;

    private int pageType = 0;
    /**
     * batchId, carBatch and companyId are filled by onLoadingSuccess from "batch_info" and stay
     * empty strings until that callback arrives; confirm sends whatever they hold.
     */
    private String batchId = "";
    private String carBatch = "";
    private String companyId = "";
    /**
     * Passed to the batch load only in modify mode.
     */
    private String bLinkId = "";
    /**
     * Initial values read from the intent in modify mode and shown in the three fields.
     */
    private String carNumber = "";
    private String driverName = "";
    private String driverPhone = "";
    private QueryPresenter driverNameService;
    private RouteQueryPresenter carNumberService;
    private DriverInfoSugAdapter nameAdapter;
    private DriverInfoSugAdapter carNumberAdapter;
    /**
     * Replaced with a new list on every suggestion response, whichever adapter it feeds.
     */
    private ArrayList<DriverInfo> driverList;
    /**
     * Overwritten both by a suggestion pick and by each row parsed in onLoaded and
     * onDriverSugLoaded, so after a response it holds that response's last row.
     */
    private DriverInfo selectedDriver;
    private DeliveryCompleteApi.Callback batchPresenter;
    private DeliveryLoadingApi.Callback batchDetailPresenter;
    /**
     * Key of the current spinner item: "order", "num", "weight" or "volume".
     */
    private String filterKey;
    /**
     * In confirm mode holds the orders given to startConfirm; failed orders are removed from it
     * before a retry.
     */
    private DeliveryBatchFilterBundle batchFilterBundle;
    /**
     * Modify-mode order list, built by onPickTableLoaded and trimmed of failed orders before a
     * retry.
     */
    private ArrayList<WaybillInfo> waybillList;
    private PickTableApi.Presenter waybillPresenter;
    /**
     * Ids from the intent, passed to loadPickTable.
     */
    private ArrayList<String> idList;
    /**
     * Company id taken from the intent for the modify-mode load, kept apart from companyId, which
     * comes from the server response.
     */
    private String extraCompanyId;

    /**
     * Opens the page for an existing batch. isFromPickup becomes the request code, so the caller
     * sees RESULT_OK under that code after a full success. The other extras are read only when
     * page is PAGE_MODIFY.
     */
    public static void startModify(Activity activity, String id, String companyId, ArrayList<String> ids, String carNumber, String driverName, String driverPhone, int page, int isFromPickup) {
        Intent intent = new Intent(activity, DeliveryModifyActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("bLinkId", id);
        intent.putExtra("companyId", companyId);
        intent.putStringArrayListExtra("ids", ids);
        intent.putExtra("carNumber", carNumber);
        intent.putExtra("driverName", driverName);
        intent.putExtra("driverPhone", driverPhone);
        activity.startActivityForResult(intent, isFromPickup);
    }

    /**
     * Copies the orders into a DeliveryBatchFilterBundle so the list travels as one Serializable
     * extra under "bundle".
     */
    public static void startConfirm(Activity activity, ArrayList<WaybillInfo> orders, int page, int isFromPickup) {
        Intent intent = new Intent(activity, DeliveryModifyActivity.class);
        intent.putExtra("page", page);

        DeliveryBatchFilterBundle bundle = new DeliveryBatchFilterBundle();
        bundle.orders.addAll(orders);

        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, isFromPickup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_delivery_modify_batch);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        pageType = getIntent().getIntExtra("page", 0);
        //大页面与按钮状态和功能的确定
        if (pageType == PAGE_CONFIRM) {
            initAppBar(getResources().getString(R.string.ass_delivery_confirm_title), true);
            bLinkId = getIntent().getStringExtra("bLinkId");
            batchFilterBundle = (DeliveryBatchFilterBundle) getIntent().getSerializableExtra("bundle");
        } else if (pageType == PAGE_MODIFY) {
            initAppBar(getResources().getString(R.string.ass_delivery_modify_title), true);
            bLinkId = getIntent().getStringExtra("bLinkId");
            idList = getIntent().getStringArrayListExtra("ids");
            extraCompanyId = getIntent().getStringExtra("companyId");
            carNumber = getIntent().getStringExtra("carNumber");
            driverName = getIntent().getStringExtra("driverName");
            driverPhone = getIntent().getStringExtra("driverPhone");
            // These setText calls run before any TextWatcher is attached below, so prefilling
            // starts no suggestion search; the search services are not created yet at this point
            // either.
            actvCarNumber.setText(carNumber);
            actvName.setText(driverName);
            actvPhone.setText(driverPhone);
        }
        driverNameService = new QueryPresenter(this);
        carNumberService = new RouteQueryPresenter(this);
        batchPresenter = new WaybillAssignPresenter(this);
        batchDetailPresenter = new ListPresenter(this);
        // Both adapters are the same class. nameAdapter is shared by the name and phone fields,
        // and carNumberAdapter serves the car-number field.
        nameAdapter = new DriverInfoSugAdapter(this, "");
        carNumberAdapter = new DriverInfoSugAdapter(this, "1");
        waybillPresenter = new TagPresenter(this);
        // Must follow the creation of the services and adapters above, because the listeners call
        // the services and setAdapter needs the adapters.
        bindCarNumberInput();
        bindNameInput();
        bindPhoneInput();
        initFilterSpinner();
        // Runs last, once every presenter exists.
        loadBatchDetail();
    }

    /**
     * Also the retry action of onLoadingFailed. Confirm mode loads by request only. Modify mode
     * loads by link and company id and also requests the pick table for idList.
     */
    private void loadBatchDetail() {
        if (pageType == PAGE_CONFIRM) {
            batchDetailPresenter.loadByRequest("add");
        } else if (pageType == PAGE_MODIFY) {
            batchDetailPresenter.load(bLinkId, extraCompanyId,"add");
            // In modify mode, waybillList stays null until onLoaded(MMResponse) parses the
            // "right.data" array. Pressing confirm before then submits nothing.
            waybillPresenter.loadPickTable(idList);
        }
    }

    private void initFilterSpinner() {
        final ArrayList<DeliveryBatchFilter> filters = new ArrayList<>();
        filters.add(new DeliveryBatchFilter("order", "按单数分摊"));
        filters.add(new DeliveryBatchFilter("num", "按件数分摊"));
        filters.add(new DeliveryBatchFilter("weight", "按重量分摊"));
        filters.add(new DeliveryBatchFilter("volume", "按体积分摊"));

        spType.setAdapter(new ArrayAdapter<DeliveryBatchFilter>(this, R.layout.ass_list_item_sp_view, filters));
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps filterKey in step with the user's choice.
                filterKey = filters.get(position).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Reads the spinner's current position, the first filter right after setAdapter, so
        // filterKey holds a key before any selection event.
        filterKey = filters.get(spType.getSelectedItemPosition()).key;
    }

    /**
     * Each text change and each touch starts a truck search with the trimmed text; the suggestions
     * are shown through carNumberAdapter, which onLoaded refills.
     */
    private void bindCarNumberInput() {
        actvCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires when a pick calls setText, so choosing a suggestion
                // starts one more search.
                String query = actvCarNumber.getText().toString().trim();
                carNumberService.searchTruck(query, "1", null, null);
            }
        });
        actvCarNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = carNumberAdapter.getDriver(position);
                // Only the car number is taken from the pick; the name and phone fields are left
                // as they are.
                actvCarNumber.setText(selectedDriver.driverNum);
                // Moves the cursor after the inserted text so typing continues at the end.
                moveCursorToEnd(actvCarNumber);
            }
        });
        actvCarNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for every MotionEvent, down, move and up, so one tap can start several
                // searches. Returning false lets normal focus and cursor handling go on.
                carNumberService.searchTruck(actvCarNumber.getText().toString().trim(), "1", null, null);
                return false;
            }
        });
        actvCarNumber.setAdapter(carNumberAdapter);
        // Suggestions appear after one typed character.
        actvCarNumber.setThreshold(1);
    }

    /**
     * The name and phone fields share driverNameService and nameAdapter, and a pick in either
     * fills both fields.
     */
    private void bindNameInput() {
        actvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = actvName.getText().toString().trim();
                driverNameService.searchDriver(query, "");
            }
        });
        actvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = nameAdapter.getDriver(position);
                // Setting both texts fires both watchers, so each starts its own driver search.
                actvName.setText(selectedDriver.driverName);
                actvPhone.setText(selectedDriver.driverPhone);
                moveCursorToEnd(actvName);
            }
        });
        actvName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                driverNameService.searchDriver(actvName.getText().toString().trim(), "");
                return false;
            }
        });
        actvName.setAdapter(nameAdapter);
        actvName.setThreshold(1);
    }

    private void bindPhoneInput() {
        actvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = actvPhone.getText().toString().trim();
                // The phone text goes through the same searchDriver call as the name.
                driverNameService.searchDriver(query, "");
            }
        });
        actvPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = nameAdapter.getDriver(position);
                actvName.setText(selectedDriver.driverName);
                actvPhone.setText(selectedDriver.driverPhone);
                moveCursorToEnd(actvPhone);
            }
        });
        actvPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                driverNameService.searchDriver(actvPhone.getText().toString().trim(), "");
                return false;
            }
        });
        actvPhone.setAdapter(nameAdapter);
        actvPhone.setThreshold(1);
    }

    /**
     * Puts a zero-length selection at the end of the text. The instanceof check skips any text
     * that is not Spannable.
     */
    public void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Parses res.getData() as a JSON array of DriverInfo rows and gives the new list to
     * carNumberAdapter. A malformed payload is only logged, and the adapter keeps its previous
     * list.
     */
    @Override
    public void onLoaded(MMResponse res, String isEmpty) {
        Log.i("yyy", res.getData());
        driverList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(res.getData());
            for (int i = 0; i < jsonArray.length(); i++) {
                selectedDriver = GsonProvider.getGson().fromJson(jsonArray.get(i).toString(), DriverInfo.class);
                driverList.add(selectedDriver);
            }
            carNumberAdapter.setDrivers(driverList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as onLoaded, but the list feeds nameAdapter, which serves both the name and the
     * phone field.
     */
    @Override
    public void onDriverSugLoaded(MMResponse res) {
        Log.i("yyy", res.getData());
        driverList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(res.getData());
            for (int i = 0; i < jsonArray.length(); i++) {
                selectedDriver = GsonProvider.getGson().fromJson(jsonArray.get(i).toString(), DriverInfo.class);
                driverList.add(selectedDriver);
            }
            nameAdapter.setDrivers(driverList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No reaction; in modify mode waybillList stays null, so confirm keeps re-enabling the button
     * without sending.
     */
    @Override
    public void onPickTableFailed(String msg) {

    }

    /**
     * No reaction to this failure.
     */
    @Override
    public void onFailed(MMResponse response) {

    }

    /**
     * Disables the button first, so a second tap has no effect until onCompleteFailed,
     * onCompleteSuccess or the null-list branch re-enables it. Both modes send the same form
     * values and differ only in the order list and the last argument, "add" or "modify".
     */
    @OnClick(R2.id.bt_confirm)
    void confirm() {
        mBtConfirm.setEnabled(false);
        if(pageType == PAGE_CONFIRM){
            // Uses batchFilterBundle.orders directly, so a retry after onCompleteSuccess removed
            // failed orders sends the shorter list.
            batchPresenter.complete(batchId, batchFilterBundle.orders, carBatch, actvCarNumber.getText().toString().trim(), companyId,
                    actvName.getText().toString().trim(), actvPhone.getText().toString().trim(), etMoney.getText().toString().trim(), filterKey, etRemark.getText().toString().trim(), "add");
            Analytics.trackEvent(this,"delivery_007");
        }else if(pageType == PAGE_MODIFY){
            if (waybillList == null) {
                mBtConfirm.setEnabled(true);
            } else if (waybillList.size() != 0) {
                batchPresenter.complete(batchId, waybillList, carBatch, actvCarNumber.getText().toString().trim(), companyId,
                        actvName.getText().toString().trim(), actvPhone.getText().toString().trim(), etMoney.getText().toString().trim(), filterKey, etRemark.getText().toString().trim(), "modify");
            }
            // The event is tracked whether or not a request was sent.
            Analytics.trackEvent(this,"delivery_006");
        }
    }

    @Override
    public void onDriverSugFailed(MMResponse res) {
    }

    /**
     * Retry calls loadBatchDetail, which in modify mode also requests the pick table again. Cancel
     * finishes without setting a result.
     */
    @Override
    public void onLoadingFailed(String msg) {
        showTips(msg);
        // 批次信息获取失败时提示重试或退出
        new DialogHelper(this).setTitle("提示")
                .setMessage("批次信息获取失败，请重新请求")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadBatchDetail();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Lets the user submit again after the error tip.
     */
    @Override
    public void onCompleteFailed(String msg) {
        showTips(msg);
        mBtConfirm.setEnabled(true);
    }

    /**
     * Re-enables the button, then sorts the reply. No "failed_detail" key or an empty one counts
     * as full success. Failures together with a non-empty "success_id" give a partial-success
     * dialog, and failures alone give an info dialog. For example, failures
     * {"number":"A1","msg":"x"} and {"number":"B2","msg":"y"} build "A1，x\nB2，y". A missing
     * "success_id" when there are failures throws a JSONException, which is only logged, so no
     * dialog is shown.
     */
    @Override
    public void onCompleteSuccess(MMResponse res) {
        mBtConfirm.setEnabled(true);
        try {
            JSONObject object = new JSONObject(res.getData());
            if (object.has("failed_detail")) {
                final ArrayList<String> failedNumbers = new ArrayList<>();
                JSONArray failedJA = object.getJSONArray("failed_detail");
                if (failedJA.length() != 0) {
                    JSONArray successJA = object.getJSONArray("success_id");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < failedJA.length(); i++) {
                        failedNumbers.add(failedJA.getJSONObject(i).getString("number"));
                        sb.append(failedJA.getJSONObject(i).getString("number"));
                        sb.append("，");
                        sb.append(failedJA.getJSONObject(i).getString("msg"));
                        sb.append("\n");
                    }
                    // Drops the final "\n" added after the last failure.
                    if (sb.length() > 0) {
                        sb.replace(sb.length() - 1, sb.length(), "");
                    }

                    if(successJA.length() != 0){  //部分成功
                        // The positive "continue" button removes every order whose orderNum
                        // matches a failed number from the active list, then calls confirm again
                        // with the same batch values. The negative button only closes the dialog.
                        DialogHelper.createCustomButtonDialog(this, sb.toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if(pageType == PAGE_CONFIRM){
                                        for (int i = 0; i < failedNumbers.size(); i++) {
                                            for (int j = 0; j < batchFilterBundle.orders.size(); j++) {
                                                if (TextUtils.equals(failedNumbers.get(i), batchFilterBundle.orders.get(j).orderNum)) {
                                                    batchFilterBundle.orders.remove(j);
                                                }
                                            }
                                        }
                                    }else if(pageType == PAGE_MODIFY){
                                        for (int i = 0; i < failedNumbers.size(); i++) {
                                            for (int j = 0; j < waybillList.size(); j++) {
                                                if (TextUtils.equals(failedNumbers.get(i), waybillList.get(j).orderNum)) {
                                                    waybillList.remove(j);
                                                }
                                            }
                                        }
                                    }
                                    confirm();
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "继续", "取消").show();
                    }else {  //全部失败
                        DialogHelper.createTitledDialog(this, sb.toString(), "知道了").show();
                    }
                } else {
                    //无failed_detail 全部成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTips("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                }
            } else {
                //完全成功
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTips("操作成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads batch_id, car_batch and company_id from "batch_info" in that order. A missing key
     * throws and stops there, so, for example, a missing "company_id" leaves batchId and carBatch
     * set and companyId at its old value.
     */
    @Override
    public void onLoadingSuccess(MMResponse res) {
        try {
            JSONObject object = new JSONObject(res.getData());
            batchId = object.getJSONObject("batch_info").getString("batch_id");
            carBatch = object.getJSONObject("batch_info").getString("car_batch");
            companyId = object.getJSONObject("batch_info").getString("company_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"right":{"data":[...]}} and converts each element through
     * DeliveryTableBatchDetailInfo into a WaybillInfo. A missing "right" or "data" leaves
     * waybillList at its old value, null at first. waybillList is replaced before the loop, so a
     * bad element part-way through leaves only the rows before it.
     */
    @Override
    public void onPickTableLoaded(MMResponse res) {
        try {
            JSONObject rootObj = new JSONObject(res.getData());
            JSONObject rightObj = rootObj.getJSONObject("right");
            JSONArray dataArray = rightObj.getJSONArray("data");
            //init waybill List
            waybillList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                DeliveryTableBatchDetailInfo info = DeliveryTableBatchDetailInfo.objectFromData(dataArray.getJSONObject(i).toString());
                WaybillInfo waybillInfo = WaybillInfo.deliveryForWaybillInfo(info);
                waybillList.add(waybillInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
