/*
 * Hosts the batch information screen: a toolbar plus a ViewPager with three tabs for the load
 * manifest, batch detail and transit track. Callers open it through a start method, which packs
 * type, ids and optionally the first tab into an extras bundle. onCreate binds the views, reads
 * those extras back and builds the pages, each fragment receiving the same type and ids.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

public class BatchInfoActivity extends BaseToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    private int type;
    private String carRecordId;
    private String originCarRecordId;

    /**
     * Sized for the three pages built in setupViews; getPageTitle indexes it by position, so it
     * must stay as long as fragments.
     */
    private String[] pageTitles = new String[3];
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private int currentItem =0;// 打开第一个

    private void loadArguments() {
        Bundle bundle = getExtras();
        if (bundle != null) {

            // Without the type key the pages run in mode 1.
            type = bundle.getInt("type",1);
            currentItem = bundle.getInt("currentItem",0); //默认第一个
            carRecordId = bundle.getString("car_record_id");
            originCarRecordId = bundle.getString("origin_car_record_id");
        }
    }

    public static void start(Activity activity,int type,int currentItem,String carRecordId,String originCarRecordId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("currentItem",currentItem);
        bundle.putString("car_record_id",carRecordId);
        // An empty or null origin id falls back to carRecordId, so the pages load by carRecordId
        // when no origin id is given.
        bundle.putString("origin_car_record_id", !TextUtils.isEmpty(originCarRecordId) ? originCarRecordId : carRecordId);

        Intent intent = new Intent(activity,BatchInfoActivity.class).putExtra("bundle_key",bundle);
        activity.startActivity(intent);
    }
    /**
     * Same as the other start but without currentItem, so loadArguments opens the first tab.
     */
    public static void start(Activity activity,int type,String carRecordId,String originCarRecordId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("car_record_id",carRecordId);
        bundle.putString("origin_car_record_id", !TextUtils.isEmpty(originCarRecordId) ? originCarRecordId : carRecordId);

        Intent intent = new Intent(activity,BatchInfoActivity.class).putExtra("bundle_key",bundle);
        activity.startActivity(intent);
    }


    private void setupViews() {

        setupToolbar("批次信息", true);

        pageTitles[0] = getString(R.string.load_manifest);
        pageTitles[1] = getString(R.string.batch_detail);
        pageTitles[2] = getString(R.string.track_transit);

        fragments.add(new BatchLoadManifestFragment().configure(type,carRecordId,originCarRecordId));
        fragments.add(new BatchDetailFragment().setParams(type,carRecordId,originCarRecordId));
        fragments.add(new BatchTrackTransitFragment().setParams(type,carRecordId,originCarRecordId));

        BatchInfoPagerAdapter pagerAdapter = new BatchInfoPagerAdapter(getFragmentManager());
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mViewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive instead of being rebuilt when
        // the user swipes away and back.
        mViewpager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager rebuilds the tabs from the pager's adapter and links selection both
        // ways, which lets BatchDetailFragment move the pager by selecting tab 0.
        mTabLayout.setupWithViewPager(mViewpager);
        // Applied after the adapter is attached; ViewPager clamps a value outside 0 to 2 to the
        // nearest page.
        mViewpager.setCurrentItem(currentItem);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_batch_info);
        ButterKnife.bind(this);

        // Arguments must be read before setupViews, because the fragments are created with type
        // and ids.
        loadArguments();
        setupViews();

    }


    /**
     * Serves the prebuilt fragments list, returning the same instances each time rather than
     * creating one per position.
     */
    class BatchInfoPagerAdapter extends BaseFragmentPagerAdapter {
        public BatchInfoPagerAdapter(FragmentManager fm) {
            super(fm);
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
            return pageTitles[position];
        }
    }

}
