/*
 * Declares organization suggestions on Basic/Org/orgSug. The three View methods send to the same
 * path. One takes no arguments, one takes keyword, type, org id and company id, and one takes a
 * ready req string.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface OrgSugApi {

    interface Request {
        @GET("/api/Basic/Org/orgSug")
        Observable<String> orgSug(@Query("req") String req);
    }

    interface View {
        /**
         * With no arguments, the request contents are decided inside the implementation.
         */
        void fetchDefaultOrgs(ResponseFailureCallback responseFailureCallback);

        void fetchOrgs(String keyword, String type, String orgId, String company_id, ResponseFailureCallback responseFailureCallback);

        void searchOrgSugTable(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        void loadDefaultOrgs();

        /**
         * Presenter.searchOrgs takes the same four values, in the same order, as View.fetchOrgs.
         */
        void searchOrgs(String keyword, String type, String orgId, String companyId);

        /**
         * When onlyOwn is set, the filter restricts the results to the user's own orgs, narrowed
         * further by keyword and tab.
         */
        void filterOrgs(boolean onlyOwn, String keyword, String tab);
    }

    /**
     * View2 receives the MMResponse on both success and failure.
     */
    interface View2 {
        void onOrgSugFailed(MMResponse response);

        void onOrgSugLoaded(MMResponse response);
    }
}
