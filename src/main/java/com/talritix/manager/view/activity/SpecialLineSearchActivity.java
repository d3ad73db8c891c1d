/*
 * Hosts two search fragments, by route and by company, in a ViewPager with two indicator labels
 * above it that act as tabs. selectRouteTab and selectCompanyTab restyle both labels and move the
 * pager. They are called from label taps, from page swipes and once at start, so the labels and
 * the page stay in step through the shared currentTab. Each selection also sends an analytics
 * event. Location tracking starts when the screen is created and stops in onStop.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.print2.LocationHelper;
import com.talritix.manager.view.adapter.FragmentTabsAdapter;

import java.util.ArrayList;

/**
 * 专线搜索页面
 */

public class SpecialLineSearchActivity extends BaseActivity {


    private Context context;

    @BindView(R2.id.tv_route_indicator)
    TextView tvRouteIndicator;
    @BindView(R2.id.tv_company_indicator)
    TextView tvCompanyIndicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    /**
     * Order matters: index 0 is the route fragment and index 1 the company fragment, matching
     * titles and the values of currentTab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Looked up by the same ID as the bound viewpager field, so both refer to one pager.
     */
    private ViewPager pager;
    private FragmentTabsAdapter pagerAdapter;
    private String[] titles = new String[2];

    private Unbinder unbinder;
    private String keyword;

    private int currentTab = 0; // 1 company tab; 0 route tab

    private void initViews() {
        initAppBar(getString(R.string.special_line_search), true);
        titles[0] = getString(R.string.search_by_route);
        titles[1] = getString(R.string.search_by_company);

        fragments.add(new SpecialLineSearchByRouteFragment());
        fragments.add(new SpecialLineSearchByCompanyFragment());

        pagerAdapter = new FragmentTabsAdapter(getFragmentManager(), titles, fragments);

        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments alive while the other page is
        // shown.
        pager.setOffscreenPageLimit(fragments.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Swipes go through the same selectors as taps, so a swipe also sends the tab's
                // analytics event.
                switch (currentTab) {
                    case 0:
                        selectRouteTab();
                        break;
                    case 1:
                        selectCompanyTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the route label as selected when the screen opens, which also sends line_m_002.
        selectRouteTab();

        tvRouteIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRouteTab();
            }
        });

        tvCompanyIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCompanyTab();
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SpecialLineSearchActivity.class);
        activity.startActivity(intent);
    }

    private void selectRouteTab() {
        Analytics.trackEvent(this, "line_m_002");
        currentTab = 0;
        // The selected label gets the primary text colour, the white background and 15sp text; the
        // other label gets white text, the dark background and 13sp.
        tvRouteIndicator.setTextColor(getResources().getColor(R.color.text_primary));
        tvRouteIndicator.setBackgroundResource(R.mipmap.special_line_switch_white);
        tvRouteIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvCompanyIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvCompanyIndicator.setTextColor(getResources().getColor(R.color.white));
        tvCompanyIndicator.setBackgroundResource(R.mipmap.special_line_switch_dark);
        // When called from onPageSelected the pager is already on this page, so the check skips a
        // redundant setCurrentItem.
        if (pager.getCurrentItem() != currentTab) {
            pager.setCurrentItem(currentTab);
        }
    }

    private void selectCompanyTab() {
        Analytics.trackEvent(this, "line_m_003");
        currentTab = 1;
        tvRouteIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvRouteIndicator.setTextColor(getResources().getColor(R.color.white));
        tvRouteIndicator.setBackgroundResource(R.mipmap.special_line_switch_dark);
        tvCompanyIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvCompanyIndicator.setTextColor(getResources().getColor(R.color.text_primary));
        tvCompanyIndicator.setBackgroundResource(R.mipmap.special_line_switch_white);
        if (pager.getCurrentItem() != currentTab) {
            pager.setCurrentItem(currentTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_search);
        // Binding must come before initViews, which uses the indicator labels.
        unbinder = ButterKnife.bind(this);
        context = this;
        LocationHelper.getInstance(getApplicationContext()).startLocation(this);
        initViews();
        Analytics.trackEvent(this, "line_m_001");
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views before the base class tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        LocationHelper.getInstance(getApplicationContext()).stop();
        super.onStop();
    }
}
