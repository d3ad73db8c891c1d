/*
 * Holds a set of string values (a source, a transfer type, an order number, a start and end time,
 * a transfer target and an extra number) with a getter and setter for each. It adds a readable
 * toString. Nothing is parsed or checked; values are stored exactly as given.
 */
package com.talritix.manager.model.entity.league;

import com.talritix.manager.model.entity.base.MMModel;

public class SearchOrderDataMsgEvent extends MMModel {

    private String from = "";

    private String tranferType = "";

    private String orderNum = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Has no initializer, so it is null until set, unlike the other fields, which start as empty
     * strings.
     */
    private String transferTo;
    private String extralNum = "";

    public String getEndTime() {
        return endTime;
    }

    public String getExtralNum() {
        return extralNum;
    }

    public String getFrom() {
        return from;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTranferType() {
        return tranferType;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtralNum(String extralNum) {
        this.extralNum = extralNum;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTranferType(String tranferType) {
        this.tranferType = tranferType;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    @Override
    public String toString() {
        // Leaves extralNum out of the text, and a null transferTo prints as "null".
        return "SearchOrderDataMsgEvent{" +
                "from='" + from + '\'' +
                ", tranferType='" + tranferType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", transferTo='" + transferTo + '\'' +
                '}';
    }
}
