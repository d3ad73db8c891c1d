/*
 * Shows the income and expense report as two tabs. onCreate sets a theme without an action bar and
 * then builds the tabs. initTabs installs the layout's Toolbar, adds the two fragments to a field
 * list, and wires a ViewPager to a TabLayout. ReportPagerAdapter reads both the fragment list and
 * pageTitles by position, so the two must stay in the same order.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.assistant.view.widget.NoScrollViewPager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.TabFragmentAdapter;

import java.util.ArrayList;

/**
 * 收支报表：收入、支出两页。
 */
public class WalletReportActivity extends BaseActivity {
    /**
     * Titles indexed like fragments: 0 is income and 1 is expense.
     */
    private String[] pageTitles = new String[]{"收入", "支出"};

    /**
     * Filled only in initTabs. Calling initTabs a second time would add duplicate pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WalletReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is applied before any view is created.
        // Setting it later would not remove the action bar for this layout.
        setTheme(R.style.AssTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_wallet_report);
        initTabs();
    }

    private void initTabs() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);

        setAppBar(toolbar);
        initAppBar("收支报表", true);
        // The toolbar's navigation button is routed to onBackPressed, so it behaves like the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order of adds fixes the tab order and must match pageTitles.
        fragments.add(new IncomeReportFragment());
        fragments.add(new ExpandReportFragment());

        ReportPagerAdapter pagerAdapter = new ReportPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so the ViewPager keeps both fragments alive
        // instead of rebuilding one on each tab switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    class ReportPagerAdapter extends TabFragmentAdapter {
        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getFragment(int position) {
            // The same fragment instances from the list are returned on every call, not new ones.
            return fragments.get(position);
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
