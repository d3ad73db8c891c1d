/*
 * Hosts two stock lists, delivery and arrival, as StockOrderFragment tabs in a ViewPager, with one
 * shared filter drawer. The filter menus for each type are handed in through onMenusLoaded and
 * kept in their own list. An updateWhat message then loads the current tab's list into
 * OverrunMenuAdapter. Tapping a filter option stores its value in menuValue and posts refreshWhat,
 * which closes the drawer and passes the value to the fragment of the tab on screen. currentPage,
 * updated on page changes, decides both which menus the drawer shows and which fragment receives
 * the filter.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;
import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

public class StocksOverrunActivity extends BaseToolbarActivity {

    /**
     * Titles are indexed like fragments: 0 is delivery and 1 is arrival.
     */
    private String[] tabTitles = new String[2];
    /**
     * Last tapped filter value, shared by both tabs; it reaches a fragment only through
     * refreshPage.
     */
    private String menuValue = "-1";
    private ArrayList<StockOrderFragment> fragments = new ArrayList<>();
    /**
     * Index of the tab that filters go to. It follows paging.
     */
    private int currentPage = 0;
    private DrawerLayout drawerLayout;
    private List<MMMenu> arrivalMenus = new ArrayList<>();
    private List<MMMenu> deliveryMenus = new ArrayList<>();

    private OverrunMenuAdapter menuAdapter;
    private final int refreshWhat = 1;
    private final int updateWhat = 2;
    /**
     * refreshWhat applies menuValue to the current tab. updateWhat swaps the drawer's menus by
     * arg1, which callers set to the tab index: 0 gives the delivery menus, 1 the arrival menus,
     * and any other index leaves the drawer unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshWhat:
                    refreshPage(currentPage);
                    break;
                case updateWhat:
                    if (msg.arg1 == 0) {
                        menuAdapter.setMenus(deliveryMenus);
                    } else if (msg.arg1 == 1) {
                        menuAdapter.setMenus(arrivalMenus);
                    }
                    break;
            }
        }
    };

    private void setup() {
        initViews();
    }

    private void initViews() {
        setupToolbar(getString(R.string.stocks_overrun), true);

        tabTitles[0] = getString(R.string.delivery_stocks);
        tabTitles[1] = getString(R.string.arrival_stocks);

        // This order fixes the index mapping that tabTitles and the updateWhat handler rely on, so
        // reordering the tabs means changing both.
        fragments.add(new StockOrderFragment().setStockType("delivery_stock"));
        fragments.add(new StockOrderFragment().setStockType("arrival_stock"));

        OverrunPagerAdapter orderPagerAdapter = new OverrunPagerAdapter(getFragmentManager());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl);
        tabLayout.setTabsFromPagerAdapter(orderPagerAdapter);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count keeps the other tab's fragment from being destroyed
        // while it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index is tracked here; the drawer is resynced to this tab the
                // next time the filter action opens it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ExpandableListView expandListView = (ExpandableListView) findViewById(R.id.expand_list);
        expandListView.setGroupIndicator(null);
        menuAdapter = new OverrunMenuAdapter(this);
        expandListView.setAdapter(menuAdapter);
    }

    /**
     * Closes the drawer if it is showing and gives the fragment at index the current menuValue. An
     * index outside the fragment list only closes the drawer.
     */
    public void refreshPage(int index) {
        if (drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (index < fragments.size()) {
            fragments.get(index).setFilterId(menuValue);
        }
    }

    /**
     * Each type's menus are stored only the first time they arrive; later calls are ignored.
     * Storing refreshes the drawer to the current tab's menus; the filter target stays the visible tab.
     */
    public void onMenusLoaded(String orderType, ArrayList<MMMenu> menus) {
        // An empty incoming list leaves the stored list empty, so a later call for the same type
        // is still accepted. Type strings other than the two known ones are ignored.
        if (orderType.equals("arrival_stock") && arrivalMenus.size() == 0) {
            arrivalMenus.clear();
            arrivalMenus.addAll(menus);
            Message msg = handler.obtainMessage(updateWhat, currentPage, 0);
            handler.sendMessage(msg);
        } else if (orderType.equals("delivery_stock") && deliveryMenus.size() == 0) {
            deliveryMenus.clear();
            deliveryMenus.addAll(menus);
            Message msg = handler.obtainMessage(updateWhat, currentPage, 0);
            handler.sendMessage(msg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocks_overrun);
        setup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_overrun_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the drawer opens, its menus are reset to the current tab's list, because the
        // adapter may still hold the other tab's menus from before a page change.
        if (item.getItemId() == R.id.action_filter_overrun) {
            if (drawerLayout.isDrawerVisible(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                Message msg = handler.obtainMessage(updateWhat, currentPage, 0);
                handler.sendMessage(msg);
                drawerLayout.openDrawer(Gravity.END);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    class OverrunPagerAdapter extends BaseFragmentPagerAdapter {

        public OverrunPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getFragment(int position) {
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

    /**
     * Drawer adapter that holds its own copy of the menus for one tab at a time. Groups are the
     * top-level menus and children are their options; taps set menuValue and post refreshWhat.
     */
    class OverrunMenuAdapter extends BaseExpandableListAdapter {

        private List<MMMenu> menus = new ArrayList<>();
        private Context context;

        public OverrunMenuAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the given entries into the adapter's own list, so later changes to arrivalMenus
         * or deliveryMenus don't show until the next call. Null or empty input clears the drawer.
         */
        public synchronized void setMenus(List<MMMenu> menus) {
            this.menus.clear();
            if (menus != null && menus.size() > 0) {
                this.menus.addAll(menus);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns null for a child position past the end. getChildView uses this result without a
         * null check, so positions have to stay within getChildrenCount.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List<MMMenu> menuList = menus.get(groupPosition).getMenuList();
            if (childPosition < menuList.size()) {
                return menuList.get(childPosition);
            }
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            OverrunMenuViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new OverrunMenuViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_filter_expand_list_child, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (OverrunMenuViewHolder) convertView.getTag();
            }

            MMMenu menu = (MMMenu) getChild(groupPosition, childPosition);
            // The option's value is captured when the row is bound, so a tap applies the option
            // that row last showed.
            final String value = menu.getValue();
            String title = menu.getName();
            viewHolder.titleView.setText(title);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuValue = value;
                    handler.sendEmptyMessage(refreshWhat);
                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return menus.get(groupPosition).getMenuList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return menus.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return menus.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            OverrunMenuViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new OverrunMenuViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_filter_expand_list_header, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (OverrunMenuViewHolder) convertView.getTag();

            }

            final MMMenu menu = (MMMenu) getGroup(groupPosition);
            viewHolder.titleView.setText(menu.getName());
            // Only groups with options show the expand arrow, which follows isExpanded. Childless
            // groups are choices in themselves and show no icon.
            if (menu.getMenuList().size() > 0) {
                ((ImageView) convertView.findViewById(R.id.img)).setImageResource(isExpanded ? R.drawable.expand_on : R.drawable.expand_off);
            } else {
                ((ImageView) convertView.findViewById(R.id.img)).setImageDrawable(null);
            }

            // Only childless groups are tappable. A recycled header view has any earlier listener
            // cleared so the list handles expanding and collapsing.
            if (menu.getMenuList().size() == 0) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuValue = menu.getValue();
                        handler.sendEmptyMessage(refreshWhat);
                    }
                });
            } else {
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The list treats children as not selectable; taps are handled by the listener set on each
         * child row.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        class OverrunMenuViewHolder {
            TextView titleView;
        }

    }
}
