/*
 * Builds a Toast once and keeps it, so show and cancel act on the same toast, and dismiss is the
 * same as cancel. The make, makeText and create factories all reach the one private constructor.
 * The resource-id forms first resolve the text through the given context.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示 Toast。type 为 0（成功）或 1（提示、出错）时居中显示，其他值按系统默认位置
 */
public class MessageToast {

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_WARNING = 1;

    private final Toast toast;

    private MessageToast(Context context, CharSequence text, int duration, int type) {
        // Uses the application context so the toast does not keep the calling activity alive;
        // duration is passed to Toast.makeText unchanged.
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (type == TYPE_SUCCESS || type == TYPE_WARNING) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    public static MessageToast make(Context context, CharSequence text, int duration, int type) {
        return new MessageToast(context, text, duration, type);
    }

    public static MessageToast make(Context context, int textId, int duration, int type) {
        return new MessageToast(context, context.getText(textId), duration, type);
    }

    public static MessageToast makeText(Context context, CharSequence text, int duration, int type) {
        return make(context, text, duration, type);
    }

    public static MessageToast makeText(Context context, int textId, int duration, int type) {
        return make(context, textId, duration, type);
    }

    public static MessageToast create(Context context, CharSequence text, int duration, int type) {
        return make(context, text, duration, type);
    }

    public static MessageToast create(Context context, int textId, int duration, int type) {
        return make(context, textId, duration, type);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public void dismiss() {
        toast.cancel();
    }
}
