/*
 * Presents a bottom sheet listing online pay items through OnlinePayItemAdapter; every selection
 * change recomputes the running total and a signed description of the chosen item names. The
 * generate button accepts only a total above zero, then passes the adapter's selected keys to the
 * PayCodeListener and closes.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;
import com.talritix.manager.view.adapter.OnlinePayItemAdapter;

import java.util.Collection;

public class SelectOnlinePayItemDialog extends Dialog {

    @BindView(R.id.iv_close_btn)
    ImageView mIvCloseBtn;
    @BindView(R.id.lv_pay_items)
    ListView mLvPayItems;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;
    @BindView(R.id.tv_fee_desc)
    TextView mTvFeeDesc;
    @BindView(R.id.tv_gen_qr_btn)
    TextView mTvGenQrBtn;

    private final OnlinePayItemAdapter adapter;
    PayCodeListener listener;
    /**
     * Sum of the selected item values from the last recalculation, checked by the generate button.
     */
    private double totalAmount = 0;



    public SelectOnlinePayItemDialog(Context context) {
        super(context, R.style.pay_password_dialog);
        setContentView(R.layout.dialog_select_pay_items);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width  = ViewGroup.LayoutParams.MATCH_PARENT;

        adapter = new OnlinePayItemAdapter(getContext());
        mLvPayItems.setAdapter(adapter);
        adapter.setSelectListener(new OnlinePayItemAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged() {
                recalculateTotal();
            }
        });

        // Fills the total and description once at construction, before any item is set.
        recalculateTotal();
    }

    /**
     * Starts from zero on every call and walks all adapter items. For selected items with values
     * "10", "-3" and "5" named A, B and C, the total is 12 and the description reads A-B+C: the
     * first name gets no plus, a later positive one gets a plus and a negative one always gets a
     * minus. A value that is not a number makes parseDouble throw.
     */
    private void recalculateTotal() {

        totalAmount = 0;
        boolean first = true;
        StringBuilder builder = new StringBuilder();

        for (OrderPayInfoItem item : adapter.getItems()) {

            if (item.isSelected) {
                totalAmount += Double.parseDouble(item.value);

                if (first == false && !item.value.startsWith("-")) {
                    builder.append("+");
                } else if (item.value.startsWith("-")) {
                    builder.append("-");
                }

                builder.append(item.name);
                first = false;
            }

        }


        mTvTotalFee.setText(NumberFormatUtil.formatGrouping(totalAmount) + "元");

        mTvFeeDesc.setText(builder.toString());
    }


    @OnClick(R.id.iv_close_btn)
    void clickClose() {
        dismiss();
    }

    public void setListener(PayCodeListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_gen_qr_btn)
    void clickGenQrBtn() {

        // Zero or negative totals show a warning toast and return early, leaving the dialog open.
        if (totalAmount <= 0) {
            MessageToast.makeText(getContext(), "金额大于0元才能生成支付码", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            return;
        }


        if (listener != null) {

            listener.onGenerate(adapter.getSelectedKeys());
        }

        dismiss();
    }

    public interface PayCodeListener {

        void onGenerate(String codes);

    }

    public void setPayItems(Collection<OrderPayInfoItem> items) {
        adapter.setItems(items);
    }
}
