package com.talritix.assistant.model.entity.waybill;

import java.io.Serializable;

/**
 * Transfer freight items: for each fee, whether the company uses it (mB...) and the amount entered
 * (m...), as text.
 */
public class TransFreight implements Serializable {

    public boolean mBTransFreightF;
    public boolean mBTransPickupF;
    public boolean mBTransDeliveryF;
    public boolean mBTransUpstairsF;
    public boolean mBTransInWhF;
    public boolean mBTransPkgF;
    public boolean mBTransStorageF;
    public boolean mBTransHandlingF;
    public boolean mBTransInsurance;
    public boolean mBTransMiscF;

    public String mTransFreightF = "";
    public String mTransPickupF = "";
    public String mTransDeliveryF = "";
    public String mTransUpstairsF = "";
    public String mTransInWhF = "";
    public String mTransPkgF = "";
    public String mTransStorageF = "";
    public String mTransHandlingF = "";
    public String mTransInsurance = "";
    public String mTransMiscF = "";

    /**
     * True when the company uses at least one of the fees.
     */
    public boolean isAnyFreightOpen() {
        return mBTransFreightF || mBTransPickupF || mBTransDeliveryF || mBTransUpstairsF || mBTransInWhF
                || mBTransPkgF || mBTransStorageF || mBTransHandlingF || mBTransInsurance || mBTransMiscF;
    }
}
