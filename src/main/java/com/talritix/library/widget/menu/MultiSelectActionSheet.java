/*
 * Shows a list of text choices in a BottomDialog at the bottom of the screen, in one of two modes.
 * By default rows have checkboxes and a confirm button; when showConfirm is false, it is a list
 * where one tap picks the choice. MultiSelectBuilder gathers the settings, and its show method
 * builds the sheet and displays it. MultiSelectAdapter keeps the chosen row positions in one list.
 * That same list object is handed to MultiSelectListener.onConfirm, whether from the confirm
 * button or from a row tap. The dismiss callback always passes true as its second argument.
 */
package com.talritix.library.widget.menu;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.widget.BottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class MultiSelectActionSheet {

    private final RecyclerView recyclerView;
    private final MultiSelectAdapter adapter;
    private final ImageView cancelButton;
    private final TextView confirmButton;

    private final MultiSelectBuilder builder;

    /**
     * Created last in the constructor. The click listeners defined earlier only use it when
     * clicked, and by then it is set.
     */
    private BottomDialog dialog;

    private MultiSelectActionSheet(MultiSelectBuilder builder) {
        this.builder = builder;

        final Context context = builder.context;
        View view = LayoutInflater.from(context).inflate(R.layout.library_view_multi_select_action_sheet, null);
        cancelButton = (ImageView) view.findViewById(R.id.iv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without calling onConfirm.
                dialog.dismiss();
            }
        });
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        if (builder.showConfirm) {
            confirmButton.setText(R.string.library_sure);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the adapter's own selection list, not a copy, and then closes.
                    // Positions appear in the order they were checked, not sorted.
                    if (MultiSelectActionSheet.this.builder.listener != null) {
                        MultiSelectActionSheet.this.builder.listener.onConfirm(MultiSelectActionSheet.this,
                                adapter.getSelectedPositions());
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Without confirm mode, the button only shows confirmText, which is empty by default,
            // and gets no click listener. Choosing happens by tapping a row instead.
            confirmButton.setText(builder.confirmText);

        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiSelectAdapter(context);
        // Items are loaded before the height check, because that check needs getItemCount.
        adapter.setItems(builder.items);
        recyclerView.setAdapter(adapter);

        int line_height = context.getResources().getDimensionPixelSize(R.dimen.library_default_container_height);
        // Cast to int before the comparison. For example, a 1920 px screen gives 1152: with 48 px
        // rows, 24 items (1152) still fit, while 25 items (1200) cap the list at 1152 px.
        int screen_height = (int) (getScreenHeight(context) * 0.6f);
        if (line_height * adapter.getItemCount() > screen_height) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = screen_height;
        }
        dialog = new BottomDialog()
                .setGravity(Gravity.BOTTOM)
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogCancelable(builder.cancelable)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (MultiSelectActionSheet.this.builder.listener != null) {
                            // Passes true here no matter whether the sheet closed through cancel,
                            // confirm or a row tap.
                            MultiSelectActionSheet.this.builder.listener.onDismiss(MultiSelectActionSheet.this, true);
                        }
                    }
                })
                .setContentView(view);
    }

    /**
     * If no WindowManager is returned, the point stays at 0,0 and this returns 0.
     */
    private int getScreenHeight(Context context) {
        Point size = new Point();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        }

        return size.y;
    }

    public static MultiSelectBuilder createBuilder(Context context,
                                                   FragmentManager fragmentManager) {
        return new MultiSelectBuilder(context, fragmentManager);
    }

    public void show() {
        // With no items, no dialog is shown at all.
        if (adapter.getItemCount() == 0) {
            return;
        }

        try {
            dialog.show(builder.fragmentManager, builder.tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from dismissing are caught and printed rather than passed to the caller.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface MultiSelectListener {
        void onConfirm(MultiSelectActionSheet multiSelectActionSheet, ArrayList<Integer> positions);

        void onDismiss(MultiSelectActionSheet multiSelectActionSheet, boolean cancel);
    }

    /**
     * showConfirm defaults to true and cancelable to false. confirmText defaults to empty, and tag
     * to a fixed name that is passed along with the fragment manager when showing.
     */
    public static class MultiSelectBuilder {

        private FragmentManager fragmentManager;
        private MultiSelectListener listener;

        private String[] items;
        private String tag = "multiSelectActionSheet";
        private boolean cancelable;
        private boolean showConfirm = true;
        private String confirmText = "";

        private Context context;

        public MultiSelectBuilder(Context context, FragmentManager supportFragmentManager) {
            this.context = context;
            this.fragmentManager = supportFragmentManager;
        }

        public MultiSelectBuilder setListener(MultiSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public MultiSelectBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Stores the array reference only. The adapter copies the entries when the sheet is built.
         */
        public MultiSelectBuilder setItems(String... items) {
            this.items = items;
            return this;
        }

        public MultiSelectBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds a new sheet and shows it at once, returning it so the caller can dismiss it
         * later.
         */
        public MultiSelectActionSheet show() {
            MultiSelectActionSheet actionSheet = new MultiSelectActionSheet(this);
            actionSheet.show();
            return actionSheet;
        }

        public MultiSelectBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public MultiSelectBuilder setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }
    }

    /**
     * Non-static so that it can read the builder's settings and call the enclosing sheet's dismiss
     * and listener.
     */
    private class MultiSelectAdapter extends RecyclerView.Adapter<CheckItemViewHolder> {
        private ArrayList<String> items = new ArrayList<>();
        /**
         * Holds positions as Integer values without duplicates, because a tap adds a position only
         * when it is absent and removes it when it is present.
         */
        private ArrayList<Integer> selectedPositions = new ArrayList<>();
        private final Context context;

        private MultiSelectAdapter(Context context) {
            this.context = context;
        }

        private int getCheckBoxRes(boolean select) {
            return select ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal;
        }

        /**
         * Returns the live list, not a copy.
         */
        private ArrayList<Integer> getSelectedPositions() {
            return selectedPositions;
        }

        private void setItems(Collection<String> items) {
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
        private void setItems(String[] items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(Arrays.asList(items));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public CheckItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CheckItemViewHolder holder, int position) {
            bindItemHolder(holder, position);
        }

        public CheckItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.library_list_item_multi_select, parent, false);
            return new CheckItemViewHolder(root);
        }

        /**
         * Each bind sets the checkbox icon from the selection list, so a recycled row shows the
         * correct state for its new position.
         */
        public void bindItemHolder(final CheckItemViewHolder holder, final int position) {
            if (builder.showConfirm) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setImageResource(getCheckBoxRes(selectedPositions.contains(position)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedPositions.contains(position)) {
                            holder.checkBox.setImageResource(getCheckBoxRes(false));
                            // Removes by value. With position 3 and a selection of [3], remove(3)
                            // as an int would look for index 3 and throw, while Integer.valueOf(3)
                            // removes the entry 3.
                            selectedPositions.remove(Integer.valueOf(position));
                        } else {
                            selectedPositions.add(position);
                            holder.checkBox.setImageResource(getCheckBoxRes(true));
                        }
                    }
                });
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.listener != null) {
                            // Single-choice path: replaces the whole selection with this one
                            // position before reporting it. This happens only when a listener is
                            // set; without one, the tap does nothing.
                            selectedPositions.clear();
                            selectedPositions.add(position);
                            builder.listener.onConfirm(MultiSelectActionSheet.this, selectedPositions);
                            dismiss();
                        }
                    }
                });
            }

            holder.contentText.setText(items.get(position));
        }
    }

    /**
     * Looks up the checkbox image and the label once for each inflated row, so binding does not
     * search the view again.
     */
    private static class CheckItemViewHolder extends RecyclerView.ViewHolder {
        ImageView checkBox;
        TextView contentText;

        CheckItemViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.iv_select_state);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
