package com.talritix.assistant.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.api.waybill.OrderModifyUpdate;
import com.talritix.assistant.model.entity.waybill.ChangeOrderDetail;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.presenter.waybill.CancelPresenter;
import com.talritix.assistant.view.activity.ChangeOrderDetailCommitActivity;
import com.talritix.assistant.view.activity.order.data.CreateOrderSetAddress;
import com.talritix.assistant.view.activity.order.data.CreateOrderStartSug;
import com.talritix.assistant.view.activity.order.data.EditAddressInfo;
import com.talritix.assistant.view.activity.order.data.EditGoodsItem;
import com.talritix.assistant.view.activity.order.data.EditOperate;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.ChangeOrderDiffUtil;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewGoodsInfoItem;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑运单
 */

public class EditOrderActivity extends CreateOrderActivity implements OrderModifyUpdate.Listener {

    private String orderId;
    private String from;
    private EditOrderData editOrderData;
    private JSONObject orderJson;
    public static String fromDetail = "from_detail";
    public static String fromAudit = "from_audit";
    private OrderModifyUpdate.Callback presenter;

    public static void start(Activity activity, String orderId, String from, EditOrderData editOrderData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("from", from);
        bundle.putSerializable("editOrderData", editOrderData);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, EditOrderActivity.class);
        activity.startActivity(intent);
    }


    private String getOperateValue(EditOperate operate) {
        return operate == null ? "" : operate.value;
    }

    private void addGoodsDiff(ArrayList<ChangeOrderDetail.DiffData> list, CreateOrderViewGoodsInfoItem createOrderViewGoodsInfoItem, EditGoodsItem editGoodsItem, String index) {
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.name != null) ? editGoodsItem.name.value : "", createOrderViewGoodsInfoItem.getCoteName().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.pkg != null) ? editGoodsItem.pkg.value : "", createOrderViewGoodsInfoItem.getCotePkg().getContent(), index + ""));
        if (editGoodsItem != null && editGoodsItem.pkgService != null )
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((TextUtils.equals(editGoodsItem.pkgService.value,"true") ? "" : ""), (createOrderViewGoodsInfoItem.getCotcbPkgService().getChecked() ? "" : ""), index + ""));
        else
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(("" ), (createOrderViewGoodsInfoItem.getCotcbPkgService().getChecked() ? "" : ""), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.num != null) ? editGoodsItem.num.value : "", createOrderViewGoodsInfoItem.getCoteNum().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.trayCount != null) ? editGoodsItem.trayCount.value : "", createOrderViewGoodsInfoItem.getCoteTrayCount().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.weightPerNum != null) ? (NumberFormatUtil.parseFloatSafe(editGoodsItem.weightPerNum.value) + "") : "", (NumberFormatUtil.parseFloatSafe(createOrderViewGoodsInfoItem.toKgValue(createOrderViewGoodsInfoItem.getCoteWeightPerNum().getContent())) + ""), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.weight != null) ? (NumberFormatUtil.parseFloatSafe(editGoodsItem.weight.value) + "") : "", (NumberFormatUtil.parseFloatSafe(createOrderViewGoodsInfoItem.toKgValue(createOrderViewGoodsInfoItem.getCoteWeight().getContent())) + ""), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.volume != null) ? editGoodsItem.volume.value : "", createOrderViewGoodsInfoItem.getCoteVolume().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.unitPUnit != null) ? ChangeOrderDiffUtil.findValueByKeyOrValue(editGoodsItem.unitPUnit.value, orderSet.goodsInfoPriceUnite) : "", createOrderViewGoodsInfoItem.getPriceUnite() != null ? ChangeOrderDiffUtil.findValueByKeyOrValue(createOrderViewGoodsInfoItem.getPriceUnite().key, orderSet.goodsInfoPriceUnite) : "", index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.unitP != null) ? editGoodsItem.unitP.value : "", createOrderViewGoodsInfoItem.getCoteUnitP().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.subtotalPrice != null ) ? editGoodsItem.subtotalPrice.value : "", createOrderViewGoodsInfoItem.getCoteSubtotalPrice().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.cat != null) ? editGoodsItem.cat.value : "", createOrderViewGoodsInfoItem.getCoteCat().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.spec != null) ? editGoodsItem.spec.value : "", createOrderViewGoodsInfoItem.getCoteSped().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.model != null) ? editGoodsItem.model.value : "", createOrderViewGoodsInfoItem.getCoteModel().getContent(), index + ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData((editGoodsItem != null && editGoodsItem.special != null) ? editGoodsItem.special.value : "", createOrderViewGoodsInfoItem.getCoteSpecial().getContent(), index + ""));
    }

    private String setOrderTp(KeyValue tp) {
        return tp == null ? "" : tp.key;
    }

    private void addReceiptDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        if (editOrderData.ceeCustomerNo != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeCustomerNo.value, mCovdgiReceiptGoodsInfo.getCeeCno(), ""));
        if (editOrderData.ceeIndustry != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeIndustry.value, mCovdgiReceiptGoodsInfo.getCeeIndut(), "收货客户行业"));
        if (editOrderData.ceeCom != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeCom.value, mCovdgiReceiptGoodsInfo.getCeeCom(), ""));
        if (editOrderData.ceeName != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeName.value, mCovdgiReceiptGoodsInfo.getCeeName(), ""));
        if (editOrderData.ceeMobile != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeMobile.value, mCovdgiReceiptGoodsInfo.getCeeMobile(), "收货人手机号"));
        if (editOrderData.ceePhone != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceePhone.value, mCovdgiReceiptGoodsInfo.getCeePhone(), ""));
        if (editOrderData.ceeIdNum != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeIdNum.value, mCovdgiReceiptGoodsInfo.getCeeIdNum(), "收货人身份证号"));
        if (editOrderData.ceeAddrInfo != null) {
            String newAddress = "";
            if (mCovdgiReceiptGoodsInfo.getCeeAddress() == null || ceeAddress == null)
                newAddress = mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().getContent();
            else
                newAddress = ceeAddress.showVal;
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeAddrInfo.showVal, newAddress, ""));
        }
        if (editOrderData.ceeAddrRemark != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceeAddrRemark.value, mCovdgiReceiptGoodsInfo.getCeeArea(), "收货地址备注"));
        if (editOrderData.ceePickDist != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.ceePickDist.value, mCovdgiReceiptGoodsInfo.getCeePickDist(), ""));
    }

    private void addDeliverDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        if (editOrderData.memberInfo != null) {
            if (mCovdgiDeliverGoodsInfo.getDeliveryMode() != null) {
                ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.memberInfo.coDeliveryMode, orderSet.coDeliveryMode), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiDeliverGoodsInfo.getDeliveryMode().key, orderSet.coDeliveryMode), ""));
            }
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.memberInfo.cardHolder, mCovdgiDeliverGoodsInfo.getCoteCardHolder().getContent(), ""));
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.memberInfo.contactPhone, mCovdgiDeliverGoodsInfo.getCoteContactPhone().getContent(), ""));
            if (mCovdgiDeliverGoodsInfo.getOpenBank() != null) {
                ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.memberInfo.openBank, orderSet.bankCardList), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiDeliverGoodsInfo.getOpenBank().key, orderSet.bankCardList), ""));
            }
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.memberInfo.bankCardNum, mCovdgiDeliverGoodsInfo.getCoteBankCarNum().getContent(), ""));
        }
        if (editOrderData.corCustomerNo != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corCustomerNo.value, mCovdgiDeliverGoodsInfo.getCorCno(), "发货客户编号"));
        if (editOrderData.corIndustry != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corIndustry.value, mCovdgiDeliverGoodsInfo.getCorIndut(), "发货客户行业"));
        if (editOrderData.corCom != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corCom.value, mCovdgiDeliverGoodsInfo.getCorCom(), ""));
        if (editOrderData.corName != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corName.value, mCovdgiDeliverGoodsInfo.getCorName(), ""));
        if (editOrderData.corMobile != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corMobile.value, mCovdgiDeliverGoodsInfo.getCorMobile(), "发货人手机号码"));
        if (editOrderData.corPhone != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corPhone.value, mCovdgiDeliverGoodsInfo.getCorPhone(), "发货人电话号码"));
        if (editOrderData.corIdNum != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corIdNum.value, mCovdgiDeliverGoodsInfo.getCorIdNum(), "发货人身份证号"));
        if (editOrderData.corAddrInfo != null) {
            String newAddress = "";
            if (mCovdgiDeliverGoodsInfo.getCorAddress() == null || corAddress == null)
                newAddress = mCovdgiDeliverGoodsInfo.getCoteCorAddress().getContent();
            else
                newAddress = corAddress.showVal;
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corAddrInfo.showVal, newAddress, ""));
        }
        if (editOrderData.corAddrRemark != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corAddrRemark.value, mCovdgiDeliverGoodsInfo.getCorArea(), "发货地址备注"));
        if (editOrderData.corPickDist != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.corPickDist.value, mCovdgiDeliverGoodsInfo.getCorPickDist(), ""));
    }

    private void addRouteDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        if (editOrderData.orderNum != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.orderNum.value, mCovdgiRouteInfo.getOrderNumber(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.billingDate != null ? editOrderData.billingDate.value : "",
                mCovdgiRouteInfo.getBillDateMillis() == 0 ?
                        "" :
                        DateUtil.formatMillis("yyyy-MM-dd HH:mm:ss", mCovdgiRouteInfo.getBillDateMillis()), ""));
        if (editOrderData.startInfo != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.startInfo.showVal, mCovdgiRouteInfo.getCoteStartAddress().getContent(), ""));
        if (editOrderData.arrInfo != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.arrInfo.showVal, mCovdgiRouteInfo.getCottArrAddress().getContent(), ""));
        if (editOrderData.arrPoint != null) {
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.arrPoint.shortName, mCovdgiRouteInfo.getCottPoint().getContent(), ""));
        }
        if (editOrderData.rcvStn != null && mCovdgiRouteInfo.getReceiptGoodsPoint() != null) {
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.rcvStn.value, mCovdgiRouteInfo.getReceiveGoodsPoint()), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiRouteInfo.getReceiptGoodsPoint().key,mCovdgiRouteInfo.getReceiveGoodsPoint()), ""));
        }
        if (editOrderData.transMode != null && mCovdgiRouteInfo.getTransferMode() != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.transMode.value, orderSet.transModeList), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiRouteInfo.getTransferMode().key, orderSet.transModeList), ""));
        if (editOrderData.productLine != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.productLine, mCovdgiRouteInfo.getCottLine().getContent(), ""));
        if (editOrderData.routeNick != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.routeNick.value, mCovdgiRouteInfo.getCottRoute().getContent(), ""));
        if (editOrderData.productType != null && mCovdgiRouteInfo.getProductType() != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.productType.value, orderSet.productList), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiRouteInfo.getProductType().value, orderSet.productList), ""));
        if (editOrderData.serviceType != null && mCovdgiRouteInfo.getSerivceType() != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(editOrderData.serviceType.value, orderSet.serviceModeList), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiRouteInfo.getSerivceType().value, orderSet.serviceModeList), ""));
        if (editOrderData.goodsNum != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.goodsNum.value, mCovdgiRouteInfo.getGoodsNumber(), ""));
        if (editOrderData.entrustNum != null)
            ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.entrustNum.value, mCovdgiRouteInfo.getEntrustNum(), ""));
    }

    private void addFreightDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(editOrderData.totaPrice != null ? NumberFormatUtil.parseFloatSafe(editOrderData.totaPrice.value).floatValue() : 0, NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCottTotal().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.taxInc != null && TextUtils.equals(editOrderData.taxInc.value,"1") ? "" : "", mCovdgiFreightInfo.getCottTotal().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(editOrderData.coFreightF != null ? NumberFormatUtil.parseFloatSafe(editOrderData.coFreightF.value).floatValue() : 0, NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoFreightF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(editOrderData.rebate != null ? NumberFormatUtil.parseFloatSafe(editOrderData.rebate.value).floatValue() : 0, NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteRebate().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.rebatePaid != null && TextUtils.equals(editOrderData.rebatePaid.value,"1") ? "" : "", mCovdgiFreightInfo.getCoteRebate().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.rebateName != null ? editOrderData.rebateName.value : "", mCovdgiFreightInfo.getCoteRebateName().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.rebatePhone != null ? editOrderData.rebatePhone.value : "", mCovdgiFreightInfo.getCoteRebatePhone().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.cashreturn)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCashreturn().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(TextUtils.equals(getOperateValue(editOrderData.cashreturnPaid),"1") ? "" : "", mCovdgiFreightInfo.getCoteCashreturn().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.cashreturnName), mCovdgiFreightInfo.getCoteCashreturnName().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.cashreturnPhone), mCovdgiFreightInfo.getCoteCashreturnPhone().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.discount)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteDiscount().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.discountName), mCovdgiFreightInfo.getCoteDiscountName().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.discountPhone), mCovdgiFreightInfo.getCoteDiscountPhone().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coDeliveryF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoDeliveryF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coPickupF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPickupF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coReceiptF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoReceiptF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coHandlingF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoHandlingF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coUpstairsF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoUpstairsF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.declaredValue)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteDeclaredValue().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coInsurance)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInsurance().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coTransF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoTransF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coPkgF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPkgF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coInWhF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInWhF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coPayAdv)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPayAdv().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(TextUtils.equals(getOperateValue(editOrderData.coPayAdvPaid),"1") ? "" : "", mCovdgiFreightInfo.getCoteCoPayAdv().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coDeliveryAdv)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoDeliveryAdv().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coStoragF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoStorageF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coInstallF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInstallF().getContent()).floatValue(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildDiffData(NumberFormatUtil.parseFloatSafe(getOperateValue(editOrderData.coMiscF)).floatValue(), NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoMiscF().getContent()).floatValue(), ""));
    }

    private void addPayDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(getOperateValue(editOrderData.payMode), orderSet.getPayModeList()), ChangeOrderDiffUtil.findValueByKeyOrValue(setOrderTp(mCovdgiPayInfo.getPayMode()), orderSet.getPayModeList()), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(TextUtils.equals((getOperateValue(editOrderData.payBillingPaid)),"1") ? "" : "", mCovdgiPayInfo.getCotePayBilling().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payBilling), mCovdgiPayInfo.getCotePayBilling().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payArrival), mCovdgiPayInfo.getCotePayArrival().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payMonthly), mCovdgiPayInfo.getCotePayMonthly().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payReceipt), mCovdgiPayInfo.getCotePayReceipt().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payOwed), mCovdgiPayInfo.getCotePayOwed().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payCoDelivery), mCovdgiPayInfo.getCotePayCoDelivery().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.payCredit), mCovdgiPayInfo.getCotePayCredit().getContent(), ""));
    }

    private void addCollectionDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.coDelivery), mCovdgiCollectionInfo.getCoteCoDelivery().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.coDeliveryReleaseDays), mCovdgiCollectionInfo.getCoteCoDeliveryReleaseDays().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.coDeliveryFee), mCovdgiCollectionInfo.getCoteCoDeliveryFee().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.coDeliveryFreight), mCovdgiCollectionInfo.getCoteCoDeliveryFreight().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.memberInfo != null ? editOrderData.memberInfo.memberCode : "", mCovdgiCollectionInfo.getCottMemberCode().getContent(), ""));
    }

    private void addTransportDiff(ArrayList<ChangeOrderDetail.DiffData> list) {
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.xpcdArrDate != null ? editOrderData.xpcdArrDate.value : "", mCovdgiTransportInfo.getXpcdArrDateMillis() == 0 ? "" : DateUtil.formatMillis("yyyy-MM-dd HH:mm:ss", mCovdgiTransportInfo.getXpcdArrDateMillis()), "标准到货时间"));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.shudArrDate != null ? editOrderData.shudArrDate.value : "", mCovdgiTransportInfo.getShudArrDateMillis() == 0 ? "" : DateUtil.formatMillis("yyyy-MM-dd HH:mm:ss", mCovdgiTransportInfo.getShudArrDateMillis()), "指定到货时间"));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(getOperateValue(editOrderData.deliveryMode), orderSet.transportDeliveryModeList), mCovdgiTransportInfo.getDeliveryMode() != null ? ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiTransportInfo.getDeliveryMode().key, orderSet.transportDeliveryModeList) : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(getOperateValue(editOrderData.truckType), orderSet.transportTruckTypeList), mCovdgiTransportInfo.getTruckType() != null ? ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiTransportInfo.getTruckType().key, orderSet.transportTruckTypeList) : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(getOperateValue(editOrderData.truckLength), orderSet.transportTruckLengthList), mCovdgiTransportInfo.getTruckLength() != null ? ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiTransportInfo.getTruckLength().key, orderSet.transportTruckLengthList) : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.mgrIdInfo != null ? editOrderData.mgrIdInfo.display : "", mCovdgiTransportInfo.getCoteMgrId().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(TextUtils.equals(getOperateValue(editOrderData.noticeDelivery),"1") ? "" : "", mCovdgiTransportInfo.getCotcbNoticeDelivery().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(TextUtils.equals(getOperateValue(editOrderData.pickup),"true") ? "" : "", mCovdgiTransportInfo.getCotcbPickup().getChecked() ? "" : "", ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(ChangeOrderDiffUtil.findValueByKeyOrValue(getOperateValue(editOrderData.receiptCat), orderSet.transportReceiptMode), ChangeOrderDiffUtil.findValueByKeyOrValue(mCovdgiTransportInfo.getReceiptMode() != null ? mCovdgiTransportInfo.getReceiptMode().key : "", orderSet.transportReceiptMode), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.receiptN), mCovdgiTransportInfo.getCoteReceiptInfo().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.receiptNum), mCovdgiTransportInfo.getCoteReceiptNum().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(editOrderData.expectedReleaseTime != null ? editOrderData.expectedReleaseTime.value : "", mCovdgiTransportInfo.getExpectedReleaseTimeMillis() == 0 ? "" : DateUtil.formatMillis("yyyy-MM-dd HH:mm:ss", mCovdgiTransportInfo.getExpectedReleaseTimeMillis()), "预计发放时间"));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.receiptRequire), mCovdgiTransportInfo.getCoteReceiptRequire().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.trspMode), mCovdgiTransportInfo.getCottTrspMode().getContent(), ""));
        ChangeOrderDiffUtil.addDiffData(list, ChangeOrderDiffUtil.buildStringDiffData(getOperateValue(editOrderData.remark), mCovdgiTransportInfo.getCoteRemark().getContent(), ""));
    }

    /**
     * 报变更
     */
    private void scrollToTop() {
        ChangeOrderDetail changeOrderDetail = new ChangeOrderDetail();
        ChangeOrderDetail.Base base = new ChangeOrderDetail().new Base();
        base.orderNum = mCovdgiRouteInfo.getOrderNumber();
        base.reqComName = SettingsStore.getString("","");
        base.reqMgrName = SettingsStore.getString("","");
        changeOrderDetail.diffData = applyDefaultAddresses();
        changeOrderDetail.base = base;
        ChangeOrderDetailCommitActivity.startWithData(this, changeOrderDetail, clearDirectDeliveryMode());
        finish();
    }

    /**
     * 构建修改运单的请求参数
     */
    private JSONObject clearDirectDeliveryMode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (TextUtils.equals(from, fromDetail))
                jsonObject.put("modify_from", "list");
            jsonObject.put("modify_reason", "");
            jsonObject.put("od_link_id", orderId);
            jsonObject.put("order_data", orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 把原运单数据填入各个表单
     */
    private void clearDirectOnlyDelivery() {

        mCovdgiRouteInfo.setEditSet(editOrderData);
        validateInput();
        resetInputs();

        // 发货客户
        mCovdgiDeliverGoodsInfo.setEditSet(editOrderData);
        clearProductLine();

        // 收货客户
        mCovdgiReceiptGoodsInfo.setEditSet(editOrderData);
        updateRouteQuery();

        // 货物
        mCovdgiGoodsInfo.setEditSet(editOrderData);

        // 运费
        mCovdgiFreightInfo.setEditSet(editOrderData);

        // 付款
        mCovdgiPayInfo.setEditSet(editOrderData);

        // 代收
        mCovdgiCollectionInfo.setEditSet(editOrderData);

        mCovdgiTransportInfo.setEditSet(editOrderData);


        // 设置提货距离
        if (editOrderData.corPickDist != null)
            mCovdgiDeliverGoodsInfo.setDistance(editOrderData.corPickDist.value);
        if (editOrderData.ceePickDist != null)
            mCovdgiReceiptGoodsInfo.setDistance(editOrderData.ceePickDist.value);


        // 路由不可编辑时禁用到达地和到达网点
        if (editOrderData.route != null) {

            if (!editOrderData.route.editable) {
                mCovdgiRouteInfo.getCottArrAddress().setEnabled(false);
                mCovdgiRouteInfo.getCottPoint().setEnabled(false);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindListeners();
            }
        },1000);

    }

    private void updateRouteQuery() {
        // 收货客户部分的
        if (editOrderData.ceeAddrInfo != null) {

            EditAddressInfo editAddressInfo = editOrderData.ceeAddrInfo;
            ceeAddress = new CreateOrderSetAddress();

            ceeAddress.showVal = editAddressInfo.showVal;
            ceeAddress.province = editAddressInfo.province;
            ceeAddress.city = editAddressInfo.city;
            ceeAddress.district = editAddressInfo.district;
            ceeAddress.street = editAddressInfo.street;
            ceeAddress.adcode = editAddressInfo.adcode;
            ceeAddress.poi = editAddressInfo.poi;

            mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setContent(ceeAddress.showVal);
            mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setContentEnable(editAddressInfo.editable);
        }
    }

    private void clearProductLine() {
        // 发货客户部分的
        if (editOrderData.corAddrInfo != null) {

            EditAddressInfo editAddressInfo = editOrderData.corAddrInfo;
            corAddress = new CreateOrderSetAddress();

            corAddress.showVal = editAddressInfo.showVal;
            corAddress.province = editAddressInfo.province;
            corAddress.city = editAddressInfo.city;
            corAddress.district = editAddressInfo.district;
            corAddress.street = editAddressInfo.street;
            corAddress.adcode = editAddressInfo.adcode;
            corAddress.poi = editAddressInfo.poi;

            mCovdgiDeliverGoodsInfo.getCoteCorAddress().setContent(corAddress.showVal);
            mCovdgiDeliverGoodsInfo.getCoteCorAddress().setContentEnable(editAddressInfo.editable);
        }
    }

    @Override
    public void onSuccess(String orderNum) {
        mTvEditSave.setEnabled(true);
        showTips("");
        finish();
    }

    @Override
    public void onError(String message) {
        mTvEditSave.setEnabled(true);
        showTips(message);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected boolean isCreateMode() {
        return false;
    }

    @Override
    protected void refreshFreight() {
        // 设置了改件数不改运费时不重新计算运费

        if (orderSet != null && !orderSet.numNoChangeFreight) {
            super.refreshFreight();
        }
    }

    @Override
    protected void onOrderSetLoaded() {
        super.onOrderSetLoaded();
        if (editOrderData != null)
            clearDirectOnlyDelivery();
    }

    protected void validateInput() {
        if (editOrderData.startInfo != null) {
            startSug = new CreateOrderStartSug();
            startSug.name = editOrderData.startInfo.showVal;
            startSug.pname = editOrderData.startInfo.province;
            startSug.cityname = editOrderData.startInfo.city;
            startSug.street = editOrderData.startInfo.street;

            applyStartSug(startSug);

            mCovdgiRouteInfo.getCoteStartAddress().setContentEnable(editOrderData.startInfo.editable);
        }

    }

    protected void resetInputs() {

        if (editOrderData.arrInfo != null) {
            arrSug = new SugBean();
            arrSug.addr = new SugBean.AddrBean();

            arrSug.addr.adcode = editOrderData.arrInfo.adcode;
            arrSug.addr.city = editOrderData.arrInfo.city;
            arrSug.addr.district = editOrderData.arrInfo.district;
            arrSug.addr.id = editOrderData.arrInfo.id;
            arrSug.addr.poi = editOrderData.arrInfo.poi;
            arrSug.addr.show_val = editOrderData.arrInfo.showVal;
            arrSug.addr.show_p_val = editOrderData.arrInfo.showPval;
            arrSug.addr.province = editOrderData.arrInfo.province;
            arrSug.addr.street = editOrderData.arrInfo.street;

            if (editOrderData.routeId != null)
                arrSug.route_id = editOrderData.routeId.value;
            if (editOrderData.routeNick != null)
                arrSug.route_nick = editOrderData.routeNick.value;
            arrSug.route_nodes = editOrderData.routeNodes;
            arrSug.show_val = editOrderData.arrInfo.showVal;

            if (editOrderData.arrPoint != null) {
                arrSug.short_name = editOrderData.arrPoint.shortName;//到达网点
                arrSug.company_id = editOrderData.arrPoint.id;//到达网点
            }

            mCovdgiRouteInfo.setArrivePointRoute(arrSug);
            mCovdgiRouteInfo.getCottArrAddress().setEnabled(editOrderData.arrInfo.editable);
        }

    }


    public ArrayList<ChangeOrderDetail.DiffData> applyDefaultAddresses() {
        ArrayList<ChangeOrderDetail.DiffData> list = new ArrayList<>();

        // 路由
        addRouteDiff(list);

        // 发货客户
        addDeliverDiff(list);

        // 收货客户
        addReceiptDiff(list);

        // 货物
        addGoodsDiff(list, mCovdgiGoodsInfo.getCovgiiItem1(), editOrderData.goodsItems.get(0), "1");
        if (mCovdgiGoodsInfo.getCovgiiItem2().isShown()) {
            if (editOrderData.goodsItems.size() >= 2)
                addGoodsDiff(list, mCovdgiGoodsInfo.getCovgiiItem2(), editOrderData.goodsItems.get(1), "2");
            else
                addGoodsDiff(list, mCovdgiGoodsInfo.getCovgiiItem2(), null, "2");
        }
        if (mCovdgiGoodsInfo.getCovgiiItem3().isShown()) {
            if (editOrderData.goodsItems.size() >= 3)
                addGoodsDiff(list, mCovdgiGoodsInfo.getCovgiiItem3(), editOrderData.goodsItems.get(2), "3");
            else
                addGoodsDiff(list, mCovdgiGoodsInfo.getCovgiiItem3(), null, "3");
        }

        // 运费
        addFreightDiff(list);

        // 付款
        addPayDiff(list);

        // 代收
        addCollectionDiff(list);

        // 运输信息
        addTransportDiff(list);

        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CancelPresenter(this);
        orderId = getBundle().getString("order_id");
        from = getBundle().getString("from");
        editOrderData = (EditOrderData) getBundle().getSerializable("editOrderData");
        mLlTitle.setVisibility(View.GONE);
        initAppBar("", true);
        mFlCreateSave.setVisibility(View.GONE);
        mFlEditSave.setVisibility(View.VISIBLE);
        if (TextUtils.equals(from, fromAudit))
            mTvEditSave.setText("");


        mTvEditSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editOrderData != null) {

                    orderJson = buildOrderData().getJsonObjectForEdit(editOrderData);

                    if (TextUtils.equals(new JSONObject().toString(), orderJson.toString())) {
                        showTips("您没有修改运单任何信息");
                    } else {
                        try {
                            orderJson.put("sys_order_num", editOrderData.orderNum.value);
                            if (!orderJson.has("goods")) {
                                orderJson.put("goods", new JSONArray(new Gson().toJson(mCovdgiGoodsInfo.getGoods())));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.equals(fromDetail, from)) {
                            mTvEditSave.setEnabled(false);
                            presenter.onResult(clearDirectDeliveryMode().toString());
                        } else if (TextUtils.equals(fromAudit, from)) {
                            scrollToTop();
                        }
                    }
                }
            }
        });
    }
}
