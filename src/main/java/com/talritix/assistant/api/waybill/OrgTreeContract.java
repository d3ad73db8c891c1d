/*
 * Declares an org tree fetch: the presenter needs only a failure callback, the GET still takes a
 * req query value, and success arrives as a list of ReportFilterBean nodes while failure arrives
 * as the MMResponse.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.ReportFilterBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrgTreeContract {

    interface View2 {
        void showOrgTree();
    }

    interface Callback2 {
        void onOrgTreeLoaded(List<ReportFilterBean> updateNodes);
        void onOrgTreeError(MMResponse response);
    }

    interface Api {
        @GET("/api/Basic/Org/orgTreeList")
        Observable<String> getOrgTreeList(@Query("req") String param);
    }

    interface Presenter {
        void getOrgTreeList(ResponseFailureCallback failureCallback);
    }

}
