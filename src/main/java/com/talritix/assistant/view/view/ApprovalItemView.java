/*
 * Shows one approval record as a row: it inflates its layout into itself, then exposes setters
 * that write a person name, a time, an optional suggestion and a status icon. Each constructor
 * runs initView, so every child view is found before any setter is called. The status setter maps
 * known status strings to flag drawables, and the suggestion setter hides its whole block when
 * there is nothing to show.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

public class ApprovalItemView extends LinearLayout {

    private ImageView statusIcon;
    private TextView personName;
    private TextView timeText;
    private LinearLayout suggestionLayout;
    private TextView suggestionText;

    public ApprovalItemView(Context context) {
        super(context);
        initView();
    }

    public ApprovalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApprovalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's views directly under this LinearLayout, so
     * the findViewById calls below can find them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_approval_item, this);

        statusIcon = (ImageView) findViewById(R.id.iv_status);
        personName = (TextView) findViewById(R.id.tv_person);
        timeText = (TextView) findViewById(R.id.tv_time);
        suggestionLayout = (LinearLayout) findViewById(R.id.ll_suggestion);
        suggestionText = (TextView) findViewById(R.id.tv_suggestion);
    }

    /**
     * Null, empty and unrecognised status strings all fall through to the pass flag, so the icon
     * always holds some image; both pending-style strings share the doing flag.
     */
    public void setIvStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            statusIcon.setImageResource(R.drawable.ass_ic_approval_pass_flag);
        } else {
            switch (status) {
                case "已取消":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_cancel_flag);
                    break;
                case "已通过":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_pass_flag);
                    break;
                case "已拒绝":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_refuse_flag);
                    break;
                case "待审核":
                case "审批中":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_doing_flag);
                    break;
                default:
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_pass_flag);
                    break;
            }
        }
    }

    public void setPersonName(String name) {
        personName.setText(name);
    }

    /**
     * Null or empty text hides the whole suggestion block with GONE, removing its space rather
     * than showing an empty label. A non-empty value sets the text and makes the block visible
     * again, which matters when a row that was hidden is bound again.
     */
    public void setSuggestionText(String suggestion) {
        if (TextUtils.isEmpty(suggestion)) {
            suggestionLayout.setVisibility(GONE);
        } else {
            suggestionText.setText(suggestion);
            suggestionLayout.setVisibility(VISIBLE);
        }
    }

    public void setTime(String time) {
        timeText.setText(time);
    }
}
