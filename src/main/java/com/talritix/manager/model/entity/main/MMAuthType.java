/*
 * Key/value option with a select flag, all public fields.
 */
package com.talritix.manager.model.entity.main;

import com.talritix.manager.model.entity.base.MMModel;

public class MMAuthType extends MMModel{
    public String key;
    public String value;
    public boolean select;

}
