/*
 * Fetches a page of coupon detail for a search text and phone through TransferDataImpl and passes
 * the items to a CompanyListCallback, with errors going to onError.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyTrackCallback;
import com.talritix.manager.model.CouponApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.TransferDataImpl;
import com.talritix.manager.view.view.CompanyListCallback;

import java.util.ArrayList;

public class TrackPresenter implements LegacyTrackCallback, ListFlagCallback {
    private CompanyListCallback view;
    private Context context;
    private CouponApi model;

    public TrackPresenter(Context context, CompanyListCallback view) {
        this.context = context;
        this.view = view;
        model = new TransferDataImpl();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void fetchDetail(String searchText, String em_tel, String pageNum) {
        // pageNum arrives as a string and is passed on as given.
        model.fetchCouponDetail(searchText, em_tel, pageNum, this);
    }

    @Override
    public void onItems(ArrayList items, boolean isLast) {
        // isLast is dropped, so the view cannot tell from this call whether more pages exist.
        view.onCompanyListLoaded(items);
    }
}
