/*
 * Feeds framework fragments to a ViewPager. During one update pass, instantiateItem and
 * destroyItem queue add, attach and detach steps on a single shared transaction, which
 * finishUpdate commits and runs at once. Each fragment is tagged by container id and item id, so a
 * page that comes back finds its detached fragment instead of building a new one. setPrimaryItem
 * keeps menu visibility and the user-visible hint true only on the current page.
 */
package com.talritix.manager.view.adapter.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager adapter over framework fragments: each page's fragment is created once through
 * getItem (by default getFragment) and then detached and re-attached as the page leaves and
 * returns.
 */
public abstract class BaseFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Open only between the first add, attach or detach of a pass and finishUpdate; null means
     * nothing is pending.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * The page last made primary; instantiateItem compares against it so new pages start hidden.
     */
    private Fragment currentPrimaryItem = null;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Returns null by default, so a subclass must override this or getItem.
     */
    public Fragment getFragment(int position) {
        return null;
    }

    /**
     * Part of each fragment's tag; positions whose content changes need their own stable ids, or
     * an old fragment would be reattached.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The container id is in every tag and is the add target, so pages cannot be placed
        // without it.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        long itemId = getItemId(position);
        // E.g. container id 100 and item id 2 give "android:switcher:100:2".
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages created off screen must not add menu items or look visible; setPrimaryItem turns
        // these on for the current page.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment and its tag in the manager while dropping its view, so the
        // same instance returns later.
        curTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // commitAllowingStateLoss lets the pass finish even after state has been saved;
            // executePendingTransactions then creates the views at once so isViewFromObject can
            // match them.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Nothing extra is saved; fragments are found again through their tags.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
