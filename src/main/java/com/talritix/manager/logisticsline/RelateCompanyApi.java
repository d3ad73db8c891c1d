/*
 * Fetches the related companies. fetch() takes no arguments and the request carries only a failure
 * callback. The service calls its GET path with no parameters. The listener gets a list of
 * Line.CompanyInfoBean or an error message.
 */
package com.talritix.manager.logisticsline;

import com.talritix.manager.model.entity.line.Line;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import rx.Observable;

public interface RelateCompanyApi {
    interface RelateCompanyListener{
        void onSuccess(ArrayList<Line.CompanyInfoBean> companyInfoBeen);
        void onError(String msg);
    }

    interface RelateCompanyRequest{
        void request(ResponseFailureCallback callback);
    }

    interface RelateCompanyCallback{
        void fetch();
    }

    interface RelateCompanyService{
        @GET(value = "/client.php/LogisticsLine/getRelateCompany")
        Observable<String> getRelateCompany();
    }
}
