/*
 * Shows a list of function entries as a grid of icon cells in a RecyclerView, and handles swipe
 * removal and drag reordering by editing the backing list and then notifying the adapter. Each
 * bind turns an item into an entry through FunctionManager to get its icon and text, and picks the
 * icon background by position. A shared animating flag, switched through setAnimating, makes every
 * bound icon wobble until the flag is cleared or the row is detached. The context field is set
 * when a holder is created and is read by the holder's constructor to size the row.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.swipe.SwipeCallback;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FunctionGridAdapter extends RecyclerView.Adapter implements SwipeCallback.ItemActionListener{
    /**
     * Held by reference, so swipe and move edits also change the list the caller passed in.
     */
    private List<FunctionItem> items;

    private int layoutRes;
    /**
     * When true, bindItem starts a wobble on each icon; when false, it clears the wobble.
     */
    private boolean animating = false;
    private Context context;

    public FunctionGridAdapter(int layoutRes, List<FunctionItem> items) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    public FunctionViewHolder createFunctionViewHolder(ViewGroup parent, int viewType) {
        // Must be set before the holder is built, because the FunctionViewHolder constructor reads
        // this field to reach the window manager.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new FunctionViewHolder(view);
    }


    @Override
    public void onItemSwiped(int newPosition) {
        // Removes the swiped item and notifies only that slot, so later rows shift up without a
        // full rebind; the index must be inside the list.
        items.remove(newPosition);
        notifyItemRemoved(newPosition);
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Adjacent swaps shift the items in between by one: old 1 and new 3 swap (1,2) then (2,3),
        // so the item ends at 3 and the former items 2 and 3 move to 1 and 2.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(oldPosition, newPosition);
    }

    public void detachViewHolder(FunctionViewHolder holder) {
        // Stops any running wobble before the row leaves the window, then runs the default detach
        // handling.
        holder.iconLayout.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    public void bindItem(FunctionViewHolder holder, final int position) {
        FunctionManager.FunctionEntry entry = FunctionManager.getInstance().buildFunctionEntry(items.get(position));

        holder.icon.setImageResource(entry.mainIcon);
        holder.icon.setSelected(true);

        holder.title.setText(entry.desc);
        // The unread badge is hidden on every bind.
        holder.unreadView.setVisibility(View.GONE);

        // The color follows the bind position, not the item: positions 6 and 7 repeat the colors
        // of 0 and 1, and 8 onward are blue.
        switch (position) {
            case 0:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_blue);
                break;
            case 1:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_orange);
                break;
            case 2:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_cyan);
                break;
            case 3:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_green);
                break;
            case 4:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_cyan_2);
                break;
            case 5:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_pink);
                break;
            case 6:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_blue);
                break;
            case 7:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_orange);
                break;

            default:
                holder.icon.setBackgroundResource(R.drawable.ass_bg_circle_blue);
                break;
        }

        if (animating) {
            // Rocks between 5 and -5 degrees about the icon's center.
            RotateAnimation ra = new RotateAnimation(5, -5, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(5) gives 0 to 4, so the duration is 13 to 25 ms in steps of 3; the start
            // offset is 0 to 90 ms, so icons move out of step.
            ra.setDuration(new Random().nextInt(5) * 3 + 13);
            // Repeats back and forth until clearAnimation runs in a later bind or on detach.
            ra.setRepeatCount(Integer.MAX_VALUE);
            ra.setRepeatMode(Animation.REVERSE);
            ra.setStartOffset(10 * (new Random()).nextInt(10));
            holder.iconLayout.startAnimation(ra);
        } else {
            holder.iconLayout.clearAnimation();
        }
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        // Rebinds all rows so each starts or clears its wobble under the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items move or are removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FunctionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFunctionViewHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachViewHolder((FunctionViewHolder) holder);
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        UnReadView unreadView;
        ImageView icon;
        RelativeLayout iconLayout;

        public FunctionViewHolder(View itemView) {
            super(itemView);

            // adapt screen
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Row height is a quarter of the display width, for example 270 px on a 1080 px wide
            // screen; the inflated view must already have layout params, which it gets from
            // inflating with the parent.
            params.height = display.getWidth() / 4;

            itemView.setLayoutParams(params);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            unreadView = (UnReadView) itemView.findViewById(R.id.unread_message);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iconLayout = (RelativeLayout) itemView.findViewById(R.id.rl_icon);
        }
    }

}
