/*
 * Shows every function group in a vertical list, each group as a titled grid of function cells,
 * and lets the user pick which functions appear on the home screen. A JSON string's home_cfg array
 * is parsed into functionItems, where the group keyed "home" holds the current selection. The menu
 * toggles editMode, in which tapping a cell adds a copy of it to the home group or removes it.
 * Leaving edit mode serializes the home keys and hands them to configPresenter. Both adapters read
 * the shared functionItems and editMode, so each change is followed by notifyDataSetChanged.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ac.HomeConfigUpload;
import com.talritix.assistant.settings.HomeCfgContract;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.user.RxBusEvenUploadHomeCfg;
import com.talritix.assistant.account.presenter.VersionPresenter;
import com.talritix.assistant.d.vehicle.VehiclePresenter;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.ReflectCloner;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllFunctionActivity extends BaseRefreshActivity implements HomeConfigUpload.Result, HomeCfgContract.HomeCfgListener {
    /**
     * Parsed groups in display order; the outer adapter shows them, and cell taps change the home
     * group's nodes inside this list.
     */
    private ArrayList<FunctionItem> functionItems = new ArrayList<>();
    private BaseListAdapter adapter;
    /**
     * Read by every cell bind and tap to choose between the edit look and launching the function.
     */
    private boolean editMode = false;
    private DialogHelper warningDialog;
    @BindView(R2.id.llrv)
    LinearLayoutRecyclerView mLlRev;
    private VehiclePresenter presenter;
    private HomeConfigUpload.Callback configPresenter;

    /**
     * Starts the screen with an empty extras bundle stored under "default_bundle_key".
     */
    public static void start(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AllFunctionActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_all_function);
        // Must follow setContentView, since the binding searches the window for the llrv view.
        ButterKnife.bind(this);
        initAppBar("全部功能", true);

        // Each outer row is a ViewHolderFunction that owns its own nested grid adapter for the
        // group's nodes.
        adapter = new BaseListAdapter<FunctionItem>(new ArrayList<FunctionItem>(), R.layout.ass_list_item_all_function) {
            @Override
            public BaseViewHolder<FunctionItem> createViewHolder(ViewGroup parent, View layout, int viewType) {
                return new ViewHolderFunction(layout);
            }
        };
        mLlRev.setAdapter(adapter);
        // Adds a transparent 5 dp gap between group rows.
        mLlRev.addDivider(R.color.com_transparent, DisplayUtil.dp2px(this, 5.0F));

        warningDialog = new DialogHelper(this);
        warningDialog.setTitle("温馨提示");
        // The message uses Integer.MAX_VALUE, the same bound as the size check in item().
        warningDialog.setMessageContent(String.format("首页最多可添加%s个应用", Integer.MAX_VALUE));
        warningDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        configPresenter = new VersionPresenter(this);

        presenter = new VehiclePresenter(this);

        autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Each refresh issues a new request through VehiclePresenter.
        presenter.request();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // The first tap enters edit mode and redraws the cells with status icons; the next tap
            // tries to save.
            editMode = !editMode;
            if (editMode) {
                item.setTitle("完成");
                adapter.notifyDataSetChanged();
            } else {
                // 保存
                if (getHomeNodes().size() == 0) {
                    showTips("首页应用必须选择一个");
                    // Flips editMode back so the screen stays in edit mode. getHomeNodes() also
                    // returns an empty list when no group is keyed home.
                    editMode = !editMode;
                    return super.onOptionsItemSelected(item);
                }
                // editMode is already false here; onLoaded later sets it back to true, and onEmpty
                // keeps it false.
                saveHomeConfig();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Stores the raw response data through SettingsStore before parsing it. The parsed groups
        // then replace the adapter's items, and the edit menu is shown.
        SettingsStore.save("152e071200d0435c", "3989a024b4449438", response.getData(), new int[]{1});
        loadHomeConfig(response.getData());
        finishRefresh(true);
        showMenu(R.menu.ass_menu_all_function);
        adapter.setItems(functionItems);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Ends the refresh with false and shows the response's error message, leaving
        // functionItems as they were.
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void onLoaded(MMResponse response) {
        dismissProgressDialog();
        // Dismisses the saving dialog and returns to edit mode.
        editMode = true;
    }

    @Override
    public void onEmpty() {
        dismissProgressDialog();
        // 通知更新首页
        RxBus.getDefault().post(new RxBusEvenUploadHomeCfg());

        invalidateOptionsMenu();
        // Edit mode ends only in this callback, after which every cell is redrawn without status
        // icons.
        editMode = false;
        adapter.notifyDataSetChanged();
        showTips("操作成功");
    }

    /**
     * One group row: a title over a grid of the group's nodes.
     */
    class ViewHolderFunction extends BaseViewHolder<FunctionItem> {
        public BaseListAdapter childAdapter;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.glrv_function)
        GridLayoutRecyclerView mGlrvFunction;
        @BindView(R2.id.ll_function)
        LinearLayout mLlFunction;

        public ViewHolderFunction(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            childAdapter = new BaseListAdapter<FunctionItem>(new ArrayList<FunctionItem>(), R.layout.ass_list_item_all_function_item) {
                @Override
                public BaseViewHolder<FunctionItem> createViewHolder(ViewGroup parent, View layout, int viewType) {
                    return new ViewHolderFunctionItem(layout);
                }
            };

            mGlrvFunction.setAdapter(childAdapter);
        }

        @Override
        public void bind(FunctionItem item, int position) {
            // A missing or empty node list hides the row and returns before the grid is refilled,
            // so a recycled holder keeps its old grid items, hidden.
            if (item.nodes == null || item.nodes.size() == 0) {
                mLlFunction.setVisibility(View.GONE);
                return;
            } else {
                mLlFunction.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText(item.title);
            // Runs before the grid is filled, so each node's home flag matches its group when the
            // cells bind.
            refreshHomeFlags();
            childAdapter.setItems(item.nodes);
        }
    }


    /**
     * One function cell. Its look depends on editMode, the node's home flag, and whether the home
     * group already holds an equal node.
     */
    class ViewHolderFunctionItem extends BaseViewHolder<FunctionItem> {
        @BindView(R2.id.unread_message)
        UnReadView mUrvUnreadMessage;
        @BindView(R2.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.iv_status)
        ImageView mIvStatus;
        @BindView(R2.id.rl_item)
        RelativeLayout mRlItem;

        /**
         * Null when FunctionManager builds no entry; item() then ignores taps outside edit mode.
         */
        private FunctionManager.FunctionEntry itemInfo;
        private FunctionItem functionItem;

        public ViewHolderFunctionItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mUrvUnreadMessage.setTextSizeRes(R.dimen.ass_text_min_size);
        }

        @Override
        public void bind(FunctionItem item, int position) {
            functionItem = item;
            itemInfo = FunctionManager.getInstance().buildFunctionEntry(item);
            // When no entry can be built, the views show only the item's title, with no icon or
            // status.
            if (itemInfo != null) {
                mTvTitle.setText(item.desc);
                mIvIcon.setImageResource(itemInfo.managerIcon);

                // Edit mode shows a status icon and passes -1 to the unread badge. Normal mode
                // hides the icon and shows the item's unread count.
                if (editMode) {
                    mRlItem.setBackgroundResource(R.drawable.ass_label_rounded_corner4_press);

                    mIvStatus.setVisibility(View.VISIBLE);

                    // 首页节点，显示移除图标
                    if (item.home) {
                        mIvStatus.setImageResource(R.mipmap.ass_icon_main_reduce);
                    } else {
                        // 已在首页则显示已选
                        if (getHomeNodes() != null && getHomeNodes().contains(item)) {
                            mIvStatus.setImageResource(R.mipmap.ass_icon_main_selected);
                        } else {
                            mIvStatus.setImageResource(R.mipmap.ass_icon_main_add);
                        }
                    }

                    mIvStatus.setVisibility(View.VISIBLE);
                    mUrvUnreadMessage.setUnRead(-1);

                } else {
                    mRlItem.setBackgroundResource(R.drawable.selector_all_function);

                    mIvStatus.setVisibility(View.GONE);
                    mUrvUnreadMessage.setUnRead(item.unReadCount);
                }
            } else {
                mTvTitle.setText(item.desc);
                mIvIcon.setImageDrawable(null);
                mIvStatus.setVisibility(View.GONE);
                mUrvUnreadMessage.setUnRead(-1);
            }
        }

        @OnClick(R2.id.rl_item)
        void item() {
            // A home node is removed, a node not yet in the home group is added, and a node
            // already there is left alone. The outer adapter then rebinds every row, which also
            // refreshes the home flags.
            if (editMode) {
                if (functionItem.home) {
                    updateHomeNode(functionItem, false);
                } else {
                    ArrayList<FunctionItem> nodes = getHomeNodes();
                    if (nodes != null && !nodes.contains(functionItem)) {
                        if (nodes.size() > Integer.MAX_VALUE - 1) {
                            warningDialog.show();
                        } else {
                            updateHomeNode(functionItem, true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (itemInfo != null) {
                // Outside edit mode a tap opens the function through FunctionManager.
                FunctionManager.getInstance().handleFunctionClick(AllFunctionActivity.this, itemInfo);
            }
        }

    }

    /**
     * 添加或移除首页节点
     */
    private void updateHomeNode(FunctionItem item, boolean add) {
        // A separate object is added because refreshHomeFlags sets each node's flag from its
        // group. One object shared by the home group and its own group would end with the flag of
        // whichever group is visited last.
        FunctionItem newItem = new FunctionItem();
        ReflectCloner.copyFields(newItem, item);
        for (int i = 0; i < functionItems.size(); i++) {
            if (TextUtils.equals(functionItems.get(i).key, "home")) {
                if (add) {
                    functionItems.get(i).nodes.add(newItem);
                } else {
                    // Removal runs only for cells of the home group, so item is itself an element
                    // of this list.
                    functionItems.get(i).nodes.remove(item);
                }
            }
        }
    }

    /**
     * Rebuilds functionItems from scratch. A null or empty config, or a missing home_cfg, leaves
     * the list empty. A malformed element leaves only the groups parsed before it.
     */
    private void loadHomeConfig(String config) {
        Log.i("yyy", "首页配置：" + config);
        functionItems.clear();

        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject object = new JSONObject(config);
                // getJSONArray throws JSONException when home_cfg is absent or not an array, which
                // lands in the catch below.
                JSONArray nodes = object.getJSONArray("home_cfg");
                // An empty home_cfg array leaves functionItems empty.
                if (nodes != null && nodes.length() > 0) {
                    for (int i = 0; i < nodes.length(); i++) {
                        JSONObject node = nodes.getJSONObject(i);
                        FunctionItem item = new FunctionItem();
                        // Each element is turned back into text and parsed by
                        // FunctionItem.fromJSON.
                        item.fromJSON(node.toString());
                        // 首页节点标记为home
                        if (TextUtils.equals(item.key, "home")) {
                            // Expects the home group's nodes list to be non-null after parsing.
                            for (int j = 0; j < item.nodes.size(); j++) {
                                item.nodes.get(j).home = true;
                            }
                        }

                        functionItems.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void saveHomeConfig() {
        // The dialog stays up until onLoaded or onEmpty dismisses it.
        showProgressDialog("保存中");
        // Only the home group's nodes are serialized and sent.
        String jsonNodes = FunctionManager.getInstance().serializeHomeKeys(getHomeNodes());
        configPresenter.onDone(jsonNodes);
    }

    /**
     * Marks every node in groups keyed home as home and every other node as not home. Every
     * group's nodes list must be non-null.
     */
    private void refreshHomeFlags() {
        for (int i = 0; i < functionItems.size(); i++) {
            if (TextUtils.equals(functionItems.get(i).key, "home")) {
                for (int j = 0; j < functionItems.get(i).nodes.size(); j++) {
                    functionItems.get(i).nodes.get(j).home = true;
                }
            } else {
                for (int j = 0; j < functionItems.get(i).nodes.size(); j++) {
                    functionItems.get(i).nodes.get(j).home = false;
                }
            }
        }
    }

    /**
     * Returns the live nodes list of the first group keyed home, so changes to it change
     * functionItems. Without such a group it returns a new empty list, and changes to that list
     * are lost.
     */
    private ArrayList<FunctionItem> getHomeNodes() {
        for (int i = 0; i < functionItems.size(); i++) {
            if (TextUtils.equals(functionItems.get(i).key, "home")) {
                return functionItems.get(i).nodes;
            }
        }

        return new ArrayList<>();
    }
}
