/*
 * Lets the user name a share pool and choose which share points belong to it, then submits only
 * the changes. The intent extras give the pool id and name. With no pool id the screen starts with
 * one placeholder entry; otherwise showList fills selectedInfos and keeps a copy in originalInfos.
 * allShareInfos, filled by showList2, supplies the candidates for the add popup, minus any already
 * selected by pid. On save, originalInfos and selectedInfos are compared by pid to build add and
 * delete lists, which are sent as one JSON string through sharePresenter; onSuccess then posts a
 * refresh event and closes the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.PoolInfoContract;
import com.talritix.manager.shunting.PoolListContract;
import com.talritix.manager.shunting.ShuntingCloseContract;
import com.talritix.manager.model.entity.base.MMEventRefreshSharePool;
import com.talritix.manager.model.entity.shunting.MMPoolListData;
import com.talritix.manager.presenter4.AssignPresenter;
import com.talritix.manager.presenter4.SearchPresenter;
import com.talritix.manager.presenter4.UpdatePresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.PopwindowAddShareDriver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talritix.manager.R;

public class ShuntingPlatformAddShareActivity
extends BaseRefreshActivity
implements ShuntingCloseContract.CloseView, PoolListContract.PoolListView, PoolInfoContract.PoolInfoView {

    /**
     * Puts the pool id under "pool_id" and the name under "name"; readPoolExtras reads the same
     * keys, so both must change together. A null poolId opens the screen in create mode.
     */
    public static void start(Activity activity, String poolId, String poolName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("pool_id", poolId);
        bundle.putString("name", poolName);
        intent.putExtras(bundle);
        intent.setClass(activity, ShuntingPlatformAddShareActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Empty or null when creating a new pool; it decides the "-1" pool_id on save and whether
     * loadData asks for existing members.
     */
    private String poolId;
    /**
     * The name the pool had on entry; save compares the edited name with it to detect a rename.
     */
    private String poolName;

    private EditText nameInput;

    /**
     * Recreated on every tap of the add row.
     */
    private PopwindowAddShareDriver driverPopup;
    private MMPoolListData currentPool = null;

    private SearchPresenter sharePoolPresenter = new SearchPresenter(this,this);
    private AssignPresenter shareDriverPresenter = new AssignPresenter(this,this);
    private UpdatePresenter sharePresenter = new UpdatePresenter(this,this);


    /**
     * Every share point that could be added, as last delivered to showList2.
     */
    private ArrayList<MMPoolListData.Info> allShareInfos = new ArrayList<>();

    /**
     * Points currently shown and to be saved; it may hold entries with no pid, which render only
     * the add row and are skipped on save.
     */
    private ArrayList<MMPoolListData.Info> selectedInfos = new ArrayList<>();

    /**
     * Snapshot of the members loaded by showList and the baseline for the add/delete diff; it
     * stays empty in create mode, so every selected pid counts as an add.
     */
    private ArrayList<MMPoolListData.Info> originalInfos = new ArrayList<>();



    /**
     * Linear scan by pid: the index stops at the first match, so reaching list.size() means not
     * found. TextUtils.equals treats two null pids as equal, so a pidless entry matches a
     * placeholder.
     */
    private boolean containsPid(MMPoolListData.Info info, List<MMPoolListData.Info> list) {
        int i = 0;
        for (; i < list.size(); i++) {
            if (TextUtils.equals(info.getPid(), list.get(i).getPid())) {
                break;
            }
        }
        return i == list.size() ? false : true;
    }


    // True when no selected entry has a pid.
    private boolean onFinish() {
        int i = 0;
        for (int j = 0; j < this.selectedInfos.size(); j++) {
            if (!TextUtils.isEmpty(this.selectedInfos.get(j).getPid())) {
                i++;
            }
        }
        return i == 0 ? true : false;


    }

    /**
     * Must run before onCreate uses poolId and poolName; both stay null when the intent has no
     * extras.
     */
    private void readPoolExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            poolId = bundle.getString("pool_id");
            poolName = bundle.getString("name");
        }

    }



    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, Object obj, int type) {
        // Rows come from items, which is always rebuilt from selectedInfos, so each object is an
        // Info.
        final MMPoolListData.Info info = (MMPoolListData.Info) obj;
        ViewHolder holder = null;
        // A new row builds a ViewHolder, whose constructor stores itself as the view's tag so that
        // recycled rows can fetch it here.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.list_item_add_share_driver, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(info.getCname());
        holder.tvInfo.setText("自有邀请司机" + info.getDriver_count() + "名");
        // Only the first row draws the top rule; every later row draws the middle separator
        // instead.
        if (position == 0) {
            holder.vTopLine.setVisibility(View.VISIBLE);
            holder.vMiddleLine.setVisibility(View.GONE);
        } else {
            holder.vTopLine.setVisibility(View.GONE);
            holder.vMiddleLine.setVisibility(View.VISIBLE);

        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.createTitledCustomDialog(ShuntingPlatformAddShareActivity.this, "删除共享网点?", "删除网点后，此网点调车时将不可共享司机资源，其他网点也不可共享此网点司机资源", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // remove(Object) drops the first element equal to info, and the shown list
                        // is then rebuilt from selectedInfos.
                        ShuntingPlatformAddShareActivity.this.selectedInfos.remove(info);
                        // An entry without pid keeps the add row in the list.
                        if (ShuntingPlatformAddShareActivity.this.selectedInfos.size() == 0) {
                            ShuntingPlatformAddShareActivity.this.selectedInfos.add(new MMPoolListData().new Info());
                        }
                        items.clear();
                        items.addAll(selectedInfos);
                        adapter.notifyDataSetChanged();


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                }, "确定", "在想想").show();
            }
        });
        // A placeholder with no pid hides its content row but still takes a position, so it can
        // carry the add row.
        if(TextUtils.isEmpty(info.getPid())){
            holder.item.setVisibility(View.GONE);
        }else {
            holder.item.setVisibility(View.VISIBLE);
        }
        // The add row appears only at the last position, so one is shown whatever the list length.
        if(position != adapter.getCount()-1){
            holder.llAddPoint.setVisibility(View.GONE);
        }else{
            holder.llAddPoint.setVisibility(View.VISIBLE);
            holder.llAddPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverPopup = new PopwindowAddShareDriver(ShuntingPlatformAddShareActivity.this, new PopwindowAddShareDriver.OnConfirmListener() {
                        @Override
                        public void onConfirm(List<MMPoolListData.Info> list) {
                            Log.i("yyy",list.toString());

                            // Chosen points are appended after any placeholder; the placeholder
                            // stays hidden and is ignored on save.
                            selectedInfos.addAll(list);
                            items.clear();
                            items.addAll(selectedInfos);
                            adapter.notifyDataSetChanged();
                        }
                    });

                        // Candidates are the known points whose pid is not yet selected. For
                        // example, allShareInfos {A,B,C} with A selected gives {B,C}. An empty
                        // result shows a toast instead of the popup.
                        ArrayList<MMPoolListData.Info> data = new ArrayList<>();
                        for (int i = 0; i < allShareInfos.size(); i++) {
                            if (!containsPid(allShareInfos.get(i), selectedInfos)) {
                                data.add(allShareInfos.get(i));
                            }
                        }
                        if (data.size() == 0) {
                            showToast("暂无共享网点可添加");
                        } else {
                            driverPopup.showWithData(listView, data);
                        }



                }
            });
        }
        return convertView;
    }






    @Override
    public void onSuccess() {
        showToast("保存成功");
        // Lets other screens that show share pools reload before this one closes.
        EventBus.getDefault().post(new MMEventRefreshSharePool());
        finish();

    }

    @Override
    public void showError16(String error) {
        showToast(error);
    }

    @Override
    public void showList2(List<MMPoolListData.Info> list) {
        // Replaces the candidate list in place. In create mode, where loadData skips
        // sharePoolPresenter, it also seeds the single placeholder and hands selectedInfos to the
        // list.
        allShareInfos.clear();
        allShareInfos.addAll(list);
        if (TextUtils.isEmpty(poolId)) {
            selectedInfos.add(new MMPoolListData().new Info());
            onDataLoaded(selectedInfos);
        }
    }

    @Override
    protected void loadData(List items, int type) {
        // Existing members are requested only for an existing pool, while the candidate list is
        // requested on every load.
        if(!TextUtils.isEmpty(poolId)){
        sharePoolPresenter.onError(poolId);}
        shareDriverPresenter.onSuccess();

    }

    @Override
    public void showError(String error) {
        // Passes a null list to the base class's load completion.
        onDataLoaded((List) null);

    }

    @Override
    public void showList(List<MMPoolListData.Info> list) {
        // Both lists are reset together so that the diff baseline always matches what was loaded.
        selectedInfos.clear();
        originalInfos.clear();

        // An empty result keeps one placeholder so that the add row still shows; originalInfos
        // stays empty.
        if (list == null || list.size() == 0) {
            selectedInfos.add(new MMPoolListData().new Info());
        } else {
            selectedInfos.addAll(list);
            originalInfos.addAll(list);
        }

        onDataLoaded(selectedInfos);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.shunting_platform_add_share), true);
        readPoolExtras();
        stopRefreshing();
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_stowage_mgmt, null);
        Button save = footerView.findViewById(R.id.add_stowage);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: first a non-blank name, then at least one entry with a
                // pid.
                if(TextUtils.isEmpty(nameInput.getText().toString().trim())){
                    showToast("请输入共享池名称");
                }else {
                    if(onFinish()){
                        showToast("请添加网点");
                    }else{
                        JSONObject jsonObject = new JSONObject();

                        try {
                            // A new pool is sent with pool_id "-1".
                            if(TextUtils.isEmpty(poolId)){
                                jsonObject.put("pool_id", "-1");
                            }else{
                                jsonObject.put("pool_id", poolId);
                            }
                            jsonObject.put("pool_name",nameInput.getText().toString().trim());
                            JSONArray addPoints = new JSONArray();
                            ArrayList<MMPoolListData.Info> addShareInfos = new ArrayList<>();
                            JSONArray deletePoints = new JSONArray();
                            ArrayList<MMPoolListData.Info> deleteShareInfos = new ArrayList<>();
                            // Deletes are original members whose pid is no longer selected, and
                            // adds are selected pids not among the originals. For example,
                            // originals {A,B} with selected {B,C} give add [C] and delete [A].
                            // Entries without a pid are skipped on both sides.
                            for(int i = 0; i <originalInfos.size(); i++){
                                if(!TextUtils.isEmpty(originalInfos.get(i).getPid())){
                                    if(!containsPid(originalInfos.get(i),selectedInfos))
                                    { deleteShareInfos.add(originalInfos.get(i));}

                                }
                            }
                            for(int j = 0 ; j < selectedInfos.size(); j++){
                                if(!TextUtils.isEmpty(selectedInfos.get(j).getPid())){
                                    if(!containsPid(selectedInfos.get(j),originalInfos)){
                                        addShareInfos.add(selectedInfos.get(j));
                                    }
                                }
                            }
                            for(MMPoolListData.Info info : addShareInfos){
                                addPoints.put(info.getPid());
                            }
                            jsonObject.put("add_point_list",addPoints);
                            for(MMPoolListData.Info info : deleteShareInfos){
                                deletePoints.put(info.getPid());
                            }
                            jsonObject.put("delete_point_list", deletePoints);
                            // The request goes out only when points were added or removed or the
                            // trimmed name differs from poolName. In create mode poolName is null,
                            // so any non-blank name counts as a change.
                            if(addShareInfos.size() != 0 || deleteShareInfos.size() != 0 || !TextUtils.equals(poolName,nameInput.getText().toString().trim())){
                            sharePresenter.onError(jsonObject.toString());}else{
                                showToast("无修改不需保存");
                            }

                        } catch (JSONException e) {
                            // A failed put only logs the stack trace; no request is sent and no
                            // message is shown.
                            e.printStackTrace();
                        }



                    }
                }
            }
        });

        // The footer holding the save button is added through addLoadMoreView, and the top block
        // with the name field is added through addFooterView below.
        addLoadMoreView(footerView);
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_shunting_platform_add_share_top, null);

        // nameInput is assigned here, before any save click can read it.
        nameInput = topView.findViewById(R.id.ev_name);
        if(!TextUtils.isEmpty(poolName)){
            nameInput.setText(poolName);
            // Places the cursor after the prefilled name.
            nameInput.setSelection(nameInput.length());
        }


        addFooterView(topView);

        listView.setDividerHeight(0);



        stopRefreshing();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Holds one row's views, bound by ButterKnife from the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.v_middle_line)
        View vMiddleLine;
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_add_point)
        LinearLayout llAddPoint;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);

        }
    }
}
