/*
 * Lets the user add a new truck record or view, edit and delete an existing one, and in select
 * mode hands the saved truck back to a waiting screen. onCreate reads the launch bundle and wires
 * the views and presenters, then starts a load whose result, onTruckInfoLoaded, supplies the
 * option lists, fills the form and builds the pick menus. Each photo grid shares one
 * camera-or-gallery menu: the picked image is compressed and uploaded, and onImage adds the
 * returned image to the grid that pickTarget names. Saving or deleting posts a JSON request built
 * from the form and the chosen option keys, and success closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import assistant.common.widget.gallery.ImagePreviewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.api.payment.OpTruckContract;
import com.talritix.assistant.api.payment.TruckInfoContract;
import com.talritix.assistant.model.entity.common.DriverInfo;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.vehicle.TruckInfo;
import com.talritix.assistant.model.entity.vehicle.VehicleListInfo;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.assistant.payment.fare.FareRecordRequest;
import com.talritix.assistant.payment.fare.VehicleFareRequest;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.assistant.view.adapter.DriverInfoSugAdapter;
import com.talritix.assistant.view.adapter.ImageGridAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.FileUtils;
import com.talritix.library.util.ImageCompressor;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class VehicleOperateActivity extends BaseRefreshActivity implements TruckInfoContract.Callback2
        , OpTruckContract.Callback2, DriverSugApi.BatchView, OrgSugApi.View2, ImageUploadApi.UploadCallbacks{

    /**
     * Folder on external storage where openCamera writes captured photos; openCamera creates it
     * first if it does not exist.
     */
    public static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    /**
     * onActivityResult dispatches on these codes, so all five must stay distinct: 1000 and 1001
     * return from the gallery and the camera, and 1 to 3 return from previewing each of the three
     * photo grids.
     */
    private static final int REQUEST_PICK_IMAGE = 1000; // 相册选择返回
    private static final int REQUEST_CAPTURE_IMAGE = 1001; // 照相返回
    private static final int REQUEST_LICENSE_IMAGES = 1;
    private static final int REQUEST_OPERATING_IMAGES = 2;
    private static final int REQUEST_VEHICLE_IMAGES = 3;

    /**
     * Created in initViews; their results come back through the callback interfaces this activity
     * implements, such as onTruckInfoLoaded and onOpTruckSuccess.
     */
    private TruckInfoContract.View2 truckInfoPresenter;
    private OpTruckContract.View2 opTruckPresenter;
    private ImageUploadApi.Callback2 imageUploadPresenter;
    private QueryPresenter driverSearchPresenter;
    private OrgSugApi.Presenter orgSugPresenter;

    @BindView(R2.id.et_number_plate)
    EditText etNumberPlate;
    @BindView(R2.id.tv_organization)
    TextView tvOrganization;
    @BindView(R2.id.tv_car_source)
    TextView tvCarSource;
    @BindView(R2.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R2.id.tv_car_len)
    TextView tvCarLen;
    @BindView(R2.id.et_load)
    EditText etLoad;
    @BindView(R2.id.et_volume)
    EditText etVolume;
    @BindView(R2.id.tv_inspection_time)
    TextView tvInspectionTime;
    @BindView(R2.id.et_car_affiliated_units)
    EditText etCarAffiliatedUnits;
    @BindView(R2.id.et_units_tel)
    EditText etUnitsTel;
    @BindView(R2.id.et_car_owner_name)
    EditText etCarOwnerName;
    @BindView(R2.id.et_car_owner_tel)
    EditText etCarOwnerTel;
    @BindView(R2.id.et_car_driver_name)
    InstantAutoComplete etCarDriverName;
    @BindView(R2.id.et_car_driver_tel)
    InstantAutoComplete etCarDriverTel;
    @BindView(R2.id.gv_driver_license)
    AutoHeightGridView gvDriverLicense;
    @BindView(R2.id.gv_operating_certificate)
    AutoHeightGridView gvOperatingCertificate;
    @BindView(R2.id.gv_vehicle)
    AutoHeightGridView gvVehicle;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.ll_car_owner_info)
    LinearLayout mllCarOwnerInfo;

    private View bottomView;//底部按钮view
    private TextView bottomButton;//底部按钮

    /**
     * photoMenu is shared by all three grids, and pickTarget records which grid asked for it; the
     * other three menus are built only in setupOptionMenus, once option lists have loaded.
     */
    private ActionSheet.ActionSheetBuilder photoMenu;
    private ActionSheet.ActionSheetBuilder sourceMenu;
    private ActionSheet.ActionSheetBuilder modelMenu;
    private ActionSheet.ActionSheetBuilder lengthMenu;

    private ImageGridAdapter licenseAdapter;
    private ImageGridAdapter operatingAdapter;
    private ImageGridAdapter vehicleAdapter;

    /**
     * Null means a new truck is being added; readArguments sets it from the launch bundle, and
     * isNew follows from it.
     */
    VehicleListInfo.VehicleInfo vehicleInfo;

    /**
     * Which grid receives the next uploaded image: 0 for the driver licence, 1 for the operating
     * certificate, 2 for vehicle photos. It is set by onAddClick and read only when onImage's
     * delayed task runs.
     */
    private int pickTarget;


    private DriverInfoSugAdapter driverSugAdapter;
    /**
     * File the camera is told to write to. It is saved in onSaveInstanceState and restored in
     * onCreate, so the capture result can still be located if the activity is recreated while the
     * camera is open.
     */
    private String capturePath;
    private ArrayList<DriverInfo> driverList;
    /**
     * Set when a suggestion is tapped, and also overwritten by every element parsed in
     * onDriverSugLoaded.
     */
    private DriverInfo selectedDriver;

    /**
     * Select mode changes the save button's text and makes onOpTruckSuccess post a CarInfoModel on
     * RxBus.
     */
    private boolean forSelect = false;

    private SuggestDialog orgPicker;

    /**
     * These hold the keys of the chosen options, not their display text, and go into the save
     * JSON. They start as empty strings so the save check can tell that no organization or source
     * has been picked.
     */
    private String companyId = "";
    private String sourceCode = "";
    private String trType = "";
    private String length = "";
    private String examDate = "";

    /**
     * Set in initViews from whether vehicleInfo is null; it chooses the fillForm branch and
     * whether save sends add or update JSON.
     */
    private boolean isNew = true;


    /**
     * Packs the truck and the select flag into a Bundle stored under "default_bundle_key";
     * readArguments reads the same keys back through getBundle, so the names must match on both
     * sides.
     */
    public static void start(Activity activity, VehicleListInfo.VehicleInfo vehicleInfo, boolean forSelect) {
        Bundle b = new Bundle();
        b.putParcelable("vehicleInfo", vehicleInfo);
        b.putBoolean("isForSelect", forSelect);
        Intent intent = new Intent(activity, VehicleOperateActivity.class);
        intent.putExtra("default_bundle_key", b);
        activity.startActivity(intent);
    }

    /**
     * Decodes the image scaled to fit 1280 by 1280, then compresses it to the "imgSize" value from
     * the launch bundle, uploading the bytes under "truck". A missing or non-positive imgSize
     * becomes 1024, so an absent key gives compress(bitmap, 1024). The progress dialog opened here
     * is closed by onImage or showError, or right away in the catch if decoding or compressing
     * throws.
     */
    private void compressAndUpload(Uri uri) {
        showProgressDialog("网络请求中...");
        try {
            Bitmap resizedBitmap = ImageCompressor.decodeUri(this, uri, 1280, 1280);
            Bundle bundle = getBundle();
            int size = bundle.getInt("imgSize", 0);
            Log.d("imgSize", String.valueOf(size * 1024));
            if (size <= 0) size = 1024;
            byte[] bytes = ImageCompressor.compress(resizedBitmap, size);
            Log.d("imgSize", String.valueOf(bytes.length));

            imageUploadPresenter.handleUpload("truck", bytes);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败，请重新选择");
        }
    }

    /**
     * Must run after filterOptions, because it looks up display text in companyOptions and
     * sourceOptions. In add mode it only presets the pickers from the server's default values and
     * sets the inspection date to today; in edit mode it fills every field and loads the saved
     * photos.
     */
    private void fillForm(TruckInfo truck) {

        final TruckInfo.TruckInfoBean truckInfo = truck.truckInfo;
        if(isNew){
            companyId = truckInfo.companyId;

            // Finds the display text for the stored key; if no option matches, the label keeps its
            // current text while companyId still holds the key.
            for(int i=0;i<companyOptions.size();i++){
                if (TextUtils.equals(companyId, companyOptions.get(i).key)) {
                    tvOrganization.setText(companyOptions.get(i).display);
                    break;
                }
            }

            sourceCode = truckInfo.source;

            for(int i=0;i<sourceOptions.size();i++){
                if (TextUtils.equals(sourceCode, sourceOptions.get(i).key)) {
                    tvCarSource.setText(sourceOptions.get(i).display);
                    break;
                }
            }

            trType = truckInfo.trType;
            tvCarModel.setText(trType);

            length = truckInfo.length;
            tvCarLen.setText(length);

            // An offset of 0 days gives today's date in yyyy-MM-dd form; examDate copies the label
            // so the default is sent even if the user never opens the picker.
            tvInspectionTime.setText(DateUtil.formatDaysFromNow("yyyy-MM-dd",0L));
            examDate = tvInspectionTime.getText().toString();

        }else{

            // Only edit mode fills the plate, load, volume, owner, unit and driver fields; add
            // mode leaves them as the layout defines them.
            etNumberPlate.setText(truckInfo.trNum);

            companyId = truckInfo.companyId;

            for(int i=0;i<companyOptions.size();i++){
                if (TextUtils.equals(companyId, companyOptions.get(i).key)) {
                    tvOrganization.setText(companyOptions.get(i).display);
                    break;
                }
            }

            sourceCode = truckInfo.source;

            for(int i=0;i<sourceOptions.size();i++){
                if (TextUtils.equals(sourceCode, sourceOptions.get(i).key)) {
                    tvCarSource.setText(sourceOptions.get(i).display);
                    break;
                }
            }

            tvCarModel.setText(truckInfo.trType);
            trType = truckInfo.trType;

            tvCarLen.setText(truckInfo.length);
            length = truckInfo.length;

            etLoad.setText(truckInfo.weight);
            etVolume.setText(truckInfo.volume);

            // An empty inspection date from the server clears both the label and examDate rather
            // than keeping an earlier value.
            if(!TextUtils.isEmpty(truckInfo.examEt)){
                String date = DateUtil.toDateOnly(truckInfo.examEt);
                tvInspectionTime.setText(date);
                examDate = date;
            }else{
                tvInspectionTime.setText("");
                examDate = "";
            }

            etCarAffiliatedUnits.setText(truckInfo.corpName);

            etUnitsTel.setText(truckInfo.corpTel);

            etCarOwnerName.setText(truckInfo.ownerName);

            etCarOwnerTel.setText(truckInfo.ownerTel);

            etCarDriverName.setText(truckInfo.drName);

            etCarDriverTel.setText(truckInfo.drTel);

            // vehicleInfo is non-null here, because isNew is false only when a truck was passed
            // in.
            fillImages();

        }


    }

    /**
     * Request body for loading the form: "-1" stands in for the id when adding, and op_type is
     * "add" in both cases.
     */
    private String buildTruckIdJson(){
        JsonObject object = new JsonObject();
        if(vehicleInfo!=null){
            object.addProperty("truck_id", vehicleInfo.id);
        }else{
            object.addProperty("truck_id", "-1");
        }

        object.addProperty("op_type","add");
        return object.toString();
    }

    private void readArguments() {
        Bundle extras = getBundle();

        vehicleInfo = extras.getParcelable("vehicleInfo");
        forSelect = extras.getBoolean("isForSelect");
    }

    /**
     * The image grids and their adapters are created here, before any load result, so fillImages
     * and the JSON builders can rely on them.
     */
    private void initViews() {

        bindClickListeners();

        setupDriverNameInput();

        setupDriverTelInput();

        setupImageGrids();

        driverSearchPresenter = new QueryPresenter(this);
        opTruckPresenter = new FareRecordRequest(this);
        imageUploadPresenter = new ImageInfoPresenter(this);
        truckInfoPresenter = new VehicleFareRequest(this);
        orgSugPresenter = new OrderSearchPresenter(this);

        if (vehicleInfo == null) {
            initAppBar("添加车辆", true);
            isNew = true;
        } else {
            initAppBar("车辆详情", true);
            showMenu(R.menu.ass_menu_delete);
            isNew = false;
        }

        // The owner and affiliated-unit section starts hidden; more() toggles it.
        mllCarOwnerInfo.setVisibility(View.GONE);

        bottomView = View.inflate(this, R.layout.ass_bottom_one_btn, null);
        addView(bottomView, 3, 4);
        bottomButton = (TextView) bottomView.findViewById(R.id.btn_bottom);
        bottomButton.setText("保存");

        // Checks plate number, then organization, then source, and shows the first missing one.
        // Only when all three are present does it send add or update JSON and show a progress
        // dialog, which onOpTruckSuccess or onOpTruckError later dismisses.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etNumberPlate.getText().toString())) {
                    showTips("请填写车牌号");
                } else if (TextUtils.isEmpty(companyId)) {
                    showTips("请选择所属组织");
                } else if (TextUtils.isEmpty(sourceCode)) {
                    showTips("请选择车辆来源");
                } else {
                    if(isNew) {
                        opTruckPresenter.showOpTruck(buildAddJson());
                    }
                    else opTruckPresenter.showOpTruck(buildUpdateJson());
                    showProgressDialog("网络请求中...");
                    Analytics.trackEvent(VehicleOperateActivity.this, "vmgr_003");
                }
            }
        });

        // Overrides the text set above, so select mode shows a label saying the truck will be
        // saved and loaded.
        if (forSelect){
            bottomButton.setText("保存并装车");
        }else {
            bottomButton.setText("保存");
        }

        // Each query typed into the dialog calls searchOrgs, and onOrgSugLoaded feeds the results
        // back with setData. Tapping an organization stores its id in companyId and shows its
        // name; items of any other type are ignored.
        orgPicker = new SuggestDialog()
                .setContext(this)
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        orgSugPresenter.searchOrgs("sub", query, "1", "");
                    }
                })
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Object model) {
                        if (model instanceof NetPointBean.OrgInfoBean) {
                            NetPointBean.OrgInfoBean temp = (NetPointBean.OrgInfoBean) model;
                            Log.i("TAG", "company = " + temp.name);
                            companyId = temp.id;
                            tvOrganization.setText(temp.name);
                        }
                    }
                });

    }

    /**
     * Copies the truck's saved photos into the three grids; a null list for a grid is skipped,
     * leaving that grid unchanged.
     */
    private void fillImages() {
        if(vehicleInfo.licenseImg!=null) {
            for (int i = 0; i < vehicleInfo.licenseImg.size(); i++) {
                licenseAdapter.addImage(vehicleInfo.licenseImg.get(i));
            }
        }
        if(vehicleInfo.operImg!=null) {
            for (int i = 0; i < vehicleInfo.operImg.size(); i++) {
                operatingAdapter.addImage(vehicleInfo.operImg.get(i));
            }
        }

        if(vehicleInfo.trImg!=null) {
            for (int i = 0; i < vehicleInfo.trImg.size(); i++) {
                vehicleAdapter.addImage(vehicleInfo.trImg.get(i));
            }
        }
    }


    /**
     * Null until onTruckInfoLoaded assigns them through filterOptions; fillForm and
     * setupOptionMenus read them, so both run after that assignment.
     */
    ArrayList<TruckInfo.EnumBean.EnumMode> companyOptions;
    ArrayList<TruckInfo.EnumBean.EnumMode> sourceOptions;
    ArrayList<TruckInfo.EnumBean.EnumMode> modelOptions;
    ArrayList<TruckInfo.EnumBean.EnumMode> lengthOptions;

    /**
     * The source, model and length menus these listeners open are built in setupOptionMenus, which
     * runs only after the truck info has loaded.
     */
    private void bindClickListeners() {
        tvOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPicker.setHint("请输入所属组织")
                        .show(getFragmentManager(), "");
            }
        });
        tvCarSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceMenu.showDialog();
            }
        });
        tvCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelMenu.showDialog();
            }
        });
        tvCarLen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lengthMenu.showDialog();
            }
        });
        tvInspectionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on the current date.
                DateTimePickerFragment picker = DateTimePickerFragment.newDateInstance(DateTimeUtils.now());

                picker.showDateDialog(getFragmentManager(),
                        new DateListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day,
                                                          long dateMillis) {
                                // Formats the picked values as a zero-padded four-digit year and
                                // two-digit month and day, the same yyyy-MM-dd shape fillForm
                                // uses; month is used exactly as the listener passes it.
                                examDate = String.format("%04d-%02d-%02d", year, month, day);
                                tvInspectionTime.setText(examDate);
                            }
                        });
            }
        });
    }

    /**
     * Every edit and every touch of the name field calls searchDriver with the trimmed text, and
     * onDriverSugLoaded refreshes the shared suggestion adapter. A threshold of 1 lets the
     * dropdown open after a single character.
     */
    private void setupDriverNameInput() {
        driverSugAdapter = new DriverInfoSugAdapter(this, "");

        etCarDriverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String driverKey = etCarDriverName.getText().toString().trim();
                driverSearchPresenter.searchDriver(driverKey, "");
            }
        });

        etCarDriverName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list, so it picks the driver the user
                // actually saw in the dropdown.
                selectedDriver = driverSugAdapter.getDriver(position);
                // Filling both fields fires their text watchers, which start new searches with the
                // chosen name and phone.
                etCarDriverName.setText(selectedDriver.driverName);
                etCarDriverTel.setText(selectedDriver.driverPhone);
                // Puts the cursor after the inserted name so typing continues at the end.
                moveCursorToEnd(etCarDriverName);

            }
        });

        etCarDriverName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                driverSearchPresenter.searchDriver(etCarDriverName.getText().toString().trim(), "");
                // Returns false so the touch still reaches the field's own handling, such as
                // focus, cursor placement and the dropdown.
                return false;
            }
        });

        etCarDriverName.setAdapter(driverSugAdapter);
        etCarDriverName.setThreshold(1);
    }

    /**
     * Display arrays are built in list order, so the index a menu returns points back to the same
     * entry, whose key is stored. A null list gives a menu with no items.
     */
    private void setupOptionMenus() {
        String[] sources;
        if (sourceOptions != null) {
            sources = new String[sourceOptions.size()];
            for(int i=0;i<sourceOptions.size();i++){
                sources[i] = sourceOptions.get(i).display;
            }
        } else {
            sources = new String[0];
        }

        sourceMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(sources)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // Source and model store the option key but show its display text.
                        Log.i("TAG", "company = " + sourceOptions.get(index).display);
                        sourceCode = sourceOptions.get(index).key;
                        tvCarSource.setText(sourceOptions.get(index).display);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                });

        String[] models;
        if (modelOptions != null) {
            models = new String[modelOptions.size()];
            for(int i=0;i<modelOptions.size();i++){
                models[i] = modelOptions.get(i).display;
            }
        } else {
            models = new String[0];
        }

        modelMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(models)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        Log.i("TAG", "company = " + modelOptions.get(index).display);
                        trType = modelOptions.get(index).key;
                        tvCarModel.setText(modelOptions.get(index).display);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                });

        String[] lengths;
        if (lengthOptions != null) {
            lengths = new String[lengthOptions.size()];
            for(int i=0;i<lengthOptions.size();i++){
                lengths[i] = lengthOptions.get(i).display;
            }
        } else {
            lengths = new String[0];
        }

        lengthMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(lengths)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        Log.i("TAG", "company = " + lengthOptions.get(index).display);
                        length = lengthOptions.get(index).key;
                        // Unlike source and model, the length label shows the stored key rather
                        // than the display text.
                        tvCarLen.setText(length);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                });

    }

    /**
     * Same behaviour as the name field: the phone field searches on each edit and touch, shares
     * driverSugAdapter, and a tapped suggestion fills both fields.
     */
    private void setupDriverTelInput() {
        etCarDriverTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String driverKey = etCarDriverTel.getText().toString().trim();
                driverSearchPresenter.searchDriver(driverKey, "");
            }
        });

        etCarDriverTel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = driverSugAdapter.getDriver(position);
                etCarDriverName.setText(selectedDriver.driverName);
                etCarDriverTel.setText(selectedDriver.driverPhone);
                moveCursorToEnd(etCarDriverTel);

            }
        });

        etCarDriverTel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                driverSearchPresenter.searchDriver(etCarDriverTel.getText().toString().trim(), "");
                return false;
            }
        });

        etCarDriverTel.setAdapter(driverSugAdapter);
        etCarDriverTel.setThreshold(1);
    }

    /**
     * Builds the add request: each grid becomes an array of type, name and path objects, skipping
     * null entries and the add-icon placeholder. The truck_info object takes text straight from
     * the fields and the option keys and examDate held in fields, so unpicked model or length go
     * as empty strings.
     */
    private String buildAddJson() {
        JsonObject object = new JsonObject();
        object.addProperty("op_type", "add");

        JsonArray licenseImage = new JsonArray();

        for (ImageBean image : licenseAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            licenseImage.add(imageObject);
        }

        JsonArray operatingImage = new JsonArray();

        for (ImageBean image : operatingAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            operatingImage.add(imageObject);
        }
        JsonArray vehicleImage = new JsonArray();

        for (ImageBean image : vehicleAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            vehicleImage.add(imageObject);
        }

        JsonObject truckInfo = new JsonObject();
        truckInfo.addProperty("tr_num", etNumberPlate.getText().toString());
        truckInfo.addProperty("company_id", companyId);
        truckInfo.addProperty("source", sourceCode);
        truckInfo.addProperty("tr_type", trType);
        truckInfo.addProperty("length", length);
        truckInfo.addProperty("weight", etLoad.getText().toString());
        truckInfo.addProperty("volume", etVolume.getText().toString());
        truckInfo.addProperty("exam_et", examDate);
        truckInfo.addProperty("corp_name", etCarAffiliatedUnits.getText().toString());
        truckInfo.addProperty("corp_tel", etUnitsTel.getText().toString());
        truckInfo.addProperty("owner_name", etCarOwnerName.getText().toString());
        truckInfo.addProperty("owner_tel", etCarOwnerTel.getText().toString());
        truckInfo.addProperty("dr_name", etCarDriverName.getText().toString());
        truckInfo.addProperty("dr_tel", etCarDriverTel.getText().toString());
        truckInfo.add("license_img", licenseImage);
        truckInfo.add("oper_img", operatingImage);
        truckInfo.add("tr_img", vehicleImage);
        object.add("truck_info", truckInfo);

        return object.toString();
    }

    /**
     * Same payload as buildAddJson plus the truck's id, with op_type set to "update"; it is called
     * only when isNew is false, so vehicleInfo is non-null.
     */
    private String buildUpdateJson() {
        JsonObject object = new JsonObject();
        object.addProperty("op_type","update");
        object.addProperty("truck_id", vehicleInfo.id);

        JsonArray licenseImage = new JsonArray();

        for (ImageBean image : licenseAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            licenseImage.add(imageObject);
        }

        JsonArray operatingImage = new JsonArray();

        for (ImageBean image : operatingAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            operatingImage.add(imageObject);
        }
        JsonArray vehicleImage = new JsonArray();

        for (ImageBean image : vehicleAdapter.getImages()) {
            if (image == null || image.isAddIcon()) {
                continue;
            }
            JsonObject imageObject = new JsonObject();
            imageObject.addProperty("type", image.type);
            imageObject.addProperty("name", image.name);
            imageObject.addProperty("path", image.path);
            vehicleImage.add(imageObject);
        }

        JsonObject truckInfo = new JsonObject();
        truckInfo.addProperty("tr_num", etNumberPlate.getText().toString());
        truckInfo.addProperty("company_id", companyId);
        truckInfo.addProperty("source", sourceCode);
        truckInfo.addProperty("tr_type", trType);
        truckInfo.addProperty("length", length);
        truckInfo.addProperty("weight", etLoad.getText().toString());
        truckInfo.addProperty("volume", etVolume.getText().toString());
        truckInfo.addProperty("exam_et", examDate);
        truckInfo.addProperty("corp_name", etCarAffiliatedUnits.getText().toString());
        truckInfo.addProperty("corp_tel", etUnitsTel.getText().toString());
        truckInfo.addProperty("owner_name", etCarOwnerName.getText().toString());
        truckInfo.addProperty("owner_tel", etCarOwnerTel.getText().toString());
        truckInfo.addProperty("dr_name", etCarDriverName.getText().toString());
        truckInfo.addProperty("dr_tel", etCarDriverTel.getText().toString());
        truckInfo.add("license_img", licenseImage);
        truckInfo.add("oper_img", operatingImage);
        truckInfo.add("tr_img", vehicleImage);
        object.add("truck_info", truckInfo);

        return object.toString();
    }

    /**
     * Unlike update, truck_id is sent as an array holding the single id.
     */
    private String buildDeleteJson() {
        JsonObject object = new JsonObject();
        object.addProperty("op_type", "delete");
        JsonArray truckIds = new JsonArray();
        truckIds.add(vehicleInfo.id);
        object.add("truck_id",truckIds);
        return object.toString();
    }


    /**
     * Builds the shared photo menu and three grids whose cells are sized from the screen width.
     */
    private void setupImageGrids() {

        WindowManager wm = this.getWindowManager();

        int width = wm.getDefaultDisplay().getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Choice 0 opens the camera only if camera permission is already granted, and choice 1
        // opens the gallery only if both storage permissions are; otherwise a tip asks the user to
        // enable them, and no permission request is made here.
        photoMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems("拍照", "相册选择")
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {

                        switch (index) {
                            case 0:
                                if (PermissionManager.getInstance().hasPermission(VehicleOperateActivity.this, Manifest.permission.CAMERA)) {
                                    openCamera();
                                } else {
                                    showTips("请开启照相机权限");

                                }
                                break;

                            case 1:
                                if (PermissionManager.getInstance().hasPermissions(VehicleOperateActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    openGallery();
                                } else {
                                    showTips("请开启读写权限");
                                }
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                });

        // Screen width minus 75 dp, halved, for two cells per row: width 1080 at density 3 gives
        // (1080 - 225) / 2 = 427.5, cast to 427 pixels.
        int imageWidth = (int) ((width - (dm.density * 75.f)) / 2.f);

        licenseAdapter = new ImageGridAdapter(this, imageWidth);
        gvDriverLicense.setAdapter(licenseAdapter);
        licenseAdapter.setAddIconRes(R.drawable.ass_bg_driver_license);
        licenseAdapter.setListener(new ImageGridAdapter.ImageActionListener() {
            @Override
            public void onAddClick() {
                photoMenu.showDialog();
                // Setting pickTarget after showing the menu is still in time, because the choice
                // and upload finish later.
                pickTarget = 0;
            }

            @Override
            public void onImageClick(int position, ImageBean image) {
                // Opens a preview of this grid's current URLs at the tapped position; the returned
                // list of kept URLs is applied in onActivityResult under REQUEST_LICENSE_IMAGES.
                ImagePreviewActivity.startForResult(VehicleOperateActivity.this, licenseAdapter.getImageUrls(), position, true, REQUEST_LICENSE_IMAGES);
            }
        });

        operatingAdapter = new ImageGridAdapter(this, imageWidth);
        gvOperatingCertificate.setAdapter(operatingAdapter);
        operatingAdapter.setAddIconRes(R.drawable.ass_bg_operating_certificate);
        operatingAdapter.setListener(new ImageGridAdapter.ImageActionListener() {
            @Override
            public void onAddClick() {
                photoMenu.showDialog();
                pickTarget = 1;
            }

            @Override
            public void onImageClick(int position, ImageBean image) {
                ImagePreviewActivity.startForResult(VehicleOperateActivity.this, operatingAdapter.getImageUrls(), position, true, REQUEST_OPERATING_IMAGES);
            }
        });

        vehicleAdapter = new ImageGridAdapter(this, imageWidth);
        gvVehicle.setAdapter(vehicleAdapter);
        vehicleAdapter.setAddIconRes(R.drawable.ass_bg_vehicle);
        vehicleAdapter.setListener(new ImageGridAdapter.ImageActionListener() {
            @Override
            public void onAddClick() {
                photoMenu.showDialog();
                pickTarget = 2;
            }

            @Override
            public void onImageClick(int position, ImageBean image) {
                ImagePreviewActivity.startForResult(VehicleOperateActivity.this, vehicleAdapter.getImageUrls(), position, true, REQUEST_VEHICLE_IMAGES);
            }
        });
    }

    /**
     * Places the cursor at the end of the field's text, only when the text is a Spannable.
     */
    public void moveCursorToEnd(EditText editText) {
        Editable etext = editText.getText();
        if (etext instanceof Spannable) {
            Spannable spanText = etext;
            Selection.setSelection(spanText, etext.length());
        }
    }

    /**
     * Parses the response data as a JSON array and converts each element to DriverInfo with Gson,
     * replacing the adapter's list on each result. If the data is not a valid array, the
     * JSONException is logged and the adapter keeps its previous suggestions.
     */
    @Override
    public void onDriverSugLoaded(MMResponse response) {
        driverList = new ArrayList<>();
        try {
            JSONArray passNumberArray = new JSONArray(response.getData());
            for (int i = 0; i < passNumberArray.length(); i++) {
                selectedDriver = GsonProvider.getGson().fromJson(passNumberArray.get(i).toString(), DriverInfo.class);
                driverList.add(selectedDriver);
            }
            driverSugAdapter.setDrivers(driverList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed driver or organization searches are ignored, so the previous suggestions stay.
     */
    @Override
    public void onDriverSugFailed(MMResponse response) {
    }

    @Override
    public void onOrgSugFailed(MMResponse response) {

    }

    /**
     * Waits 1.5 seconds on the main thread, then adds the uploaded image to the grid pickTarget
     * names at that moment and closes the progress dialog. A pickTarget outside 0 to 2 adds
     * nothing but still closes the dialog.
     */
    @Override
    public void onImage(final ImageBean imageBean) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (pickTarget) {
                    case 0:
                        licenseAdapter.addImage(imageBean);
                        break;
                    case 1:
                        operatingAdapter.addImage(imageBean);
                        break;
                    case 2:
                        vehicleAdapter.addImage(imageBean);
                        break;
                }
                dismissProgressDialog();
            }
            // delay 1.5s
        }, 1500L);

    }

    /**
     * Closes the dialog opened by an upload or save request and shows the error text.
     */
    @Override
    public void showError(String error) {
        dismissProgressDialog();
        showTips(error);
    }


    protected void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Works only when external storage is mounted. Each capture gets a file named from the current
     * time in milliseconds, and its URI from FileUtils.captureUri is passed as EXTRA_OUTPUT;
     * capturePath is kept so onActivityResult can find the photo.
     */
    protected void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 执行拍照前，应该先判断SD卡是否存在
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String dstPath = CAMERA_DIR;
            File file = new File(dstPath);
            if (!file.exists()){
                file.mkdirs();
            }
            capturePath = CAMERA_DIR + System.currentTimeMillis() + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.captureUri(this, new File(capturePath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            showTips("请确认已经插入SD卡");
        }
    }

    /**
     * Hands the parsed organizations to the open picker dialog.
     */
    @Override
    public void onOrgSugLoaded(MMResponse response) {
        NetPointBean netPointBean = NetPointBean.objectFromData(response.getData());
        orgPicker.setData(netPointBean.orgInfo);
    }

    /**
     * Order matters: the option lists must be set before fillForm looks up labels and before
     * setupOptionMenus builds its arrays. Afterwards pull-to-refresh is turned off, so the form is
     * loaded once per screen.
     */
    @Override
    public void onTruckInfoLoaded(MMResponse response) {
        TruckInfo truckInfo = TruckInfo.objectFromData(response.getData());

        filterOptions(truckInfo);

        fillForm(truckInfo);

        setupOptionMenus();

        finishRefresh(true);

        setRefreshEnable(false);

    }

    /**
     * Copies the four option lists from the response's enum section as they are, with no
     * filtering.
     */
    private void filterOptions(TruckInfo truckInfo) {
        companyOptions=truckInfo.enumX.companyId;
        sourceOptions=truckInfo.enumX.source;
        modelOptions=truckInfo.enumX.trType;
        lengthOptions=truckInfo.enumX.length;

    }

    /**
     * Refresh callback; requests the truck info and option lists for this truck, or with id "-1"
     * when adding.
     */
    @Override
    public void onRefresh() {
        truckInfoPresenter.showTruckInfo(buildTruckIdJson());
    }

    /**
     * On a failed load the refresh ends as failed and refresh stays enabled, since only
     * onTruckInfoLoaded turns it off.
     */
    @Override
    public void onTruckInfoError(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    /**
     * Runs for add, update and delete alike. In select mode it posts the plate, length key, type
     * key, driver name and phone as a CarInfoModel on RxBus for subscribers; it then shows the
     * server message and closes the screen.
     */
    @Override
    public void onOpTruckSuccess(MMResponse response) {
        dismissProgressDialog();
        if (forSelect) {
            RxBus.getDefault().post(new CarInfoModel(etNumberPlate.getText().toString(),
                    length,trType,etCarDriverName.getText().toString(),etCarDriverTel.getText().toString()));
        }
        Log.i("yyy",length);
        Log.i("yyy",trType);
        Log.i("yyy",etCarDriverName.getText().toString());
        Log.i("yyy",etCarDriverTel.getText().toString());

        showTips(response.getErrmsg());
        finish();
    }

    @Override
    public void onOpTruckError(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    /**
     * Toggles the owner section and switches the link between "fill in more" and "collapse" text.
     */
    @OnClick(R2.id.tv_more)
    void more() {
        if (mllCarOwnerInfo.isShown()) {
            mllCarOwnerInfo.setVisibility(View.GONE);
            mTvMore.setText("填写更多信息");
        } else {
            mllCarOwnerInfo.setVisibility(View.VISIBLE);
            mTvMore.setText("收起更多信息");

        }
    }

    /**
     * Results other than RESULT_OK are ignored. Preview results carry the kept URLs under "imgs",
     * and any grid image whose URL is missing from that list is removed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_LICENSE_IMAGES:
                ArrayList<String> licenseUrls = data.getStringArrayListExtra("imgs");


                // The i-- keeps the index on the element that slides into the removed slot: with
                // images a, b, c and kept a, c, b is removed at i = 1, then i returns to 1 holding
                // c.
                for(int i=0;i<licenseAdapter.getImages().size();i++){
                    if(!licenseUrls.contains(licenseAdapter.getImages().get(i).getImageUrl())){
                        licenseAdapter.getImages().remove(i);
                        i--;
                    }
                }
                licenseAdapter.notifyDataSetChanged();

                break;
            case REQUEST_OPERATING_IMAGES:
                ArrayList<String> operatingUrls = data.getStringArrayListExtra("imgs");

                for(int i=0;i<operatingAdapter.getImages().size();i++){
                    if(!operatingUrls.contains(operatingAdapter.getImages().get(i).getImageUrl())){
                        operatingAdapter.getImages().remove(i);
                        i--;
                    }
                }
                operatingAdapter.notifyDataSetChanged();

                break;
            case REQUEST_VEHICLE_IMAGES:
                ArrayList<String> vehicleUrls = data.getStringArrayListExtra("imgs");


                for(int i=0;i<vehicleAdapter.getImages().size();i++){
                    if(!vehicleUrls.contains(vehicleAdapter.getImages().get(i).getImageUrl())){
                        vehicleAdapter.getImages().remove(i);
                        i--;
                    }
                }
                vehicleAdapter.notifyDataSetChanged();

                break;

            // A gallery result with null data is skipped.
            case REQUEST_PICK_IMAGE:
                if (data != null) compressAndUpload(data.getData());
                break;
            case REQUEST_CAPTURE_IMAGE:
                // The camera writes to the EXTRA_OUTPUT file and the returned intent is not
                // needed, so the photo is read back from capturePath.
                compressAndUpload(Uri.fromFile(new File(capturePath)));
                break;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture file across recreation; onCreate reads it back.
        outState.putString("capturePath", capturePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_vehicle_oprate);
        // Views must be bound before readArguments and initViews touch them.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
        }

        readArguments();
        initViews();
        // Starts the first load last, once presenters and views exist; form and menus are filled
        // only when onTruckInfoLoaded arrives.
        autoRefresh();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item is added only in edit mode by initViews, so vehicleInfo is non-null in
        // buildDeleteJson. After confirmation the request is sent and onOpTruckSuccess closes the
        // screen.
        if (item.getItemId() == R.id.item_del) {
            DialogHelper.createConfirmDialog(this, "确定删除车辆？", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    opTruckPresenter.showOpTruck(buildDeleteJson());
                    showProgressDialog("网络请求中...");
                }
            }).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
