/*
 * Models the answer to a sign-off check: which orders can be signed and which cannot, grouped by
 * reason. SignCheckResponse maps can_list and cannot_list from the payload. getCanSignOrderNums
 * flattens the signable entries into order numbers. getCanNotInfo builds a multi-line message that
 * lists each blocked group with its reason and ends with a fixed prompt to continue with the
 * remaining orders.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SignCheckItem extends MMModel {
    /**
     * The keys use mixed styles: orderNum is read in camelCase, while order_id uses snake_case.
     */
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    /**
     * One group of orders that cannot be signed, all sharing a single reason.
     */
    public static class CannotListItem extends MMModel{

        @SerializedName("data")
        private List<SignCheckItem> data = new ArrayList<>();

        @SerializedName("reason")
        private String reason;

        public List<SignCheckItem> getData() {
            return data;
        }

        public void setData(List<SignCheckItem> data) {
            this.data = data;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
    public static class SignCheckResponse extends MMModel {
        @SerializedName("can_list")
        private ArrayList<SignCheckItem> canList = new ArrayList<>();

        @SerializedName("cannot_list")
        private ArrayList<CannotListItem> canNotList = new ArrayList<>();

        /**
         * Returns a new list on each call, in can_list order. An entry with a null order number
         * adds null, and a null canList yields an empty list.
         */
        public ArrayList<String> getCanSignOrderNums(){
            ArrayList<String> canSignOrderNums = new ArrayList<>();
            if(canList != null){
                for(SignCheckItem checkItem : canList){
                    canSignOrderNums.add(checkItem.getOrderNum());
                }
            }
            return canSignOrderNums;
        }

        public ArrayList<CannotListItem> getCanNotList() {
            return canNotList;
        }

        /**
         * For each group, appends a header line containing the reason, then the order numbers
         * joined by commas, then a newline. For example, a group with orders A1 and B2 produces
         * the header line followed by A1,B2.
         */
        public String getCanNotInfo(){
            StringBuilder sb = new StringBuilder();
            for(CannotListItem cannotListItem : canNotList){
                sb.append("以下运单").append(cannotListItem.getReason()).append(",无需签收").append("\n");
                for(SignCheckItem checkItem : cannotListItem.getData()){
                    sb.append(checkItem.getOrderNum()).append(",");
                }
                // 删除最后一个 ， 符号
                if(!cannotListItem.getData().isEmpty()){
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append("\n");

            }

            // The closing prompt is appended even when canNotList is empty, so the result is never
            // an empty string.
            sb.append("点击继续,签收剩余可签收运单");
            return sb.toString();
        }
    }
}
