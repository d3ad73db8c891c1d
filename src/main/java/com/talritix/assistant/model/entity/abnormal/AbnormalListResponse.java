/*
 * Gson-mapped response of the abnormal list: the rows, a loosely typed button group and a DataSet
 * of option lists keyed by field name. DataSet keeps duty and payee companies as KeyValueType so
 * the extra type value survives parsing. Its getDutyCompanyId and getPayeeCompanys turn those into
 * fresh KeyValue lists for callers that work with KeyValue only. AbnormalDetailInfo reuses DataSet
 * for its own enum block.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.talritix.assistant.model.entity.common.KeyValue;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AbnormalListResponse implements Serializable {

    public ArrayList<AbnormalItem> data;

    /**
     * Values are typed Object, so Gson fills them with its generic forms: nested maps for objects,
     * lists for arrays, Double for numbers and String for text.
     */
    @SerializedName("button_group")
    public HashMap<String, Object> buttonGroup ;

    /**
     * Bound from the JSON key enum, which cannot be a Java field name.
     */
    @SerializedName("enum")
    public DataSet header;

    /**
     * Each list holds the selectable options for the filter or form field whose JSON key it
     * carries.
     */
    public static class DataSet implements Serializable {
        @SerializedName("abn_expense")
        public ArrayList<KeyValue> abnExpenseId;

        @SerializedName("abn_types")
        public ArrayList<KeyValue> abnTypes;

        @SerializedName("add_company_id")
        public ArrayList<KeyValue> addCompanyId;

        @SerializedName("add_user_id")
        public ArrayList<KeyValue> addUserId;

        @SerializedName("assign_company_id")
        public ArrayList<KeyValue> assignCompanyId;

        @SerializedName("assign_permission")
        public ArrayList<KeyValue> assignPermission;

        @SerializedName("deal_company_id")
        public ArrayList<KeyValue> dealCompanys;

        /**
         * 承担公司
         */
        @SerializedName("duty_company_id")
        public ArrayList<KeyValueType> dutyCompanyId;

        @SerializedName("duty_user_id")
        public ArrayList<KeyValue> dutyUserId;

        @SerializedName("payee_company_id")
        public ArrayList<KeyValueType> payeeCompanys;

        @SerializedName("payee_user_id")
        public ArrayList<KeyValue> payeeUserId;

        /**
         * No annotation, so Gson binds it by its Java name.
         */
        public ArrayList<KeyValue> state;

        /**
         * Builds a new list on each call, copying id, name and type into a KeyValue per entry, so
         * edits to the result leave dutyCompanyId untouched. For example, an entry with id 7, name
         * A and type 2 becomes KeyValue(7, A, 2), and appTypeName is dropped. dutyCompanyId must
         * be non-null: if duty_company_id was absent from the JSON, size() throws a
         * NullPointerException.
         */
        public ArrayList<KeyValue> getDutyCompanyId() {

            ArrayList<KeyValue> keyValues = new ArrayList<>();

            KeyValueType keyValueType;

            for (int i = 0; i < dutyCompanyId.size(); i++) {

                keyValueType = dutyCompanyId.get(i);

                keyValues.add(new KeyValue(keyValueType.id, keyValueType.name, keyValueType.type));

            }

            return keyValues;
        }

        /**
         * Same conversion as getDutyCompanyId, applied to payeeCompanys; payee_company_id must
         * have been present in the JSON or size() throws.
         */
        public ArrayList<KeyValue> getPayeeCompanys() {

            ArrayList<KeyValue> keyValues = new ArrayList<>();

            KeyValueType keyValueType;

            for (int i = 0; i < payeeCompanys.size(); i++) {

                keyValueType = payeeCompanys.get(i);

                keyValues.add(new KeyValue(keyValueType.id, keyValueType.name, keyValueType.type));

            }

            return keyValues;
        }
    }
}
