/*
 * Connects the waybill activity's view fields to the views in its inflated layout, and later
 * disconnects them. The one-argument constructor passes the window's decor view to the
 * two-argument constructor. That constructor looks up each id under the given root, checks the
 * view's class and stores it straight into a field of the activity. unbind() reverses this by
 * nulling each field the constructor set and dropping its own reference to the activity. Construct
 * only after the activity's layout is in place, and call unbind at most once. Every activity field
 * written here must be visible from this package, because it is assigned directly.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.view.view.InstantAutoComplete;

/**
 * Holds the activity only between construction and unbind. Implementing Unbinder lets a caller
 * release the bindings through that interface without knowing the concrete activity type.
 */
public class CreateOrEditWaybillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind uses null here to detect a second call, so
   * nothing else should clear this field.
   */
  private CreateOrEditWaybillActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the window's hierarchy
   * can be found. The content view must already be set. Otherwise the first lookup,
   * budget_package_price, finds nothing and throws IllegalStateException.
   */
  @UiThread
  public CreateOrEditWaybillActivity_ViewBinding(CreateOrEditWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root to search, and each id is looked up only beneath source.
   * Lookups run top to bottom, and the first missing or wrongly typed view throws
   * IllegalStateException. The fields already assigned stay set, all later ones stay null, and no
   * Unbinder is returned to undo them.
   */
  @UiThread
  public CreateOrEditWaybillActivity_ViewBinding(CreateOrEditWaybillActivity target, View source) {
    // Stored before any lookup, so once the constructor completes unbind() can reach the activity
    // to clear the fields set below.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the stated class.
    // The quoted text names the field in the exception message when the id is absent or the view
    // has another class. For example, if the layout lacked budget_package_price, binding would
    // stop here before any other field was set.
    target.budgetPackagePrice = Utils.findRequiredViewAsType(source, R.id.budget_package_price, "field 'budgetPackagePrice'", EditText.class);
    // Rows are bound as their own LinearLayout fields, separate from the input views with matching
    // ids. Because every lookup is required, a row id must be present in the layout even if the
    // activity never shows that row.
    target.budgetPackagePriceLy = Utils.findRequiredViewAsType(source, R.id.budget_package_price_ly, "field 'budgetPackagePriceLy'", LinearLayout.class);
    target.budgetTransPrice = Utils.findRequiredViewAsType(source, R.id.budget_trans_price, "field 'budgetTransPrice'", EditText.class);
    target.budgetTransPriceLy = Utils.findRequiredViewAsType(source, R.id.budget_trans_price_ly, "field 'budgetTransPriceLy'", LinearLayout.class);
    // Bound with findRequiredView, so no cast is made and any View class satisfies it. Only the
    // presence of the id is checked.
    target.strut = Utils.findRequiredView(source, R.id.strut, "field 'strut'");
    target.endStationLy = Utils.findRequiredViewAsType(source, R.id.end_station_ly, "field 'endStationLy'", LinearLayout.class);
    target.myWaybill = Utils.findRequiredViewAsType(source, R.id.my_waybill, "field 'myWaybill'", TextView.class);
    // The field name and the id differ here: mUrvUnreadCount is found under R.id.unread_count. The
    // view must be an UnReadView or a subclass of it, or the type check throws.
    target.mUrvUnreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUrvUnreadCount'", UnReadView.class);
    // The support-library Toolbar is expected. A platform android.widget.Toolbar under this id
    // would fail the cast, because the two classes are unrelated.
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.waybill_no_ly = Utils.findRequiredViewAsType(source, R.id.waybill_no_ly, "field 'waybill_no_ly'", LinearLayout.class);
    target.diliver_date_ly = Utils.findRequiredViewAsType(source, R.id.diliver_date_ly, "field 'diliver_date_ly'", LinearLayout.class);
    target.via_ly = Utils.findRequiredViewAsType(source, R.id.via_ly, "field 'via_ly'", LinearLayout.class);
    target.waybill_order_no_ly = Utils.findRequiredViewAsType(source, R.id.waybill_order_no_ly, "field 'waybill_order_no_ly'", LinearLayout.class);
    target.consignment_address_ly = Utils.findRequiredViewAsType(source, R.id.consignment_address_ly, "field 'consignment_address_ly'", LinearLayout.class);
    target.receiver_address_ly = Utils.findRequiredViewAsType(source, R.id.receiver_address_ly, "field 'receiver_address_ly'", LinearLayout.class);
    // The weight, size, price-unit and pack-type rows appear three times: with no suffix, with
    // suffix 2 and with suffix 3. Every copy is required, so a layout that drops the second or
    // third set breaks binding even if those rows are hidden.
    target.weight_ly = Utils.findRequiredViewAsType(source, R.id.weight_ly, "field 'weight_ly'", LinearLayout.class);
    target.size_ly = Utils.findRequiredViewAsType(source, R.id.size_ly, "field 'size_ly'", LinearLayout.class);
    target.price_unit_ly = Utils.findRequiredViewAsType(source, R.id.price_unit_ly, "field 'price_unit_ly'", LinearLayout.class);
    target.pack_type_ly = Utils.findRequiredViewAsType(source, R.id.pack_type_ly, "field 'pack_type_ly'", LinearLayout.class);
    // Each suffixed field reads the id with the same suffix, for example weight_ly2 reads
    // R.id.weight_ly2. Renaming one without the other points the field at a different row or at
    // nothing.
    target.weight_ly2 = Utils.findRequiredViewAsType(source, R.id.weight_ly2, "field 'weight_ly2'", LinearLayout.class);
    target.size_ly2 = Utils.findRequiredViewAsType(source, R.id.size_ly2, "field 'size_ly2'", LinearLayout.class);
    target.price_unit_ly2 = Utils.findRequiredViewAsType(source, R.id.price_unit_ly2, "field 'price_unit_ly2'", LinearLayout.class);
    target.pack_type_ly2 = Utils.findRequiredViewAsType(source, R.id.pack_type_ly2, "field 'pack_type_ly2'", LinearLayout.class);
    target.weight_ly3 = Utils.findRequiredViewAsType(source, R.id.weight_ly3, "field 'weight_ly3'", LinearLayout.class);
    target.size_ly3 = Utils.findRequiredViewAsType(source, R.id.size_ly3, "field 'size_ly3'", LinearLayout.class);
    target.price_unit_ly3 = Utils.findRequiredViewAsType(source, R.id.price_unit_ly3, "field 'price_unit_ly3'", LinearLayout.class);
    target.pack_type_ly3 = Utils.findRequiredViewAsType(source, R.id.pack_type_ly3, "field 'pack_type_ly3'", LinearLayout.class);
    target.operator_ly = Utils.findRequiredViewAsType(source, R.id.operator_ly, "field 'operator_ly'", LinearLayout.class);
    target.receipt_ly = Utils.findRequiredViewAsType(source, R.id.receipt_ly, "field 'receipt_ly'", LinearLayout.class);
    // Each fee row from freight_collection_ly to other_fee_ly shares its id stem with an EditText
    // bound further down, for example freight_collection_ly here and freight_collection near the
    // end. Adding a fee means adding both fields, plus their nulls in unbind.
    target.freight_collection_ly = Utils.findRequiredViewAsType(source, R.id.freight_collection_ly, "field 'freight_collection_ly'", LinearLayout.class);
    target.payment_fee_ly = Utils.findRequiredViewAsType(source, R.id.payment_fee_ly, "field 'payment_fee_ly'", LinearLayout.class);
    target.freight_delivery_ly = Utils.findRequiredViewAsType(source, R.id.freight_delivery_ly, "field 'freight_delivery_ly'", LinearLayout.class);
    target.disbur_fee_ly = Utils.findRequiredViewAsType(source, R.id.disbur_fee_ly, "field 'disbur_fee_ly'", LinearLayout.class);
    target.declare_value_ly = Utils.findRequiredViewAsType(source, R.id.declare_value_ly, "field 'declare_value_ly'", LinearLayout.class);
    target.freight_insurance_ly = Utils.findRequiredViewAsType(source, R.id.freight_insurance_ly, "field 'freight_insurance_ly'", LinearLayout.class);
    target.taking_fee_ly = Utils.findRequiredViewAsType(source, R.id.taking_fee_ly, "field 'taking_fee_ly'", LinearLayout.class);
    target.handling_fee_ly = Utils.findRequiredViewAsType(source, R.id.handling_fee_ly, "field 'handling_fee_ly'", LinearLayout.class);
    target.upstair_fee_ly = Utils.findRequiredViewAsType(source, R.id.upstair_fee_ly, "field 'upstair_fee_ly'", LinearLayout.class);
    target.other_fee_ly = Utils.findRequiredViewAsType(source, R.id.other_fee_ly, "field 'other_fee_ly'", LinearLayout.class);
    target.freight_back_now_ly = Utils.findRequiredViewAsType(source, R.id.freight_back_now_ly, "field 'freight_back_now_ly'", LinearLayout.class);
    target.freight_back_after_ly = Utils.findRequiredViewAsType(source, R.id.freight_back_after_ly, "field 'freight_back_after_ly'", LinearLayout.class);
    // The seven payment rows, pay_now_ly through pay_co_delivery_ly, line up with seven payment
    // EditTexts and seven Title and seven Unit TextViews bound later. A new payment option needs a
    // field in each of those four groups and matching nulls in unbind.
    target.pay_now_ly = Utils.findRequiredViewAsType(source, R.id.pay_now_ly, "field 'pay_now_ly'", LinearLayout.class);
    target.pay_arrival_ly = Utils.findRequiredViewAsType(source, R.id.pay_arrival_ly, "field 'pay_arrival_ly'", LinearLayout.class);
    target.pay_undo_ly = Utils.findRequiredViewAsType(source, R.id.pay_undo_ly, "field 'pay_undo_ly'", LinearLayout.class);
    target.pay_back_ly = Utils.findRequiredViewAsType(source, R.id.pay_back_ly, "field 'pay_back_ly'", LinearLayout.class);
    target.monthly_statement_ly = Utils.findRequiredViewAsType(source, R.id.monthly_statement_ly, "field 'monthly_statement_ly'", LinearLayout.class);
    target.pay_arrival_by_credit_ly = Utils.findRequiredViewAsType(source, R.id.pay_arrival_by_credit_ly, "field 'pay_arrival_by_credit_ly'", LinearLayout.class);
    target.pay_co_delivery_ly = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_ly, "field 'pay_co_delivery_ly'", LinearLayout.class);
    target.please_input_remark_ly = Utils.findRequiredViewAsType(source, R.id.please_input_remark_ly, "field 'please_input_remark_ly'", LinearLayout.class);
    // The field name and the id differ: duo_bi_fu_ly is found under R.id.duobifu. Searching the
    // layout for the field name will not find this view.
    target.duo_bi_fu_ly = Utils.findRequiredViewAsType(source, R.id.duobifu, "field 'duo_bi_fu_ly'", LinearLayout.class);
    // Containers for the second and third goods lines. The views inside them, such as goods2,
    // numbers2 and weight2, are bound separately below, and each of those is also required.
    target.goods2_ly = Utils.findRequiredViewAsType(source, R.id.goods2_ly, "field 'goods2_ly'", LinearLayout.class);
    target.goods3_ly = Utils.findRequiredViewAsType(source, R.id.goods3_ly, "field 'goods3_ly'", LinearLayout.class);
    // The cast accepts InstantAutoComplete or any subclass of it. The layout must declare such a
    // class for this id and for each other InstantAutoComplete field below, or binding throws
    // here.
    target.origin_station = Utils.findRequiredViewAsType(source, R.id.origin_station, "field 'origin_station'", InstantAutoComplete.class);
    target.budgetInstallPrice = Utils.findRequiredViewAsType(source, R.id.budget_install_price, "field 'budgetInstallPrice'", EditText.class);
    target.budgetInstallPriceLy = Utils.findRequiredViewAsType(source, R.id.budget_install_price_ly, "field 'budgetInstallPriceLy'", LinearLayout.class);
    target.goodsSerialNo = Utils.findRequiredViewAsType(source, R.id.goods_serial_no, "field 'goodsSerialNo'", EditText.class);
    target.goodsSerialNoLy = Utils.findRequiredViewAsType(source, R.id.goods_serial_no_ly, "field 'goodsSerialNoLy'", LinearLayout.class);
    target.transportMode = Utils.findRequiredViewAsType(source, R.id.transport_mode, "field 'transportMode'", TextView.class);
    target.transportModeLy = Utils.findRequiredViewAsType(source, R.id.transport_mode_ly, "field 'transportModeLy'", LinearLayout.class);
    // From here the label TextViews are bound apart from their inputs, for example waybillNoTitle
    // for waybill_no and viaTitle for via. Each label still needs its own id in the layout.
    target.waybillNoTitle = Utils.findRequiredViewAsType(source, R.id.waybill_no_title, "field 'waybillNoTitle'", TextView.class);
    target.viaTitle = Utils.findRequiredViewAsType(source, R.id.via_title, "field 'viaTitle'", TextView.class);
    target.receiverPhoneLy = Utils.findRequiredViewAsType(source, R.id.receiver_phone_ly, "field 'receiverPhoneLy'", LinearLayout.class);
    target.numbersTitle = Utils.findRequiredViewAsType(source, R.id.numbers_title, "field 'numbersTitle'", TextView.class);
    target.weightTitle = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'weightTitle'", TextView.class);
    target.sizeTitle = Utils.findRequiredViewAsType(source, R.id.size_title, "field 'sizeTitle'", TextView.class);
    target.priceUnitTitle = Utils.findRequiredViewAsType(source, R.id.price_unit_title, "field 'priceUnitTitle'", TextView.class);
    target.goodsName2 = Utils.findRequiredViewAsType(source, R.id.goods_name2, "field 'goodsName2'", TextView.class);
    target.goodsName3 = Utils.findRequiredViewAsType(source, R.id.goods_name3, "field 'goodsName3'", TextView.class);
    // The RadioGroup is bound on its own. Its two RadioButtons come much later as zitiBt and
    // songhuoBt, under ids ziti and songhuo, which differ from those field names.
    target.songhuofangshi = Utils.findRequiredViewAsType(source, R.id.songhuofangshi, "field 'songhuofangshi'", RadioGroup.class);
    target.deliverTypeLy = Utils.findRequiredViewAsType(source, R.id.deliver_type_ly, "field 'deliverTypeLy'", LinearLayout.class);
    target.receiptTitle = Utils.findRequiredViewAsType(source, R.id.receipt_title, "field 'receiptTitle'", TextView.class);
    target.freightCollectionTitle = Utils.findRequiredViewAsType(source, R.id.freight_collection_title, "field 'freightCollectionTitle'", TextView.class);
    target.paymentFeeTitle = Utils.findRequiredViewAsType(source, R.id.payment_fee_title, "field 'paymentFeeTitle'", TextView.class);
    target.disburFeeTitle = Utils.findRequiredViewAsType(source, R.id.disbur_fee_title, "field 'disburFeeTitle'", TextView.class);
    target.freightBackNowTitle = Utils.findRequiredViewAsType(source, R.id.freight_back_now_title, "field 'freightBackNowTitle'", TextView.class);
    target.freightBackAfterTitle = Utils.findRequiredViewAsType(source, R.id.freight_back_after_title, "field 'freightBackAfterTitle'", TextView.class);
    target.paymentMethodTitle = Utils.findRequiredViewAsType(source, R.id.payment_method_title, "field 'paymentMethodTitle'", TextView.class);
    target.payNowTitle = Utils.findRequiredViewAsType(source, R.id.pay_now_title, "field 'payNowTitle'", TextView.class);
    target.payArrivalTitle = Utils.findRequiredViewAsType(source, R.id.pay_arrival_title, "field 'payArrivalTitle'", TextView.class);
    target.payUndoTitle = Utils.findRequiredViewAsType(source, R.id.pay_undo_title, "field 'payUndoTitle'", TextView.class);
    target.payBackTitle = Utils.findRequiredViewAsType(source, R.id.pay_back_title, "field 'payBackTitle'", TextView.class);
    target.monthlyStatementTitle = Utils.findRequiredViewAsType(source, R.id.monthly_statement_title, "field 'monthlyStatementTitle'", TextView.class);
    target.payArrivalByCreditTitle = Utils.findRequiredViewAsType(source, R.id.pay_arrival_by_credit_title, "field 'payArrivalByCreditTitle'", TextView.class);
    target.payCoDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_title, "field 'payCoDeliveryTitle'", TextView.class);
    // rootView must be a FrameLayout found under R.id.rootView. It is a view inside the searched
    // hierarchy, not the source argument itself, unless source happens to carry that id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    // Unit labels start here. Each Title and Unit pair shares its stem with an input, so
    // totalFreightTitle and totalFreightUnit go with total_freight bound later.
    target.numbersUnit = Utils.findRequiredViewAsType(source, R.id.numbers_unit, "field 'numbersUnit'", TextView.class);
    target.sizeUnit = Utils.findRequiredViewAsType(source, R.id.size_unit, "field 'sizeUnit'", TextView.class);
    target.freightCollectionUnit = Utils.findRequiredViewAsType(source, R.id.freight_collection_unit, "field 'freightCollectionUnit'", TextView.class);
    target.paymentFeeUnit = Utils.findRequiredViewAsType(source, R.id.payment_fee_unit, "field 'paymentFeeUnit'", TextView.class);
    target.disburFeeUnit = Utils.findRequiredViewAsType(source, R.id.disbur_fee_unit, "field 'disburFeeUnit'", TextView.class);
    target.freightBackNowUnit = Utils.findRequiredViewAsType(source, R.id.freight_back_now_unit, "field 'freightBackNowUnit'", TextView.class);
    target.freightBackAfterUnit = Utils.findRequiredViewAsType(source, R.id.freight_back_after_unit, "field 'freightBackAfterUnit'", TextView.class);
    target.payNowUnit = Utils.findRequiredViewAsType(source, R.id.pay_now_unit, "field 'payNowUnit'", TextView.class);
    target.payArrivalUnit = Utils.findRequiredViewAsType(source, R.id.pay_arrival_unit, "field 'payArrivalUnit'", TextView.class);
    target.payUndoUnit = Utils.findRequiredViewAsType(source, R.id.pay_undo_unit, "field 'payUndoUnit'", TextView.class);
    target.payBackUnit = Utils.findRequiredViewAsType(source, R.id.pay_back_unit, "field 'payBackUnit'", TextView.class);
    target.monthlyStatementUnit = Utils.findRequiredViewAsType(source, R.id.monthly_statement_unit, "field 'monthlyStatementUnit'", TextView.class);
    target.payArrivalByCreditUnit = Utils.findRequiredViewAsType(source, R.id.pay_arrival_by_credit_unit, "field 'payArrivalByCreditUnit'", TextView.class);
    target.payCoDeliveryUnit = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_unit, "field 'payCoDeliveryUnit'", TextView.class);
    // The total, delivery, declared-value, insurance, taking, handling and upstair fees each get a
    // Title and a Unit here. Their EditTexts and rows are bound elsewhere in this constructor.
    target.totalFreightTitle = Utils.findRequiredViewAsType(source, R.id.total_freight_title, "field 'totalFreightTitle'", TextView.class);
    target.totalFreightUnit = Utils.findRequiredViewAsType(source, R.id.total_freight_unit, "field 'totalFreightUnit'", TextView.class);
    target.freightDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.freight_delivery_title, "field 'freightDeliveryTitle'", TextView.class);
    target.freightDeliveryUnit = Utils.findRequiredViewAsType(source, R.id.freight_delivery_unit, "field 'freightDeliveryUnit'", TextView.class);
    target.declareValueTitle = Utils.findRequiredViewAsType(source, R.id.declare_value_title, "field 'declareValueTitle'", TextView.class);
    target.declareValueUnit = Utils.findRequiredViewAsType(source, R.id.declare_value_unit, "field 'declareValueUnit'", TextView.class);
    target.freightInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.freight_insurance_title, "field 'freightInsuranceTitle'", TextView.class);
    target.freightInsuranceUnit = Utils.findRequiredViewAsType(source, R.id.freight_insurance_unit, "field 'freightInsuranceUnit'", TextView.class);
    target.takingFeeTitle = Utils.findRequiredViewAsType(source, R.id.taking_fee_title, "field 'takingFeeTitle'", TextView.class);
    target.takingFeeUnit = Utils.findRequiredViewAsType(source, R.id.taking_fee_unit, "field 'takingFeeUnit'", TextView.class);
    target.handlingFeeTitle = Utils.findRequiredViewAsType(source, R.id.handling_fee_title, "field 'handlingFeeTitle'", TextView.class);
    target.handlingFeeUnit = Utils.findRequiredViewAsType(source, R.id.handling_fee_unit, "field 'handlingFeeUnit'", TextView.class);
    target.upstairFeeTitle = Utils.findRequiredViewAsType(source, R.id.upstair_fee_title, "field 'upstairFeeTitle'", TextView.class);
    target.upstairFeeUnit = Utils.findRequiredViewAsType(source, R.id.upstair_fee_unit, "field 'upstairFeeUnit'", TextView.class);
    // Each of the three budget prices has four fields: an EditText, a row, a Title and a Unit.
    // budgetPackagePrice and budgetTransPrice with their rows are bound at the top and
    // budgetInstallPrice in the middle, while their Titles and Units come here. The parts of one
    // item are therefore spread across the method.
    target.budgetPackagePriceTitle = Utils.findRequiredViewAsType(source, R.id.budget_package_price_title, "field 'budgetPackagePriceTitle'", TextView.class);
    target.budgetPackagePriceUnit = Utils.findRequiredViewAsType(source, R.id.budget_package_price_unit, "field 'budgetPackagePriceUnit'", TextView.class);
    target.budgetTransPriceTitle = Utils.findRequiredViewAsType(source, R.id.budget_trans_price_title, "field 'budgetTransPriceTitle'", TextView.class);
    target.budgetTransPriceUnit = Utils.findRequiredViewAsType(source, R.id.budget_trans_price_unit, "field 'budgetTransPriceUnit'", TextView.class);
    target.budgetInstallPriceTitle = Utils.findRequiredViewAsType(source, R.id.budget_install_price_title, "field 'budgetInstallPriceTitle'", TextView.class);
    target.budgetInstallPriceUnit = Utils.findRequiredViewAsType(source, R.id.budget_install_price_unit, "field 'budgetInstallPriceUnit'", TextView.class);
    // waybill_no requires EditCancelText or a subclass of it. A view of any other class under this
    // id fails the type check.
    target.waybill_no = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'waybill_no'", EditCancelText.class);
    target.end_station = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'end_station'", InstantAutoComplete.class);
    target.via = Utils.findRequiredViewAsType(source, R.id.via, "field 'via'", EditText.class);
    target.diliver_date = Utils.findRequiredViewAsType(source, R.id.diliver_date, "field 'diliver_date'", EditText.class);
    target.waybill_order_no = Utils.findRequiredViewAsType(source, R.id.waybill_order_no, "field 'waybill_order_no'", EditText.class);
    // Consignor and receiver names and phones are InstantAutoComplete, while the addresses are
    // plain EditText. Changing an input's class in the layout means changing both the class
    // argument here and the field's declared type in the activity, or binding throws or fails to
    // compile.
    target.consignment_name = Utils.findRequiredViewAsType(source, R.id.consignment_name, "field 'consignment_name'", InstantAutoComplete.class);
    target.consignment_phone = Utils.findRequiredViewAsType(source, R.id.consignment_phone, "field 'consignment_phone'", InstantAutoComplete.class);
    target.consignment_address = Utils.findRequiredViewAsType(source, R.id.consignment_address, "field 'consignment_address'", EditText.class);
    target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", InstantAutoComplete.class);
    target.receiver_phone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiver_phone'", InstantAutoComplete.class);
    target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", EditText.class);
    // The two contact views are bound as TextView, so any TextView subclass in the layout,
    // including an EditText, passes the check.
    target.consignor_contact = Utils.findRequiredViewAsType(source, R.id.consignor_contact, "field 'consignor_contact'", TextView.class);
    target.consignee_contact = Utils.findRequiredViewAsType(source, R.id.consignee_contact, "field 'consignee_contact'", TextView.class);
    // Fee inputs are bound as EditText, so an EditText subclass such as AutoCompleteTextView in
    // the layout would also pass the cast.
    target.total_freight = Utils.findRequiredViewAsType(source, R.id.total_freight, "field 'total_freight'", EditText.class);
    target.freight_collection = Utils.findRequiredViewAsType(source, R.id.freight_collection, "field 'freight_collection'", EditText.class);
    target.payment_fee = Utils.findRequiredViewAsType(source, R.id.payment_fee, "field 'payment_fee'", EditText.class);
    target.freight_delivery = Utils.findRequiredViewAsType(source, R.id.freight_delivery, "field 'freight_delivery'", EditText.class);
    target.disbur_fee = Utils.findRequiredViewAsType(source, R.id.disbur_fee, "field 'disbur_fee'", EditText.class);
    // The CheckBox is a separate view from the disbur_fee input and is cleared separately in
    // unbind.
    target.cbDisburFee = Utils.findRequiredViewAsType(source, R.id.cb_disbur_fee, "field 'cbDisburFee'", CheckBox.class);
    target.declare_value = Utils.findRequiredViewAsType(source, R.id.declare_value, "field 'declare_value'", EditText.class);
    target.freight_insurance = Utils.findRequiredViewAsType(source, R.id.freight_insurance, "field 'freight_insurance'", EditText.class);
    target.taking_fee = Utils.findRequiredViewAsType(source, R.id.taking_fee, "field 'taking_fee'", EditText.class);
    target.handling_fee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handling_fee'", EditText.class);
    target.upstair_fee = Utils.findRequiredViewAsType(source, R.id.upstair_fee, "field 'upstair_fee'", EditText.class);
    target.other_fee = Utils.findRequiredViewAsType(source, R.id.other_fee, "field 'other_fee'", EditText.class);
    target.freight_back_now = Utils.findRequiredViewAsType(source, R.id.freight_back_now, "field 'freight_back_now'", EditText.class);
    target.freight_back_after = Utils.findRequiredViewAsType(source, R.id.freight_back_after, "field 'freight_back_after'", EditText.class);
    // goods_name labels the first goods line. Its counterparts for lines two and three are
    // goodsName2 and goodsName3, bound in the middle with camel-case names, so the three labels do
    // not share one naming pattern.
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    // From here to pack_type3, the per-line inputs run in triples with no suffix, suffix 2 and
    // suffix 3. There are triples for goods, weight unit, count, weight, size, price unit, price
    // mode and pack type, so one goods line spans eight of these triples plus its rows near the
    // top.
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", InstantAutoComplete.class);
    target.goods2 = Utils.findRequiredViewAsType(source, R.id.goods2, "field 'goods2'", InstantAutoComplete.class);
    target.goods3 = Utils.findRequiredViewAsType(source, R.id.goods3, "field 'goods3'", InstantAutoComplete.class);
    target.weight_unit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'weight_unit'", TextView.class);
    target.weight_unit2 = Utils.findRequiredViewAsType(source, R.id.weight_unit2, "field 'weight_unit2'", TextView.class);
    target.weight_unit3 = Utils.findRequiredViewAsType(source, R.id.weight_unit3, "field 'weight_unit3'", TextView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", EditText.class);
    target.numbers2 = Utils.findRequiredViewAsType(source, R.id.numbers2, "field 'numbers2'", EditText.class);
    target.numbers3 = Utils.findRequiredViewAsType(source, R.id.numbers3, "field 'numbers3'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.weight2 = Utils.findRequiredViewAsType(source, R.id.weight2, "field 'weight2'", EditText.class);
    target.weight3 = Utils.findRequiredViewAsType(source, R.id.weight3, "field 'weight3'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", EditText.class);
    target.size2 = Utils.findRequiredViewAsType(source, R.id.size2, "field 'size2'", EditText.class);
    target.size3 = Utils.findRequiredViewAsType(source, R.id.size3, "field 'size3'", EditText.class);
    target.price_unit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'price_unit'", EditText.class);
    target.price_unit2 = Utils.findRequiredViewAsType(source, R.id.price_unit2, "field 'price_unit2'", EditText.class);
    target.price_unit3 = Utils.findRequiredViewAsType(source, R.id.price_unit3, "field 'price_unit3'", EditText.class);
    // The price_mode fields are TextViews, while the price_unit fields beside them are EditTexts.
    // Making either one a different view class means updating the class argument here to match.
    target.price_mode = Utils.findRequiredViewAsType(source, R.id.price_mode, "field 'price_mode'", TextView.class);
    target.price_mode2 = Utils.findRequiredViewAsType(source, R.id.price_mode2, "field 'price_mode2'", TextView.class);
    target.price_mode3 = Utils.findRequiredViewAsType(source, R.id.price_mode3, "field 'price_mode3'", TextView.class);
    target.pack_type = Utils.findRequiredViewAsType(source, R.id.pack_type, "field 'pack_type'", InstantAutoComplete.class);
    target.pack_type2 = Utils.findRequiredViewAsType(source, R.id.pack_type2, "field 'pack_type2'", InstantAutoComplete.class);
    target.pack_type3 = Utils.findRequiredViewAsType(source, R.id.pack_type3, "field 'pack_type3'", InstantAutoComplete.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    // These buttons are found by id under the whole source, not only inside songhuofangshi. If the
    // id occurred more than once, the first match from findViewById would be bound.
    target.zitiBt = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'zitiBt'", RadioButton.class);
    target.songhuoBt = Utils.findRequiredViewAsType(source, R.id.songhuo, "field 'songhuoBt'", RadioButton.class);
    target.pay_now = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'pay_now'", EditText.class);
    target.pay_arrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'pay_arrival'", EditText.class);
    target.pay_undo = Utils.findRequiredViewAsType(source, R.id.pay_undo, "field 'pay_undo'", EditText.class);
    target.pay_back = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'pay_back'", EditText.class);
    target.monthly_statement = Utils.findRequiredViewAsType(source, R.id.monthly_statement, "field 'monthly_statement'", EditText.class);
    target.pay_arrival_by_credit = Utils.findRequiredViewAsType(source, R.id.pay_arrival_by_credit, "field 'pay_arrival_by_credit'", EditText.class);
    target.pay_co_delivery = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery, "field 'pay_co_delivery'", EditText.class);
    // The member id input and its row are bound as a pair like the fee rows, with the camel-case
    // field memberId beside member_id_ly.
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", EditText.class);
    target.member_id_ly = Utils.findRequiredViewAsType(source, R.id.member_id_ly, "field 'member_id_ly'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", InstantAutoComplete.class);
    // Both print options are CheckBoxes. Any CheckBox subclass in the layout satisfies the cast.
    target.print_waybill = Utils.findRequiredViewAsType(source, R.id.print_waybill, "field 'print_waybill'", CheckBox.class);
    target.print_label = Utils.findRequiredViewAsType(source, R.id.print_label, "field 'print_label'", CheckBox.class);
    target.tvTransitShed = Utils.findRequiredViewAsType(source, R.id.tv_transit_shed, "field 'tvTransitShed'", TextView.class);
    target.llTransitShed = Utils.findRequiredViewAsType(source, R.id.ll_transit_shed, "field 'llTransitShed'", LinearLayout.class);
    // The three add buttons are bound as ImageView, so an ImageButton, which extends ImageView,
    // would also pass.
    target.consignor_add = Utils.findRequiredViewAsType(source, R.id.consignor_add, "field 'consignor_add'", ImageView.class);
    target.goods_add = Utils.findRequiredViewAsType(source, R.id.goods_add, "field 'goods_add'", ImageView.class);
    target.fee_add = Utils.findRequiredViewAsType(source, R.id.fee_add, "field 'fee_add'", ImageView.class);
    // payment_method is an EditText, and its label paymentMethodTitle is bound earlier among the
    // titles.
    target.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", EditText.class);
    // Like strut, emptyView is bound untyped with findRequiredView. Its id is R.id.empty, not the
    // field name.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    // This is the last lookup. Reaching the end of the constructor means each listed id was found
    // with an acceptable class.
    target.waybill_save = Utils.findRequiredViewAsType(source, R.id.waybill_save, "field 'waybill_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the field can be cleared before the view fields are nulled,
    // while this method still reaches the activity.
    CreateOrEditWaybillActivity target = this.target;
    // A second call finds target null and throws. Callers must call unbind once per binding and
    // must not call it again after clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding keeps no reference to the activity, whether or not the activity itself
    // is still held elsewhere.
    this.target = null;

    // Nulls the view fields in the same order the constructor assigned them. A field bound in the
    // constructor but left out here would keep its view referenced after unbind, so the two lists
    // must change together.
    target.budgetPackagePrice = null;
    target.budgetPackagePriceLy = null;
    target.budgetTransPrice = null;
    target.budgetTransPriceLy = null;
    target.strut = null;
    target.endStationLy = null;
    target.myWaybill = null;
    target.mUrvUnreadCount = null;
    target.idToolbar = null;
    target.waybill_no_ly = null;
    target.diliver_date_ly = null;
    target.via_ly = null;
    target.waybill_order_no_ly = null;
    target.consignment_address_ly = null;
    target.receiver_address_ly = null;
    target.weight_ly = null;
    target.size_ly = null;
    target.price_unit_ly = null;
    target.pack_type_ly = null;
    target.weight_ly2 = null;
    target.size_ly2 = null;
    target.price_unit_ly2 = null;
    target.pack_type_ly2 = null;
    target.weight_ly3 = null;
    target.size_ly3 = null;
    target.price_unit_ly3 = null;
    target.pack_type_ly3 = null;
    target.operator_ly = null;
    target.receipt_ly = null;
    target.freight_collection_ly = null;
    target.payment_fee_ly = null;
    target.freight_delivery_ly = null;
    target.disbur_fee_ly = null;
    target.declare_value_ly = null;
    target.freight_insurance_ly = null;
    target.taking_fee_ly = null;
    target.handling_fee_ly = null;
    target.upstair_fee_ly = null;
    target.other_fee_ly = null;
    target.freight_back_now_ly = null;
    target.freight_back_after_ly = null;
    target.pay_now_ly = null;
    target.pay_arrival_ly = null;
    target.pay_undo_ly = null;
    target.pay_back_ly = null;
    target.monthly_statement_ly = null;
    target.pay_arrival_by_credit_ly = null;
    target.pay_co_delivery_ly = null;
    target.please_input_remark_ly = null;
    target.duo_bi_fu_ly = null;
    target.goods2_ly = null;
    target.goods3_ly = null;
    // Assigning null only drops the activity's reference to the view. It does not clear text,
    // adapters or listeners attached to the view itself.
    target.origin_station = null;
    target.budgetInstallPrice = null;
    target.budgetInstallPriceLy = null;
    target.goodsSerialNo = null;
    target.goodsSerialNoLy = null;
    target.transportMode = null;
    target.transportModeLy = null;
    target.waybillNoTitle = null;
    target.viaTitle = null;
    target.receiverPhoneLy = null;
    target.numbersTitle = null;
    target.weightTitle = null;
    target.sizeTitle = null;
    target.priceUnitTitle = null;
    target.goodsName2 = null;
    target.goodsName3 = null;
    // The RadioGroup and its buttons zitiBt and songhuoBt are cleared at separate points. After
    // unbind, any listener or callback that still reads these fields gets null.
    target.songhuofangshi = null;
    target.deliverTypeLy = null;
    target.receiptTitle = null;
    target.freightCollectionTitle = null;
    target.paymentFeeTitle = null;
    target.disburFeeTitle = null;
    target.freightBackNowTitle = null;
    target.freightBackAfterTitle = null;
    target.paymentMethodTitle = null;
    target.payNowTitle = null;
    target.payArrivalTitle = null;
    target.payUndoTitle = null;
    target.payBackTitle = null;
    target.monthlyStatementTitle = null;
    target.payArrivalByCreditTitle = null;
    target.payCoDeliveryTitle = null;
    target.rootView = null;
    target.numbersUnit = null;
    target.sizeUnit = null;
    target.freightCollectionUnit = null;
    target.paymentFeeUnit = null;
    target.disburFeeUnit = null;
    target.freightBackNowUnit = null;
    target.freightBackAfterUnit = null;
    target.payNowUnit = null;
    target.payArrivalUnit = null;
    target.payUndoUnit = null;
    target.payBackUnit = null;
    target.monthlyStatementUnit = null;
    target.payArrivalByCreditUnit = null;
    target.payCoDeliveryUnit = null;
    target.totalFreightTitle = null;
    target.totalFreightUnit = null;
    target.freightDeliveryTitle = null;
    target.freightDeliveryUnit = null;
    target.declareValueTitle = null;
    target.declareValueUnit = null;
    target.freightInsuranceTitle = null;
    target.freightInsuranceUnit = null;
    target.takingFeeTitle = null;
    target.takingFeeUnit = null;
    target.handlingFeeTitle = null;
    target.handlingFeeUnit = null;
    target.upstairFeeTitle = null;
    target.upstairFeeUnit = null;
    target.budgetPackagePriceTitle = null;
    target.budgetPackagePriceUnit = null;
    target.budgetTransPriceTitle = null;
    target.budgetTransPriceUnit = null;
    target.budgetInstallPriceTitle = null;
    target.budgetInstallPriceUnit = null;
    // The inputs are cleared from here. Code that reads values, such as the text of waybill_no,
    // must run before unbind, or it will dereference null.
    target.waybill_no = null;
    target.end_station = null;
    target.via = null;
    target.diliver_date = null;
    target.waybill_order_no = null;
    target.consignment_name = null;
    target.consignment_phone = null;
    target.consignment_address = null;
    target.receiver_name = null;
    target.receiver_phone = null;
    target.receiver_address = null;
    target.consignor_contact = null;
    target.consignee_contact = null;
    target.total_freight = null;
    target.freight_collection = null;
    target.payment_fee = null;
    target.freight_delivery = null;
    target.disbur_fee = null;
    target.cbDisburFee = null;
    target.declare_value = null;
    target.freight_insurance = null;
    target.taking_fee = null;
    target.handling_fee = null;
    target.upstair_fee = null;
    target.other_fee = null;
    target.freight_back_now = null;
    target.freight_back_after = null;
    target.goods_name = null;
    target.goods = null;
    // goods2 and goods3 are cleared like the first goods field, because the constructor binds all
    // three unconditionally.
    target.goods2 = null;
    target.goods3 = null;
    target.weight_unit = null;
    target.weight_unit2 = null;
    target.weight_unit3 = null;
    target.numbers = null;
    target.numbers2 = null;
    target.numbers3 = null;
    target.weight = null;
    target.weight2 = null;
    target.weight3 = null;
    target.size = null;
    target.size2 = null;
    target.size3 = null;
    target.price_unit = null;
    target.price_unit2 = null;
    target.price_unit3 = null;
    target.price_mode = null;
    target.price_mode2 = null;
    target.price_mode3 = null;
    target.pack_type = null;
    target.pack_type2 = null;
    target.pack_type3 = null;
    target.receipt = null;
    target.operator = null;
    // The radio buttons are nulled separately from songhuofangshi, which was cleared earlier in
    // this method.
    target.zitiBt = null;
    target.songhuoBt = null;
    target.pay_now = null;
    target.pay_arrival = null;
    target.pay_undo = null;
    target.pay_back = null;
    target.monthly_statement = null;
    target.pay_arrival_by_credit = null;
    target.pay_co_delivery = null;
    target.memberId = null;
    target.member_id_ly = null;
    target.remark = null;
    target.print_waybill = null;
    target.print_label = null;
    target.tvTransitShed = null;
    target.llTransitShed = null;
    target.consignor_add = null;
    target.goods_add = null;
    target.fee_add = null;
    target.payment_method = null;
    // Cleared as a plain View reference, matching the untyped lookup the constructor used for it.
    target.emptyView = null;
    // After this last assignment the activity holds none of the views this binding set. target is
    // already null, so this object can no longer reach the activity.
    target.waybill_save = null;
  }
}
