package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.util.AttributeSet;

import assistant.common.view.YEditText;

/**
 * Adds nothing beyond YEditText yet; every constructor calls init2() so any setup placed there
 * runs whichever constructor inflation uses.
 */
public class CreateOrderEditText extends YEditText {

    public CreateOrderEditText(Context context) {
        super(context);
        init2();
    }

    public CreateOrderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public CreateOrderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init2();
    }

    private void init2(){
    }
}
