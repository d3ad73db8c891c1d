/*
 * Shows one consignor row with a name, a phone, two info lines, a send-state icon and a choose
 * checkbox. bind clears the texts and then fills the row from one status string, which decides
 * both the name and phone colours and the send state. updateCheckBox sets the checkbox drawable
 * and its first visibility from the choose mode. setSendState runs later in bind and sets the
 * final visibility.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class ConsignorOrderView extends LinearLayout implements Checkable {

    private TextView mConsignorName;
    private TextView mConsignorPhone;
    private TextView mInfoOne;
    private TextView mInfoTwo;
    private ImageView mSendStateIcon;
    private CheckBox mCbChoose;
    private LinearLayout mLLContent;

    public static final int MODE_HIDDEN = 0; //隐藏
    public static final int MODE_RADIO = 1; //单选
    public static final int MODE_CHECKBOX = 2; //多选

    /**
     * Overwritten by the constructor's mode before updateCheckBox reads it.
     */
    private int mChooseMode = MODE_RADIO;

    private Context mContext;

    public ConsignorOrderView(Context context, int mode) {
        super(context);
        initView(context, mode);
    }

    private void initView(Context context, int mode) {
        // Attached to this row, so the lookups below search its children; updateCheckBox runs last
        // because it needs mCbChoose.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_consignor_order_view, this, true);

        mContext = context;
        mChooseMode = mode;

        mLLContent = (LinearLayout) view.findViewById(R.id.consignor_content);
        mConsignorName = (TextView) view.findViewById(R.id.consignor);
        mConsignorPhone = (TextView) view.findViewById(R.id.consignor_phone);
        mInfoOne = (TextView) view.findViewById(R.id.consignor_info_one);
        mInfoTwo = (TextView) view.findViewById(R.id.consignor_info_two);
        mSendStateIcon = (ImageView) view.findViewById(R.id.send_msg_state);
        mCbChoose = (CheckBox) view.findViewById(R.id.checkbox);

        updateCheckBox();
    }

    private void updateCheckBox() {
        if (mChooseMode == MODE_HIDDEN) {
            // GONE here, so a hidden box takes no space in the row.
            mCbChoose.setVisibility(GONE);
        } else if (mChooseMode == MODE_RADIO) {
            mCbChoose.setVisibility(VISIBLE);
            mCbChoose.setButtonDrawable(R.drawable.lib_radio_button_selector);
        } else {
            mCbChoose.setVisibility(VISIBLE);
            mCbChoose.setButtonDrawable(R.drawable.lib_checkbox_selector);
        }
    }

    /**
     * Only the four texts are reset; colours, icon and checkbox visibility are set again by the
     * other setters that bind calls.
     */
    public ConsignorOrderView clear() {
        mConsignorName.setText("");
        mConsignorPhone.setText("");
        mInfoOne.setText("");
        mInfoTwo.setText("");
        return this;
    }

    public ConsignorOrderView setInfoOne(String text) {
        mInfoOne.setText(text);
        return this;
    }


    public ConsignorOrderView setConsignorName(String text, String status, Boolean isChecked) {
        mConsignorName.setText(text);

        // The primary colour is used only when status is "0" and the row is checked; any other
        // status, or an unchecked row, gets the gray colour. setConsignorPhone applies the same
        // rule.
        if (status.equals("0") && isChecked) {
            mConsignorName.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        } else {
            mConsignorName.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
        }
        return this;
    }


    /**
     * Runs after updateCheckBox's visibility and overrides it. A sent status ("1") or an unchecked
     * row shows an icon and an invisible box; otherwise the icon is GONE. Each call first makes
     * the icon visible, so a reused row shows it again.
     */
    public ConsignorOrderView setSendState(String sendStatus, boolean isChecked) {
        mSendStateIcon.setVisibility(VISIBLE);
        if (!isChecked) {
            mSendStateIcon.setImageResource(R.drawable.msg_disable);
            mCbChoose.setVisibility(INVISIBLE);
        } else {
            if (sendStatus.equals("1")) {
                mSendStateIcon.setImageResource(R.drawable.msg_sent);
                mCbChoose.setVisibility(INVISIBLE);
            } else {
                mSendStateIcon.setVisibility(GONE);
                mCbChoose.setVisibility(VISIBLE);
            }
        }

        return this;
    }

    public void bind(String consignor, String mobile, String waybillNum, String cargoName,
                     String arriveAddr, String addrA, String addrB, String addrC, String status, Boolean isChecked) {

        // The same status feeds the colour rule and setSendState. Example: status "0" and checked
        // gives primary colours, no icon and a visible box; status "1" and checked gives gray
        // text, the sent icon and an invisible box. The three address parts are joined with no
        // separator.
        clear().setConsignorName(consignor, status, isChecked)
                .setConsignorPhone(mobile, status, isChecked)
                .setSendState(status, isChecked)
                .setInfoOne("运单号：" + waybillNum + "/货物名称：" + cargoName)
                .setInfoTwo("到站：" + arriveAddr + ",收货地址：" + addrA + addrB + addrC);
    }

    public ConsignorOrderView setInfoTwo(String text) {
        mInfoTwo.setText(text);
        return this;
    }


    public ConsignorOrderView setConsignorPhone(String text, String status, Boolean isChecked) {
        mConsignorPhone.setText(text);

        if (status.equals("0") && isChecked) {
            mConsignorPhone.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        } else {
            mConsignorPhone.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
        }

        return this;
    }

    public int getChooseMode() {
        return mChooseMode;
    }

    @Override
    public boolean isChecked() {
        return mCbChoose.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        // Checks the box even while it is hidden, with no visibility test.
        mCbChoose.setChecked(b);
    }

    public void setChooseMode(int chooseMode) {
        mChooseMode = chooseMode;
        // Reapplies the mode's visibility and replaces what setSendState set.
        updateCheckBox();
    }

    @Override
    public void toggle() {
        mCbChoose.toggle();
    }

    public void setContentClickListener(OnClickListener listener){
        // The listener goes on the content container, not on the whole row.
        mLLContent.setOnClickListener(listener);
    }
}
