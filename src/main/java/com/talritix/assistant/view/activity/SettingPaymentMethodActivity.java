/*
 * Lists payment methods from WaybillOptions, marks the ones enabled in the loaded "order_setting"
 * group, and saves the chosen set. onSettingLoaded sets each method's isSelected flag from
 * optional_payment.options and keeps a reference to that options list in selectedKeys. Each row's
 * checkbox edits the flag and selectedKeys together, if the permission check allows it. save()
 * writes selectedKeys back into optional_payment and sends it under "setting_items"; success shows
 * a tip and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.codes.WaybillOptions;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.SettingPresenterImpl;
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.assistant.view.view.PaymentItemView;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPaymentMethodActivity extends BaseRefreshActivity implements SettingGetContract.Callback2, SettingSetContract.Callback2 {

    @BindView(R2.id.pament_list)
    ListView pamentList;
    @BindView(R2.id.sub_title)
    TextView subTitle;

    /**
     * Each method's isSelected is the string "1" or "0". Rows and the ListView's checked state are
     * both built from these flags.
     */
    private ArrayList<PaymentMethod> paymentMethods = WaybillOptions.paymentMethods();

    private SettingGetContract.View2 settingPresenter;
    private SettingSetContract.View2 orderSettingPresenter;

    /**
     * After a load this is the loaded options list itself, so toggles change the bean's list in
     * place.
     */
    private ArrayList<String> selectedKeys;
    /**
     * Stays null until the first load; save() and getView check it.
     */
    private WaybillSettingBean settingBean;

    private PermissionViewBinder permissionChecker = null;

    private PaymentMethodAdapter adapter;



    @Override
    public void onSettingLoaded(MMResponse response) {
        settingBean = WaybillSettingBean.objectFromData(response.getData());

        selectedKeys = (ArrayList<String>) settingBean.optional_payment.options;
        // Marks each loaded key on the first method with an equal key. For example, options ["b"]
        // over methods with keys "a" and "b" mark the second one; keys no method has are ignored.
        for (int i = 0; i < selectedKeys.size(); i++) {
            for (int j = 0; j < paymentMethods.size(); j++) {
                if (selectedKeys.get(i).equals(paymentMethods.get(j).key)) {
                    paymentMethods.get(j).isSelected = "1";
                    break;
                }
            }
        }
        // Copies the flags into the ListView's multiple-choice state.
        for (int i = 0; i < paymentMethods.size(); i++) {
            pamentList.setItemChecked(i, paymentMethods.get(i).isSelected.equals("1"));
        }
        adapter.notifyDataSetChanged();
        finishRefresh(true, false);
        // Refreshing is disabled after the first successful load, so the settings load once per
        // screen.
        setRefreshEnable(false);
    }

    @Override
    public void onSettingError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @Override
    public void onSettingSaveSuccess(MMResponse response) {
        showTips("设置保存成功！");
        finish();
    }

    @Override
    public void onSettingSaveError(MMResponse response) {
        showTips(response.getErrmsg());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_payment_selected);

        ButterKnife.bind(this);
        initAppBar("可用付款方式", true);

        settingPresenter = new SettingPresenterImpl(this);
        // Presenters are built before autoRefresh, because onRefresh uses settingPresenter.
        orderSettingPresenter = new OrderSettingPresenterImpl(this);

        autoRefresh();

        pamentList.setDividerHeight(1);
        pamentList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        adapter = new PaymentMethodAdapter(paymentMethods);
        pamentList.setAdapter(adapter);

        // Mirrors the initial flags into the list before any load.
        for (int i = 0; i < paymentMethods.size(); i++) {
            pamentList.setItemChecked(i, paymentMethods.get(i).isSelected.equals("1"));
        }

        permissionChecker = new PermissionViewBinder();
    }


    @OnClick(R2.id.save)
    public void save() {
        JSONObject paymentObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        // Nothing is sent until settings have loaded.
        if (settingBean == null) {
            return;
        }
        settingBean.optional_payment.options = selectedKeys;

        try {
            // optional_payment goes through Gson to JSON and then through addMeta, and is nested
            // as {"setting_items":{"optional_payment":…}}.
            paymentObject.put("optional_payment", settingBean.addMeta(new JSONObject(GsonProvider.getGson().toJson(settingBean.optional_payment))));
            jsonObject.put("setting_items", paymentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives in onSettingSaveSuccess or onSettingSaveError.
        orderSettingPresenter.showSettingSaved(jsonObject.toString());
        Analytics.trackEvent(SettingPaymentMethodActivity.this, "settings_019");
    }

    @Override
    public void onRefresh() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("setting_key", "order_setting");
            settingPresenter.showSetting(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class PaymentMethodAdapter extends BaseAdapter {

        HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

        /**
         * Receives the activity's paymentMethods list, so the counts here match the rows getView
         * builds from that field.
         */
        List<PaymentMethod> methods = new ArrayList<>();
        List<Boolean> selectedStates;

        PaymentMethodAdapter(List<PaymentMethod> methods) {
            this.methods = methods;
            selectedStates = new ArrayList<>();
            for (int i = 0; i < methods.size(); i++) {
                selectedStates.add(false);
            }
        }


        @Override
        public int getCount() {
            return methods.size();
        }

        @Override
        public Object getItem(int i) {
            return methods.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row view is built on each call and the recycled view is ignored, so no
            // listener from an earlier position stays attached.
            final PaymentItemView paymentItemView = new PaymentItemView(SettingPaymentMethodActivity.this);

            paymentItemView.setPaymentName(paymentMethods.get(position).name);
            paymentItemView.setItemChecked(paymentMethods.get(position).isSelected.equals("1"));

            // Until the settings load, or if the user cannot operate on optional_payment, the row
            // is disabled, and once loaded a tap runs the permission check on total_calc.
            if (settingBean == null || !permissionChecker.canOperate(settingBean.optional_payment)) {
                paymentItemView.setEnable(false);
                paymentItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (settingBean != null) {
                            permissionChecker.checkPermission(SettingPaymentMethodActivity.this, settingBean.total_calc);
                        }
                    }
                });
            } else {
                paymentItemView.setEnable(true);
                // Keeps the flag and selectedKeys in step: checking adds the key and sets "1", and
                // unchecking removes the first matching key and sets "0".
                paymentItemView.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            paymentMethods.get(position).isSelected = "1";
                            selectedKeys.add(paymentMethods.get(position).key);
                        } else {
                            paymentMethods.get(position).isSelected = "0";
                            selectedKeys.remove(paymentMethods.get(position).key);
                        }
                    }
                });
            }
            return paymentItemView;
        }

    }
}
