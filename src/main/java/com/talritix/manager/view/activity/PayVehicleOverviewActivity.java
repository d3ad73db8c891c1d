/*
 * Shows the entry screen for paying vehicle fees and routes each payment type to the home menu
 * handler. initView checks stored settings: for a group account (group_id not "0") it shows the
 * account's branch and starts a SubmitPresenter with this activity as its callback, whose
 * onSuccess builds the branch picker dialog; it also fetches a config for the hint text. Other
 * accounts get the alternative "No" layout. It then reads the saved home menu config and, for
 * three menu keys, sets the visibility of both layout variants and attaches click handlers that
 * fill a shared Bundle and pass the item to HomeMenuManager. Picking a branch in the dialog
 * changes netpointId and the label, which later clicks read.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.manager.payment.RefundCallbacks;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.payment.SubmitPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.NetPointSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 支付车费的入口页面
 */
public class PayVehicleOverviewActivity extends BaseToolbarActivity implements RefundCallbacks.Result{

    /**
     * The ll* layouts and the *No layouts come in pairs, one pair per payment type, and initView
     * gives both members of a pair the same visibility from the menu config.
     */
    @BindView(R.id.pay_artery)
    LinearLayout llPayArtery;
    @BindView(R.id.pay_delivery)
    LinearLayout llPayDelivery;
    @BindView(R.id.pay_pick_up)
    LinearLayout llPayPickUp;
    @BindView(R.id.child_netpoint)
    TextView childNetpoint;
    @BindView(R.id.child_netpoint_ly)
    LinearLayout childNetpointLy;

    /**
     * payVehicle and payVehicleNo exclude each other: group accounts see payVehicle, all others
     * see payVehicleNo.
     */
    @BindView(R.id.pay_vehicle)
    LinearLayout payVehicle;
    @BindView(R.id.pay_artery_no)
    LinearLayout payArteryNo;
    @BindView(R.id.pay_delivery_no)
    LinearLayout payDeliveryNo;
    @BindView(R.id.pay_pick_up_no)
    LinearLayout payPickUpNo;
    @BindView(R.id.pay_vehicle_no)
    LinearLayout payVehicleNo;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Empty until onSuccess replaces the whole list and hands it to the dialog.
     */
    private ArrayList<MMNetPoint> netPoints = new ArrayList<>();

    /**
     * Branch id sent with every payment click. It starts empty and stays empty for non-group
     * accounts; for group accounts it becomes the stored "pid" and then whichever branch the
     * dialog selects.
     */
    private String netpointId = "";
    /**
     * One Bundle shared by all six click handlers. Each click overwrites pay_type, netpoint_id and
     * netpoint_name and assigns this same object to the clicked item's mBundle, so every clicked
     * item refers to the latest values.
     */
    private Bundle payBundle = new Bundle();

