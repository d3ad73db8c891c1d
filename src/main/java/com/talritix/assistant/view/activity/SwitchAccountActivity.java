/*
 * Lists the organizations the user can switch to, with search and paging, and lets the user either
 * switch to the checked one or switch back to their own. Typing in or closing the search panel
 * stores the keyword and refreshes, and loadData asks the loader for the page after the rows
 * already shown. Checking a row sets selectedItem, which enables the switch button. The switch and
 * switch-back results arrive in the callback methods, which record or restore company ids in
 * SettingsStore, post a jump event on RxBus and finish the activity.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;
import com.talritix.assistant.login.SwitchAccountApi;
import com.talritix.assistant.login.SwitchSelfApi;
import com.talritix.assistant.contact.SwitchAccountApi.SwitchAccountCallbacks;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.SwitchAccountItem;
import com.talritix.assistant.model.entity.user.RxBusEventJumpAccount;
import com.talritix.assistant.presenter.account.CompanyDetailPresenter;
import com.talritix.assistant.presenter.account.CompanyListPresenter;
import com.talritix.assistant.contact.remote.CompanyListLoader;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 公司切换
 */

public class SwitchAccountActivity extends ListRefreshActivity implements SwitchAccountCallbacks, SwitchAccountApi.ErrorListener, SwitchSelfApi.ErrorListener {

    private CompanyListLoader listPresenter;

    private CompanyListPresenter signBackPresenter;

    private CompanyDetailPresenter switchPresenter;

    /**
     * The row currently checked, or null for none, which keeps the switch button disabled;
     * bindItem compares rows to it by reference.
     */
    private SwitchAccountItem selectedItem;

    /**
     * Holds the last non-null type mapping from onAccounts; buildDescription reads its type and
     * supId, so it must be set before rows are bound.
     */
    private ContactEnum contactType;

    /**
     * An empty string means no filter; the search panel callbacks overwrite it before each
     * refresh.
     */
    private String keyword = "";

    private Button signButton;

    private Button switchButton;

