package com.talritix.assistant.presenter.waybill;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import com.talritix.assistant.api.waybill.PrintTemplateQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplatePresenter implements
        PrintTemplateQuery.Helper {

    private PrintTemplateQuery.Receiver model;

    public TemplatePresenter() {
        this.model = new ConsignorModel();
    }

    // Fills an empty "content" from the field map by "name", recursing into "enums"
    private JSONObject fillTemplateFields(JSONObject jsonObject, Map<Object, Object> fieldMap) {
        try {
            if (jsonObject.has("name")) {
                String name = jsonObject.optString("name", "");
                String content = jsonObject.optString("content", "");

                if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(content)) {
                    jsonObject.put("content", fieldMap.containsKey(name) ? fieldMap.get(name) : "");
                }
            }

            if (jsonObject.has("enums")) {
                JSONArray enums = jsonObject.optJSONArray("enums");

                for (int i = 0; i < enums.length(); i++) {
                    fillTemplateFields(enums.optJSONObject(i), fieldMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void logTemplate(String tmpName, String tmpValue) {
        SettingsStore.put("", "" + tmpName, tmpValue, new int[0]);
    }

    @Override
    public String buildTemplate(String orgTemplate, Map<Object, Object> fieldMap) {
        String resString = "";

        try {
            JSONObject forJsonObject = new JSONObject(orgTemplate);

            resString = fillTemplateFields(forJsonObject, fieldMap).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resString;
    }

    @Override
    public void applyFields(final List<String> fieldList) {
        if (fieldList != null && !fieldList.isEmpty()) {
            submitFields(fieldList, new ResponseFailureCallback() {
                @Override
                public void onResponse(MMResponse response) {
                }

                @Override
                public void onResponseFailed(MMResponse response) {
                    try {
                        JSONObject entryObj = new JSONObject(response.getData());
                        Iterator<String> keyIterator = entryObj.keys();

                        while (keyIterator.hasNext()) {
                            final String key = keyIterator.next();
                            final JSONObject valObj = entryObj.optJSONObject(key);
                            final String val = valObj.optString("", "");

                            logTemplate(key, val);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void submitFields(final List<String> fieldList,ResponseFailureCallback callback) {
        JSONArray fieldsJson = new JSONArray();

        for (String s : fieldList) {
            fieldsJson.put(s);
        }

        RequestParams params = new RequestParams().put("", fieldsJson);
        String filterString = params.toJsonString();

        model.submitPrintTpl(filterString, callback);
    }

    // Stored templates are returned directly; missing ones are fetched and stored
    @Override
    public void applyFieldsWithCallback(String[] fields,
                                        @NonNull final PrintTemplateQuery.Callback callback) {
        final List<String> missingList = new ArrayList<>();
        final Map<String, String> resultMap = new HashMap<>();

        for (final String filed : fields) {
            final String template = SettingsStore.get("", "" + filed);

            if (TextUtils.isEmpty(template)) {
                missingList.add(filed);
            } else {
                resultMap.put(filed, template);
            }
        }

        if (missingList.isEmpty()) {
            callback.onMapResult(resultMap);
        } else {
            submitFields(missingList, new ResponseFailureCallback() {
                @Override
                public void onResponseFailed(MMResponse response) {
                    try {
                        JSONObject entryObj = new JSONObject(response.getData());

                        for (final String filed : missingList) {
                            if (!entryObj.has(filed)) {
                                callback.onResult("自定义模板不存在，请检查权限或设置");
                                continue;
                            }
                            final JSONObject valObj = entryObj.optJSONObject(filed);
                            final String val = valObj.optString("", "");

                            logTemplate(filed, val);
                            resultMap.put(filed, val);
                        }
                        callback.onMapResult(resultMap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onResult("获取自定义模板发生错误，请检查网络或者设置");
                    }
                }

                @Override
                public void onResponse(MMResponse response) {
                    callback.onResult(response.getErrmsg());
                }
            });
        }

    }
}
