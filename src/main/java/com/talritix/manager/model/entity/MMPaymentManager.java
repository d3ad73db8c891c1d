/*
 * Holds a net point, an operator and a non-payment string on the base model type; only the
 * operator has a getter, and the other two have setters only.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

public class MMPaymentManager extends MMModel {

     private MMNetPoint netPoint;
    private MMOperator operator;
    private String nonPayment;


    public  MMOperator getOperator(){
        return operator;
    }
    public void setNetPoint(MMNetPoint netPoint) {
        this.netPoint = netPoint;
    }

    public void setNonPayment(String nonPayment) {
        this.nonPayment = nonPayment;
    }

    public void setOperator(MMOperator operator) {
        this.operator = operator;
    }

}
