/*
 * Receipt list that reuses the sign-list screen with the "unreceipt" sign type, multiple selection
 * and an action button labelled "收款". The button sends the IDs of the checked orders to the sign
 * presenter.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talritix.manager.model.entity.MMOrderForFilter;

import assistant.common.util.Analytics;

import java.util.ArrayList;

public class ReceiptListFragment extends SignListFragment {

    @Override
    void clickActionBtn() {
        ArrayList<MMOrderForFilter> orders = getCheckedItems();

        // With nothing checked it only shows a toast, and no presenter call or analytics event
        // happens.
        if (orders != null && !orders.isEmpty()) {
            ArrayList<String> orderIdList = new ArrayList<>();

            for (MMOrderForFilter item : orders) {
                orderIdList.add(item.getOrderID());
            }

            signActionPresenter.showDeletedSigns(orderIdList);

            Analytics.trackEvent(getActivity(), "sign_m_008");
        } else {
            showToast("请选择运单");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after the parent has built its views, so mTvActionBtn and listView are already set
        // when changed here.
        setSignType("unreceipt");
        mTvActionBtn.setText("收款");
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        return rootView;
    }
}
