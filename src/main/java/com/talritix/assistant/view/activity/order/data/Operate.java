/*
 * Gson fills the inherited key, value and type along with show and required; both flags are false
 * when the JSON omits them.
 */
package com.talritix.assistant.view.activity.order.data;

/**
 * 开单设置里一个字段的显示规则：show 是否显示，required 是否必填，key/value 为默认值。
 */
public class Operate extends KeyValue {

    public boolean show;
    public boolean required;

    public boolean getRequired() {
        return required;
    }
}
