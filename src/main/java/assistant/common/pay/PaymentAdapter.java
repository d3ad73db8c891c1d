/*
 * ListView adapter for payment types. Each PayItem is drawn enabled or disabled depending on
 * whether the current amount fits its limits. The chosen type is kept in selectedPayType and shown
 * as a tick. Every row click first reports onItemChecked, and a click on an available row also
 * selects it. A default type is picked automatically while nothing is selected and the default row
 * is available; this is checked again whenever the amount or the default changes. The context is
 * held weakly, and release drops the listener so later clicks reach nobody.
 */
package assistant.common.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 支付 - 支付方式列表适配器
 *
 */
final class PaymentAdapter extends BaseAdapter {

    /**
     * BasePayActivity passes its own list object here, so both see the same items.
     */
    private ArrayList<PayItem> items            = null;
    /**
     * 0 means nothing selected; automatic default selection only happens while it is 0.
     */
    private int selectedPayType     = 0;
    private int defaultPayType      = 0;
    private double amount               = 0;

    /**
     * If the context has been collected, rows are not filled in.
     */
    private WeakReference<Context> contextRef = null;
    private PayConstants.PaymentListListener listener        = null;

    PaymentAdapter(Context context, PayConstants.PaymentListListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    /**
     * Runs only while nothing is selected. It calls setSelectedPayType for each available row
     * whose type matches the default. Once something is selected, later calls do nothing, even if
     * that row becomes unavailable. A default of 0 never matches, because type 0 is never
     * available.
     */
    private void selectDefaultType() {
        if (this.selectedPayType == 0) {
            for (int pos = 0; pos < getCount(); pos++) {
                PayItem item = (PayItem) getItem(pos);
                if (isItemAvailable(pos)
                    && item != null
                    && item.type == this.defaultPayType) {
                    // The listener gets this selection, so BasePayActivity sees
                    // onPayTypeChanged(0, type).
                    setSelectedPayType(this.defaultPayType);
                }
            }
        }
    }

    /**
     * 判断该项是否有效，根据payType和支付金额来确定
     *
     * @param pos 所在位置
     * @return 有效与否
     */
    private boolean isItemAvailable(int pos) {
        boolean valid = false;

        // Positions past the end count as unavailable.
        if (pos < getCount()) {
            PayItem item = (PayItem) getItem(pos);

            if (item != null) {
                // Only types 1 to 7 can be available; any other type is always disabled.
                switch (item.type) {
                    case PayConstants.TYPE_FIRST:
                    case PayConstants.TYPE_SECOND:
                    case PayConstants.TYPE_THIRD:
                    case PayConstants.TYPE_FOURTH:
                    case PayConstants.TYPE_FIFTH:
                    case PayConstants.TYPE_SIXTH:
                    case PayConstants.TYPE_SEVENTH:
                        // Example: amount 80 with maxAmount 100 and limitAmount 0 is available.
                        // With limitAmount 50 it is not, since 80 > 50. A negative amount is never
                        // available.
                        valid = (this.amount >= 0 && this.amount <= item.maxAmount)
                                && (item.limitAmount == 0 || (item.limitAmount > 0 && this.amount <= item.limitAmount));
                        break;
                }
            }
        }

        return valid;
    }

    void release() {
        this.listener = null;
    }

    /**
     * A new amount may make the default row available and so select it.
     */
    void setAmount(double amount) {
        this.amount = amount;
        selectDefaultType();
        notifyDataSetChanged();
    }

    void setDefaultPayType(int defaultPayType) {
        this.defaultPayType = defaultPayType;
        selectDefaultType();
        notifyDataSetChanged();
    }

    /**
     * Does not reset the selection or pick a default; bindItems follows it with setDefaultPayType.
     */
    void setItems(ArrayList<PayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The listener is told even when the type does not change.
     */
    void setSelectedPayType(int selectedPayType) {
        this.selectedPayType = selectedPayType;
        if (this.listener != null) {
            this.listener.onPayTypeSelected(this.selectedPayType);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PayItem item = (PayItem) getItem(position);

        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.com_list_item_pay_base_payment, null);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the top divider.
        viewHolder.topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        Context context = this.contextRef.get();

        // Without an item or a context, only the dividers below are updated and a recycled view
        // keeps its old content.
        if (item != null && context != null) {
            viewHolder.iconView.setImageResource(item.iconRes);
            if (isItemAvailable(position)) {
                viewHolder.iconView.setEnabled(true);
                viewHolder.iconView.setSelected(true);
            } else {
                viewHolder.iconView.setEnabled(false);
                viewHolder.iconView.setSelected(false);
            }
            viewHolder.nameView.setText(item.name);

            if (isItemAvailable(position)) {
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.com_text_primary));
            } else {
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.com_text_hint));
            }
            // rightActionIconRes fills the view held as leftStatusIcon (iv_status0), and
            // leftActionIconRes fills rightStatusIcon (iv_status1).
            if (item.rightActionIconRes != -1) {
                viewHolder.leftStatusIcon.setVisibility(View.VISIBLE);
                viewHolder.leftStatusIcon.setImageResource(item.rightActionIconRes);
                viewHolder.leftStatusIcon.setEnabled(isItemAvailable(position));
                viewHolder.leftStatusIcon.setSelected(isItemAvailable(position));

                viewHolder.leftStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PaymentAdapter.this.listener != null) {
                            // actionId is the clicked icon's view id, iv_status0 or iv_status1.
                            PaymentAdapter.this.listener.onItemAction(item.type, v.getId());           // 回调过去处理
                        }
                    }
                });
            } else {
                viewHolder.leftStatusIcon.setVisibility(View.GONE);
                // Rows are recycled, so a listener from a previous item has to be removed.
                viewHolder.leftStatusIcon.setOnClickListener(null);
            }

            if (item.leftActionIconRes != -1) {
                viewHolder.rightStatusIcon.setVisibility(View.VISIBLE);
                viewHolder.rightStatusIcon.setImageResource(item.leftActionIconRes);
                viewHolder.rightStatusIcon.setEnabled(isItemAvailable(position));
                viewHolder.rightStatusIcon.setSelected(isItemAvailable(position));

                viewHolder.rightStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PaymentAdapter.this.listener != null) {
                            PaymentAdapter.this.listener.onItemAction(item.type, v.getId());           // 回调过去处理
                        }
                    }
                });
            } else {
                viewHolder.rightStatusIcon.setVisibility(View.GONE);
                viewHolder.rightStatusIcon.setOnClickListener(null);
            }

            // 描述信息
            StringBuilder stringBuilder = new StringBuilder();
            // For example, description "A" with details ["b", "c"] gives "A\r\nb\r\nc".
            stringBuilder.append(item.description);
            if (item.details.size() > 0) {
                for (String detail : item.details) {
                    stringBuilder.append("\r\n").append(detail);
                }
            }
            viewHolder.descView.setText(stringBuilder.toString());
            viewHolder.descView.setVisibility(item.descVisible ? View.VISIBLE : View.GONE);
            if (isItemAvailable(position)) {
                viewHolder.descView.setTextColor(context.getResources().getColor(R.color.com_text_primary_light));
            } else {
                viewHolder.descView.setTextColor(context.getResources().getColor(R.color.com_text_hint));
            }
            // 尾部图标
            viewHolder.tickIcon.setVisibility(this.selectedPayType == item.type ? View.VISIBLE : View.INVISIBLE);

            // Availability is checked again at click time with the current amount. onItemChecked
            // is always sent first, and the row is selected only if it is available.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PaymentAdapter.this.listener != null) {
                        PaymentAdapter.this.listener.onItemChecked(item.type, isItemAvailable(position));
                    }

                    if (isItemAvailable(position)) {
                        setSelectedPayType(item.type);
                    }
                }
            });
        }

        // Every row except the last shows the inner divider; the last row shows lastDivider
        // instead.
        viewHolder.itemDivider.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);
        viewHolder.lastDivider.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Holds a row's child views, looked up once and stored as the row's tag for reuse.
     */
    class ViewHolder {
        View topDivider;
        ImageView iconView;
        TextView nameView;
        ImageView leftStatusIcon;
        ImageView rightStatusIcon;
        TextView descView;
        ImageView tickIcon;
        View itemDivider;
        View lastDivider;

        ViewHolder(View view) {
            this.topDivider = view.findViewById(R.id.split_line0);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.nameView = (TextView) view.findViewById(R.id.tv_payment_name);
            this.leftStatusIcon = (ImageView) view.findViewById(R.id.iv_status0);
            this.rightStatusIcon = (ImageView) view.findViewById(R.id.iv_status1);
            this.descView = (TextView) view.findViewById(R.id.tv_payment_desc);
            this.tickIcon = (ImageView) view.findViewById(R.id.iv_tick);
            this.itemDivider = view.findViewById(R.id.split_line_margin_left);
            this.lastDivider = view.findViewById(R.id.split_line1);

        }
    }
}
