/*
 * Lists orders that are not yet signed for and lets the user select several of them. The action
 * button then opens MultiSignActivity with the selected orders and the current print config. The
 * list type, button label and multi-select mode are set right after the base view is built.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import assistant.common.util.Analytics;

import com.talritix.manager.model.entity.MMOrderForFilter;

import java.util.ArrayList;

public class MultiSignListFragment extends SignListFragment {
    @Override
    void clickActionBtn() {
        ArrayList<MMOrderForFilter> mmOrderForFilters = getCheckedItems();

        if (mmOrderForFilters == null || mmOrderForFilters.isEmpty()) {
            showToast("请选择运单");
        } else {

            // 去跳转到多单签收页面
            Intent intent = new Intent(getActivity(), MultiSignActivity.class);
            // The whole selected list and the print config travel as intent extras under these
            // keys. MultiSignActivity must read them back with the same keys.
            intent.putExtra("order_list", mmOrderForFilters);
            intent.putExtra("print_cfg", getPrintCfg());
            startActivity(intent);

            Analytics.trackEvent(getActivity(), "sign_m_005");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // This runs after super.onCreateView, which creates the list and button being configured
        // here.
        setSignType("unsign");
        mTvActionBtn.setText("签收");
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return v;
    }
}
