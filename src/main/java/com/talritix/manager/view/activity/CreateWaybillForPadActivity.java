/*
 * Collects and submits a new waybill from a tablet layout. onCreate binds the views and asks for
 * company info, and onCoInfoLoaded then fills in defaults, fee slots, suggestion lists and the
 * text watchers. Typing in the station and person inputs is debounced through messageHandler: a
 * presenter search fires 200 ms after the last change, and the results come back through the
 * callback methods, which refresh the adapters. Save runs submitOrder, which validates the form,
 * builds orderParams and uploads it. When the upload succeeds, onOrderLoaded adds the server's
 * values to that same map, prints through fillPrintOrder and offers to reset the form or open the
 * order detail. Fee slots, totals and payment-split checks read coConfig, orderCreateConfig and
 * total9Values, whose server values are set in onCoInfoLoaded.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.widget.dialog.PrintCountDialog;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.config.SettingsStore;
import com.talritix.manager.model.entity.MMCoConfig;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMCoPointInfo;
import com.talritix.manager.model.entity.MMOperator;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.MMPerson;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.model.entity.MMSugPriceUnit;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.order.callback.WaybillCallbacks;
import com.talritix.manager.presenter.SuggestListPresenter;
import com.talritix.manager.order.callback.CoInfoCallbacks;
import com.talritix.manager.presenter3.CoInfoPresenter;
import com.talritix.manager.presenter.InputPresenter;
import com.talritix.manager.presenter.OfflineOrderPresenter;
import com.talritix.manager.presenter.OriginSuggestPresenter;
import com.talritix.manager.presenter.impl.SuggestListPresenterImpl;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.PersonAdapter;
import com.talritix.manager.view.adapter.SugContentAdapter;
import com.talritix.manager.view.view.CreateWaybillItemView;
import com.talritix.manager.view.view.InstantAutoComplete;
import com.talritix.manager.view.view.OrderDataCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The presenters built in onCreate receive this activity as their callback, so suggestion, person,
 * order and error results arrive in the listener methods near the end of the class.
 */
public class CreateWaybillForPadActivity extends BaseToolbarActivity implements View.OnClickListener, View.OnTouchListener, WaybillCallbacks.Listener, OrderDataCallback {

    //增加添加费用的框框
    @BindView(2131493389)
    CreateWaybillItemView mCwivFee1;
    /**
     * The three fee slots map to feeTypes by position: mCwivFee1, mCwivFee2 and mCwivFee3 take
     * indexes 0, 1 and 2 in updateFeeVisibility, calculateTotal and submitOrder alike.
     */
    @BindView(2131493390)
    CreateWaybillItemView mCwivFee2;
    @BindView(2131493391)
    CreateWaybillItemView mCwivFee3;
    /**
     * updateFeeVisibility makes this container visible only when two or three fee types are
     * enabled, and hides it for zero or one.
     */
    @BindView(2131494170)
    LinearLayout mLlFee2;


    // 最多添加几项费用
    static final int maxFeeFields = 3;

    @BindView(2131493842) Toolbar idToolbar;
    @BindView(2131494412) TextView myWaybill;

    /**
     * The six single-mode buttons share payMethodListener, while duobifu has its own listener that
     * also shows or hides payMethodValue. Together they decide paymentMode, which submitOrder
     * requires to be non-empty.
     */
    @BindView(2131494593) RadioGroup payMethod;
    @BindView(2131494600) RadioButton payNow;
    @BindView(2131494560) RadioButton payBack;
    @BindView(2131494620) RadioButton payUndo;
    @BindView(2131494574) RadioButton payCoDelivery;
    @BindView(2131494546) RadioButton payArrival;
    @BindView(2131494364) RadioButton monthlyStatement;
    @BindView(2131493527) RadioButton duobifu;

    /**
     * This row is visible only while duobifu is checked. Its six amount fields are summed by
     * sumFreight in submitOrder, and the sum must match the calculated total to the cent.
     */
    @BindView(2131494594) LinearLayout payMethodValue;
    @BindView(2131494609) CreateWaybillItemView payNowValue;
    @BindView(2131494568) CreateWaybillItemView payBackValue;
    @BindView(2131494624) CreateWaybillItemView payUndoValue;
    @BindView(2131494581) CreateWaybillItemView payCoDeliveryValue;
    @BindView(2131494556) CreateWaybillItemView payArrivalValue;
    @BindView(2131494368) CreateWaybillItemView monthlyStatementValue;

    /**
     * endStation takes free text with suggestions. Picking an item or leaving the field runs
     * selectEndStation, which queries the net point for the chosen text.
     */
    @BindView(2131493552) LinearLayout endStationLy;
    @BindView(2131493551) InstantAutoComplete endStation;

    /**
     * Touching via opens NetPointSelectForPadActivity with request code 7. The chosen point's uid
     * becomes endStationId, which submitOrder requires as toCityId.
     */
    @BindView(2131495854) LinearLayout viaLy;
    @BindView(2131495853) EditText via;

    /**
     * All four person inputs share one PersonAdapter. Picking an item in any of them fills both
     * the name and the phone of that side, plus its address.
     */
    @BindView(2131493294) InstantAutoComplete consignmentName;
    @BindView(2131493295) InstantAutoComplete consignmentPhone;
    @BindView(2131493290) InstantAutoComplete consigneeName;
    @BindView(2131493291) InstantAutoComplete consigneePhone;

    /**
     * These addresses are filled from the picked person's address, or emptied when that address
     * holds only spaces.
     */
    @BindView(2131493292) CreateWaybillItemView consignmentAddress;
    @BindView(2131493289) CreateWaybillItemView consignmeeAddress;

    /**
     * goodName and goodPackage get their default text in onCoInfoLoaded, and their suggestions
     * come from the company's goods name and packet type lists.
     */
    @BindView(2131493770) InstantAutoComplete goodName;
    @BindView(2131492952) EditText addGoods;

    /**
     * The piece count must parse as a whole number in submitOrder. Its numeric value, cast to int,
     * also sets the label count for PrintCountDialog and postLabelPrint, so 3.7 would give 3.
     */
    @BindView(2131493771) CreateWaybillItemView goodNum;
    @BindView(2131493772) InstantAutoComplete goodPackage;
    @BindView(2131493773) CreateWaybillItemView goodSize;
    @BindView(2131493774) CreateWaybillItemView goodWeight;

    @BindView(2131494809) InstantAutoComplete remark;

    /**
     * When the split payment includes payBackValue, submitOrder rejects an empty or zero receipt
     * count here.
     */
    @BindView(2131494759) CreateWaybillItemView receipt;
    /**
     * freightCollection is sent as both co_delivery and delivery. It caps payCoDeliveryValue in
     * mode "90" and the totals in mode "70". It joins the total only when its total9_delivery flag
     * is "1".
     */
    @BindView(2131493718) CreateWaybillItemView freightCollection;
    @BindView(2131493714) CreateWaybillItemView freightBackNow;
    @BindView(2131493709) CreateWaybillItemView freightBackAfter;
    /**
     * The base freight counts toward totalFreightSum only when the total9_freight_price flag is
     * "1". It is also sent unchanged as freight_price.
     */
    @BindView(2131495177) CreateWaybillItemView totalFreight;

    /**
     * Checking ziti sets consigneeMode to "10", and checking songhuo sets it to "20". submitOrder
     * refuses the form while consigneeMode is still "0".
     */
    @BindView(2131495005) RadioButton songhuo;
    @BindView(2131495987) RadioButton ziti;
    @BindView(2131495006) RadioGroup songhuofangshi;

    /**
     * Each box unchecks itself at once if PrintManager reports its printer not ready: type 2 for
     * labels, type 1 for waybills. fillPrintOrder checks readiness again at print time.
     */
    @BindView(2131494709) CheckBox printLabel;
    @BindView(2131494715) CheckBox printWaybill;

    /**
     * save is disabled during validation and upload, and is re-enabled on validation failure, in
     * onError and in onOrderLoaded.
     */
    @BindView(2131494881) Button save;

    /**
     * This input's drop-down is opened when results arrive. Touching endStation is the only thing
     * that sets it, and every text watcher clears it. So a search started by typing refreshes the
     * adapter without this code calling showDropDown.
     */
    private InstantAutoComplete focusedInput;
    /**
     * These are the what codes for messageHandler. Each input has its own code, so removeMessages
     * cancels only that input's pending search and leaves the others queued.
     */
    private final int messageEndStation = 2;
    private final int messageConsignorName = 3;
    private final int messageConsignorPhone = 4;
    private final int messageConsigneeName = 5;
    private final int messageConsigneePhone = 6;
    private final int messageFee = 7;

