package com.talritix.assistant.view.activity;

import android.app.Activity;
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

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.SettingPresenterImpl;
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean.SelcValueBean;
import com.talritix.library.app.refresh.BaseRefreshActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备注名称列表
 */

public class SettingRemarkListActivity extends BaseRefreshActivity implements SettingGetContract.Callback2, SettingSetContract.Callback2 {

    @BindView(R2.id.goods_list)
    ListView goodsList;
    @BindView(R2.id.add_new)
    Button addNew;

    private SettingGetContract.View2 settingPresenter;
    private SettingSetContract.View2 remarkPresenter;

    private WaybillSettingBean settingBean;
    private ArrayList<SelcValueBean> remarkList = new ArrayList<>();
    private RemarkAdapter adapter;
    private boolean changed = false;
    private String pendingText = "";
    private PermissionViewBinder permissionChecker = null;
    private int baseKey = 100;

    public int findMaxKey(ArrayList<SelcValueBean> list) {
        int currentKey = 100;
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i).key) > currentKey) {
                currentKey = Integer.parseInt(list.get(i).key);
            }
        }

        return currentKey;
    }

    @Override
    public void onSettingLoaded(MMResponse response) {
        settingBean = WaybillSettingBean.objectFromData(response.getData());
        remarkList = (ArrayList<SelcValueBean>) settingBean.transport_remark.value;

        finishRefresh(true, false);
        setRefreshEnable(false);
    }

    @OnClick(R2.id.add_new)
    public void addNew() {

        if (!permissionChecker.checkPermission(SettingRemarkListActivity.this, settingBean.transport_remark)) {
            return;
        }

        Analytics.trackEvent(this, "settings_013");

        Intent intent = new Intent(this, SettingAddGoodsPackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "");

        intent.putExtra("default_bundle_key", bundle);
        startActivityForResult(intent, 3405);
    }

    @Override
    public void onSettingError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @Override
    public void onSettingSaveSuccess(MMResponse response) {
    }

    @Override
    public void onSettingSaveError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    private class RemarkAdapter extends BaseAdapter {

        private Context context;

        RemarkAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return remarkList.size();
        }

        @Override
        public Object getItem(int position) {
            return remarkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            if (convertView == null) {

                holder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_goods_packs, null);

                holder.topDivider = convertView.findViewById(R.id.split0);
                holder.bottomDivider = convertView.findViewById(R.id.split1);
                holder.lastDivider = convertView.findViewById(R.id.split2);

                holder.nameText = (TextView) convertView.findViewById(R.id.goods_name_tv);
                holder.deleteButton = (Button) convertView.findViewById(R.id.delete_goods_name_btn);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.bottomDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            holder.nameText.setText(remarkList.get(position).name);

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!permissionChecker.checkPermission(SettingRemarkListActivity.this, settingBean.transport_remark)) {
                        return;
                    }

                    ArrayList<SelcValueBean> list = new ArrayList<>();
                    list.addAll(remarkList);
                    list.remove(position);
                    remarkList = list;
                    adapter.notifyDataSetChanged();
                }
            });

            holder.lastDivider.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);

            return convertView;
        }

        class ViewHolder {
            View topDivider;
            View bottomDivider;
            View lastDivider;
            TextView nameText;
            Button deleteButton;
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3405:
                if (resultCode == Activity.RESULT_OK) {
                    String pkgName = data.getStringExtra("result");

                    SelcValueBean sv = new SelcValueBean();
                    sv.key = pkgName;
                    sv.name = pkgName;
                    remarkList.add(sv);
                    adapter.notifyDataSetChanged();

                    Analytics.trackEvent(this, "settings_014");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        settingBean.transport_remark.value = remarkList;
        try {
            bundle.putString("transport_remark", settingBean.addMeta(new JSONObject(GsonProvider.getInstance().toJson(settingBean.transport_remark))).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setResult(Activity.RESULT_OK, intent.putExtra("data", bundle));

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_setting_goods_list);
        ButterKnife.bind(this);

        initAppBar("开单页备注名称", true);

        addNew.setText("");

        adapter = new RemarkAdapter(this);

        goodsList.setAdapter(adapter);

        // 权限工具类实例化
        permissionChecker = new PermissionViewBinder();
        settingPresenter = new SettingPresenterImpl(this);
        remarkPresenter = new OrderSettingPresenterImpl(this);

        autoRefresh();
    }
}
