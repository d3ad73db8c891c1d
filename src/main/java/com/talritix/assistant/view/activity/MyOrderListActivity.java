package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.talritix.assistant.view.adapter.FragmentTitleAdapter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运单：全部、开单、到货、预到四个运单列表（OrderListBaseFragment 的子类），分页签显示。
 */
public class MyOrderListActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(this);
        root.addView(tabLayout);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initAppBar("我的运单", true);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllOrdersFragment());
        fragments.add(new CoOrdersFragment());
        fragments.add(new GoodsArrivedOrdersFragment());
        fragments.add(new PreArrivalOrdersFragment());
        viewPager.setAdapter(new FragmentTitleAdapter(getFragmentManager(), new String[]{"全部", "开单", "到货", "预到"}, fragments));
        tabLayout.setupWithViewPager(viewPager);
    }
}
