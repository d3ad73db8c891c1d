package com.talritix.assistant.view.swipe;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    private ClearListener clearListener;
    private ItemActionListener actionListener;

    private Drawable defaultBackground = null;
    private int defaultBackgroundColor = -1;

    public SwipeCallback(final ItemActionListener actionListner) {
        this.actionListener = actionListner;
    }

    public SwipeCallback setClearListener(final ClearListener clearListener) {
        this.clearListener = clearListener;
        return this;
    }

    @Override
    public void clearView(final RecyclerView recyclerView,
                          final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (defaultBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(defaultBackground);
        }
        if (defaultBackgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(defaultBackgroundColor);
        }
        if (clearListener != null) {
            clearListener.onItemCleared();
        }
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView,
                                final RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.START | ItemTouchHelper.END);
        }

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView,
                            final RecyclerView.ViewHolder viewHolder,
                            final float dX, final float dY, final int actionState,
                            final boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView,
                          final RecyclerView.ViewHolder source,
                          final RecyclerView.ViewHolder target) {
        final int sourcePos = source.getAdapterPosition();
        final int targetPos = target.getAdapterPosition();
        actionListener.onItemMoved(sourcePos, targetPos);
        return true;
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //Save default background
            if (defaultBackground == null && defaultBackgroundColor == -1) {
                final Drawable background = viewHolder.itemView.getBackground();
                if (background == null) {
                    defaultBackgroundColor = 0;
                } else {
                    defaultBackground = background;
                }
            }
            viewHolder.itemView.setBackgroundColor(0);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        final int position = viewHolder.getAdapterPosition();
        actionListener.onItemSwiped(position);
    }

    public interface ClearListener {
        void onItemCleared();
    }

    public interface ItemActionListener {
        void onItemSwiped(int position);

        void onItemMoved(int fromPosition, int toPosition);
    }
}
