/*
 * Holds the order-creation settings the server returns, read from one JSON string in two passes.
 * Gson fills the mapped tree of order defaults, per-field form rules, finance formulas and the
 * default price pattern, and CreateOrderSet.objectFromData reads the same string again for the
 * personal defaults. Build it through objectFromData so both passes run. The nested beans are
 * plain holders whose field names serve as the JSON keys. Several nested classes reuse the names
 * ValueBean and SelcValueBean with different shapes, so which one a field means depends on where
 * it is declared.
 */
package com.talritix.assistant.model.entity.waybill;

import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.FormulaDt;

import java.util.List;

import assistant.common.util.gson.GsonProvider;

/**
 * 开单配置（开单接口返回的 order_data / co_setting / finance_setting / cut_payment_set）。
 * 个人默认值 psn_setting 由 CreateOrderSet 解析，放在 psnSetting 里。
 */
public class CoSetting {

    public String company_id;
    /**
     * Each of these maps one top-level key of the same JSON; a key missing from the response
     * leaves its field null.
     */
    public OrderDataBean order_data;
    public CoSettingBean co_setting;
    public FinanceSettingBean finance_setting;
    public CutPaymentSetBean cut_payment_set;
    /**
     * Marked transient, so Gson with its default exclusions neither reads nor writes it;
     * objectFromData sets it, and the initializer gives a non-null empty value to an instance made
     * any other way.
     */
    public transient CreateOrderSet psnSetting = new CreateOrderSet();

    /**
     * str must be JSON that Gson turns into a non-null object, because the result is used right
     * after in both the try and the catch. Any exception thrown while CreateOrderSet parses the
     * same string is swallowed and replaced by empty personal defaults, so a bad personal part
     * never stops the shared settings from loading.
     */
    public static CoSetting objectFromData(String str) {
        CoSetting coSetting = GsonProvider.getGson().fromJson(str, CoSetting.class);
        try {
            coSetting.psnSetting = CreateOrderSet.objectFromData(str);
        } catch (Exception e) {
            coSetting.psnSetting = new CreateOrderSet();
        }
        return coSetting;
    }

    /**
     * Wrapper for a setting sent as an object with one value key. StartInfoBean.value and
     * TransportAddBean.selc_value do not use it, because each resolves to its own nested
     * ValueBean.
     */
    public static class ValueBean {
        public String value;
    }

    /**
     * Defaults for a new order; the departure text is read at start_info.value.show_val and its
     * point id at base_enum.start_point.id.
     */
    public static class OrderDataBean {
        public ValueBean order_num;
        public ValueBean billing_date;
        public ValueBean goods_num;
        public ValueBean mgr_id;
        public ValueBean order_creator_name;
        public StartInfoBean start_info;
        public BaseEnumBean base_enum;

        public static class StartInfoBean {
            public ValueBean value;

            /**
             * Inside StartInfoBean this shadows the outer ValueBean, so start_info.value is read
             * as an object with a show_val key, not a value key.
             */
            public static class ValueBean {
                public String show_val;
            }
        }

        public static class BaseEnumBean {
            public StartPointBean start_point;

            public static class StartPointBean {
                public String id;
            }
        }
    }

    /**
     * Company-wide order settings; the form's per-field rules sit two levels down, at co.co for a
     * normal order and at tags_pre_order.tags_pre for a pre-order.
     */
    public static class CoSettingBean {
        public Co1Bean co;
        public ValueBean num;
        public ValueBean weight_unit;
        public ValueBean payment;
        public ValueBean delivery_way;
        public ValueBean receipt_num;
        public OrderNumBean order_num;
        public StartInDiviBean start_in_divi;
        public ArrOnlyRouteNewBean arr_only_route_new;
        public DestDropHideUpperRouteBean dest_drop_hide_upper_route;
        public GoodsNameBean goods_name;
        public PkgNameBean pkg_name;
        public ReceiptTypeListBean receipt_type_list;
        public TransportAddBean transport_remark;
        public TotalCalcBean total_calc;
        /**
         * optional_payment and optional_delivery_mode share one shape, a plain list of option
         * strings.
         */
        public OptionalPaymentBean optional_payment;
        public OptionalPaymentBean optional_delivery_mode;
        public TagsPreOrderBean tags_pre_order;

        /**
         * Key/value choice used by goods_name and receipt_type_list; PkgNameBean declares its own
         * class with the same name and fields, and the two are not interchangeable in code.
         */
        public static class SelcValueBean {
            public String key;
            public String value;
        }

        public static class OrderNumBean {
            /**
             * checked is text here but a boolean in StartInDiviBean, so the two flags are tested
             * differently.
             */
            public String checked;
            public String seq_figure;
        }

        public static class StartInDiviBean {
            public boolean checked;
        }

        public static class ArrOnlyRouteNewBean {
            public boolean only_route;
        }

        public static class DestDropHideUpperRouteBean {
            /**
             * Under Gson's default naming the JSON key is isChecked as written, unlike the
             * snake_case keys around it.
             */
            public boolean isChecked;
        }

