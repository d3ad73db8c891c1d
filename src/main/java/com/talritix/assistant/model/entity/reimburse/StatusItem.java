package com.talritix.assistant.model.entity.reimburse;

import java.io.Serializable;

/**
 * One reimbursement status in the filter: the text shown, whether it is ticked, and its key.
 */
public class StatusItem implements Serializable {

    public String content;
    public boolean status;
    public String key;

    public StatusItem(String content, boolean status, String key) {
        this.content = content;
        this.status = status;
        this.key = key;
    }
}
