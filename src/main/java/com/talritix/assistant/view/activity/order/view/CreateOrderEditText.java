package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.util.AttributeSet;

import assistant.common.view.YEditText;

/**
 * Adds nothing beyond YEditText yet; every constructor calls initOrderField() so any setup placed there
 * runs whichever constructor inflation uses.
 */
public class CreateOrderEditText extends YEditText {

    public CreateOrderEditText(Context context) {
        super(context);
        initOrderField();
    }

    public CreateOrderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrderField();
    }

    public CreateOrderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrderField();
    }

    private void initOrderField(){
    }
}
