/*
 * Shows a pop-up list of KeyValue suggestions and reports the one tapped. setData replaces the
 * adapter's items and switches the empty placeholder, and each VH binds one row and hides
 * whichever text is empty. A row click dismisses the window before handing the item and its
 * position to the listener. dismiss also empties the list, so each opening needs a fresh setData
 * call.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import assistant.common.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * list.size=0的时候，只显示flEmpty。否则相反
 */

public class CreateOrderPopupWindowSug extends PopupWindow {

    @BindView(R2.id.llrv_list)
    LinearLayoutRecyclerView mLlrvList;
    @BindView(R2.id.fl_empty)
    FrameLayout mFlEmpty;

    /**
     * May be null, in which case row clicks neither dismiss the window nor report anything.
     */
    private OnItemClickListener listener;

    /**
     * Its items list is shared state: setData and dismiss change it, and VH reads its size to
     * place the divider.
     */
    private BaseListAdapter<KeyValue> adapter;

    public interface OnItemClickListener {
        void onItemClick(KeyValue keyValue, int position);
    }

    public CreateOrderPopupWindowSug(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;

        View view = View.inflate(context, R.layout.ass_view_create_order_popupwindow_sug, null);
        ButterKnife.bind(this, view);

        adapter = new BaseListAdapter<KeyValue>(
                new ArrayList<>(),
                R.layout.ass_view_create_order_popupdiwndow_sug_item
        ) {
            @Override
            public BaseViewHolder<KeyValue> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new VH(itemView);
            }
        };
        mLlrvList.setAdapter(adapter);

        // The placeholder starts visible because the list is empty until setData runs.
        mFlEmpty.setVisibility(View.VISIBLE);

        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.com_transparent));
        // Touches outside the window do not dismiss it, while a row click does.
        setOutsideTouchable(false);

        setContentView(view);
    }

    /**
     * Elements must be KeyValue objects, since the raw List is added to the adapter's items
     * without a check. Example: a three-item list hides the placeholder and draws dividers under
     * rows 0 and 1; null or an empty list leaves no rows and shows the placeholder.
     */
    public void setData(List listKeyValue) {
        // Clearing comes first, so passing null also removes the previous rows.
        adapter.items.clear();
        if (listKeyValue != null) {

            adapter.items.addAll(listKeyValue);
            adapter.notifyDataSetChanged();

            if (adapter.items.size() > 0 ) {
                mFlEmpty.setVisibility(View.GONE);
            } else {
                mFlEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            adapter.notifyDataSetChanged();
            mFlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the list on every close, so a window reopened without setData shows no old rows.
     */
    @Override
    public void dismiss() {
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        super.dismiss();
    }

    class VH extends BaseViewHolder<KeyValue> {

        private KeyValue item;
        @BindView(R2.id.tv_left)
        TextView tvLeft;
        @BindView(R2.id.tv_right)
        TextView tvRight;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        // 虚线
        @BindView(R2.id.fl_line)
        FrameLayout flLine;

         public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(KeyValue keyValue, int position) {
            item = keyValue;

            if (TextUtils.isEmpty(keyValue.value)) {
                tvLeft.setVisibility(View.GONE);
            } else {
                tvLeft.setVisibility(View.VISIBLE);
            }
            tvLeft.setText(keyValue.value);

            if (TextUtils.isEmpty(keyValue.rightValue)) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
            }
            tvRight.setText(keyValue.rightValue);
            // keyValue and position are captured from this bind, so the listener still receives
            // them after dismiss has cleared the list.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        CreateOrderPopupWindowSug.this.dismiss();
                        listener.onItemClick(keyValue, position);
                    }

                    // Runs even with no listener, redrawing from whatever the list holds at that
                    // point, which is empty after dismiss.
                    adapter.notifyDataSetChanged();
                }
            });

            // The dashed divider is dropped only under the last row.
            if (position == adapter.items.size() - 1) {
                flLine.setVisibility(View.GONE);
            } else {
                flLine.setVisibility(View.VISIBLE);
            }
        }
    }

}
