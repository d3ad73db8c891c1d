/*
 * Pairs a list of MMInputInfo form entries with a url string; neither has an initialiser, so both
 * stay null until set or filled from JSON.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMInputInfoListAndOther extends MMModel {

    /**
     * list : []
     * url : ----
     */

    private List<MMInputInfo> list;
    private String url;

    public List<MMInputInfo> getList() {
        return list;
    }

    public void setList(List<MMInputInfo> list) {
        this.list = list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
