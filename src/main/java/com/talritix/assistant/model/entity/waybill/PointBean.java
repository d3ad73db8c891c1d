package com.talritix.assistant.model.entity.waybill;

/**
 * A network point (company) as the point pickers list it: shown as "company_code--short_name".
 */
public class PointBean {

    public String company_id;
    public String company_code;
    public String short_name;
}
