package com.talritix.assistant.presenter.waybill;

import android.content.Context;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrgTreeContract;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.ReportFilterBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFilterPresenter implements ResponseFailureCallback, OrgTreeContract.View2 {
    private Context context;
    private OrgTreeContract.Presenter model;
    private OrgTreeContract.Callback2 view;
    private List<ReportFilterBean> filterBeans;
    private ReportFilterBean currentBean;

    public ReportFilterPresenter(Context context, OrgTreeContract.Callback2 reportCallBack) {
        this.context = context;
        this.view = reportCallBack;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onOrgTreeError(mm);
    }

    private void parseFilterTree(JSONObject jsonObject) {
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject value = jsonObject.getJSONObject(key);
                boolean hasChild = value.has("children");
                addFilterBean(value, hasChild);
                if (hasChild) {
                    parseFilterTree(value.getJSONObject("children"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addFilterBean(JSONObject value, boolean hasChild) {
        try {
            String code = value.getString("");
            String name = value.getString("name");
            currentBean = new ReportFilterBean(code, name);
            if (hasChild) {
                this.currentBean.childCode.addAll(getChildKeys(value.getJSONObject("children")));
                Log.i("yyy has child", "" + code + " name = " + name + " child = " + getChildKeys(value.getJSONObject("children")).toString());
            } else {
                Log.i("yyy treeParent", "" + code + " name = " + name);
            }
            filterBeans.add(currentBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<String> getChildKeys(JSONObject value) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = value.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            keys.add(next);
        }
        return keys;
    }

    /**
     * 根据集团号=所欲人可访问的公司/门店组织树结构；
     */
    @Override
    public void showOrgTree() {
        this.model.getOrgTreeList(this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {

        Log.i("yyy", "" + mm.toString());
        filterBeans = new ArrayList<>();
        filterBeans.add(new ReportFilterBean("", ""));
        try {
            JSONObject jsonObject = new JSONObject(mm.getData());
            JSONObject data = jsonObject.getJSONObject("data");
            parseFilterTree(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("yyy treeParent", "mReportFilterBeans = " + filterBeans.toString() + " listSize = " + filterBeans.size());
        this.view.onOrgTreeLoaded(filterBeans);
    }
}
