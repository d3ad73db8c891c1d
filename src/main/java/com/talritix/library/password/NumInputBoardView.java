/*
 * Turns a twelve-key numeric pad, inflated from a layout, into integer key codes for a single
 * listener. Each constructor stores the context, then init inflates the layout into this
 * LinearLayout, and initViews looks up every key and registers this view as its click listener.
 * onClick maps the clicked view's id to a code and forwards it to the OnKeyListener set through
 * setKeyEventListener, if one is set. The codes are 0 to 9 for digits, -1 for delete and -2
 * otherwise.
 */
package com.talritix.library.password;

import com.talritix.library.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumInputBoardView extends LinearLayout implements View.OnClickListener {

    /**
     * Stored before init runs, because init inflates the layout with it during construction.
     */
    private Context context;

    private OnKeyListener keyEventListener;

    TextView zero;
    TextView one;
    TextView two;
    TextView three;
    TextView four;
    TextView five;
    TextView six;
    TextView seven;
    TextView eight;
    TextView nine;
    TextView emptyKey;
    ImageView deleteIcon;

    public NumInputBoardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NumInputBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initAttributes reads nothing from attrs, so only LinearLayout itself handles XML
        // attributes.
        initAttributes(attrs);
        init();
    }

    public NumInputBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls in initViews can find them; initViews must run after this line.
        inflate(context, R.layout.view_num_input_board, this);

        initViews();
    }

    private void initAttributes(AttributeSet attrs) {

    }

    /**
     * The casts assume the layout declares the ten digit ids and tv_empty as TextViews and
     * iv_delete as an ImageView; a missing id gives null, and the setOnClickListener calls below
     * then throw.
     */
    private void initViews() {
        zero = (TextView) findViewById(R.id.tv_number_0);
        one = (TextView) findViewById(R.id.tv_number_1);
        two = (TextView) findViewById(R.id.tv_number_2);
        three = (TextView) findViewById(R.id.tv_number_3);
        four = (TextView) findViewById(R.id.tv_number_4);
        five = (TextView) findViewById(R.id.tv_number_5);
        six = (TextView) findViewById(R.id.tv_number_6);
        seven = (TextView) findViewById(R.id.tv_number_7);
        eight = (TextView) findViewById(R.id.tv_number_8);
        nine = (TextView) findViewById(R.id.tv_number_9);
        emptyKey = (TextView) findViewById(R.id.tv_empty);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete);

        zero.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        emptyKey.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    public OnKeyListener getKeyEventListener() {
        return keyEventListener;
    }

    @Override
    public void onClick(View v) {
        // -2 is the default, so both the empty key and any id not matched below are reported as
        // -2.
        int key = -2;

        if (v.getId() == R.id.tv_number_0) {
            key = 0;
        } else if (v.getId() == R.id.tv_number_1) {
            key = 1;
        } else if (v.getId() == R.id.tv_number_2) {
            key = 2;
        } else if (v.getId() == R.id.tv_number_3) {
            key = 3;
        } else if (v.getId() == R.id.tv_number_4) {
            key = 4;
        } else if (v.getId() == R.id.tv_number_5) {
            key = 5;
        } else if (v.getId() == R.id.tv_number_6) {
            key = 6;
        } else if (v.getId() == R.id.tv_number_7) {
            key = 7;
        } else if (v.getId() == R.id.tv_number_8) {
            key = 8;
        } else if (v.getId() == R.id.tv_number_9) {
            key = 9;
        } else if (v.getId() == R.id.tv_empty) {
            // Nothing
        } else if (v.getId() == R.id.iv_delete) {
            key = -1;
        }

        // Without a listener the tap is dropped; nothing is kept for a listener set later.
        if (keyEventListener != null) {
            keyEventListener.onKey(key);
        }
    }

    public void setKeyEventListener(OnKeyListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    public interface OnKeyListener {
        /**
         * @param key 0-9, -1 stands for delete, -2 for any other key.
         */
        void onKey(int key);
    }
}
