/*
 * Hosts a two-page pager for loading waybills onto a vehicle: page 0 is a
 * StockDeliveryPickOrderFragment and page 1 a VehicleLoadListFragment, both set up from the
 * activity's extras. pageActions records which toolbar menu each page shows, so onPageSelected can
 * restore it after a swipe, and onOptionsItemSelected switches between the search, filter and
 * cancel menus while switching the current fragment's mode. The fragments call updateOrderCount
 * and dispatchTruckResult to refresh the loaded-count tab title and to pass a chosen truck's ids
 * to both pages. On back, the count and car record id return to the caller as a result bundle.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;

import talritix.manager.R;

import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class StockDeliveryPickOrderActivity extends BaseToolbarActivity {

    /**
     * Indexed like fragments: slot 0 titles the stock page and slot 1 the loaded page, and
     * getPageTitle reads these slots directly.
     */
    private String[] pageTitles =  new String[2];
    // 每页当前显示的菜单资源
    private int[] pageActions = new int[2];
    private PickOrderPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * List order fixes each page's index; the casts in dispatchTruckResult and
     * onOptionsItemSelected assume stock fragment at 0 and load list at 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 to match the pager's first page and is changed only in onPageSelected; the menu
     * handlers use it to decide which fragment to act on.
     */
    private int currentPage = 0;
    /**
     * Stays null until a fragment reports a count, and onBackPressed treats null as nothing to
     * report.
     */
    private Integer orderCount = null;
    /**
     * Set only from a non-null truck result; onBackPressed sends it back only when the count is
     * positive and the id is non-empty.
     */
    private String carRecordId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocks_delivery_pick_order);
        initPages();
    }

    private void initPages() {
        setupToolbar("装载运单", true);
        pageTitles[0] = "发货库存";
        pageTitles[1] = "已装载";
        pageActions[0] = R.menu.stock_delivery_pick_order_search;
        pageActions[1] = R.menu.stock_delivery_pick_order_search;
        // Both fragments must exist before the adapter is built, because getCount and getFragment
        // read this list.
        fragments.add(new StockDeliveryPickOrderFragment().readArguments(getExtras()));
        fragments.add(new VehicleLoadListFragment().parseArguments(getExtras()));
        pagerAdapter = new PickOrderPagerAdapter(getFragmentManager());
        tabLayout = (TabLayout) findViewById(R.id.tl);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps the off-screen page's fragment alive instead of
        // destroying it when the user swipes away.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // The initial menu comes from pageActions, so the first page's action state takes effect
        // before any page change fires.
        setMenuResId(pageActions[0]);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page accepts only its own menus: page 0 search or filter, page 1 search or
                // cancel. A stored value outside that pair leaves the current menu unchanged. For
                // example, after search on page 1 stored cancel, swiping back to page 1 brings the
                // cancel menu back.
                if (position == 0) {
                    if (pageActions[position] == R.menu.stock_delivery_pick_order_search) {
                        setMenuResId(R.menu.stock_delivery_pick_order_search);
                    } else if (pageActions[position] == R.menu.stock_delivery_pick_order_filter) {
                        setMenuResId(R.menu.stock_delivery_pick_order_filter);
                    }
                } else if (position == 1) {
                    if (pageActions[position] == R.menu.stock_delivery_pick_order_search) {
                        setMenuResId(R.menu.stock_delivery_pick_order_search);
                    } else if (pageActions[position] == R.menu.stock_delivery_pick_order_cancel) {
                        setMenuResId(R.menu.stock_delivery_pick_order_cancel);
                    }
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For a count of 3 the second title becomes the loaded label followed by "(3)"; notifying the
     * adapter makes the pager read getPageTitle again.
     */
    public void updateOrderCount(int orderCount) {
        this.orderCount = orderCount;
        pageTitles[1] = "已装载" + "(" + orderCount + ")";
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * With a result, the truck's record, truck and user ids are written into the getExtras bundle
     * and re-applied to both fragments. With null, the fragments keep their current arguments but
     * still reset the search panel and reload.
     */
    public void dispatchTruckResult(MMOTruckHandleResult result) {
        if (result != null) {
            Bundle argument = getExtras();
            carRecordId = result.getCar_record_id();
            argument.putString("car_record_id", result.getCar_record_id());
            argument.putString("carId", result.getTruck_id());
            argument.putString("dUserId", result.getDuser_id());
            ((StockDeliveryPickOrderFragment) fragments.get(0)).readArguments(argument);
            ((VehicleLoadListFragment) fragments.get(1)).parseArguments(argument);
        }
        ((StockDeliveryPickOrderFragment) fragments.get(0)).initSearchPanel();
        ((VehicleLoadListFragment) fragments.get(1)).reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each tap first stores the new menu in pageActions, then shows it, so a later swipe back
        // restores it. Page 0: search goes to the filter menu with setFilterMenuVisible(0), and
        // filter goes back with setFilterMenuVisible(1). Page 1: search goes to cancel with
        // setMissedMode(0), and cancel goes back with setMissedMode(1).
        if (item.getItemId() == R.id.cancel) {
            // 点击撤单
            if (currentPage == 1) {
                pageActions[1] = R.menu.stock_delivery_pick_order_search;
                setMenuResId(R.menu.stock_delivery_pick_order_search);
                ((VehicleLoadListFragment) fragments.get(1)).setMissedMode(1);
            }
        } else if (item.getItemId() == R.id.search) {
            // 点击搜索
            if (currentPage == 0) {
                pageActions[0] = R.menu.stock_delivery_pick_order_filter;
                setMenuResId(R.menu.stock_delivery_pick_order_filter);
                ((StockDeliveryPickOrderFragment) fragments.get(0)).setFilterMenuVisible(0);
            } else if (currentPage == 1) {
                pageActions[1] = R.menu.stock_delivery_pick_order_cancel;
                setMenuResId(R.menu.stock_delivery_pick_order_cancel);
                ((VehicleLoadListFragment) fragments.get(1)).setMissedMode(0);
            }
        } else if (item.getItemId() == R.id.filter) {
            // 点击筛选
            if (currentPage == 0) {
                pageActions[0] = R.menu.stock_delivery_pick_order_search;
                setMenuResId(R.menu.stock_delivery_pick_order_search);
                ((StockDeliveryPickOrderFragment) fragments.get(0)).setFilterMenuVisible(1);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result is always RESULT_OK. The bundle is empty when no count was reported; a zero
        // count sends an empty car_record_id; a positive count sends the stored id only if one was
        // received.
        if (orderCount != null) {
            bundle.putInt("orderCount", orderCount);
            if (orderCount == 0) {
                bundle.putString("car_record_id", "");
            } else if (!TextUtils.isEmpty(carRecordId)) {
                bundle.putString("car_record_id", carRecordId);
            }
        }
        intent.putExtra("bundle_key", bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Count and titles come straight from the activity's fields, so changing pageTitles and then
     * notifying is enough to retitle a tab.
     */
    class PickOrderPagerAdapter extends BaseFragmentPagerAdapter {


        public PickOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getFragment(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

}
