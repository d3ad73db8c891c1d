/*
 * Lists the user's known drivers under a filter menu for verification state, car type, car length
 * and address, in one of two modes. In browse mode a row opens the driver's details, the footer
 * offers ways to add drivers and the options menu opens a map. In choose mode, entered through
 * startChooser, rows carry checkboxes and the footer returns the picked ids to the caller.
 * initViews wires three presenters: the config result reaches showResult and then
 * buildFilterOptions, which builds the FilterMenu2 once; common addresses reach showCommonAddress;
 * and pages of drivers, requested by loadData with the current filter fields, arrive in showList.
 * The picked ids live in selectedDriverIds, which syncSelectState keeps in step with the
 * ListView's checked positions and the select-all box.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.address.AddressItem;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.shunting.DriverListContract.DriverListCallback;
import com.talritix.manager.shunting.DriverListContract.DriverListView;
import com.talritix.manager.shunting.ShuntingOperateContract;
import com.talritix.manager.shunting.ShuntingOperateContract.OperateView;
import com.talritix.manager.shunting.ShuntingPrintContract.PrintCallback;
import com.talritix.manager.shunting.ShuntingPrintContract.PrintView;
import com.talritix.manager.model.entity.common.MMLocation;
import com.talritix.manager.model.entity.shunting.MMCommonAddress;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForShunting;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter4.ConfigPresenter;
import com.talritix.manager.presenter4.ListPresenter;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.NetPoint2;
import com.talritix.manager.view.widget.component.PersonVerifyView;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class ShuntingMyKnowCarActivity extends BaseRefreshActivity<MMDriverInfoForShunting> implements
        OperateView, PrintView, DriverListView {
    protected final int defaultType = 1;
    // Message 1 reloads the list with the current filters
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only message 1 has an effect; it is what each filter change in buildFilterOptions
            // posts after storing its new value.
            switch (message.what) {
                case 1:
                    ShuntingMyKnowCarActivity.this.stopRefreshing();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The filter values below start empty and take the value of the option last chosen in the
     * matching menu, where "-1" is the "all" entry; loadData sends them as they stand.
     */
    private String verifyState = "";
    private List<MOption> carFilterOptions = new ArrayList();
    private String carType = "";
    private String carLength = "";
    private List<MOption> addressOptions = new ArrayList();
    private String addressId = "";
    private CheckBox selectAllBox;
    /**
     * Set once in initViews from the launch extras; getItemView, showList and the options menu all
     * branch on it.
     */
    private boolean chooseMode = false;
    private PrintCallback stowagePresenter;
    private DriverListCallback listPresenter;
    private List<MOption> filterOptions = new ArrayList();
    private ArrayList<NetPoint2> viewItems = new ArrayList<>();
    /**
     * In choose mode, holds every picked driver id, including ones not on screen. Row checkboxes
     * are drawn from this list, not from the ListView's checked state.
     */
    private ArrayList<String> selectedDriverIds = new ArrayList<>();
    /**
     * Null until the first config result is built into a menu; the null check in
     * buildFilterOptions stops the menu from being created and added as a header twice.
     */
    private FilterMenu2 filterMenu = null;
    /**
     * Written by showCommonAddress and read in buildFilterOptions, so the common-address group
     * appears whichever of the two results arrives first.
     */
    private MMCommonAddress commonAddress = null;


    private ShuntingOperateContract.OperateCallback commonConfigPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShuntingMyKnowCarActivity.class));
    }

    /**
     * The "mode" value "choose" is what initViews tests to enter choose mode; the given ids start
     * out picked, and the result comes back to the caller under the same "driverIds" key.
     */
    public static void startChooser(Activity activity, ArrayList<String> driverIds, int requestCode) {
        Intent intent = new Intent(activity, ShuntingMyKnowCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "choose");
        bundle.putStringArrayList("driverIds", driverIds);
        intent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Rebuilds the top-level address options from the local AddressItem table each time a config
     * arrives, but builds the verification, car type, car length and address menus only while
     * filterMenu is still null.
     */
    private void buildFilterOptions(final MMCommonConfig config) {
        // Cleared at once, while the refill happens only when the query's result comes back, so
        // the list is briefly empty in between.
        this.addressOptions.clear();
        DbTask.post(new MainThreadTask<Object, List<AddressItem>>(null) {
            @Override
            public List<AddressItem> load(Object arg) {
                // Only level-1 addresses form the top level; their children are fetched later,
                // when one is opened.
                return new Select().from(AddressItem.class).where("level = 1").execute();
            }

            @Override
            public void onResult(Object arg, List<AddressItem> list) {
                // The "all net point" entry is always first, with value "-1". showCommonAddress
                // relies on this when it inserts the common group at index 1.
                ShuntingMyKnowCarActivity.this.addressOptions.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.all_net_point), "-1"));
                // When common addresses have already arrived, they are grouped under one option
                // whose label and value are both the common-address string. Each child takes its
                // city name as label and its city id as value.
                if (ShuntingMyKnowCarActivity.this.commonAddress != null && ShuntingMyKnowCarActivity.this.commonAddress.getAddress().size() > 0) {
                    List commonOptions = new ArrayList();
                    for (int i = 0; i < ShuntingMyKnowCarActivity.this.commonAddress.getAddress().size(); i++) {
                        MMCommonAddress.AddressBean addressBean = ShuntingMyKnowCarActivity.this.commonAddress.getAddress().get(i);
                        commonOptions.add(new MOption(addressBean.getCityName(), addressBean.getCityId()));
                    }
                    ShuntingMyKnowCarActivity.this.addressOptions.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.common_address), ShuntingMyKnowCarActivity.this.getString(R.string.common_address)).setOptions(commonOptions));
                }
                for (int i = 0; i < list.size(); i++) {
                    MOption addressOption = new MOption(list.get(i).address, list.get(i).aId);
                    ShuntingMyKnowCarActivity.this.addressOptions.add(addressOption);
                    // Marking a top-level address as having children is what lets the menu report
                    // a "menu_empty" selection for it, which loads its children below.
                    addressOption.setHasChild(true);
                }
                if (ShuntingMyKnowCarActivity.this.filterMenu == null) {
                    ShuntingMyKnowCarActivity.this.carFilterOptions.clear();
                    MOption verifyOption = new MOption(R.string.all_verify_state, ShuntingMyKnowCarActivity.this.getString(R.string.all_verify_state), "-1");
                    ArrayList verifyChoices = new ArrayList();
                    // Each choice list starts with an unlabeled "-1" entry that stands for "all".
                    verifyChoices.add(new MOption("", "-1"));
                    verifyChoices.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.certificate), "1"));
                    verifyChoices.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.not_certificate), "0"));
                    verifyOption.setOptions(verifyChoices);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(verifyOption);
                    MOption carTypeOption = new MOption(R.string.all_car_type, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_type), "-1");
                    MOption carLengthOption = new MOption(R.string.all_car_length, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_length), "-1");
                    ArrayList carTypeChoices = new ArrayList();
                    ArrayList carLengthChoices = new ArrayList();
                    carTypeChoices.add(new MOption("", "-1"));
                    carLengthChoices.add(new MOption("", "-1"));
                    // The car type and car length choices use each config string as both label and
                    // value, so the chosen text is what gets sent as the filter.
                    for (int i = 0; i < config.getCarType().size(); i++) {
                        carTypeChoices.add(new MOption(config.getCarType().get(i), config.getCarType().get(i)));
                    }
                    for (int i = 0; i < config.getCarLength().size(); i++) {
                        carLengthChoices.add(new MOption(config.getCarLength().get(i), config.getCarLength().get(i)));
                    }
                    carTypeOption.setOptions(carTypeChoices);
                    carLengthOption.setOptions(carLengthChoices);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(carTypeOption);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(carLengthOption);
                    MOption addressMenuOption = new MOption(R.string.all_address, ShuntingMyKnowCarActivity.this.getString(R.string.all_address), "-1");
                    // The address menu gets addressOptions, the list filled above, as its choices.
                    addressMenuOption.setOptions(ShuntingMyKnowCarActivity.this.addressOptions);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(addressMenuOption);
                    if (ShuntingMyKnowCarActivity.this.filterMenu == null) {
                        // The listener tells the menus apart by menuId, which is the string
                        // resource id each MOption was built with.
                        ShuntingMyKnowCarActivity.this.filterMenu = new FilterMenu2(ShuntingMyKnowCarActivity.this, ShuntingMyKnowCarActivity.this.carFilterOptions, new FilterMenu2.OnMenuSelectListener() {
                            @Override
                            public void onMenuSelected(int menuId, String selectionKind, String optionValue) {
                                if (menuId == R.string.all_verify_state) {
                                    ShuntingMyKnowCarActivity.this.verifyState = optionValue;
                                    // Choosing "-1" puts the menu title back to its "all" text.
                                    // The field still stores "-1", and that value is what the next
                                    // load sends.
                                    if (optionValue.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_verify_state, ShuntingMyKnowCarActivity.this.getString(R.string.all_verify_state));
                                    }
                                    // Each of the first three menus stores its value and then
                                    // posts message 1. Example: choosing the certified entry sets
                                    // verifyState to "1" before the handler runs.
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (menuId == R.string.all_car_type) {
                                    ShuntingMyKnowCarActivity.this.carType = optionValue;
                                    if (optionValue.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_car_type, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_type));
                                    }
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (menuId == R.string.all_car_length) {
                                    ShuntingMyKnowCarActivity.this.carLength = optionValue;
                                    if (optionValue.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_car_length, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_length));
                                    }
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (menuId == R.string.all_address) {
                                    if (optionValue.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_address, ShuntingMyKnowCarActivity.this.getString(R.string.all_address));
                                    }
                                    // "menu_empty" marks a top-level address that has children.
                                    // Its children are shown instead of applying it as a filter,
                                    // and addressId stays unchanged.
                                    if (selectionKind.equals("menu_empty")) {
                                        // Load the child addresses of the selected one
                                        DbTask.post(new MainThreadTask<Object, List<AddressItem>>(null) {
                                            @Override
                                            public List<AddressItem> load(Object arg) {
                                                // The chosen address's aId is matched against the
                                                // parent column, so the child list holds exactly
                                                // that address's direct children.
                                                return new Select().from(AddressItem.class).where("parent = ?", optionValue).execute();
                                            }

                                            @Override
                                            public void onResult(Object arg, List<AddressItem> children) {
                                                ArrayList childOptions = new ArrayList();
                                                for (int i = 0; i < children.size(); i++) {
                                                    childOptions.add(new MOption(children.get(i).address, children.get(i).aId));
                                                }
                                                ShuntingMyKnowCarActivity.this.filterMenu.setListOptions(childOptions);
                                            }
                                        });
                                        return;
                                    }
                                    // A leaf address, or "-1", becomes the address filter. Unlike
                                    // the other menus, this one calls stopRefreshing directly
                                    // instead of posting message 1.
                                    ShuntingMyKnowCarActivity.this.addressId = optionValue;
                                    ShuntingMyKnowCarActivity.this.stopRefreshing();
                                }
                            }
                        });
                        ShuntingMyKnowCarActivity.this.addHeaderView(ShuntingMyKnowCarActivity.this.filterMenu);
                    }
                }
            }
        });
    }

    /**
     * Sets up the list and a mode-specific footer, then creates the presenters whose callbacks
     * fill the filter menu and the list.
     */
    private void initViews() {
        setupToolbar("", true);
        this.listView.setDividerHeight(0);
        setMarginTop(getResources().getDimensionPixelOffset(R.dimen.list_margin_top));
        // Choose mode: pick several drivers and return their ids to the caller
        if (TextUtils.equals("choose", getExtras().getString("mode"))) {
            this.chooseMode = true;
            this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            this.selectedDriverIds.clear();
            // A null list, such as from a caller that passed null, leaves the selection empty
            // rather than failing.
            ArrayList<String> driverIds = getExtras().getStringArrayList("driverIds");
            if (driverIds != null) {
                this.selectedDriverIds.addAll(driverIds);
            }
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_shunting_car_list_bottom, null);
            addLoadMoreView(footer);
            this.selectAllBox = (CheckBox) footer.findViewById(R.id.cb_select_all);
            this.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking runs deselectAll only when every row is checked. syncSelectState
                    // itself unchecks this box once any row is unchecked, and without this guard
                    // that would wipe all the other picks.
                    if (isChecked) {
                        ShuntingMyKnowCarActivity.this.selectAll();
                    } else if (ShuntingMyKnowCarActivity.this.listView.getCheckedItemCount() == (ShuntingMyKnowCarActivity.this.adapter.getCount())) {
                        ShuntingMyKnowCarActivity.this.deselectAll();
                    }
                }
            });
            ((TextView) footer.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With nothing picked, the user must confirm before the screen closes without
                    // setting a result.
                    if (ShuntingMyKnowCarActivity.this.selectedDriverIds.size() == 0) {
                        new DialogHelper(ShuntingMyKnowCarActivity.this).setMessageContent("您还没有选择司机，确定退出？").setPositiveButton(ShuntingMyKnowCarActivity.this.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ShuntingMyKnowCarActivity.this.finish();
                            }
                        }).setNegativeButton(ShuntingMyKnowCarActivity.this.getString(R.string.cancel), null).show();
                        return;
                    }
                    // The ids go back under "driverIds" with RESULT_OK, the same key startChooser
                    // used for the preselection.
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("driverIds", ShuntingMyKnowCarActivity.this.selectedDriverIds);
                    ShuntingMyKnowCarActivity.this.setResult(RESULT_OK, intent);
                    ShuntingMyKnowCarActivity.this.finish();
                }
            });
        } else {
            this.chooseMode = false;
            this.listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            // Browse mode gets no checkboxes; its footer button opens an action sheet with three
            // entries.
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_stowage_mgmt, null);
            addLoadMoreView(footer);
            Button button = (Button) footer.findViewById(R.id.add_stowage);
            button.setText("");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent(ShuntingMyKnowCarActivity.this, "");
                    ActionSheet.createBuilder(ShuntingMyKnowCarActivity.this, ShuntingMyKnowCarActivity.this.getFragmentManager()).setCancelText(ShuntingMyKnowCarActivity.this.getString(R.string.cancel)).setItems("", "", "").setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isChecked) {
                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int i) {
                            // Entry 0 opens the invite screen. Entries 1 and 2 open the same
                            // system driver list, told apart by a "type" of "system" or "phone"
                            // inside the "bundle_key" bundle.
                            switch (i) {
                                case 0:
                                    Analytics.trackEvent(ShuntingMyKnowCarActivity.this, "");
                                    ShuntingMyKnowCarActivity.this.startActivity(new Intent(ShuntingMyKnowCarActivity.this, ShuntingInviteDriverActivity.class));
                                    return;
                                case 1:
                                    Analytics.trackEvent(ShuntingMyKnowCarActivity.this, "");
                                    Intent intent = new Intent(ShuntingMyKnowCarActivity.this, ShuntingSystemDriverListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "system");
                                    intent.putExtra("bundle_key", bundle);
                                    ShuntingMyKnowCarActivity.this.startActivity(intent);
                                    return;
                                case 2:
                                    Analytics.trackEvent(ShuntingMyKnowCarActivity.this, "");
                                    Intent phoneListIntent = new Intent(ShuntingMyKnowCarActivity.this, ShuntingSystemDriverListActivity.class);
                                    Bundle phoneListBundle = new Bundle();
                                    phoneListBundle.putString("type", "phone");
                                    phoneListIntent.putExtra("bundle_key", phoneListBundle);
                                    ShuntingMyKnowCarActivity.this.startActivity(phoneListIntent);
                                    return;
                                default:
                                    return;
                            }
                        }
                    }).showDialog();
                }
            });
        }
        // The activity itself is the list presenter's view, so pages arrive in showList and
        // failures in showError.
        this.listPresenter = new ListPresenter(this, this);
        // The anonymous view forwards this presenter's results to showResult, which builds the
        // filters, and its errors to showConfigError. onSuccess() is called on it right after it
        // is built.
        this.stowagePresenter = new CommonConfigPresenter(this, new PrintView() {
            public void showResult(Object o) { ShuntingMyKnowCarActivity.this.showResult(o); }
            public void showError(String s) { showConfigError(s); }
        });
        this.stowagePresenter.onSuccess();
        // This presenter's results are forwarded to showCommonAddress and its errors to
        // showAddressError; it is called with "1" right after it is built.
        this.commonConfigPresenter = new ConfigPresenter(this, new OperateView() {
            public void showResult(Object o) { showCommonAddress(o); }
            public void showError(String s) { showAddressError(s); }
        });
        this.commonConfigPresenter.onError("1");
    }

    /**
     * Does nothing when every row is already checked. That makes the box's own listener harmless
     * when syncSelectState checks it programmatically.
     */
    private void selectAll() {
        if (this.listView.getCheckedItemCount() != (this.adapter.getCount())) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                this.listView.setItemChecked(i, true);
            }
            // The sync must run before the redraw, because getItemView checks each row's box from
            // selectedDriverIds.
            syncSelectState();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when no row is checked. clearChoices affects only the visible list, and the
     * sync then drops just those rows' ids.
     */
    private void deselectAll() {
        if (this.listView.getCheckedItemCount() != 0) {
            this.listView.clearChoices();
            syncSelectState();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges the ListView's checked positions into selectedDriverIds: checked rows add their id
     * once, and unchecked rows remove it.
     */
    private void syncSelectState() {
        // Ids of drivers not in the current list (preselected, or picked under another filter) stay
        for (int i = 0; i < this.adapter.getCount(); i++) {
            MMDriverInfoForShunting driver = (MMDriverInfoForShunting) this.adapter.getItem(i);
            if (this.listView.isItemChecked(i) && !this.selectedDriverIds.contains(driver.getDriverId())) {
                this.selectedDriverIds.add(driver.getDriverId());
            } else if (!this.listView.isItemChecked(i)) {
                this.selectedDriverIds.remove(driver.getDriverId());
            }
        }
        // The box is checked only when some id is picked and every row in the list is checked.
        // Example: with 5 rows of which 3 are checked, it stays unchecked.
        if (this.selectedDriverIds.size() == 0) {
            this.selectAllBox.setChecked(false);
        } else if (this.listView.getCheckedItemCount() == this.adapter.getCount()) {
            this.selectAllBox.setChecked(true);
        } else {
            this.selectAllBox.setChecked(false);
        }
    }

    /**
     * Reuses the row's ViewHolders through the view tag and redraws every part of the row from the
     * driver at this position, because a recycled row keeps whatever state it had before.
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMDriverInfoForShunting driver, int total) {
        ViewHolders viewHolders;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_my_know_driver, null);
            viewHolders = new ViewHolders(convertView);
            convertView.setTag(viewHolders);
        } else {
            viewHolders = (ViewHolders) convertView.getTag();
        }
        viewHolders.cb.setVisibility(this.chooseMode ? View.VISIBLE : View.GONE);
        if (this.chooseMode) {
            // A recycled row still carries the listener of its previous position
            viewHolders.cb.setOnCheckedChangeListener(null);
            // The checkbox reflects selectedDriverIds, so preselected drivers show as picked even
            // before their list position is checked.
            viewHolders.cb.setChecked(this.selectedDriverIds.contains(driver.getDriverId()));
            viewHolders.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ShuntingMyKnowCarActivity.this.listView.setItemChecked(position, isChecked);
                    ShuntingMyKnowCarActivity.this.syncSelectState();
                }
            });
        }
        // The avatar text is the first character of the name, or empty when the name is null or
        // empty.
        viewHolders.driverHead.setText(!TextUtils.isEmpty(driver.getDriverName()) ? driver.getDriverName().substring(0, 1) : "");
        viewHolders.driverName.setText(driver.getDriverName());
        viewHolders.driverInfo.setText(driver.getCarNum() + "  " + driver.getCarType() + "  " + driver.getCarLength());
        // Only a driver flag of exactly "1" shows as verified.
        viewHolders.vip.setInfo(TextUtils.equals(driver.getDriverFlag(), "1") ? PersonVerifyView.STATE_VERIFIED : PersonVerifyView.STATE_UNVERIFIED);
        viewHolders.tvStatus.setText(driver.getTruckStateDesc());
        // Truck states "1", "2" and "3" map to success, info and warning colours; any other value
        // gets the danger colour.
        switch (driver.getTruckState()) {
            case "1":
                viewHolders.tvStatus.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
                break;
            case "2":
                viewHolders.tvStatus.setTextColor(getResources().getColor(R.color.colorStatusInfo));
                break;
            case "3":
                viewHolders.tvStatus.setTextColor(getResources().getColor(R.color.colorStatusWarn));
                break;
            default:
                viewHolders.tvStatus.setTextColor(getResources().getColor(R.color.colorStatusDanger));
                break;
        }
        // With total 3, row 0 shows split0 and split1, row 1 shows split1 only, and row 2 shows
        // split2 only.
        viewHolders.vSplit0.setVisibility(position != 0 ? View.GONE : View.VISIBLE);
        viewHolders.vSplit1.setVisibility(position == total - 1 ? View.GONE : View.VISIBLE);
        viewHolders.vSplit2.setVisibility(position != total - 1 ? View.GONE : View.VISIBLE);
        // Only the last loaded row shows the count, and the count is the number of loaded items.
        if (position == this.items.size() - 1) {
            viewHolders.driverCount.setVisibility(View.VISIBLE);
            viewHolders.driverCount.setText(this.items.size() + "");
        } else {
            viewHolders.driverCount.setVisibility(View.GONE);
        }
        if (driver.isSharePoolCar()) {
            viewHolders.tvSharePoint.setVisibility(View.VISIBLE);
        } else {
            viewHolders.tvSharePoint.setVisibility(View.GONE);
        }
        // A fresh click listener is set on each bind, so a recycled row never opens the driver or
        // toggles the position it showed before.
        if (!this.chooseMode) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DriverInfoActivity.start(ShuntingMyKnowCarActivity.this, driver.getDriverId(), "", "", 2);
                }
            });
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this position in the ListView and then syncs, so the id is added or
                    // removed just as a checkbox tap would do.
                    ShuntingMyKnowCarActivity.this.listView.setItemChecked(position, !ShuntingMyKnowCarActivity.this.listView.isItemChecked(position));
                    ShuntingMyKnowCarActivity.this.syncSelectState();
                }
            });
        }
        return convertView;
    }

    /**
     * Accepts the common-address result and, if the address menu already has options, inserts the
     * group at index 1, right after the "all net point" entry. If the menu is not built yet,
     * buildFilterOptions adds the group from the stored field.
     */
    public void showCommonAddress(Object result) {
        this.commonAddress = (MMCommonAddress) result;
        if (this.commonAddress != null && this.commonAddress.getAddress().size() > 0) {
            MOption option = this.filterMenu != null ? this.filterMenu.getOption(R.string.all_address) : null;
            if (!(this.filterMenu == null || option == null || option.getOptions().size() <= 0)) {
                List<MOption> commonOptions = new ArrayList<>();
                for (int i = 0; i < this.commonAddress.getAddress().size(); i++) {
                    MMCommonAddress.AddressBean addressBean = this.commonAddress.getAddress().get(i);
                    commonOptions.add(new MOption(addressBean.getCityName(), addressBean.getCityId()));
                }
                MOption commonOption = new MOption(getString(R.string.common_address), getString(R.string.common_address))
                        .setOptions(commonOptions);
                List<MOption> options = option.getOptions();
                // The insert happens in the option's own list, which is then set back on the
                // option and the menu.
                options.add(1, commonOption);
                option.setOptions(options);
                this.filterMenu.setOption(R.string.all_address, option);
            }
        }
    }

    public void showConfigError(String message) {
        showToast(message);
    }

    /**
     * Shows the message and then passes null to onDataLoaded, so a failed load still ends the
     * current load.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        onDataLoaded(null);
    }

    /**
     * Shows the page and then re-checks the rows from selectedDriverIds, because positions change
     * with each page and filter.
     */
    @Override
    public void showList(ArrayList<MMDriverInfoForShunting> drivers, boolean hasMore) {
        showData(drivers, false);
        if (this.chooseMode) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                MMDriverInfoForShunting driver = (MMDriverInfoForShunting) this.adapter.getItem(i);
                this.listView.setItemChecked(i, this.selectedDriverIds.contains(driver.getDriverId()));
            }
        }
        if (drivers != null && drivers.size() > 0) {
            // The map menu appears only in browse mode and only once a non-empty page arrives; an
            // empty page leaves the menu as it was.
            setMenuResId(this.chooseMode ? null : Integer.valueOf(R.menu.shunting_my_know_car));
        }
    }

    @Override
    protected void loadData(List<MMDriverInfoForShunting> oldItems, int pageSize) {
        // Page numbers start at 1 and follow from the rows already loaded. Example: 40 loaded rows
        // with a page size of 20 ask for page 3. pageSize must not be zero, since it is a divisor.
        this.listPresenter.onSuccess(this.verifyState, this.carType, this.carLength, this.addressId, "choose", "", (oldItems.size() / pageSize) + 1, pageSize);
    }

    /**
     * A null or missing config leaves the filter menu unbuilt.
     */
    @Override
    public void showResult(Object result) {
        MMCommonConfig config = (MMCommonConfig) result;
        if (config != null) {
            buildFilterOptions(config);
        }
    }

    public void showAddressError(String message) {
        showToast(message);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound before initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The map item sends every loaded driver's position, car and status to the map screen; with no
     * drivers, a dialog asks the user to add some instead. Every item still goes on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.map) {
            if (this.adapter.getCount() > 0) {
                ArrayList locations = new ArrayList();
                for (int i = 0; i < this.adapter.getCount(); i++) {
                    MMDriverInfoForShunting driver = (MMDriverInfoForShunting) this.adapter.getItem(i);
                    MMLocation location = new MMLocation();
                    // Coordinates are parsed from the driver's lat and lng strings with
                    // NumberUtils.parseFloat.
                    location.latitude = NumberUtils.parseFloat(driver.getLat());
                    location.longitude = NumberUtils.parseFloat(driver.getLng());
                    location.carNum = driver.getCarNum();
                    location.carLength = driver.getCarLength();
                    location.carType = driver.getCarType();
                    location.statusFlag = driver.getTruckState();
                    location.statusText = driver.getTruckStateDesc();
                    locations.add(location);
                }
                Analytics.trackEvent(this, "");
                VehicleMapActivity.start(this, "", locations);
            } else {
                new DialogHelper(this).setMessageContent("您还没有司机，去添加吧").setPositiveButton(getString(R.string.i_known), null).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate.
        stopRefreshing();
    }

    /**
     * Holds one row's views. The field names and ids match the bindings in
     * ShuntingMyKnowCarActivity$ViewHolders_ViewBinding.
     */
    public static class ViewHolders {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.driver_count)
        TextView driverCount;
        @BindView(R.id.driver_head)
        TextView driverHead;
        @BindView(R.id.driver_info)
        TextView driverInfo;
        @BindView(R.id.driver_name)
        TextView driverName;
        @BindView(R.id.tv_share_point)
        TextView tvSharePoint;
        @BindView(R.id.status)
        TextView tvStatus;
        @BindView(R.id.split0)
        View vSplit0;
        @BindView(R.id.split1)
        View vSplit1;
        @BindView(R.id.split2)
        View vSplit2;
        @BindView(R.id.vip)
        PersonVerifyView vip;

        /**
         * ButterKnife.bind finds the generated ViewHolders_ViewBinding class and fills every
         * annotated field from this row view.
         */
        ViewHolders(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
