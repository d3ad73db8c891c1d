package com.talritix.assistant.c.aa;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.department.DepartmentInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.List;

/**
 * 部门联想
 */

public interface DepartmentSuggest {

    /**
     * Retrofit-style endpoint declaration; the tpl and req values go out as query parameters on
     * the department suggestion path.
     */
    interface Api{
        /**
         * 查询部门信息
         *
         * @param req 参数
         */
        @f_2(a = "/api/Basic/Org/departmentSug")
        g_2<String> fetchDepartments(@t(a = "tpl") String tpl, @t(a = "req") String req);
    }


    interface Response {
        void onResponse(String mtpl, String param, ResponseFailureCallback callback);
    }

    interface Result {

        /**
         * Gets the parsed department list; onEmpty is the separate path for no result.
         */
        void onLoaded(List<DepartmentInfo> datas);

        void onEmpty();
    }



    interface Selection {
        void onSelected(String id,String name);
    }
}
