/*
 * Lets the user edit the list of package names offered when creating an order, and hands the
 * edited list back to the caller. Loading runs through onRefresh, which asks the settings
 * presenter for "order_setting"; onSettingLoaded then takes pkg_name.selc_value into selcValues,
 * the list that the inner PackageAdapter draws. Adding goes through a permission check and a
 * separate input activity whose text comes back in onActivityResult, and each row's delete button
 * drops that row. Nothing is saved from this screen: onBackPressed packs the current list as JSON
 * into the result intent and closes.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.assistant.presenter.waybill.OrderSettingPresenterImpl;
import com.talritix.assistant.presenter.waybill.SettingPresenterImpl;
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.library.app.refresh.BaseRefreshActivity;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPckListActivity extends BaseRefreshActivity implements
        SettingGetContract.Callback2, SettingSetContract.Callback2 {

    @BindView(R2.id.add_new)
    Button addNew;
    @BindView(R2.id.goods_list)
    ListView goodsList;
    private ArrayList<WaybillSettingBean.SelcValueBean> selcValues = new  ArrayList<>();
    private boolean loading = false;
    private String keyText = "";
    private WaybillSettingBean settingBean = new WaybillSettingBean();
    private PackageAdapter adapter;
    private PermissionViewBinder validator = null;
    private SettingGetContract.View2 orderSettingPresenter;
    private SettingSetContract.View2 packagePresenter;
    private int baseKey = 100;

    /**
     * Returns one more than the largest all-digit key that is at least 100, or 100 if there is
     * none. For keys "100", "105", "abc" the index becomes 101 after the first key, then 106, and
     * "abc" is skipped.
     */
    public int nextKey(ArrayList<WaybillSettingBean.SelcValueBean> selcs) {
        // 找出最大的key，做加1处理
        int index = 100;
        for (int i = 0; i < selcs.size(); i++) {
            if (TextUtils.isDigitsOnly(selcs.get(i).key) &&
                    Integer.parseInt(selcs.get(i).key) >= index) {
                index = Integer.parseInt(selcs.get(i).key) + 1;
            }
        }
        return index;
    }

    @Override
    public void onSettingLoaded(MMResponse mmResponse) {
        // Replaces the whole bean, so addNew and onBackPressed work with what this response
        // carried. The list is swapped only when pkg_name.selc_value is present; otherwise the
        // previous rows stay.
        settingBean = WaybillSettingBean.objectFromData(mmResponse.getData());
        if (settingBean != null && settingBean.pkg_name != null &&
                settingBean.pkg_name.selc_value != null) {
            selcValues = (ArrayList<WaybillSettingBean.SelcValueBean>)
                    settingBean.pkg_name.selc_value;
            adapter.notifyDataSetChanged();
        }

        // After a successful load the refresh gesture is turned off, which keeps later gestures
        // from reloading over unsaved edits.
        finishRefresh(true, false);
        setRefreshEnable(false);
    }

    @OnClick(R2.id.add_new)
    public void addNew() {
        // Opens the input screen only when the validator permits editing pkg_name; request code
        // 401 is the one onActivityResult matches.
        if (validator.checkPermission(this, settingBean.pkg_name)) {
            Analytics.trackEvent(this, "settings_008");
            Intent intent = new Intent(this, SettingAddGoodsPackageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "包装名称");
            intent.putExtra("default_bundle_key", bundle);
            startActivityForResult(intent, 401);
        }
    }

    @Override
    public void onSettingSaveError(MMResponse mmResponse) {
        showTips(mmResponse.getErrmsg());
    }

    @Override
    public void onSettingSaveSuccess(MMResponse mmResponse) {

    }

    @Override
    public void onSettingError(MMResponse mmResponse) {
        // A failed load shows the server message and keeps the current rows; refresh stays
        // enabled, since only onSettingLoaded turns it off.
        showTips(mmResponse.getErrmsg());
    }

    @Override
    public void onRefresh() {
        JSONObject params = new JSONObject();
        try {
            params.put("setting_key", "order_setting");
            orderSettingPresenter.showSetting(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the selcValues field on every call, so each reassignment of selcValues must be
     * followed by notifyDataSetChanged.
     */
    class PackageAdapter extends BaseAdapter {

        // 上下文
        private Context context;

        public PackageAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return selcValues.size();
        }

        public Object getItem(int position) {
            return selcValues.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // Row views are inflated once and then reused; the ViewHolder tag avoids repeating the
            // findViewById lookups.
            if (convertView == null) {
                // 获取组件布局
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.ass_list_item_goods_packs, null);
                viewHolder = new ViewHolder();
                viewHolder.dividerAbove = convertView.findViewById(R.id.split0);
                viewHolder.dividerFirst = convertView.findViewById(R.id.split1);
                viewHolder.dividerLast = convertView.findViewById(R.id.split2);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.goods_name_tv);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.delete_goods_name_btn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // The top divider is hidden only on row 0, and dividerFirst shows only there, while
            // dividerLast shows only on the last row. With a single row, both dividerFirst and
            // dividerLast show.
            viewHolder.dividerAbove.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            viewHolder.dividerFirst.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.nameText.setText(selcValues.get(position).name);
            // The listener is set again on every bind, so the captured position matches the row a
            // recycled view now shows.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing from a copy and then reassigning leaves the earlier list object
                    // untouched. After a load, that is the same list
                    // settingBean.pkg_name.selc_value points to.
                    ArrayList<WaybillSettingBean.SelcValueBean> temp = new ArrayList<>();
                    temp.addAll(selcValues);
                    temp.remove(position);
                    selcValues = temp;
                    adapter.notifyDataSetChanged();

                }
            });
            viewHolder.dividerLast.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder {
            View dividerAbove;
            View dividerFirst;
            TextView nameText;
            View dividerLast;
            Button deleteButton;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 401:
                if (resultCode == RESULT_OK) {
                    // The entered text serves as both key and name, so two entries with the same
                    // text give duplicate keys; nothing here rejects them.
                    String result = data.getStringExtra("result");
                    WaybillSettingBean.SelcValueBean temp = new WaybillSettingBean.SelcValueBean();
                    temp.key = result;
                    temp.name = result;
                    selcValues.add(temp);
                    adapter.notifyDataSetChanged();
                    Analytics.trackEvent(this, "settings_009");
                }
                break;
        }

    }


    @Override
    public void onBackPressed() {

        // Leaving with back is the only path that reports the list to the caller, and it always
        // returns RESULT_OK, even when nothing changed.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (settingBean != null ) {
            // pkg_name is replaced by a new bean whose only value set here is the current rows.
            settingBean.pkg_name = new WaybillSettingBean.PkgNameBean();
            settingBean.pkg_name.selc_value = selcValues;
        }
        JSONObject json;
        try {
            // The bean is turned into JSON via Gson and then wrapped by settingBean.addMeta. If
            // that parsing fails, the bundle carries no pkg_name, but RESULT_OK is still sent.
            json = new JSONObject(GsonProvider.getGson().toJson(settingBean.pkg_name));
            bundle.putString("pkg_name", settingBean.addMeta(json).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("data", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_setting_goods_list);
        ButterKnife.bind(this);

        initAppBar("开单页包装名称", true);
        addNew.setText("添加包装名称");
        adapter = new PackageAdapter(this);
        goodsList.setAdapter(adapter);
        validator = new PermissionViewBinder();
        orderSettingPresenter = new SettingPresenterImpl(this);
        packagePresenter = new OrderSettingPresenterImpl(this);

        // The adapter and presenters are created before autoRefresh, since the load callbacks call
        // adapter.notifyDataSetChanged and onRefresh uses orderSettingPresenter.
        autoRefresh();
    }

}
