/*
 * Shows a caller-supplied View in a DialogFragment whose size, gravity, cancel behaviour and theme
 * come from fields set by chained setters before showing. onCreateDialog builds the dialog and
 * attaches the view. onStart then applies size and position to the window each time the fragment
 * starts: just below an anchor view if one is set, otherwise by gravity. Many setters are aliases
 * that write the same fields, and a dismiss listener, if set, runs after the fragment's own
 * dismiss handling.
 */
package com.talritix.library.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以 DialogFragment 显示一个内容 View 的对话框，默认贴底；设了 anchor 时从 anchor 下沿展开
 */
public class BottomDialog extends DialogFragment {

    private View contentView;
    private int gravity = Gravity.BOTTOM;
    /**
     * Width and height go straight into the window layout params, so they may be pixel sizes or
     * MATCH_PARENT/WRAP_CONTENT.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 makes the Dialog use the default dialog theme of the activity.
     */
    private int theme = 0;
    private boolean dialogCancelable = true;
    /**
     * Takes effect only when dialogCancelable is also true.
     */
    private boolean canceledOnTouchOutside = true;
    private View anchor;
    /**
     * Extra pixels between the anchor's bottom edge and the dialog's top.
     */
    private int anchorMargin = 0;
    private DialogInterface.OnDismissListener onDismissListener;

    public BottomDialog setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public BottomDialog withContentView(View contentView) {
        return setContentView(contentView);
    }

    public BottomDialog setContentView(View contentView, boolean cancelable) {
        return setContent(contentView, cancelable);
    }

    public BottomDialog setContent(View contentView) {
        return setContentView(contentView);
    }

    public BottomDialog setContent(View contentView, boolean cancelable) {
        setContentView(contentView);
        return setDialogCancelable(cancelable);
    }

    public BottomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BottomDialog withGravity(int gravity) {
        return setGravity(gravity);
    }

    public BottomDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BottomDialog setLayout(int width, int height) {
        return setSize(width, height);
    }

    public BottomDialog setLayoutSize(int width, int height) {
        return setSize(width, height);
    }

    public BottomDialog withLayoutSize(int width, int height) {
        return setSize(width, height);
    }

    public BottomDialog setDialogCancelable(boolean cancelable) {
        this.dialogCancelable = cancelable;
        return this;
    }

    public BottomDialog withCancelable(boolean cancelable) {
        return setDialogCancelable(cancelable);
    }

    public BottomDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public BottomDialog setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public BottomDialog setStyle(int theme) {
        return setTheme(theme);
    }

    /**
     * 从 anchor 下沿展开；margin 首个值为再向下的偏移（px）
     */
    public BottomDialog setAnchor(View anchor, int... margin) {
        this.anchor = anchor;
        // With no margin value the margin is 0, and values after the first are ignored.
        this.anchorMargin = margin != null && margin.length > 0 ? margin[0] : 0;
        return this;
    }

    public BottomDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), theme);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView != null) {
            // A View can have only one parent, so a view still attached from an earlier dialog is
            // detached first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            dialog.setContentView(contentView);
        }
        // Set on the fragment rather than on the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        setCancelable(dialogCancelable);
        dialog.setCanceledOnTouchOutside(dialogCancelable && canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only after super.onStart has shown the dialog; without one there is
        // nothing to size.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        if (anchor != null) {
            int[] location = new int[2];
            // The position is read on every start, so a dialog shown again follows the anchor's
            // current place.
            anchor.getLocationOnScreen(location);
            params.gravity = Gravity.TOP;
            // For example, an anchor with its top at screen y 200, height 48 and margin 8 gives y
            // = 256, measured from the top because gravity is TOP.
            params.y = location[1] + anchor.getHeight() + anchorMargin;
        } else {
            params.gravity = gravity;
        }
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
