/*
 * Shows a preference screen of on/off switches for each waybill field and keeps them in step with
 * a server-side order-creation config. On each resume a new presenter loads the config, and its
 * result comes back through showOrderCreateCfg, which writes every int flag into the default
 * SharedPreferences as a boolean. On each pause, createCfg reads those booleans back as 1/0 into a
 * fresh config, hands it to the presenter's create call, and drops the presenter. Because
 * PreferenceActivity has no support action bar, a lazily made AppCompatDelegate hosts the toolbar,
 * and the activity forwards its lifecycle calls to it.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.presenter.OrderCreateCfgPresenter;
import com.talritix.manager.presenter.impl.OrderCreateCfgPresenterImpl;
import com.talritix.manager.view.view.OrderCreateView;

public class SettingWaybillActivity extends PreferenceActivity implements OrderCreateView {
    private EditText inputField;
    /**
     * Assigned in initViews during onCreate and read by readFlag, so createCfg depends on onCreate
     * having run first.
     */
    private SharedPreferences prefs;
    private Toolbar toolbar;

    private String tag = "CMM/SuggestActivity";

    /**
     * A new instance is made in every onResume and set to null in onPause, so it exists only while
     * the activity is resumed.
     */
    private OrderCreateCfgPresenter cfgPresenter;
    private AppCompatDelegate delegate;

    /**
     * Maps each config field to a boolean under the same key that createCfg reads, treating
     * exactly 1 as true and any other value (0, 2, negative) as false. For example, getWeight() ==
     * 1 stores weight_setting = true, and the next onPause reads it back as 1. pay_advance_check
     * is read straight from the field because no getter is used for it.
     */
    public static void saveCfgToPrefs(Context mContext, MMOrderCreateCfg cfg) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("origin_station", cfg.getStartCity() == 1);
        editor.putBoolean("end_station", cfg.getToCity() == 1);
        editor.putBoolean("diliver_date", cfg.getBillingDate() == 1);
        editor.putBoolean("waybill_order_no_setting", cfg.getCustomer_num() == 1);
        editor.putBoolean("consignment_person_address", cfg.getConsignorAddress() == 1);
        editor.putBoolean("receiver_address", cfg.getConsigneeAddress() == 1);
        editor.putBoolean("consignment_person_phone", cfg.getConsignorPhone() == 1);
        editor.putBoolean("receiver_phone", cfg.getConsigneePhone() == 1);

        editor.putBoolean("weight_setting", cfg.getWeight() == 1);
        editor.putBoolean("size_setting", cfg.getVolume() == 1);
        editor.putBoolean("price_unit", cfg.getUnit_price() == 1);
        editor.putBoolean("pack_type_setting", cfg.getPacketMode() == 1);
        editor.putBoolean("operator_setting", cfg.getManager_id() == 1);
        editor.putBoolean("receipt_setting", cfg.getReceiptNum() == 1);
        editor.putBoolean("transport_mode_setting", cfg.getTransport_mode() == 1);

        editor.putBoolean("freight_collection_setting", cfg.getDelivery() == 1);
        editor.putBoolean("payment_fee", cfg.getCo_delivery_fee() == 1);
        editor.putBoolean("freight_delivery_setting", cfg.getBudget_delivery_price() == 1);
        editor.putBoolean("disbur_fee", cfg.getPay_advance() == 1);
        editor.putBoolean("disbur_fee_check", cfg.pay_advance_check == 1);
        editor.putBoolean("declare_value", cfg.getGoods_value() == 1);
        editor.putBoolean("freight_insurance_setting", cfg.getInsurance() == 1);
        editor.putBoolean("taking_fee", cfg.getBudget_pick_goods_price() == 1);
        editor.putBoolean("handling_fee", cfg.getBudget_handling_price() == 1);
        editor.putBoolean("upstair_fee", cfg.getBudget_upstairs_price() == 1);
        editor.putBoolean("other_fee", cfg.getBudget_misc_price() == 1);
        editor.putBoolean("freight_back_now_setting", cfg.getCashReturn() == 1);
        editor.putBoolean("freight_back_after_setting", cfg.getDiscount() == 1);

        editor.putBoolean("pay_now_setting", cfg.getPay_billing() == 1);
        editor.putBoolean("pay_arrival_setting", cfg.getPay_arrival() == 1);
        editor.putBoolean("pay_undo_setting", cfg.getPay_owed() == 1);
        editor.putBoolean("pay_back_setting", cfg.getPay_receipt() == 1);
        editor.putBoolean("monthly_statement_setting", cfg.getPay_monthly() == 1);
        editor.putBoolean("pay_arrival_by_credit_setting", cfg.getPay_credit() == 1);
        editor.putBoolean("pay_co_delivery_setting", cfg.getPay_co_delivery() == 1);

        editor.putBoolean("remark_setting", cfg.getRemark() == 1);
        editor.putBoolean("unload_dst_point_id", cfg.getUnload_dst_point_id() == 1);
        // commit() writes synchronously, so the values are on disk before this static method
        // returns.
        editor.commit();
    }

    /**
     * Hands the toolbar to the delegate as the support action bar, because PreferenceActivity
     * itself has no support action bar.
     */
    private void setupToolbar(@Nullable Toolbar toolbar) {
        AppCompatDelegate delegate = getDelegate();
        delegate.setSupportActionBar(toolbar);
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.waybill_setting);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupToolbar(toolbar);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.requestFocus();
        // This is the same default preferences file that saveCfgToPrefs writes and that the
        // preference XML screen is bound to by default, so all three share one set of keys.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * A key that has never been stored reads as false and so becomes 0.
     */
    private int readFlag(String key) {
        return prefs.getBoolean(key, false) ? 1 : 0;
    }

    /**
     * Builds the config from the stored switches, with 1 for on and 0 for off. waybill_no,
     * budget_trans_price and budget_install_price are read here but are not written by
     * saveCfgToPrefs, so their values come only from the preference screen itself.
     */
    private MMOrderCreateCfg createCfg() {
        MMOrderCreateCfg cfg = new MMOrderCreateCfg();
        cfg.setOrderNum(readFlag("waybill_no"));//运单号
        cfg.setStartCity(readFlag("origin_station"));//始发站
        cfg.setToCity(readFlag("end_station"));//终点站
        cfg.setBillingDate(readFlag("diliver_date"));//开单日期
        cfg.setCustomer_num(readFlag("waybill_order_no_setting"));//客户单号
        cfg.setConsignorAddress(readFlag("consignment_person_address"));//发货人地址
        cfg.setConsigneeAddress(readFlag("receiver_address"));//收货人地址
        cfg.setConsignorPhone(readFlag("consignment_person_phone"));//发货人电话
        cfg.setConsigneePhone(readFlag("receiver_phone"));//收货人电话
        cfg.setWeight(readFlag("weight_setting"));//重量
        cfg.setVolume(readFlag("size_setting"));//体积
        cfg.setUnit_price(readFlag("price_unit"));//单价
        cfg.setPacketMode(readFlag("pack_type_setting"));//包装方式
        cfg.setManager_id(readFlag("operator_setting"));//开单人
        cfg.setReceiptNum(readFlag("receipt_setting"));//回单份数
        cfg.setTransport_mode(readFlag("transport_mode_setting"));  //运输方式
        cfg.setDelivery(readFlag("freight_collection_setting"));//货款代收
        cfg.setCo_delivery_fee(readFlag("payment_fee"));//货款手续费
        cfg.setBudget_delivery_price(readFlag("freight_delivery_setting"));//运费代收
        cfg.setPay_advance(readFlag("disbur_fee"));//垫付费用
        cfg.pay_advance_check = readFlag("disbur_fee_check");
        cfg.setGoods_value(readFlag("declare_value"));//申明价值
        cfg.setInsurance(readFlag("freight_insurance_setting"));//购买保险
        cfg.setBudget_pick_goods_price(readFlag("taking_fee"));//提货费
        cfg.setBudget_handling_price(readFlag("handling_fee"));//搬运费
        cfg.setBudget_upstairs_price(readFlag("upstair_fee"));//上楼费
        cfg.setBudget_trans_price(readFlag("budget_trans_price")); //运输方式费
        cfg.setBudget_install_price(readFlag("budget_install_price")); //安装方式费
        cfg.setBudget_misc_price(readFlag("other_fee"));//其他费用
        cfg.setCashReturn(readFlag("freight_back_now_setting"));//开单即返
        cfg.setDiscount(readFlag("freight_back_after_setting"));//次月返款
        cfg.setPay_billing(readFlag("pay_now_setting"));//现付
        cfg.setPay_arrival(readFlag("pay_arrival_setting"));//到付
        cfg.setPay_owed(readFlag("pay_undo_setting"));//欠付
        cfg.setPay_receipt(readFlag("pay_back_setting"));//回付
        cfg.setPay_monthly(readFlag("monthly_statement_setting"));//月结
        cfg.setPay_credit(readFlag("pay_arrival_by_credit_setting"));//授信
        cfg.setPay_co_delivery(readFlag("pay_co_delivery_setting"));//签收付
        cfg.setRemark(readFlag("remark_setting"));//备注
        cfg.setUnload_dst_point_id(readFlag("unload_dst_point_id"));
        return cfg;
    }

    /**
     * Created once on first use and then reused, so every lifecycle forward below reaches the same
     * delegate.
     */
    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    @Override
    public void showLoading() {
        // Sets a per-user flag whose key is "co_flag_is_change_" followed by the stored uid.
        // SettingWaybillGeneralActivity sets the same key after a successful submit.
        SettingsStore.put("settings", "co_flag_is_change_"
                + SettingsStore.get("settings", "uid"), true);
        Log.i("TAG", "upload create order cfg success!");
    }


    @Override
    public void showOrderCreateCfg(MMOrderCreateCfg cfg) {
        // The loaded server config overwrites whatever switch values were stored locally.
        saveCfgToPrefs(SettingWaybillActivity.this, cfg);
    }


    @Override
    public void showErrorMessage(String message) {
        MessageToast.make(this, message, 0, 1).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installViewFactory and the delegate's onCreate must run before super.onCreate for
        // AppCompatDelegate to take over view inflation.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the overridden setContentView, so the layout is inflated by the delegate.
        setContentView(R.layout.mgr_activity_setting_waybill);
        addPreferencesFromResource(R.xml.waybill_preferences);
        getListView().setCacheColorHint(Color.parseColor("#00000000"));
        getListView().setBackgroundColor(getResources().getColor(R.color.white));
        getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.cmm_shades_gray_dark)));
        getListView().setDividerHeight(1);
        // Runs after setContentView because initViews looks up the toolbar in that layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPause() {
        Analytics.trackEvent(this, "settings_m_003");
        // Whatever the user toggled is sent on every pause. onResume always comes before onPause,
        // so cfgPresenter is set here.
        MMOrderCreateCfg cfg = createCfg();
        cfgPresenter.create(cfg);
        cfgPresenter = null;
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load result arrives in showOrderCreateCfg, and any error arrives in
        // showErrorMessage.
        cfgPresenter = new OrderCreateCfgPresenterImpl(this);
        cfgPresenter.load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Routes the layout through the delegate, so the AppCompat toolbar in the layout is
        // inflated with AppCompat styling.
        getDelegate().setContentView(layoutResID);
    }
}
