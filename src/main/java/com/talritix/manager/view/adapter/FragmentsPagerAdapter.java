/*
 * Serves a fixed list of fragments to a pager. The title for page i is titles[i], and getCount
 * follows only the fragment list, so titles needs at least as many entries as fragments.
 */
package com.talritix.manager.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentsPagerAdapter extends BaseFragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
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
        // Throws if titles is shorter than the fragment list.
        return titles[position];
    }
}
