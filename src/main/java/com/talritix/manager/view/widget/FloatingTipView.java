/*
 * Touch-free popup that shows a short text above an anchor, then floats it up and fades it out
 * over DURATION, dismissing when done. show only stores the text and size and showAt does the
 * display, so call show before showAt to set the text.
 */
package com.talritix.manager.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 点赞时在按钮上方浮起并淡出的提示（如"+1"）。
 */
public class FloatingTipView extends PopupWindow {

    /**
     * Milliseconds, shared by the rise and the fade.
     */
    private static final int DURATION = 800;

    private Context context;
    private TextView tipText;
    private AnimatorSet animator;
    private int widthDp = 94;
    private int heightDp = 56;

    public FloatingTipView(Context context) {
        super(context);
        this.context = context;
        tipText = new TextView(context);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextColor(Color.parseColor("#FFFA8919"));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setContentView(tipText);
        setBackgroundDrawable(null);
        setTouchable(false);
        setFocusable(false);
    }

    /**
     * 设置提示文字和浮层大小
     * @param text	提示文字
     * @param width	浮层宽度(dp)
     * @param height	浮层高度(dp)
     */
    public void show(String text, int width, int height) {
        tipText.setText(text);
        widthDp = width;
        heightDp = height;
    }

    /**
     * 在anchor正上方显示提示，向上浮动后消失
     */
    public void showAt(View anchor) {
        // A repeat call stops the earlier animation and closes its popup before the new one opens.
        if (animator != null) {
            animator.cancel();
        }
        if (isShowing()) {
            dismiss();
        }
        int width = dp2px(widthDp);
        int height = dp2px(heightDp);
        setWidth(width);
        setHeight(height);
        // A previous run leaves the text raised and transparent, so both are reset.
        tipText.setTranslationY(0);
        tipText.setAlpha(1f);
        // Drop-down places the popup below the anchor; e.g. anchor 100x40px and size 188x112px
        // give x (100-188)/2 = -44 and y -40-112 = -152, centred just above it.
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - height);

        AnimatorSet set = new AnimatorSet();
        animator = set;
        // Rises by half its height, e.g. 56px for 112px.
        set.playTogether(ObjectAnimator.ofFloat(tipText, "translationY", 0, -height / 2f),
                ObjectAnimator.ofFloat(tipText, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        set.start();
    }

    private int dp2px(int dp) {
        // Adds 0.5 to round, e.g. 94dp at density 1.5 gives 141px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
