/*
 * Shows a confirmation form for a shipper's waybill, prefilled from a CreateWaybillInfo passed in
 * the start bundle. The user adds goods name, weight, volume, count, pay method and added
 * services. The bottom button copies the form into waybillInfo and sends it through the update
 * presenter or the create presenter, chosen by isUpdate. Results return through the four success
 * and failure callbacks. On success it saves the latest consigner and consignee cities, then one
 * second later opens the order list, posts a close event on RxBus and finishes. Added services are
 * edited in another activity, and its result replaces waybillInfo.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.contract.shipper.ReservationEditHandleContract;
import com.talritix.assistant.contract.shipper.ReservationHandleContract;
import com.talritix.assistant.model.entity.shipper.CreateWaybillInfo;
import com.talritix.assistant.model.entity.shipper.EventShipperCreateClose;
import com.talritix.assistant.presenter.shipper.ShipperDetailPresenter;
import com.talritix.assistant.presenter.shipper.ShipperStatusPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;

/**
 * 发货下单
 *
 */

public class ShipperCreateWaybillConfirmActivity extends BaseRefreshActivity implements
    ReservationEditHandleContract.ReservationEditHandleListener, ReservationHandleContract
    .ReservationHandleListener {

  /**
   * Request code for ShipperAddedServiceActivity; onActivityResult acts only on results carrying
   * this code.
   */
  public static final int REQUEST_ADDED_SERVICE = 1000;

  /**
   * editCallback submits new waybills and handleCallback submits updates; both report back to this
   * activity as their listener.
   */
  private ReservationEditHandleContract.ReservationEditHandleCallback editCallback;
  private ReservationHandleContract.ReservationHandleCallback handleCallback;

  @BindView(R.id.iv_consignor)
  ImageView mIvConsignor;
  @BindView(R.id.tv_consignor_name)
  TextView mTvConsignorName;
  @BindView(R.id.tv_consignor_tel)
  TextView mTvConsignorTel;
  @BindView(R.id.tv_consignor_address)
  TextView mTvConsignorAddress;
  @BindView(R.id.iv_consignee)
  ImageView mIvConsignee;
  @BindView(R.id.tv_consignee_name)
  TextView mTvConsigneeName;
  @BindView(R.id.tv_consignee_tel)
  TextView mTvConsigneeTel;
  @BindView(R.id.tv_consignee_address)
  TextView mTvConsigneeAddress;
  @BindView(R.id.tv_company)
  TextView mTvCompany;
  @BindView(R.id.et_goods_name)
  EditText mEtGoodsName;
  @BindView(R.id.et_weight)
  EditText mEtWeight;
  @BindView(R.id.et_volume)
  EditText mEtVolume;
  @BindView(R.id.et_number)
  EditText mEtNumber;
  @BindView(R.id.tv_added_service)
  TextView mTvAddedService;
  @BindView(R.id.rb_now_pay)
  RadioButton mRbNowPay;
  @BindView(R.id.rb_arrival_pay)
  RadioButton mRbArrivalPay;

  /**
   * This object is the state shared by the form, the submit handler and the callbacks; it is
   * replaced whole after an added-service result, so always read the field rather than keeping a
   * copy.
   */
  private CreateWaybillInfo waybillInfo;
  private boolean isUpdate = false;

  public static void start(Activity activity, CreateWaybillInfo waybillInfo, boolean
      isUpdate) {
    Bundle bundle = new Bundle();
    // The keys "base_info" and "isUpdate" must match the ones read in initViews; the waybill
    // travels as a Serializable, so the form works on a copy of the caller's object.
    bundle.putSerializable("base_info", waybillInfo);
    bundle.putBoolean("isUpdate", isUpdate);
    Intent starter = new Intent(activity, ShipperCreateWaybillConfirmActivity.class);
    starter.putExtra("default_bundle_key", bundle);
    activity.startActivity(starter);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.ass_activity_shipper_create_waybill_confirm);
    ButterKnife.bind(this);
    initViews();
    autoRefresh();
  }

  private void initViews() {
    // isUpdate and waybillInfo are read here, before fillInfo, which uses both.
    isUpdate = getBundle().getBoolean("isUpdate");
    editCallback = new ShipperDetailPresenter(this);
    handleCallback = new ShipperStatusPresenter(this);
    waybillInfo = (CreateWaybillInfo) getBundle().getSerializable("base_info");
    initAppBar("确认下单", true);
    View viewBottom = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
    TextView mTvBottomButton = (TextView) viewBottom.findViewById(R.id.btn_bottom);
    mTvBottomButton.setText("立即下单");
    mTvBottomButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty fields give empty strings rather than null, which the TextUtils.isEmpty checks
        // below rely on.
        waybillInfo.goodsName = mEtGoodsName.getText().toString();
        waybillInfo.weight = mEtWeight.getText().toString();
        waybillInfo.volume = mEtVolume.getText().toString();
        waybillInfo.number = mEtNumber.getText().toString();
        if (mRbNowPay.isChecked()) {
          waybillInfo.payWay = "pay_billing";
        } else {
          waybillInfo.payWay = "pay_arrival";
        }
        // The warning dialog appears only when weight, volume and count are all empty. For
        // example, weight "2" with the other two empty submits at once. Goods name is not part of
        // this check.
        if (TextUtils.isEmpty(waybillInfo.weight) && TextUtils.isEmpty(waybillInfo.volume)
            && TextUtils.isEmpty(waybillInfo.number)) {
          DialogHelper.createCustomButtonDialog(ShipperCreateWaybillConfirmActivity.this,
              "重量体积件数都未填，是否继续下单？", new DialogInterface.OnClickListener() {
            @Override public void onClick(final DialogInterface dialog, int which) {
              // Confirming sends the same request as the direct path below; the other button does
              // nothing, so the user stays on the form to edit it.
              if (isUpdate) {
                handleCallback.loadStatus(waybillInfo.getReq(isUpdate));
              } else {
                editCallback.loadDetail(waybillInfo.getReq(isUpdate));
              }
              showProgressDialog("网络请求中...");
            }
          }, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
            }
          }, "继续下单", "完善信息").show();
        } else {
          if (isUpdate) {
            handleCallback.loadStatus(waybillInfo.getReq(isUpdate));
          } else {
            editCallback.loadDetail(waybillInfo.getReq(isUpdate));
          }
          showProgressDialog("网络请求中...");
        }
      }
    });
    addView(viewBottom, 3, 4);

    fillInfo();
  }

  private void fillInfo() {
    mTvConsignorName.setText(waybillInfo.consignerName);
    mTvConsignorTel.setText(waybillInfo.consignerTel);
    // Address is shown as the bracketed area followed by the detail, e.g. "A" and "B" give "【A】B";
    // a null part is concatenated as the text "null".
    mTvConsignorAddress.setText("【" + waybillInfo.consignerAddress + "】"
        + waybillInfo.consignerAddressDetail);
    mTvConsigneeName.setText(waybillInfo.consigneeName);
    mTvConsigneeTel.setText(waybillInfo.consigneeTel);
    mTvConsigneeAddress.setText("【" + waybillInfo.consigneeAddress + "】"
        + waybillInfo.consigneeAddressDetail);
    mTvCompany.setText("承运商：" + waybillInfo.companyName);
    // Goods fields and added services are prefilled only in update mode. The arrival-pay button is
    // checked only when payWay is exactly "pay_arrival"; otherwise the layout's default selection
    // stays.
    if (isUpdate) {
      mEtGoodsName.setText(waybillInfo.goodsName);
      mEtWeight.setText(waybillInfo.weight);
      mEtNumber.setText(waybillInfo.number);
      mEtVolume.setText(waybillInfo.volume);
      mTvAddedService.setText(waybillInfo.getAddedServiceText());
      mRbArrivalPay.setChecked(TextUtils.equals("pay_arrival", waybillInfo.payWay));
    }
  }

  @OnClick(R.id.tv_added_service)
  public void onViewClicked() {
    ShipperAddedServiceActivity.start(this, waybillInfo, REQUEST_ADDED_SERVICE);
  }

  private void navigateAfterSuccess() {
    // A city is saved only when it is non-empty, so an empty value never overwrites the last one
    // stored.
    if (!TextUtils.isEmpty(waybillInfo.consignerCity)) {
      SettingsStore.putString("152e071200d0435c", "ass_shipper_delivery_latest_city",
          waybillInfo.consignerCity, new int[]{1});
    }
    if (!TextUtils.isEmpty(waybillInfo.consigneeCity)) {
      SettingsStore.putString("152e071200d0435c", "ass_shipper_receiver_latest_city",
          waybillInfo.consigneeCity, new int[]{1});
    }
    // The next screen opens and this one finishes one second later, after showTips has shown the
    // server message.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ShipperWaybillActivity.start(ShipperCreateWaybillConfirmActivity.this);
        RxBus.getDefault().post(new EventShipperCreateClose());
        finish();
      }
    }, 1000);
  }

  @Override public void onResponse(MMResponse response) {
    dismissProgressDialog();
    showTips(response.getErrmsg());
    navigateAfterSuccess();
  }

  /**
   * On failure the form and waybillInfo stay as they are, so the user can correct the form and
   * submit again.
   */
  @Override public void onResponseFailed(MMResponse response) {
    dismissProgressDialog();
    showTips(response.getErrmsg());
  }

  @Override public void onRequestSuccess(MMResponse response) {
    dismissProgressDialog();
    showTips(response.getErrmsg());
    navigateAfterSuccess();
  }

  @Override public void onRequestFailed(MMResponse response) {
    dismissProgressDialog();
    showTips(response.getErrmsg());
  }

  @Override
  public void onRefresh() {
    // Refresh ends at once and is then disabled; this screen has nothing to reload, and
    // autoRefresh in onCreate only runs this once.
    finishRefresh(true);
    setRefreshEnable(false);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or other result leaves waybillInfo unchanged; on success, data is expected to
    // carry "added_info".
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_ADDED_SERVICE:
          // Replacing waybillInfo does not clear what the user typed, because the submit handler
          // reads the text fields again before sending.
          waybillInfo = (CreateWaybillInfo) data.getSerializableExtra("added_info");
          mTvAddedService.setText(waybillInfo.getAddedServiceText());
          break;
      }
    }
  }
}
