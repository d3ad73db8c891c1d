/*
 * Shows the orders that have not been printed yet and prints a pickup sheet for each one the user
 * selects. onCreateView sets up the base sign list: the list type, the button label and
 * multi-select. clickActionBtn takes the checked orders and checks that the printer is ready. It
 * then queues one print job per order using the same print configuration, and hands all their IDs
 * to the presenter to be marked as printed.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import assistant.common.util.Analytics;

import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.print2.PrintManager;

import java.util.ArrayList;

public class PrintPickupListFragment extends SignListFragment {
    @Override
    void clickActionBtn() {
        ArrayList<MMOrderForFilter> mmOrderForFilters = getCheckedItems();

        // The print config is read before the selection is checked, so it is fetched even when
        // nothing is selected and a toast is shown instead.
        MMOrderPrintCfg cfg = getPrintCfg();
        if (mmOrderForFilters == null || mmOrderForFilters.isEmpty()) {
            showToast("请选择运单");
        } else if (PrintManager.getInstance().checkPrinterReady(getActivity(), 1, null)) {

            // IDs are collected in the same loop that queues the print jobs, so markPrinted
            // receives exactly the orders sent to the printer.
            ArrayList<String> ids = new ArrayList<>();
            for(MMOrderForFilter mmOrderForFilter : mmOrderForFilters) {
                PrintManager.getInstance().postFilterPrint(1, mmOrderForFilter, cfg);
                ids.add(mmOrderForFilter.getOrderID());
            }

            signActionPresenter.showSavedSigns(ids);
            Analytics.trackEvent(getActivity(), "sign_m_002");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // super.onCreateView must run first because it builds the views that mTvActionBtn and
        // listView refer to.
        setSignType("unprint");
        mTvActionBtn.setText("打印提货单");
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return v;
    }
}
