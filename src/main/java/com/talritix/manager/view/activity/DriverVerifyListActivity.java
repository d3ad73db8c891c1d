package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.model.entity.shunting.MMDriverInfoForShunting;
import com.talritix.manager.presenter4.ListPresenter;
import com.talritix.manager.shunting.DriverListContract;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机审核：列出未认证（verifyStatus 0）的司机，点一行进入司机资料页审核（flag 1）
 */
public class DriverVerifyListActivity extends BaseRefreshActivity<MMDriverInfoForShunting> implements DriverListContract.DriverListView {

    private DriverListContract.DriverListCallback listPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("司机审核", true);
        listPresenter = new ListPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A driver verified on the detail page leaves this list, so it is reloaded on return.
        setRefreshing(false);
    }

    @Override
    protected void loadData(List<MMDriverInfoForShunting> oldItems, int pageSize) {
        listPresenter.onSuccess("0", "", "", "", "", "", (oldItems.size() / pageSize) + 1, pageSize);
    }

    @Override
    protected View getItemView(int position, View contentView, ViewGroup parent, final MMDriverInfoForShunting driver, int total) {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) contentView.findViewById(android.R.id.text1)).setText(driver.getDriverName() + "  " + driver.getDriverPhone());
        ((TextView) contentView.findViewById(android.R.id.text2)).setText(driver.getCarNum() + "  " + driver.getCarType() + "  " + driver.getCarLength());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverInfoActivity.start(DriverVerifyListActivity.this, driver.getDriverId(), "", "", 1);
            }
        });
        return contentView;
    }

    @Override
    public void showList(ArrayList<MMDriverInfoForShunting> drivers, boolean hasMore) {
        showData(drivers, hasMore);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        onDataLoaded(null);
    }
}
