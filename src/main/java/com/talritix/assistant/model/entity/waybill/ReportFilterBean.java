package com.talritix.assistant.model.entity.waybill;

import java.util.ArrayList;
import java.util.List;

/**
 * One company in a report's company filter: its code and name, the codes of all companies under
 * it, and whether it is the one picked.
 */
public class ReportFilterBean {

    public String id;
    public String companyName;
    public List<String> childCode = new ArrayList<>();
    public boolean flag;

    public ReportFilterBean(String id, String companyName) {
        this.id = id;
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        return companyName;
    }
}
