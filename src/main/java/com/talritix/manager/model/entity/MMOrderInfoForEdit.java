/*
 * Turns JSON order data into a tree of public-field objects, using the shared Gson instance from
 * GsonProvider. Every class here has a static objectFromData that passes a JSON string to Gson and
 * returns the typed result, so a caller can parse the whole response or any nested fragment on its
 * own. The root holds two boolean flags, an OinfoDataBean with the stored order values and its
 * goods lines, and a PageElementEditableBean. That bean holds one small rule object per form
 * field, each with an editable flag and reason strings. There is no logic or shared state; every
 * value comes from Gson's reflective field binding, so the field names alone decide which JSON
 * keys are read.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the parse tree. Gson's reflective binding also fills any matching fields inherited from
 * MMModel. No field has an initialiser, so after parsing, every key missing from the JSON leaves
 * its Java default in place.
 */
public class MMOrderInfoForEdit extends MMModel implements Serializable {

    /**
     * Primitive, so a missing key or a JSON null leaves it false. A quoted "true" is accepted in
     * any letter case, while a numeric 1 makes the whole parse fail with JsonSyntaxException.
     */
    public boolean mobile_can_modify;
    /**
     * Read under the same rules as mobile_can_modify. The two flags are bound independently, and
     * nothing here ties one to the other.
     */
    public boolean mobile_can_delete;
    /**
     * Null when the response omits the key or sends null, so callers must null-check it before
     * reading any order value.
     */
    public OinfoDataBean oinfo_data;
    /**
     * Null when absent. When present, each inner rule is itself null unless its own key appears,
     * so a read such as page_element_editable.budget_tax.editable needs two null checks.
     */
    public PageElementEditableBean page_element_editable;

