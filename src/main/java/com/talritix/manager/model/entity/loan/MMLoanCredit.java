/*
 * Carries a credit-line state: an application status and note, the line in raw and display form, a
 * remark with total and used amounts, whether and why the line can be raised, adjustment text and
 * info, and a list of providers, each with its own line. Gson fills it via objectFromData. Remark,
 * ApplyNoteModel and ProviderBean are plain holders, and ProviderBean is Serializable, so a single
 * provider can be serialized by itself.
 */
package com.talritix.manager.model.entity.loan;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description: define loan credit info
 * <p>
 */
public class MMLoanCredit {

    /**
     * Title plus a list of titled options; null when the JSON has no applyNote.
     */
    @SerializedName("applyNote")
    private ApplyNoteModel applyNote;

    /**
     * applyStatus : 0
     * applyStatusDesc : 临时额度审核
     * creditLine : 1000000
     * creditLineComma : 100万
     * remark : {"desc":"","reason":"","total":"","used":"","total_comma":""}
     * canUp : 1
     */

    @SerializedName("applyStatus")
    private String applyStatus;
    @SerializedName("applyStatusDesc")
    private String applyStatusDesc;
    /**
     * Two forms of the same line: a raw number string and a display string, e.g. the sample pairs
     * "1000000" with a shortened form; neither is derived from the other here.
     */
    @SerializedName("creditLine")
    private String creditLine;
    @SerializedName("creditLineComma")
    private String creditLineComma;
    @SerializedName("remark")
    private Remark remark;
    @SerializedName("manualUrl")
    private String manualUrl;
    /**
     * Read only through isCanUp, which treats exactly "1" as true.
     */
    @SerializedName("canUp")
    private String canUp;

    @SerializedName("buttonName")
    private String buttonName;
    @SerializedName("canNotUpReason")
    private String canNotUpReason;
    @SerializedName("upLineUrl")
    private String upLineUrl;

    /**
     * adjust_loan : 变更授信额度
     */

    @SerializedName("adjust_loan")
    public String adjustLoan;
    /**
     * amount : 650万
     * suffix : 申请已提交，确认后生效
     */

    @SerializedName("adjust_info")
    public LoanAdjustInfo adjustInfo;
    /**
     * ProviderBean maps the same creditLine and creditLineComma keys to creditLineX and
     * creditLineCommaX.
     */
    @SerializedName("provider")
    public List<ProviderBean> provider;
    private String adjustConfirmUrl;
    private String measuredAmount;
    private String toUseUrl;

    public static MMLoanCredit objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMLoanCredit.class);
    }

    public String getAdjustConfirmUrl() {
        return adjustConfirmUrl;
    }

    public ApplyNoteModel getApplyNote() {
        return applyNote;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * True only for "1"; null, "0" or any other text gives false, so a missing canUp reads as not
     * raisable.
     */
    public boolean isCanUp() {
        return TextUtils.equals("1", canUp);
    }

    public String getCanNotUpReason() {
        return canNotUpReason;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public String getCreditLineComma() {
        return creditLineComma;
    }

    public String getManualUrl() {
        return manualUrl;
    }

    public String getMeasuredAmount() {
        return measuredAmount;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public String getUpLineUrl() {
        return upLineUrl;
    }

    public static class Remark {
        /**
         * desc :
         * reason :
         * total :
         * used :
         * total_comma :
         */

        private String desc;
        private String reason;
        private String total;
        private String used;
        /**
         * total_comma maps to totalComma, while the other four keys match their field names;
         * totalComma and used have getters but no setters.
         */
        @SerializedName("total_comma")
        private String totalComma;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUsed() {
            return used;
        }

        public String getTotalComma() {
            return totalComma;
        }
    }

    public static class ApplyNoteModel {
        @SerializedName("title")
        private String title;
        @SerializedName("option")
        private List<OptionModel> option;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<OptionModel> getOption() {
            return option;
        }

        /**
         * Each option is a title and a description, both optional strings.
         */
        public static class OptionModel {
            @SerializedName("desc")
            private String desc;
            @SerializedName("title")
            private String title;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class ProviderBean implements Serializable{
        /**
         * providerId : 1
         */
        @SerializedName("apply_contract_url")
        public String applyContractUrl;
        /**
         * providerId is a string, e.g. "1" in the sample, and is not converted to a number.
         */
        @SerializedName("providerId")
        public String providerId;
        @SerializedName("providerName")
        public String providerName;
        @SerializedName("creditLineComma")
        public String creditLineCommaX;
        @SerializedName("creditLine")
        public String creditLineX;

        /**
         * Parses a single provider object; Gson returns null for null or empty input.
         */
        public static ProviderBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ProviderBean.class);
        }
    }

}