    /**
     * The watchers are kept in fields so that item-click handlers can detach them while filling
     * name and phone, then reattach them. Otherwise the fill itself would queue a new person
     * search.
     */
    private TextWatcher endStationWatcher;
    private TextWatcher consignorNameWatcher;
    private TextWatcher consignorPhoneWatcher;
    private TextWatcher consigneeNameWatcher;
    private TextWatcher consigneePhoneWatcher;

    // 计入合计的费用项数和合计运费
    protected int chargeCount = 0;
    /**
     * chargeCount counts the positive values that sumFreight and sumFreightByFlag add.
     * totalFreightSum is rebuilt from 0 by calculateTotal. submitOrder resets chargeCount before
     * summing the split fields, so only those are counted.
     */
    protected float totalFreightSum = 0;

    //打印标签的起始序号
    protected int printStart = 0;
    /**
     * PrintCountDialog sets these before the upload, and fillPrintOrder passes them to
     * postLabelPrint. When goods serial numbering is off, only printStart is updated and printEnd
     * keeps its previous value.
     */
    protected int printEnd = 1;

    private String initialOrderNum = "";
    private String initialOrderId = "";
    /**
     * "0" means no delivery method is chosen yet, "10" means ziti and "20" means songhuo. The
     * initial value comes from settings or coConfig in onCoInfoLoaded.
     */
    protected String consigneeMode = "0";
    /**
     * endStationId holds the uid of the selected via net point. It is set by the picker result, by
     * onNetPointSelected or by the saved default via, and resetForm clears it unless the via
     * default is on.
     */
    protected String endStationId = "";

    private String consignorId = "";
    /**
     * managerId is copied from coInfo in onCoInfoLoaded and sent as manager_id with each order.
     */
    protected String managerId = "";

    /**
     * pointCode is set from the point picked in the net point picker.
     */
    protected String pointCode = "";

    /**
     * waybillPresenter loads company info, endStationPresenter fetches station suggestions,
     * personPresenter searches people, netPointPresenter looks up a station's net point and
     * submitPresenter uploads the order.
     */
    private CoInfoPresenter waybillPresenter;
    private OriginSuggestPresenter endStationPresenter;
    private SuggestListPresenter personPresenter;
    private InputPresenter netPointPresenter;
    protected OfflineOrderPresenter submitPresenter;

    /**
     * findPointAddress fills these from the selected point, and fillPrintOrder copies them onto
     * the printed order. If no point matches, the previous values stay.
     */
    private String dstAddr = "";
    private String dstPhone = "";

    /**
     * paymentMode holds the code sent as PaymentMode, set by the payment button listeners.
     * paymentModeName is the label copied onto the printed order.
     */
    protected String paymentMode = "";
    protected String paymentModeName = "";

    private String nextOrderNum = "";
    /**
     * This flag is true while endStation has focus. selectEndStation clears it, so a suggestion
     * picked from the list is not selected a second time by the focus-loss handler.
     */
    private boolean endStationAutoSelect = true;
    /**
     * These are per-field flags keyed "total9_" plus a field name. Only the value "1" makes that
     * field count toward totalFreightSum. A missing key gives null, and the field is then skipped.
     */
    protected Map<String, String> total9Values = new HashMap<>();

    private SugContentAdapter endStationAdapter;
    private PersonAdapter personAdapter;
    private SugContentAdapter remarkAdapter;
    private SugContentAdapter packageAdapter;
    private SugContentAdapter goodNameAdapter;

    /**
     * submitOrder rebuilds this map on each save. onOrderLoaded then adds the server's fields to
     * the same map before passing it to fillPrintOrder and reading order_id from it.
     */
    private HashMap<String, String> orderParams = new HashMap<>();

    /**
     * The station, remark and person lists start empty. They are replaced by presenter results or
     * filled from coInfo once it loads.
     */
    private ArrayList<MMSugContent> endStationSuggestions = new ArrayList<>();
    private ArrayList<MMSugContent> remarkSuggestions = new ArrayList<>();
    private ArrayList<MMPerson> personList = new ArrayList<>();

    protected ArrayList<MMCoPointInfo> pointList = new ArrayList<>();

    private ArrayList<MMSugContent> packageSuggestions = new ArrayList<>();
    private ArrayList<MMSugContent> goodNameSuggestions = new ArrayList<>();

    /**
     * These rows are built from the packet types and goods names in onCoInfoLoaded, alongside the
     * matching suggestion lists.
     */
    protected ArrayList<CreateOrEditWaybillActivity.AddressRow> goodsNameInfos = new ArrayList<>();
    protected ArrayList<CreateOrEditWaybillActivity.AddressRow> packetTypeInfos = new ArrayList<>();


    /**
     * coConfig and coInfo start as empty objects and are replaced by the server's values in
     * onCoInfoLoaded. Until then, weight unit, fee flags and defaults come from these blank
     * instances.
     */
    protected MMCoConfig coConfig = new MMCoConfig();
    protected MMCoInfo coInfo = new MMCoInfo();
    private MMOrderPrintCfg printConfig = new MMOrderPrintCfg();

    private MMOrder createdOrder;

    /**
     * This config decides which fee types get slots and whether pay_advance shows a paid checkbox,
     * through pay_advance_check being 1.
     */
    private MMOrderCreateCfg orderCreateConfig = new MMOrderCreateCfg();

