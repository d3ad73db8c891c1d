/*
 * Holds a title and an optional icon for one action entry, resolved from Android resource ids
 * through a Context or supplied directly.
 */
package com.talritix.manager.model.entity.circle;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;


    public ActionItem(Context context, int titleId, int drawableId) {
        mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(drawableId);
    }
    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Drawable icon, CharSequence title) {
        mDrawable = icon;
        mTitle = title;
    }

    /**
     * The icon stays null here, so code that draws mDrawable must allow for a missing icon.
     */
    public ActionItem(CharSequence title) {
        mDrawable = null;
        mTitle = title;
    }

    /**
     * Only the title can be replaced after construction; the icon is fixed.
     */
    public void setItemTv(CharSequence des) {
        mTitle = des;
    }


}
