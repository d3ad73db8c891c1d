package com.talritix.assistant.presenter.waybill;

import com.talritix.assistant.api.waybill.PointSugContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.library.util.JsonUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public class WaybillSuggestPresenter implements ResponseFailureCallback,PointSugContract.View2 {

    private PointSugContract.Presenter model;    //交互类
    private PointSugContract.Callback2 view;   //显示



    public WaybillSuggestPresenter(PointSugContract.Callback2 callback) {
        view = callback;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onPointSugError(response.getErrmsg());
    }

    @Override
    public void showPointSug(String mSearch, String requestStr, String showDst, String showRoute, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("search", mSearch);
        jsonObject.addProperty("start_pid", requestStr);
        jsonObject.addProperty("group_id", SettingsStore.getString("", "", "", new int []{}));    //集团id
        jsonObject.addProperty("company_id", SettingsStore.getString("", "", "", new int []{}));  //公司id
        jsonObject.addProperty("department_id", SettingsStore.getString("", "", "", new int []{})); //部门id
        jsonObject.addProperty("user_id", SettingsStore.getString("", "", "", new int []{}));  //用户ID


        jsonObject.addProperty("show_dst", showDst);
        jsonObject.addProperty("show_route", showRoute);
        jsonObject.addProperty("start_in_divi", startInDivi);
        jsonObject.addProperty("arr_only_route", arrOnlyRoute);
        jsonObject.addProperty("dest_drop_hide_upper_route", destDropHideUpperRoute);
        JSONObject cacheObj = JsonUtil.parseObject(JsonUtil.parseObject(SettingsStore.getString("", "", "", new int []{})).optString(""));
        jsonObject.addProperty("trans_by", cacheObj.optString("trans_by", "0"));
        jsonObject.addProperty("belong_dist", cacheObj.optString("belong_dist", "[]"));

        model.pointSug(jsonObject.toString(),this );
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String strObj = response.getData();
        ArrayList<SugBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(strObj);
            for (int i=0; i < jsonArray.length();i++){
                SugBean sugbean = new SugBean();
                list.add(sugbean.objectFromData(jsonArray.optString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onPointSugLoaded(list);
    }

}
