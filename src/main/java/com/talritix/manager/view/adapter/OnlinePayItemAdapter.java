/*
 * Shows payable fee items as a checkable list. getView draws each row's name, its value followed
 * by 元, and colours and a check image that follow the item's isSelected flag. Tapping a row flips
 * that flag on the item itself, redraws the row, and calls the optional listener. getSelectedKeys
 * then reads the flags to build a comma-joined key list.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;

import java.util.ArrayList;
import java.util.Collection;

public class OnlinePayItemAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<OrderPayInfoItem> items = new ArrayList<>();
    /**
     * This listener is optional; when null, taps still toggle items but nobody is told.
     */
    private OnSelectChangeListener selectListener;

    public interface OnSelectChangeListener {
        void onSelectChanged();
    }

    public OnlinePayItemAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public OrderPayInfoItem getPayItem(int position) {
        return items.get(position);
    }

    /**
     * This returns the adapter's own list, so outside changes reach the rows without any notify
     * call.
     */
    public ArrayList<OrderPayInfoItem> getItems() {
        return items;
    }

    public void setSelectListener(OnSelectChangeListener listener) {
        this.selectListener = listener;
    }

    public void setItems(Collection<OrderPayInfoItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Keys of selected items are joined in list order. For example, selected keys a and c with b
     * unselected give "a,c", and no selection gives "".
     */
    public String getSelectedKeys() {
        StringBuilder sb = new StringBuilder();
        for (OrderPayInfoItem item : items) {
            if (item.isSelected) {
                sb.append(item.key).append(",");
            }
        }

        // This drops the trailing comma left by the loop, and only when at least one key was
        // added.
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public void appendItems(Collection<OrderPayInfoItem> data) {
        if (data != null) {
            items.addAll(data);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Selected rows get the checked image, dark name and orange value; unselected rows get the
     * plain image and grey text for both.
     */
    private void updateItemState(ViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.mIvSelectState.setImageResource(R.drawable.lib_check_box_selected);

            holder.mTvFeeName.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.mTvFeeValue.setTextColor(context.getResources().getColor(R.color.color_fd9449));
        } else {
            holder.mIvSelectState.setImageResource(R.drawable.lib_check_box_normal);

            holder.mTvFeeName.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.mTvFeeValue.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderPayInfoItem item = getPayItem(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_online_pay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvFeeName.setText(item.name);
        holder.mTvFeeValue.setText(item.value + "元");

        updateItemState(holder, item.isSelected);

        // The last row has no divider
        if (position == getCount() - 1) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so it always closes over the item and holder of the
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the item object, so it lasts across redraws and
                // getSelectedKeys sees it.
                item.isSelected = !item.isSelected;

                updateItemState(holder, item.isSelected);

                if (selectListener != null) {
                    selectListener.onSelectChanged();
                }
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_fee_name)
        TextView mTvFeeName;
        @BindView(R.id.tv_fee_value)
        TextView mTvFeeValue;
        @BindView(R.id.iv_select_state)
        ImageView mIvSelectState;
        @BindView(R.id.v_divider)
        View mVDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
