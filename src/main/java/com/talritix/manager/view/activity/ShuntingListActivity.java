/*
 * Shows the user's shunting orders as a paged list built on the base refresh activity. The base
 * calls loadData with the rows already shown, and the presenter answers through showList or
 * showError. Each row is built in getItemView. The presenter is created in onCreate, so loadData
 * must not run before it. Tapping a row opens ShuntingDetailActivity with that order's id.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.manager.model.entity.shunting.MMShuntingItem;
import com.talritix.manager.presenter4.ShuntingListPresenter;
import com.talritix.manager.shunting.ShuntingItemListContract;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.ShuntingListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的调车单：分页列出已发布的调车单，点一行打开调车单详情
 */
public class ShuntingListActivity extends BaseRefreshActivity<MMShuntingItem> implements ShuntingItemListContract.ItemListView {

    private ShuntingItemListContract.ItemListCallback listPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("我的调车单", true);
        listView.setDividerHeight(0);
        listPresenter = new ShuntingListPresenter(this, this);
        setRefreshing(false);
    }

    /**
     * The page number comes from the rows already shown, by integer division. With 20 rows at page
     * size 10 it asks for page 3, and with 15 rows it asks for page 2 again. pageSize must not be
     * zero, or the division throws.
     */
    @Override
    protected void loadData(List<MMShuntingItem> oldItems, int pageSize) {
        // No date, order number or flag filter: every order of the user, page by page.
        listPresenter.onSuccess("", "", "", (oldItems.size() / pageSize) + 1, pageSize);
    }

    @Override
    protected View getItemView(int position, View contentView, ViewGroup parent, final MMShuntingItem item, int total) {
        // A recycled row is reused only if it is a ShuntingListItem; any other view is replaced by
        // a new one.
        ShuntingListItem view = contentView instanceof ShuntingListItem ? (ShuntingListItem) contentView : new ShuntingListItem(this);
        view.fill(item.getFromCity() + " - " + item.getToCity(),
                item.getDeliveryPrice(),
                item.getCarType() + " " + item.getCarLength(),
                item.getCreateTime(),
                "",
                item.getOrderFlag(),
                null);
        // The listener is set again on every bind, so a recycled row opens the item it shows now,
        // not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShuntingDetailActivity.start(ShuntingListActivity.this, item.getOrderId());
            }
        });
        return view;
    }

    @Override
    public void showList(ArrayList<MMShuntingItem> items, boolean hasMore) {
        showData(items, hasMore);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Passes null to onDataLoaded, so a failed load still goes through the base class's load
        // handling, with no items.
        onDataLoaded(null);
    }
}
