/*
 * Screen listing app functions in five grids: home, public, business, finance and assist. Each
 * grid is filled from one keyed entry of a JSON configuration read from settings storage. A menu
 * action toggles edit mode. While editing, taps on home cells remove entries from selectedCfgs and
 * taps on cells in the other grids add entries to it, and the home grid is rebuilt from that list.
 * Leaving edit mode sends the selection through functionModel. The screen finishes on success and
 * returns to edit mode on a message. Outside edit mode, a tap hands the cell's menu item to
 * HomeMenuManager, along with a phone number supplied by the city-manager presenter. Each
 * ViewHolder reads the activity's isEditing and selectedCfgs during bind and click, so every state
 * change is followed by a rebind of all adapters.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.storage.DialogStateManager;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.CityManagerInfoContract.CompleteListener;
import com.talritix.manager.loan.CityManagerInfoContract.ResultListener;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.ProfileApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.MMFunction;
import com.talritix.manager.model.entity.loan.MMCityManagerInfo;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.manager.model.impl.FunctionModelImpl;
import com.talritix.manager.presenter.FunctionListPresenter;
import com.talritix.manager.presenter.FunctionPresenter;
import com.talritix.manager.presenter.credit.CityManagerPresenter;
import com.talritix.manager.view.adapter.AllFunctionLayerDialog;
import com.talritix.manager.view.view.FunctionCallback;
import com.talritix.manager.view.widget.PopwindowManagerLayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AllFunctionActivity extends BaseActivity implements ResultListener, FunctionCallback {
    private AllFunctionLayerDialog layerDialog;

    @BindView(R.id.glrv_main)
    GridLayoutRecyclerView glrvMain;
    private CommonDialog notifyDialog;
    private CompleteListener cityManagerPresenter;
    private ProfileApi functionModel;
    private FunctionListPresenter functionPresenter;
    /**
     * The whole parsed configuration. It is replaced wholesale by initData and onFunctionSelected,
     * and sections are found in it by key through getHomeCfg.
     */
    private ArrayList<MMHomeCfg> homeCfgs = new ArrayList<>();
    /**
     * Working selection for the home grid. It is seeded once from the home section's raw nodes,
     * changed in place by ViewHolder.item(), and serialised by saveSelectedFunctions.
     */
    private ArrayList<MMHomeCfg> selectedCfgs = new ArrayList<>();


    @BindView(R.id.glrv_common)
    GridLayoutRecyclerView glrvCommon;

    @BindView(R.id.glrv_business)
    GridLayoutRecyclerView glrvBusiness;

    @BindView(R.id.glrv_finance)
    GridLayoutRecyclerView glrvFinance;

    @BindView(R.id.glrv_help)
    GridLayoutRecyclerView glrvHelp;

    @BindView(R.id.tv_main)
    TextView tvMain;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.ll_common)
    LinearLayout llCommon;

    @BindView(R.id.tv_common)
    TextView tvCommon;

    @BindView(R.id.ll_business)
    LinearLayout llBusiness;

    @BindView(R.id.tv_business)
    TextView tvBusiness;

    @BindView(R.id.ll_finance)
    LinearLayout llFinance;

    @BindView(R.id.tv_finance)
    TextView tvFinance;

    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Stays empty until onSuccess delivers city-manager info; it is copied onto the menu item on
     * every normal-mode click.
     */
    private String cityManagerPhone = "";
    private PopwindowManagerLayer popwindowManagerLayer;
    private BaseListAdapter overAllAdapter;
    private BaseListAdapter businessAdapter;
    private BaseListAdapter financeAdapter;
    private BaseListAdapter assistAdapter;
    private BaseListAdapter mainAdapter;
    /**
     * Read by every ViewHolder in bind() and item(). The action menu toggles it, and a failed save
     * sets it back to true.
     */
    private boolean isEditing = false;

    // Keeps only the entries that map to a known menu item.
    private ArrayList<MMHomeCfg> filterSupported(ArrayList<MMHomeCfg> nodes) {
        // Builds a new list and leaves the input untouched, keeping order. For example, five nodes
        // of which two have no menu item yield the other three.
        ArrayList<MMHomeCfg> tAL = new ArrayList<>();
        for (MMHomeCfg mhc : nodes) {
            if (HomeMenuManager.getInstance().buildMenuItem(mhc) != null) {
                tAL.add(mhc);
            }
        }
        return tAL;
    }

    private void saveSelectedFunctions(){
        // The progress dialog is dismissed in both callbacks, so it stays up until the model
        // answers.
        showProgressDialog(getString(R.string.loading));
        ArrayList<MMMenuItem> items = new ArrayList<>();
        for (int i = 0; i < AllFunctionActivity.this.selectedCfgs.size(); i++) {
            items.add(HomeMenuManager.getInstance().buildMenuItem(AllFunctionActivity.this.selectedCfgs.get(i)));
        }
        // On success the activity finishes; on a message it stays open and back in edit mode.
        AllFunctionActivity.this.functionModel.loadProfileByName(HomeMenuManager.getInstance().toHomeCfgJson(items), new TextCallback() {
            @Override // com.talritix.manager.model.callback.TextCallback
            public void onMessage(String message) {
                // Saving was triggered by switching isEditing to false. Restoring it here means
                // the next tap of the action flips it to false again and retries the save.
                AllFunctionActivity.this.isEditing = true;
                AllFunctionActivity.this.showTips(message);
                AllFunctionActivity.this.dismissProgressDialog();
            }

            @Override // com.talritix.manager.model.callback.TextCallback
            public void onComplete() {
                AllFunctionActivity.this.showTips(AllFunctionActivity.this.getString(R.string.success));
                AllFunctionActivity.this.dismissProgressDialog();
                AllFunctionActivity.this.finish();
            }
        });
    }

    /**
     * Launched for a result, so the caller receives onActivityResult with this requestCode once
     * the screen finishes.
     */
    public static void start(Activity context, int requestCode){
        Intent intent = new Intent();
        intent.setClass(context, AllFunctionActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Order matters: homeCfgs must be parsed before the five section inits, because initSection
     * and each ViewHolder's section lookup read it.
     */
    private void initData() {
        Gson gson = GsonProvider.getGson();
        try {
            // The stored string is first parsed as a JSONArray, then re-serialised with
            // String.valueOf, then mapped by Gson. A JSONException skips all five adapter inits,
            // leaving those adapter fields null.
            this.homeCfgs = (ArrayList<MMHomeCfg>) gson.fromJson(String.valueOf(new JSONArray(SettingsStore.getString("settings", "home_cfg_pro"))), new TypeToken<ArrayList<MMHomeCfg>>() {
            }.getType());
            initMainAdapter();
            initCommonAdapter();
            initBusinessAdapter();
            initFinanceAdapter();
            initHelpAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.popwindowManagerLayer = new PopwindowManagerLayer(this);
        this.layerDialog = new AllFunctionLayerDialog(this);
        // Shown by ViewHolder.item() when a cell from a non-home grid is tapped while selectedCfgs
        // already holds more than six entries; its single button only dismisses it.
        this.notifyDialog = DialogHelper.createTitledViewDialog(this, "温馨提示", "我知道了", View.inflate(this, R.layout.common_dialog_all_function_notify, null), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        this.functionModel = new FunctionModelImpl();
        // Each grid is taken out of nested scrolling, so it does not scroll on its own inside its
        // parent.
        this.glrvMain.setNestedScrollingEnabled(false);
        this.glrvCommon.setNestedScrollingEnabled(false);
        this.glrvBusiness.setNestedScrollingEnabled(false);
        this.glrvFinance.setNestedScrollingEnabled(false);
        this.glrvHelp.setNestedScrollingEnabled(false);
        this.functionPresenter = new FunctionPresenter(this, this);
        this.cityManagerPresenter = new CityManagerPresenter(this, this);
        // The city-manager presenter is told to run here; onSuccess later stores the phone number
        // used on clicks.
        this.cityManagerPresenter.onComplete();
    }

    /**
     * The five init*Adapter methods share one pattern. Each creates an adapter over an empty list,
     * tags every holder with its section key, attaches the adapter to its grid, and lets
     * initSection fill it or hide the section.
     */
    private void initMainAdapter() {
        this.mainAdapter = new BaseListAdapter<MMHomeCfg>(new ArrayList(), R.layout.common_list_item_all_function) {
            @Override // com.talritix.library.widget.common.BaseListAdapter
            public BaseViewHolder<MMHomeCfg> createViewHolder(ViewGroup parent, View convertView, int viewType) {
                return new ViewHolder(convertView, "home");
            }
        };
        this.glrvMain.setAdapter(this.mainAdapter);
        initSection("home", this.tvMain, this.mainAdapter, this.llMain);
    }

    private void initCommonAdapter() {
        this.overAllAdapter = new BaseListAdapter<MMHomeCfg>(new ArrayList(), R.layout.common_list_item_all_function) {
            @Override // com.talritix.library.widget.common.BaseListAdapter
            public BaseViewHolder<MMHomeCfg> createViewHolder(ViewGroup parent, View convertView, int viewType) {
                return new ViewHolder(convertView, "public");
            }
        };
        this.glrvCommon.setAdapter(this.overAllAdapter);
        initSection("public", this.tvCommon, this.overAllAdapter, this.llCommon);
    }

    private void initBusinessAdapter() {
        this.businessAdapter = new BaseListAdapter<MMHomeCfg>(new ArrayList(), R.layout.common_list_item_all_function) {
            @Override // com.talritix.library.widget.common.BaseListAdapter
            public BaseViewHolder<MMHomeCfg> createViewHolder(ViewGroup parent, View convertView, int viewType) {
                return new ViewHolder(convertView, "business");
            }
        };
        this.glrvBusiness.setAdapter(this.businessAdapter);
        initSection("business", this.tvBusiness, this.businessAdapter, this.llBusiness);
    }

    private void initFinanceAdapter() {
        this.financeAdapter = new BaseListAdapter<MMHomeCfg>(new ArrayList(), R.layout.common_list_item_all_function) {
            @Override // com.talritix.library.widget.common.BaseListAdapter
            public BaseViewHolder<MMHomeCfg> createViewHolder(ViewGroup parent, View convertView, int viewType) {
                return new ViewHolder(convertView, "finance");
            }
        };
        this.glrvFinance.setAdapter(this.financeAdapter);
        initSection("finance", this.tvFinance, this.financeAdapter, this.llFinance);
    }

    private void initHelpAdapter() {
        this.assistAdapter = new BaseListAdapter<MMHomeCfg>(new ArrayList(), R.layout.common_list_item_all_function) {
            @Override // com.talritix.library.widget.common.BaseListAdapter
            public BaseViewHolder<MMHomeCfg> createViewHolder(ViewGroup parent, View convertView, int viewType) {
                return new ViewHolder(convertView, "assist");
            }
        };
        this.glrvHelp.setAdapter(this.assistAdapter);
        initSection("assist", this.tvHelp, this.assistAdapter, this.llHelp);
    }

    /**
     * Edit mode and selection state are read only in bind(), so any change to either must rebind
     * every grid to take effect.
     */
    private void notifyAllAdapters() {
        this.mainAdapter.notifyDataSetChanged();
        this.overAllAdapter.notifyDataSetChanged();
        this.businessAdapter.notifyDataSetChanged();
        this.financeAdapter.notifyDataSetChanged();
        this.assistAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first entry whose key matches, or null if there is none;
     * TextUtils.equals handles a null key on either side.
     */
    public MMHomeCfg getHomeCfg(String key) {
        for (MMHomeCfg mhc : this.homeCfgs) {
            if (TextUtils.equals(key, mhc.getKey())) {
                return mhc;
            }
        }
        return null;
    }

    @Override // com.talritix.manager.view.view.FunctionCallback
    public void onFunctionSelected(MMFunction function) {
        Gson gson = GsonProvider.getGson();
        try {
            this.homeCfgs = (ArrayList<MMHomeCfg>) gson.fromJson(String.valueOf(new JSONArray(SettingsStore.getString("settings", "home_cfg_pro"))), new TypeToken<ArrayList<MMHomeCfg>>() {
            }.getType());
            refreshSection("home", this.tvMain, this.mainAdapter, this.llMain);
            refreshSection("public", this.tvCommon, this.overAllAdapter, this.llCommon);
            refreshSection("business", this.tvBusiness, this.businessAdapter, this.llBusiness);
            refreshSection("finance", this.tvFinance, this.financeAdapter, this.llFinance);
            refreshSection("assist", this.tvHelp, this.assistAdapter, this.llHelp);
            notifyAllAdapters();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.talritix.manager.loan.ResultListener
    public void onSuccess(MMCityManagerInfo mmCityManagerInfo) {
        // A null result keeps the previous phone, which starts as the empty string.
        if (mmCityManagerInfo != null) {
            this.cityManagerPhone = mmCityManagerInfo.getCityManagerPhone();
        }
    }

    @Override // com.talritix.manager.loan.ResultListener
    public void onCityManagerInfoFailure(String msg) {
    }

    // Fills a section on first load; the "home" section also seeds the selection.
    public void initSection(String code, TextView textView, BaseListAdapter adapter, LinearLayout v) {
        MMHomeCfg mhc = getHomeCfg(code);
        ArrayList<MMHomeCfg> nodes = null;
        if (mhc != null) {
            nodes = filterSupported(mhc.getNodes());
        }

        // The section is hidden when its key is missing or when every node lacks a menu item. For
        // example, a "finance" entry whose three nodes are all unsupported leaves llFinance GONE
        // and its adapter empty.
        if (nodes == null || nodes.size() == 0) {
            v.setVisibility(View.GONE);
            return;
        }
        textView.setText(mhc.getTitle());
        adapter.setItems(nodes);
        v.setVisibility(View.VISIBLE);
        if (TextUtils.equals("home", code)) {
            // The raw home nodes are seeded here, unsupported ones included; only the grid shows
            // the filtered list, so selectedCfgs can be longer than the home grid.
            this.selectedCfgs.addAll(mhc.getNodes());
        }
    }

    @Override
    public void onError(String s) {

    }

    /**
     * Same steps as initSection without seeding selectedCfgs, so reloading does not duplicate the
     * selection.
     */
    public void refreshSection(String code, TextView textView, BaseListAdapter adapter, LinearLayout v) {
        MMHomeCfg mhc = getHomeCfg(code);
        ArrayList<MMHomeCfg> nodes = null;
        if (mhc != null) {
            nodes = filterSupported(mhc.getNodes());
        }

        if (nodes == null || nodes.size() == 0) {
            v.setVisibility(View.GONE);
            return;
        }
        textView.setText(mhc.getTitle());
        adapter.setItems(nodes);
        v.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to everything inflated afterwards.
        // ButterKnife.bind must run before initData, which uses the bound grids and layouts.
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_function);
        ButterKnife.bind(this);
        initAppBar("全部功能", true);
        initData();
        Analytics.trackEvent(this, "home_m_001");
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.all_function_menu, menu);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_arrangement) {
            // The first tap enters edit mode and rebinds the grids to show status icons. The
            // second tap leaves edit mode and saves; success finishes the screen.
            this.isEditing = !this.isEditing;
            if (this.isEditing) {
                Analytics.trackEvent(this, "home_m_004");
                item.setTitle("完成");
                notifyAllAdapters();
            } else {
                Analytics.trackEvent(this, "home_m_005");
                saveSelectedFunctions();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Functions are reloaded on every resume. The guide check is posted 500 ms later and shows
        // the dialog only if a guide is pending and the window has focus at that moment.
        this.functionPresenter.loadFunctions();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DialogStateManager.getInstance().isLayerGuidePending() && AllFunctionActivity.this.hasWindowFocus()) {
                    AllFunctionActivity.this.layerDialog.showDialog();
                    AllFunctionActivity.this.layerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The guide is marked shown only when the dialog is dismissed, so an
                            // interrupted display leaves it pending for the next resume.
                            DialogStateManager.getInstance().setLayerGuideShown();
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Inner class, so it reads and changes the activity's isEditing, selectedCfgs and mainAdapter
     * directly.
     */
    class ViewHolder extends BaseViewHolder<MMHomeCfg> {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.unread_message)
        UnReadView mUrvMessage;

        private MMHomeCfg boundCfg;
        private MMMenuItem menuItem;
        private String functionType;
        private MMHomeCfg section;

        public ViewHolder(View view, String type) {
            super(view);
            ButterKnife.bind(this, view);
            this.functionType = type;
            // The section entry is looked up once, from homeCfgs as it is when the holder is
            // created.
            this.section = AllFunctionActivity.this.getHomeCfg(type);
            mUrvMessage.setTextSizeRes(R.dimen.text_size_min);
        }

        @Override
        public void bind(MMHomeCfg cfg, int position) {
            // menuItem and boundCfg are kept for item(), which acts on the cell last bound to this
            // holder.
            this.menuItem = HomeMenuManager.getInstance().buildMenuItem(cfg);
            boundCfg = cfg;
            if (isEditing) {
                rlItem.setBackgroundResource(R.drawable.bg_corner_btn_grey_4);
                // In edit mode, home cells show the reduce icon. Cells in other grids show the
                // selected icon when selectedCfgs contains the entry, using equals, and the add
                // icon otherwise.
                if (TextUtils.equals(this.section.getKey(), "home")) {
                    ivStatus.setImageResource(R.mipmap.common_icon_main_reduce);
                } else if (selectedCfgs.contains(cfg)) {
                    ivStatus.setImageResource(R.mipmap.common_icon_main_selected);
                } else {
                    ivStatus.setImageResource(R.mipmap.common_icon_main_add);
                }
                ivStatus.setVisibility(View.VISIBLE);
                // Edit mode passes -1 in place of the unread count; normal mode passes the entry's
                // own count.
                mUrvMessage.setUnRead(-1);
            } else {
                rlItem.setBackgroundResource(R.drawable.selector_all_function);
                ivStatus.setVisibility(View.GONE);
                mUrvMessage.setUnRead(cfg.getUnReadCount());
            }
            this.tvTitle.setText(cfg.getDesc());
            // -1: no icon in that position (resource 0 shows none).
            this.ivIcon.setImageResource(this.menuItem.imgSrc == -1 ? 0 : this.menuItem.imgSrc);
        }

        @OnClick({2131494846})
        void item() {
            if (isEditing) {
                // A home tap removes the entry. A tap elsewhere adds it only if it is absent and
                // the list holds at most six entries; otherwise the notice dialog appears and
                // nothing changes.
                if (TextUtils.equals(section.getKey(), "home")) {
                    selectedCfgs.remove(boundCfg);
                } else if (!selectedCfgs.contains(boundCfg)) {
                    if (selectedCfgs.size() > 6) {
                        notifyDialog.show();
                    } else {
                        selectedCfgs.add(boundCfg);
                    }
                }
                // Every grid is rebound so status icons match the new selection. The home grid is
                // then given the filtered selection.
                notifyAllAdapters();
                // The home grid is given the supported entries of selectedCfgs, rebuilt after
                // each edit.
                AllFunctionActivity.this.mainAdapter.setItems(filterSupported(selectedCfgs));
            } else {
                // The latest city-manager phone is attached to the menu item just before
                // HomeMenuManager handles the click.
                menuItem.phone = AllFunctionActivity.this.cityManagerPhone;
                Analytics.trackEvent(AllFunctionActivity.this, "home_m_003");
                HomeMenuManager.getInstance().handleMenuClick(AllFunctionActivity.this, menuItem);
            }
        }
    }
}