    /**
     * Hands the whole string to Gson. A null argument yields null rather than an exception. Text
     * that is not valid JSON, or that puts a scalar where a bean object is expected, throws
     * JsonSyntaxException. Keys with no matching field are skipped. Each call builds a fresh
     * object; nothing is cached.
     */
    public static MMOrderInfoForEdit objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOrderInfoForEdit.class);
    }


    /**
     * Flat record of the order's stored values, as sent. Nearly every field is a String, so
     * numbers, dates and flags arrive as text, and any arithmetic or comparison needs explicit
     * parsing by the caller.
     */
    public static class OinfoDataBean implements Serializable {
        /**
         * For String fields Gson also accepts JSON numbers and booleans and keeps their literal
         * text: 100 becomes "100", 12.50 becomes "12.50" and true becomes "true". An object or
         * array in such a slot aborts the whole parse.
         */
        public String ab_compensate;
        /**
         * Typed as Object, so Gson keeps whatever JSON shape arrives. With default settings a
         * string stays a String, a number becomes a Double (7 reads as 7.0), an object becomes a
         * Map and an array a List. Check the runtime type before casting.
         */
        public Object abnormal_op_time;
        public String account_holder;
        public String advance_paid;
        public String alipay_number;
        public String allPrice;
        public String arrive_time;
        public String ave_trans_price;
        public String backFlag;
        public String bank_branch;
        public String bank_card_num;
        public String bank_name;
        public String base_punish_time;
        public String billingDate;
        public String billing_month;
        /**
         * The budget_* values are plain text like the rest. Nothing in this class adds them up or
         * checks them against totalPrice or allPrice, so any sum is the caller's job after parsing
         * each one.
         */
        public String budget_custodian_price;
        public String budget_delivery_price;
        public String budget_forklift_price;
        public String budget_handling_price;
        public String budget_install_price;
        public String budget_misc_price;
        public String budget_package_price;
        public String budget_pick_goods_price;
        public String budget_pro_handling_price;
        public String budget_pro_other_price;
        public String budget_pro_upstairs_price;
        public String budget_tax;
        public String budget_trans_price;
        public String budget_tro_trans_price;
        public String budget_upstairs_price;
        public String budget_warehousing_price;
        public String cai_income;
        public String cai_outgo;
        public String cancel_cashreturn_time;
        public String cancel_handover_person;
        public String cancel_paybilling_time;
        public String carFlag;
        public String car_batch;
        public String carrecord_id;
        public String cashReturn;
        public String catch_goods_addr;
        public String catch_goods_area;
        public String catch_goods_city;
        public String ceeId;
        public String cee_area;
        public String cee_city_id;
        public String cee_district_id;
        public String cee_id_num;
        public String cee_msg_flag;
        public String cee_msg_flag_dmanage;
        public String cee_town_id;
        /**
         * The co_delivery_* amounts, flags and times are separate strings with no link here. An
         * amount and its status or timestamp can disagree, and they are stored exactly as sent.
         */
        public String co_delivery_advance;
        public String co_delivery_advance_done;
        public String co_delivery_advance_flag;
        public String co_delivery_fee;
        public String co_delivery_grant_mode;
        public String co_delivery_received;
        public String co_delivery_received_id;
        public String co_delivery_received_time;
        public String co_delivery_status;
        public String co_pay_arrival;
        public String co_pay_arrival_flag;
        public String co_pay_arrival_receive_id;
        public String co_pay_arrival_receive_time;
        public String co_pay_arrival_received;
        public String compensate;
        public String compensate_reason;
        public String compensate_received_id;
        public String compensate_received_time;
        public String contacts;
        public String contacts_phone;
        public String corId;
        public String cor_area;
        public String cor_id_num;
        public String cor_msg_flag;
        public String cr_delivery_time;
        public String customer_num;
        public String db_update_time;
        public String delivery;
        public String deliveryFlag;
        public String delivery_arrival_time;
        public String delivery_date;
        public String delivery_duser_id;
        public String delivery_grant_status;
        public String delivery_load_time;
        /**
         * Object rather than String, unlike delivery_manager_name below it. With default Gson
         * settings a numeric id arrives as a Double, so String.valueOf turns 12 into "12.0" rather
         * than "12".
         */
        public Object delivery_manager_id;
        public String delivery_manager_name;
        public String delivery_paid_time;
        public String delivery_receipt_time;
        public String delivery_remark;
        public String delivery_remit_time;
        public String delivery_time;
        public String delivery_truck_number;
        public String delivery_trucker_name;
        public String delivery_trucker_phone;
        public String direct_trans_price_done;
        public String direct_trans_price_flag;
        public String discount;
        public String discount_back;
        public Object discount_manager_id;
        public Object down_direct_trans_price_done;
        public Object down_direct_trans_price_flag;
        public String down_pay_arrival_done;
        public String down_pay_arrival_flag;
        public Object down_trans_accept_time;
        public String driverFlag;
        public String driver_flag;
        public String driver_flag_max;
        /**
         * dt03, dt04 and tint5 are Object-typed like the other loosely typed fields, so the same
         * runtime type checks apply before any cast.
         */
        public Object dt03;
        public Object dt04;
        public String duser_id;
        public String emFlag;
        public String employee_cash_return;
        public String employee_cash_return_done;
        public String employee_cash_return_time;
        public String employee_co_delivery;
        public String employee_pay_arrival;
        public String employee_pay_billing;
        public String employee_pay_billing_done;
        public String employee_pay_billing_time;
        public String ext_flags;
        public String ext_for_search;
        public String factUid;
        public Object finance_flag;
        public String freight_price;
        public String from_arrive_time;
        public String from_car_batch;
        public String from_carrecord_id;
        public String from_duser_id;
        public String from_is_split;
        public String from_load_time;
        public String from_order_id;
        public String from_receipt_flag;
        public Object from_split_carrecord_id;
        public Object from_split_duser_id;
        public String from_truck_time;
        public String from_uid;
        public String gain;
        public String gid;
        public String gid_search_url;
        public String goods_serial_no;
        public String goods_total_numbers;
        public String goods_total_volume;
        public String goods_total_weight;
        public String goods_value;
        public String group_id;
        public String handover_person;
        public String id;
        public String in_union_fee_platform_flag;
        public Object in_union_id;
        public String in_union_pay_mode;
        public String insurance;
        public String insurance_flag;
        public String is_price_changed;
        public String is_split;
        public String is_trans_partner;
        public String load_custom;
        public String load_numbers;
        public String load_time;
        public String load_volume;
        public String load_weight;
        public String local_forklift_price;
        public String local_handling_flag;
        public String local_handling_price;
        public String local_misc_flag;
        public String local_misc_price;
        public String local_pick_goods_price;
        public String local_pick_goods_price_done;
        public String local_pick_goods_price_flag;
        public String local_upstairs_price;
        public String local_warehousing_price;
        public String loss_price;
        public String manager_id;
        public String manager_name;
        public String member_code;
        public String member_code_diy;
        public String missed_order_flag;
        public String money_received_flag;
        public String msg_company_name;
        public String msg_phone;
        public String need_transfer_flag;
        public Object new_shuttle_dst_point_id;
        public Object new_unload_src_point_id;
        public String numbers;
        public String op_cashReturn_flag;
        public String op_co_delivery_fee_done;
        public String op_compensate_flag;
        public String op_delivery_arrival_done;
        public String op_delivery_paid_done;
        public String op_delivery_receipt_done;
        public String op_delivery_remit_done;
        public String op_direct_trans_price_flag;
        public String op_discount_flag;
        public String op_discount_given_flag;
        public String op_discount_given_time;
        public String op_pay_advance_flag;
        public String op_pay_arrival_flag;
        public String op_pay_billing_flag;
        public String op_pay_co_delivery_done;
        public String op_pay_co_delivery_flag;
        public String op_pay_credit_flag;
        public String op_pay_monthly_flag;
        public String op_pay_owed_flag;
        public String op_pay_receipt_flag;
        public String op_receipt_package_num;
        public String operator_name;
        public String orderSort;
        public String orderStatus;
        public String orderType;
        public String order_delivery_flag;
        public String order_id;
        public String order_num_reverse;
        public String order_pickup_flag;
        public String order_remote_delivery_price_done;
        public String order_review_date;
        public String order_review_flag;
        public String order_review_opinion;
        public String order_state;
        public String orginOrderId;
        public Object origin_carrecord_id;
        public Object origin_from_carrecord_id;
        public String origin_point_order_id;
        public String origin_receipt_flag;
        public String outOrderType;
        public String outTransFlag;
        public String paid;
        public String payFlag;
        public String pay_advance;
        public String pay_arrival;
        /**
         * pay_arrival_done and pay_arrival_flag are Object, while pay_arrival_flag_v2 beside them
         * is a String. Code reading neighbouring fields must therefore handle a Double in one and
         * literal text in the other for the same JSON number.
         */
        public Object pay_arrival_done;
        public Object pay_arrival_flag;
        public String pay_arrival_flag_v2;
        public Object pay_arrival_manager_id;
        public Object pay_arrival_receive_time;
        public String pay_arrival_received;
        public String pay_billing;
        public String pay_co_delivery;
        public String pay_credit;
        public String pay_monthly;
        public String pay_other;
        public String pay_owed;
        public String pay_receipt;
        public String payee_id_card;
        public String pick_load_time;
        public String pickup_carrecord_id;
        public String pickup_duser_id;
        public String pickup_state;
        public String point_next_delivery_y;
        public String point_settle_amount;
        public Object price_contract_setting;
        public String punish_time;
        public String queryFlag;
        public String receiptFlag;
        public String receiptFlag_ori;
        public String receiptNum;
        public String receipt_cat;
        public Object receipt_grant_time;
        public Object receipt_img;
        public String receipt_img_num;
        public String receipt_number;
        public String receipt_receive_time;
        public String receipt_remark;
        public String receipt_return_sign_order;
        public Object receipt_send_time;
        public String receipt_sign_time;
        public String remote_budget_deliver_car_num;
        public String remote_budget_deliver_driver_id;
        public String remote_budget_deliver_driver_name;
        public String remote_budget_deliver_driver_phone;
        public String remote_budget_deliver_need_callback;
        public String remote_budget_delivery_price;
        public String remote_delivery_price;
        public String remote_delivery_price_flag;
        public String remote_forklift_price;
        public String remote_handling_price;
        public String remote_misc_price;
        public String remote_upstairs_price;
        public String remote_warehousing_price;
        public Object remote_warehousing_price_done;
        public Object remote_warehousing_price_flag;
        public String shFlag;
        public String shipper_id;
        public String shuttle_arrival_time;
        public String shuttle_car_record_id;
        public String shuttle_dst_point_id;
        public String shuttle_load_time;
        public String shuttle_src_point_id;
        public String shuttle_state;
        public String shuttle_unload_numbers;
        public String signIdNum;
        public String signReceiver;
        public String signTime;
        public String sign_manager_id;
        public String sign_manager_name;
        public Object split_carrecord_id;
        public String split_custom;
        public Object split_duser_id;
        public String split_numbers;
        public String split_state;
        public String split_volume;
        public String split_weight;
        public String startCity;
        public Object start_city_uniq_id;
        public String terminal_unload_numbers;
        public Object tint5;
        public String toCity;
        public String toCityId;
        public String toDeliveryFlag;
        public Object to_city_uniq_id;
        public String to_order_id;
        public String to_receipt_flag;
        public String to_uid;
        public String tongcheng_carrecord_id;
        public String totalPrice;
        /**
         * The only boolean in this record. A missing key or JSON null leaves it false. A quoted
         * value is parsed without regard to case, so "True" gives true and "yes" gives false.
         */
        public boolean tpl_flag;
        public String transFlag;
        public String transOrderNum;
        public String transPrice;
        public String transReceive;
        public String transRecordId;
        /**
         * The trans_* block mixes Object and String fields. Under default Gson settings a JSON
         * number in an Object slot becomes a Double, whereas the same number in a String slot
         * keeps its literal text.
         */
        public Object trans_accept_time;
        public Object trans_batch_id;
        public Object trans_batch_num;
        public String trans_category;
        public Object trans_in_batch_id;
        public Object trans_in_batch_num;
        public String trans_in_category;
        public Object trans_in_order_num;
        public Object trans_in_time;
        public String trans_manager;
        public Object trans_manager_id;
        public String trans_modify_reason;
        public Object trans_order_sort;
        public String trans_payment_mode;
        public Object trans_price_manager_id;
        public Object trans_price_receive_time;
        public String trans_punish_time;
        public String trans_remark;
        public String trans_time;
        public String trans_union_fee_manage_flag;
        public String transactor;
        public String transfer_handling_price;
        public String transfer_misc_price;
        public String transfer_price_received;
        public String transport_mode;
        public String truck_time;
        public String uid;
        public String union_fee_manage_flag;
        public String union_fee_platform_flag;
        public Object union_id;
        public Object union_order_num;
        public String union_pay_mode;
        public String union_settle_delivery_flag;
        public String unload_arrival_time;
        public String unload_car_record_id;
        public String unload_dst_point_id;
        public String unload_load_time;
        public String unload_src_point_id;
        public String unload_state;
        public String unpaid;
        public String update_time;
        public String volume;
        public String weight;
        public String wechat_number;
        public String whole_truck_flag;
        /**
         * From here the names are capitalised. Under Gson's default identity naming each binds
         * only to a key of the same case, so Volume, Weight, Numbers and Uid are filled separately
         * from volume, weight, numbers and uid above. A pair may differ, or one of the two may
         * stay null.
         */
        public String CarType;
        public String CeeAddRemark;
        public String ConsigneeAddress;
        public String ConsigneeMode;
        public String ConsigneeName;
        public String ConsigneePhone;
        public String ConsignorAddress;
        public String ConsignorMode;
        public String ConsignorName;
        public String ConsignorPhone;
        public String CorAddRemark;
        public String CreateTime;
        public String GoodsName;
        public String ImgId;
        public String Numbers;
        public String Numbers_GoodsName;
        public String OrderFlag;
        public String OrderFrom;
        public String OrderNum;
        public String PacketMode;
        public String PaymentMode;
        public String PaymentModeOther;
        public String Remark;
        public String Uid;
        public String Volume;
        public String Weight;
        /**
         * Goods lines of the order. Gson builds an ArrayList for this List type. A missing key or
         * JSON null leaves the field null, and an empty array gives an empty list, so loops need a
         * null guard.
         */
        public List<GoodsBean> goods;

        /**
         * Parses just an oinfo_data fragment, under the same Gson rules as the root. Null input
         * returns null, and an array string throws JsonSyntaxException because this binds to one
         * object.
         */
        public static OinfoDataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OinfoDataBean.class);
        }

        /**
         * One goods line. Its GoodsName, Numbers, PacketMode, Volume and Weight repeat order-level
         * names, but the two copies come from different JSON objects and nothing here keeps them
         * in step.
         */
        public static class GoodsBean implements Serializable {
            public String CreateTime;
            public String GoodsName;
            public String Numbers;
            public String OrderNum;
            public String PacketMode;
            public String Volume;
            public String Weight;
            /**
             * Primitive int. Gson accepts 2 or "2" and leaves 0 when the key is missing or null.
             * It rejects 2.5 or a non-numeric string by failing the whole parse with
             * JsonSyntaxException.
             */
            public int arrival_abnormal_flag;
            public String corId;
            public String db_update_time;
            public String factUid;
            public String id;
            public String model;
            public String oid;
            public String pid;
            public String sort;
            public String specification;
            public String status;
            /**
             * Unlike the String prices on OinfoDataBean, this is a primitive double: 3.5 and "3.5"
             * both read as 3.5. A missing value reads as 0.0, so zero cannot be told apart from
             * absent.
             */
            public double unit_price;
            public String unit_price_unit;

            /**
             * Binds to a single goods object. Passing the goods array here fails, so parsing the
             * whole list needs a List type token with Gson directly.
             */
            public static GoodsBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsBean.class);
            }
        }
    }

    /**
     * Per-field edit rules for the order form. Each field has its own small class rather than a
     * shared type. All but UnionOrderNumBean and CodeliveryIconBean hold editable, reason and
     * reason_type, and some add reason_text. Inside a present object, a missing editable reads as
     * false.
     */
    public static class PageElementEditableBean implements Serializable {
        /**
         * Most field names here repeat OinfoDataBean field names exactly, such as
         * ConsigneeAddress, budget_tax and pay_arrival. That shared name is the only link between
         * a rule and a value; no code here connects them.
         */
        public ConsigneeAddressBean ConsigneeAddress;
        public ConsigneeModeBean ConsigneeMode;
        public ConsigneeNameBean ConsigneeName;
        public ConsigneePhoneBean ConsigneePhone;
        public ConsignorAddressBean ConsignorAddress;
        public ConsignorModeBean ConsignorMode;
        public ConsignorNameBean ConsignorName;
        public ConsignorPhoneBean ConsignorPhone;
        public GoodsNameBean GoodsName;
        /**
         * The 2- and 3-suffixed fields have no same-named field in OinfoDataBean. Each is a
         * separate instance with its own key, so its editable can differ from the unsuffixed
         * rule's.
         */
        public GoodsName2Bean GoodsName2;
        public GoodsName3Bean GoodsName3;
        public NumbersBean Numbers;
        public Numbers2Bean Numbers2;
        public Numbers3Bean Numbers3;
        public OrderNumBean OrderNum;
        public PacketModeBean PacketMode;
        public PacketMode2Bean PacketMode2;
        public PacketMode3Bean PacketMode3;
        public PaymentModeBean PaymentMode;
        public RemarkBean Remark;
        public VolumeBean Volume;
        public Volume2Bean Volume2;
        public Volume3Bean Volume3;
        public WeightBean Weight;
        public Weight2Bean Weight2;
        public Weight3Bean Weight3;
        public BillingDateBean billingDate;
        public BudgetCustodianPriceBean budget_custodian_price;
        public BudgetDeliveryPriceBean budget_delivery_price;
        public BudgetHandlingPriceBean budget_handling_price;
        public BudgetInstallPriceBean budget_install_price;
        public BudgetMiscPriceBean budget_misc_price;
        public BudgetPackagePriceBean budget_package_price;
        public BudgetPickGoodsPriceBean budget_pick_goods_price;
        public BudgetProHandlingPriceBean budget_pro_handling_price;
        public BudgetProOtherPriceBean budget_pro_other_price;
        public BudgetProUpstairsPriceBean budget_pro_upstairs_price;
        public BudgetTaxBean budget_tax;
        public BudgetTransPriceBean budget_trans_price;
        public BudgetTroTransPriceBean budget_tro_trans_price;
        public BudgetUpstairsPriceBean budget_upstairs_price;
        public BudgetWarehousingPriceBean budget_warehousing_price;
        public CashReturnBean cashReturn;
        public CeeIdNumBean cee_id_num;
        public CoDeliveryAdvanceBean co_delivery_advance;
        public CoDeliveryFeeBean co_delivery_fee;
        public CodeliveryIconBean codelivery_icon;
        public CorIdNumBean cor_id_num;
        public CustomerNumBean customer_num;
        public DeliveryBean delivery;
        public DeliveryWaitingForNotificationBean delivery_waiting_for_notification;
        public DiscountBean discount;
        public FreightPriceBean freight_price;
        public GoodsSerialNoBean goods_serial_no;
        public GoodsValueBean goods_value;
        public InsuranceBean insurance;
        public LocalHandlingPriceBean local_handling_price;
        public LocalMiscPriceBean local_misc_price;
        public LocalPickGoodsPriceBean local_pick_goods_price;
        public ManagerIdBean manager_id;
        public ModelBean model;
        public Model2Bean model2;
        public Model3Bean model3;
        public NeedTransferFlagBean need_transfer_flag;
        public PayAdvanceBean pay_advance;
        public PayAdvanceSelectedBean pay_advance_selected;
        public PayArrivalBean pay_arrival;
        public PayBillingBean pay_billing;
        public PayCoDeliveryBean pay_co_delivery;
        public PayCreditBean pay_credit;
        public PayMonthlyBean pay_monthly;
        public PayOwedBean pay_owed;
        public PayReceiptBean pay_receipt;
        public ReceiptNumBean receiptNum;
        public ReceiptNumberBean receipt_number;
        public ReceiptReturnSignOrderBean receipt_return_sign_order;
        public RemoteBudgetDeliveryPriceBean remote_budget_delivery_price;
        public RemoteDeliveryPriceBean remote_delivery_price;
        public RemoteHandlingPriceBean remote_handling_price;
        public RemoteInCheckboxBean remote_in_checkbox;
        public RemoteMiscPriceBean remote_misc_price;
        public RemoteUpstairsPriceBean remote_upstairs_price;
        public RemoteWarehousingPriceBean remote_warehousing_price;
        public ShuttleSrcPointBean shuttle_src_point;
        public SpecificationBean specification;
        public Specification2Bean specification2;
        public Specification3Bean specification3;
        public ToCityBean toCity;
        public ToCityIdBean toCityId;
        public TotalPriceBean totalPrice;
        public TransportModeFlagBean transport_mode_flag;
        public TroTransPriceBean tro_trans_price;
        public UnionOrderNumBean union_order_num;
        public UnitPriceBean unit_price;
        public UnitPrice2Bean unit_price2;
        public UnitPrice3Bean unit_price3;
        public UnitPriceUnitBean unit_price_unit;
        public UnitPriceUnit2Bean unit_price_unit2;
        public UnitPriceUnit3Bean unit_price_unit3;
        public UnloadDstPointIdBean unload_dst_point_id;
        public WholeTruckFlagBean whole_truck_flag;

        /**
         * Parses just a page_element_editable fragment. Keys with no bean field are skipped
         * silently, so a rule the server adds for a new field is dropped until a matching field
         * and class exist here.
         */
        public static PageElementEditableBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PageElementEditableBean.class);
        }

        /**
         * Rule held in cee_id_num, a name shared with OinfoDataBean.cee_id_num. When the server
         * omits reason and reason_type they stay null, and editable stays false.
         */
        public static class CeeIdNumBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static CeeIdNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CeeIdNumBean.class);
            }
        }

        /**
         * Rule for ConsigneeAddress. Unlike ConsignorAddressBean it has no reason_text, so a
         * reason_text key sent for it is skipped by Gson.
         */
        public static class ConsigneeAddressBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ConsigneeAddressBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsigneeAddressBean.class);
            }
        }

        /**
         * Rule for ConsigneeName. It has the same three fields as ConsigneeAddressBean but is a
         * distinct class, so values of the two cannot be assigned to each other.
         */
        public static class ConsigneeNameBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ConsigneeNameBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsigneeNameBean.class);
            }
        }

        /**
         * Rule for ConsigneePhone. A missing key makes the whole bean null, which is not the same
         * as a present bean whose editable is false.
         */
        public static class ConsigneePhoneBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ConsigneePhoneBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsigneePhoneBean.class);
            }
        }

        /**
         * Rule for cor_id_num. It also reads reason_text, which CeeIdNumBean lacks, so the two
         * identity-number rules keep different text.
         */
        public static class CorIdNumBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static CorIdNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CorIdNumBean.class);
            }
        }

        /**
         * Rule for ConsignorAddress, with reason_text kept. The consignee-side class drops that
         * key.
         */
        public static class ConsignorAddressBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ConsignorAddressBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsignorAddressBean.class);
            }
        }

        /**
         * Rule for ConsignorName. reason, reason_text and reason_type are independent strings, and
         * any of them may be null while editable is set.
         */
        public static class ConsignorNameBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ConsignorNameBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsignorNameBean.class);
            }
        }

        /**
         * Rule for ConsignorPhone, with reason_text. A quoted "false" for editable reads as false,
         * while a numeric 0 fails the parse.
         */
        public static class ConsignorPhoneBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ConsignorPhoneBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsignorPhoneBean.class);
            }
        }

        /**
         * Rule for customer_num, in the three-field shape without reason_text.
         */
        public static class CustomerNumBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static CustomerNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CustomerNumBean.class);
            }
        }

        /**
         * Rule for need_transfer_flag, with reason_text. The value it names is the String
         * OinfoDataBean.need_transfer_flag.
         */
        public static class NeedTransferFlagBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static NeedTransferFlagBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, NeedTransferFlagBean.class);
            }
        }

        /**
         * Rule kept under transport_mode_flag. OinfoDataBean has transport_mode but no field of
         * this exact name, so a lookup by name finds nothing.
         */
        public static class TransportModeFlagBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static TransportModeFlagBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TransportModeFlagBean.class);
            }
        }

        /**
         * Rule for whole_truck_flag, carrying reason_text as well as the usual three fields.
         */
        public static class WholeTruckFlagBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static WholeTruckFlagBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, WholeTruckFlagBean.class);
            }
        }

        /**
         * Rule for OrderNum. It only reports the server's answer; a false editable leaves the
         * parsed OrderNum value as it was, since nothing here enforces it.
         */
        public static class OrderNumBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static OrderNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, OrderNumBean.class);
            }
        }

        /**
         * Rule for unload_dst_point_id. It is parsed from its own JSON object, so a string or
         * boolean in that slot aborts the parse with JsonSyntaxException.
         */
        public static class UnloadDstPointIdBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnloadDstPointIdBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnloadDstPointIdBean.class);
            }
        }

        /**
         * Rule for toCityId, held apart from toCity's rule, so the two editable flags can differ.
         */
        public static class ToCityIdBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ToCityIdBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ToCityIdBean.class);
            }
        }

        /**
         * Rule for toCity. A JSON null in its slot leaves the field null, exactly as a missing key
         * does.
         */
        public static class ToCityBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ToCityBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ToCityBean.class);
            }
        }

        /**
         * Rule under delivery_waiting_for_notification, a name with no OinfoDataBean field. It
         * carries reason_text.
         */
        public static class DeliveryWaitingForNotificationBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static DeliveryWaitingForNotificationBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DeliveryWaitingForNotificationBean.class);
            }
        }

        /**
         * Rule for billingDate, with reason_text. The date itself stays an unparsed String in
         * OinfoDataBean.
         */
        public static class BillingDateBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static BillingDateBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BillingDateBean.class);
            }
        }

        /**
         * Rule for Numbers. By exact case it matches OinfoDataBean.Numbers, not the lowercase
         * numbers field.
         */
        public static class NumbersBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static NumbersBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, NumbersBean.class);
            }
        }

        /**
         * Rule for PacketMode. Its 2 and 3 variants are separate classes with identical fields,
         * each filled from its own key.
         */
        public static class PacketModeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PacketModeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PacketModeBean.class);
            }
        }

        /**
         * Rule for Weight, matched by case to OinfoDataBean.Weight rather than weight.
         */
        public static class WeightBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static WeightBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, WeightBean.class);
            }
        }

        /**
         * Rule for Volume, matched by case to Volume, not volume.
         */
        public static class VolumeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static VolumeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, VolumeBean.class);
            }
        }

        /**
         * Rule for GoodsName, a name used both on OinfoDataBean and on GoodsBean. Nothing here
         * says which of them it applies to.
         */
        public static class GoodsNameBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static GoodsNameBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsNameBean.class);
            }
        }

        /**
         * Rule for Remark. An empty object {} gives editable false with reason and reason_type
         * null.
         */
        public static class RemarkBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemarkBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemarkBean.class);
            }
        }

        /**
         * Rule for goods_serial_no. reason_type is kept as text even if sent as a number, so 2
         * becomes "2".
         */
        public static class GoodsSerialNoBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static GoodsSerialNoBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsSerialNoBean.class);
            }
        }

        /**
         * Rule for receipt_return_sign_order, one of the beans that also keeps reason_text.
         */
        public static class ReceiptReturnSignOrderBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ReceiptReturnSignOrderBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ReceiptReturnSignOrderBean.class);
            }
        }

        /**
         * Rule for receipt_number, with reason_text. It is distinct from ReceiptNumBean, which
         * covers receiptNum and has no reason_text.
         */
        public static class ReceiptNumberBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ReceiptNumberBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ReceiptNumberBean.class);
            }
        }

        /**
         * Rule for unit_price. The name matches GoodsBean.unit_price, a double, and no
         * OinfoDataBean field.
         */
        public static class UnitPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPriceBean.class);
            }
        }

        /**
         * Rule for Numbers2. Like every 2-suffixed bean it holds only editable, reason and
         * reason_type.
         */
        public static class Numbers2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Numbers2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Numbers2Bean.class);
            }
        }

        /**
         * Rule for PacketMode2. It is null when its own key is missing, even if PacketMode is
         * present, because each suffix is bound separately.
         */
        public static class PacketMode2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PacketMode2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PacketMode2Bean.class);
            }
        }

        /**
         * Rule for Weight2, read under the same rules as WeightBean but from its own key.
         */
        public static class Weight2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Weight2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Weight2Bean.class);
            }
        }

        /**
         * Rule for Volume2. It has a separate class from VolumeBean, so code written for one type
         * cannot take the other.
         */
        public static class Volume2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Volume2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Volume2Bean.class);
            }
        }

        /**
         * Rule for GoodsName2, independent of the GoodsName rule.
         */
        public static class GoodsName2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static GoodsName2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsName2Bean.class);
            }
        }

        /**
         * Rule for specification2. The unsuffixed name matches GoodsBean.specification.
         */
        public static class Specification2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Specification2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Specification2Bean.class);
            }
        }

        /**
         * Rule for model2. The unsuffixed name matches GoodsBean.model.
         */
        public static class Model2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Model2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Model2Bean.class);
            }
        }

        /**
         * Rule for unit_price_unit2, pairing by name with the unit_price2 rule below.
         */
        public static class UnitPriceUnit2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPriceUnit2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPriceUnit2Bean.class);
            }
        }

        /**
         * Rule for unit_price2. A missing key leaves it null, not a bean with editable false.
         */
        public static class UnitPrice2Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPrice2Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPrice2Bean.class);
            }
        }

        /**
         * Rule for specification3, the third of the specification rules.
         */
        public static class Specification3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Specification3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Specification3Bean.class);
            }
        }

        /**
         * Rule for model3, bound independently of model and model2.
         */
        public static class Model3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Model3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Model3Bean.class);
            }
        }

        /**
         * Rule for unit_price_unit3.
         */
        public static class UnitPriceUnit3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPriceUnit3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPriceUnit3Bean.class);
            }
        }

        /**
         * Rule for unit_price3. As with all 3-suffixed beans, reason_text is not read.
         */
        public static class UnitPrice3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPrice3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPrice3Bean.class);
            }
        }

        /**
         * Rule for GoodsName3.
         */
        public static class GoodsName3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static GoodsName3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsName3Bean.class);
            }
        }

        /**
         * Rule for Numbers3, separate from the Numbers and Numbers2 rules.
         */
        public static class Numbers3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Numbers3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Numbers3Bean.class);
            }
        }

        /**
         * Rule for PacketMode3.
         */
        public static class PacketMode3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PacketMode3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PacketMode3Bean.class);
            }
        }

        /**
         * Rule for Weight3.
         */
        public static class Weight3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Weight3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Weight3Bean.class);
            }
        }

        /**
         * Rule for Volume3, the last of the suffixed goods-line rules.
         */
        public static class Volume3Bean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static Volume3Bean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, Volume3Bean.class);
            }
        }

        /**
         * Rule for freight_price, whose value is a String in OinfoDataBean.
         */
        public static class FreightPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static FreightPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, FreightPriceBean.class);
            }
        }

        /**
         * Rule for budget_delivery_price. OinfoDataBean.budget_forklift_price has no rule bean, so
         * no edit rule is parsed for it.
         */
        public static class BudgetDeliveryPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetDeliveryPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetDeliveryPriceBean.class);
            }
        }

        /**
         * Rule for co_delivery_fee. Its sibling co_delivery_advance has its own bean further down.
         */
        public static class CoDeliveryFeeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static CoDeliveryFeeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CoDeliveryFeeBean.class);
            }
        }

        /**
         * Rule for insurance. The related insurance_flag and goods_value fields get no or separate
         * rules.
         */
        public static class InsuranceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static InsuranceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, InsuranceBean.class);
            }
        }

        /**
         * Rule for budget_pick_goods_price, kept separate from the local_pick_goods_price rule
         * below.
         */
        public static class BudgetPickGoodsPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetPickGoodsPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetPickGoodsPriceBean.class);
            }
        }

        /**
         * Rule for local_pick_goods_price.
         */
        public static class LocalPickGoodsPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static LocalPickGoodsPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, LocalPickGoodsPriceBean.class);
            }
        }

        /**
         * Rule for local_handling_price. The local_handling_flag value beside it has no rule.
         */
        public static class LocalHandlingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static LocalHandlingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, LocalHandlingPriceBean.class);
            }
        }

        /**
         * Rule for local_misc_price.
         */
        public static class LocalMiscPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static LocalMiscPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, LocalMiscPriceBean.class);
            }
        }

        /**
         * Rule for budget_upstairs_price. It is distinct from BudgetProUpstairsPriceBean, which
         * covers budget_pro_upstairs_price.
         */
        public static class BudgetUpstairsPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetUpstairsPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetUpstairsPriceBean.class);
            }
        }

        /**
         * Rule for budget_handling_price.
         */
        public static class BudgetHandlingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetHandlingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetHandlingPriceBean.class);
            }
        }

        /**
         * Rule for budget_package_price.
         */
        public static class BudgetPackagePriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetPackagePriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetPackagePriceBean.class);
            }
        }

        /**
         * Rule for budget_install_price.
         */
        public static class BudgetInstallPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetInstallPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetInstallPriceBean.class);
            }
        }

        /**
         * Rule for budget_custodian_price.
         */
        public static class BudgetCustodianPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetCustodianPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetCustodianPriceBean.class);
            }
        }

        /**
         * Rule for budget_warehousing_price. The remote_warehousing_price rule lives in its own
         * class.
         */
        public static class BudgetWarehousingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetWarehousingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetWarehousingPriceBean.class);
            }
        }

        /**
         * Rule for budget_trans_price.
         */
        public static class BudgetTransPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetTransPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetTransPriceBean.class);
            }
        }

        /**
         * Rule for budget_tax. The tax amount it governs is a String in OinfoDataBean.
         */
        public static class BudgetTaxBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetTaxBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetTaxBean.class);
            }
        }

        /**
         * Rule for budget_pro_upstairs_price.
         */
        public static class BudgetProUpstairsPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetProUpstairsPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetProUpstairsPriceBean.class);
            }
        }

        /**
         * Rule for budget_pro_handling_price.
         */
        public static class BudgetProHandlingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetProHandlingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetProHandlingPriceBean.class);
            }
        }

        /**
         * Rule for budget_pro_other_price.
         */
        public static class BudgetProOtherPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetProOtherPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetProOtherPriceBean.class);
            }
        }

        /**
         * Rule for budget_tro_trans_price. TroTransPriceBean covers the unprefixed tro_trans_price
         * name.
         */
        public static class BudgetTroTransPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetTroTransPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetTroTransPriceBean.class);
            }
        }

        /**
         * Rule for budget_misc_price, the last of the budget_* rules.
         */
        public static class BudgetMiscPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static BudgetMiscPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BudgetMiscPriceBean.class);
            }
        }


        /**
         * Rule for manager_id. The manager_name value beside it in OinfoDataBean has no rule.
         */
        public static class ManagerIdBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ManagerIdBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ManagerIdBean.class);
            }
        }

        /**
         * Rule for totalPrice. allPrice in OinfoDataBean has no rule of its own.
         */
        public static class TotalPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static TotalPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TotalPriceBean.class);
            }
        }

        /**
         * Rule for cashReturn, matched by exact case.
         */
        public static class CashReturnBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static CashReturnBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CashReturnBean.class);
            }
        }

        /**
         * Rule for discount. discount_back has no rule bean.
         */
        public static class DiscountBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static DiscountBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DiscountBean.class);
            }
        }

        /**
         * Rule for goods_value.
         */
        public static class GoodsValueBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static GoodsValueBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsValueBean.class);
            }
        }

        /**
         * Rule for delivery, a name that in OinfoDataBean holds a String.
         */
        public static class DeliveryBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static DeliveryBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DeliveryBean.class);
            }
        }

        /**
         * Rule for pay_monthly, one of the pay_* payment rules that follow.
         */
        public static class PayMonthlyBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayMonthlyBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayMonthlyBean.class);
            }
        }

        /**
         * Rule for pay_credit.
         */
        public static class PayCreditBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayCreditBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayCreditBean.class);
            }
        }

        /**
         * Rule for pay_receipt.
         */
        public static class PayReceiptBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayReceiptBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayReceiptBean.class);
            }
        }

        /**
         * Rule for pay_owed.
         */
        public static class PayOwedBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayOwedBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayOwedBean.class);
            }
        }

        /**
         * Rule for pay_arrival. pay_arrival_flag and pay_arrival_done in OinfoDataBean are
         * Object-typed and have no rules.
         */
        public static class PayArrivalBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayArrivalBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayArrivalBean.class);
            }
        }

        /**
         * Rule for pay_billing.
         */
        public static class PayBillingBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayBillingBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayBillingBean.class);
            }
        }

        /**
         * Rule for pay_co_delivery.
         */
        public static class PayCoDeliveryBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayCoDeliveryBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayCoDeliveryBean.class);
            }
        }

        /**
         * Rule for co_delivery_advance.
         */
        public static class CoDeliveryAdvanceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static CoDeliveryAdvanceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CoDeliveryAdvanceBean.class);
            }
        }

        /**
         * Rule for pay_advance. The separate pay_advance_selected rule has its own class.
         */
        public static class PayAdvanceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PayAdvanceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayAdvanceBean.class);
            }
        }

        /**
         * Rule under tro_trans_price. OinfoDataBean has budget_tro_trans_price but no
         * tro_trans_price.
         */
        public static class TroTransPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static TroTransPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TroTransPriceBean.class);
            }
        }

        /**
         * Rule for ConsigneeMode, one of the few consignee-side beans that keeps reason_text.
         */
        public static class ConsigneeModeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ConsigneeModeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsigneeModeBean.class);
            }
        }

        /**
         * Rule for ConsignorMode, with reason_text like its consignee counterpart.
         */
        public static class ConsignorModeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static ConsignorModeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ConsignorModeBean.class);
            }
        }

        /**
         * Rule for receiptNum, without reason_text.
         */
        public static class ReceiptNumBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ReceiptNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ReceiptNumBean.class);
            }
        }

        /**
         * Rule under remote_in_checkbox, which names no OinfoDataBean field.
         */
        public static class RemoteInCheckboxBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteInCheckboxBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteInCheckboxBean.class);
            }
        }

        /**
         * Rule for remote_budget_delivery_price.
         */
        public static class RemoteBudgetDeliveryPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteBudgetDeliveryPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteBudgetDeliveryPriceBean.class);
            }
        }

        /**
         * Rule for remote_handling_price.
         */
        public static class RemoteHandlingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteHandlingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteHandlingPriceBean.class);
            }
        }

        /**
         * Rule for remote_upstairs_price.
         */
        public static class RemoteUpstairsPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteUpstairsPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteUpstairsPriceBean.class);
            }
        }

        /**
         * Rule for remote_warehousing_price. The value it governs is a String, while its _done and
         * _flag neighbours are Object.
         */
        public static class RemoteWarehousingPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteWarehousingPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteWarehousingPriceBean.class);
            }
        }

        /**
         * Rule for remote_misc_price.
         */
        public static class RemoteMiscPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteMiscPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteMiscPriceBean.class);
            }
        }

        /**
         * Rule for remote_delivery_price. remote_delivery_price_flag has no rule.
         */
        public static class RemoteDeliveryPriceBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static RemoteDeliveryPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RemoteDeliveryPriceBean.class);
            }
        }

        /**
         * Rule under shuttle_src_point. OinfoDataBean holds shuttle_src_point_id, so an exact-name
         * lookup finds no value for it.
         */
        public static class ShuttleSrcPointBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ShuttleSrcPointBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ShuttleSrcPointBean.class);
            }
        }

        /**
         * Rule for specification, a name found on GoodsBean rather than OinfoDataBean.
         */
        public static class SpecificationBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static SpecificationBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, SpecificationBean.class);
            }
        }

        /**
         * Rule for unit_price_unit, matching GoodsBean.unit_price_unit by name.
         */
        public static class UnitPriceUnitBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static UnitPriceUnitBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPriceUnitBean.class);
            }
        }

        /**
         * Rule for model, matching GoodsBean.model by name.
         */
        public static class ModelBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static ModelBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ModelBean.class);
            }
        }

        /**
         * Rule under pay_advance_selected, with reason_text. No OinfoDataBean field has this name.
         */
        public static class PayAdvanceSelectedBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_text;
            public String reason_type;

            public static PayAdvanceSelectedBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PayAdvanceSelectedBean.class);
            }
        }

        /**
         * Rule for PaymentMode. PaymentModeOther gets no rule.
         */
        public static class PaymentModeBean implements Serializable {
            public boolean editable;
            public String reason;
            public String reason_type;

            public static PaymentModeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, PaymentModeBean.class);
            }
        }

        /**
         * Holds only editable, so any reason or reason_type keys sent for union_order_num are
         * dropped. The OinfoDataBean field of that name is Object-typed.
         */
        public static class UnionOrderNumBean implements Serializable {
            public boolean editable;

            public static UnionOrderNumBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnionOrderNumBean.class);
            }
        }

        /**
         * Holds editable and reason but no reason_type, so a reason_type key here is skipped.
         * codelivery_icon names no OinfoDataBean field.
         */
        public static class CodeliveryIconBean implements Serializable {
            public boolean editable;
            public String reason;

            public static CodeliveryIconBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, CodeliveryIconBean.class);
            }
        }
    }
}
