/*
 * A clickable span base class that paints its text in one fixed colour, the color_2dd26e resource
 * by default or a colour passed in, with no underline and no shadow; subclasses supply onClick.
 */
package com.talritix.manager.view.widget.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import assistant.common.util.AppConfig;
import talritix.manager.R;

public abstract class ClickableTextSpan extends ClickableSpan implements View.OnClickListener {
    private int color;
    private int colorRes = R.color.color_2dd26e;
    public ClickableTextSpan() {
        color = AppConfig.getAppContext().getResources().getColor(colorRes);
    }

    public ClickableTextSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
