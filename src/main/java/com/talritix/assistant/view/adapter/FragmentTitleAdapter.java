/*
 * Pager adapter that returns the fragment and tab title stored at each position in two parallel
 * collections.
 */
package com.talritix.assistant.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.talritix.library.widget.TabFragmentAdapter;

import java.util.List;

public class FragmentTitleAdapter extends TabFragmentAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public FragmentTitleAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed like fragments, so it needs at least as many entries as the fragment
        // list.
        return this.titles[position];
    }

}
