/*
 * Dims the image while a finger is down on it by applying a colour filter, and clears the tint
 * when the touch ends or is cancelled; the view listens to its own touches from every constructor.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PressDimImageView extends ImageView implements View.OnTouchListener {

    public PressDimImageView(Context context) {
        this(context, null);
    }

    public PressDimImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressDimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        registerTouch();
    }

    private void registerTouch() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                // MULTIPLY by grey 0x88 per channel scales each colour channel to about 53%.
                setColorFilter(0xFF888888, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_CANCEL://滑开了
            case MotionEvent.ACTION_UP://抬起了
                // A fully transparent filter colour leaves the image unchanged.
                setColorFilter(0x00000000);
                break;
            default:
                
                break;
        }

        // Returning false keeps the view's normal handling, so clicks still fire.
        return false;
    }
}
