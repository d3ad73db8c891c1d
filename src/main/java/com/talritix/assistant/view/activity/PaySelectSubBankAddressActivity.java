/*
 * Guides the user through a province, city, district and branch drill-down for the bank passed in
 * as open_bank, then returns the picks to the caller with RESULT_OK. The field step holds the
 * current level and drives the whole flow. selectStep changes step and asks the list base class to
 * refresh. loadData sends the current province, city, area, keyword and step to BankRegionRequest,
 * and onBranchInfoList or onBranchInfoError take the reply. showLevel redraws the header tabs for
 * a level, and AddressItemHolder turns a tapped row into the next level's filter, while
 * clickEnabled blocks further taps until a reply arrives.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talritix.assistant.api.payment.BranchInfoContract;
import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.assistant.payment.fare.BankRegionRequest;
import com.talritix.library.address.R;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

/**
 * 支行地址选择(省-市-区-支行)
 */
public class PaySelectSubBankAddressActivity extends ListRefreshActivity implements BranchInfoContract.Callback2 {

    /**
     * Header inflated in initView and added to the list; it holds the search panel and the four
     * level tabs.
     */
    private View topView;

    /**
     * Tabs for the four levels; showLevel sets their visibility, text and highlight, and the first
     * three reload their level when tapped.
     */
    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;
    private TextView branchText;

    /**
     * Current level: 0 province, 1 city, 2 district, 3 branches of the chosen district, 5 keyword
     * search results. Starting at -1 lets the first selectStep(0) pass its step-change check; 4 is
     * never stored because selectStep(4) finishes the screen.
     */
    private int step = -1;

    /**
     * Bank name from the start bundle; it is sent with every request, and initView closes the
     * screen when it is empty.
     */
    private String openBank = "";

    private BankRegionRequest bankRegionRequest;

    /**
     * Cleared by each tab or row tap and set again only in onBranchInfoList, when the list is
     * accepted, or in onBranchInfoError, so taps made while a request is running are ignored.
     */
    private boolean clickEnabled = true;

    /**
     * Chosen values, filled in level by level by row taps and sent as filters in loadData; picking
     * a higher tab again keeps the lower values until a new row replaces them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Search text; empty until the user types, and sent with every request, not only with
     * searches.
     */
    private String branchKeyword = "";

    /**
     * Picked branch returned under branch_info; it starts as an empty BranchInfo and is replaced
     * when a branch row is tapped.
     */
    private BranchInfo branchInfo = new BranchInfo();

    private SearchPanelView searchPanel;

    /**
     * Opens this screen for a result. The argument is stored as open_bank inside the bundle extra
     * default_bundle_key, which initView reads through getBundle as the bank name.
     */
    public static void start(Activity activity, String branchKeyword, int requestCode) {
        Bundle mBundle = new Bundle();
        mBundle.putString("open_bank", branchKeyword);
        Intent intent = new Intent(activity, PaySelectSubBankAddressActivity.class);
        intent.putExtra("default_bundle_key", mBundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {

        initAppBar("选择支行地址", true);
        initRecyclerView();

        setAdapterEnabled(false);
        setRefreshEnable(false);

        topView = View.inflate(this, R.layout.ass_view_select_bank_top, null);

        searchPanel = (SearchPanelView) topView.findViewById(R.id.spv_selectBankTop);
        searchPanel.setMode(2);
        searchPanel.setHint("请输入支行名称");
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                branchKeyword = query;

                if (!TextUtils.isEmpty(query)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
                }

                // Setting step to 3 before selectStep(5) makes the step-change check always pass,
                // so every submit reloads results even when step is already 5; step 5 also skips
                // the progress dialog.
                step = 3;

                selectStep(5);
                return true;
            }

            @Override
            public boolean onQueryChange(String keyword) {
                branchKeyword = keyword;

                // Same as a submit, but it runs on each text change, so the search is re-sent as
                // the user types.
                step = 3;

                selectStep(5);
                return false;
            }
        });

