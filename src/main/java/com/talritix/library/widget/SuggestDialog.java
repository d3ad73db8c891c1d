/*
 * Shows a full-width, top-aligned search dialog with a query field, a suggestion list and an
 * action button. Typed text is debounced through a Handler and passed to an OnQueryListener; a
 * caller can answer by passing results to setData, which fills the shared SuggestAdapter behind
 * the list. Tapping a row reports it to the item listener and closes the dialog. The builder-style
 * setters must run before the dialog is shown, setContext above all, because onCreateDialog
 * inflates the layout and creates the handler only when a context was given.
 */
package com.talritix.library.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuggestDialog extends DialogFragment {

    /**
     * Receives the tapped row's adapter position and its object; the dialog is dismissed right
     * after this call returns.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, Object item);
    }

    /**
     * Called on the thread that created the handler in onCreateDialog, with the query text once
     * typing pauses or shortly after the dialog resumes.
     */
    public interface OnQueryListener {
        public void onQuery(String key);
    }

    /**
     * Only takes effect if set before onCreateDialog runs; it receives the query field's text at
     * the moment the action button is tapped.
     */
    public interface OnConfirmListener {
        public void onConfirm(String key);
    }

    /**
     * Stores rows as plain Objects and shows each through toString, so a caller may pass a list of
     * any element type.
     */
    private class SuggestAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

        public List<Object> items = new ArrayList<Object>();

        public SuggestViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_list_item_string_sug, parent, false);
            return new SuggestViewHolder(convertView);
        }

        public Object getItem(int index) {
            return items.get(index);
        }

        public List getItems() {
            return items;
        }

        public void bindItem(SuggestViewHolder viewHolder, final int position) {
            viewHolder.bind(getItem(position), position);
        }

        /**
         * Clearing first means a null list leaves the adapter empty rather than keeping the old
         * rows; the whole list is then redrawn.
         */
        public void setItems(List<?> items) {
            this.items.clear();
            if (items != null) this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        /**
         * Adds to the end without clearing; a null list adds nothing but still triggers a full
         * redraw.
         */
        public void appendItems(List<?> items) {
            if (items != null) this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(SuggestViewHolder holder, int position) {
            this.bindItem(holder, position);
        }

        @Override
        public SuggestViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return buildViewHolder(viewGroup, type);
        }
    }

    private class SuggestViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private LinearLayout container;
        private View bottomLine;
        private View marginLine;

        public SuggestViewHolder(View convertView) {
            super(convertView);
            nameView = (TextView) convertView.findViewById(R.id.tv_company_name);
            container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            bottomLine = convertView.findViewById(R.id.view_line);
            marginLine = convertView.findViewById(R.id.view_line_margin);
        }

        /**
         * The position is captured when the row is bound, so the click reports the index the row
         * had at its last bind.
         */
        public void bind(final Object item, final int position) {
            nameView.setText(item.toString());
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without an item listener a tap does nothing and the dialog stays open.
                    if (itemListener != null) {
                        itemListener.onItemClick(position, item);
                        SuggestDialog.this.dismiss();
                    }
                }
            });
            // The last row shows the full bottom line and every other row the margin line; with 3
            // items, only position 2 gets bottomLine. Both branches set both views because holders
            // are recycled between positions.
            if (position == adapter.getItems().size() - 1) {
                marginLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                marginLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The only message type the handler acts on; sharing one what code lets removeMessages cancel
     * a pending query before a new one is queued.
     */
    private static final int MSG_QUERY = 1;
    private Context context = null;
    private Dialog dialog = null;
    private View contentView = null;
    private SuggestAdapter adapter = null;
    private EditCancelText queryEdit = null;
    private TextView actionText = null;
    private String hint = "";
    private boolean fixedHeight = false;
    /**
     * Row count used only when fixedHeight is on; setFixedHeight keeps it between 3 and 5.
     */
    private int visibleRows = 0;

    private OnItemClickListener itemListener = null;
    private DialogInterface.OnDismissListener dismissListener = null;
    private OnQueryListener queryListener = null;
    private OnConfirmListener confirmListener = null;
    private Handler handler = null;
    /**
     * When true, onResume sends a query with the field's current text, so the list can fill
     * without any typing.
     */
    private boolean searchOnResume = true;

    public SuggestDialog setContext(Context _context) {
        context = _context;
        return this;
    }

    public SuggestDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public SuggestDialog setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    public SuggestDialog setQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
        return this;
    }

    public SuggestDialog setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public SuggestDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * Creates the adapter on demand so results can be set before or after the dialog exists;
     * onCreateDialog reuses this same adapter instead of making a new one.
     */
    public SuggestDialog setData(List items) {
        if (adapter == null) adapter = new SuggestAdapter();
        adapter.setItems(items);
        return this;
    }

    public SuggestDialog setSearchOnResume(boolean enable) {
        searchOnResume = enable;
        return this;
    }

    /**
     * Rows outside 3 to 5 fall back to 5, so setFixedHeight(true, 2) and setFixedHeight(true, 8)
     * both give 5 rows.
     */
    public SuggestDialog setFixedHeight(boolean enable, int rows) {
        fixedHeight = enable;
        if(rows >= 3 && rows <= 5) {
            visibleRows = rows;
        } else {
            visibleRows = 5;
        }
        return this;
    }

    public SuggestDialog setFixedHeightDefault(boolean enable) {
        return setFixedHeight(enable, 5);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        // Without setContext nothing is inflated and handler stays null. onResume then skips the
        // keyboard and query steps, so setContext must be called before showing.
        if (context != null) {
            handler = new QueryHandler(this);
            contentView = LayoutInflater.from(context).inflate(R.layout.lib_dialog_common_sug, null);
            dialog.setContentView(contentView);

            // With no confirm listener the button only dismisses; with one, it gets a different
            // label and passes the query text to onConfirm before dismissing.
            actionText = (TextView) contentView.findViewById(R.id.tv_cancel);
            if (confirmListener == null) {
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SuggestDialog.this.dismiss();
                    }
                });
            } else {
                actionText.setText("完成");
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmListener.onConfirm(queryEdit.getText().toString());
                        SuggestDialog.this.dismiss();
                    }
                });
            }

            RecyclerView lv = (RecyclerView) contentView.findViewById(R.id.lv_data);
            // 固定输出3-5行
            if(fixedHeight) {
                // Converts 45 dp per row to pixels with rounding: 5 rows at density 2.0 give
                // (int)(5 * 45 * 2.0 + 0.5) = 450 px.
                float scale = context.getResources().getDisplayMetrics().density;
                ViewGroup.LayoutParams lp = lv.getLayoutParams();
                lp.height = (int) (visibleRows*45 * scale + 0.5f);
                lv.setLayoutParams(lp);
            }

            // Keeps an adapter made earlier by setData, so data passed before showing is not lost.
            if (adapter == null) adapter = new SuggestAdapter();
            lv.setAdapter(adapter);
            lv.setLayoutManager(new LinearLayoutManager(context));

            queryEdit = (EditCancelText) contentView.findViewById(R.id.query_edit);
            queryEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Debounces typing: each change drops the pending query and schedules a new
                    // one 200 ms out, so typing "ab" quickly yields a single onQuery("ab").
                    if (handler != null) {
                        handler.removeMessages(MSG_QUERY);
                        Message msg = handler.obtainMessage(MSG_QUERY, editable.toString());
                        handler.sendMessageDelayed(msg, 200);
                    }
                }
            });
            queryEdit.setHint(hint);
        }

        // Sets fill-parent width and height on the window's attribute object.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.FILL_PARENT;
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Clears every child of the content view's parent before the caller's dismiss listener
        // runs.
        if (contentView != null) {
            ((ViewGroup) contentView.getParent()).removeAllViews();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
        // Removing all messages and runnables stops a delayed query or the keyboard request from
        // firing after the dialog has gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog field is assigned in onCreateDialog, which the framework calls before
        // onResume. A ColorDrawable of 0x000000 has zero alpha, so the window background is
        // transparent, and the window is pinned to the top.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x000000));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f;
            window.setAttributes(lp);
        }

        if (handler == null) return;

        // The keyboard is requested 200 ms later, and only if the fragment still has an activity
        // at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(queryEdit, 0);
                }
            }
        }, 200);

        // This query is sent after 50 ms, before the keyboard request, with whatever text the
        // field holds at resume time.
        if (searchOnResume) {
            Message msg = handler.obtainMessage(MSG_QUERY, queryEdit.getText().toString());
            handler.sendMessageDelayed(msg, 50);
        }
    }

    /**
     * Holds the dialog through a WeakReference so queued messages do not keep the fragment
     * reachable; if it has been collected or has no query listener, the message is dropped.
     */
    private static class QueryHandler extends Handler {
        private WeakReference<SuggestDialog> ref = null;

        public QueryHandler(SuggestDialog dialog) {
            ref = new WeakReference<SuggestDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY: {
                    if (ref != null) {
                        SuggestDialog dialog = ref.get();
                        if (dialog != null && dialog.queryListener != null) {
                            // String.valueOf turns a null payload into the text "null" rather than
                            // throwing.
                            dialog.queryListener.onQuery(String.valueOf(msg.obj));
                        }
                    }
                }
                break;
            }
        }
    }
}
