/*
 * A quantity stepper: an EditText holding a count between a plus image and a minus image. The
 * child views come from add_and_sub_view, which onFinishInflate inflates into this layout before
 * calling bindViews and then bindListeners. Every other method uses those child fields, so it only
 * works once that step has run. The count lives in the EditText text and is read back through
 * getNum. The num field only seeds that text and is changed by setNum, not by the buttons.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import talritix.manager.R;

public class AddAndSubView extends LinearLayout {

    private EditText countView;

    private ImageView addView;

    private ImageView subView;

    /**
     * Initial count written into the text by bindViews; plus and minus clicks change the text but
     * leave this field as it was.
     */
    int num = 1;

    public AddAndSubView(Context context) {
        super(context);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViews() {
        countView = (EditText) this.findViewById(R.id.count);
        addView = (ImageView) this.findViewById(R.id.add);
        subView = (ImageView) this.findViewById(R.id.sub);
        countView.setText(String.valueOf(num));
    }

    /**
     * Detaches both click handlers; bindListeners must be called again to restore stepping.
     */
    public void unbindListeners() {
        addView.setOnClickListener(null);
        subView.setOnClickListener(null);
    }

    public void bindListeners() {
        addView.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                int mun;
                mun = getNum();
                mun++;
                countView.setText(Integer.toString(mun));

            }
        });
        subView.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                int mun;
                mun = getNum();
                // never decrement below 1
                if (mun > 1) {
                    mun--;
                }
                countView.setText(Integer.toString(mun));


            }
        });

    }

    /**
     * Empty text counts as 1, so a cleared field steps to 2 on plus and stays 1 on minus;
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public int getNum() {
        return (countView.getText().toString() != null && countView.getText().toString().length() > 0) ? Integer.parseInt(countView.getText()
                .toString()) : 1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.add_and_sub_view, this);
        bindViews();
        bindListeners();
    }

    public void setAddImageView(int resId) {
        addView.setImageResource(resId);
    }


    public void setNum(int num) {
        this.num = num;
        countView.setText(String.valueOf(num));
    }

    public void setSubImageView(int resId) {
        subView.setImageResource(resId);
    }

}
