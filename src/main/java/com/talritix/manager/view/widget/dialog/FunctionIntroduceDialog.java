/*
 * Shows a titled list of names that the user can tick one by one, then hands the tick states to a
 * listener on confirm. showFunctions builds a fresh adapter and a zeroed checked array of the same
 * length; the adapter's rows both read and write that shared array, which is the only record of
 * what is ticked. The confirm button does not dismiss the dialog; it passes the array and the
 * dialog to the listener, which decides when to close it.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import talritix.manager.R;

public class FunctionIntroduceDialog extends Dialog {

    private Context context;
    private OnFunctionConfirmListener listener;

    private FunctionNameAdapter adapter;
    /**
     * One entry per name, 1 for ticked and 0 for not; e.g. ticking the second of three names gives
     * [0,1,0].
     */
    private int[] checked;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    public FunctionIntroduceDialog(Context context) {
        super(context);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_introduce_function);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(checked, FunctionIntroduceDialog.this);
                }
            }
        });
    }

    public FunctionIntroduceDialog(Context context, OnFunctionConfirmListener listener) {
        this(context);
        this.listener =listener;

    }

    public void setListener(OnFunctionConfirmListener listener) {
        this.listener = listener;
    }

    public void showFunctions(String title, List<String> names) {
        adapter = new FunctionNameAdapter(names, context);
        list.setAdapter(adapter);

        titleTv.setText(title);

        // Sized to names.size() so every adapter position has a slot; a new array on each call
        // means earlier ticks are forgotten.
        checked = new int[names.size()];

        super.show();
    }

    public interface OnFunctionConfirmListener {
        void onConfirm(int[] checkedLog, FunctionIntroduceDialog dialog);
    }

    class FunctionNameAdapter extends  BaseAdapter {
        private List<String> names;
        private Context context;

        public FunctionNameAdapter(List<String> names, Context context) {
            this.names = names;
            this.context = context;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder clickHolder;

            if (convertView == null) {
                // Inflated without a parent, so the inflater does not apply the row root's own
                // layout params.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_function_name, null);
                clickHolder = new ViewHolder();

                convertView.setTag(clickHolder);
                clickHolder.nameView = (TextView) convertView.findViewById(R.id.function_name_tv);
                clickHolder.tickView = (ImageView) convertView.findViewById(R.id.tick_iv);
            } else {
                clickHolder = (ViewHolder) convertView.getTag();
            }

            clickHolder.nameView.setText(names.get(position));
            // Row views are recycled, so the tick is reset from checked on every bind rather than
            // kept from the view's previous row.
            clickHolder.tickView.setSelected(checked[position] == 1);
            // A new listener on each bind captures this row's position and holder, replacing the
            // one left over from the view's previous position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHolder.tickView.setSelected(!clickHolder.tickView.isSelected());
                    checked[position] = clickHolder.tickView.isSelected() ? 1 : 0;
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            ImageView tickView;
        }
    }
}
