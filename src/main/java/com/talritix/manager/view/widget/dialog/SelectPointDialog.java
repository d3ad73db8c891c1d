/*
 * Asks the user to pick one string from a spinner in a centered, untitled dialog. showWays
 * rebuilds the spinner from the given list and shows the dialog; a WaySelectListener records the
 * picked text and position, and confirm closes the dialog and hands both to the optional
 * SelectPointListener, while cancel closes it and calls onCancel.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import java.util.List;

/**
 * 选择站点弹窗
 *
 */

public class SelectPointDialog extends Dialog {


    @BindView(R.id.select_way_sp)
    Spinner selectWaySp;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;



    private SelectPointListener listener;
    /**
     * Written only by WaySelectListener; until it reports a selection these hold null and 0.
     */
    private String selectedWay;
    private int selectedIndex;

    public SelectPointDialog(Context context) {
        super(context);


        // Must come before setContentView, as Android refuses window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_point);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever the spinner listener last stored, so the values can be null and
                // 0 if no selection event has arrived.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(selectedWay, selectedIndex);
                }
            }
        });
    }


    public SelectPointDialog(Context context, SelectPointListener listener) {
        this(context);
        this.listener = listener;
    }


    private void populateWays(List<String> ways) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ways);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectWaySp.setAdapter(adapter);
        selectWaySp.setPrompt("test");

        // Selects the first entry before the listener is attached.
        selectWaySp.setSelection(0, true);
        selectWaySp.setOnItemSelectedListener(new WaySelectListener());
    }




    public void setListener(SelectPointListener listener) {
        this.listener = listener;
    }


    private class WaySelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Stores the item's toString text together with its position in the list passed to
            // showWays.
            selectedWay = parent.getItemAtPosition(position).toString();
            selectedIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }



    /**
     * 选择站点弹窗回调
     */

    public interface SelectPointListener {

        void onCancel();

        void onConfirm(String reason, int position);
    }


    /**
     * Each call replaces the spinner adapter and listener before showing, so the latest list is
     * what gets selected from.
     */
    public void showWays(List<String> ways) {
        populateWays(ways);
        super.show();
    }

}
