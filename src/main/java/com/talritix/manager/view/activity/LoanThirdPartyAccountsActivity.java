/*
 * Hosts two list fragments in one content frame and switches between them from two tab labels,
 * recoloring each label and showing or hiding its underline view to mark the active tab. onCreate
 * binds the views, then initData reads the loan source from the launching intent and shows tab 0.
 * Both fragments read that source back through getLoanSource whenever they load. switchTab is the
 * only path that changes tabs, and onAttachFragment captures fragments the system restores so they
 * are reused rather than added again.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;

import cn.jpush.android.api.JPushInterface;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanThirdPartyAccountsActivity extends BaseToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    @BindView(R.id.tv_consumption_line)
    View tvConsumptionLine;
    @BindView(R.id.tv_liability)
    TextView tvLiability;
    @BindView(R.id.tv_liability_line)
    View tvLiabilityLine;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private List<? super Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until its tab is first shown or the instance is restored. showFragment creates it
     * on demand, and hideFragments skips it while it is null.
     */
    private LoanThirdPartyConsumptionListFragment consumptionFragment;
    private LoanThirdPartyLiabilityListFragment liabilityFragment;

    /**
     * 0 selects the first tab and 1 the second. The value is not saved, so a recreated activity
     * opens on tab 0.
     */
    private int currentTab = 0;
    private Context context;
    private String loanSource;

    /**
     * currentTab must be set between hiding and showing, because showFragment reads the field
     * rather than the argument. commitAllowingStateLoss does not throw if state is already saved,
     * but the change may then be lost. A tab other than 0 or 1 hides both fragments and leaves the
     * labels unchanged.
     */
    private void switchTab(int tab) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        currentTab = tab;
        showFragment(fragmentTransaction);
        fragmentTransaction.commitAllowingStateLoss();

        if (currentTab == 0) {
            tvConsumption.setTextColor(getResources().getColor(R.color.colorTextOrange));
            tvConsumptionLine.setVisibility(View.VISIBLE);
            tvLiability.setTextColor(getResources().getColor(R.color.color_333333));
            tvLiabilityLine.setVisibility(View.INVISIBLE);
        }
        if (currentTab == 1) {
            tvConsumption.setTextColor(getResources().getColor(R.color.color_333333));
            tvConsumptionLine.setVisibility(View.INVISIBLE);
            tvLiability.setTextColor(getResources().getColor(R.color.colorTextOrange));
            tvLiabilityLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The extra key must match the one initData reads. A null loanSource is passed through as is
     * and reaches both fragments as null.
     */
    public static void start(Activity activity, String loanSource) {
        Intent intent = new Intent();
        intent.putExtra("loanSource", loanSource);
        intent.setClass(activity, LoanThirdPartyAccountsActivity.class);
        activity.startActivity(intent);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (consumptionFragment != null) {
            transaction.hide(consumptionFragment);
        }
        if (liabilityFragment != null) {
            transaction.hide(liabilityFragment);
        }
    }

    private void initData() {
        setupToolbar("\u8d26\u52a1", true);
        // Read once here and returned unchanged by getLoanSource for every fragment load.
        loanSource = getIntent().getStringExtra("loanSource");
        fragments.add(consumptionFragment);
        fragments.add(liabilityFragment);
        switchTab(currentTab);
    }

    /**
     * 显示fragment
     */
    private void showFragment(FragmentTransaction fragmentTransaction) {
        // A tab's fragment is added to fl_content on its first visit and only shown again after
        // that. For example, visiting tab 1, then 0, then 1 adds two fragments, not three.
        if (currentTab == 0) {
            if (consumptionFragment == null) {
                consumptionFragment = new LoanThirdPartyConsumptionListFragment();
                fragmentTransaction.add(R.id.fl_content, consumptionFragment);
            }
            fragmentTransaction.show(consumptionFragment);
        }
        if (currentTab == 1) {
            if (liabilityFragment == null) {
                liabilityFragment = new LoanThirdPartyLiabilityListFragment();
                fragmentTransaction.add(R.id.fl_content, liabilityFragment);
            }
            fragmentTransaction.show(liabilityFragment);
        }
    }

    public String getLoanSource() {
        return loanSource;
    }

    @OnClick(R.id.tv_consumption)
    void consumption() {
        switchTab(0);
    }

    @OnClick(R.id.tv_liability)
    void liability() {
        switchTab(1);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof LoanThirdPartyConsumptionListFragment) {
            if (consumptionFragment == null) {
                consumptionFragment = (LoanThirdPartyConsumptionListFragment) fragment;
            }
        }
        if (fragment instanceof LoanThirdPartyLiabilityListFragment) {
            if (liabilityFragment == null) {
                liabilityFragment = (LoanThirdPartyLiabilityListFragment) fragment;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_third_party_accounts);
        // Must follow setContentView so the ids exist. Must precede initData, because switchTab
        // writes to the bound label and line views.
        ButterKnife.bind(this);
        Log.i("YYY", "1");
        initData();
        Log.i("YYY", "2");
        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the JPushInterface.onResume call in onResume.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
