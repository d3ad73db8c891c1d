/*
 * Shows the goods names used on the order form and lets the user add and delete them, then hands
 * the edited list back to the calling screen. onCreate calls autoRefresh, and onRefresh asks
 * settingPresenter for the "order_setting" group. onSettingLoaded replaces goodsNames, and the
 * adapter always reads that field, so one notifyDataSetChanged shows whichever list is current.
 * Additions come back from SettingAddGoodsPackageActivity under request 401, and deletions come
 * from each row's button. On back, the list is serialized into the result bundle under
 * "goods_name".
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.talritix.assistant.util.PermissionViewBinder;
import com.talritix.assistant.model.entity.waybill.WaybillSettingBean;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingGoodsListActivity extends BaseRefreshActivity implements SettingGetContract.Callback2, SettingSetContract.Callback2 {

    @BindView(R2.id.goods_list)
    ListView goodsList;
    @BindView(R2.id.add_new)
    Button addNew;

    private GoodsListAdapter goodsAdapter;
    /**
     * Loads the settings; replies arrive in onSettingLoaded or onSettingError.
     */
    private SettingGetContract.View2 settingPresenter;
    private SettingSetContract.View2 goodsPresenter;


    /**
     * Shared by the activity and the adapter; loading and deleting swap in a new list object
     * rather than editing it, so readers must go through this field each time.
     */
    private ArrayList<WaybillSettingBean.SelcValueBean> goodsNames = new ArrayList<>();
    private boolean loaded = false;
    private String settingKey = "";
    /**
     * May become null after a load, so addNew and onBackPressed check it before use.
     */
    private WaybillSettingBean settingBean = new WaybillSettingBean();//获取到的设置
    private PermissionViewBinder permissionChecker = null;
    private int minKey = 100;


    /**
     * Returns the larger of 100 and one more than the biggest numeric key. Keys that are not
     * integers are skipped by the catch, and an empty list gives 100. For example, keys "105",
     * "100" and "abc" give 106: "105" raises start to 106, "100" is below it, and "abc" throws.
     */
    public int findNextKey(ArrayList<WaybillSettingBean.SelcValueBean> goodsName) {
        int start = 100;
        for (int i = 0; i < goodsName.size(); i++) {
            try {
                if (Integer.parseInt(goodsName.get(i).key) >= start) {
                    start = Integer.parseInt(goodsName.get(i).key) + 1;
                    Log.d("LINQIAO", "startKet" + start);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return start;
    }

    @Override
    public void onSettingLoaded(MMResponse response) {
        settingBean = WaybillSettingBean.objectFromData(response.getData());
        
        // 若服务器为null,则不覆盖本地商品，否则为服务器上商品数据
        if (settingBean != null && settingBean.goods_name != null && settingBean.goods_name.selc_value != null) {
            // Only the reference is taken, so later additions in this screen go into the loaded
            // entry's own list.
            goodsNames = (ArrayList<WaybillSettingBean.SelcValueBean>) settingBean.goods_name.selc_value;
            goodsAdapter.notifyDataSetChanged();
        }

        // Pull-to-refresh is turned off after the first load, because another load would replace
        // goodsNames and drop local edits.
        finishRefresh(true, false);
        setRefreshEnable(false);
    }

    @OnClick(R2.id.add_new)
    public void addNew() {
        // Passes the loaded goods_name entry, or null before any load; the add screen opens only
        // if the check passes.
        if (permissionChecker.checkPermission(this, settingBean != null ? settingBean.goods_name : null)) {
            Analytics.trackEvent(this, "settings_006");
            Intent intent = new Intent(this, SettingAddGoodsPackageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "货物名称");
            intent.putExtra("default_bundle_key", bundle);
            // The request code 401 is matched in onActivityResult.
            startActivityForResult(intent, 401);
        }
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
            case 401:
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    if (result != null) {
                        //添加货物名称
                        WaybillSettingBean.SelcValueBean goodsBean = new WaybillSettingBean.SelcValueBean();
                        // The returned text serves as both key and display name of the new entry.
                        goodsBean.key = result;
                        goodsBean.name = result;
                        goodsNames.add(goodsBean);
                        goodsAdapter.notifyDataSetChanged();
                    }
                    // Tracked for every RESULT_OK reply, even when no "result" extra came back.
                    Analytics.trackEvent(this, "settings_007");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent();  //创建一个Intent 对象。
        Bundle bundle = new Bundle();  //创建一个Bundle对象。


        if (settingBean == null) {
            settingBean = new WaybillSettingBean();
        }
        if (settingBean != null) {
            // A fresh GoodsNameBean holds only the current list, so no other field of the loaded
            // goods_name entry is copied into it.
            settingBean.goods_name = new WaybillSettingBean.GoodsNameBean();
            settingBean.goods_name.selc_value = goodsNames;
        }
        JSONObject jsonObject = null;
        try {
            // The list is turned into JSON through Gson and then passed to addMeta. If parsing
            // throws, the bundle has no "goods_name" key, but RESULT_OK is still sent.
            jsonObject = settingBean.addMeta(new JSONObject(GsonProvider.getGson().toJson(settingBean.goods_name)));
            bundle.putString("goods_name", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The caller reads the bundle from the "data" extra.
        setResult(RESULT_OK, i.putExtra("data", bundle));   //通过setResult()将Intent i 带回数据 并设置返回码 RESULT_OK
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_setting_goods_list);
        // Views must be bound before the adapter is attached to goodsList.
        ButterKnife.bind(this);

        initAppBar("开单页货物名称", true);

        goodsAdapter = new GoodsListAdapter(this);
        goodsList.setAdapter(goodsAdapter);

        permissionChecker = new PermissionViewBinder();
        settingPresenter = new SettingPresenterImpl(this);
        // Presenters are built before autoRefresh, because onRefresh uses settingPresenter.
        goodsPresenter = new OrderSettingPresenterImpl(this);

        autoRefresh();
    }

    /**
     * Reads the outer goodsNames field for every count and row, never a copy.
     */
    private class GoodsListAdapter extends BaseAdapter {
        private Context context;

        GoodsListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return goodsNames.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row reuses the views cached in its tag, so the lookups run once per row
            // view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_goods_packs, null);
                holder.splitTop = convertView.findViewById(R.id.split0);
                holder.splitMiddle = convertView.findViewById(R.id.split1);
                holder.splitBottom = convertView.findViewById(R.id.split2);
                holder.goodsNameText = (TextView) convertView.findViewById(R.id.goods_name_tv);
                holder.deleteButton = (Button) convertView.findViewById(R.id.delete_goods_name_btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The first row hides the top divider and shows the middle one, and the last row shows
            // the bottom one. With three rows, row 0 shows middle only, row 1 shows top only, and
            // row 2 shows top and bottom.
            holder.splitTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.splitMiddle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            holder.goodsNameText.setText(goodsNames.get(position).name);

            // Rebound on every getView so a recycled row deletes the position it now shows.
            holder.deleteButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion builds a new list without the row and swaps it in. The list
                            // object held elsewhere, such as the loaded entry's selc_value, is
                            // left untouched.
                            ArrayList<WaybillSettingBean.SelcValueBean> tempList = new ArrayList<>();
                            tempList.addAll(goodsNames);

                            tempList.remove(position);

                            goodsNames = tempList;
                            goodsAdapter.notifyDataSetChanged();
                        }
                    }
            );

            holder.splitBottom.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder {
            View splitTop;
            View splitMiddle;
            View splitBottom;
            TextView goodsNameText;
            Button deleteButton;
        }

    }
}
