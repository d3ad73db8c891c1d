package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.SettingPresenterImpl;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTransferListActivity extends BaseRefreshActivity implements SettingGetContract.Callback2, SettingSetContract.Callback2 {
    private SettingGetContract.View2 transferPresenter;
    private SettingSetContract.View2 transportModePresenter;
    private WaybillSettingBean settingBean;
    @BindView(R2.id.goods_list)
    ListView goodsList;
    @BindView(R2.id.add_new)
    Button addNew;
    private ArrayList<WaybillSettingBean.SelcValueBean> transportModes = new ArrayList<>();
    private TransportModeAdapter adapter;
    private boolean loaded = false;
    private String pendingName = "";
    private PermissionViewBinder transportModeChecker = null;
    private int pageSize = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_setting_goods_list);
        ButterKnife.bind(this);
        initAppBar("开单页运输方式名称", true);
        addNew.setText("添加运输方式名称");
        adapter = new TransportModeAdapter(SettingTransferListActivity.this);
        goodsList.setAdapter(adapter);
        transportModeChecker = new PermissionViewBinder();
        transferPresenter = new SettingPresenterImpl(this);
        transportModePresenter = new OrderSettingPresenterImpl(this);
        autoRefresh();
    }

    @Override
    public void onSettingLoaded(MMResponse response) {
        settingBean = WaybillSettingBean.objectFromData(response.getData());
        if (settingBean.transport_mode_list.value != null) {
            transportModes = (ArrayList) settingBean.transport_mode_list.value;
        }

        finishRefresh(true, false);
        setRefreshEnable(false);
    }

    @Override
    public void onSettingSaveSuccess(MMResponse response) {
    }

    @Override
    public void onSettingError(MMResponse response) {

        showTips(response.getErrmsg());
    }

    @Override
    public void onSettingSaveError(MMResponse response) {

        showTips(response.getErrmsg());
    }

    @OnClick(R2.id.add_new)
    public void addNew() {
        if (transportModeChecker.checkPermission(SettingTransferListActivity.this, settingBean.transport_mode_list)) {
            Analytics.trackEvent(SettingTransferListActivity.this, "settings_011");
            Intent in = new Intent(SettingTransferListActivity.this, SettingAddGoodsPackageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            in.putExtra("default_bundle_key", bundle);
            SettingTransferListActivity.this.startActivityForResult(in, 3404);
        }
    }

    @Override
    public void onRefresh() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("setting_key", "order_setting");
            transferPresenter.showSetting(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3404:
                if(resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    WaybillSettingBean.SelcValueBean bean = new WaybillSettingBean.SelcValueBean();
                    bean.key = result;
                    bean.name = result;
                    transportModes.add(bean);
                    adapter.notifyDataSetChanged();
                    Analytics.trackEvent(this, "settings_012");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent back = new Intent();
        Bundle bundled = new Bundle();
        if (settingBean != null) {

            settingBean.transport_mode_list.value = transportModes;
            try {
                JSONObject jsonObject = settingBean.addMeta(new JSONObject(GsonProvider.getInstance().toJson(settingBean.transport_mode_list)));
                bundled.putString("transport_mode_list", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SettingTransferListActivity.this.setResult(RESULT_OK, back.putExtra("data", bundled));
        }
        finish();
    }

    private class TransportModeAdapter extends BaseAdapter {

        private Context context;

        TransportModeAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getCount() {
            return transportModes.size();
        }

        @Override
        public Object getItem(int position) {
            return transportModes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_goods_packs, null);
                viewHolder.splitTop = convertView.findViewById(R.id.split0);
                viewHolder.splitBottom = convertView.findViewById(R.id.split1);
                viewHolder.splitLast = convertView.findViewById(R.id.split2);
                viewHolder.goodsNameText = (TextView) convertView.findViewById(R.id.goods_name_tv);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.delete_goods_name_btn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.splitTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            viewHolder.splitBottom.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.splitLast.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);


            viewHolder.goodsNameText.setText(transportModes.get(position).key);
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!transportModeChecker.checkPermission(SettingTransferListActivity.this, settingBean.transport_mode_list)) return;
                    ArrayList<WaybillSettingBean.SelcValueBean> selcValueBeans = new ArrayList<>();
                    selcValueBeans.addAll(transportModes);
                    selcValueBeans.remove(position);
                    transportModes = selcValueBeans;
                    adapter.notifyDataSetChanged();

                }
            });
            return convertView;
        }

        class ViewHolder {
            View splitTop;
            View splitBottom;
            View splitLast;
            TextView goodsNameText;
            Button deleteButton;
        }
    }
}