        provinceText = (TextView) topView.findViewById(R.id.tv_selectBank_province);
        cityText = (TextView) topView.findViewById(R.id.tv_selectBank_city);
        areaText = (TextView) topView.findViewById(R.id.tv_selectBank_area);
        branchText = (TextView) topView.findViewById(R.id.tv_selectBank_branch);

        addView(topView, 1, 4);

        bindClickListeners();

        openBank = getBundle().getString("open_bank");

        // With no bank the screen finishes at once and bankRegionRequest stays null; otherwise the
        // request is created with this activity as its callback and selectStep(0) starts the
        // province load.
        if (TextUtils.isEmpty(openBank)) {
            showTips("开户行不能为空");
            finish();
        } else {
            bankRegionRequest = new BankRegionRequest(this);
            selectStep(0);
        }

    }

    // click 到第几步
    private void selectStep(int selectStep) {

        // Step 4 means a branch row was picked: the three region strings and branchInfo are
        // returned and the screen closes without changing step.
        if (selectStep == 4) {

            Intent intent = new Intent();

            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("area", area);
            intent.putExtra("branch_info", branchInfo);

            setResult(RESULT_OK, intent);

            finish();

        } else {

            // A repeat of the current step is ignored. For example, at step 0 a province row tap
            // calls selectStep(1): 1 differs from 0, so a progress dialog opens, step becomes 1
            // and the list is refreshed, after which loadData asks with that province and step 1.
            if (this.step != selectStep) {

                // Searches run on every keystroke, so step 5 shows no progress dialog;
                // onBranchInfoList still dismisses one.
                if (selectStep != 5) {
                    showProgressDialog("");
                }

                // Assigned before refreshState because loadData reads step when building the
                // request.
                this.step = selectStep;

                refreshState(2);
            }
        }
    }

    // 显示步骤 level
    private void showLevel(int level) {

        // Every tab is first reset to the unselected background, grey text and GONE, so each level
        // only turns on what it needs.
        provinceText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_2);
        cityText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_2);
        areaText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_2);
        branchText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_2);

        provinceText.setTextColor(getResources().getColor(R.color.address_color_777777));
        cityText.setTextColor(getResources().getColor(R.color.address_color_777777));
        areaText.setTextColor(getResources().getColor(R.color.address_color_777777));
        branchText.setTextColor(getResources().getColor(R.color.address_color_777777));

        provinceText.setVisibility(View.GONE);
        cityText.setVisibility(View.GONE);
        areaText.setVisibility(View.GONE);
        branchText.setVisibility(View.GONE);

        // Each case shows the tabs up to the level, highlights the last with the prompt text and
        // fills the earlier tabs from the chosen values; level 1, for example, shows the province
        // name and a highlighted city tab.
        switch (level) {
            case 0:

                provinceText.setVisibility(View.VISIBLE);
                searchPanel.setVisibility(View.GONE);
                provinceText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_1);
                provinceText.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));

                provinceText.setText("请选择");

                break;
            case 1:

                provinceText.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                searchPanel.setVisibility(View.GONE);
                cityText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_1);
                cityText.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));

                cityText.setText("请选择");

                provinceText.setText(province);

                break;
            case 2:

                provinceText.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                areaText.setVisibility(View.VISIBLE);
                searchPanel.setVisibility(View.GONE);
                areaText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_1);
                areaText.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));

                areaText.setText("请选择");

                provinceText.setText(province);
                cityText.setText(city);

                break;
            case 3:

                provinceText.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                areaText.setVisibility(View.VISIBLE);
                branchText.setVisibility(View.VISIBLE);
                // The search panel is visible only at branch level, and its text is cleared each
                // time that level is shown.
                searchPanel.setVisibility(View.VISIBLE);
                searchPanel.setText("");
                branchText.setBackgroundResource(R.drawable.ass_bg_select_bank_tv_1);
                branchText.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));

                branchText.setText("请选择");

                provinceText.setText(province);
                cityText.setText(city);
                areaText.setText(area);

                break;
            default:
                break;
        }

    }

    private void bindClickListeners() {

        provinceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab reloads only when it is not the current level and no request is pending;
                // the adapter is given null items before the new level loads.
                if (step != 0 && clickEnabled) {
                    clickEnabled = false;
                    showLevel(0);
                    adapter.setItems(null);
                    selectStep(0);
                }
            }
        });

        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (step != 1 && clickEnabled) {
                    clickEnabled = false;
                    showLevel(1);
                    adapter.setItems(null);
                    selectStep(1);
                }
            }
        });

        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (step != 2 && clickEnabled) {
                    clickEnabled = false;
                    showLevel(2);
                    adapter.setItems(null);
                    selectStep(2);
                }
            }
        });
    }

    @Override
    public void onBranchInfoError(String msg, int requestId) {
        // The message from the request is shown as is, and clicks are re-enabled so the user can
        // retry a tab or row.
        showTips(msg);

        dismissProgressDialog();
        clickEnabled = true;
    }

    @Override
    public void loadData(ArrayList<?> items, int requestId) {
        // Called by the list base class; all four filters and step go out on every request, so
        // step decides which level the request asks for.
        bankRegionRequest.showBranchInfo(openBank, province, city, area, branchKeyword, step);
    }

    @Override
    public void onBranchInfoList(ArrayList branchInfoList, int requestId) {
        // The second argument, false, is passed to onDataLoaded. Re-enabling clicks here ends the
        // guard that was started by a tab or item tap. A branch list that arrives late while
        // step is a region level is dropped; the refresh for that level was blocked by the late
        // request, so it is ended and the level is loaded again.
        if (step < 3 && branchInfoList != null && !branchInfoList.isEmpty()
                && !(branchInfoList.get(0) instanceof String)) {
            finishRefresh(true);
            refreshState(2);
            return;
        }
        onDataLoaded(branchInfoList, false);
        dismissProgressDialog();
        clickEnabled = true;
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row uses the same address item layout; what it shows depends on step in bindItem.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return createAddressHolder(parent, viewType);
            }

            public AddressItemHolder createAddressHolder(ViewGroup parent, int viewType) {
                return new AddressItemHolder(LayoutInflater.from(PaySelectSubBankAddressActivity.this).inflate(R.layout.address_list_item_address_selection, parent, false));
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Inner class, so each row reads the activity's step, clickEnabled and chosen values at bind
     * and click time.
     */
    class AddressItemHolder extends RefreshViewHolder {

        public AddressItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, final Object item, int position, int type) {

            String itemString;

            // Branch lists at step 3, and search results holding BranchInfo, show the branch
            // field; every other row is treated as a region name String.
            if (step == 3 || (step == 5 && item instanceof BranchInfo)) {
                BranchInfo branchInfo = (BranchInfo) item;
                itemString = branchInfo.branch;
            } else {
                itemString = (String) item;
            }

            ((TextView) itemView.findViewById(R.id.tv_address)).setText(itemString);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEnabled) {
                        clickEnabled = false;

                        // Each branch checks both step and the item's type, so a row whose type
                        // does not fit the current level triggers nothing.
                        if (step == 0 && item instanceof String) {

                            province = (String) item;

                            // Region rows store the pick, redraw the tabs one level deeper and
                            // load that level; step 3 rows return through selectStep(4), while
                            // search rows build the same result intent directly.
                            showLevel(1);
                            selectStep(1);
                        } else if (step == 1 && item instanceof String) {
                            city = (String) item;

                            showLevel(2);
                            selectStep(2);
                        } else if (step == 2 && item instanceof String) {
                            area = (String) item;

                            showLevel(3);
                            selectStep(3);
                        } else if (step == 3 && item instanceof BranchInfo) {
                            branchInfo = (BranchInfo) item;

                            selectStep(4);
                        } else if (step == 5 && item instanceof BranchInfo) {
                            branchInfo = (BranchInfo) item;

                            Intent intent = new Intent();

                            intent.putExtra("province", province);
                            intent.putExtra("city", city);
                            intent.putExtra("area", area);
                            intent.putExtra("branch_info", branchInfo);

                            setResult(RESULT_OK, intent);

                            finish();
                        }
                    }
                }
            });
        }
    }

}
