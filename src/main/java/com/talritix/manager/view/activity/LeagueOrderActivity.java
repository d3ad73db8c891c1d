/*
 * Hosts three order lists in swipeable tabs and keeps the toolbar menu in step with the selected
 * tab and a batch mode. initViews builds the tab titles and fragments in matching order, hands
 * both to OrderPagerAdapter, and wires the pager to the tab strip. The batch and cancel menu items
 * toggle showCancel and broadcast it on the default EventBus. Incoming bus events can also set the
 * flag or switch tabs from another screen. The menu items are only assigned in
 * onCreateOptionsMenu, and the page listener and updateMenuItems dereference them, so they rely on
 * the menu existing by the time pages change.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.model.entity.base.MMEventLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventLeagueBatchTab;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;

import assistant.common.util.Analytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueOrderActivity extends BaseToolbarActivity {
    private static final String TAG = LeagueOrderActivity.class
            .getSimpleName();
    /**
     * Assigned in onCreateOptionsMenu and null until the menu is inflated.
     */
    private MenuItem batchMenuItem;
    private MenuItem cancelMenuItem;
    private MenuItem searchMenuItem;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Indexed by page position, parallel to fragments: 0 is the waiting list, 1 the received list,
     * 2 the to-change-into-batch list.
     */
    private String[] tabTitles = new String[3];

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private OrderPagerAdapter pagerAdapter;
    private Toolbar toolbar;
    /**
     * True while batch selection mode is on, and it decides whether batch or cancel is shown on
     * tab 0. Changed by the menu items and by MMEventLeagueBatch.
     */
    private boolean showCancel = false;
    /**
     * Tag of the fragment whose tab is selected, handed to the search screen; starts at the first
     * tab to match the pager's initial page.
     */
    private String currentFrom = LeagueOrderWaitFragment.TAG;

    private void initViews() {
        toolbar = setupToolbar(getString(R.string
                .league_order_title), true);

        tabTitles[0] = getString(R.string.league_order_wait);
        tabTitles[1] = getString(R.string.league_order_received);
        tabTitles[2] = getString(R.string
                .league_order_to_change_into_batch);

        // The order must match tabTitles, because the adapter pairs fragments.get(i) with
        // tabTitles[i].
        fragments.add(new LeagueOrderWaitFragment());
        fragments.add(new LeagueOrderReceiveFragment());
        fragments.add(new LeagueOrderToChangeIntoBatchFragment());

        pagerAdapter = new OrderPagerAdapter(getFragmentManager(), LeagueOrderActivity.this);

        tabLayout = (TabLayout) findViewById(R.id.tl);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers every page, so no fragment is torn down and rebuilt while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first tab offers batch mode: returning to it restores batch or cancel
                // from showCancel, and other tabs hide both. For example, selecting tab 2 with
                // showCancel true hides cancel, and going back to tab 0 shows cancel again.
                if (position == 0) {
                    searchMenuItem.setVisible(true);
                    updateMenuItems();
                }else{
                    searchMenuItem.setVisible(true);
                    batchMenuItem.setVisible(false);
                    cancelMenuItem.setVisible(false);
                }
                // Maps the position to the matching fragment tag; a position outside 0..2 keeps
                // the previous value.
                switch (position) {
                    case 0:
                        currentFrom = LeagueOrderWaitFragment.TAG;
                        break;
                    case 1:
                        currentFrom = LeagueOrderReceiveFragment.TAG;
                        break;
                    case 2:
                        currentFrom = LeagueOrderToChangeIntoBatchFragment.TAG;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager links tabs and pager both ways and adds its own page listener
        // alongside the one set above.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Batch and cancel are mutually exclusive: exactly one of them ends up visible.
     */
    private void updateMenuItems() {
        if (showCancel) {
            batchMenuItem.setVisible(false);
            cancelMenuItem.setVisible(true);
        } else {
            batchMenuItem.setVisible(true);
            cancelMenuItem.setVisible(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_order);
        // Registered before initViews and undone in onDestroy, so bus events only arrive while the
        // activity is alive.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        Analytics.trackEvent(this, "p_order_m_001");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.league_order_menu, menu);
        batchMenuItem = menu.findItem(R.id.action_batch);
        cancelMenuItem = menu.findItem(R.id.action_cancel);
        searchMenuItem = menu.findItem(R.id.action_search);
        // Cancel starts hidden; batch and search keep whatever visibility the menu resource gives
        // them.
        cancelMenuItem.setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventLeagueBatch event) {
        showCancel = event.isShowCancel();
        if (batchMenuItem != null && viewPager.getCurrentItem() == 0) {
            updateMenuItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventLeagueBatchTab event) {
        // Moves the indicator and then the page; setCurrentItem fires onPageSelected, which
        // updates currentFrom and the menu. LeagueOrderReceiveBatchActivity posts tab 1 after a
        // successful accept from the waiting list.
        tabLayout.setScrollPosition(event.getTab(), 0, true);
        viewPager.setCurrentItem(event.getTab());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            LeagueOrderSearchActivity.start(this, currentFrom);
        } else if (item.getItemId() == R.id.action_batch) {
            // Entering batch mode shows cancel instead of batch and broadcasts the new flag to
            // other subscribers.
            showCancel = true;
            updateMenuItems();
            EventBus.getDefault().post(new MMEventLeagueBatch(showCancel));
        } else if (item.getItemId() == R.id.action_cancel) {
            showCancel = false;
            updateMenuItems();
            EventBus.getDefault().post(new MMEventLeagueBatch(showCancel));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves the activity's prebuilt fragments and titles by position, so adding a tab means
     * adding to both lists.
     */
    class OrderPagerAdapter extends BaseFragmentPagerAdapter {

        private Context context;

        public OrderPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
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
            return tabTitles[position];
        }

    }
}
