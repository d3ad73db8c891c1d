/*
 * Shared by the edit holders; editable starts true, so a missing flag means modifiable.
 */
package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 改单时原运单的一个字段：value 为原值，editable 为能否修改。
 */
public class EditOperate implements Serializable {

    public String value;
    public boolean editable = true;
}
