/*
 * Vertical pair of a content text capped at MAX_LINES and a toggle label below it. setContent sets
 * the text and, after the next layout, shows the toggle only when the text overflows or is already
 * expanded. Tapping the toggle calls setExpand with the opposite state and then tells the
 * listener. setExpand changes the line cap and the label together, so the two always agree.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的正文：超过MAX_LINES行时显示"全文"，点击切换为"收起"。
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView expandText;
    /**
     * False on creation, matching the initial cap and label; changed only through setExpand.
     */
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        contentText = new TextView(context);
        contentText.setTextColor(0xFF333333);
        contentText.setMaxLines(MAX_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        expandText = new TextView(context);
        expandText.setTextColor(0xFF476A99);
        expandText.setText("全文");
        expandText.setVisibility(GONE);
        expandText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the new state after the view has changed, so it can store it
                // for rebinding.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.onExpandChanged(isExpand);
                }
            }
        });
        addView(expandText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置正文；movementMethod处理正文里的链接点击
     */
    public void setContent(CharSequence content, MovementMethod movementMethod) {
        contentText.setText(content);
        contentText.setMovementMethod(movementMethod);
        // Line count and layout exist only after measuring, so the check is posted to run later.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // Overflow means more lines than the cap, or the last line was cut by an ellipsis.
                boolean overflow = contentText.getLineCount() > MAX_LINES
                        || (contentText.getLayout() != null && contentText.getLayout().getEllipsisCount(contentText.getLineCount() - 1) > 0);
                // Stays visible while expanded so the collapse label can still be tapped.
                expandText.setVisibility(overflow || isExpand ? VISIBLE : GONE);
            }
        });
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        // Integer.MAX_VALUE removes the cap when expanded.
        contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        expandText.setText(expand ? "收起" : "全文");
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setContentTextOnclickListener(OnClickListener listener) {
        contentText.setOnClickListener(listener);
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void onExpandChanged(boolean isExpanded);
    }
}
