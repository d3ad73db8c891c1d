/*
 * Builds the query for a cascading bank-region lookup, where a level code picks which filters go
 * to PayFareModel.getBranchInfo and which list is read back. The same type is captured by the
 * anonymous callback, so the reply is parsed into the next level down: provinces, cities, areas or
 * branch records. Results and errors both go to the Callback2 given at construction, tagged with
 * the type so the caller can tell which level answered.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.payment.BranchInfoContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 开户行省市区及网点查询 请求
 */
public class BankRegionRequest implements BranchInfoContract.View2 {

    private final BranchInfoContract.Callback2 view;

    private final BranchInfoContract.Presenter model;

    public BankRegionRequest(BranchInfoContract.Callback2 callback) {
        this.view = callback;
        // Each instance creates its own PayFareModel rather than taking one from the caller.
        this.model = new PayFareModel();
    }

    @Override
    public void showBranchInfo(String bank, String province, String city, String area, String sub_branch, final int type) {

        JsonObject jsonObject = new JsonObject();

        // Each level adds one filter to those of the level above; for example, type 2 sends
        // open_bank, province and city. There is no case 4, so 4 and any other code send an empty
        // object.
        switch (type) {
            case 0:
                jsonObject.addProperty("open_bank", bank);
                break;
            case 1:
                jsonObject.addProperty("open_bank", bank);
                jsonObject.addProperty("province", province);
                break;
            case 2:
                jsonObject.addProperty("open_bank", bank);
                jsonObject.addProperty("province", province);
                jsonObject.addProperty("city", city);
                break;
            case 3:
                jsonObject.addProperty("open_bank", bank);
                jsonObject.addProperty("province", province);
                jsonObject.addProperty("city", city);
                jsonObject.addProperty("area", area);
                break;
            // Type 5 keeps the area filters of type 3 and adds the branch name to narrow the
            // branch search.
            case 5:
                jsonObject.addProperty("open_bank", bank);
                jsonObject.addProperty("province", province);
                jsonObject.addProperty("city", city);
                jsonObject.addProperty("area", area);
                jsonObject.addProperty("branch", sub_branch);
                break;
            default:
                break;
        }

        model.getBranchInfo(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                // onResponse forwards only the server's error message, still tagged with the level
                // that was asked for.
                view.onBranchInfoError(mmResponse.getErrmsg(), type);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {

                JSONObject response = JsonUtil.parseObject(mmResponse.getData());

                Gson gson = GsonProvider.getGson();

                // The reply key is one level below the request: type 0 reads "province", 1 reads
                // "city", 2 reads "area", and 3 and 5 both read "branch" as BranchInfo objects
                // instead of strings.
                switch (type) {
                    case 0:
                        view.onBranchInfoList((ArrayList<String>) gson.fromJson(response.optString("province"),
                                new TypeToken<ArrayList<String>>() {
                                }.getType()), type);
                        break;
                    case 1:
                        view.onBranchInfoList((ArrayList<String>) gson.fromJson(response.optString("city"),
                                new TypeToken<ArrayList<String>>() {
                                }.getType()), type);
                        break;
                    case 2:
                        view.onBranchInfoList((ArrayList<String>) gson.fromJson(response.optString("area"),
                                new TypeToken<ArrayList<String>>() {
                                }.getType()), type);
                        break;
                    case 3:
                    case 5:
                        view.onBranchInfoList((ArrayList<BranchInfo>) gson.fromJson(response.optString("branch"),
                                new TypeToken<ArrayList<BranchInfo>>() {
                                }.getType()), type);
                        break;
                    default:
                        // Unhandled types, including 4, reach the view as an error only after the
                        // request has been sent with an empty body.
                        view.onBranchInfoError("未知类型", type);
                        break;
                }
            }
        });
    }
}
