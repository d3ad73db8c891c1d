/*
 * Wraps a BottomDialog that holds a RecyclerView menu anchored to a given view, with each row's
 * holder built by a subclass. The constructor builds the dialog and list and loads menuList into a
 * PopupMenuAdapter; show, setData and dismiss then act on that same dialog and adapter. The
 * adapter forwards every view-holder request to the abstract createViewHolder, so subclasses
 * decide how a row looks and binds.
 */
package com.talritix.manager.view.view;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import talritix.manager.R;

public abstract class CompanyDetailPopupMenu {

    public static final int POSITION_LEFT = 1;
    public static final int POSITION_RIGHT = 2;

    private com.talritix.library.widget.BottomDialog popupWindow;
    private RecyclerView recyclerView;
    private PopupMenuAdapter adapter;
    private FragmentManager fragmentManager;

    /**
     * margin is handed straight to setAnchor, and fragmentManager is kept for show.
     */
    public CompanyDetailPopupMenu(Context context, int position, ArrayList menuList, View parentView, FragmentManager fragmentManager, int... margin) {
        this.fragmentManager = fragmentManager;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_line_company_detail_popup_menu, null);

        popupWindow = new com.talritix.library.widget.BottomDialog()
                .setAnchor(parentView, margin)
                .setContent(view)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Only POSITION_LEFT picks the first background with a 20-pixel left padding; any other
        // value, not just POSITION_RIGHT, takes the other branch with right padding.
        if (position == POSITION_LEFT) {
            // popup在左右
            recyclerView.setBackgroundResource(com.talritix.library.R.drawable.img_xiala_y);
            view.setPadding(20, 0, 0, 0);
        } else {
            recyclerView.setBackgroundResource(com.talritix.library.R.drawable.img_xiala_z);
            view.setPadding(0, 0, 20, 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PopupMenuAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setItems(menuList);
    }

    public void show(){
        // The visibility check keeps a repeated show call from showing the dialog again while it
        // is already visible.
        if (popupWindow != null && !popupWindow.isVisible()) {
            popupWindow.show(fragmentManager, "");
        }
    }

    public void setData(ArrayList list) {
        // A null list is ignored and the current items stay.
        if (list != null) adapter.setItems(list);
    }


    public void dismiss() {
        if ( popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    class PopupMenuAdapter extends com.talritix.library.app.refresh.RefreshAdapter {

        public PopupMenuAdapter(Context context) {
            super(context);
            // Load-more is turned off, so the menu shows only the items given to setItems.
            setLoadMoreEnabled(false);
        }

        @Override
        public com.talritix.library.app.refresh.RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

            // Every row holder comes from the subclass's implementation of the outer abstract
            // method.
            return CompanyDetailPopupMenu.this.createViewHolder(parent, viewType);
        }
    }

    protected abstract com.talritix.library.app.refresh.RefreshViewHolder createViewHolder(ViewGroup parent, int viewType);

}
