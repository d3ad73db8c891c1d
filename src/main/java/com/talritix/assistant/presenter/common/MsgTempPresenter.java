/*
 * Requests message templates for a list of type names and hands the parsed templates to the view.
 * onTemplateNames builds a body of the form {"typeList":[...]} and passes this presenter as the
 * callback. onResponse shows the error message. onResponseFailed parses data.templateList into
 * MsgTempInfo objects.
 */
package com.talritix.assistant.presenter.common;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.MessageTemplateApi;
import com.talritix.assistant.model.api.ApplyModel;
import com.talritix.assistant.model.entity.common.MsgTempInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板短信
 */
public class MsgTempPresenter implements MessageTemplateApi.Callback2,
        ResponseFailureCallback {

    private final MessageTemplateApi.TemplateCallbacks view;
    private final MessageTemplateApi.Listener model;

    public MsgTempPresenter(MessageTemplateApi.TemplateCallbacks view) {
        this.view = view;
        model = new ApplyModel();
    }

    /**
     * For ["a","b"] this returns {"typeList":["a","b"]}. An empty list gives {"typeList":[]}.
     */
    private String getBody(ArrayList<String> pageList) {

        JsonObject bodyJson = new JsonObject();

        JsonArray arrayList = new JsonArray();
        for (String list : pageList) {
            arrayList.add(list);
        }

        bodyJson.add("typeList", arrayList);

        return bodyJson.toString();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.showError(mmResponse.getErrmsg());
    }

    @Override
    public void onTemplateNames(ArrayList<String> pageList) {
        model.onShowTemplate(getBody(pageList), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {

        // Created before the try so the view always receives a list, even when parsing fails.
        ArrayList<MsgTempInfo> templates = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(mmResponse.getData());
            // A missing data or templateList throws JSONException, which this catch handles.
            JSONObject dataObj = object.getJSONObject("data");
            JSONArray templateArray = dataObj.getJSONArray("templateList");
            for (int i = 0; i < templateArray.length(); i++) {
                // getString returns the element's JSON text, and MsgTempInfo parses that text.
                MsgTempInfo msgTempInfo = MsgTempInfo.objectFromData(templateArray.getString(i));
                templates.add(msgTempInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        view.onTemplates(templates);
    }
}
