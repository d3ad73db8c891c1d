/*
 * Menu entry held in public mutable fields: display text, a visibility flag, permission, alert and
 * other strings, icon resource IDs, plus a Class reference, a Bundle and a request code.
 */
package com.talritix.manager.model.entity.main;

import android.os.Bundle;

import com.talritix.manager.model.entity.base.MMModel;

public class MMMenuItem extends MMModel {
    public String key = null;
    public String desc = null;
    public boolean isVisible = true;
    public String permission = "";
    public String alert = "";
    public String url = "";
    public String hot = "";
    public String undo = "";
    public Class<?> jumpCls = null;
    public Bundle mBundle = null;
    /**
     * Defaults to -1; imgSrc, imgSrcInHead, key, desc, jumpCls and mBundle all start null.
     */
    public int mRequestCode = -1;
    public Integer imgSrc;
    public Integer imgSrcInHead;
    public boolean hasChild = false;
    public String setting = "";
    public String phone = "";
    
}