    /**
     * Held through the Done interface; run is called once, in initView.
     */
    private RefundCallbacks.Done presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vehicle);
        // Binding has to come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);


        initView();

        Analytics.trackEvent(this,"p_veh_m_001");
    }

    private void initView(){
        setupToolbar(getString(R.string.pay_vehicle), true);

        // The stored string is compared directly with "0"; any other value, such as "12", takes
        // the group path.
        if (!SettingsStore.getString("settings", "group_id").equals("0")){
            childNetpoint.setText(SettingsStore.getString("settings","cname"));
            // The account's own stored name and id are the default branch until a dialog selection
            // replaces them.
            this.netpointId = SettingsStore.getString("settings","pid");
            // The activity is passed as the callback, so the branch list arrives in onSuccess and
            // a failure in onError, which shows a toast.
            presenter = new SubmitPresenter(this,this);
            presenter.run();

            payVehicle.setVisibility(View.VISIBLE);
            payVehicleNo.setVisibility(View.GONE);

            // Only an MMCommonConfig result shows the hint; a result of any other type leaves the
            // hint as the layout declares it.
            CommonConfigPresenter commonConfigPresenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
                @Override
                public void showResult(Object result) {
                    if (result instanceof MMCommonConfig) {
                        String creditPay = ((MMCommonConfig) result).getCredit_pay_name();
                        // The configured credit pay name goes into the hint sentence, with a fixed
                        // fallback label when that name is null or empty.
                        tvHint.setText("您可以使用集团的" + (TextUtils.isEmpty(creditPay) ? "定向余额" : creditPay) + "，支付下属网点的车费");
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void showError(String msg) {
                    // On failure the hint is hidden.
                    tvHint.setVisibility(View.GONE);
                }
            });
            // This call starts the request; the outcome comes back through showResult or showError
            // above.
            commonConfigPresenter.onSuccess();
        }else{
            payVehicle.setVisibility(View.GONE);
            payVehicleNo.setVisibility(View.VISIBLE);
        }


        // If no menu config is saved (null), no payment entry gets a listener or a visibility
        // change, so all of them stay as the layout declares.
        ArrayList<MMHomeCfg> list = HomeMenuManager.getInstance().loadSavedHomeCfg();
        if (list!=null){
            List<MMMenuItem> menuItems = HomeMenuManager.getInstance().buildMenuItems(list);

            // item must be final because each anonymous listener captures it and writes the shared
            // Bundle into it. Keys other than the three cases are ignored.
            for (final MMMenuItem item: menuItems){
                switch (item.key){
                    case "pay_delivery":{
                        llPayDelivery.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        llPayDelivery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pay_type "2" is used for delivery. The branch id and name are
                                // read at click time, so a branch picked after initView is used:
                                // pick a branch with id "88", tap delivery, and the bundle holds
                                // pay_type "2" and netpoint_id "88".
                                payBundle.putString("pay_type","2");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        // The alternative layout gets the same visibility and the same action, so
                        // whichever variant is on screen behaves the same.
                        payDeliveryNo.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        payDeliveryNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payBundle.putString("pay_type","2");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        break;
                    }

                    case "pay_truck":{
                        llPayArtery.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        llPayArtery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pay_truck sends pay_type "1" with the same branch fields.
                                payBundle.putString("pay_type","1");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        payArteryNo.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        payArteryNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payBundle.putString("pay_type","1");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        break;
                    }
                    case "pay_pick_up":{
                        llPayPickUp.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        llPayPickUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pay_pick_up sends pay_type "3".
                                payBundle.putString("pay_type","3");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        payPickUpNo.setVisibility(item.isVisible?View.VISIBLE:View.GONE);
                        payPickUpNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payBundle.putString("pay_type","3");
                                payBundle.putString("netpoint_id",netpointId);
                                payBundle.putString("netpoint_name",childNetpoint.getText().toString());
                                item.mBundle = payBundle;

                                HomeMenuManager.getInstance().handleMenuClick(PayVehicleOverviewActivity.this, item);
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    /**
     * Null until onSuccess builds it, which is why the click handler checks it.
     */
    private NetPointSelectDialog netPointDialog;

    private void initNetPointDialog() {

        // Built from the current netPoints each time onSuccess runs, so a later result creates a
        // fresh dialog; the last argument is the label view's id.
        netPointDialog = new NetPointSelectDialog(this, netPoints, new NetPointSelectDialog.PointSelectListener() {
            @Override
            public void onSelected(MMNetPoint netPoint, int position) {
                // A null selection changes nothing, so the previous branch id and label stay.
                if (netPoint != null) {
                    childNetpoint.setText(netPoint.getNetPointName());
                    netpointId = netPoint.getNetPointId();
                }
            }
        }, R.id.child_netpoint);

        // Tapping outside does not dismiss the dialog, and it is anchored to the bottom of the
        // window.
        netPointDialog.setCanceledOnTouchOutside(false);
        netPointDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    @Override
    public void onSuccess(Object result) {
        // The result must be an ArrayList; any other type throws ClassCastException at this cast.
        this.netPoints = (ArrayList<MMNetPoint>) result;

        MMNetPoint netPoint = new MMNetPoint();
        netPoint.setNetPointName("");
        initNetPointDialog();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Tapping the branch label opens the picker only after the branch list has loaded; taps before
     * that do nothing.
     */
    @OnClick(R.id.child_netpoint)
    void onClick() {
        if (netPointDialog != null) {
            netPointDialog.show();
        }
    }
}
