/*
 * Loads one page of contacts of a chosen kind for a list view. requestContacts picks one of four
 * private loaders from the type string. Each loader builds a request with a category, a tab, the
 * page number and size, and an optional OR keyword query, then calls the matching ContactApiModel
 * list method. On the onResponseFailed branch it parses data into ContactForList items and calls
 * onContacts with a has-more flag. The onResponse branch of every request forwards the response's
 * error message to showError.
 */
package com.talritix.assistant.contact.remote;

import android.text.TextUtils;

import com.talritix.assistant.contact.ContactListCallbacks;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactForList;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 联系人列表加载器
 */

public class ContactListLoader implements ContactListCallbacks.Service {
    /**
     * Receives both error messages and contact pages; every request made by this loader reports to
     * this one view.
     */
    private final ContactListCallbacks.ContactListView listView;
    private final ContactApiModel listModel;

    public ContactListLoader(ContactListCallbacks.ContactListView listView) { //C
        this.listView = listView;
        listModel = new ContactApiModel(); //M
    }

    @Override
    public void requestContacts(String type, final String keyword, final int pageNum, final int pageSize) {

        // Consignor and consignee both go to loadConsignContacts, which tells them apart only by
        // the tab value. The String switch is case-sensitive, so any other string, such as
        // "Driver", reaches showError. A null type throws NullPointerException from the switch
        // itself.
        switch (type) {
            case "consignor":
                loadConsignContacts(type, keyword, pageNum, pageSize);
                break;
            case "consignee":
                loadConsignContacts(type, keyword, pageNum, pageSize);
                break;
            case "company":
                loadCompanyContacts(type, keyword, pageNum, pageSize);
                break;
            case "employee":
                loadStaffContacts(type, keyword, pageNum, pageSize); //加载内部员工列表
                break;
            case "driver":
                loadDriverContacts(type, keyword, pageNum, pageSize);
                break;
            default:
                listView.showError("类型错误");
                break;
        }
    }

    // 测试数据
    private void loadTestContacts(String type, String keyword, int pageNum, int pageSize) {
        ArrayList<ContactForList> list = new ArrayList<>();
        for (int i = 1; i < 21; i++) {
            ContactForList contact = new ContactForList();
            contact.name = "姓名" + i;
            contact.phone = "00000000000";
            list.add(contact);
        }
        listView.onContacts(list, pageNum == 1); //C->V
    }

    /**
     * Driver search matches the keyword against name and tel, while the other loaders use
     * telephone, and the request goes through onDriverList.
     */
    private void loadDriverContacts(String type, String keyword, final int pageNum,final int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("category", "Driver");
        params.addProperty("tab", "driver");
        params.addProperty("page_num", pageNum);
        params.addProperty("page_size", pageSize);

        // A null or empty keyword leaves out the query object, so the page is requested without a
        // filter.
        if (!TextUtils.isEmpty(keyword)) {
            JsonObject query = new JsonObject();
            query.addProperty("_logic", "or");
            query.addProperty("name", keyword);
            query.addProperty("tel", keyword);
            params.add("query", query);
        }


        listModel.onDriverList(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                // The anonymous TypeToken subclass captures ArrayList<ContactForList> so that Gson
                // builds typed list elements.
                Type type = new TypeToken<ArrayList<ContactForList>>() {
                }.getType();
                ArrayList<ContactForList> list = gson.fromJson(res.optString("data"), type);
                // Has-more is true when a full page came back. With pageSize 20, 20 items give
                // true and 7 give false. When the total is an exact multiple of pageSize, the last
                // full page also reports true.
                listView.onContacts(list, list.size() >= pageSize ? true : false); //C->V
            }
        });
    }

    /**
     * Internal staff are listed through onOrgList with category User and tab staff, and the
     * keyword is matched on name and telephone.
     */
    private void loadStaffContacts(String type, String keyword, final int pageNum,final int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("category", "User");
        params.addProperty("tab", "staff");
        params.addProperty("page_num", pageNum);
        params.addProperty("page_size", pageSize);

        if (!TextUtils.isEmpty(keyword)) {
            JsonObject query = new JsonObject();
            query.addProperty("_logic", "or");
            query.addProperty("name", keyword);
            query.addProperty("telephone", keyword);
            params.add("query", query);
        }


        listModel.onOrgList(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                Type type = new TypeToken<ArrayList<ContactForList>>() {
                }.getType();
                ArrayList<ContactForList> list = gson.fromJson(res.optString("data"), type);
                // Staff results follow the same full-page rule as the other lists.
                listView.onContacts(list, list.size() >= pageSize ? true : false); //C->V
            }
        });
    }

    /**
     * The "company" type queries the Carrier category through onCarrierList with tab default,
     * matching the keyword on carrier_name and telephone.
     */
    private void loadCompanyContacts(String type, String keyword, final int pageNum,final int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("category", "Carrier");
        params.addProperty("tab", "default");
        params.addProperty("page_num", pageNum);
        params.addProperty("page_size", pageSize);

        if (!TextUtils.isEmpty(keyword)) {
            JsonObject query = new JsonObject();
            query.addProperty("_logic", "or");
            query.addProperty("carrier_name", keyword);
            query.addProperty("telephone", keyword);
            params.add("query", query);
        }


        listModel.onCarrierList(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                Type type = new TypeToken<ArrayList<ContactForList>>() {
                }.getType();
                // Carrier rows are parsed into the same ContactForList type used for people, so
                // the view handles one row type for every kind.
                ArrayList<ContactForList> list = gson.fromJson(res.optString("data"), type);
                listView.onContacts(list, list.size() >= pageSize ? true : false); //C->V
            }
        });
    }


    /**
     * Shared by consignor and consignee: both use category Customer and onCustomerList, with
     * keyword matching on name and telephone.
     */
    private void loadConsignContacts(String type, String keyword, final int pageNum, final int pageSize) {

        JsonObject params = new JsonObject();
        params.addProperty("category", "Customer");
        // Tab is "cee" only when type equals "consignee"; the only other caller value,
        // "consignor", gets "cor".
        params.addProperty("tab", "consignee".equals(type) ? "cee" : "cor");
        params.addProperty("page_num", pageNum);
        params.addProperty("page_size", pageSize);

        if (!TextUtils.isEmpty(keyword)) {
            JsonObject query = new JsonObject();
            query.addProperty("_logic", "or");
            query.addProperty("name", keyword);
            query.addProperty("telephone", keyword);
            params.add("query", query);
        }


        listModel.onCustomerList(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                Type type = new TypeToken<ArrayList<ContactForList>>() {
                }.getType();
                ArrayList<ContactForList> list = gson.fromJson(res.optString("data"), type);
                listView.onContacts(list, list.size() >= pageSize ? true : false); //C->V
            }
        });
    }


}
