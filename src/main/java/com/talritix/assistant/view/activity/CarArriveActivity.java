/*
 * Shows one batch in a tabbed pager: a detail tab, then a loading list (mode 0) or arrival list
 * (mode 1), then an in-transit track tab. Callers launch it through start(), whose extras onCreate
 * reads back before building the tabs. An RxBus listener takes the first
 * EventOnBatchDetailLoadSuccess and keeps its operate list as the options-menu actions.
 * menuVisible is set by the tab listener and by that event, and onCreateOptionsMenu returns it, so
 * the "更多" menu appears only while the detail tab is selected. Picking an action opens depart or
 * notification screens with the event's fields and the intent's ids.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.event.EventOnBatchDetailLoadSuccess;
import com.talritix.assistant.view.widget.NoScrollViewPager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.TabFragmentAdapter;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CarArriveActivity extends BaseActivity {

    public static final int TAB_FIRST = 0;   //默认选中第1个tab
    public static final int TAB_SECOND = 1;  //默认选中第2个tab
    public static final int TAB_THIRD = 2;   //默认选中第3个tab

    public static final int MODE_DEPART = 0;    //批次类型为发车时
    /**
     * Also passed as the mode argument when opening CarSendMsgToConActivity from the action sheet.
     */
    public static final int MODE_SEND_MESSAGE = 1;  //批次类型为到车时

    @BindView(R.id.main_viewpager) NoScrollViewPager vpMain;
    @BindView(R.id.tab_layout) TabLayout tlMain;

    private String linkId;
    private String basicId;
    private String companyId;
    private int batchType;
    private int initialTab;
    private boolean isPassBatch;

    /**
     * Starts false, so the menu stays hidden until a tab selection or the detail-load event sets
     * it.
     */
    private boolean menuVisible = false;
    /**
     * Empty until the detail-load event arrives with a non-empty operate list; until then the
     * action sheet has no items besides cancel.
     */
    private String[] operateItems = new String[0];


    /**
     * Same launch with isPassBatch false.
     */
    public static void start(Activity act, String bLinkId, String bBasicId, String companyId, int type, int tab) {
        start(act, bLinkId, bBasicId, companyId, type, tab, false);
    }

    /**
     * The bundle keys here must match the ones readIntentExtras reads.
     */
    public static void start(Activity act, String bLinkId, String bBasicId, String companyId, int type, int tab, boolean isPassBatch) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("bLinkId", bLinkId);
        bundle.putString("bBasicId", bBasicId);
        bundle.putString("comId", companyId);
        bundle.putInt("type", type);
        bundle.putInt("tab", tab);
        bundle.putBoolean("is_pass_batch", isPassBatch);
        intent.putExtras(bundle);
        intent.setClass(act, CarArriveActivity.class);
        act.startActivity(intent);
    }

    /**
     * With no extras, the ids stay null and type, tab and the flag stay 0/false, which selects
     * depart mode and the first tab.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            linkId = bundle.getString("bLinkId");
            basicId = bundle.getString("bBasicId");
            companyId = bundle.getString("comId");
            batchType = bundle.getInt("type");
            initialTab = bundle.getInt("tab");
            isPassBatch = bundle.getBoolean("is_pass_batch");
        }
    }

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * The order of the adds fixes the tab indices: detail is always index 0, which the menu logic
     * relies on, and the list tab is index 1, which showArrivalTab relies on.
     */
    private void initTabs() {

        tabTitles.add(getResources().getString(R.string.ass_car_batch_detail));
        tabFragments.add(new CarBatchDetailFragment());

        // A batchType other than 0 or 1 adds no middle tab, leaving two tabs (detail and track).
        switch (batchType) {
            case MODE_DEPART:
                // 发车模式
                initAppBar("发车批次信息", true);
                tabTitles.add(getResources().getString(R.string.ass_car_loading_list));
                tabFragments.add(new CarLoadingListFragment());
                break;
            case MODE_SEND_MESSAGE:
                // 到车模式
                initAppBar("到车批次信息", true);
                tabTitles.add(getResources().getString(R.string.ass_car_arrival_list));
                tabFragments.add(new CarArrivalListFragment());
                break;
        }

        tabTitles.add(getResources().getString(R.string.ass_car_track_in_transit));
        tabFragments.add(new CarTrackInTransitFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        vpMain.setAdapter(adapter);
        tlMain.setupWithViewPager(vpMain);
        tlMain.setTabMode(TabLayout.MODE_FIXED);
        tlMain.setSelectedTabIndicatorHeight(5);
        tlMain.setSelectedTabIndicatorColor(getResources().getColor(R.color.ass_text_primary_stress));
        tlMain.setTabTextColors(getResources().getColor(R.color.ass_text_primary_light),
                getResources().getColor(R.color.ass_text_primary_stress));

        // Needs setupWithViewPager to have created one tab per adapter page first, so that
        // getTabAt(i) finds a tab for each title.
        for (int i = 0; i < tabTitles.size(); i++) {
            tlMain.getTabAt(i).setText(tabTitles.get(i));
        }

        //添加页卡切换监听
        tlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the detail tab (index 0) shows the options menu; invalidateOptionsMenu
                // makes onCreateOptionsMenu run again and read the new flag.
                if (tab.getPosition() == 0) {
                    menuVisible = true;
                } else {
                    menuVisible = false;
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //打开此activity时显示的tab
        switch (initialTab) {
            case TAB_FIRST:
                vpMain.setCurrentItem(TAB_FIRST);
                break;
            case TAB_SECOND:
                vpMain.setCurrentItem(TAB_SECOND);
                break;
            case TAB_THIRD:
                vpMain.setCurrentItem(TAB_THIRD);
                break;
        }
    }

    private class TabPagerAdapter extends TabFragmentAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Pages come straight from tabFragments, so the adapter's page count and order follow
            // initTabs.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {

            return tabFragments.size();
        }
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getBasicId() {
        return basicId;
    }

    public int getBatchType() {
        return batchType;
    }

    /**
     * Index 1 is the middle tab: the arrival list in mode 1, but the loading list in mode 0.
     */
    public void showArrivalTab() {
        vpMain.setCurrentItem(1);
    }

    public boolean isPassBatch() {
        return isPassBatch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_arrive);

        // Binding must come before the listener is registered, because onEvent reads
        // vpMain.getCurrentItem().
        ButterKnife.bind(this);

        // 注册事件监听
        eventListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                // Only the first event is kept. Once batchDetailEvent is set, later events are
                // ignored, even when the first one carried an empty operate list.
                if (o instanceof EventOnBatchDetailLoadSuccess &&
                        batchDetailEvent == null) {
                    batchDetailEvent = (EventOnBatchDetailLoadSuccess) o;

                    if (batchDetailEvent != null &&
                            batchDetailEvent.operate != null &&
                            !batchDetailEvent.operate.isEmpty()) {
                        // If the event arrives while another tab is showing, the actions are
                        // stored but the menu stays hidden until the detail tab is selected.
                        menuVisible = vpMain.getCurrentItem() == TAB_FIRST;
                        // Copied into an array because ActionSheet.setItems takes a String[].
                        operateItems = batchDetailEvent.operate.toArray(new String[batchDetailEvent.operate.size()]);

                        invalidateOptionsMenu();
                    }
                }
            }
        };
        RxBus.getDefault().register(
                eventListener,
                EventOnBatchDetailLoadSuccess.class);

        // Runs after registration but before initTabs, because initTabs branches on batchType and
        // initialTab.
        readIntentExtras();

        initTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated again on each invalidateOptionsMenu. Returning menuVisible as false keeps the
        // menu from being shown.
        getMenuInflater().inflate(R.menu.ass_common_menu, menu);
        menu.getItem(0).setTitle("更多");
        return menuVisible;
    }

    private RxBus.OnEventListener eventListener;

    @Override
    protected void onDestroy() {
        // 反注册事件
        RxBus.getDefault().unregister(eventListener);

        super.onDestroy();
    }

    private EventOnBatchDetailLoadSuccess batchDetailEvent;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_btn) {
            // The sheet lists operateItems. The chosen position indexes that same array, and the
            // item text picks the action.
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText(getString(R.string.ass_cancel))
                    .setItems(operateItems)
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int position) {

                            if (TextUtils.equals("修改", operateItems[position])) {
                            }

                            // batchDetailEvent is non-null here, because operateItems is only
                            // filled after the event has been stored.
                            if (TextUtils.equals("发车", operateItems[position])) {
                                // Passes the batch and load numbers and the company id from the
                                // loaded detail event, with the link id from the launch intent.
                                CarDepartActionActivity.start(CarArriveActivity.this,
                                        batchDetailEvent.batchNum,
                                        linkId,
                                        batchDetailEvent.loadNum,
                                        0,
                                        batchDetailEvent.companyId);
                            }

                            if (TextUtils.equals("发车通知", operateItems[position])) {
                                // Uses the basic and link ids from the launch intent, not fields
                                // from the event.
                                CarSendMsgToConActivity.start(CarArriveActivity.this, CarArriveActivity.MODE_SEND_MESSAGE, basicId, linkId);
                            }

                        }
                    }).showDialog();

        }

        return super.onOptionsItemSelected(item);
    }
}
