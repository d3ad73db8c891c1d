/*
 * Plain holder for one button's key, display text and a boolean flag, all public and set directly.
 */
package com.talritix.assistant.model.entity.abnormal;

public class AbnormalButton {
    public String key;
    public String text;
    /*是否获取焦点*/
    public boolean check;
}
