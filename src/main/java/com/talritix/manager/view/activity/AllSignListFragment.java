/*
 * Shows the "all" sign list with no selection or actions: it reuses the parent fragment's view,
 * sets the sign type, hides the bottom bar, turns off row choice, clears selection and leaves the
 * action button empty.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class AllSignListFragment extends SignListFragment {
    public AllSignListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setSignType("all");
        mLlBottomBar.setVisibility(View.GONE);  // 底部栏隐藏
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        setAllSelected(false);
        return view;
    }

    @Override
    void clickActionBtn() {

    }
}
