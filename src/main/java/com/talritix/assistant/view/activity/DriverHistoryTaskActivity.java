/*
 * Shows the driver's past tasks as three tabs in a ViewPager driven by a TabLayout, each tab a
 * DriverTaskFragment created with its own code. A menu entry opens SwitchAccountActivity. onCreate
 * sets the layout, binds the views, then builds the tabs, which need the bound pager and tab
 * strip.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.view.adapter.FragmentTitleAdapter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

public class DriverHistoryTaskActivity extends BaseActivity {

    @BindView(R.id.tl_tab) TabLayout mTlTab;
    @BindView(R.id.vp_view) ViewPager mVpView;

    private String[] titles = new String[3];
    private FragmentTitleAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DriverHistoryTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_driver_history_task);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ass_common_menu, menu);
        // Assumes ass_common_menu holds at least one item, since getItem(0) throws otherwise.
        menu.getItem(0).setTitle("切换公司");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {
            SwitchAccountActivity.start(this);
        }
        // Opening the other screen does not consume the event; the superclass result is still
        // returned.
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        initAppBar("历史任务",true);

        titles[0] = "送货";
        titles[1] = "提货";
        titles[2] = "干线";
        // Fragments are added in the same order as titles, so the adapter pairs titles[i] with
        // fragments.get(i); reordering one list without the other mislabels the tabs.
        fragments.add(DriverTaskFragment.newInstance("5"));
        fragments.add(DriverTaskFragment.newInstance("7"));
        fragments.add(DriverTaskFragment.newInstance("1"));
        pagerAdapter = new FragmentTitleAdapter(getFragmentManager(),titles,fragments);
        mVpView.setAdapter(pagerAdapter);
        mTlTab.setupWithViewPager(mVpView);
        // With three pages the limit is 3, so every fragment stays attached instead of being torn
        // down when the user switches tabs.
        mVpView.setOffscreenPageLimit(fragments.size());
    }

}
