/*
 * Edits the freight charges for one vehicle trip: driver prepay in cash and by fuel card, up to
 * three waypoint outlets each with its own amount, a receipt payment, insurance and a remark, with
 * a running total kept in the car-fare field. onCreate copies the starting values from the
 * launching Intent's "data" bundle, and initView then picks one of two modes from batchType. With
 * an empty type the screen is a standalone editor: it loads the saved fare from the server and
 * writes it back through the save button. With a type set it also shows batch number and departure
 * time, and it hands every value back to the caller when the user presses back. The three outlet
 * slots share state in the uidN and uidNName fields, which fillFareForm or the picker dialog set
 * and which validateInput, the save call and the result bundle read.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.ErrorMessageUtils;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.PairCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCarFare;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.NetPointSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own TextWatcher for six amount fields, so any edit in any of them runs the
 * same total recalculation. It is also the click listener for the three outlet rows, and onClick
 * tells them apart by view id.
 */
public class VehicleFreightActivity extends BaseToolbarActivity implements TextWatcher, View.OnClickListener {

    @BindView(com.talritix.manager.R.id.tv_fa_che_title)
    TextView tvFaCheTitle;
    @BindView(com.talritix.manager.R.id.et_fa_che)
    EditText etFaChe;
    @BindView(com.talritix.manager.R.id.tv_fa_che_shi_jian)
    TextView tvFaCheShiJian;
    @BindView(com.talritix.manager.R.id.xianfu)
    EditText xianfu;
    @BindView(com.talritix.manager.R.id.xianfuyouka)
    EditText xianfuyouka;
    @BindView(com.talritix.manager.R.id.net_point_name1)
    TextView netPointName1;
    @BindView(com.talritix.manager.R.id.net_point_name1_layout)
    LinearLayout netPointName1Layout;
    @BindView(com.talritix.manager.R.id.net_point1)
    EditText netPoint1;
    @BindView(com.talritix.manager.R.id.net_point_name2)
    TextView netPointName2;
    @BindView(com.talritix.manager.R.id.net_point_name2_layout)
    LinearLayout netPointName2Layout;
    @BindView(com.talritix.manager.R.id.net_point2)
    EditText netPoint2;
    @BindView(com.talritix.manager.R.id.net_point_name3)
    TextView netPointName3;
    @BindView(com.talritix.manager.R.id.net_point_name3_layout)
    LinearLayout netPointName3Layout;
    @BindView(com.talritix.manager.R.id.net_point3)
    EditText netPoint3;
    @BindView(com.talritix.manager.R.id.huifu)
    EditText huifu;
    @BindView(com.talritix.manager.R.id.car_fare_account)
    EditText carFareAccount;
    @BindView(com.talritix.manager.R.id.baoxianfei)
    EditText baoxianfei;
    @BindView(com.talritix.manager.R.id.bt_vehicle_save)
    Button btVehicleSave;
    @BindView(com.talritix.manager.R.id.et_remark)
    EditText etRemark;
    @BindView(com.talritix.manager.R.id.ll_batch_info)
    LinearLayout llBatchInfo;


    /**
     * Created in initView, which runs before any row click can reach loadNetPoints.
     */
    private StatsApi fareModel;

    /**
     * An empty value or "0" means there is no saved record. In that case nothing is fetched at
     * startup, and the outlet list is requested by orderList instead.
     */
    private String carRecordId;
    /**
     * Cache of pickable outlets. An empty list means it has not been fetched yet, and
     * loadNetPoints appends two extra entries after each fetch.
     */
    private List<MMNetPoint> netPoints = new ArrayList<>();
    private String carBatch = "";
    private String truckTime = "";
    private ArrayList<String> orderList = new ArrayList<>();
    private String transPrice = "";
    private String oilCardPrice = "";
    private String payBillingDriver = "";

