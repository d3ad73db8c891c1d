/*
 * Shows a list of text choices with a cancel button in a BottomDialog anchored to the bottom of
 * the screen. ActionSheetBuilder collects the context, fragment manager, items, cancel text, tag,
 * cancelable flag and listener. Its showDialog method passes the builder to the constructor, which
 * inflates the layout, fills the inner adapter and sets up the dialog, then calls show. The
 * cancelled field is shared by the cancel button, dismiss, the row click listener and the dismiss
 * callback. Each of those paths sets it before calling dialog.dismiss, and the dismiss callback
 * reads it to report how the sheet closed.
 */
package com.talritix.library.widget.menu;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.app.refresh.DividerItemDecoration;
import com.talritix.library.widget.BottomDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ActionSheet {

    private final RecyclerView recyclerView;

    private final ActionSheetAdapter adapter;

    /**
     * Kept after construction because show reads fragmentManager and tag from it. The click and
     * dismiss listeners also read builder.listener when they fire, so they see the listener the
     * builder holds at that time.
     */
    protected final ActionSheetBuilder builder;
    /**
     * Assigned at the end of the constructor. The click listeners created earlier only use it when
     * clicked, and by then it is set.
     */
    private BottomDialog dialog;
    /**
     * Tells onDismiss whether the sheet closed by cancel (true) or by picking an item (false). It
     * is reset after each dismiss callback so a later show starts clean.
     */
    private boolean cancelled = false;

    protected ActionSheet(ActionSheetBuilder builder) {
        this.builder = builder;

        final Context context = builder.context;
        // Inflated without a parent, because the view is handed to the BottomDialog as its content
        // view further down.
        View view = LayoutInflater.from(context).inflate(R.layout.library_view_action_sheet, null);
        final TextView btnCancel = (TextView) view.findViewById(R.id.tv_btn_cancel);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // A null or empty cancelText falls back to a fixed default label.
        btnCancel.setText(TextUtils.isEmpty(builder.cancelText) ? "取消" : builder.cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = true;
                dialog.dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // 分隔线
        DividerItemDecoration divider = new DividerItemDecoration(context, layoutManager.getOrientation());
        divider.setDividerHeight(1);
        recyclerView.addItemDecoration(divider);

        adapter = new ActionSheetAdapter(context);
        recyclerView.setAdapter(adapter);

        // Items are loaded before the height check below, because that check needs getItemCount.
        adapter.setItems(builder.items);
        int line_height = context.getResources().getDimensionPixelSize(R.dimen.library_default_container_height);

        // Caps the list at 60% of the screen height when all rows at the fixed row height would be
        // taller. For example, 48 px rows, 30 items and a 1920 px screen give 1440 > 1152, so the
        // list is held at 1152 px and scrolls. Shorter lists keep the height from the layout.
        if (line_height * adapter.getItemCount() > getScreenHeight(context) * 0.6f) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = (int) (getScreenHeight(builder.context) * 0.6f);
        }

        dialog = new BottomDialog()
                .setGravity(Gravity.BOTTOM)
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogCancelable(builder.cancelable)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The flag is reset only inside this branch, after the listener has read
                        // it.
                        if (ActionSheet.this.builder.listener != null) {
                            ActionSheet.this.builder.listener.onDismiss(ActionSheet.this, cancelled);
                            cancelled = false;
                        }
                    }
                })
                .setContentView(view);
    }

    /**
     * Returns the height in pixels of the window manager's default display.
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(context, fragmentManager);
    }

    public void show() {

        // A sheet with zero items is not shown. Any exception from showing the dialog is caught
        // and printed, so the caller never sees it.
        if (adapter == null || adapter.getItemCount() != 0) {
            try {
                dialog.show(builder.fragmentManager, builder.tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts as a cancel, so onDismiss gets isCancel true.
     */
    public void dismiss() {
        if (dialog != null) {
            cancelled = true;
            dialog.dismiss();
        }
    }

    public interface ActionSheetListener {
        void onItemSelected(ActionSheet actionSheet, int position);

        void onDismiss(ActionSheet actionSheet, boolean isCancel);
    }

    /**
     * Fluent settings, where each setter returns this. cancelable defaults to false, and tag
     * defaults to a fixed name that show passes along with the fragment manager.
     */
    public static class ActionSheetBuilder {

        private FragmentManager fragmentManager;

        private String cancelText;

        private RecyclerView.Adapter adapter;

        private boolean cancelable;
        private String tag = "actionSheet";
        private String[] items;

        public Context context;

        protected ActionSheetListener listener;

        public ActionSheetBuilder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        /**
         * Resolves the string resource now through the stored context and then stores it the same
         * way as setCancelText.
         */
        public ActionSheetBuilder setCancelTextRes(int cancelText) {
            return setCancelText(context.getString(cancelText));
        }

        public ActionSheetBuilder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public ActionSheetBuilder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheetBuilder setCancelText(String cancelTextStr) {
            this.cancelText = cancelTextStr;
            return this;
        }

        public ActionSheetBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Stores the array reference only. The constructor copies its entries into the adapter, so
         * later changes to the array do not reach a sheet that is already built.
         */
        public ActionSheetBuilder setItems(String... items) {
            this.items = items;
            return this;
        }

        public ActionSheetBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Builds a new sheet on every call and shows it at once. The returned sheet can later be
         * dismissed or shown again.
         */
        public ActionSheet showDialog() {
            ActionSheet actionSheet = new ActionSheet(this);
            actionSheet.show();
            return actionSheet;
        }
    }

    /**
     * Non-static so that row clicks can reach the enclosing sheet's dialog, its cancelled flag and
     * its builder.
     */
    private class ActionSheetAdapter extends RecyclerView.Adapter {
        private ArrayList<String> items = new ArrayList<>();
        private final Context context;

        ActionSheetAdapter(Context context) {
            this.context = context;
        }

        public void setItems(Collection<String> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        /**
         * Replaces the content with a copy of the array's entries. A null array leaves the list
         * empty.
         */
        public void setItems(String[] items) {
            this.items.clear();
            if (items != null) {
                Collections.addAll(this.items, items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(items.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag before dismiss so onDismiss reports a non-cancel.
                    // onItemSelected then runs after the dismiss callback.
                    cancelled = false;
                    dialog.dismiss();
                    if (builder.listener != null) {
                        builder.listener.onItemSelected(ActionSheet.this, position);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a TextView built in code at the shared row height. The constructor uses
            // the same dimension to estimate the total list height.
            TextView textView = new TextView(context);
            int line_height = context.getResources().getDimensionPixelSize(R.dimen.library_default_container_height);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    line_height));
            textView.setBackgroundResource(R.drawable.action_touch);
            textView.setGravity(Gravity.CENTER);
            // Limits the row to one line, so long item text does not make a row taller than the
            // height the constructor assumed.
            textView.setLines(1);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen
                    .library_text_size_title));
            textView.setTextColor(context.getResources().getColor(R.color
                    .library_text_primary));

            return new RecyclerView.ViewHolder(textView) {
            };
        }
    }
}
