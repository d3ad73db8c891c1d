/*
 * Adds a bottom gap under contact, text and photo input rows of a RecyclerView backed by
 * LoanApplyInputAdapter; other row types, and rows whose item sets lineMagin, get no offset.
 */
package com.talritix.assistant.view.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talritix.assistant.model.entity.loan.LoanInputInfo;
import com.talritix.assistant.view.adapter.LoanApplyInputAdapter;
import com.talritix.library.util.DisplayUtil;

public class LoanApplyInputItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildLayoutPosition(view);
        // The cast assumes the RecyclerView's adapter is a LoanApplyInputAdapter, and the view
        // type is read at the child's layout position.
        final LoanApplyInputAdapter adapter = (LoanApplyInputAdapter) parent.getAdapter();
        final int type = adapter.getItemViewType(pos);
        if (type == LoanApplyInputAdapter.TYPE_CONTACTS
                || type == LoanApplyInputAdapter.TYPE_TEXT
                || type == LoanApplyInputAdapter.TYPE_PHOTO) {
            final LoanInputInfo item = (LoanInputInfo) adapter.getItem(pos);
            // A true lineMagin puts the row flush against the next one; otherwise a 10dp gap,
            // converted to pixels by DisplayUtil.dip2px, is added below it.
            if (item.lineMagin) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, DisplayUtil.dip2px(parent.getContext(), 10.0f));
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
