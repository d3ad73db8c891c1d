package com.talritix.assistant.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.GoodsNumQuery;
import com.talritix.assistant.api.waybill.PreHandleContract;
import com.talritix.assistant.codes.WaybillOptions;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.waybill.CoSetting;
import com.talritix.assistant.model.entity.waybill.CoSetting.CoSettingBean.SelcValueBean;
import com.talritix.assistant.model.entity.waybill.PreSugBean;
import com.talritix.assistant.model.entity.waybill.PreWaybillBean;
import com.talritix.assistant.model.entity.waybill.PreWaybillSuccess;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.model.entity.waybill.WaybillSaveBean;
import com.talritix.assistant.payment.fare.PointSubmitRequest;
import com.talritix.assistant.presenter.waybill.PreWaybillPresenter;
import com.talritix.assistant.presenter.waybill.WaybillPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.adapter.PreSugBeanAdapter;
import com.talritix.assistant.view.view.CreateWaybillItemView;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCreateWaybillActivity extends BaseRefreshActivity implements PreHandleContract.Callback2, CoOrderQuery.Listener, GoodsNumQuery.Listener {
    PrintSettings printSettings = PermissionManager.getInstance().getPrintSettings();
    @BindView(R2.id.waybill_no)
    EditText waybillNo;
    @BindView(R2.id.waybill_no_ly)
    LinearLayout waybillNoLy;
    @BindView(R2.id.start_station)
    EditText startStation;
    @BindView(R2.id.start_station_ly)
    LinearLayout startStationLy;
    @BindView(R2.id.end_station)
    EditText endStation;
    @BindView(R2.id.end_station_ly)
    LinearLayout endStationLy;
    @BindView(R2.id.route)
    EditText route;
    @BindView(R2.id.route_ly)
    LinearLayout routeLy;
    @BindView(R2.id.goods_no)
    EditText goodsNo;
    @BindView(R2.id.goods_no_ly)
    LinearLayout goodsNoLy;
    @BindView(R2.id.entrust_num)
    EditText entrustNum;
    @BindView(R2.id.entrust_no_ly)
    LinearLayout entrustNumLy;
    @BindView(R2.id.consignor_name)
    EditText consignorName;
    @BindView(R2.id.consignor_name_ly)
    LinearLayout consignorNameLy;
    @BindView(R2.id.cor_com)
    EditText corCom;
    @BindView(R2.id.cor_com_ly)
    LinearLayout corComLy;
    @BindView(R2.id.consignor_mobile)
    EditText consignorMobile;
    @BindView(R2.id.consignor_mobile_ly)
    LinearLayout consignorMobileLy;
    @BindView(R2.id.consignor_phone)
    EditText consignorPhone;
    @BindView(R2.id.consignor_phone_ly)
    LinearLayout consignorPhoneLy;
    @BindView(R2.id.consignor_addr)
    EditText consignorAddr;
    @BindView(R2.id.consignor_addr_ly)
    LinearLayout consignorAddrLy;
    @BindView(R2.id.consignor_add_remark)
    EditText consignorAddRemark;
    @BindView(R2.id.consignor_add_remark_ly)
    LinearLayout consignorAddRemarkLy;
    @BindView(R2.id.cee_com)
    EditText ceeCom;
    @BindView(R2.id.cee_com_ly)
    LinearLayout ceeComLy;
    @BindView(R2.id.consignee_name)
    EditText consigneeName;
    @BindView(R2.id.consignee_name_ly)
    LinearLayout consigneeNameLy;
    @BindView(R2.id.consignee_mobile)
    EditText consigneeMobile;
    @BindView(R2.id.consignee_mobile_ly)
    LinearLayout consigneeMobileLy;
    @BindView(R2.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R2.id.consignee_phone_ly)
    LinearLayout consigneePhoneLy;
    @BindView(R2.id.consignee_addr)
    EditText consigneeAddr;
    @BindView(R2.id.consignee_addr_ly)
    LinearLayout consigneeAddrLy;
    @BindView(R2.id.consignee_add_remark)
    EditText consigneeAddRemark;
    @BindView(R2.id.consignee_add_remark_ly)
    LinearLayout consigneeAddRemarkLy;
    @BindView(R2.id.goods_name)
    CreateWaybillItemView goodsName;
    @BindView(R2.id.goods_package)
    InstantAutoComplete goodsPackage;
    @BindView(R2.id.goods_package_ly)
    LinearLayout goodsPackageLy;
    @BindView(R2.id.goods_num)
    CreateWaybillItemView goodsNum;
    @BindView(R2.id.goods_weight)
    CreateWaybillItemView goodsWeight;
    @BindView(R2.id.goods_size)
    CreateWaybillItemView goodsSize;
    @BindView(R2.id.goods_price)
    CreateWaybillItemView goodsPrice;
    @BindView(R2.id.cat)
    CreateWaybillItemView cat;
    @BindView(R2.id.spec)
    CreateWaybillItemView spec;
    @BindView(R2.id.model)
    CreateWaybillItemView model;
    @BindView(R2.id.special_goods)
    CreateWaybillItemView specialGoods;
    @BindView(R2.id.total_freight)
    CreateWaybillItemView totalFreight;
    @BindView(R2.id.co_delivery_f)
    CreateWaybillItemView mCoDeliveryF;
    @BindView(R2.id.payment_method)
    CreateWaybillItemView paymentMethod;
    @BindView(R2.id.goods_remark)
    CreateWaybillItemView remark;
    @BindView(R2.id.kickback)
    CreateWaybillItemView mKickback;
    @BindView(R2.id.cash_return)
    CreateWaybillItemView mCashReturn;
    @BindView(R2.id.discount)
    CreateWaybillItemView mDiscount;
    @BindView(R2.id.operator)
    CreateWaybillItemView operator;
    @BindView(R2.id.receipt_cat)
    CreateWaybillItemView mReceiptCat;
    @BindView(R2.id.receipt_n)
    CreateWaybillItemView mReceiptN;

    // 提货
    @BindView(R2.id.delivery_mode)
    CreateWaybillItemView mDeliveryMode;
    @BindView(R2.id.checkbox_pickup)
    CheckBox mCbPickup;
    @BindView(R2.id.pickup_ll)
    LinearLayout mLlPickup;

    //标签  签收单
    @BindView(R2.id.checkbox_print_label)
    CheckBox printLabel;
    @BindView(R2.id.checkbox_print_note)
    CheckBox printNote;


    @BindView(R2.id.waybill_save)
    Button waybillSave;

    // 包装建议
    private PreSugBeanAdapter suggestAdapter;
    private GoodsNumQuery.Callback quotePresenter;
    private CoOrderQuery.Callback infoPresenter;

    private ArrayList<String> goodsPriceOptions = new ArrayList<>();
    private ArrayList<PreSugBean> packageSuggestions = new ArrayList<>();
    private ArrayList<KeyedItem> itemEntries = new ArrayList<>();
    private  ArrayList<String>  paymentCodes = new ArrayList<>();
    private  ArrayList<String>  paymentNames = new ArrayList<>();
    private List<SelcValueBean> receiptOptions=new ArrayList<>();

    // 提货
    private ArrayList<String> deliveryCodes = new ArrayList<>();
    private ArrayList<String> deliveryNames = new ArrayList<>();


    protected String paymentCode = "";
    protected String receiptCatKey = "";
    protected String deliveryModeCode = "";


    private PreHandleContract.View2 preWaybillPresenter;

    CoSetting.CoSettingBean.TagsPreOrderBean.TagsPre preOrderTags;

    protected CreateOrderSet orderSet;
    private CoSetting coSetting;
    private SugBean selectedSug;          /* User selected suggestion. */


    private void bindSuggestion(final AutoCompleteTextView view, final PreSugBeanAdapter suggestAdapter) {
        //点击 suggestion item 的操作
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                PreSugBean item = (PreSugBean) suggestAdapter.getItem(position);
                // 设置选中的地址前缀
                view.setText(item.city);
                // 移动光标
                view.setSelection(view.getText().toString().length());
            }
        });
    }

    private void clearEditTexts(EditText editText1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8) {
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");
        editText7.setText("");
        editText8.setText("");
    }

    private void applyFieldRule(LinearLayout fieldLayout, EditText editText, Boolean show, Boolean required, String label) {
        if (show) {
            fieldLayout.setVisibility(View.VISIBLE);
        } else {
            fieldLayout.setVisibility(View.GONE);
        }
        if (required) {
            editText.setHint("*" + label);
        } else {
            editText.setHint(label);
        }
    }

    private void clearItemViews(CreateWaybillItemView item1, CreateWaybillItemView item2, CreateWaybillItemView item3, CreateWaybillItemView item4, CreateWaybillItemView item5, CreateWaybillItemView item6) {
        item1.setContent("");
        item2.setContent("");
        item3.setContent("");
        item4.setContent("");
        item5.setContent("");
        item6.setContent("");
    }

    private void applyItemRule(CreateWaybillItemView item, Boolean show, Boolean required, String label, String placehoder) {
        if (show) {
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.GONE);

            ViewItemBinding binding = new ViewItemBinding();
            binding.view = item;
            binding.label = placehoder;
        }

        if (required) {
            item.setConentHint("*" + label);
        } else {
            item.setConentHint(label);
        }

    }

    private boolean validateItem(CreateWaybillItemView item, Boolean show, Boolean required, String tips) {
        if (show && required && TextUtils.isEmpty(item.getContent())) {
            showTips(tips);
            item.requestContentFocus();
            return false;
        }
        return true;
    }

    private boolean validateEditText(Boolean show, Boolean required, EditText editText, String tips) {
        if (show && required && TextUtils.isEmpty(editText.getText().toString())) {
            showTips(tips);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void setupListeners() {
        waybillNo.addTextChangedListener(textWatcher);
        goodsNum.setContent("1");
        goodsNum.addContentWatcher(textWatcher);
        //默认激活运单号 编辑事件;
        waybillNo.requestFocus();
        printLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(PreCreateWaybillActivity.this, 2, null);
                }
            }
        });

        printNote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(PreCreateWaybillActivity.this, 1, null);
                }
            }
        });
        endStation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (coSetting != null && coSetting.order_data != null && coSetting.order_data.base_enum != null
                            && coSetting.order_data.base_enum.start_point != null
                            && preOrderTags != null && preOrderTags.route != null
                            && coSetting.co_setting != null && coSetting.co_setting.start_in_divi != null
                            && coSetting.co_setting.arr_only_route_new != null
                            && coSetting.co_setting.dest_drop_hide_upper_route != null) {


                        CoSugActivity.start(PreCreateWaybillActivity.this, selectedSug,
                                coSetting.order_data.base_enum.start_point.id,
                                "0",
                                preOrderTags.route.show ? "1" : "0",
                                coSetting.co_setting.start_in_divi.checked ? "1" : "0",
                                coSetting.co_setting.arr_only_route_new.only_route ? "1" : "0",
                                coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "1" : "0",
                                "endStation");
                    }
                    return true;
                }
                return false;
            }
        });
        route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (coSetting != null && coSetting.order_data != null && coSetting.order_data.base_enum != null
                            && coSetting.order_data.base_enum.start_point != null
                            && preOrderTags != null && preOrderTags.route != null
                            && coSetting.co_setting != null && coSetting.co_setting.start_in_divi != null
                            && coSetting.co_setting.arr_only_route_new != null
                            && coSetting.co_setting.dest_drop_hide_upper_route != null) {

                        CoSugActivity.start(PreCreateWaybillActivity.this, selectedSug,
                                coSetting.order_data.base_enum.start_point.id,
                                "0",
                                preOrderTags.route.show ? "1" : "0",
                                coSetting.co_setting.start_in_divi.checked ? "1" : "0",
                                coSetting.co_setting.arr_only_route_new.only_route ? "1" : "0",
                                coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "1" : "0",
                                "route");
                    }
                    return true;
                }
                return false;
            }
        });
        View.OnClickListener goodsPriceOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet.createBuilder(PreCreateWaybillActivity.this, getFragmentManager())
                        .setCancelText(getString(R.string.ass_cancel))
                        .setItems(goodsPriceOptions.toArray(new String[]{}))
                        .setCancelable(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                goodsPrice.setWeight(goodsPriceOptions.get(index));
                            }
                        }).showDialog();
            }

        };
        goodsPrice.setOnClickListener(goodsPriceOnClickListener);

        // 包装建议 adapter
        suggestAdapter = new PreSugBeanAdapter(PreCreateWaybillActivity.this, packageSuggestions);
        // 包装建议自动填充
        bindSuggestion(goodsPackage, suggestAdapter);

        // 包装提示
        goodsPackage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (goodsPackage.isFocused()) {
                    goodsPackage.showDropDown();
                }
                return false;
            }
        });

        paymentMethod.setOnclickListener(new View.OnTouchListener() {
            int clickCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                clickCount++;
                if (clickCount == 2) {
                    InputMethodManager imm = (InputMethodManager) PreCreateWaybillActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); /*隐藏软键盘*/
                    imm.hideSoftInputFromWindow(paymentMethod.getWindowToken(), 0);

                    ActionSheet.createBuilder(PreCreateWaybillActivity.this, getFragmentManager())
                            .setCancelText(getString(R.string.ass_cancel))
                            .setItems(paymentNames.toArray(new String[]{}))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    clickCount = 0;
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    paymentMethod.setContent(paymentNames.get(index));
                                    paymentCode = paymentCodes.get(index);
                                    clickCount = 0;
                                }
                            }).showDialog();

                }

                return false;
            }
        });

        mReceiptCat.setOnclickListener(new View.OnTouchListener() {
            int clickCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickCount++;
                if (clickCount == 2) {
                    InputMethodManager imm = (InputMethodManager) PreCreateWaybillActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); /*隐藏软键盘*/
                    imm.hideSoftInputFromWindow(mReceiptCat.getWindowToken(), 0);
                    List<String> mlistvalue=new ArrayList<>();
                    for (SelcValueBean bean :receiptOptions) {
                        mlistvalue.add(bean.value);
                    }
                    ActionSheet.createBuilder(PreCreateWaybillActivity.this, getFragmentManager())
                            .setCancelText(getString(R.string.ass_cancel))
                            .setItems(mlistvalue.toArray(new String[]{}))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    clickCount = 0;
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    SelcValueBean bean=receiptOptions.get(index);
                                    mReceiptCat.setContent(bean.value);
                                    receiptCatKey = bean.key;
                                    clickCount = 0;
                                }
                            }).showDialog();

                }
                return false;
            }
        });

        mDeliveryMode.setOnclickListener(new View.OnTouchListener() {
            int clickCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                clickCount++;
                if (clickCount == 2) {
                    InputMethodManager imm = (InputMethodManager) PreCreateWaybillActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); /*隐藏软键盘*/
                    imm.hideSoftInputFromWindow(mDeliveryMode.getWindowToken(), 0);

                    ActionSheet.createBuilder(PreCreateWaybillActivity.this, getFragmentManager())
                            .setCancelText(getString(R.string.ass_cancel))
                            .setItems(deliveryNames.toArray(new String[]{}))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    clickCount = 0;
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    mDeliveryMode.setContent(deliveryNames.get(index));
                                    deliveryModeCode = deliveryCodes.get(index);
                                    clickCount = 0;
                                }
                            }).showDialog();

                }

                return false;

            }


        });

        RxBus.getDefault().register(sugEventListener, SugBean.class);    /*To monitor for user selecting the choose route page.*/

    }

    /**
     * 公司设置
     */
    @Override
    public void onOrderSetResponse(MMResponse res) {
        coSetting = CoSetting.objectFromData(res.getData());
        orderSet = CreateOrderSet.objectFromData(res.getData());
        Analytics.trackEvent(this, "");
        preOrderTags = coSetting.co_setting.tags_pre_order.tags_pre;
        // Order number.
        CoSetting.OrderDataBean order_data = coSetting.order_data;
        waybillNo.setText(order_data.order_num.value);
        waybillNo.setSelection(waybillNo.getText().toString().trim().length());
        if (coSetting.co_setting != null && coSetting.co_setting.weight_unit != null && coSetting.co_setting.weight_unit.value.equals("")) {
            goodsWeight.setWeight("");
        } else {
            goodsWeight.setWeight("");
        }
        // 货号
        applyFieldRule(goodsNoLy, goodsNo, preOrderTags.goods_num != null && preOrderTags.goods_num.show, preOrderTags.goods_num != null && preOrderTags.goods_num.required, "");
        // 代单号
        applyFieldRule(entrustNumLy, entrustNum, preOrderTags.entrust_num != null && preOrderTags.entrust_num.show, preOrderTags.entrust_num != null && preOrderTags.entrust_num.required, "");
        // 线路
        applyFieldRule(routeLy, route, preOrderTags.route != null && preOrderTags.route.show, preOrderTags.route != null && preOrderTags.route.required, "");
        // 提货运单显示
        mLlPickup.setVisibility(preOrderTags.pickup != null && preOrderTags.pickup.show ? View.VISIBLE : View.GONE);
        //     送货方式
        applyItemRule(mDeliveryMode, preOrderTags.delivery_mode != null && preOrderTags.delivery_mode.show, preOrderTags.delivery_mode != null && preOrderTags.delivery_mode.required,
                "请选择送货方式", "");
        // 起运地
        applyFieldRule(startStationLy, startStation, preOrderTags.start != null && preOrderTags.start.show, preOrderTags.start != null && preOrderTags.start.required, "");
        // 到站城市
        applyFieldRule(endStationLy, endStation, preOrderTags.arr != null && preOrderTags.arr.show, preOrderTags.arr != null && preOrderTags.arr.required, "请填写到站城市");
        //     发货人  单位
        applyFieldRule(corComLy, corCom, preOrderTags.cor_com != null && preOrderTags.cor_com.show, preOrderTags.cor_com != null && preOrderTags.cor_com.required, "请填写发货人单位");
        //     发货人  联系人
        applyFieldRule(consignorNameLy, consignorName, preOrderTags.cor_name != null && preOrderTags.cor_name.show, preOrderTags.cor_name != null && preOrderTags.cor_name.required, "请填写发货人姓名");
        //     发货人  手机
        applyFieldRule(consignorPhoneLy, consignorPhone, preOrderTags.cor_phone != null && preOrderTags.cor_phone.show, preOrderTags.cor_phone != null && preOrderTags.cor_phone.required, "请填写发货人手机");
        //     发货人  电话
        applyFieldRule(consignorMobileLy, consignorMobile, preOrderTags.cor_mobile != null && preOrderTags.cor_mobile.show, preOrderTags.cor_mobile != null && preOrderTags.cor_mobile.required, "请填写发货人电话");
        //     发货人  地址
        applyFieldRule(consignorAddrLy, consignorAddr, preOrderTags.cor_addr != null && preOrderTags.cor_addr.show, preOrderTags.cor_addr != null && preOrderTags.cor_addr.required, "请填写发货人地址");
        //     发货人  地址备注
        applyFieldRule(consignorAddRemarkLy, consignorAddRemark, preOrderTags.cor_area != null && preOrderTags.cor_area.show, preOrderTags.cor_area != null && preOrderTags.cor_area.required, "请填写发货人地址备注");
        //     收货人  单位
        applyFieldRule(ceeComLy, ceeCom, preOrderTags.cee_com != null && preOrderTags.cee_com.show, preOrderTags.cee_com != null && preOrderTags.cee_com.required, "请填写收货人单位");
        //     收货人  联系人
        applyFieldRule(consigneeNameLy, consigneeName, preOrderTags.cee_name != null && preOrderTags.cee_name.show, preOrderTags.cee_name != null && preOrderTags.cee_name.required, "请填写收货人姓名");
        //     收货人  手机
        applyFieldRule(consigneeMobileLy, consigneeMobile, preOrderTags.cee_mobile != null && preOrderTags.cee_mobile.show, preOrderTags.cee_mobile != null && preOrderTags.cee_mobile.required, "请填写收货人手机");
        //     收货人  电话
        applyFieldRule(consigneePhoneLy, consigneePhone, preOrderTags.cee_phone != null && preOrderTags.cee_phone.show, preOrderTags.cee_phone != null && preOrderTags.cee_phone.required, "请填写收货人电话");
        //     收货人  地址
        applyFieldRule(consigneeAddrLy, consigneeAddr, preOrderTags.cee_addr != null && preOrderTags.cee_addr.show, preOrderTags.cee_addr != null && preOrderTags.cee_addr.required, "请填写收货人地址");
        //     收货人  地址备注
        applyFieldRule(consigneeAddRemarkLy, consigneeAddRemark, preOrderTags.cee_area != null && preOrderTags.cee_area.show, preOrderTags.cee_area != null && preOrderTags.cee_area.required, "请填写收货人地址备注");

        // 货物名称
        applyItemRule(goodsName, preOrderTags.name != null && preOrderTags.name.show, preOrderTags.name != null && preOrderTags.name.required, "", "");

        applyFieldRule(goodsPackageLy, goodsPackage, preOrderTags.pkg != null && preOrderTags.pkg.show,
                preOrderTags.pkg != null && preOrderTags.pkg.required, "");
        // 件数

        applyItemRule(goodsNum, preOrderTags.num != null && preOrderTags.num.show, preOrderTags.num != null && preOrderTags.num.required, "", "");
        // 重量

        applyItemRule(goodsWeight, preOrderTags.weight != null && preOrderTags.weight.show, preOrderTags.weight != null && preOrderTags.weight.required, "", "");
        // 体积

        applyItemRule(goodsSize, preOrderTags.volume != null && preOrderTags.volume.show, preOrderTags.volume != null && preOrderTags.volume.required, "", "");
        // 货值
        applyItemRule(goodsPrice, preOrderTags.unit_p != null && preOrderTags.unit_p.show, preOrderTags.unit_p != null && preOrderTags.unit_p.required, "", "");
        // 类别
        applyItemRule(cat, preOrderTags.cat != null && preOrderTags.cat.show, preOrderTags.cat != null && preOrderTags.cat.required, "", "");
        // 规格
        applyItemRule(spec, preOrderTags.sped != null && preOrderTags.sped.show, preOrderTags.sped != null && preOrderTags.sped.required, "", "");
        // 型号
        applyItemRule(model, preOrderTags.model != null && preOrderTags.model.show, preOrderTags.model != null && preOrderTags.model.required, "", "");

        // 特殊货物
        applyItemRule(specialGoods, preOrderTags.shaped != null && preOrderTags.shaped.show, preOrderTags.shaped != null && preOrderTags.shaped.required, "", "");

        // 总运费

        applyItemRule(totalFreight, preOrderTags.co_freight_f != null && preOrderTags.co_freight_f.show, preOrderTags.co_freight_f != null && preOrderTags.co_freight_f.required, "", "");

        // 代收货款
        applyItemRule(mCoDeliveryF, preOrderTags.co_delivery_f != null && preOrderTags.co_delivery_f.show, preOrderTags.co_delivery_f != null && preOrderTags.co_delivery_f.required, "", "");

        // 付款方式
        applyItemRule(paymentMethod, preOrderTags.pay_mode != null && preOrderTags.pay_mode.show, preOrderTags.pay_mode != null && preOrderTags.pay_mode.required, "请选择付款方式", "");
        // 回扣/折扣
        applyItemRule(mKickback, preOrderTags.rebate != null && preOrderTags.rebate.show, preOrderTags.rebate != null && preOrderTags.rebate.required, "", "");
        //返款
        applyItemRule(mCashReturn, preOrderTags.cashreturn != null && preOrderTags.cashreturn.show, preOrderTags.cashreturn != null && preOrderTags.cashreturn.required, "", "");
        // 折扣/立减
        applyItemRule(mDiscount, preOrderTags.discount != null && preOrderTags.discount.show, preOrderTags.discount != null && preOrderTags.discount.required, "", "");

        // 经办人
        applyItemRule(operator, preOrderTags.mgr_id != null && preOrderTags.mgr_id.show, preOrderTags.mgr_id != null && preOrderTags.mgr_id.required, "请填写经办人", "");
        // 回单类型
        applyItemRule(mReceiptCat, preOrderTags.receipt_info != null && preOrderTags.receipt_info.show, preOrderTags.receipt_info != null && preOrderTags.receipt_info.required, "", "");
        // 回单
        applyItemRule(mReceiptN, preOrderTags.receipt_info != null && preOrderTags.receipt_info.show, preOrderTags.receipt_info != null && preOrderTags.receipt_info.required, "", "");
        // 备注
        applyItemRule(remark, preOrderTags.remark != null && preOrderTags.remark.show, preOrderTags.remark != null && preOrderTags.remark.required, "", "");
        if (coSetting.co_setting != null && coSetting.co_setting.pkg_name != null
                && coSetting.co_setting.pkg_name.selc_value != null) {
            ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean> packageSuggView = (ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean>) coSetting.co_setting.pkg_name.selc_value;
            for (int i = 0; i < packageSuggView.size(); i++) {
                PreSugBean bean = new PreSugBean();
                bean.city = packageSuggView.get(i).value;
                packageSuggestions.add(bean);
            }
            suggestAdapter.notifyDataSetChanged();

        }
        // 回单类型选项
        if (coSetting.co_setting != null && coSetting.co_setting.receipt_type_list != null && coSetting.co_setting.receipt_type_list.selc_value != null) {
            ArrayList<SelcValueBean> packageSuggView = (ArrayList<SelcValueBean>) coSetting.co_setting.receipt_type_list.selc_value;
            for (int i = 0; i < packageSuggView.size(); i++) {
                SelcValueBean bean=new SelcValueBean();
                bean.value=packageSuggView.get(i).value;
                bean.key=packageSuggView.get(i).key;
                receiptOptions.add(bean);
            }
        }

        /* Initialize the goods price units. */

        //按件数，体积，重量

        // 获取按件数的单位的信息
        goodsPriceOptions.add("");
        KeyedItem keyedItem = new KeyedItem();
        keyedItem.label = "";
        keyedItem.code = "per_num";
        itemEntries.add(keyedItem);
        // 获取按体积的单位的信息
        goodsPriceOptions.add("");
        KeyedItem keyedItem_m3 = new KeyedItem();
        keyedItem_m3.label = "";
        keyedItem_m3.code = "per_v";
        itemEntries.add(keyedItem_m3);

        // 获取按重量的单位的信息
        KeyedItem keyedItem_self = new KeyedItem();
        if (coSetting.co_setting != null && coSetting.co_setting.weight_unit != null && coSetting.co_setting.weight_unit.value.equals("")) {
            goodsPriceOptions.add("");
            keyedItem_self.label = "";
            keyedItem_self.code = "per_w";
            itemEntries.add(keyedItem_self);
        } else {
            goodsPriceOptions.add("");
            keyedItem_self.label = "";
            keyedItem_self.code = "per_w";
            itemEntries.add(keyedItem_self);
        }

        String defaultStartPoint = SettingsStore.getString("", "", new int[]{});
        if (preOrderTags.start.show && SettingsStore.getBoolean("", "", false, new int[]{})
                && !TextUtils.isEmpty(defaultStartPoint)) {
            startStation.setText(defaultStartPoint);
        } else if (coSetting.order_data.start_info != null) {
            startStation.setText(coSetting.order_data.start_info.value.show_val);
        }
        mReceiptN.setContent(coSetting.psnSetting.receiptNumPsnDef);
        goodsNo.setText(coSetting.order_data.goods_num.value);
        operator.setContent(coSetting.order_data.order_creator_name.value);


        // 付款方式
        paymentCodes = (ArrayList<String>) coSetting.co_setting.optional_payment.options;
        paymentCode = coSetting.co_setting.payment.value;
        paymentMethod.setContent(WaybillOptions.paymentNameMap().get(paymentCode));
        Map<String, String> paymentMap = WaybillOptions.paymentNameMap();
        for (int i = 0; i < paymentCodes.size(); i++) {
            paymentNames.add(paymentMap.get(paymentCodes.get(i)));
            ViewItemBinding binding = new ViewItemBinding();
            binding.label = paymentMap.get(paymentCodes.get(i));
            binding.code = paymentCodes.get(i);
        }
        // 提货
        if (preOrderTags.delivery_mode != null && preOrderTags.delivery_mode.show) {
            // 送货方式
            if (coSetting.co_setting.optional_delivery_mode.options != null) {
                deliveryCodes.addAll(coSetting.co_setting.optional_delivery_mode.options);
                deliveryNames = WaybillOptions.toDeliveryNames(deliveryCodes);

                if (!deliveryCodes.isEmpty()) {
                    deliveryModeCode = deliveryCodes.get(0);
                    mDeliveryMode.setContent(deliveryNames.get(0));
                }
            }
        }


        finishRefresh(true, false);
        //  设置加载完成后，禁用刷新；
        setRefreshEnable(false);
    }

    /**
     * 预下单回调
     *
     * @param preWaybillSuccess
     */
    @Override
    public void onPreHandleSucceeded(PreWaybillSuccess preWaybillSuccess) {
        waybillSave.setEnabled(true);
        showTips("");
        Analytics.trackEvent(this, "");

        if (printLabel.isChecked()) {
            if (PrintManager.getInstance().checkPrinter(this, 2, printSettings)) {
                if (preWaybillSuccess.getSucc() != null && preWaybillSuccess.getSucc().size() > 0) {
                    int goodNum = (int) goodsNum.getContentValue();
                    Analytics.trackEvent(this, "");
                    PrintManager.getInstance().setOrderData(preWaybillSuccess.getSucc().get(0))
                            .setOrderId(preWaybillSuccess.getSucc().get(0).odLinkId)
                            .setCount(goodNum)
                            .setPrintSettings(printSettings)
                            .print("app_tag");
                }
            }
        }

        if (printNote.isChecked()) {
            if (PrintManager.getInstance().checkPrinter(this, 1, printSettings)) {
                if (preWaybillSuccess.getSucc() != null && preWaybillSuccess.getSucc().size() > 0) {
                    PreWaybillSuccess.SuccBean data = preWaybillSuccess.getSucc().get(0);
                    data.weightUnit = PermissionManager.getInstance().getUserInfo().weightUnit;
                    PrintManager.getInstance().printNote(data, printSettings);
                    Analytics.trackEvent(this, "");
                }
            }
        }
        clearEditTexts(waybillNo, endStation, route, goodsNo, consignorName, consignorPhone, consigneeName, consigneePhone);
        clearEditTexts(corCom, consignorAddr, consignorAddRemark, consignorMobile, ceeCom, consigneeAddr, consigneeAddRemark, consigneeMobile);
        clearItemViews(goodsSize, goodsPrice, model, spec, cat, goodsName);
        clearItemViews(mKickback, mCashReturn, mDiscount, specialGoods, remark, totalFreight);
        clearItemViews(mReceiptCat, mReceiptN, mCoDeliveryF, goodsWeight, goodsWeight, goodsWeight);
        receiptCatKey="";
        goodsNum.setContent("1");
        goodsWeight.setContent("");
        goodsPackage.setText("");
        mReceiptN.setContent(coSetting.psnSetting.receiptNumPsnDef);
        selectedSug = null;
        // 保存成功，填入下一个运单号；
        waybillNo.setText(preWaybillSuccess.getNext_order_num());
        // 光标移到末尾
        waybillNo.setSelection(waybillNo.getText().toString().length());
    }

    @Override
    public void onPreHandleError(String res) {
        waybillSave.setEnabled(true);
        showTips(res);

    }

    protected void requestQuote() {
        if (orderSet != null && !orderSet.goodsNumberMode)
            quotePresenter.onResult(
                    orderSet.startPointId,
                    (selectedSug == null ? "" : selectedSug.company_id),
                    waybillNo.getText().toString(),
                    "",
                    orderSet.goodsSeqNum,
                    "",
                    goodsNum.getContent());
    }


    @Override
    public void onOrderSetError(String tips) {
        showTips(tips);
        finishRefresh(false, true);

    }

    @Override
    public void onGoodsNumLoaded(MMResponse response) {
        try {
            JSONObject data = new JSONObject(response.getData());
            goodsNo.setText(data.optString("goods_num", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGoodsNumFailed(MMResponse response) {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //  当输入框内容改变时，重新请求货号
            requestQuote();
        }
    };
    /*When the user select a suggestion on the choose route page. */
    private RxBus.OnEventListener sugEventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object object) {
            if (object != null && object instanceof SugBean) {
                selectedSug = (SugBean) object;
                // 设置选中的地址前缀, show_val 和 name都有可能是需要显示的
                endStation.setText(TextUtils.isEmpty(selectedSug.show_val) ? selectedSug.name : selectedSug.show_val);
                route.setText(selectedSug.route_nick);

                // 重新请求货号
                requestQuote();
            }

        }
    };


    /**
     * 进入页面的http请求
     */
    @Override
    public void onRefresh() {
        infoPresenter.onResult("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_pre_create_waybill);
        ButterKnife.bind(this);
        initAppBar("", true);

        showMenu(R.menu.ass_pre_create_waybill_menu);

        preWaybillPresenter = new PreWaybillPresenter(this);

        infoPresenter = new WaybillPresenter(this);
        quotePresenter = new PointSubmitRequest(this);
        setupListeners();

        // 默认请求  显示加载转圈
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(sugEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {

            Analytics.trackEvent(this, "");
            WaybillPreHistoryActivity.start(PreCreateWaybillActivity.this, "", "all", "");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存
     */
    @OnClick(R2.id.waybill_save)
    public void waybillSave() {

        Analytics.trackEvent(this, "");
        if ((preOrderTags.arr == null || validateEditText(preOrderTags.arr.show, preOrderTags.arr.required, endStation, "请填写到站城市")) &&
                (preOrderTags.route == null || validateEditText(preOrderTags.route.show, preOrderTags.route.required, route, "")) &&
                (preOrderTags.goods_num == null || validateEditText(preOrderTags.goods_num.show, preOrderTags.goods_num.required, goodsNo, "")) &&
                (preOrderTags.entrust_num == null || validateEditText(preOrderTags.entrust_num.show, preOrderTags.entrust_num.required, entrustNum, "")) &&

                (preOrderTags.cor_com == null || validateEditText(preOrderTags.cor_com.show, preOrderTags.cor_com.required, corCom, "请填写发货人单位")) &&
                (preOrderTags.cor_name == null || validateEditText(preOrderTags.cor_name.show, preOrderTags.cor_name.required, consignorName, "请填写发货人姓名")) &&
                (preOrderTags.cor_phone == null || validateEditText(preOrderTags.cor_phone.show, preOrderTags.cor_phone.required, consignorPhone, "请填写发货人手机")) &&
                (preOrderTags.cor_mobile == null || validateEditText(preOrderTags.cor_mobile.show, preOrderTags.cor_mobile.required, consignorMobile, "请填写发货人电话")) &&
                (preOrderTags.cor_addr == null || validateEditText(preOrderTags.cor_addr.show, preOrderTags.cor_addr.required, consignorAddr, "请填写发货人地址")) &&
                (preOrderTags.cor_area == null || validateEditText(preOrderTags.cor_area.show, preOrderTags.cor_area.required, consignorAddRemark, "请填写发货人地址备注")) &&

                (preOrderTags.cee_com == null || validateEditText(preOrderTags.cee_com.show, preOrderTags.cee_com.required, ceeCom, "请填写收货人单位")) &&
                (preOrderTags.cee_name == null || validateEditText(preOrderTags.cee_name.show, preOrderTags.cee_name.required, consigneeName, "请填写收货人姓名")) &&
                (preOrderTags.cee_phone == null || validateEditText(preOrderTags.cee_phone.show, preOrderTags.cee_phone.required, consigneePhone, "请填写收货人手机")) &&
                (preOrderTags.cee_mobile == null || validateEditText(preOrderTags.cee_mobile.show, preOrderTags.cee_mobile.required, consigneeMobile, "请填写收货人电话")) &&
                (preOrderTags.cee_addr == null || validateEditText(preOrderTags.cee_addr.show, preOrderTags.cee_addr.required, consigneeAddr, "请填写收货人地址")) &&
                (preOrderTags.cee_area == null || validateEditText(preOrderTags.cee_area.show, preOrderTags.cee_area.required, consigneeAddRemark, "请填写收货人地址备注")) &&

                (preOrderTags.name == null || validateItem(goodsName, preOrderTags.name.show, preOrderTags.name.required, "")) &&
                (preOrderTags.num == null || validateItem(goodsNum, preOrderTags.num.show, preOrderTags.num.required, "")) &&
                (preOrderTags.weight == null || validateItem(goodsWeight, preOrderTags.weight.show, preOrderTags.weight.required, "")) &&
                (preOrderTags.volume == null || validateItem(goodsSize, preOrderTags.volume.show, preOrderTags.volume.required, "")) &&
                (preOrderTags.unit_p == null || validateItem(goodsPrice, preOrderTags.unit_p.show, preOrderTags.unit_p.required, "")) &&

                (preOrderTags.cat == null || validateItem(cat, preOrderTags.cat.show, preOrderTags.cat.required, "")) &&
                (preOrderTags.sped == null || validateItem(spec, preOrderTags.sped.show, preOrderTags.sped.required, "")) &&
                (preOrderTags.model == null || validateItem(model, preOrderTags.model.show, preOrderTags.model.required, "")) &&
                // 特殊货物暂不校验。

                (preOrderTags.co_freight_f == null || validateItem(totalFreight, preOrderTags.co_freight_f.show, preOrderTags.co_freight_f.required, "")) &&
                (preOrderTags.remark == null || validateItem(remark, preOrderTags.remark.show, preOrderTags.remark.required, "")) &&
                (preOrderTags.rebate == null || validateItem(mKickback, preOrderTags.rebate.show, preOrderTags.rebate.required, "")) &&
                (preOrderTags.discount == null || validateItem(mDiscount, preOrderTags.discount.show, preOrderTags.discount.required, "")) &&
                (preOrderTags.cashreturn == null || validateItem(mCashReturn, preOrderTags.cashreturn.show, preOrderTags.cashreturn.required, "")) &&
                (preOrderTags.delivery_mode == null || validateItem(mDeliveryMode, preOrderTags.delivery_mode.show, preOrderTags.delivery_mode.required, "请选择送货方式")) &&
                (!printLabel.isChecked() || PrintManager.getInstance().checkPrinter(this, 2, printSettings)) &&
                (!printNote.isChecked() || PrintManager.getInstance().checkPrinter(this, 1, printSettings))) {

            PreWaybillBean waybill = new PreWaybillBean();
            waybill.cor_addr_info = new PreWaybillBean.CorAddrInfoBean();
            waybill.cee_addr_info = new PreWaybillBean.CeeAddrInfoBean();
            waybill.arr_info = new PreWaybillBean.ArrInfoBean();


            waybill.start = startStation.getText().toString().trim();
            waybill.start_info = new WaybillSaveBean.StartInfoBean();
            waybill.start_info.show_val = startStation.getText().toString().trim();


            waybill.order_num = waybillNo.getText().toString();
            waybill.arr_info = new PreWaybillBean.ArrInfoBean();
            waybill.arr_info.show_val = endStation.getText().toString();
            if (selectedSug != null && selectedSug.route_nodes != null) {
                waybill.route = selectedSug.route_nodes;
                waybill.route_id = selectedSug.route_id;
                waybill.route_nick = selectedSug.route_nick;
            } else {
                waybill.route = null;
            }
            waybill.type = 2;
            waybill.goods_num = goodsNo.getText().toString();
            waybill.entrust_num = entrustNum.getText().toString();
            waybill.cor_name = consignorName.getText().toString();
            waybill.cor_com = corCom.getText().toString();
            waybill.cor_mobile = consignorMobile.getText().toString();
            waybill.cor_phone = consignorPhone.getText().toString();
            waybill.cor_addr_info.show_val = consignorAddr.getText().toString();
            waybill.cor_addr_remark = consignorAddRemark.getText().toString();
            waybill.cee_name = consigneeName.getText().toString();
            waybill.cee_com = ceeCom.getText().toString();
            waybill.cee_mobile = consigneeMobile.getText().toString();
            waybill.cee_phone = consigneePhone.getText().toString();
            waybill.cee_addr_info.show_val = consigneeAddr.getText().toString();
            waybill.cee_addr_remark = consigneeAddRemark.getText().toString();

            waybill.co_freight_f = TextUtils.isEmpty(totalFreight.getContent()) ? "0" : totalFreight.getContent();
            waybill.co_delivery_f = TextUtils.isEmpty(mCoDeliveryF.getContent()) ? "0" : mCoDeliveryF.getContent();
            waybill.rebate = TextUtils.isEmpty(mKickback.getContent()) ? "0" : mKickback.getContent();
            waybill.cashreturn = TextUtils.isEmpty(mCashReturn.getContent()) ? "0" : mCashReturn.getContent();
            waybill.discount = TextUtils.isEmpty(mDiscount.getContent()) ? "0" : mDiscount.getContent();
            if (mCbPickup.isChecked()) {
                waybill.pickup = mCbPickup.isChecked() ;
            } else {
                waybill.pickup = null;
            }

            if (!TextUtils.isEmpty(deliveryModeCode)) {
                waybill.delivery_mode = deliveryModeCode;
            }

            waybill.receipt_cat = receiptCatKey;
            waybill.receipt_n = mReceiptN.getContent();
            waybill.remark = remark.getContent();

            PreWaybillBean.GoodsBean gooods = new PreWaybillBean.GoodsBean();
            gooods.name = goodsName.getContent();
            gooods.num = goodsNum.getContent();
            gooods.pkg = goodsPackage.getText().toString();
            if (coSetting != null && coSetting.co_setting != null && coSetting.co_setting.weight_unit != null && coSetting.co_setting.weight_unit.value.equals("")) {
                gooods.weight = goodsWeight.getContent();
            } else {
                gooods.weight = goodsWeight.getContentValue() * 1000 + "";
            }

            gooods.volume = goodsSize.getContent();
            gooods.unit_p = goodsPrice.getContent();
            gooods.model = model.getContent();
            gooods.sped = spec.getContent();
            gooods.cat = cat.getContent();
            gooods.unit_p_unit = goodsPrice.getWeight();
            ArrayList<PreWaybillBean.GoodsBean> goodsList = new ArrayList<>();
            goodsList.add(gooods);
            waybill.goods = goodsList;
            waybill.pay_mode = paymentCode;
            waybill.shaped = specialGoods.getContent();
            waybill.mgr_id = coSetting.order_data.mgr_id.value;


            waybillSave.setEnabled(false);
            preWaybillPresenter.showPreHandle(GsonProvider.getGson().toJson(waybill));
        }
    }

    public static class ViewItemBinding {
        public String code;
        public View view;
        public String label;
    }

    public static class KeyedItem {
        public View view;
        public String code;
        public String label;
    }
}
