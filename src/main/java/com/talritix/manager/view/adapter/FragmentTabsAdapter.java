/*
 * Supplies a tabbed pager from a list of fragments and a parallel array of titles, where position
 * i gives the i-th fragment and the i-th title.
 */
package com.talritix.manager.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.talritix.library.widget.TabFragmentAdapter;

import java.util.List;

public class FragmentTabsAdapter extends TabFragmentAdapter {
    
    private List<Fragment> fragments;
    
    /**
     * Read by index in getPageTitle while getCount comes from the fragment list, so it needs at
     * least as many entries as there are fragments.
     */
    private String[] titles;

    public FragmentTabsAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
