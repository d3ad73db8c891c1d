/*
 * Carries the form of a pre-waybill for upload: flat snake_case fields for places, parties, fees
 * and options, small wrappers holding only show_val, and a list of goods lines.
 */
package com.talritix.assistant.model.entity.waybill;

import java.util.List;

/**
 * 预开单时 进行上传的运单数据 - 表单.
 */
public class PreWaybillBean {

    public String start;
    /**
     * The start place reuses WaybillSaveBean.StartInfoBean, while the arrival uses the local
     * ArrInfoBean.
     */
    public WaybillSaveBean.StartInfoBean start_info;
    public String order_num;
    public ArrInfoBean arr_info;

    /**
     * The route is a list of SugBean route nodes, with route_id and route_nick kept beside it.
     */
    public List<SugBean.RouteNodesBean> route;
    public String route_id;
    public String route_nick;

    public int type;
    public String goods_num;
    public String entrust_num;

    public String cor_name;
    public String cor_com;
    public String cor_mobile;
    public String cor_phone;
    public CorAddrInfoBean cor_addr_info;
    public String cor_addr_remark;

    public String cee_name;
    public String cee_com;
    public String cee_mobile;
    public String cee_phone;
    public CeeAddrInfoBean cee_addr_info;
    public String cee_addr_remark;

    public String co_freight_f;
    public String co_delivery_f;
    public String rebate;
    public String cashreturn;
    public String discount;

    /**
     * pickup is a Boolean object and can stay null, unlike type, which is a primitive int and
     * defaults to 0.
     */
    public Boolean pickup;
    public String delivery_mode;
    public String receipt_cat;
    public String receipt_n;
    public String remark;

    /**
     * Each GoodsBean keeps its figures as text and carries its own unit_p_unit next to unit_p.
     */
    public List<GoodsBean> goods;
    public String pay_mode;
    public String shaped;
    public String mgr_id;

    public static class ArrInfoBean {
        public String show_val;
    }

    public static class CorAddrInfoBean {
        public String show_val;
    }

    public static class CeeAddrInfoBean {
        public String show_val;
    }

    public static class GoodsBean {
        public String name;
        public String num;
        public String pkg;
        public String weight;
        public String volume;
        public String unit_p;
        public String unit_p_unit;
        public String model;
        public String sped;
        public String cat;
    }
}
