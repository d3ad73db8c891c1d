/*
 * A compound badge that inflates its own layout into itself and shows one of two verification
 * looks, chosen by the integer state passed to setInfo. Every constructor goes through initView,
 * so the panel, icon and text children are looked up once after inflation and reused on each
 * setInfo call. Any state other than the two known ones hides the whole badge instead of leaving
 * it blank.
 */
package com.talritix.manager.view.widget.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class PersonVerifyView extends LinearLayout {
    public static final int STATE_NONE = 0;
    public static final int STATE_VERIFIED = 1;
    public static final int STATE_UNVERIFIED = 2;

    /**
     * Starts at -1, which matches none of the constants, until setInfo records the last state
     * passed.
     */
    private int state = -1;

    private LinearLayout panel;
    private ImageView statusIcon;
    private TextView statusText;

    public PersonVerifyView(Context context) {
        super(context);
        initView();
    }

    public PersonVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PersonVerifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PersonVerifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly under this
        // LinearLayout, which is why findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_person_verify, this);
        panel = (LinearLayout) findViewById(R.id.panel);
        statusIcon = (ImageView) findViewById(R.id.img);
        statusText = (TextView) findViewById(R.id.text);
    }

    public void setInfo(int state) {
        this.state = state;
        // Made visible first so that a badge hidden by an earlier call reappears; the else branch
        // hides it again for STATE_NONE or any unknown value, e.g. setInfo(5) ends GONE.
        setVisibility(View.VISIBLE);

        if (state == STATE_UNVERIFIED) {
            panel.setBackgroundResource(R.drawable.label_unautherized);
            statusIcon.setImageResource(R.drawable.unautherized_small);
            statusText.setText("未实名");
            statusText.setTextColor(getResources().getColor(R.color.colorStatusDanger));
        } else if (state == STATE_VERIFIED) {
            panel.setBackgroundResource(R.drawable.label_autherized);
            statusIcon.setImageResource(R.drawable.autherized_small);
            statusText.setText("已实名");
            statusText.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
        } else {
            setVisibility(View.GONE);
        }
    }
}
