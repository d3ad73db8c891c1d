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
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    ShuntingMyKnowCarActivity.this.stopRefreshing();
                    break;
                default:
                    break;
            }
        }
    };
    private String verifyState = "";
    private List<MOption> carFilterOptions = new ArrayList();
    private String carType = "";
    private String carLength = "";
    private List<MOption> addressOptions = new ArrayList();
    private String addressId = "";
    private CheckBox selectAllBox;
    private boolean chooseMode = false;
    private PrintCallback stowagePresenter;
    private DriverListCallback listPresenter;
    private List<MOption> filterOptions = new ArrayList();
    private ArrayList<NetPoint2> viewItems = new ArrayList<>();
    private ArrayList<String> selectedDriverIds = new ArrayList<>();
    private FilterMenu2 filterMenu = null;
    private MMCommonAddress commonAddress = null;


    private ShuntingOperateContract.OperateCallback commonConfigPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShuntingMyKnowCarActivity.class));
    }

    public static void startChooser(Activity activity, ArrayList<String> arrayList, int i) {
        Intent intent = new Intent(activity, ShuntingMyKnowCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "choose");
        bundle.putStringArrayList("driverIds", arrayList);
        intent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(intent, i);
    }

    private void buildFilterOptions(final MMCommonConfig mMCommonConfig) {
        this.addressOptions.clear();
        DbTask.post(new MainThreadTask<Object, List<AddressItem>>(null) {
            @Override
            public List<AddressItem> load(Object obj) {
                return new Select().from(AddressItem.class).where("level = 1").execute();
            }

            @Override
            public void onResult(Object obj, List<AddressItem> list) {
                ShuntingMyKnowCarActivity.this.addressOptions.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.all_net_point), "-1"));
                if (ShuntingMyKnowCarActivity.this.commonAddress != null && ShuntingMyKnowCarActivity.this.commonAddress.getAddress().size() > 0) {
                    List arrayList = new ArrayList();
                    for (int i = 0; i < ShuntingMyKnowCarActivity.this.commonAddress.getAddress().size(); i++) {
                        MMCommonAddress.AddressBean addressBean = ShuntingMyKnowCarActivity.this.commonAddress.getAddress().get(i);
                        arrayList.add(new MOption(addressBean.getCityName(), addressBean.getCityId()));
                    }
                    ShuntingMyKnowCarActivity.this.addressOptions.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.common_address), ShuntingMyKnowCarActivity.this.getString(R.string.common_address)).setOptions(arrayList));
                }
                for (int i2 = 0; i2 < list.size(); i2++) {
                    MOption mOption = new MOption(list.get(i2).address, list.get(i2).aId);
                    ShuntingMyKnowCarActivity.this.addressOptions.add(mOption);
                    mOption.setHasChild(true);
                }
                if (ShuntingMyKnowCarActivity.this.filterMenu == null) {
                    ShuntingMyKnowCarActivity.this.carFilterOptions.clear();
                    MOption mOption2 = new MOption(R.string.all_verify_state, ShuntingMyKnowCarActivity.this.getString(R.string.all_verify_state), "-1");
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(new MOption("", "-1"));
                    arrayList2.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.certificate), "1"));
                    arrayList2.add(new MOption(ShuntingMyKnowCarActivity.this.getString(R.string.not_certificate), "0"));
                    mOption2.setOptions(arrayList2);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(mOption2);
                    MOption mOption3 = new MOption(R.string.all_car_type, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_type), "-1");
                    MOption mOption4 = new MOption(R.string.all_car_length, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_length), "-1");
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    arrayList3.add(new MOption("", "-1"));
                    arrayList4.add(new MOption("", "-1"));
                    for (int i3 = 0; i3 < mMCommonConfig.getCarType().size(); i3++) {
                        arrayList3.add(new MOption(mMCommonConfig.getCarType().get(i3), mMCommonConfig.getCarType().get(i3)));
                    }
                    for (int i4 = 0; i4 < mMCommonConfig.getCarLength().size(); i4++) {
                        arrayList4.add(new MOption(mMCommonConfig.getCarLength().get(i4), mMCommonConfig.getCarLength().get(i4)));
                    }
                    mOption3.setOptions(arrayList3);
                    mOption4.setOptions(arrayList4);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(mOption3);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(mOption4);
                    MOption mOption5 = new MOption(R.string.all_address, ShuntingMyKnowCarActivity.this.getString(R.string.all_address), "-1");
                    mOption5.setOptions(ShuntingMyKnowCarActivity.this.addressOptions);
                    ShuntingMyKnowCarActivity.this.carFilterOptions.add(mOption5);
                    if (ShuntingMyKnowCarActivity.this.filterMenu == null) {
                        ShuntingMyKnowCarActivity.this.filterMenu = new FilterMenu2(ShuntingMyKnowCarActivity.this, ShuntingMyKnowCarActivity.this.carFilterOptions, new FilterMenu2.OnMenuSelectListener() {
                            @Override
                            public void onMenuSelected(int i5, String str, String str2) {
                                if (i5 == R.string.all_verify_state) {
                                    ShuntingMyKnowCarActivity.this.verifyState = str2;
                                    if (str2.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_verify_state, ShuntingMyKnowCarActivity.this.getString(R.string.all_verify_state));
                                    }
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (i5 == R.string.all_car_type) {
                                    ShuntingMyKnowCarActivity.this.carType = str2;
                                    if (str2.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_car_type, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_type));
                                    }
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (i5 == R.string.all_car_length) {
                                    ShuntingMyKnowCarActivity.this.carLength = str2;
                                    if (str2.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_car_length, ShuntingMyKnowCarActivity.this.getString(R.string.all_car_length));
                                    }
                                    ShuntingMyKnowCarActivity.this.handler.sendEmptyMessage(1);
                                } else if (i5 == R.string.all_address) {
                                    if (str2.equals("-1")) {
                                        ShuntingMyKnowCarActivity.this.filterMenu.setTitle(R.string.all_address, ShuntingMyKnowCarActivity.this.getString(R.string.all_address));
                                    }
                                    if (str.equals("menu_empty")) {
                                        // Load the child addresses of the selected one
                                        DbTask.post(new MainThreadTask<Object, List<AddressItem>>(null) {
                                            @Override
                                            public List<AddressItem> load(Object obj2) {
                                                return new Select().from(AddressItem.class).where("parent = ?", str2).execute();
                                            }

                                            @Override
                                            public void onResult(Object obj2, List<AddressItem> list2) {
                                                ArrayList arrayList5 = new ArrayList();
                                                for (int i6 = 0; i6 < list2.size(); i6++) {
                                                    arrayList5.add(new MOption(list2.get(i6).address, list2.get(i6).aId));
                                                }
                                                ShuntingMyKnowCarActivity.this.filterMenu.setListOptions(arrayList5);
                                            }
                                        });
                                        return;
                                    }
                                    ShuntingMyKnowCarActivity.this.addressId = str2;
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

    private void onFinish() {
        setupToolbar("", true);
        this.listView.setDividerHeight(0);
        setMarginTop(getResources().getDimensionPixelOffset(R.dimen.list_margin_top));
        // Choose mode: pick several drivers and return their ids to the caller
        if (TextUtils.equals("choose", getExtras().getString("mode"))) {
            this.chooseMode = true;
            this.listView.setChoiceMode(2);
            this.selectedDriverIds.clear();
            ArrayList<String> stringArrayList = getExtras().getStringArrayList("driverIds");
            if (stringArrayList != null) {
                this.selectedDriverIds.addAll(stringArrayList);
            }
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_shunting_car_list_bottom, (ViewGroup) null);
            addLoadMoreView(inflate);
            this.selectAllBox = (CheckBox) inflate.findViewById(R.id.cb_select_all);
            this.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (z) {
                        ShuntingMyKnowCarActivity.this.selectAll();
                    } else if (ShuntingMyKnowCarActivity.this.listView.getCheckedItemCount() == (ShuntingMyKnowCarActivity.this.adapter.getCount())) {
                        ShuntingMyKnowCarActivity.this.deselectAll();
                    }
                }
            });
            ((TextView) inflate.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (ShuntingMyKnowCarActivity.this.selectedDriverIds.size() == 0) {
                        new DialogHelper(ShuntingMyKnowCarActivity.this).setMessageContent("您还没有选择司机，确定退出？").setPositiveButton(ShuntingMyKnowCarActivity.this.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override // android.content.DialogInterface.OnClickListener
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ShuntingMyKnowCarActivity.this.finish();
                            }
                        }).setNegativeButton(ShuntingMyKnowCarActivity.this.getString(R.string.cancel), (DialogInterface.OnClickListener) null).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("driverIds", ShuntingMyKnowCarActivity.this.selectedDriverIds);
                    ShuntingMyKnowCarActivity.this.setResult(-1, intent);
                    ShuntingMyKnowCarActivity.this.finish();
                }
            });
        } else {
            this.chooseMode = false;
            this.listView.setChoiceMode(0);
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_stowage_mgmt, (ViewGroup) null);
            addLoadMoreView(inflate2);
            Button button = (Button) inflate2.findViewById(R.id.add_stowage);
            button.setText("");
            button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    Analytics.trackEvent(ShuntingMyKnowCarActivity.this, "");
                    ActionSheet.createBuilder(ShuntingMyKnowCarActivity.this, ShuntingMyKnowCarActivity.this.getFragmentManager()).setCancelText(ShuntingMyKnowCarActivity.this.getString(R.string.cancel)).setItems("", "", "").setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean z) {
                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int i) {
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
                                    Intent intent2 = new Intent(ShuntingMyKnowCarActivity.this, ShuntingSystemDriverListActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("type", "phone");
                                    intent2.putExtra("bundle_key", bundle2);
                                    ShuntingMyKnowCarActivity.this.startActivity(intent2);
                                    return;
                                default:
                                    return;
                            }
                        }
                    }).showDialog();
                }
            });
        }
        this.listPresenter = new ListPresenter(this, this);
        this.stowagePresenter = new CommonConfigPresenter(this, new PrintView() {
            public void showResult(Object o) { ShuntingMyKnowCarActivity.this.showResult(o); }
            public void showError(String s) { showConfigError(s); }
        });
        this.stowagePresenter.onSuccess();
        this.commonConfigPresenter = new ConfigPresenter(this, new OperateView() {
            public void showResult(Object o) { showCommonAddress(o); }
            public void showError(String s) { showAddressError(s); }
        });
        this.commonConfigPresenter.onError("1");
    }

    private void selectAll() {
        if (this.listView.getCheckedItemCount() != (this.adapter.getCount())) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                this.listView.setItemChecked(i, true);
            }
            syncSelectState();
            this.adapter.notifyDataSetChanged();
        }
    }

    private void deselectAll() {
        if (this.listView.getCheckedItemCount() != 0) {
            this.listView.clearChoices();
            syncSelectState();
            this.adapter.notifyDataSetChanged();
        }
    }

    private void syncSelectState() {
        this.selectedDriverIds.clear();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            MMDriverInfoForShunting mMDriverInfoForShunting = (MMDriverInfoForShunting) this.adapter.getItem(i);
            if (this.listView.isItemChecked(i) && !this.selectedDriverIds.contains(mMDriverInfoForShunting.getDriverId())) {
                this.selectedDriverIds.add(mMDriverInfoForShunting.getDriverId());
            }
        }
        if (this.selectedDriverIds.size() == 0) {
            this.selectAllBox.setChecked(false);
        } else if (this.selectedDriverIds.size() == this.adapter.getCount()) {
            this.selectAllBox.setChecked(true);
        } else {
            this.selectAllBox.setChecked(false);
        }
    }

    @Override // com.talritix.manager.view.activity.base.BaseRefreshActivity
    protected View getItemView(final int i, View view, ViewGroup viewGroup, final MMDriverInfoForShunting mMDriverInfoForShunting, int i2) {
        ViewHolders viewHolders;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.list_item_my_know_driver, (ViewGroup) null);
            viewHolders = new ViewHolders(view);
            view.setTag(viewHolders);
        } else {
            viewHolders = (ViewHolders) view.getTag();
        }
        viewHolders.cb.setVisibility(this.chooseMode ? 0 : 8);
        if (this.chooseMode) {
            // A recycled row still carries the listener of its previous position
            viewHolders.cb.setOnCheckedChangeListener(null);
            viewHolders.cb.setChecked(this.selectedDriverIds.contains(mMDriverInfoForShunting.getDriverId()));
            viewHolders.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ShuntingMyKnowCarActivity.this.listView.setItemChecked(i, z);
                    ShuntingMyKnowCarActivity.this.syncSelectState();
                }
            });
        }
        viewHolders.driverHead.setText(!TextUtils.isEmpty(mMDriverInfoForShunting.getDriverName()) ? mMDriverInfoForShunting.getDriverName().substring(0, 1) : "");
        viewHolders.driverName.setText(mMDriverInfoForShunting.getDriverName());
        viewHolders.driverInfo.setText(mMDriverInfoForShunting.getCarNum() + "  " + mMDriverInfoForShunting.getCarType() + "  " + mMDriverInfoForShunting.getCarLength());
        viewHolders.vip.setInfo(TextUtils.equals(mMDriverInfoForShunting.getDriverFlag(), "1") ? 1 : 2);
        viewHolders.tvStatus.setText(mMDriverInfoForShunting.getTruckStateDesc());
        switch (mMDriverInfoForShunting.getTruckState()) {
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
        viewHolders.vSplit0.setVisibility(i != 0 ? 8 : 0);
        viewHolders.vSplit1.setVisibility(i == i2 + -1 ? 8 : 0);
        viewHolders.vSplit2.setVisibility(i != i2 + -1 ? 8 : 0);
        if (i == this.items.size() - 1) {
            viewHolders.driverCount.setVisibility(0);
            viewHolders.driverCount.setText(this.items.size() + "");
        } else {
            viewHolders.driverCount.setVisibility(8);
        }
        if (mMDriverInfoForShunting.isSharePoolCar()) {
            viewHolders.tvSharePoint.setVisibility(0);
        } else {
            viewHolders.tvSharePoint.setVisibility(8);
        }
        if (!this.chooseMode) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    DriverInfoActivity.start(ShuntingMyKnowCarActivity.this, mMDriverInfoForShunting.getDriverId(), "", "", 2);
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    ShuntingMyKnowCarActivity.this.listView.setItemChecked(i, !ShuntingMyKnowCarActivity.this.listView.isItemChecked(i));
                    ShuntingMyKnowCarActivity.this.syncSelectState();
                }
            });
        }
        return view;
    }

    public void showCommonAddress(Object obj) {
        this.commonAddress = (MMCommonAddress) obj;
        if (this.commonAddress != null && this.commonAddress.getAddress().size() > 0) {
            MOption option = this.filterMenu != null ? this.filterMenu.getOption(R.string.all_address) : null;
            if (!(this.filterMenu == null || option == null || option.getOptions().size() <= 0)) {
                List<MOption> arrayList = new ArrayList<>();
                for (int i = 0; i < this.commonAddress.getAddress().size(); i++) {
                    MMCommonAddress.AddressBean addressBean = this.commonAddress.getAddress().get(i);
                    arrayList.add(new MOption(addressBean.getCityName(), addressBean.getCityId()));
                }
                MOption option2 = new MOption(getString(R.string.common_address), getString(R.string.common_address))
                        .setOptions(arrayList);
                List<MOption> options = option.getOptions();
                options.add(1, option2);
                option.setOptions(options);
                this.filterMenu.setOption(R.string.all_address, option);
            }
        }
    }

    public void showConfigError(String str) {
        showToast(str);
    }

    @Override
    public void showError(String str) {
        showToast(str);
        onDataLoaded((List<MMDriverInfoForShunting>) null);
    }

    @Override
    public void showList(ArrayList<MMDriverInfoForShunting> arrayList, boolean z) {
        showData(arrayList, false);
        if (this.chooseMode) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                MMDriverInfoForShunting mMDriverInfoForShunting = (MMDriverInfoForShunting) this.adapter.getItem(i);
                if (this.selectedDriverIds.contains(mMDriverInfoForShunting.getDriverId())) {
                    this.listView.setItemChecked(i, true);
                }
            }
        }
        if (arrayList != null && arrayList.size() > 0) {
            setMenuResId(this.chooseMode ? null : Integer.valueOf(R.menu.shunting_my_know_car));
        }
    }

    @Override // com.talritix.manager.view.activity.base.BaseRefreshActivity
    protected void loadData(List<MMDriverInfoForShunting> list, int i) {
        this.listPresenter.onSuccess(this.verifyState, this.carType, this.carLength, this.addressId, "choose", "", (list.size() / i) + 1, i);
    }

    @Override
    public void showResult(Object obj) {
        MMCommonConfig mMCommonConfig = (MMCommonConfig) obj;
        if (mMCommonConfig != null) {
            buildFilterOptions(mMCommonConfig);
        }
    }

    public void showAddressError(String str) {
        showToast(str);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        onFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.map) {
            if (this.adapter.getCount() > 0) {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < this.adapter.getCount(); i++) {
                    MMDriverInfoForShunting mMDriverInfoForShunting = (MMDriverInfoForShunting) this.adapter.getItem(i);
                    MMLocation mMLocation = new MMLocation();
                    mMLocation.latitude = NumberUtils.parseFloat(mMDriverInfoForShunting.getLat());
                    mMLocation.longitude = NumberUtils.parseFloat(mMDriverInfoForShunting.getLng());
                    mMLocation.carNum = mMDriverInfoForShunting.getCarNum();
                    mMLocation.carLength = mMDriverInfoForShunting.getCarLength();
                    mMLocation.carType = mMDriverInfoForShunting.getCarType();
                    mMLocation.statusFlag = mMDriverInfoForShunting.getTruckState();
                    mMLocation.statusText = mMDriverInfoForShunting.getTruckStateDesc();
                    arrayList.add(mMLocation);
                }
                Analytics.trackEvent(this, "");
                VehicleMapActivity.start(this, "", arrayList);
            } else {
                new DialogHelper(this).setMessageContent("您还没有司机，去添加吧").setPositiveButton(getString(R.string.i_known), (DialogInterface.OnClickListener) null).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopRefreshing();
    }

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

        ViewHolders(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