    /**
     * The handler runs the delayed searches posted by the watchers and the endStation touch
     * listener. Each case reads the input's text when the message fires, so only the text left
     * after a 200 ms pause is searched. Receiver searches also pass the consignor name and phone
     * currently on the form.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case messageEndStation:
                    // This search uses the field's current text together with the current
                    // endStationId.
                    endStationPresenter.fetchOriginSuggest("15", endStation.getText().toString(), endStationId);
                    break;
                case messageConsignorName:
                    personPresenter.searchPersons(consignmentName.getText().toString(), "1", "0");
                    break;
                case messageConsignorPhone:
                    personPresenter.searchPersons(consignmentPhone.getText().toString(), "1", "0");
                    break;
                case messageConsigneeName:
                    personPresenter.searchPersonsByConsignor(consigneeName.getText().toString(), "2", consignmentName.getText().toString(), consignmentPhone.getText().toString());
                    break;
                case messageConsigneePhone:
                    personPresenter.searchPersonsByConsignor(consigneePhone.getText().toString(), "2", consignmentName.getText().toString(), consignmentPhone.getText().toString());
                    break;
            }
        }
    };

    /**
     * The toolbar's back arrow behaves like the system back button, and the myWaybill text opens
     * MyWaybillActivity on top of this form.
     */
    private void initToolbar() {
        setSupportActionBar(idToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        myWaybill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreateWaybillForPadActivity.this , MyWaybillActivity.class));
            }
        });
    }

    /**
     * Picking a suggestion writes its addr text into the input and moves the cursor to the end. It
     * is used for package, goods name and remark, whose adapters hold MMSugContent items.
     */
    private void bindSuggestionAdapter(final AutoCompleteTextView input, final SugContentAdapter adapter) {
        input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMSugContent content = (MMSugContent) adapter.getItem(position);
                input.setText(content.getAddr());
                input.setSelection(input.getText().toString().length());
            }
        });
    }

    /**
     * OrderHelper.fillOrder merges orderParams into the server's order. Several display fields are
     * then overwritten, and label and waybill print jobs are posted for each box that is checked
     * and whose printer reports ready.
     */
    private void fillPrintOrder(MMOrder order, HashMap<String, String> orderParams) {
        MMOrder printOrder = OrderHelper.fillOrder(order, orderParams);

        // Weight unit "1" uses the weight_unit_other label, and any other value uses weight_unit.
        // onCoInfoLoaded applies the same split to the weight field's unit text.
        if (coConfig.getWeightUnit().equals("1")) {
            printOrder.setWeightUnit(getString(R.string.weight_unit_other));
        } else {
            printOrder.setWeightUnit(getString(R.string.weight_unit));
        }

        printOrder.setTransportMode("");

        String weight = OrderHelper.joinNonEmpty(new String[]{goodWeight.getContent(), "", ""});

        printOrder.setMember_code("");

        // An empty weight is printed as "0" so the printed weight field is never blank.
        if (weight.length() == 0) {
            weight = "0";
        }

        printOrder.setWeight(weight);
        printOrder.setVolumeUnit("立方米");
        printOrder.setDstAddr(dstAddr);
        printOrder.setDstPhone(dstPhone);
        printOrder.setPaymentMode(paymentModeName);
        // The sender address and phone come from the "settings" store rather than from the order.
        printOrder.setStartAddr(assistant.common.storage.SettingsStore.getString("settings", "start_address"));
        printOrder.setSrcPhone(assistant.common.storage.SettingsStore.getString("settings", "start_phone"));

        printOrder.setMmOrderPrintCfg(printConfig);
        // Both branches print goodNum's value as the label count over the printStart to printEnd
        // range. The only difference is the fourth argument: "1" when goods serial numbering is
        // enabled and "0" otherwise.
        if(printLabel.isChecked()){
          if (coConfig.getGoods_serial_num_enable().equals("1")) {
              if (PrintManager.getInstance().checkPrinterReady(this, 2, printConfig)) {
                  PrintManager.getInstance().postLabelPrint((int) goodNum.getContentValue() , printEnd, printStart, "1",  printOrder, printConfig);
              }
          } else {
              if (PrintManager.getInstance().checkPrinterReady(this, 2, printConfig)) {
                  PrintManager.getInstance().postLabelPrint((int) goodNum.getContentValue() , printEnd, printStart, "0", printOrder, printConfig);
              }
          }
        }

        // The waybill copy is printed once, with printer type 1.
        if(printWaybill.isChecked()){
          if (PrintManager.getInstance().checkPrinterReady(this, 1, printConfig)) {
              PrintManager.getInstance().postOrderPrint(1, printOrder, printConfig);
          }
        }
    }

    // 选中目的站并查询对应网点
    private void selectEndStation(MMSugContent content) {
        // endStationAutoSelect is cleared first so that losing focus does not select again.
        // setText also fires endStationWatcher, which queues a fresh suggestion search for the new
        // text.
        endStationAutoSelect = false;
        endStation.setText(content.getAddr());
        endStation.setSelection(endStation.getText().toString().length());
        // The net point id is empty when the station was typed by hand and matched no suggestion.
        netPointPresenter.queryNetPoint(content.getNetPointId(), content.getAddr());
    }

    //清除4个Item的内容
    private void clearFourItems(CreateWaybillItemView first, CreateWaybillItemView second,
                          CreateWaybillItemView there, CreateWaybillItemView four) {
        first.setContent("");
        second.setContent("");
        there.setContent("");
        four.setContent("");
    }

    /**
     * Maps a fee field key to the title shown on its slot, and leaves the title unchanged for
     * unknown keys. Only pay_advance also gets a checkbox, shown when pay_advance_check is 1,
     * whose state putFeeValue later sends as advance_paid.
     */
    private void setFeeTitle(CreateWaybillItemView itemView,String fieldName) {
        switch (fieldName) {
            case "co_delivery_fee": itemView.setTitle("货款手续费"); break;
            case "budget_delivery_price" : itemView.setTitle("送货费"); break;
            case "pay_advance" : itemView.setTitle("垫付费");
                itemView.setCheckBoxVisible(orderCreateConfig.pay_advance_check == 1);
                itemView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        showToast(b ? "已付" : "取消已付");
                    }
                });
                break;
            case "goods_value" : itemView.setTitle("声明价值"); break;
            case "insurance" : itemView.setTitle("保险费"); break;
            case "budget_pick_goods_price" : itemView.setTitle("提货费"); break;
            case "budget_handling_price" : itemView.setTitle("装卸费"); break;
            case "budget_upstairs_price" : itemView.setTitle("上楼费"); break;
            case "budget_package_price" : itemView.setTitle("包装费"); break;
            case "budget_trans_price" : itemView.setTitle("中转费"); break;
            case "budget_install_price" : itemView.setTitle("安装费"); break;
            case "budget_misc_price" : itemView.setTitle("其他费"); break;
            default: break;
        }
    }

    /**
     * Adds v's value to totalFreight and increments chargeCount when the value is positive; zero,
     * negative or empty values change neither. A field holding only "." is emptied and the running
     * sum returns as 0, so 30 followed by "." yields 0.
     */
    protected float sumFreight(float totalFreight, CreateWaybillItemView v) {
        if (v.getContent().trim().equals(".")) {
            v.setContent("");
            totalFreight = 0;
        } else {
            if (v.getContentValue() > 0) {
                totalFreight += v.getContentValue();
                chargeCount++;
            }
        }
        return totalFreight;
    }

    /**
     * Works like sumFreight, but adds only when flag is exactly "1". A null or other flag skips
     * the value while keeping the "." reset. Example: running 100 plus a fee of 20 with flag "1"
     * gives 120 and one more charge, while flag "0" leaves 100.
     */
    protected float sumFreightByFlag(float totalFreight, CreateWaybillItemView v, String flag) {
        if (v.getContent().equals(".")) {
            v.setContent("");
            totalFreight = 0;
        } else {
            // 标记为1时才计入合计
            if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
                if (v.getContentValue() > 0) {
                    totalFreight += v.getContentValue();
                    chargeCount++;
                }
            }
        }
        return totalFreight;
    }

    /**
     * Linear search for the point whose uid equals endId. The first match copies its address and
     * phone into dstAddr and dstPhone. A null list or no match leaves both unchanged, and endId
     * must not be null.
     */
    private void findPointAddress(ArrayList<MMCoPointInfo> coPoints, String endId) {
        if (coPoints != null) {
            for (int i = 0; i < coPoints.size(); i++) {
                if (endId.equals(coPoints.get(i).getsUid())) {
                    dstAddr = coPoints.get(i).getsAddr();
                    dstPhone = coPoints.get(i).getsPhone();
                    break;
                }
            }
        }
    }

    /**
     * The slot's text is stored under its fee key, which overwrites the default that submitOrder
     * put there earlier.
     */
    private void putFeeValue(HashMap<String, String> feeParams, String fieldName, CreateWaybillItemView v) {
        feeParams.put(fieldName, v.getContent());
        // 垫付费需额外提交是否已付
        if (TextUtils.equals(fieldName, "pay_advance")) {
            // advance_paid is sent only when the paid checkbox is enabled, as "1" when checked and
            // "0" otherwise.
            if (orderCreateConfig.pay_advance_check == 1) {
                feeParams.put("advance_paid", v.isChecked() ? "1" : "0");
            }
        }
    }

    /**
     * Appends only while fewer than three types are listed, so the order of calls in
     * updateFeeVisibility sets priority. With five enabled fees, the first three in call order get
     * slots and the other two are neither shown nor sent.
     */
    private void addFeeToList(ArrayList<String> typeList, boolean condition, String typeName) {
        // 最多添加3项费用
        if (typeList.size() < maxFeeFields) {
            if (condition) {
                typeList.add(typeName);
            }
        }
    }


    // 校验值是否为空，如果是则给出提示
    private boolean checkRequiredField(String fieldName, View inputView, String value, String valueName, HashMap<String, String> orderParams) {
        // Returns true when the value is empty, which tells the caller to stop; it then shows
        // valueName as a warning and focuses inputView. Otherwise it stores the value under
        // fieldName and returns false.
        boolean ability;
        if (value.length() == 0) {
            ability = true;
            MessageToast.makeText(this, valueName, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            inputView.requestFocus();
        } else {
            ability = false;
            orderParams.put(fieldName, value);
        }
        return ability;
    }


    /**
     * Clears the form for the next order after a success. endStation, via and endStationId are
     * kept when the settings make them defaults, and goodNum returns to the configured default
     * (blank when that is "0"). Payment mode, delivery method and the print boxes keep their
     * current state.
     */
    private void resetForm() {
        if (!SettingsStore.getDefaultEndStation(CreateWaybillForPadActivity.this)) {
            endStation.setText("");
        }
        if (!SettingsStore.getDefaultVia(CreateWaybillForPadActivity.this)) {
            via.setText("");
            endStationId = "";
        }

        consignmentName.setText("");
        consignmentPhone.setText("");
        consigneeName.setText("");
        consigneePhone.setText("");

        remark.setText("");
        goodPackage.setText("");
        goodName.setText("");
        clearFourItems(consignmentAddress, consignmeeAddress, freightBackNow, goodWeight);
        clearFourItems(goodNum, goodSize, freightBackAfter, totalFreight);

       clearFourItems(mCwivFee1, mCwivFee2, mCwivFee3, receipt);

        clearFourItems(freightCollection, freightBackAfter, freightBackNow, receipt);

        goodNum.setContent(TextUtils.equals(coConfig.getDefault_goods_num(), "0") ? "" : coConfig.getDefault_goods_num());
    }

    /**
     * Rebuilds totalFreightSum from 0 out of the base freight, each used fee slot under its
     * total9_ flag, and freightCollection under total9_delivery. Example: freight 100 with flag
     * "1", insurance 5 with flag "1" and collection 200 with flag "0" gives 105. Each counted
     * positive value also increments chargeCount.
     */
    private void calculateTotal() {
        // 运费
        totalFreightSum = sumFreightByFlag(0, totalFreight, total9Values.get("total9_freight_price"));
        // 费用项
        for(int i = 0 ; i < feeTypes.size(); i ++){
            if(i == 0){
                totalFreightSum = sumFreightByFlag(totalFreightSum, mCwivFee1, total9Values.get("total9_"+feeTypes.get(i)));
            }else if(i == 1){
                totalFreightSum = sumFreightByFlag(totalFreightSum, mCwivFee2, total9Values.get("total9_"+feeTypes.get(i)));
            }else if(i == 2){
                totalFreightSum = sumFreightByFlag(totalFreightSum, mCwivFee3, total9Values.get("total9_"+feeTypes.get(i)));
            }
        }
        // 代收货款
        totalFreightSum = sumFreightByFlag(totalFreightSum, freightCollection, total9Values.get("total9_delivery"));
    }

    /**
     * Validates the form in order and returns false at the first failure after a warning, so
     * onClick re-enables save. On success it starts the upload, either directly or from the
     * print-count dialog when labels are on, and adds print fields to orderParams. It returns true
     * in both upload cases.
     */
    private Boolean submitOrder() {
        orderParams = new HashMap<>();

        orderParams.put("startCity", coInfo.getStartCity());

        orderParams.put("OrderNum", coInfo.getoNum());
        orderParams.put("order_num", coInfo.getoNum());

        // When endStation is blank and endStationId is not "-1", the via text is sent as toCity.
        // Otherwise endStation itself must be non-empty.
        if (endStation.getText().toString().trim().length() == 0 && !((endStationId.equals("-1")))) {
            orderParams.put("toCity", via.getText().toString().trim());
        } else {
            if (checkRequiredField("toCity", endStation, endStation.getText().toString().trim(), "请输入到站！", orderParams)) {
                return false;
            }
        }

        // A via net point must be chosen, through the picker or the saved default, before anything
        // else is checked.
        if (checkRequiredField("toCityId", via, endStationId, "请选择途经网点！", orderParams)) {
            return false;
        }

        if (checkRequiredField("Numbers", goodNum, goodNum.getContent().toString().trim(), "请输入件数！", orderParams)) {
            return false;
        }

        // Zero pieces are rejected here, after the empty check above has passed.
        boolean isZero = Integer.parseInt(goodNum.getContent().toString().trim()) == 0;
        if (isZero) {
            MessageToast.makeText(this, getString(R.string.please_input_numbers), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            goodNum.requestFocus();
            return false;
        }

        // "0" is the only value treated as "no delivery method chosen", and focus goes to receipt.
        if (consigneeMode.equals("0")) {
            this.showToast("请选择送货方式！");
            receipt.requestFocus();
            return false;
        }

        orderParams.put("ConsigneeMode", this.consigneeMode);

        // The billing date uses the device's current local time at minute precision, such as
        // "yyyy-MM-dd HH:mm".
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        orderParams.put("billingDate", sdf.format(date));

        if (TextUtils.isEmpty(paymentMode)) {
            this.showToast("请选择付款方式");
            return false;
        }

        orderParams.put("PaymentMode", paymentMode);

        // Mode "90" splits the total over several modes. At least two split amounts must be
        // positive, their sum must equal the calculated total to the cent, a positive payBackValue
        // needs a receipt count, and payCoDeliveryValue may not exceed freightCollection.
        if (paymentMode.equals("90")) {
            calculateTotal();
            // calculateTotal has just incremented chargeCount for the fees, so the count is reset
            // here to cover only the split fields. Example: payNow 60 and payArrival 40 give
            // chargeSum 100 and chargeCount 2, which passes against a total of 100.
            chargeCount = 0;
            float chargeSum = 0;



            chargeSum = sumFreight(chargeSum, payUndoValue);
            chargeSum = sumFreight(chargeSum, payBackValue);
            chargeSum = sumFreight(chargeSum, payCoDeliveryValue);
            chargeSum = sumFreight(chargeSum, payNowValue);
            chargeSum = sumFreight(chargeSum, payArrivalValue);
            chargeSum = sumFreight(chargeSum, monthlyStatementValue);

            if (chargeCount < 2) {
                MessageToast.makeText(this, "付款方式为多笔付，不可只用一种付款方式！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                payArrival.requestFocus();
                return false;
            }

            // The split is compared with totalFreightSum in cents, so float rounding of decimal
            // parts does not reject a split that matches the total.
            if (Math.round(chargeSum * 100) != Math.round(totalFreightSum * 100)) {
                MessageToast.makeText(this, "合计运费不等，请重新修改！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                payArrivalValue.requestFocus();
                return false;
            }

            // Both an empty receipt and one that parses to 0 are rejected once payBackValue is
            // positive.
            if (payBackValue.getContentValue() > 0) {
                if (receipt.getContent().length() == 0 || Float.parseFloat(receipt.getContent().toString().trim()) == 0) {
                    MessageToast.makeText(this, "付款方式包含回付时，回单数不能为0！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                    receipt.requestFocus();
                    return false;
                }
            }

            if (payCoDeliveryValue.getContentValue() > freightCollection.getContentValue()) {
                MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                return false;
            }
        }

        // In mode "70" the whole total is deducted from the goods payment, so neither the freight
        // nor the total may exceed it.
        if (paymentMode.equals("70")) {
            // The total includes the flagged fees, so it can pass the freight test and still fail
            // the total test. Example: freight 50 plus a counted fee of 10 against collection 55
            // fails, because 60 is greater than 55.
            calculateTotal();
            if (totalFreight.getContentValue() > freightCollection.getContentValue()
                    || totalFreightSum > freightCollection.getContentValue()) {
                MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                return false;
            }
        }

        // Both the operator and the creator are the user name saved under "uname" in the
        // "settings" store.
        orderParams.put("operator", assistant.common.storage.SettingsStore.getString("settings", "uname"));
        orderParams.put("order_creater", assistant.common.storage.SettingsStore.getString("settings", "uname"));

        orderParams.put("ConsignorName", consignmentName.getText().toString().trim());
        orderParams.put("ConsignorPhone", consignmentPhone.getText().toString().trim());
        orderParams.put("ConsigneeName", consigneeName.getText().toString().trim());
        orderParams.put("ConsigneePhone", consigneePhone.getText().toString().trim());

        orderParams.put("ConsignorAddress", consignmentAddress.getContent());
        orderParams.put("ConsigneeAddress", consignmeeAddress.getContent());

        orderParams.put("manager_id", managerId);

        orderParams.put("GoodsName", goodName.getText().toString().trim());
        orderParams.put("PacketMode", goodPackage.getText().toString().trim());
        orderParams.put("Volume", goodSize.getContent());

        // Weight unit "2" multiplies the entry by 1000 before sending, so 1.5 is sent as "1500.0",
        // and a zero result is sent empty. Other units send the text as typed.
        if (coConfig.getWeightUnit().equals("2")) {
            float weight = goodWeight.getContentValue() * 1000;
            orderParams.put("Weight", weight == 0 ? "" : ("" + weight));
        } else {
            orderParams.put("Weight", goodWeight.getContent());
        }

        orderParams.put("receiptNum", receipt.getContent());

        // Every fee key gets a default first. The loop below overwrites only the keys of the used
        // slots, so fees without a slot go to the server with these values.
        orderParams.put("co_delivery_fee", "0");
        orderParams.put("budget_delivery_price", "0");
        orderParams.put("pay_advance", "");
        orderParams.put("goods_value", "0");
        orderParams.put("insurance", "0");
        orderParams.put("budget_pick_goods_price", "");
        orderParams.put("budget_handling_price", "");
        orderParams.put("budget_upstairs_price", "");
        orderParams.put("budget_package_price", "");
        orderParams.put("budget_trans_price", "");
        orderParams.put("budget_install_price", "");
        orderParams.put("budget_misc_price", "0");

        // The typed texts are sent as they are. The numeric totals used for validation come from
        // calculateTotal.
        orderParams.put("freight_price", totalFreight.getContent());
        orderParams.put("co_delivery", freightCollection.getContent());
        orderParams.put("delivery", freightCollection.getContent());

        // 循环处理添加到服务器的参数
        for(int i = 0 ; i < feeTypes.size(); i ++){
            if(i == 0){
                putFeeValue(orderParams, feeTypes.get(i), mCwivFee1 );
            }else if(i == 1){
                putFeeValue(orderParams, feeTypes.get(i), mCwivFee2);
            }else if(i == 2){
                putFeeValue(orderParams, feeTypes.get(i), mCwivFee3);
            }
        }

        orderParams.put("cashReturn", freightBackNow.getContent());
        orderParams.put("discount", freightBackAfter.getContent());

        orderParams.put("Remark", remark.getText().toString().trim());

        // Recalculated from 0 so that totalPrice reflects the final field values. Repeated calls
        // give the same sum, because the first call has already cleared any lone ".".
        calculateTotal();

        // The float is formatted by Java string conversion, so a total of 120 is sent as "120.0".
        orderParams.put("totalPrice", "" + totalFreightSum);
        orderParams.put("total_price", "" + totalFreightSum);

        // With label printing on, the upload waits for PrintCountDialog's confirmation, which also
        // sets the label range. save is re-enabled right after the dialog opens, because
        // submitOrder then returns true before any upload has begun.
        if(printLabel.isChecked()){
           if (coConfig.getGoods_serial_num_enable().equals("1")) {
               PrintCountDialog dialog = new PrintCountDialog(this);
               dialog.setPrintCount((int) goodNum.getContentValue())
                       .setStartNo(1)
                       .setConfirmListener(new PrintCountDialog.OnConfirmListener() {
                           @Override
                           public void onClick(int startNo, int endNo) {
                               showProgress(getString(R.string.sending));
                               printStart = startNo;
                               printEnd = endNo;
                               submitPresenter.uploadOrder(orderParams);
                           }
                       })
                       .show();
                save.setEnabled(true);
           } else {

               PrintCountDialog dialog = new PrintCountDialog(this);
               dialog.setPrintCount((int) goodNum.getContentValue())
                       .setStartNo(1)
                       .setConfirmListener(new PrintCountDialog.OnConfirmListener() {
                           @Override
                           public void onClick(int startNo, int endNo) {
                               showProgress(getString(R.string.sending));
                               printStart = startNo;
                               submitPresenter.uploadOrder(orderParams);
                           }
                       })
                       .show();
                save.setEnabled(true);
           }
        }else {
               // Without labels, the upload starts at once behind a progress dialog, and save
               // stays disabled until onOrderLoaded or onError.
               showProgress(getString(R.string.sending));
               submitPresenter.uploadOrder(orderParams);
        }

        // These entries are added after the upload has been called or scheduled. They go into the
        // same map object that onOrderLoaded later extends and passes to fillPrintOrder.
        orderParams.put("template_id", "0");
        orderParams.put("companyName", assistant.common.storage.SettingsStore.getString("settings", "cname"));
        // should_received is the collection plus the pay-on-arrival amount, so 200 and 40 give
        // "240.0".
        orderParams.put("should_received", "" + (freightCollection.getContentValue() + payArrivalValue.getContentValue()));
        orderParams.put("manager_id", managerId);
        orderParams.put("unit_price_unit", coConfig.getValuation());

        orderParams.put("transport_mode", "");
        orderParams.put("GoodsName1", "");
        orderParams.put("Numbers1", "");
        orderParams.put("PacketMode1", "");
        orderParams.put("Volume1", "");
        orderParams.put("unit_price_unit1", coConfig.getValuation());
        orderParams.put("GoodsName2", "");
        orderParams.put("Numbers2", "");
        orderParams.put("PacketMode2", "");
        orderParams.put("Volume2", "");
        orderParams.put("unit_price_unit2", coConfig.getValuation());
        orderParams.put("Weight1", "");
        orderParams.put("Weight2", "");
        orderParams.put("unit_price", "");
        orderParams.put("unit_price1", "");
        orderParams.put("unit_price2", "");

        // A single mode puts the whole totalFreightSum into its own pay_ field and the split field
        // texts into the others. Those texts are empty once duobifu has been unchecked. Example:
        // mode "20" with a total of 120 sends pay_arrival "120.0".
        orderParams.put("pay_billing", paymentMode.equals("10") ? String.valueOf(totalFreightSum) : payNowValue.getContent());
        orderParams.put("pay_arrival", paymentMode.equals("20") ? String.valueOf(totalFreightSum) : payArrivalValue.getContent());
        orderParams.put("pay_owed", paymentMode.equals("60") ? String.valueOf(totalFreightSum) : payUndoValue.getContent());
        orderParams.put("pay_receipt", paymentMode.equals("40") ? String.valueOf(totalFreightSum) : payBackValue.getContent());
        orderParams.put("pay_monthly", paymentMode.equals("30") ? String.valueOf(totalFreightSum) : monthlyStatementValue.getContent());
        orderParams.put("pay_credit", "");
        orderParams.put("pay_co_delivery", paymentMode.equals("70") ? String.valueOf(totalFreightSum) : payCoDeliveryValue.getContent());

        // The unload point is sent as "-1" with an empty name.
        orderParams.put("unload_dst_point_id", "-1");
        orderParams.put("unload_dst_point_name", "");

        return true;
    }

    /**
     * Handles the six single-mode buttons. When a button is checked, it sets paymentMode and
     * paymentModeName from that button's id, colors it blue and colors all others, duobifu
     * included, black. The unchecked event is ignored, because the newly checked button's own
     * event sets the mode.
     */
    CompoundButton.OnCheckedChangeListener payMethodListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (checked) {
                if (compoundButton.getId() == R.id.pay_arrival) {
                    // The codes are pay_arrival "20", pay_now "10", pay_back "40",
                    // monthly_statement "30", pay_undo "60" and pay_co_delivery "70". duobifu's
                    // listener sets "90".
                    paymentMode = "20";
                    paymentModeName = "提付";
                    payArrival.setTextColor(getResources().getColor(R.color.blue));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));
                } else if (compoundButton.getId() == R.id.pay_now) {
                    paymentMode = "10";
                    paymentModeName = "现付";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blue));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));

                } else if (compoundButton.getId() == R.id.pay_back) {
                    paymentMode = "40";
                    paymentModeName = "回付";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blue));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));

                } else if (compoundButton.getId() == R.id.monthly_statement) {
                    paymentMode = "30";
                    paymentModeName = "月结";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blue));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));

                } else if (compoundButton.getId() == R.id.pay_undo) {
                    paymentMode = "60";
                    paymentModeName = "欠付";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blue));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));

                } else if (compoundButton.getId() == R.id.pay_co_delivery) {
                    paymentMode = "70";
                    paymentModeName = "回款扣";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blue));
                    duobifu.setTextColor(getResources().getColor(R.color.blackColor));

                }
            }
        }
    };

    private void bindListeners() {
        // Any change where ziti is not the checked button falls to songhuo and sets consigneeMode
        // to "20", while ziti sets "10". After either fires, consigneeMode is never "0" again.
        songhuofangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int arg1) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.ziti) {
                    ziti.setChecked(true);
                    ziti.setTextColor(getResources().getColor(R.color.blue));
                    songhuo.setTextColor(getResources().getColor(R.color.blackColor));
                    consigneeMode = "10";
                } else {
                    songhuo.setChecked(true);
                    songhuo.setTextColor(getResources().getColor(R.color.blue));
                    ziti.setTextColor(getResources().getColor(R.color.blackColor));
                    consigneeMode = "20";
                }
            }
        });

        payNow.setOnCheckedChangeListener(payMethodListener);
        payBack.setOnCheckedChangeListener(payMethodListener);
        payUndo.setOnCheckedChangeListener(payMethodListener);
        payCoDelivery.setOnCheckedChangeListener(payMethodListener);
        payArrival.setOnCheckedChangeListener(payMethodListener);
        monthlyStatement.setOnCheckedChangeListener(payMethodListener);
        // Checking duobifu shows the split row and sets mode "90". Unchecking hides the row and
        // empties all six amounts so that no stale split values are sent, and leaves paymentMode
        // to the newly checked button.
        duobifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    payMethodValue.setVisibility(View.VISIBLE);
                    paymentMode = "90";
                    paymentModeName = "多笔付";
                    payArrival.setTextColor(getResources().getColor(R.color.blackColor));
                    payNow.setTextColor(getResources().getColor(R.color.blackColor));
                    payUndo.setTextColor(getResources().getColor(R.color.blackColor));
                    payBack.setTextColor(getResources().getColor(R.color.blackColor));
                    monthlyStatement.setTextColor(getResources().getColor(R.color.blackColor));
                    payCoDelivery.setTextColor(getResources().getColor(R.color.blackColor));
                    duobifu.setTextColor(getResources().getColor(R.color.blue));

                } else {
                    payMethodValue.setVisibility(View.GONE);
                    payNowValue.setContent("");
                    payBackValue.setContent("");
                    payUndoValue.setContent("");
                    payCoDeliveryValue.setContent("");
                    payArrivalValue.setContent("");
                    monthlyStatementValue.setContent("");
                }
            }
        });

        // A station chosen from the list is selected and focus moves on to via, which opens the
        // net point picker when touched.
        endStationSuggestions = new ArrayList<>();
        endStationAdapter = new SugContentAdapter(this, endStationSuggestions);
        endStation.setAdapter(endStationAdapter);
        endStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMSugContent content = (MMSugContent) endStationAdapter.getItem(position);
                selectEndStation(content);
                via.requestFocus();
            }
        });

        // Gaining focus arms auto-select. On focus loss, if no item was picked, the typed text is
        // matched exactly against the adapter's addr values, or an entry with an empty net point
        // id is built, and it is selected unless the field is empty.
        endStation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    endStationAutoSelect = true;
                } else {
                    if (endStationAutoSelect) {
                        MMSugContent sugContent = null;
                        String originName = endStation.getText().toString().trim();
                        for (int i = 0; i < endStationAdapter.getCount(); i++) {
                            // 如果输入的名称和sug中的数据相等则选中
                            if (originName.equals(((MMSugContent) endStationAdapter.getItem(i)).getAddr())) {
                                sugContent = (MMSugContent) endStationAdapter.getItem(i);
                                break;
                            }
                        }
                        if (sugContent == null) {
                            sugContent = new MMSugContent();
                            sugContent.setNetPointId("");
                            sugContent.setAddr(originName);
                        }
                        if (!TextUtils.isEmpty(endStation.getText().toString())) {
                            selectEndStation(sugContent);
                        }
                    }
                }
            }
        });

        // One adapter serves all four person inputs, so a search from any of them replaces the
        // list shown in the other three.
        personList = new ArrayList<>();
        personAdapter = new PersonAdapter(this, personList);
        consignmentName.setAdapter(personAdapter);
        consignmentPhone.setAdapter(personAdapter);
        consigneeName.setAdapter(personAdapter);
        consigneePhone.setAdapter(personAdapter);

        packageSuggestions = new ArrayList<>();
        packageAdapter = new SugContentAdapter(this, packageSuggestions);
        goodPackage.setAdapter(packageAdapter);
        bindSuggestionAdapter(goodPackage, packageAdapter);

        goodNameSuggestions = new ArrayList<>();
        goodNameAdapter = new SugContentAdapter(this, goodNameSuggestions);
        goodName.setAdapter(goodNameAdapter);
        bindSuggestionAdapter(goodName, goodNameAdapter);

        // Focus moves to consigneeName first. Name and phone are then filled with the watchers
        // detached, so the fill queues no new search, and an address made only of spaces is stored
        // as empty.
        consignmentName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMPerson person = (MMPerson) personAdapter.getItem(position);

                consigneeName.requestFocus();
                consignmentName.removeTextChangedListener(consignorNameWatcher);
                consignmentPhone.removeTextChangedListener(consignorPhoneWatcher);

                consignmentName.setText(person.getName());
                consignmentName.setSelection(consignmentName.getText().toString().length());
                consignmentPhone.setText(person.getPhone());

                consignmentName.addTextChangedListener(consignorNameWatcher);
                consignmentPhone.addTextChangedListener(consignorPhoneWatcher);

                if (person.getAddr().trim().length() > 0) {
                    consignmentAddress.setContent(person.getAddr());
                } else {
                    consignmentAddress.setContent("");
                }
            }
        });

        // Does the same fill as the consignor name pick, but then moves focus to the receiver
        // address instead of the receiver name.
        consignmentPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMPerson person = (MMPerson) personAdapter.getItem(position);

                consignmentName.removeTextChangedListener(consignorNameWatcher);
                consignmentPhone.removeTextChangedListener(consignorPhoneWatcher);

                consignmentPhone.setText(person.getPhone());
                consignmentName.setText(person.getName());

                consignmentName.addTextChangedListener(consignorNameWatcher);
                consignmentPhone.addTextChangedListener(consignorPhoneWatcher);

                if (person.getAddr().trim().length() > 0) {
                    consignmentAddress.setContent(person.getAddr());
                } else {
                    consignmentAddress.setContent("");
                }

                consignmeeAddress.requestFocus();
            }
        });

        // Fills the receiver name, phone and address from the picked person, with both receiver
        // watchers detached during the fill.
        consigneeName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MMPerson person = (MMPerson) personAdapter.getItem(position);

                consigneeName.removeTextChangedListener(consigneeNameWatcher);
                consigneePhone.removeTextChangedListener(consigneePhoneWatcher);

                consigneeName.setText(person.getName());
                consigneePhone.setText(person.getPhone());

                consigneeName.addTextChangedListener(consigneeNameWatcher);
                consigneePhone.addTextChangedListener(consigneePhoneWatcher);

                if (person.getAddr().trim().length() > 0) {
                    consignmeeAddress.setContent(person.getAddr());
                } else {
                    consignmeeAddress.setContent("");
                }
            }
        });

        // Does the same receiver fill when the pick is made from the phone input.
        consigneePhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MMPerson person = (MMPerson) personAdapter.getItem(position);

                consigneeName.removeTextChangedListener(consigneeNameWatcher);
                consigneePhone.removeTextChangedListener(consigneePhoneWatcher);

                consigneeName.setText(person.getName());
                consigneePhone.setText(person.getPhone());

                consigneeName.addTextChangedListener(consigneeNameWatcher);
                consigneePhone.addTextChangedListener(consigneePhoneWatcher);

                if (person.getAddr().trim().length() > 0) {
                    consignmeeAddress.setContent(person.getAddr());
                } else {
                    consignmeeAddress.setContent("");
                }
            }
        });

        // The box is unchecked again at once when the label printer, type 2, is not ready, so a
        // checked box means the printer reported ready when it was ticked.
        printLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    if (!PrintManager.getInstance().checkPrinterReady(CreateWaybillForPadActivity.this, 2, printConfig)) {
                        printLabel.setChecked(false);
                    }
                }
            }
        });

        // The box is unchecked again at once when the waybill printer, type 1, is not ready.
        printWaybill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    if (!PrintManager.getInstance().checkPrinterReady(CreateWaybillForPadActivity.this, 1, printConfig)) {
                        printWaybill.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Each watcher cancels its own input's pending message and posts a new one 200 ms later, so a
     * burst of keystrokes yields a single search after the pause. Each also clears focusedInput,
     * and the consignor name watcher clears consignorId as well.
     */
    private void createWatchers() {
        endStationWatcher = new TextWatcher() {

            int count = 0;

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("TESTER", "TESTER");
                focusedInput = null;
                messageHandler.removeMessages(messageEndStation);
                messageHandler.sendEmptyMessageDelayed(messageEndStation, 200);
            }
        };

        consignorNameWatcher = new TextWatcher() {

            int count = 0;

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                consignorId = "";
                focusedInput = null;

                messageHandler.removeMessages(messageConsignorName);
                messageHandler.sendEmptyMessageDelayed(messageConsignorName, 200);
            }
        };

        consignorPhoneWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                focusedInput = null;

                messageHandler.removeMessages(messageConsignorPhone);
                messageHandler.sendEmptyMessageDelayed(messageConsignorPhone, 200);
            }
        };

        consigneeNameWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                focusedInput = null;

                messageHandler.removeMessages(messageConsigneeName);
                messageHandler.sendEmptyMessageDelayed(messageConsigneeName, 200);

            }
        };

        consigneePhoneWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                focusedInput = null;

                messageHandler.removeMessages(messageConsigneePhone);
                messageHandler.sendEmptyMessageDelayed(messageConsigneePhone, 200);
            }
        };
    }

    // 要收取哪些费用，从后台的选项中选取
    ArrayList<String> feeTypes = new ArrayList<>();
    // 根据配置决定显示哪些费用项
    private void updateFeeVisibility() {
        //是否显示添加费用的框框（最多显示3个）
        feeTypes.clear();

        // Candidates are tried in this fixed order, and addFeeToList keeps the first three that
        // are enabled. Calling clear above first keeps a reload from adding duplicates.
        addFeeToList(feeTypes, orderCreateConfig.getCo_delivery_fee() == 1, "co_delivery_fee");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_delivery_price() == 1, "budget_delivery_price");
        addFeeToList(feeTypes, orderCreateConfig.getPay_advance() == 1, "pay_advance");
        addFeeToList(feeTypes, orderCreateConfig.getGoods_value() == 1, "goods_value");
        addFeeToList(feeTypes, orderCreateConfig.getInsurance() == 1, "insurance");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_pick_goods_price() == 1, "budget_pick_goods_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_handling_price() == 1, "budget_handling_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_upstairs_price() == 1, "budget_upstairs_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_package_price() == 1, "budget_package_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_trans_price() == 1, "budget_trans_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_install_price() == 1, "budget_install_price");
        addFeeToList(feeTypes, orderCreateConfig.getBudget_misc_price() == 1, "budget_misc_price");

        //没有添加的就需要将这个控件隐藏
        if (feeTypes.isEmpty()){
            // The zero and one cases leave mCwivFee3's visibility untouched. It is set only when
            // two or three types exist.
            mLlFee2.setVisibility(View.GONE);
            mCwivFee1.setVisibility(View.GONE);
        }else if (feeTypes.size() == 1 ){
            mLlFee2.setVisibility(View.GONE);
            mCwivFee1.setVisibility(View.VISIBLE);
        }else if (feeTypes.size() == 2 ){
            mLlFee2.setVisibility(View.VISIBLE);
            mCwivFee1.setVisibility(View.VISIBLE);
            mCwivFee3.setVisibility(View.GONE);
        }else if (feeTypes.size() == 3 ){
            mLlFee2.setVisibility(View.VISIBLE);
            mCwivFee1.setVisibility(View.VISIBLE);
            mCwivFee3.setVisibility(View.VISIBLE);
        }

        //改变title
        for(int i = 0 ; i < feeTypes.size(); i ++){
            if(i == 0){
                setFeeTitle(mCwivFee1, feeTypes.get(i));
            }else if(i == 1){
                setFeeTitle(mCwivFee2, feeTypes.get(i));
            }else if(i == 2){
                setFeeTitle(mCwivFee3, feeTypes.get(i));
            }
        }
    }




    /**
     * Binds views, creates presenters and starts the company-info request behind a progress
     * dialog. Form defaults, suggestion data and the attaching of the text watchers wait for
     * onCoInfoLoaded. The item-click handlers bound here read the watcher fields only when
     * clicked, by which point createWatchers has filled them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_waybill_for_pad);
        ButterKnife.bind(this);

        initToolbar();

        // Company info is routed to onCoInfoLoaded, and errors go to the activity's own onError,
        // which also re-enables save.
        waybillPresenter = new CoInfoPresenter(this, new CoInfoCallbacks.Listener() {
            @Override
            public void onCoInfo(MMCoInfo info) {
                onCoInfoLoaded(info);
            }

            @Override
            public void onError(String errorInfo) {
                CreateWaybillForPadActivity.this.onError(errorInfo);
            }
        });
        endStationPresenter = new OriginSuggestPresenter(this, this);
        personPresenter = new SuggestListPresenterImpl(this, this);
        netPointPresenter = new InputPresenter(this);
        submitPresenter = new OfflineOrderPresenter(this, this);

        waybillPresenter.onStart();
        showProgress(getString(R.string.waybill_sending));

        bindListeners();
        createWatchers();
    }
    /**
     * Applies the server's company info: fee slots, total flags, form defaults, delivery method,
     * suggestion lists, listeners and print config. Submit and print both read state set here, so
     * save is wired to onClick only at the end of this method.
     */
    @Override
    public void onCoInfoLoaded(MMCoInfo coInfo) {

        dismissProgress();

        this.coInfo = coInfo;
        coConfig = coInfo.getCoConfig();

        orderCreateConfig = coInfo.getMmOrderCreateCfg();

        updateFeeVisibility();


        total9Values = coConfig.getTotal9Value();

        // Order number type "4" is not supported on this screen, so a toast is shown and the
        // activity is finished.
        if (coConfig.getOrder_num_type().equals("4")) {
            showToast("请设置非自定义单号！");
            finish();
        }

        goodName.setText(coConfig.getDefault_goods_name());
        goodPackage.setText(coConfig.getDefault_package_mode());
        // A configured default of "0" pieces leaves the field blank, so the user must type a
        // count.
        goodNum.setContent(TextUtils.equals(coConfig.getDefault_goods_num().toString(), "0") ? "" : coConfig.getDefault_goods_num());

        // endStation is filled here before endStationWatcher is attached further down, so this
        // default queues no search.
        if (SettingsStore.getDefaultEndStation(CreateWaybillForPadActivity.this)) {
            endStation.setText(SettingsStore.getEndStation(CreateWaybillForPadActivity.this));
        }

        if (SettingsStore.getDefaultVia(CreateWaybillForPadActivity.this)) {
            via.setText(SettingsStore.getVia(CreateWaybillForPadActivity.this));
            endStationId = SettingsStore.getViaKey(CreateWaybillForPadActivity.this);
        }

        if (coConfig.getWeightUnit().equals("1")) {
            goodWeight.setWeight("千克");
        } else {
            goodWeight.setWeight("吨");
        }


        // A delivery method saved in settings wins over the company's ceeMode. Only "10" and "20"
        // check a button and color it.
        consigneeMode = SettingsStore.getDefaultCeeMode(CreateWaybillForPadActivity.this) ? SettingsStore.getCeeMode(CreateWaybillForPadActivity.this) : coConfig.getCeeMode();
        if (consigneeMode.equals("10")) {
            ziti.setChecked(true);
            ziti.setTextColor(getResources().getColor(R.color.blue));
            songhuo.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        } else if (consigneeMode.equals("20")) {
            songhuo.setChecked(true);
            songhuo.setTextColor(getResources().getColor(R.color.blue));
            ziti.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        }

        // pointList feeds the net point picker, onNetPointSelected and findPointAddress.
        pointList = (ArrayList<MMCoPointInfo>) coInfo.getPointInfoList();

        // Each packet type becomes both an AddressRow and a package suggestion with an empty
        // second field.
        for (int j = 0; j < coInfo.getPacketType().size(); j++) {

            CreateOrEditWaybillActivity.AddressRow addressRow;
            addressRow = new CreateOrEditWaybillActivity.AddressRow();
            addressRow.setKey(coInfo.getPacketType().get(j));
            packetTypeInfos.add(addressRow);

            MMSugContent content = new MMSugContent();
            content.fromString(coInfo.getPacketType().get(j), "");
            packageSuggestions.add(content);
        }

        viaLy.setOnClickListener(this);
        // On finger-up this opens the net point picker with pointList under request code 7.
        // Returning false lets the EditText handle the touch as usual.
        via.setOnTouchListener(new View.OnTouchListener() {
            int mm = 0;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                mm++;
                if (ev.getAction() == MotionEvent.ACTION_UP) {

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("pointList", pointList);

                    Intent intent = new Intent(CreateWaybillForPadActivity.this, NetPointSelectForPadActivity.class).putExtra("bundle_key", mBundle);
                    startActivityForResult(intent, 7);

                    mm = 0;

                }
                return false;
            }
        });

        this.managerId = coInfo.getManagerID();

        // Remark suggestions are rebuilt from the company's remark list, with one MMSugContent for
        // each string.
        ArrayList<String> remarksString = (ArrayList<String>) coConfig.getRemarkList();

        remarkSuggestions = new ArrayList<>();
        for (int i = 0; i < remarksString.size(); i++) {
            MMSugContent content = new MMSugContent();
            content.fromString(remarksString.get(i), "");
            remarkSuggestions.add(content);
        }

        for (int j = 0; j < coConfig.getGoodsNameList().size(); j++) {

            CreateOrEditWaybillActivity.AddressRow addressRow;
            addressRow = new CreateOrEditWaybillActivity.AddressRow();
            addressRow.setKey(coConfig.getGoodsNameList().get(j));
            goodsNameInfos.add(addressRow);

            MMSugContent content = new MMSugContent();
            content.fromString(coConfig.getGoodsNameList().get(j), "");
            goodNameSuggestions.add(content);
        }

        remarkAdapter = new SugContentAdapter(this, remarkSuggestions);
        remark.setAdapter(remarkAdapter);
        bindSuggestionAdapter(remark, remarkAdapter);

        // Touching remark while it has focus opens its full suggestion list without any typing.
        remark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (remark.isFocused()) {
                    remark.showDropDown();
                }
                return false;
            }
        });

        // A touch marks endStation as the input whose drop-down opens when results arrive, and
        // queues a search of the current text, so tapping shows suggestions without typing.
        endStation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedInput = endStation;
                messageHandler.removeMessages(messageEndStation);
                messageHandler.sendEmptyMessageDelayed(messageEndStation, 200);
                return false;
            }
        });

        // The watchers are attached only after the default texts above are written, so those
        // defaults trigger no searches.
        endStation.addTextChangedListener(endStationWatcher);
        consignmentName.addTextChangedListener(consignorNameWatcher);
        consignmentPhone.addTextChangedListener(consignorPhoneWatcher);
        consigneeName.addTextChangedListener(consigneeNameWatcher);
        consigneePhone.addTextChangedListener(consigneePhoneWatcher);
        save.setOnClickListener(this);

        // printConfig stays a blank instance until this point, and both print checkboxes and
        // fillPrintOrder pass it to PrintManager.
        printConfig = coInfo.getMmOrderPrintCfg();
    }

    /**
     * Called when the upload succeeds. It re-enables save, copies the server's order values into
     * orderParams, prints through fillPrintOrder, then offers to continue with a reset form or to
     * open the order detail and close this screen.
     */
    @Override
    public void onOrderLoaded(MMOrder order) {

        save.setEnabled(true);

        createdOrder = order;
        nextOrderNum = createdOrder.getNext_order_num();

        // Server values overwrite several keys that submitOrder set, such as toCity, operator,
        // order_num and total_price, so the print uses the values the server stored.
        orderParams.put("router", via.getText().toString().trim());
        orderParams.put("global_id", createdOrder.getGlobal_id());
        orderParams.put("order_qrcode", createdOrder.getOrder_qrcode());
        orderParams.put("billing_date", createdOrder.getOrderCreateTime());
        orderParams.put("order_num", createdOrder.getOrderNum());
        orderParams.put("order_id", createdOrder.getOrderId());
        orderParams.put("src_phone", createdOrder.getSrcPhone());
        orderParams.put("dst_phone", createdOrder.getDstPhone());
        orderParams.put("src_addr", createdOrder.getStartAddr());
        orderParams.put("dst_addr", createdOrder.getDstAddr());
        orderParams.put("companyName", createdOrder.getCompanyName());
        orderParams.put("toCity", createdOrder.getOrderTo());
        orderParams.put("operator", createdOrder.getOperatorName());
        orderParams.put("operator", createdOrder.getOperatorName());
        orderParams.put("total_price", createdOrder.getOrderPrice());
        orderParams.put("total_price_zh", createdOrder.getOrderPriceZh());
        orderParams.put("co_delivery", createdOrder.getCollectionOnDelivery());
        orderParams.put("co_delivery_zh", createdOrder.getCollectionOnDeliveryZh());
        // For printing, ConsigneeMode becomes the button label text instead of the "10" or "20"
        // code that was uploaded.
        orderParams.put("ConsigneeMode", consigneeMode.equals("10") ? ziti.getText().toString() : songhuo.getText().toString());

        createdOrder.setOrderCreater(order.getOrderCreater());
        createdOrder.setShould_received(order.getShould_received());
        createdOrder.setUnload_dst_point_name(order.getUnload_dst_point_name());
        createdOrder.setBudget_trans_price(order.getBudget_trans_price());
        createdOrder.setBudget_package_price(order.getBudget_package_price());
        createdOrder.setDstAddr(order.getDstAddr());
        createdOrder.setDstPhone(order.getDstPhone());
        createdOrder.setGoodsSerialNo(order.getGoodsSerialNo());

        // Printing happens before the success dialog, using orderParams as just extended.
        fillPrintOrder(createdOrder, orderParams);



        DialogHelper helper = new DialogHelper(this);
        helper.setMessageContent("开单成功")
            .setPositiveButton("继续开单", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Continuing keeps this activity open with the same paymentMode, delivery
                    // method and print boxes.
                    resetForm();
                }
            })
            .setNegativeButton("查看详情", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Bundle mBundle = new Bundle();
                    // The detail screen is keyed by order_id, which the server response put into
                    // orderParams above.
                    mBundle.putString("waybillNumber", orderParams.get("order_id"));
                    mBundle.putBoolean("isCanModify", true);
                    startActivity(new Intent(CreateWaybillForPadActivity.this, WaybillDetailActivity.class).putExtra("data", mBundle));
                    finish();
                    dialogInterface.dismiss();
                }
            })
            .show();
        dismissProgress();
        showToast(getString(R.string.waybill_create_success));
    }

    @Override
    public void onPriceUnitsLoaded(ArrayList<MMSugPriceUnit> mmSugPriceUnits) {

    }

    /**
     * Any presenter failure closes the progress dialog, shows the message and re-enables save, so
     * a failed upload can be retried with the same form.
     */
    @Override
    public void onError(String message) {
        dismissProgress();
        showToast(message);
        save.setEnabled(true);
    }

    /**
     * Replaces the shared person list with the result. The drop-down is opened only when
     * focusedInput is set and still focused, and the only input ever stored there is endStation.
     */
    @Override
    public void onPersonsLoaded(ArrayList<MMPerson> persons) {
        synchronized (this) {
            personList.clear();
            personList = persons;
            personAdapter.setPersons(personList);
            personAdapter.notifyDataSetChanged();

            if (focusedInput != null) {
                if (focusedInput.isFocused()) {
                    focusedInput.showDropDown();
                }
            }
        }
    }

    /**
     * Finds the point with this uid. It shows the point code when the point has a city and the
     * company name otherwise, stores the uid as endStationId, and copies the point's address and
     * phone. An unknown uid changes nothing.
     */
    @Override
    public void onNetPointSelected(String uid) {
        double feeTemp;
        for (int i = 0; i < pointList.size(); i++) {
            if (pointList.get(i).getsUid().equals(uid)) {
                if (!pointList.get(i).getsCity().equals("")) {
                    via.setText(pointList.get(i).getPointCode());
                } else {
                    via.setText(pointList.get(i).getsCname());
                }

                endStationId = uid;
                if (coConfig.getFeeRate().equals("3")) {
                    feeTemp = Double.parseDouble(TextUtils.isEmpty(coConfig.coDeliveryFeeRateNetPoint.get(endStationId)) ? "0" : coConfig.coDeliveryFeeRateNetPoint.get(endStationId));
                    feeTemp = feeTemp / 1000;
                }

                findPointAddress(pointList, endStationId);
                break;
            }
        }
    }

    /**
     * Swaps in the new station list and opens the drop-down only when the search came from
     * touching endStation and it still has focus.
     */
    @Override
    public void onSugContentLoaded(ArrayList<MMSugContent> sugContents) {
        endStationSuggestions.clear();
        endStationSuggestions = sugContents;
        endStationAdapter.setItems(endStationSuggestions);
        endStationAdapter.notifyDataSetChanged();
        if (focusedInput != null) {
            if (focusedInput.isFocused()) {
                focusedInput.showDropDown();
            }
        }
    }

    @Override
    public void onOperatorsLoaded(ArrayList<MMOperator> mmOperators) {

    }


    /**
     * Request 7 is the net point picker. A missing intent or point leaves the form unchanged.
     * Otherwise the picked point fills via, endStationId, pointCode and the destination address
     * and phone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                if (data != null) {
                    MMCoPointInfo info = (MMCoPointInfo) data.getSerializableExtra("mmCoPointInfo");
                    if (info != null) {
                        if (!info.getsCity().equals("")) {
                            via.setText(info.getPointCode());
                        } else {
                            via.setText(info.getsCname());
                        }

                        via.setSelection(via.getText().toString().length());

                        // 选择了途经网点后，发货人自动获取焦点
                        if (coConfig.getToCityPos().equals("1")) {
                            consignmentName.requestFocus();
                        }
                        endStationId = info.getsUid();
                        // With fee rate "3" a per-net-point rate is read for the new endStationId,
                        // and a missing rate counts as "0".
                        if (coConfig.getFeeRate().equals("3")) {
                            double feeTemp = Double.parseDouble(TextUtils.isEmpty(coConfig.coDeliveryFeeRateNetPoint.get(endStationId)) ? "0" : coConfig.coDeliveryFeeRateNetPoint.get(endStationId));
                            feeTemp = feeTemp / 1000;
                        }
                        pointCode = info.getPointCode();
                        findPointAddress(pointList, endStationId);
                    }
                }
                break;
        }
    }

    /**
     * save is disabled before validation to block a second submit while the upload runs. It is
     * re-enabled here when validation fails, and otherwise by onOrderLoaded, onError or the
     * label-count dialog path.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save) {
            save.setEnabled(false);
            if (!submitOrder()) {
                save.setEnabled(true);
            }
            return;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();

        return false;
    }

}