    /**
     * Per-slot outlet id, label and starting amount. An empty id means no outlet is chosen, and
     * validateInput then forbids an amount in that slot. The uidNPrice fields are only used to
     * pre-fill batch mode.
     */
    private String uid1 = "";
    private String uid1Name = "";
    private String uid1Price = "";
    private String uid2 = "";
    private String uid2Name = "";
    private String uid2Price = "";
    private String uid3 = "";
    private String uid3Name = "";
    private String uid3Price = "";
    private String payReceiptDriver = "";
    private String payInsuranceDriver = "";
    private String remark = "";
    /**
     * An empty value selects standalone mode. The value "0" in batch mode locks the batch number
     * field.
     */
    private String batchType = "";
    /**
     * When true, the startup fare fetch is skipped even though a record id is present.
     */
    private boolean hasLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_freight);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without the "data" extra every field keeps its empty default, so initView runs in
        // standalone mode with no record id and fetches nothing.
        if (intent != null && intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            carRecordId = bundle.getString("car_record_id", "");
            batchType = bundle.getString("type", "");
            truckTime = bundle.getString("truckTime", "");
            carBatch = bundle.getString("carBatch", "");
            // Unlike the other reads, this one has no default, so a missing key leaves orderList
            // null rather than the empty list it started as.
            orderList = bundle.getStringArrayList("order_list");
            transPrice = bundle.getString("transPrice", "");
            // The key is spelled as it stands here, and onBackPressed writes the same key, so the
            // value survives the round trip.
            oilCardPrice = bundle.getString("tansOilPrice", "");
            payBillingDriver = bundle.getString("payBillingDriver", "");

            uid1 = bundle.getString("uid1", "");
            uid1Name = bundle.getString("uid1Name", "");
            uid1Price = bundle.getString("uid1Price", "");
            uid2 = bundle.getString("uid2", "");
            uid2Name = bundle.getString("uid2Name", "");
            uid2Price = bundle.getString("uid2Price", "");
            uid3 = bundle.getString("uid3", "");
            uid3Name = bundle.getString("uid3Name", "");
            uid3Price = bundle.getString("uid3Price", "");
            payReceiptDriver = bundle.getString("payReceiptDriver", "");
            payInsuranceDriver = bundle.getString("payInsuranceDriver", "");
            remark = bundle.getString("remark", "");
            hasLoad = bundle.getBoolean("hasLoad", false);
        }
        // initView needs the ButterKnife bindings and the bundle values, so it must come after
        // both.
        initView();
    }

    /**
     * The id is the layout id of the clicked row. It passes through to the dialog so that the
     * choice lands in that slot. The server is only asked when the cache is empty.
     */
    private void loadNetPoints(final int id) {
        if (netPoints == null || netPoints.size() == 0) {
            showProgress(getString(R.string.loading));
            ArrayList<String> stringList = new ArrayList<>();
            // With a saved record, the query uses carRecordId and an empty order list. Otherwise
            // the order ids passed in by the caller identify the batch.
            if (TextUtils.isEmpty(carRecordId) || carRecordId.equals("0")) {
                stringList = orderList;
            }
            fareModel.loadStatsBatch(carRecordId, stringList, new ValueCallback2() {
                @Override
                public void onValue(Object value) {
                    dismissProgress();
                    // The fetched list replaces the cache. The cast relies on the model handing
                    // back a List of MMNetPoint.
                    netPoints = (List<MMNetPoint>) value;
                    if (value != null && netPoints.size() >= 0) {
                        //添加选择节点选项
                        MMNetPoint mmNetPoint = new MMNetPoint();
                        mmNetPoint.setNetPointId("-1");
                        mmNetPoint.setNetPointName(getString(R.string.choose_node));
                        mmNetPoint.setNetPointIdNew("-1");
                        mmNetPoint.setNetPointNameNew(getString(R.string.choose_node));
                        mmNetPoint.setNetPointCityNew("");
                        netPoints.add(mmNetPoint);

                        //添加选择收/到付组织选项
                        MMNetPoint mmNetPoint1 = new MMNetPoint();
                        mmNetPoint1.setNetPointId("");
                        mmNetPoint1.setNetPointName(getString(R.string.choose_pay_arrival_point));
                        mmNetPoint1.setNetPointIdNew("");
                        mmNetPoint1.setNetPointNameNew(getString(R.string.choose_pay_arrival_point));
                        mmNetPoint1.setNetPointCityNew("");
                        netPoints.add(mmNetPoint1);
                    }
                    // The picker opens straight after the fetch, for the row that was clicked.
                    showNetPointPicker(netPoints, id);
                }

                @Override
                public void onMessage(String message) {
                    // On failure the cache is left untouched, so the next click tries the fetch
                    // again.
                    dismissProgress();
                    showToast(message);
                }
            });
        } else {
            // Later clicks reuse the cached list, so the two extra entries are added only once per
            // fetch.
            showNetPointPicker(netPoints, id);
        }
    }

    /**
     * Fills the form from the startup fetch. fare carries the amounts and the lock flags, and
     * netPointList carries the outlet rows in slot order. Empty values are written as "".
     */
    private void fillFareForm(MMCarFare fare, List<MMCarFare> netPointList) {
        xianfu.setText(!TextUtils.isEmpty(fare.getPayBillingDriver()) ? fare.getPayBillingDriver() : "");
        huifu.setText(!TextUtils.isEmpty(fare.getPayReceiptDriver()) ? fare.getPayReceiptDriver() : "");
        carFareAccount.setText(!TextUtils.isEmpty(fare.getTransPrice()) ? fare.getTransPrice() : "");
        baoxianfei.setText(!TextUtils.isEmpty(fare.getPayInsuranceDriver()) ? fare.getPayInsuranceDriver() : "");
        xianfuyouka.setText(!TextUtils.isEmpty(fare.getPayBillingFuelCard()) ? fare.getPayBillingFuelCard() : "");
        etRemark.setText(!TextUtils.isEmpty(fare.getRemark()) ? fare.getRemark() : "");

        // A flag equal to "10" locks the field by disabling it and greying its text. Any other
        // value re-enables it with the primary text colour. The next three blocks follow the same
        // rule for prepay, receipt and insurance.
        if (fare.getPay_billing_fuel_card_flag().equals("10")) {
            xianfuyouka.setEnabled(false);
            xianfuyouka.setTextColor(getResources().getColor(R.color.color_dddddd));
        } else {
            xianfuyouka.setEnabled(true);
            xianfuyouka.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }
        if (fare.getPayBillingDriverFlag().equals("10")) {
            xianfu.setEnabled(false);
            xianfu.setTextColor(getResources().getColor(R.color.color_dddddd));
        } else {
            xianfu.setEnabled(true);
            xianfu.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }

        if (fare.getPayReceiptDriverFlag().equals("10")) {
            huifu.setEnabled(false);
            huifu.setTextColor(getResources().getColor(R.color.color_dddddd));
        } else {
            huifu.setEnabled(true);
            huifu.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }

        if (fare.getPayInsuranceDriverFlag().equals("10")) {
            baoxianfei.setEnabled(false);
            baoxianfei.setTextColor(getResources().getColor(R.color.color_dddddd));
        } else {
            baoxianfei.setEnabled(true);
            baoxianfei.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }

        // Only rows 0 to 2 map to slots, so any further rows are ignored. If there are fewer rows,
        // the remaining slots keep their current state.
        for (int i = 0; i < netPointList.size(); i++) {
            if (i == 0) {
                // An empty toUid leaves the slot's label and id alone but still copies the price.
                // "-1" shows a fixed label. Any other id builds a label from city, the outlets
                // string and the name in brackets, for example city A with name B gives "A" +
                // outlets + "(B)".
                if (!netPointList.get(i).getToUid().equals("")) {
                    if(netPointList.get(i).getToUid().equals("-1")){
                        netPointName1.setText("司机直送");
                    }else{
                        netPointName1.setText(netPointList.get(i).getsCity()+ getString(R.string.outlets) + "(" + netPointList.get(i).getsName()+")");
                    }
                    uid1 = netPointList.get(i).getToUid();
                    // The name is read back from the label just set, so the returned name matches
                    // what the user sees.
                    uid1Name = netPointName1.getText().toString();
                }
                netPoint1.setText(netPointList.get(i).getPrice());
                // This runs after initView attached the row listener, which had made the row
                // clickable. Setting it non-clickable here stops the picker from opening, and the
                // amount becomes read-only.
                if (netPointList.get(i).getNetPointFlag().equals("10")) {
                    netPointName1Layout.setClickable(false);
                    netPoint1.setEnabled(false);
                }
            }
            if (i == 1) {
                if (!netPointList.get(i).getToUid().equals("")) {
                    if(netPointList.get(i).getToUid().equals("-1")){
                        netPointName2.setText("司机直送");
                    }else{
                        netPointName2.setText(netPointList.get(i).getsCity()+ getString(R.string.outlets) + "(" + netPointList.get(i).getsName()+")");
                    }
                    uid2 = netPointList.get(i).getToUid();
                    uid2Name = netPointName2.getText().toString();
                }
                netPoint2.setText(netPointList.get(i).getPrice());
                if (netPointList.get(i).getNetPointFlag().equals("10")) {
                    netPointName2Layout.setClickable(false);
                    netPoint2.setEnabled(false);
                }
            }
            if (i == 2) {
                if (!netPointList.get(i).getToUid().equals("")) {
                    if(netPointList.get(i).getToUid().equals("-1")){
                        netPointName3.setText("司机直送");
                    }else{
                        netPointName3.setText(netPointList.get(i).getsCity()+ getString(R.string.outlets) + "(" + netPointList.get(i).getsName()+")");
                    }
                    uid3 = netPointList.get(i).getToUid();
                    uid3Name = netPointName3.getText().toString();
                }
                netPoint3.setText(netPointList.get(i).getPrice());
                if (netPointList.get(i).getNetPointFlag().equals("10")) {
                    netPointName3Layout.setClickable(false);
                    netPoint3.setEnabled(false);
                }
            }


        }
        // Puts the cursor at the end of the driver prepay field and focuses it, ready for editing.
        xianfu.setSelection(xianfu.getText().length());
        xianfu.requestFocus();
    }

    /**
     * The dialog calls back with the chosen entry and the id it was opened with, and that id
     * decides which slot to update. A null choice changes nothing.
     */
    private void showNetPointPicker(final List<MMNetPoint> netPoints, int id) {
        final NetPointSelectDialog dialog = new NetPointSelectDialog(this, netPoints, new NetPointSelectDialog.PointSelectListener() {
            @Override
            public void onSelected(MMNetPoint mmNP, int id) {
                String pointName = "";
                if (id == R.id.netPointName1Layout) {
                    if (mmNP != null) {
                        // There are three cases. Id "-1" shows the choose_node label. An empty id
                        // is the clear entry, which uses its own name and blanks the amount. Any
                        // other id builds the city/outlets/name label. In every case the uid is
                        // set to the entry's id.
                        if (!TextUtils.isEmpty(mmNP.getNetPointIdNew())) {
                            if(mmNP.getNetPointIdNew().equals("-1")){
                                pointName = getString(R.string.choose_node);
                            }else{
                                pointName = mmNP.getNetPointCityNew() + getString(R.string.outlets) + "(" + mmNP.getNetPointNameNew() + ")";
                            }
                        } else {
                            pointName = mmNP.getNetPointNameNew();
                            netPoint1.setText("");
                        }
                        netPointName1.setText(pointName);
                        uid1 = mmNP.getNetPointIdNew();
                        uid1Name = pointName;
                    }

                } else if (id == R.id.netPointName2Layout) {
                    if (mmNP != null) {
                        if (!TextUtils.isEmpty(mmNP.getNetPointIdNew())) {
                            if(mmNP.getNetPointIdNew().equals("-1")){
                                pointName = getString(R.string.choose_node);
                            }else{
                                pointName = mmNP.getNetPointCityNew() + getString(R.string.outlets) + "(" + mmNP.getNetPointNameNew() + ")";
                            }
                        } else {
                            pointName = mmNP.getNetPointNameNew();
                            netPoint2.setText("");
                        }
                        netPointName2.setText(pointName);
                        uid2 = mmNP.getNetPointIdNew();
                        uid2Name = pointName;
                    }
                } else if (id == R.id.netPointName3Layout) {
                    if (mmNP != null) {
                        if (!TextUtils.isEmpty(mmNP.getNetPointIdNew())) {
                            if(mmNP.getNetPointIdNew().equals("-1")){
                                pointName = getString(R.string.choose_node);
                            }else{
                                pointName = mmNP.getNetPointCityNew() + getString(R.string.outlets) + "(" + mmNP.getNetPointNameNew() + ")";
                            }
                        } else {
                            pointName = mmNP.getNetPointNameNew();
                            netPoint3.setText("");
                        }
                        netPointName3.setText(pointName);
                        uid3 = mmNP.getNetPointIdNew();
                        uid3Name = pointName;
                    }
                }
            }
        }, id);
        // The dialog is anchored at the bottom of the screen, and a tap outside it does not
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void initView() {
        // Standalone mode shows only the fare fields and the save button. Any type switches to
        // batch mode: the batch section is shown, the fields are pre-filled from the bundle, and
        // the save button is hidden, so results leave only through onBackPressed.
        if (TextUtils.isEmpty(batchType)) {
            setupToolbar(getString(R.string.vehicle_trans_freight), true);
            llBatchInfo.setVisibility(View.GONE);
            btVehicleSave.setVisibility(View.VISIBLE);
        } else {
            setupToolbar("批次信息", true);
            llBatchInfo.setVisibility(View.VISIBLE);
            btVehicleSave.setVisibility(View.GONE);
            xianfu.setText(payBillingDriver);
            xianfuyouka.setText(oilCardPrice);
            // A slot is restored only when both its id and its label arrived, and its amount comes
            // with it.
            if (!TextUtils.isEmpty(uid1) && !TextUtils.isEmpty(uid1Name)) {
                netPointName1.setText(uid1Name);
                netPoint1.setText(uid1Price);
            }
            if (!TextUtils.isEmpty(uid2) && !TextUtils.isEmpty(uid2Name)) {
                netPointName2.setText(uid2Name);
                netPoint2.setText(uid2Price);
            }
            if (!TextUtils.isEmpty(uid3) && !TextUtils.isEmpty(uid3Name)) {
                netPointName3.setText(uid3Name);
                netPoint3.setText(uid3Price);
            }
            huifu.setText(payReceiptDriver);
            carFareAccount.setText(transPrice);
            baoxianfei.setText(payInsuranceDriver);
            etRemark.setText(remark);
            // Type "0" disables the batch number and greys its title and text. Any other type
            // makes it editable with normal colours.
            if (batchType.equals("0")) {
                etFaChe.setEnabled(false);
                tvFaCheTitle.setTextColor(getResources().getColor(R.color.color_999999));
                etFaChe.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                etFaChe.setEnabled(true);
                tvFaCheTitle.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                etFaChe.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            }
            etFaChe.setText(carBatch);
            tvFaCheShiJian.setText(truckTime);
            tvFaCheShiJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateTimePicker.create(VehicleFreightActivity.this, new DateTimePicker.OnDateTimeSetListener() {
                        @Override
                        public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                            StringBuilder stringBuilder = new StringBuilder();

                            // Each part is zero-padded into "yyyy-MM-dd HH:mm" form. For example,
                            // month 3 and minute 7 become "03" and "07", and the month is printed
                            // exactly as the picker delivers it.
                            stringBuilder.append(String.format("%04d", year))
                                    .append("-").append(String.format("%02d", month))
                                    .append("-").append(String.format("%02d", day))
                                    .append(" ").append(String.format("%02d", hour))
                                    .append(":").append(String.format("%02d", minute));

                            tvFaCheShiJian.setText(stringBuilder.toString());
                        }
                    }).show();
                }
            });
        }

        // The watchers are attached after the batch pre-fill above, so those setText calls do not
        // recompute the total and the carried transPrice stays as given. fillFareForm runs later
        // in a callback, so its writes to watched fields do fire onTextChanged. The insurance and
        // total fields are not watched.
        netPointName1Layout.setOnClickListener(this);
        netPointName2Layout.setOnClickListener(this);
        netPointName3Layout.setOnClickListener(this);
        xianfuyouka.addTextChangedListener(this);
        xianfu.addTextChangedListener(this);
        huifu.addTextChangedListener(this);
        netPoint1.addTextChangedListener(this);
        netPoint2.addTextChangedListener(this);
        netPoint3.addTextChangedListener(this);

        // The model is created here so that both the startup fetch and later row clicks can use
        // it.
        fareModel = new CarModelImpl();
        // The fetch runs only for a real record id that the caller has not flagged with hasLoad.
        // It uses the same call that saveData makes with "1" and the form values, but here every
        // value is empty and the mode argument is "2". The result pair is cast to the fare and its
        // outlet rows.
        if (!TextUtils.isEmpty(carRecordId) && !carRecordId.equals("0") && !hasLoad) {
            showProgress(getString(R.string.loading));
            fareModel.loadStatsFull(carRecordId, "", "", "", "", "", "", "",
                    "", "", "", "", "2", "", new PairCallback() {
                        @Override
                        public void onPair(Object o, Object o2) {
                            dismissProgress();
                            fillFareForm((MMCarFare) o, (List<MMCarFare>) o2);
                        }

                        @Override
                        public void onFail(String message) {
                            dismissProgress();
                            showToast(ErrorMessageUtils.parse(message));
                        }
                    });
        }

    }

    /**
     * Stops at the first broken rule, shows a toast and returns false. The order is: batch number
     * (batch mode only), then slots 1 to 3, then duplicate outlets. Both save and back depend on
     * it.
     */
    boolean validateInput() {
        boolean flag = true;
        String netPointCost1 = netPoint1.getText().toString().trim();
        String netPointCost2 = netPoint2.getText().toString().trim();
        String netPointCost3 = netPoint3.getText().toString().trim();

        if (llBatchInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etFaChe.getText().toString().trim())) {
            showToast("发车批次不可为空");
            flag = false;
            return flag;
        }


        // A chosen outlet needs an amount, and an amount needs a chosen outlet. For example, uid1
        // "" with amount "5" fails. A chosen uid1 with an empty amount also fails, and that case
        // focuses the field and shows the soft keyboard.
        if (!TextUtils.isEmpty(uid1)) {
            if (netPointCost1.length() == 0) {
                showToast("请输入正确的到付金额");
                flag = false;
                netPoint1.requestFocus();
                InputMethodManager imm = (InputMethodManager) netPoint1.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(netPoint1, 0);
                return flag;
            }
        } else {
            if (netPointCost1.length() > 0) {
                showToast("请选择途径");
                flag = false;
                return flag;
            }
        }
        if (!TextUtils.isEmpty(uid2)) {
            if (netPointCost2.length() == 0) {
                showToast("请输入正确的到付金额");
                flag = false;
                netPoint2.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) netPoint2.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(netPoint2, 0);
                return flag;
            }
        } else {
            if (netPointCost2.length() > 0) {
                showToast("请选择途径");
                flag = false;
                return flag;
            }
        }
        if (!TextUtils.isEmpty(uid3)) {
            if (netPointCost3.length() == 0) {
                showToast("请输入正确的到付金额");
                flag = false;
                netPoint3.requestFocus();
                InputMethodManager imm3 = (InputMethodManager) netPoint3.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.showSoftInput(netPoint3, 0);
                return flag;
            }
        } else {
            if (netPointCost3.length() > 0) {
                showToast("请选择途径");
                flag = false;
                return flag;
            }
        }

        // && binds tighter than ||, so each pair of slots is compared on its own, and any two
        // equal non-empty ids fail. For example, uid1 "a", uid2 "" and uid3 "a" is rejected. Two
        // slots both holding "-1" count as a repeat too.
        if(uid1.equals(uid2) && !uid1.equals("")
                || uid1.equals(uid3) && !uid1.equals("")
                || uid2.equals(uid3) && !uid2.equals("")){
            showToast("途径不可重复");
            flag = false;
            return flag;
        }

        return flag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recomputes the total on every edit: driver prepay + receipt + three outlet amounts + fuel
     * card, with insurance left out. For example, 100 + 20.5 + 30 gives "150.5" after rounding to
     * two places. The result goes to carFareAccount, which is not watched, so the update does not
     * loop.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        float xianFu = NumberUtils.parseFloatSafe(xianfu.getText().toString().trim());
        float fuKuan = NumberUtils.parseFloatSafe(huifu.getText().toString().trim());
        float NetPointCost1 = NumberUtils.parseFloatSafe(netPoint1.getText().toString().trim());
        float NetPointCost2 = NumberUtils.parseFloatSafe(netPoint2.getText().toString().trim());
        float NetPointCost3 = NumberUtils.parseFloatSafe(netPoint3.getText().toString().trim());
        float xianFuYouKa = NumberUtils.parseFloatSafe(xianfuyouka.getText().toString().trim());

        float costAll = xianFu + fuKuan + NetPointCost1 + NetPointCost2 + NetPointCost3 + xianFuYouKa;

        carFareAccount.setText(String.valueOf(NumberFormatUtil.roundTwo((double) costAll)));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Limits input to two decimals. For "1.234", posDot is 1 and three digits follow it, so
        // the character at index 4 is deleted, giving "1.23". No dot, or a dot in first position,
        // returns early. The deletion fires the watcher again, which checks the new text.
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot <= 0) return;
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
    }

    /**
     * Acts only in standalone mode, since batch mode hides the button. It sends the form values
     * with mode "1", and on success it closes without setting a result.
     */
    @OnClick(com.talritix.manager.R.id.bt_vehicle_save)
    void saveData() {
        if (validateInput()) {

            if (TextUtils.isEmpty(batchType)) {
                showProgress(getString(R.string.loading));
                fareModel.loadStatsFull(carRecordId, carFareAccount.getText().toString().trim(),
                        xianfuyouka.getText().toString().trim(),
                        xianfu.getText().toString().trim(), uid1,
                        netPoint1.getText().toString().trim(),
                        uid2,
                        netPoint2.getText().toString().trim(), uid3,
                        netPoint3.getText().toString().trim(),
                        huifu.getText().toString().trim(),
                        baoxianfei.getText().toString().trim(),
                        "1", etRemark.getText().toString().trim(), new PairCallback() {
                            @Override
                            public void onPair(Object o, Object o2) {
                                dismissProgress();
                                showToast(R.string.car_fare_save_success);
                                finish();
                            }

                            @Override
                            public void onFail(String message) {
                                dismissProgress();
                                showToast(ErrorMessageUtils.parse(message));
                            }
                        });
            }
        }
    }

    /**
     * Back leaves the screen only when validation passes. Otherwise the toast explains why and the
     * screen stays open. The result bundle goes under "bundle_key" and reuses the keys onCreate
     * reads, so the caller can pass it straight back in later.
     */
    @Override
    public void onBackPressed() {
        if (validateInput()) {
            Intent resIntent = new Intent();
            Bundle data = new Bundle();
            data.putString("carBatch", etFaChe.getText().toString().trim());
            data.putString("truckTime", tvFaCheShiJian.getText().toString().trim());
            data.putString("transPrice", carFareAccount.getText().toString().trim());
            data.putString("tansOilPrice", xianfuyouka.getText().toString().trim());
            data.putString("payBillingDriver", xianfu.getText().toString().trim());
            data.putString("uid1", uid1);
            data.putString("uid1Name", uid1Name);
            data.putString("uid1Price", netPoint1.getText().toString().trim());
            data.putString("uid2", uid2);
            data.putString("uid2Name", uid2Name);
            data.putString("uid2Price", netPoint2.getText().toString().trim());
            data.putString("uid3", uid3);
            data.putString("uid3Name", uid3Name);
            data.putString("uid3Price", netPoint3.getText().toString().trim());
            data.putString("payReceiptDriver", huifu.getText().toString().trim());
            data.putString("payInsuranceDriver", baoxianfei.getText().toString().trim());
            data.putString("remark", etRemark.getText().toString().trim());

            resIntent.putExtra("bundle_key", data);
            setResult(RESULT_OK, resIntent);
            finish();
        }
    }

    /**
     * Each outlet row passes its own layout id, so the picker updates the slot that was tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.net_point_name1_layout) {
            loadNetPoints(R.id.netPointName1Layout);
        } else if (v.getId() == R.id.net_point_name2_layout) {
            loadNetPoints(R.id.netPointName2Layout);
        } else if (v.getId() == R.id.net_point_name3_layout) {
            loadNetPoints(R.id.netPointName3Layout);
        }
    }
}
