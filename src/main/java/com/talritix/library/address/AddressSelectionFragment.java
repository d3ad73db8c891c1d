package com.talritix.library.address;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc   : 省市区选择
 */

public class AddressSelectionFragment extends DialogFragment {

    @BindView(R2.id.list_view)
    ListView listView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.search_view)
    SearchPanelView mSearchView;
    @BindView(R2.id.tv_first_address)
    TextView tvFirstAddress;
    @BindView(R2.id.tv_second_address)
    TextView tvSecondAddress;
    @BindView(R2.id.tv_third_address)
    TextView tvThirdAddress;
    @BindView(R2.id.v_first_line)
    View vFirstLine;
    @BindView(R2.id.v_second_line)
    View vSecondLine;
    @BindView(R2.id.v_thrid_line)
    View vThridLine;

    private AddressSelectionAdapter addressAdapter;

    private int currentStep = STEP_FIRST;
    private BundleCallback callback;
    private Dialog dialog;

    private ArrayList<AddressItem> initialItems = new ArrayList<>();
    private ArrayList<AddressItem> firstLevelItems = new ArrayList<>();
    private ArrayList<AddressItem> secondLevelItems = new ArrayList<>();
    private ArrayList<AddressItem> thirdLevelItems = new ArrayList<>();
    private ArrayList<AddressItem> extraItems = new ArrayList<>();

    private AddressItem selectedProvince;
    private AddressItem selectedCity;
    private AddressItem selectedDistrict;

    private String selectedAddressId = "";

    private boolean showAllOption = true;
    private boolean hasThirdLevel = true;

    private boolean showSearch = false;
    private int searchType = 1;
    private CityProvider config;

    private interface SelectionState {
        int LEVEL_NONE = 0;
        int LEVEL_FIRST = 1;
        int LEVEL_SECOND = 2;

        int STATE_ACTIVE = 5;
        int STATE_INACTIVE = 6;
    }

    private static final int STEP_FIRST = 1;
    private static final int STEP_SECOND = 2;
    private static final int STEP_THIRD = 3;
    private static final int STEP_DONE = 4;


    private void clearExtraItems() {
        extraItems.clear();
    }

    private int indexOfAddressId(List<AddressItem> addressItems, String addressId) {
        for (int i = 0; i < addressItems.size(); i++) {
            AddressItem item = addressItems.get(i);
            if (item.aId.equals(addressId)) {
                return i;
            }
        }
        return 0;
    }

    private void initViews() {
        mTvTitle.setText("");
        Drawable drawable = getResources().getDrawable(R.mipmap.address_back_alpha);
        drawable.setColorFilter(getResources().getColor(R.color.address_color_primary), PorterDuff.Mode.SRC_ATOP);
        mIvBack.setImageDrawable(drawable);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        updateStepView(tvFirstAddress, vFirstLine, SelectionState.LEVEL_FIRST, "");
        addressAdapter = new AddressSelectionAdapter(getActivity(), initialItems);
        listView.setAdapter(addressAdapter);

        if (showSearch) {
            mSearchView.setHint("输入要搜索的城市");
            mSearchView.setMode(1);
            mSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CityPickerDialog.showPicker(getFragmentManager(), searchType, config, new BundleCallback() {
                        @Override
                        public void onBundle(Bundle bundle) {
                            if (bundle != null) {
                                if (callback != null) {
                                    callback.onBundle(bundle);
                                }

                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            });

            mSearchView.setVisibility(View.VISIBLE);
        }

        AsyncTaskRunner.execute(new AsyncTaskCallback(null) {
            @Override
            public Object doInBackground(Object data) {
                return loadAddresses(data);
            }

            public List<AddressItem> loadAddresses(Object data) {
                return RegionDatabase
                        .getInstance(getActivity())
                        .queryAddresses("level = 1");
            }

            @Override
            public void onPostExecute(Object data, Object result) {
                onLoaded(data, (List) result);

            }

            public void onLoaded(Object data, List<AddressItem> addressItems) {
                firstLevelItems.clear();
                firstLevelItems.addAll(addressItems);

                if (!extraItems.isEmpty()) {
                    AddressItem extraItem = new AddressItem();
                    extraItem.address = "";
                    extraItem.aId = "";
                    firstLevelItems.add(0, extraItem);
                }
                addressAdapter.setItems(firstLevelItems);

                if (!TextUtils.isEmpty(selectedAddressId)) {
                    int index = indexOfAddressId(addressItems, selectedAddressId);
                    if (addressItems.size() > index - 5 && index - 5 >= 0) {
                        listView.setSelection(index - 5);
                    } else {
                        listView.setSelection(index);
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                final AddressItem selectedItem = addressAdapter.getAddressItem(position);
                addressAdapter.setSelectedPosition(-1);

                if (currentStep == STEP_FIRST) {

                    updateStepView(tvFirstAddress, vFirstLine, SelectionState.LEVEL_SECOND, selectedItem.address);
                    updateStepView(tvSecondAddress, vSecondLine, SelectionState.LEVEL_FIRST, "");
                    updateStepView(tvThirdAddress, vThridLine, SelectionState.LEVEL_NONE, "");

                    currentStep = STEP_SECOND;
                    selectedProvince = selectedItem;

                    if ("-1".equals(selectedItem.aId)) {
                        secondLevelItems.clear();
                        secondLevelItems.addAll(extraItems);
                        addressAdapter.setItems(secondLevelItems);
                    } else {
                        AsyncTaskRunner.execute(new AsyncTaskCallback(null) {

                            @Override
                            public Object doInBackground(Object data) {
                                return loadAddresses(data);
                            }

                            public List<AddressItem> loadAddresses(Object data) {
                                return RegionDatabase
                                        .getInstance(getActivity())
                                        .queryAddresses("parent = " + selectedItem.aId);
                            }

                            @Override
                            public void onPostExecute(Object data, Object result) {
                                onLoaded(data, (List) result);
                            }

                            public void onLoaded(Object data, List<AddressItem> addressItems) {
                                secondLevelItems.clear();
                                secondLevelItems.addAll(addressItems);
                                addressAdapter.setItems(secondLevelItems);
                            }
                        });
                    }
                } else if (currentStep == STEP_SECOND) {
                    updateStepView(tvSecondAddress, vSecondLine, SelectionState.LEVEL_SECOND, selectedItem.address);
                    if (!hasThirdLevel) {
                        currentStep = STEP_DONE;
                        selectedCity = selectedItem;
                        selectedDistrict = new AddressItem();
                        selectedDistrict.aId = "";
                        submitSelection();

                    } else {

                        updateStepView(tvThirdAddress, vThridLine, SelectionState.LEVEL_FIRST, "");

                        currentStep = STEP_THIRD;
                        selectedCity = selectedItem;

                        AsyncTaskRunner.execute(new AsyncTaskCallback(null) {

                            @Override
                            public Object doInBackground(Object data) {
                                return loadAddresses(data);
                            }

                            public List<AddressItem> loadAddresses(Object data) {
                                return RegionDatabase
                                        .getInstance(getActivity())
                                        .queryAddresses("parent = " + selectedItem.aId);
                            }

                            @Override
                            public void onPostExecute(Object data, Object result) {
                                onLoaded(data, (List) result);
                            }

                            public void onLoaded(Object data, List<AddressItem> addressItems) {
                                thirdLevelItems.clear();
                                thirdLevelItems.addAll(addressItems);

                                if (!showAllOption) {
                                    AddressItem extraSelection = new AddressItem();
                                    extraSelection.address = "";
                                    extraSelection.aId = "";
                                    thirdLevelItems.add(0, extraSelection);
                                }

                                if (thirdLevelItems == null || thirdLevelItems.isEmpty()) {
                                    selectedDistrict = new AddressItem();
                                    selectedDistrict.aId = selectedItem.aId + "00";
                                    selectedDistrict.address = selectedItem.address;
                                    submitSelection();

                                } else {
                                    addressAdapter.setItems(thirdLevelItems);

                                }
                            }
                        });
                    }

                } else if (currentStep == STEP_THIRD) {
                    updateStepView(tvThirdAddress, vThridLine, SelectionState.LEVEL_SECOND, selectedItem.address);

                    currentStep = STEP_DONE;

                    selectedDistrict = selectedItem;
                    submitSelection();
                }
            }
        });
    }

    private void updateStepView(TextView label, View line, int level, String address) {
        if (level == SelectionState.LEVEL_FIRST) {
            label.setText("");
            label.setTextColor(getResources().getColor(R.color.address_color_fa8919));
            line.setBackgroundResource(R.color.address_color_fa8919);
            line.setVisibility(View.VISIBLE);
        } else if (level == SelectionState.LEVEL_SECOND) {
            label.setText(address);
            label.setTextColor(getResources().getColor(R.color.address_color_primary));
            line.setBackgroundResource(R.color.address_color_primary);
            line.setVisibility(View.GONE);
        } else {
            label.setText("");
        }
    }

    private void updateStepHighlight(TextView label, View line, int state) {
        if (state == SelectionState.STATE_ACTIVE) {
            label.setTextColor(getResources().getColor(R.color.address_color_fa8919));
            line.setBackgroundResource(R.color.address_color_fa8919);
            line.setVisibility(View.VISIBLE);
        } else if (state == SelectionState.STATE_INACTIVE) {
            label.setTextColor(getResources().getColor(R.color.address_color_primary));
            line.setBackgroundResource(R.color.address_color_primary);
            line.setVisibility(View.GONE);
        }
    }

    private void submitSelection() {
        Bundle bundle = new Bundle();
        bundle.putString("province", selectedProvince.address);
        bundle.putString("provinceId", selectedProvince.aId);
        bundle.putString("city", selectedCity.address);
        bundle.putString("cityId", selectedCity.aId);
        bundle.putString("district", TextUtils.equals("-1", selectedDistrict.aId) ? "" : selectedDistrict.address);
        bundle.putString("districtId", TextUtils.equals("-1", selectedDistrict.aId) ? "" : selectedDistrict.aId);

        if (callback != null) {
            callback.onBundle(bundle);
        }

        dismissAllowingStateLoss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.address_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.address_fragment_address_selection, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ButterKnife.bind(this, view);

        clearExtraItems();
        initViews();

        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    @OnClick(R2.id.tv_first_address)
    void selectFirstAddress() {
        updateStepHighlight(tvFirstAddress, vFirstLine, SelectionState.STATE_ACTIVE);
        updateStepHighlight(tvSecondAddress, vSecondLine, SelectionState.STATE_INACTIVE);
        updateStepHighlight(tvThirdAddress, vThridLine, SelectionState.STATE_INACTIVE);

        currentStep = 1;
        addressAdapter.setItems(firstLevelItems);

        if (selectedProvince != null) {
            int index = indexOfAddressId(firstLevelItems, selectedProvince.aId);
            listView.setSelection(index);
            addressAdapter.setSelectedPosition(index);
        }
    }

    @OnClick(R2.id.tv_second_address)
    void selectSecondAddress() {
        updateStepHighlight(tvFirstAddress, vFirstLine, SelectionState.STATE_INACTIVE);
        updateStepHighlight(tvSecondAddress, vSecondLine, SelectionState.STATE_ACTIVE);
        updateStepHighlight(tvThirdAddress, vThridLine, SelectionState.STATE_INACTIVE);

        currentStep = 2;
        addressAdapter.setItems(secondLevelItems);

        if (selectedCity != null) {
            int index = indexOfAddressId(secondLevelItems, selectedCity.aId);
            listView.setSelection(index);
            addressAdapter.setSelectedPosition(index);
        }
    }

    /**
     * 显示省市区选择器
     *
     * @param fragmentManager
     * @param hasThirdLevel   是否有区
     * @param showAllOption   为 false 时在区列表首位插入一项
     * @param showSearch      是否显示高级搜索
     */
    public static void show(FragmentManager fragmentManager, boolean hasThirdLevel, boolean showAllOption, boolean showSearch, int searchType, CityProvider config, BundleCallback callback) {
        AddressSelectionFragment fragment = new AddressSelectionFragment();
        fragment.hasThirdLevel = hasThirdLevel;
        fragment.showAllOption = showAllOption;
        fragment.showSearch = showSearch;
        fragment.searchType = searchType;
        fragment.config = config;
        fragment.callback = callback;
        fragment.show(fragmentManager, "");
    }
}