        public static class GoodsNameBean {
            public List<SelcValueBean> selc_value;
        }

        public static class PkgNameBean {
            public List<SelcValueBean> selc_value;

            public static class SelcValueBean {
                public String key;
                public String value;
            }
        }

        public static class ReceiptTypeListBean {
            public List<SelcValueBean> selc_value;
        }

        public static class TransportAddBean {
            /**
             * Inside TransportAddBean, ValueBean means the nested class below, which has key and
             * value, not the outer one with a single value.
             */
            public List<ValueBean> selc_value;

            public static class ValueBean {
                public String key;
                public String value;
            }
        }

        public static class TotalCalcBean {
            /**
             * total_calc.value is a list of strings, unlike the single-string value of ValueBean.
             */
            public List<String> value;
        }

        public static class OptionalPaymentBean {
            public List<String> options;
        }

        /**
         * Wraps CoBean one level further, so the normal-order rules are read at co_setting.co.co.
         */
        public static class Co1Bean {
            public CoBean co;

            /**
             * 开单各项是否显示、是否必填。
             */
            public static class CoBean {
                public CoVisibleBean billing_date;
                public CoVisibleBean start;
                public CoVisibleBean arr;
                public CoVisibleBean arr_point;
                public CoVisibleBean route;
                public CoVisibleBean goods_num;
                public CoVisibleBean cee_name;
                public CoVisibleBean cee_mobile;
                public CoVisibleBean cee_addr_info;
                public CoVisibleBean cor_name;
                public CoVisibleBean cor_mobile;
                public CoVisibleBean cor_addr_info;
                public CoVisibleBean name;
                public CoVisibleBean num;
                public CoVisibleBean pkg;
                public CoVisibleBean weight;
                public CoVisibleBean volume;
                public CoVisibleBean unit_p;
                public CoVisibleBean cashreturn;
                public CoVisibleBean discount;
                public CoVisibleBean co_delivery;
                public CoVisibleBean remark;
                public CoVisibleBean receipt_info;
                public CoVisibleBean co_freight_f;
                public CoVisibleBean co_delivery_fee;
                public CoVisibleBean co_delivery_f;
                public CoVisibleBean co_pay_adv;
                public CoVisibleBean co_pay_adv_paid;
                public CoVisibleBean declared_value;
                public CoVisibleBean co_insurance;
                public CoVisibleBean co_pickup_f;
                public CoVisibleBean co_handling_f;
                public CoVisibleBean co_upstairs_f;
                public CoVisibleBean co_pkg_f;
                public CoVisibleBean co_trans_f;
                public CoVisibleBean co_install_f;
                public CoVisibleBean co_misc_f;
            }
        }

        public static class TagsPreOrderBean {
            public TagsPre tags_pre;

            /**
             * 预开单各项是否显示、是否必填。
             */
            public static class TagsPre {
                public CoVisibleBean start;
                public CoVisibleBean arr;
                public CoVisibleBean route;
                public CoVisibleBean goods_num;
                public CoVisibleBean entrust_num;
                public CoVisibleBean cor_com;
                public CoVisibleBean cor_name;
                public CoVisibleBean cor_mobile;
                public CoVisibleBean cor_phone;
                public CoVisibleBean cor_area;
                public CoVisibleBean cor_addr;
                public CoVisibleBean cee_com;
                public CoVisibleBean cee_name;
                public CoVisibleBean cee_mobile;
                public CoVisibleBean cee_phone;
                public CoVisibleBean cee_area;
                public CoVisibleBean cee_addr;
                public CoVisibleBean name;
                public CoVisibleBean cat;
                public CoVisibleBean pkg;
                public CoVisibleBean num;
                public CoVisibleBean weight;
                public CoVisibleBean volume;
                public CoVisibleBean model;
                public CoVisibleBean shaped;
                public CoVisibleBean sped;
                public CoVisibleBean unit_p;
                public CoVisibleBean co_freight_f;
                public CoVisibleBean co_delivery_f;
                public CoVisibleBean pickup;
                public CoVisibleBean delivery_mode;
                public CoVisibleBean pay_mode;
                public CoVisibleBean cashreturn;
                public CoVisibleBean discount;
                public CoVisibleBean rebate;
                public CoVisibleBean mgr_id;
                public CoVisibleBean receipt_info;
                public CoVisibleBean remark;
            }
        }
    }

    /**
     * The formula list sits at finance_setting.fn_formula.formulaDt; like isChecked, that last key
     * is camelCase.
     */
    public static class FinanceSettingBean {
        public FnFormulaBean fn_formula;
    }

    public static class FnFormulaBean {
        public List<FormulaDt> formulaDt;
    }

    /**
     * The default price pattern arrives as a one-value object and is read through the outer
     * ValueBean.
     */
    public static class CutPaymentSetBean {
        public ValueBean default_price_pattern;
    }
}