    private SearchPanelView searchPanel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwitchAccountActivity.class));
    }

    /**
     * selectedItem is assigned only here, so the switch button's enabled state follows the
     * selection.
     */
    private void setSelectedItem(SwitchAccountItem selectedItem) {
        this.selectedItem = selectedItem;
        this.switchButton.setEnabled(selectedItem != null);
    }

    protected void initViews() {
        initAppBar("切换组织", true);
        initRecyclerView();
        setItemDecorationEnabled(false);

        searchPanel = new SearchPanelView(this, 2);
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                keyword = "";
                autoRefresh();
                return false;
            }
        });
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                keyword = query;
                autoRefresh();
                return false;
            }

            // Each text change starts a refresh, so the list reloads on every keystroke.
            @Override
            public boolean onQueryChange(String newText) {
                keyword = newText;
                autoRefresh();
                return false;
            }
        });
        addView(searchPanel, 1, 4);
        setupBottomButtons();
    }

    /**
     * Maps the item's type code to an icon; an unknown code gives 0, which the drawable setter
     * treats as no icon. A null type would throw, because a switch on a null string throws
     * NullPointerException.
     */
    private int getTypeLabelRes(String type) {
        switch (type) {
            case "1":
                return R.drawable.ass_switch_headquarters;
            case "2":
                return R.drawable.ass_switch_org;
            case "3":
                return R.drawable.ass_switch_netpoint;
            case "4":
                return R.drawable.ass_switch_cargo_terminal;
            case "5":
                return R.drawable.ass_switch_trans_center;
            default:
                return 0;
        }
    }

    /**
     * Reuses a sign-screen bottom layout: its print button becomes the switch button, its sign
     * button becomes the switch-back button, and its collection button is hidden.
     */
    private void setupBottomButtons() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ass_layout_waybill_detail_bottom_for_sign, null);
        switchButton = (Button) bottomView.findViewById(R.id.btn_print_pickup);
        switchButton.setText("切换组织");
        switchButton.setEnabled(false);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("");
                // The button is enabled only while selectedItem is non-null, so the id is read
                // without a null check.
                switchPresenter.onSuccess(selectedItem.id);
            }
        });

        signButton = (Button) bottomView.findViewById(R.id.btn_sign);
        signButton.setText("切回本人");
        signButton.setTextColor(getResources().getColor(R.color.btn_standard_rounded_outline_orange_text_color));
        signButton.setBackgroundResource(R.drawable.btn_standard_rounded_outline_orange);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled against double submits; onSwitchSelfError and onSwitchSelfComplete enable it
                // again.
                signButton.setEnabled(false);
                showProgressDialog("");
                signBackPresenter.onSuccess();
            }
        });

        // A switch counts as active when a previous company id was saved and it differs from the
        // current one. For example, saved A with current B keeps the switch-back button, while
        // nothing saved, or saved A with current A, hides it.
        String preCompanyId = SettingsStore.get("152e071200d0435c", "ass_switch_account_company_id", "");
        String company_id_true = SettingsStore.get("152e071200d0435c", "company_id_true", "");
        boolean showSwitchAccount = !TextUtils.isEmpty(preCompanyId) && !TextUtils.equals(preCompanyId, company_id_true);
        if (showSwitchAccount) {
            switchButton.setVisibility(View.VISIBLE);
        } else {
            signButton.setVisibility(View.GONE);
        }
        View collectionButton = bottomView.findViewById(R.id.btn_collection);
        collectionButton.setVisibility(View.GONE);
        addView(bottomView, 3, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        listPresenter = new CompanyListLoader(this);
        switchPresenter = new CompanyDetailPresenter(this);
        signBackPresenter = new CompanyListPresenter(this);
        // The first load starts only after listPresenter is assigned, since loadData uses it.
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> raw, int pageSize) {
        // The next page follows the rows already loaded: 40 rows with pageSize 20 requests page 3,
        // and an empty list requests page 1. pageSize must not be 0, or the division throws
        // ArithmeticException.
        listPresenter.loadAccountsPage(keyword, (raw.size() / pageSize) + 1, pageSize);
    }

    @Override
    public void onAccounts(ArrayList<SwitchAccountItem> accounts, ContactEnum contactType, boolean hasMore) {
        // A null type keeps the earlier mapping, so a later page without one still renders with
        // the first page's mapping.
        if (contactType != null) {
            this.contactType = contactType;
        }
        onDataLoaded(accounts, hasMore);
    }

    @Override
    public void onSwitchResult(JSONObject object) {
    }

    @Override
    public void onSwitchAccountComplete() {
        showTips("组织切换成功");
        dismissProgressDialog();

        // remember the current company so that the user can switch back later
        String preCompanyId = SettingsStore.get("152e071200d0435c", "company_id_true", "");
        // The old current id is read before it is overwritten, and it is kept as the switch-back
        // id only if none is saved yet. So switching A to B saves A, and then B to C still keeps
        // A.
        SettingsStore.put("152e071200d0435c", "company_id_true", selectedItem.id);
        if (TextUtils.isEmpty(SettingsStore.get("152e071200d0435c", "ass_switch_account_company_id", ""))) {
            SettingsStore.put("152e071200d0435c", "ass_switch_account_company_id", preCompanyId);
        }
        SettingsStore.put("152e071200d0435c", "ass_switch_account_cur_company_name", selectedItem.companyName);
        RxBus.getDefault().post(new RxBusEventJumpAccount());
        finish();
    }

    @Override
    public void showError(String errMsg) {
        showTips(errMsg);
        // Ends the pending refresh so a failed load does not leave the list refreshing.
        finishRefresh(true);
    }

    @Override
    public void onSwitchError(String errMsg) {
    }

    @Override
    public void onSwitchAccountError(String errMsg) {
        dismissProgressDialog();
        showTips(errMsg);
    }

    @Override
    public void onSwitchSelfError(String errMsg) {
        showTips(errMsg);
        dismissProgressDialog();
        // Re-enables the button that its click handler disabled, so the user can retry.
        signButton.setEnabled(true);
    }

    @Override
    public void onSwitchSelfComplete() {
        showTips("切回本人成功");
        dismissProgressDialog();
        signButton.setEnabled(true);

        // restore the original company and clear the switch state
        SettingsStore.put("152e071200d0435c", "company_id_true", SettingsStore.get("152e071200d0435c", "ass_switch_account_company_id", ""));
        SettingsStore.put("152e071200d0435c", "ass_switch_account_company_id", "");
        SettingsStore.put("152e071200d0435c", "ass_switch_account_cur_company_name", "");
        RxBus.getDefault().post(new RxBusEventJumpAccount());
        finish();
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(SwitchAccountActivity.this).inflate(R.layout.ass_list_item_switch_account, parent, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds hint-coloured labels followed by primary-coloured values; the
         * superior-organization line appears only when its display text is non-empty. contactType
         * must be non-null here.
         */
        private SpannableStringBuilder buildDescription(SwitchAccountItem item) {
            ColorText.Builder builder = new ColorText.Builder();
            builder.append(new ColorText(SwitchAccountActivity.this, "所属类型：", R.color.ass_text_hint))
                    .append(new ColorText(SwitchAccountActivity.this, ContactEnum.getDisplayByKey(item.type, contactType.type) + "\n", R.color.ass_color_primary));
            if (!TextUtils.isEmpty(ContactEnum.getDisplayByKey(item.supId, contactType.supId))) {
                builder.append(new ColorText(SwitchAccountActivity.this, "上级组织：", R.color.ass_text_hint))
                        .append(new ColorText(SwitchAccountActivity.this, ContactEnum.getDisplayByKey(item.supId, contactType.supId) + "\n", R.color.ass_color_primary));
            }
            builder.append(new ColorText(SwitchAccountActivity.this, "负责人员：", R.color.ass_text_hint))
                    .append(new ColorText(SwitchAccountActivity.this, item.name + "   " + item.telephone, R.color.ass_color_primary));
            return builder.build();
        }

        @Override
        public void bindItem(RefreshViewHolder holder, final Object raw, int position, int viewType) {
            final SwitchAccountItem item = (SwitchAccountItem) raw;
            mTvName.setText(item.companyName);
            mTvName.setCompoundDrawablesWithIntrinsicBounds(getTypeLabelRes(item.type), 0, 0, 0);
            mTvDesc.setText(buildDescription(item));
            // The old listener is detached first, so calling setChecked on a recycled row does not
            // fire it and change the selection.
            mCheckbox.setOnCheckedChangeListener(null);
            // Matching is by reference, so after a reload creates new item objects no row shows as
            // checked, even though selectedItem still holds the old object.
            mCheckbox.setChecked(item == selectedItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row toggles the checkbox, which runs the checked
                    // listener below.
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            });
            mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking clears the selection, and notifyDataChanged rebinds every row so
                    // that a previously checked row is unchecked, which keeps the selection to one
                    // row.
                    setSelectedItem(isChecked ? item : null);
                    notifyDataChanged();
                }
            });
        }
    }

}
