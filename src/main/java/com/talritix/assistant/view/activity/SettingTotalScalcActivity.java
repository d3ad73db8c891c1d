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

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.codes.WaybillOptions;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.SettingPresenterImpl;
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.assistant.view.view.PaymentItemView;
import com.talritix.library.app.refresh.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTotalScalcActivity extends BaseRefreshActivity implements SettingGetContract.Callback2, SettingSetContract.Callback2 {

    private SettingGetContract.View2 settingPresenter;
    private SettingSetContract.View2 remarkPresenter;
    private ArrayList<String> selectedKeys;
    private WaybillSettingBean settingBean;

    private PermissionViewBinder permissionChecker = null;

    @BindView(R2.id.sub_title)
    TextView subTitle;

    @BindView(R2.id.pament_list)
    ListView pamentList;

    private SettingTotalScalcActivity.PaymentAdapter adapter;

    private ArrayList<PaymentMethod> paymentMethods = WaybillOptions.toFeeMethods();

    @Override
    public void onSettingLoaded(MMResponse response) {
        settingBean = WaybillSettingBean.objectFromData(response.getData());

        selectedKeys = (ArrayList<String>) settingBean.total_calc.value;

        for (int j = 0; j < selectedKeys.size(); j++) {
            for (int i = 0; i < paymentMethods.size(); i++) {
                if (selectedKeys.get(j).equals(paymentMethods.get(i).key)) {
                    paymentMethods.get(i).isSelected = "1";
                    break;
                }
            }
        }

        for (int i = 0; i < paymentMethods.size(); i++) {
            pamentList.setItemChecked(i, paymentMethods.get(i).isSelected.equals("1"));
        }

        adapter.notifyDataSetChanged();

        finishRefresh(true, false);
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
    public void onRefresh() {
        JSONObject object = new JSONObject();

        try {
            object.put("setting_key", "order_setting");

            settingPresenter.showSetting(object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class PaymentAdapter extends BaseAdapter {

        HashMap<Integer, View> viewCache = new HashMap<>();
        List<PaymentMethod> items = new ArrayList<>();
        List<Boolean> checkedStates;

        PaymentAdapter(List<PaymentMethod> mItems) {
            items = mItems;
            checkedStates = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                checkedStates.add(false);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final PaymentItemView item = new PaymentItemView(SettingTotalScalcActivity.this);
            item.setPaymentName(paymentMethods.get(position).name);
            item.setItemChecked(paymentMethods.get(position).isSelected.equals("1"));

            if (permissionChecker.canOperate(settingBean.total_calc)) {
                item.setEnable(true);
                item.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            } else {
                item.setEnable(false);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionChecker.checkPermission(SettingTotalScalcActivity.this, settingBean.total_calc);
                    }
                });
            }

            return item;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_payment_selected);
        ButterKnife.bind(this);

        initAppBar("合计运费组成", true);

        subTitle.setText("勾选需要生效的合计运费");

        settingPresenter = new SettingPresenterImpl(this);
        remarkPresenter = new OrderSettingPresenterImpl(this);
        autoRefresh();

        pamentList.setDividerHeight(1);
        pamentList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        adapter = new PaymentAdapter(paymentMethods);
        pamentList.setAdapter(adapter);

        for (int i = 0; i < paymentMethods.size(); i++) {
            pamentList.setItemChecked(i, paymentMethods.get(i).isSelected.equals("1"));
        }

        // 权限工具类实例化
        permissionChecker = new PermissionViewBinder();
    }

    @OnClick(R2.id.save)
    public void save() {
        JSONObject settingbody = new JSONObject();
        JSONObject setItems = new JSONObject();
        settingBean.total_calc.value = selectedKeys;

        try {
            setItems.put("total_calc", settingBean.addMeta(new JSONObject(GsonProvider.getInstance().toJson(settingBean.total_calc))));
            settingbody.put("setting_items", setItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        remarkPresenter.showSettingSaved(settingbody.toString());
        Analytics.trackEvent(this, "settings_017");
    }

}
