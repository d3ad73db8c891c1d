package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.widget.NoScrollViewPager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.TabFragmentAdapter;

import java.util.ArrayList;

public class StockActivity extends BaseActivity {
    private String[] pageTitles = new String[3];

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R2.id.viewpager)
    NoScrollViewPager mViewpager;

    private int initialPage = 0;


    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, StockActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AssTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_stock);
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {

        setAppBar(mToolbar);
        initAppBar("", true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pageTitles[0] = "";
        pageTitles[1] = "";
        pageTitles[2] = "";

        fragments.add(new StockDeliveryFragment());
        fragments.add(new StockIncomingFragment());
        fragments.add(new StockAllFragment());

        StockPagerAdapter pagerAdapter = new StockPagerAdapter(getFragmentManager());

        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mViewpager.setAdapter(pagerAdapter);

        mViewpager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.setCurrentItem(initialPage);
    }

    class StockPagerAdapter extends TabFragmentAdapter {
        public StockPagerAdapter(FragmentManager fm) {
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
            return pageTitles[position];
        }
    }
}
