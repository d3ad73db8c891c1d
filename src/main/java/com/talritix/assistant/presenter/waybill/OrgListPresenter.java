package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrgSugContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class OrgListPresenter implements OrgSugContract.View2 {
    private final OrgSugContract.Callback2 view;
    private final OrgSugContract.Presenter model;

    public OrgListPresenter(OrgSugContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrgSug() {


        JSONArray org_types = new JSONArray();
        org_types.put(4);

        RequestParams rp = new RequestParams()
                .put("search", "")
                .put("page_num", "10")
                .put("org_types", org_types);

        model.orgSug(rp.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {




                view.onOrgSugError(mm);
            }

            @Override
            public void onResponseFailed(MMResponse mm) {



                view.onOrgSugLoaded(mm);
            }
        });
    }

    @Override
    public void showOrgSugError(String value) {


        JSONArray org_types = new JSONArray();
        org_types.put(3);
        org_types.put(4);
        org_types.put(5);



        RequestParams rp = new RequestParams()
                .put("search", value)
                .put("org_types", org_types)
                .put("is_group_all", "1")
                .put("need_list", "1")
                .put("from", "mobile");


        model.orgSug(rp.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {


                view.onOrgSugError(mm);
            }

            @Override
            public void onResponseFailed(MMResponse mm) {


                view.onOrgSugLoaded(mm);
            }
        });
    }
}
