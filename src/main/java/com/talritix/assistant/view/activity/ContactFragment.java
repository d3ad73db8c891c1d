/*
 * Shows a menu of five contact rows and decides from the user's permission codes which rows appear
 * and whether each list allows adding. Creating the view puts the contact layout inside the base
 * refresh layout, binds the rows and starts an automatic refresh. onRefresh asks PermissionManager
 * for global info, with this fragment as the callback, or ends the refresh as failed when
 * ErrorHandler allows no request. onSuccess stores the permission list, shows or hides each row
 * and then ends the refresh; a row click opens ContactListActivity with a role string and an add
 * flag.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.GlobalInfo;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.refresh.BaseRefreshFragment;

import java.util.ArrayList;

public class ContactFragment extends BaseRefreshFragment implements PermissionManager.GlobalInfoCallback {

    @BindView(R.id.rl_consignor)
    RelativeLayout mRlConsignor;
    @BindView(R.id.rl_consignee)
    RelativeLayout mRlConsignee;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.rl_employee)
    RelativeLayout mRlEmployee;
    @BindView(R.id.rl_driver)
    RelativeLayout mRlDriver;

    /**
     * Starts empty, so a click before the first onSuccess passes false as every add flag;
     * onSuccess replaces the whole list rather than merging into it.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        refreshState(2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view and contentView is added into it through addView, so
        // the root, not contentView, is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.ass_fragment_contact, container, false);

        // Binding must come before autoRefresh so that updateViewVisibility, reached through
        // onSuccess, finds non-null row fields.
        ButterKnife.bind(this, contentView);
        addView(contentView);

        autoRefresh();
        return rootView;
    }

    /**
     * Ends a refresh as unsuccessful without loading anything.
     */
    public void refreshData() {
        finishRefresh(false);
    }

    @Override
    public void onSuccess(GlobalInfo globalInfo) {
        permissions = globalInfo.permission;
        // Visibility is settled before finishRefresh, so the rows are already correct when the
        // refresh indicator stops.
        updateViewVisibility();
        finishRefresh(true);
    }

    @Override
    public void onRefresh() {
        // When ErrorHandler refuses a request, the refresh is closed as failed at once and the
        // permissions and rows stay as they were.
        if (ErrorHandler.canRequest()) {
            PermissionManager.getInstance().fetchGlobalInfo(true, this);
        } else {
            finishRefresh(false);
        }
    }

    @OnClick(R.id.rl_consignee)
    void clickCee() {
        // The add flag uses a separate code from the view code: the consignee row needs "ceeView"
        // to be visible, but its list allows adding only with "ceeAdd".
        ContactListActivity.start(getActivity(), "consignee", permissions.contains("ceeAdd"));
    }
    @OnClick(R.id.rl_company)
    void clickCompany() {
        ContactListActivity.start(getActivity(), "company", permissions.contains("carrierPsnAdd"));
    }
    @OnClick(R.id.rl_consignor)
    void clickCor() {
        ContactListActivity.start(getActivity(), "consignor", permissions.contains("corAdd"));
    }
    @OnClick(R.id.rl_driver)
    void clickDriver() {
        ContactListActivity.start(
                getActivity(),
                "driver",
                permissions.contains("driverMgr")
        );
    }
    @OnClick(R.id.rl_employee)
    void clickOrg() {
        ContactListActivity.start(
                getActivity(),
                "employee",
                permissions.contains("orgMgr")
        );
    }

    private void updateViewVisibility() {
        // A row whose view code is missing becomes GONE rather than INVISIBLE, so hidden rows take
        // up no space.
        mRlConsignee.setVisibility(permissions.contains("ceeView") ? View.VISIBLE : View.GONE);
        mRlConsignor.setVisibility(permissions.contains("corView") ? View.VISIBLE : View.GONE);
        mRlDriver.setVisibility(permissions.contains("driverView") ? View.VISIBLE : View.GONE);
        mRlCompany.setVisibility(permissions.contains("carrierPsnView") ? View.VISIBLE : View.GONE);
        mRlEmployee.setVisibility(permissions.contains("orgView") ? View.VISIBLE : View.GONE);
    }

}
