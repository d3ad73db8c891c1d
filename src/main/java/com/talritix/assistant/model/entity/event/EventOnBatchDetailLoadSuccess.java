/*
 * Plain public-field holder with no JSON annotations; every field stays null until assigned.
 */
package com.talritix.assistant.model.entity.event;

import java.util.ArrayList;

public class EventOnBatchDetailLoadSuccess {

    public String companyId;

    public String loadNum;

    public String batchNum;

    public ArrayList<String> operate;
}
