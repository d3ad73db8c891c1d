/*
 * Department lookup contract: Api is a Retrofit GET sending tpl and req as two query parameters
 * and returning the raw body String; the other interfaces carry the request, a loaded list or
 * empty signal, and the picked department.
 */
package com.talritix.assistant.c.aa;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.department.DepartmentInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

/**
 * 部门联想
 */

public interface DepartmentSuggest {

    /**
     * No request is sent until the returned Observable is subscribed to.
     */
    interface Api{
        /**
         * 查询部门信息
         *
         * @param req 参数
         */
        @GET("/api/Basic/Org/departmentSug")
        Observable<String> fetchDepartments(@Query("tpl") String tpl, @Query("req") String req);
    }


    interface Response {
        void onResponse(String mtpl, String param, ResponseFailureCallback callback);
    }

    interface Result {

        void onLoaded(List<DepartmentInfo> datas);

        void onEmpty();
    }



    interface Selection {
        void onSelected(String id,String name);
    }
}
