/*
 * Each of the eight fee keys maps to its own FeeSetting, and Serializable on both classes lets the
 * whole bean go through Java serialization.
 */
package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Per-fee settings of a truck load: whether the fee's paid checkbox shows, and its text.
 */
public class ExpenseSettingBean implements Serializable {

    /**
     * These initializers run in the default constructor that Gson uses. A fee key missing from the
     * JSON therefore keeps an empty FeeSetting instead of null, but an explicit JSON null still
     * replaces it.
     */
    @SerializedName("b_billing_f")
    public FeeSetting bBillingF = new FeeSetting();
    @SerializedName("b_fuel_card_f")
    public FeeSetting bFuelCardF = new FeeSetting();
    @SerializedName("b_info_f")
    public FeeSetting bInfoF = new FeeSetting();
    @SerializedName("b_insur_f")
    public FeeSetting bInsurF = new FeeSetting();
    @SerializedName("b_loc_tr_f")
    public FeeSetting bLocTrF = new FeeSetting();
    @SerializedName("b_loc_misc_f")
    public FeeSetting bLocMiscF = new FeeSetting();
    @SerializedName("b_rmt_unload_f")
    public FeeSetting bRmtUnloadF = new FeeSetting();
    @SerializedName("b_rmt_misc_f")
    public FeeSetting bRmtMiscF = new FeeSetting();

    public static class FeeSetting implements Serializable {
        @SerializedName("show")
        public boolean show;
        /**
         * showText starts empty rather than null, so it can be displayed without a null check when
         * show_text is absent; show defaults to false.
         */
        @SerializedName("show_text")
        public String showText = "";
    }
}
