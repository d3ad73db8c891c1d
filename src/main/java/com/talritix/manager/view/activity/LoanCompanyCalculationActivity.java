/*
 * Collects a city, a company name and a daily freight figure for a loan-amount estimate and hands
 * them to a CalculateLoanPresenter, which reports back through onSuccess or onFailure. Location
 * updates start on creation, and the callback fills the city label with the located city until the
 * user opens the city picker; after that the picker's choice is kept. Pressing next step checks
 * the three inputs and asks for confirmation when the freight is above 3000, then calls the
 * presenter. Success opens the personal-calculation screen and closes this one.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.baidu.location.BDLocation;
import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.CalculateLoanContract;
import com.talritix.manager.presenter.credit.CalculateLoanPresenter;
import com.talritix.manager.print2.LocationHelper;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONObject;

public class LoanCompanyCalculationActivity extends BaseToolbarActivity implements CalculateLoanContract.ResultListener {
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(2131493590)
    EditText etWaybill;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    private CalculateLoanContract.CompleteListener presenter;
    private String locatedCity = ""; // 定位获得的城市
    private String city = ""; // 选填的城市
    private String company = "";
    private String dailyFreight = "";
    /**
     * Set as soon as the user taps the city row, even if the picker is then dismissed without a
     * choice. From then on, location fixes still update locatedCity but no longer overwrite the
     * label.
     */
    private boolean cityPicked;

    private static final int REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_company_calculation);
        ButterKnife.bind(this);
        LocationHelper.getInstance(getApplicationContext()).startLocation(this);
        presenter = new CalculateLoanPresenter(this, this);
        initLocation();
    }

    private void initLocation() {
        setupToolbar("额度测算",true);
        LocationHelper.getInstance(getApplicationContext()).setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation location) {
                // locatedCity is recorded on every fix and sent alongside the displayed city, so
                // the presenter gets the located city even when the user picked another one.
                locatedCity = location.getCity();
                if (!cityPicked && !TextUtils.isEmpty(location.getCity())) {
                    // runOnUiThread makes the label update happen on the main thread, whichever
                    // thread delivers the fix.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCity.setText(locatedCity);
                        }
                    });
                }
            }
        });
    }


    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoanCompanyCalculationActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // Stops the location updates started in onCreate before the activity goes away.
        LocationHelper.getInstance(getApplicationContext()).stop();
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        LoanPersonCalculationActivity.start(this);
       finish();
    }

    @OnClick({R.id.rl_location, R.id.next_step})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_location) {
            cityPicked = true;
            AddressSelectionFragment.show(getFragmentManager(), true, true, false, 1, null, new BundleCallback() {
                @Override
                public void onBundle(Bundle params) {
                    if (params != null) {
                        tvCity.setText(params.getString("city"));
                    }
                }
            });

        } else if (i == R.id.next_step) {
            // The city is read from the label rather than a field, so it holds whatever the
            // location callback or the picker set last.
            city = tvCity.getText().toString();
            company = etCompany.getText().toString();
            dailyFreight = etWaybill.getText().toString();
            if (TextUtils.isEmpty(city)) {
                showToast("请选择所在城市");
                return;
            }
            if (TextUtils.isEmpty(company)) {
                showToast("请输入公司名");
                return;
            }
            if (TextUtils.isEmpty(dailyFreight)) {
                showToast("请输入日均运费");
                return;
            }
            // A non-numeric entry such as "abc" is treated like an empty one. The original text,
            // not the parsed number, is what goes to the presenter.
            double freight;
            try {
                freight = Double.parseDouble(dailyFreight);
            } catch (NumberFormatException e) {
                showToast("请输入日均运费");
                return;
            }
            // 数值过大时提醒用户运费单位为万元
            if (freight>3000){
                // For example, 5000 shows the dialog: confirm submits, and the other button only
                // closes the dialog so the user can re-enter the value. 2500 submits directly.
                DialogHelper.createCustomButtonDialog(this,
                        "日均运费的单位是万元，请您确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.onComplete(locatedCity, city,company,dailyFreight,"","",1);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { }
                        }, "确认", "重新填写")
                        .show();
            }else {
                presenter.onComplete(locatedCity, city,company,dailyFreight,"","",1);
            }
        }

    }
}
