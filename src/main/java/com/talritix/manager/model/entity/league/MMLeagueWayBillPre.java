/*
 * Groups three parts: an OrderAcceptPreData, a list of MMLeaguePointInfo and an
 * MMLeagueWayBillPreExt. Each is set through its own setter and stays null until then.
 */
package com.talritix.manager.model.entity.league;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMLeagueWayBillPre extends MMModel {//运单开单的预数据

    private OrderAcceptPreData orderInfo;
    /**
     * pointInfos has a setter but no getter in this class, and setPointInfos stores the list
     * reference as given.
     */
    private List<MMLeaguePointInfo> pointInfos;
    private MMLeagueWayBillPreExt wayBillPreExt;

    public OrderAcceptPreData getOrderInfo() {
        return orderInfo;
    }

    public MMLeagueWayBillPreExt getWayBillPreExt() {
        return wayBillPreExt;
    }

    public void setOrderInfo(OrderAcceptPreData orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPointInfos(List<MMLeaguePointInfo> pointInfos) {
        this.pointInfos = pointInfos;
    }

    public void setWayBillPreExt(MMLeagueWayBillPreExt wayBillPreExt) {
        this.wayBillPreExt = wayBillPreExt;
    }

}
