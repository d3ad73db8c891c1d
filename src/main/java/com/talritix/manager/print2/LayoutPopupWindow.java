/*
 * Shows an inflated layout resource as a full-screen PopupWindow. The constructor inflates the
 * layout at once, and getLayoutView exposes the inflated view so the caller can find children and
 * wire them before showing the window.
 */
package com.talritix.manager.print2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

@Deprecated
public class LayoutPopupWindow extends PopupWindow {
    private Context context;

    private LayoutPopupWindow self;
    private View contentView;

    public LayoutPopupWindow(Context context, int layoutResource) {

        this.context = context;
        self = this;

        inflateLayout(layoutResource);
    }


    public View getLayoutView() {
        return  contentView;

    }

    /**
     * Inflates with no parent, so the root's own layout params are dropped. Calling it again
     * replaces the content view and reapplies the same window settings.
     */
    public void inflateLayout(int layoutResource) {

        contentView = LayoutInflater.from(context).inflate(layoutResource, null);


        setOutsideTouchable(true);

        // An empty background drawable is set next to setOutsideTouchable, since on older Android
        // a PopupWindow with no background does not react to touches outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Non-focusable, so key events such as back keep going to the underlying window instead of
        // the popup.
        setFocusable(false);
        setContentView(contentView);

    }
}
