/*
 * Demo screen for the address picker: three checkboxes choose the options passed to
 * AddressSelectionFragment, and the button opens it and writes the picked province, city and
 * district into the result text.
 */
package com.talritix.library.address.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.address.R;
import com.talritix.library.address.R2;

public class TestAddressSelectionActivity extends Activity {
    @BindView(R2.id.tv_result) TextView mTvResult;

    @BindView(R2.id.cb_need_district) CheckBox mCbNeedDistrict;
    @BindView(R2.id.cb_strict_district) CheckBox mCbStrictDistrict;
    @BindView(R2.id.cb_need_search) CheckBox mCbNeedSearch;

    @BindView(R2.id.tv_btn) TextView mTvBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_test_activity_address_selection);

        // Binding must come after setContentView, since the views are looked up in the layout just
        // inflated; before it every bound field is still null.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.tv_btn) void clickSelect() {
        AddressSelectionFragment.show(getFragmentManager(), mCbNeedDistrict.isChecked(), mCbStrictDistrict.isChecked(), mCbNeedSearch.isChecked(), 1, null, new BundleCallback() {
            @Override
            public void onBundle(Bundle bundle) {
                // Joins the three values with no separator, so province A, city B and district C
                // show as ABC.
                mTvResult.setText(bundle.getString("province") + bundle.getString("city") + bundle.getString("district"));

            }
        });
    }
}
