/*
 * Three list fragments sit in a ViewPager tied to a TabLayout, and the tabs are labelled from
 * TAB_TITLES. On start the pager moves to the page whose TAB_TYPES entry equals the tab extra. The
 * submit menu item opens the register screen; every menu item is still passed to the base class.
 */
package com.talritix.assistant.view.activity.exception;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;

import com.talritix.assistant.R;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常管理：全部异常、待我审核、我登记的三个列表，extras 的 tab（列表类型）选中打开时的那一页，
 * 菜单“新增”进入异常登记。
 */
public class ExceptionListActivity extends BaseActivity {

    /**
     * TAB_TYPES, TAB_TITLES and the fragments added in onCreate are matched by index. Reordering
     * one of them without the others opens or labels the wrong page.
     */
    private static final String[] TAB_TYPES = {"abnormal", "app_to_audit_abnormal", "myadd_abnormal"};
    private static final String[] TAB_TITLES = {"全部异常", "待我审核", "我登记的"};

    /**
     * Filled once in onCreate and served by position to the pager adapter, so its order is the
     * page order.
     */
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * tab should be one of TAB_TYPES to select a page. Any other value, including null, leaves the
     * pager on page 0.
     */
    public static void start(Activity from, int type, String tab) {
        Intent intent = new Intent(from, ExceptionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("tab", tab);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_exception_list);
        initAppBar("异常管理", true);
        showMenu(R.menu.ass_abnormal_management_menu);

        tabFragments.add(new AbnormalExceptionFragment());
        tabFragments.add(new AppToAuditAbnormalFragment());
        tabFragments.add(new MyAddAbnormalFragment());

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_view);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tab);
        viewPager.setAdapter(new TabFragmentAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }
        });
        // setupWithViewPager builds the tabs from the adapter, so the titles are set after it;
        // setting them earlier would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }

        // Missing extras give null, which TextUtils.equals matches against no type, so page 0
        // stays selected; e.g. tab "myadd_abnormal" matches index 2 and selects the third page.
        String tab = getIntent().getExtras() != null ? getIntent().getExtras().getString("tab") : null;
        for (int i = 0; i < TAB_TYPES.length; i++) {
            if (TextUtils.equals(TAB_TYPES[i], tab)) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.abnormal_submit) {
            // Starts registration with an empty id in add mode; the item still goes to super
            // afterwards.
            ExceptionRegisterActivity.start(this, "", ExceptionRegisterActivity.TYPE_ADD);
        }
        return super.onOptionsItemSelected(item);
    }
}
