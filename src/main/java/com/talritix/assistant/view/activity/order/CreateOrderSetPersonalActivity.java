package com.talritix.assistant.view.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OrgSugContract;
import com.talritix.assistant.api.waybill.SettingQuery;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.api.waybill.XzqhContract;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.OrgListPresenter;
import com.talritix.assistant.presenter.waybill.ReasonListPresenter;
import com.talritix.assistant.presenter.waybill.WaybillSlicePresenter;
import com.talritix.assistant.view.activity.CommonSugActivity;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.assistant.view.activity.order.util.KeyboardVisibilityWatcher;
import com.talritix.assistant.view.activity.order.data.CreateOrderStartSug;
import com.talritix.assistant.view.activity.order.data.EditAddressInfo;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.data.SettingData;
import com.talritix.assistant.view.activity.order.data.SettingDataRequest;
import com.talritix.assistant.view.activity.order.data.SettingPointInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextCheckBox;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderSetPersonalActivity extends BaseActivity implements OrgSugContract.Callback2, XzqhContract.Callback2, SettingSetContract.Callback2, SettingQuery.Listener {

    private XzqhContract.View2 addressPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateOrderSetPersonalActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R2.id.cottServiceType)
    CreateOrderTextText mCottServiceType;
    @BindView(R2.id.cottReceiptType)
    CreateOrderTextText mCottReceiptType;
    @BindView(R2.id.cotePkg)
    CreateOrderTextEdit mCotePkg;
    @BindView(R2.id.cottTrspMode)
    CreateOrderTextText mCottTrspMode;
    @BindView(R2.id.cotcbSameStart)
    CreateOrderTextCheckBox mCotcbSameStart;
    @BindView(R2.id.cotcbSameArr)
    CreateOrderTextCheckBox mCotcbSameArr;
    @BindView(R2.id.cottPoint)
    CreateOrderTextText mCottPoint;
    @BindView(R2.id.cottPayMode)
    CreateOrderTextText mCottPayMode;
    @BindView(R2.id.cottDeliveryMode)
    CreateOrderTextText mCottDeliveryMode;
    @BindView(R2.id.cotcbSameDeliveryReceiptPerson)
    CreateOrderTextCheckBox mCotcbSameDeliveryReceiptPerson;
    @BindView(R2.id.cottDistributionMode)
    CreateOrderTextText mCottDistributionMode;
    @BindView(R2.id.coteDeclaredValue)
    CreateOrderTextEdit mCoteDeclaredValue;
    @BindView(R2.id.cottTransfer)
    CreateOrderTextText mCottTransfer;
    @BindView(R2.id.coteGoodsName)
    CreateOrderTextEdit mCoteGoodsName;
    @BindView(R2.id.coteStratAddress)
    CreateOrderTextEdit mCoteStratAddress;
    @BindView(R2.id.cottUnitP)
    CreateOrderTextText mCottUnitP;
    @BindView(R2.id.coteUnitPNum)
    CreateOrderTextEdit mCoteUnitPNum;
    @BindView(R2.id.coteNum)
    CreateOrderTextEdit mCoteNum;
    @BindView(R2.id.coteReceiptNum)
    CreateOrderTextEdit mCoteReceiptNum;
    @BindView(R2.id.coteSug)
    CreateOrderTextEdit mCoteSug;
    @BindView(R2.id.v_bg)
    View mVbg;
    private KeyboardVisibilityWatcher sugController = new KeyboardVisibilityWatcher();

    private SettingSetContract.View2 savePresenter;
    private SettingData settingData;

    private KeyValue serviceTypeKv;
    private KeyValue receiptTypeKv;
    private KeyValue transportTypeKv;
    private CreateOrderStartSug startSug;
    private ArrayList<CreateOrderStartSug> startSugList;
    private KeyValue deliveryModeKv;
    private KeyValue payModeKv;
    private KeyValue unitPriceKv;
    private KeyValue goodsNameKv;
    private KeyValue pkgNameKv;
    private KeyValue transModeKv;
    private KeyValue vipDeliveryKv;
    private CommonSugActivity.SugCallback pointCallback;
    private OrgSugContract.View2 pointPresenter;
    private SettingPointInfo pointInfo;
    private SettingQuery.Callback settingPresenter;
    private Gson gson = GsonProvider.getGson();

    private void setStartSug(CreateOrderStartSug sug) {
        startSug = sug;
        mCoteStratAddress.setContent(startSug.name);
    }

    private void setServiceType(KeyValue kv) {
        serviceTypeKv = kv;
        if (serviceTypeKv != null)
            mCottServiceType.setContent(serviceTypeKv.value);
        else
            mCottServiceType.setContent("");
    }

    private void setReceiptType(KeyValue kv) {
        receiptTypeKv = kv;
        if (receiptTypeKv != null)
            mCottReceiptType.setContent(receiptTypeKv.value);
        else
            mCottReceiptType.setContent("");
    }

    private void setTransportMode(KeyValue kv) {
        transportTypeKv = kv;
        if (transportTypeKv != null)
            mCottTrspMode.setContent(transportTypeKv.value);
        else
            mCottTrspMode.setContent("");
    }

    private void setDeliveryMode(KeyValue kv) {
        deliveryModeKv = kv;
        if (deliveryModeKv != null)
            mCottDeliveryMode.setContent(deliveryModeKv.value);
        else
            mCottDeliveryMode.setContent("");
    }

    private void setPayMode(KeyValue kv) {
        payModeKv = kv;
        if (payModeKv != null)
            mCottPayMode.setContent(payModeKv.value);
        else
            mCottPayMode.setContent("");
    }

    private void setUnitPrice(KeyValue kv) {
        unitPriceKv = kv;
        if (unitPriceKv != null)
            mCottUnitP.setContent(unitPriceKv.value);
        else
            mCottUnitP.setContent("");
    }

    private void setGoodsName(KeyValue kv) {
        goodsNameKv = kv;
        if (goodsNameKv != null)
            mCoteGoodsName.setContent(goodsNameKv.value);
        else
            mCoteGoodsName.setContent("");
    }

    private void setPkgName(KeyValue kv) {
        pkgNameKv = kv;
        if (pkgNameKv != null)
            mCotePkg.setContent(pkgNameKv.value);
        else
            mCotePkg.setContent("");
    }

    private void setDistributionMode(KeyValue kv) {
        vipDeliveryKv = kv;
        if (vipDeliveryKv != null)
            mCottDistributionMode.setContent(vipDeliveryKv.value);
        else
            mCottDistributionMode.setContent("");
    }

    private void setTransferMode(KeyValue kv) {
        transModeKv = kv;
        if (transModeKv != null)
            mCottTransfer.setContent(transModeKv.value);
        else
            mCottTransfer.setContent("");
    }

    private void setPoint(SettingPointInfo info) {
        pointInfo = info;
        if (pointInfo != null)
            mCottPoint.setContent(pointInfo.name);
        else
            mCottPoint.setContent("");
    }

    private JSONObject buildRequestJson() {
        SettingDataRequest request = new SettingDataRequest();
        if (settingData.startAddressInfo != null || startSug != null) {//之前有修改过或有选择地址
            if (startSug != null) {//有选择地址
                request.startAddressInfo = new EditAddressInfo();
                request.startAddressInfo.id = startSug.id;
                request.startAddressInfo.showVal = startSug.name;
                request.startAddressInfo.province = startSug.pname;
                request.startAddressInfo.city = startSug.cityname;
                request.startAddressInfo.district = startSug.adname;
                request.startAddressInfo.street = startSug.street;
                request.startAddressInfo.adcode = startSug.adcode;
                request.startAddressInfo.poi = startSug.lnglat;
            } else {//未选择地址
                request.startAddressInfo = new EditAddressInfo();
                request.startAddressInfo.showVal = mCoteStratAddress.getContent();
            }
        } else {
            request.startAddressInfo = new EditAddressInfo();
            request.startAddressInfo.showVal = mCoteStratAddress.getContent();
        }
        if (pointInfo != null)
            request.pointInfo = pointInfo;
        request.goodsName = mCoteGoodsName.getContent();
        request.goodsNum = mCoteNum.getContent();
        request.goodsPkg = mCotePkg.getContent();
        if (deliveryModeKv != null)
            request.deliveryWay = deliveryModeKv.key;
        if (receiptTypeKv != null)
            request.receiptType = receiptTypeKv.key;
        request.receiptNum = mCoteReceiptNum.getContent();
        request.uPrice = mCoteUnitPNum.getContent();
        if (unitPriceKv != null)
            request.unitPrice = unitPriceKv.key;
        if (payModeKv != null)
            request.payment = payModeKv.key;
        if (serviceTypeKv != null)
            request.serviceType = serviceTypeKv.key;
        if (vipDeliveryKv != null)
            request.vipDelivery = vipDeliveryKv.key;
        if (transportTypeKv != null)
            request.transportType = transportTypeKv.key;
        if (transModeKv != null)
            request.transMode = transModeKv.key;
        request.declareValue = mCoteDeclaredValue.getContent();
        request.corCeeUponLast = ("" + mCotcbSameDeliveryReceiptPerson.getChecked());
        return request.getJsonObject(settingData);
    }

    private void loadSettings() {
        showProgressDialog("");
        settingPresenter.onResult();
    }

    private void submitSettings() {
        showProgressDialog("");
        savePresenter.showSettingSaved(buildRequestJson().toString());
    }

    @Override
    public void onSuccess(MMResponse s) {
        dismissProgressDialog();
        settingData = SettingData.objectFromData(s.getData());
        if (settingData != null) {
            if (settingData.startAddressInfo != null) {
                mCoteStratAddress.setContent(settingData.startAddressInfo.showVal);
            }
            if (settingData.getDeliveryWay() != null)
                setDeliveryMode(settingData.getDeliveryWay());
            if (settingData.getReceiptType() != null)
                setReceiptType(settingData.getReceiptType());
            if (settingData.getUnitPrice() != null)
                setUnitPrice(settingData.getUnitPrice());
            if (settingData.getPayMode() != null)
                setPayMode(settingData.getPayMode());
            if (settingData.getServiceType() != null)
                setServiceType(settingData.getServiceType());
            if (settingData.getTransportType() != null)
                setTransportMode(settingData.getTransportType());
            if (settingData.pointInfo != null)
                setPoint(settingData.pointInfo);
            if (settingData.getGoodsName() != null)
                setGoodsName(settingData.getGoodsName());
            if (settingData.getPkgName() != null)
                setPkgName(settingData.getPkgName());
            if (settingData.getDelivery() != null)
                setDistributionMode(settingData.getDelivery());
            if (settingData.getTransMode() != null)
                setTransferMode(settingData.getTransMode());
            if (settingData.startAddressInfo != null) {
                startSug = new CreateOrderStartSug();
                startSug.id = settingData.startAddressInfo.id;
                startSug.name = settingData.startAddressInfo.showVal;
                startSug.pname = settingData.startAddressInfo.province;
                startSug.cityname = settingData.startAddressInfo.city;
                startSug.adname = settingData.startAddressInfo.district;
                startSug.street = settingData.startAddressInfo.street;
                startSug.adcode = settingData.startAddressInfo.adcode;
                startSug.lnglat = settingData.startAddressInfo.poi;
            }
            mCoteNum.setContent(settingData.goodsNum);
            mCoteReceiptNum.setContent(settingData.receiptNum);
            mCoteUnitPNum.setContent(settingData.uPrice);
            mCoteDeclaredValue.setContent(settingData.declareValue);
            mCotcbSameDeliveryReceiptPerson.setChecked(settingData.corCeeUponLast);
        }
    }

    public boolean hasUnsavedChanges() {
        if (settingData == null)
            return false;
        if (!TextUtils.equals(buildRequestJson().toString(), SettingDataRequest.getEmptyJson().toString()))
            return true;
        if (!TextUtils.equals("" + SettingsStore.getBoolean("", "", false, new int[]{}),
                "" + mCotcbSameStart.getChecked()))
            return true;
        if (!TextUtils.equals("" + SettingsStore.getBoolean("", "", false, new int[]{}),
                "" + mCotcbSameArr.getChecked()))
            return true;
        return false;
    }

    @Override
    public void onError(MMResponse errMsg) {
        dismissProgressDialog();
        showTips(errMsg.getErrmsg());
        finish();
    }

    @OnClick(R2.id.v_bg)
    void onBackgroundClick() {
        //点击灰色背景，不作任何事情
    }

    @Override
    public void onSettingSaveSuccess(MMResponse s) {
        dismissProgressDialog();
        //保存成功跳转回去
        SettingsStore.put("", "", Boolean.valueOf(mCotcbSameStart.getChecked()),
                new int[]{});
        SettingsStore.put("", "", Boolean.valueOf(mCotcbSameArr.getChecked()),
                new int[]{});
        showTips("");
        finish();
    }

    @Override
    public void onSettingSaveError(MMResponse errMsg) {
        dismissProgressDialog();
        showTips("");
    }

    @OnClick(R2.id.cottServiceType)
    void serviceType() {
        if (settingData != null && settingData.serviceModeList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.serviceModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setServiceType(settingData.serviceModeList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottReceiptType)
    void receiptType() {
        if (settingData != null && settingData.receiptTypeList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.receiptTypeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setReceiptType(settingData.receiptTypeList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottTrspMode)
    void trspMode() {
        if (settingData != null && settingData.transportModeList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.transportModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setTransportMode(settingData.transportModeList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottDeliveryMode)
    void deliveryMode() {
        if (settingData != null && settingData.deliveryMode != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.deliveryMode, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setDeliveryMode(settingData.deliveryMode.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottPayMode)
    void payMode() {
        if (settingData != null && settingData.payModeList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.payModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setPayMode(settingData.payModeList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottUnitP)
    void unitP() {
        if (settingData != null && settingData.priceUniteList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.priceUniteList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setUnitPrice(settingData.priceUniteList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottDistributionMode)
    void distributionMode() {
        if (settingData != null && settingData.vipDeliveryData != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.vipDeliveryData, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setDistributionMode(settingData.vipDeliveryData.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottTransfer)
    void transfer() {
        if (settingData != null && settingData.transModeList != null) {
            CreateOrderUtil.showCancelableMenu(this, settingData.transModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet dialog, int position) {
                    setTransferMode(settingData.transModeList.get(position));
                }

                @Override
                public void onDismiss(ActionSheet dialog, boolean isCancel) {
                }
            });
        }
    }

    @OnClick(R2.id.cottPoint)
    void point() {
        CommonSugActivity.start(this, "选择目的网点", null, 0, true, 1, new CommonSugActivity.SugSearcher() {
            @Override
            public void search(String keyword, CommonSugActivity.SugCallback callback) {
                pointCallback = callback;
                pointPresenter.showOrgSugError(keyword);
            }
        });
    }

    @OnClick(R2.id.save)
    void save() {
        //保存设置
        if (hasUnsavedChanges()) {
            submitSettings();
        } else {
            showTips("数据无修改，不需保存");
        }
    }

    @Override
    public void onOrgSugLoaded(MMResponse json) {
        if (pointCallback != null) {
            JsonElement je = gson.fromJson(json.getData(), JsonElement.class);
            JsonElement jeArray = je.getAsJsonObject().get("org_info");
            if (jeArray.isJsonArray()) {
                ArrayList<SettingPointInfo> sugList = gson.fromJson(jeArray, new TypeToken<ArrayList<SettingPointInfo>>() {
                }.getType());
                pointCallback.onSuccess(sugList);
            }
        }
    }

    @Override
    public void onOrgSugError(MMResponse msg) {
        if (pointCallback != null) {
            pointCallback.onFailure(msg.getErrmsg());
        }
    }

    @Override
    public void onXzqhLoaded(MMResponse json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json.getData());
            startSugList = new Gson().fromJson(jsonObject.getJSONArray("pois").toString(),
                    new TypeToken<ArrayList<CreateOrderStartSug>>() {
                    }.getType());
            if (startSugList != null) {
                ArrayList<KeyValue> kvList = new ArrayList<>();
                for (CreateOrderStartSug data : startSugList) {
                    kvList.add(new KeyValue(data.id, data.name, data.showpname));
                }
                mCoteSug.setSugData(kvList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXzqhError(MMResponse msg) {

    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            new DialogHelper(this)
                    .setMessageContent("您有未保存的修改，确认离开？")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object data) {

            if (data instanceof KeyValue) {
                KeyValue keyValue = (KeyValue) data;
                if (TextUtils.equals(keyValue.type, "startAddress") && startSugList != null) {
                    for (CreateOrderStartSug startAddress : startSugList) {
                        if (TextUtils.equals(keyValue.key, "" + startAddress.id)) {
                            setStartSug(startAddress);
                        }
                    }
                }
            }
            if (data instanceof SettingPointInfo) {
                setPoint((SettingPointInfo) data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_create_order_set_personal);
        ButterKnife.bind(this);
        RxBus.getDefault().register(eventListener, KeyValue.class);
        RxBus.getDefault().register(eventListener, SettingPointInfo.class);

        initAppBar("开单默认值（个人）", true);
        initViews();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        CreateOrderUtil.editList.clear();
        super.onDestroy();
    }

    private void initViews() {
        settingPresenter = new ReasonListPresenter(CreateOrderSetPersonalActivity.this);
        addressPresenter = new WaybillSlicePresenter(CreateOrderSetPersonalActivity.this);
        savePresenter = new OrderSettingPresenterImpl(this);
        pointPresenter = new OrgListPresenter(this);
        mCoteDeclaredValue.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteUnitPNum.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteReceiptNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        mCoteNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        mCotePkg.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteGoodsName.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteStratAddress.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCotcbSameStart.setChecked(SettingsStore.getBoolean("", "", false, new int[]{}));
        mCotcbSameArr.setChecked(SettingsStore.getBoolean("", "", false, new int[]{}));

        loadSettings();
        initSugs();
    }

    private void initSugs() {
        CreateOrderUtil.editList.clear();
        sugController.watchKeyboardVisibility(this, new KeyboardVisibilityWatcher.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean isShowing, int keyboardHeight) {
                if (isShowing) {
                    CreateOrderTextEdit focusEdit = CreateOrderUtil.getFocusedEdit();
                    startSug = null;
                    if (focusEdit != null) {
                        focusEdit.clearEditFocus();
                        mCoteSug.setSugKeyValue(null);//相当于清空
                        mCoteSug.setVisibility(View.VISIBLE);
                        mCoteSug.focusEdit();//获取搜索条焦点
                        mVbg.setVisibility(View.VISIBLE);
                    } else {
                        mCoteSug.setTitle("");
                    }
                } else {
                    CreateOrderUtil.resetEdit(mCoteSug);
                    mVbg.setVisibility(View.GONE);
                }
            }
        });

        mCoteStratAddress.setUnique("startAddress");
        CreateOrderUtil.registerEdit(mCoteStratAddress, mCoteSug);
        mCoteGoodsName.setUnique("goodsName");
        CreateOrderUtil.registerEdit(mCoteGoodsName, mCoteSug);
        mCotePkg.setUnique("pkgName");
        CreateOrderUtil.registerEdit(mCotePkg, mCoteSug);


        mCoteSug.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String content) {
                CreateOrderTextEdit edit = CreateOrderUtil.findMatchingEdit(mCoteSug);
                if (mCoteSug.isShown() && edit != null) {
                    if (edit == mCoteStratAddress) {
                        addressPresenter.showXzqh(content);
                    }
                    if (edit == mCoteGoodsName) {
                        mCoteSug.setSugData(settingData.goodsNameList);
                    }
                    if (edit == mCotePkg) {
                        mCoteSug.setSugData(settingData.pkgNameList);
                    }
                }
            }
        });
    }
}
