/*
 * Lets the user view and edit the mobile order print configuration. onRetry asks the load
 * presenter for the "mobile_order_print_cfg" option, and showOptionResult parses the returned JSON
 * into orderPrintCfg, keeps a JSON snapshot in originalCfgJson and fills the summary views. Each
 * row click opens a sub-screen with part of orderPrintCfg in a "bundle_key" bundle, and
 * onActivityResult merges the returned part back according to the request code. Saving, from the
 * menu or from the back-press dialog, sends orderPrintCfg as JSON to the save presenter, and its
 * callbacks end the progress dialog. The click and result handlers dereference orderPrintCfg, so
 * they assume a load has already succeeded.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.user.UserOptionCallbacks;
import com.talritix.manager.user.UserLoginCallbacks;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.entity.print.MMOrderPrintSwitchState;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.presenter.impl.setting.PrintCfgLoadPresenter;
import com.talritix.manager.presenter.impl.setting.PrintCfgSavePresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the view for both presenters. Load outcomes arrive in showOptionResult and
 * showOptionError, and save outcomes arrive in showSaveSuccess and showLoginError.
 */
public class SettingPrintActivity extends RefreshActivity
        implements UserOptionCallbacks.UserOptionStatusView {


    @BindView(R.id.waybill_print_module)
    TextView tvWaybillPrintModule;
    @BindView(R.id.waybill_print_type)
    TextView tvWaybillPrintType;
    @BindView(R.id.pick_up_print_type)
    TextView tvPickUpPrintType;
    @BindView(R.id.print_setting_size_sp)
    Spinner printSettingSizeSp;
    @BindView(R.id.label_print_module)
    TextView tvLabelPrintModule;

    /**
     * Sends the edited configuration as a JSON string under the "mobile_order_print_cfg" key.
     */
    private PrintCfgSavePresenter printCfgSubmitter;
    /**
     * Fetches the stored configuration under the same key that the save presenter writes.
     */
    private PrintCfgLoadPresenter printCfgLoader;
    /**
     * The working copy that every sub-screen edits. It stays null until showOptionResult runs.
     */
    private MMOrderPrintCfg orderPrintCfg;
    /**
     * JSON text of the configuration as it was loaded or saved. onBackPressed compares it with the
     * current orderPrintCfg to detect unsaved edits.
     */
    private String originalCfgJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent, and ButterKnife binds against that inflated
        // view, because the view only becomes part of the screen when addView runs afterwards.
        View mView = LayoutInflater.from(context).inflate(R.layout.activity_setting_print,null);
        ButterKnife.bind(this,mView);

        addView(mView);

        initView();
    }

    private void initView(){
        setupToolbar(getString(R.string.print_setting),true);

        // Spinner position 0 is 80mm and position 1 is 58mm, which matches the encoding that
        // showOptionResult reads back.
        printSettingSizeSp.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_sp_view,
                new String[]{"80mm", "58mm"}));
        printSettingSizeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position index as text, so choosing 58mm stores "1".
                orderPrintCfg.setPrintSettingSize(String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }});

        // Both presenters receive this activity as their context and as their view callback.
        printCfgSubmitter = new PrintCfgSavePresenter(this, new UserLoginCallbacks.UserLoginStatusView() {
            public void onStart() { showSaveSuccess(); }
            public void showLoginError(String msg) { SettingPrintActivity.this.showLoginError(msg); }
        });
        printCfgLoader = new PrintCfgLoadPresenter(this, this);

        // The refresh is started only after the presenters are created, so loading has a presenter
        // to call.
        setRefreshing(false);
    }

    /**
     * Save succeeded: refreshes the snapshot, raises a per-user change flag, shows a tip and
     * closes the screen.
     */
    public void showSaveSuccess() {
        dismissProgress();

        originalCfgJson = orderPrintCfg.toString();

        // The flag key is built from the uid stored in the same "settings" store, so uid 42 gives
        // "co_flag_is_change_42".
        SettingsStore.put("settings",
                "co_flag_is_change_" + SettingsStore.get("settings", "uid"), true);
        showToast(R.string.submit_success);
        finish();
    }

    /**
     * Load succeeded. target must be a JSONObject. The save menu is set only here, after
     * orderPrintCfg exists.
     */
    @Override
    public void showOptionResult(Object target) {
        orderPrintCfg = new MMOrderPrintCfg().fromJSON((JSONObject)target);
        // The snapshot uses the same toJSON().toString() form that onBackPressed compares against,
        // so an unedited configuration compares equal.
        originalCfgJson = orderPrintCfg.toJSON().toString();
        setMenuResId(R.menu.print_clause_menu);

        // print_setting_size:  0-80mm 1-58mm，大于等于2时默认选0
        int printSettingSize = NumberUtils.parseInt(orderPrintCfg.getPrintSettingSize());
        // A stored "1" selects 58mm, while a stored "3" is 2 or more and falls back to position 0,
        // which is 80mm.
        printSettingSizeSp.setSelection(printSettingSize >= 2 ? 0 : printSettingSize);

        tvWaybillPrintModule.setText(getPrintTemplateName(orderPrintCfg.getPrint_template()));
        tvLabelPrintModule.setText(getLabelTemplateName(orderPrintCfg.getLabel_template()));
        // The two type rows show how many entries are checked, not the names of those entries.
        tvWaybillPrintType.setText(String.valueOf(countCheckedItems(orderPrintCfg.getOrder_print_list())));
        tvPickUpPrintType.setText(String.valueOf(countCheckedItems(orderPrintCfg.getPick_print_list())));

        showResult(true, true);
    }

    /**
     * Load failed: shows the message and reports a failed result to the refresh base class,
     * leaving orderPrintCfg as it was.
     */
    @Override
    public void showOptionError(String error) {
        showToast(error);
        showResult(false, false);
    }

    /**
     * Save failed: closes the progress dialog and shows the error, but keeps the screen open with
     * the edits in place so the user can save again.
     */
    public void showLoginError(String error) {
        dismissProgress();

        showToast(error);
    }


    /**
     * Reloads the whole configuration from the load presenter.
     */
    @Override
    public void onRetry() {
        printCfgLoader.loadConfig("mobile_order_print_cfg");
    }

    /**
     * Counts entries whose check value is exactly "1", so the checks "1", "0", "1" give 2. The
     * list and each check value must be non-null.
     */
    private int countCheckedItems(List<MMOrderPrintSwitchState> list) {

        int number = 0;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getCheck().equals("1")) {

                number++;
            }
        }

        return number;
    }

    /**
     * Maps template codes "1", "2", "3" and "5" to display names. Any other code, including "4",
     * shows empty text.
     */
    private String getPrintTemplateName(String printTemplate){
        String result = "";
        switch (printTemplate){
            case "1":
                result = "纵向打印版";
                break;
            case "2":
                result = "表格精简版(80mm*60mm)";
                break;
            case "3":
                result = "横向表格版";
                break;
            case "5":
                result = "纵向表格版";
                break;
        }

        return result;
    }

    /**
     * Only codes "2" and "3" have their own names. Every other code shows the standard template
     * name.
     */
    private String getLabelTemplateName(String labelTemplate){
        String result;
        switch (labelTemplate){
            case "2":
                result = "运单标签一体化模板";
                break;
            case "3":
                result = "快递专用标签";
                break;
            default:
                result = "标准模板";
                break;
        }
        return result;
    }

    /**
     * Passes the whole configuration, but the 3306 result copies back only the term sheet and the
     * term print config list.
     */
    @OnClick(R.id.print_explain_fragment)
    void openExplain(){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("cfg", orderPrintCfg);
        Intent mIntent = new Intent(this, SettingPrintClauseActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3306);
    }

    /**
     * Shares the template picker with labelModule. The "type" extra tells the picker which kind of
     * template to show, and the result returns under 3301.
     */
    @OnClick(R.id.waybill_print_module_fragment)
    void printModule(){

        Bundle mBundle = new Bundle();
        mBundle.putString("type", "waybill");
        mBundle.putString("data", orderPrintCfg.getPrint_template());

        Intent mIntent = new Intent(this, SettingPrintTempletActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3301);
    }

    /**
     * Uses the same picker with type "label", and its result returns under 3309.
     */
    @OnClick(R.id.label_print_module_fragment)
    void labelModule(){

        Bundle mBundle = new Bundle();
        mBundle.putString("type", "label");
        mBundle.putString("data", orderPrintCfg.getLabel_template());

        Intent mIntent = new Intent(this, SettingPrintTempletActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3309);
    }

    /**
     * Passes the order print list, and the edited list returns under 3302.
     */
    @OnClick(R.id.waybill_print_type_fragment)
    void waybillPrintType(){

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", orderPrintCfg.getOrder_print_list());

        Intent mIntent = new Intent(this, SettingPrintWaybillTypeActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3302);
    }

    /**
     * Passes the whole configuration. The 3304 result replaces it, except for the lists that other
     * screens edit.
     */
    @OnClick(R.id.waybill_print_fragment)
    void waybillPrint(){

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", orderPrintCfg);

        Intent mIntent = new Intent(this, SettingPrintPageActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3304);
    }

    /**
     * Reads customDesign.mUnifyLabel directly, so that nested object must be present in the loaded
     * configuration. The offsets travel as strings and return under 3310.
     */
    @OnClick(R.id.one_piece_tpl_fragment)
    void clickUnifyTpl(){
        Bundle mBundle = new Bundle();
        mBundle.putString("isOffsetY", orderPrintCfg.customDesign.mUnifyLabel.isOffsetY);
        mBundle.putString("offsetY", orderPrintCfg.customDesign.mUnifyLabel.offsetY);
        Intent mIntent = new Intent(this, SettingPrintUnifyLabelTplActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3310);
    }

    /**
     * Passes the pick-up print list, and the edited list returns under 3303.
     */
    @OnClick(R.id.pick_up_print_type_fragment)
    void pickUpPrintType(){

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", orderPrintCfg.getPick_print_list());

        Intent mIntent = new Intent(this, SettingPrintWaybillTypeActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3303);
    }

    /**
     * Passes the barcode list, and it returns under 3305 with the same "print_barcode" key.
     */
    @OnClick(R.id.barcode_print_fragment)
    void barcodePrint(){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("print_barcode",orderPrintCfg.getPrint_barcode());
        Intent mIntent = new Intent(this, SettingPrintBarCodeActivity.class).putExtra("bundle_key",mBundle);
        startActivityForResult(mIntent,3305);
    }

    @OnClick(R.id.wechat_barcode_print)
    void wechatPrint(){
        // Hands over the current WeChat print flag and image item through the target screen's own
        // start helper.
        SettingPrintWechatActivity.start(this,orderPrintCfg.getPrint_wechat(),orderPrintCfg.getMobile_webchat_path());
    }

    @OnClick(R.id.print_company_name)
    void clickCompanyName(){
        SettingPrintCompanyNameActivity.start(this,orderPrintCfg.getCompanyName());
    }

    /**
     * Passes no part of orderPrintCfg to the target screen.
     */
    @OnClick(R.id.print_split_time)
    void clickPrintSplitTime() {
        com.talritix.assistant.view.activity.SettingPrintActivity.start(this, com.talritix.assistant.view.activity.SettingPrintActivity.PAGE_SPLIT_TIME);
    }

    /**
     * Every case ignores results other than RESULT_OK. Each case merges only the fields its screen
     * owns, so one screen's reply does not overwrite another screen's edits.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){

            case 3301:

                if (resultCode == RESULT_OK){

                    // Cases 3301 to 3306 and 3309 assume that an OK result carries a non-null
                    // "bundle_key" bundle. Cases 3307, 3308 and 3310 check it for null.
                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("data")){

                        orderPrintCfg.setPrint_template(mBundle.getString("data"));
                        tvWaybillPrintModule.setText(getPrintTemplateName(orderPrintCfg.getPrint_template()));
                    }
                }

                break;
            case 3302:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("data")){

                        ArrayList<MMOrderPrintSwitchState> list = (ArrayList<MMOrderPrintSwitchState>) mBundle.getSerializable("data");

                        // A null or empty reply is ignored, so it cannot wipe the existing list.
                        if (list != null && list.size() != 0){

                            orderPrintCfg.setOrder_print_list(list);
                            tvWaybillPrintType.setText(String.valueOf(countCheckedItems(orderPrintCfg.getOrder_print_list())));
                        }
                    }
                }

                break;
            case 3303:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("data")){

                        ArrayList<MMOrderPrintSwitchState> list = (ArrayList<MMOrderPrintSwitchState>) mBundle.getSerializable("data");

                        if (list != null && list.size() != 0){

                            orderPrintCfg.setPick_print_list(list);
                            tvPickUpPrintType.setText(String.valueOf(countCheckedItems(orderPrintCfg.getPick_print_list())));
                        }
                    }
                }

                break;
            case 3304:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("data")){

                        // The page screen returns a full configuration object, which becomes the
                        // new working copy.
                        MMOrderPrintCfg cfg = (MMOrderPrintCfg) mBundle.getSerializable("data");

                        if (cfg != null){

                            // The order list, pick-up list and barcode list are taken from the
                            // current copy because screens 3302, 3303 and 3305 own them. An older
                            // copy returned here therefore cannot undo those edits.
                            if (orderPrintCfg != null){
                                cfg.setOrder_print_list(orderPrintCfg.getOrder_print_list());
                                cfg.setPick_print_list(orderPrintCfg.getPick_print_list());
                                cfg.setPrint_barcode(orderPrintCfg.getPrint_barcode());
                            }

                            orderPrintCfg = cfg;
                        }
                    }
                }

                break;
                case 3309:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("data")){

                        orderPrintCfg.setLabel_template(mBundle.getString("data"));
                        tvLabelPrintModule.setText(getLabelTemplateName(orderPrintCfg.getLabel_template()));
                    }
                }

                break;

            case 3305:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("print_barcode")){

                        // The list is stored untyped and replaced only when it has at least one
                        // entry.
                        ArrayList list = (ArrayList) mBundle.getSerializable("print_barcode");

                        if (list != null && list.size() > 0){
                            orderPrintCfg.setPrint_barcode(list);
                        }
                    }
                }

                break;
            case 3306:

                if (resultCode == RESULT_OK){

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle.containsKey("cfg")){

                        // Only the term sheet and the term print config list are taken. Any other
                        // change in the returned object is dropped.
                        MMOrderPrintCfg cfg = (MMOrderPrintCfg) mBundle.getSerializable("cfg");
                        orderPrintCfg.setTermSheet(cfg.getTermSheet());
                        orderPrintCfg.setTermPrintConfigList(cfg.getTermPrintConfigList());
                    }
                }
                break;
            case 3307://设置微信页返回信息

                if (resultCode == RESULT_OK) {

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle != null){
                        // A missing "isPrint" key is stored as an empty string rather than null.
                        orderPrintCfg.setPrint_wechat(mBundle.getString("isPrint", ""));
                        orderPrintCfg.setMobile_webchat_path((MMImgItem) mBundle.getParcelable("barcodeUrl"));
                    }
                }
                break;
            case 3308://设置公司名称页返回信息

                if (resultCode == RESULT_OK) {

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle != null){
                        // A missing "companyName" key is stored as an empty string.
                        orderPrintCfg.setCompanyName(mBundle.getString("companyName", ""));
                    }
                }
                break;
            case 3310:
                if (resultCode == RESULT_OK) {

                    Bundle mBundle = data.getBundleExtra("bundle_key");

                    if (mBundle != null){
                        // Writes straight into the nested unify-label fields, and a missing key is
                        // stored as an empty string.
                        orderPrintCfg.customDesign.mUnifyLabel.isOffsetY = mBundle.getString("isOffsetY", "");
                        orderPrintCfg.customDesign.mUnifyLabel.offsetY = mBundle.getString("offsetY", "");
                    }
                }
                break;
        }
    }

    /**
     * If the load never succeeded, or the JSON equals the snapshot, the screen just finishes.
     * Otherwise a confirm dialog offers to save. On confirm, the screen closes only when
     * showSaveSuccess runs, and on cancel it finishes and discards the edits.
     */
    @Override
    public void onBackPressed() {

        if (orderPrintCfg != null && !originalCfgJson.equals(orderPrintCfg.toJSON().toString())) {

            DialogHelper.createConfirmCancelDialog(this, "配置已变更，是否保存?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Analytics.trackEvent(SettingPrintActivity.this,"settings_m_021");
                            showProgress(getString(R.string.submitting));
                            printCfgSubmitter.saveConfig("mobile_order_print_cfg", orderPrintCfg.toJSON().toString());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * The save item sends the current configuration and then still falls through to super, like
     * every other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            showProgress(getString(R.string.submitting));
            Analytics.trackEvent(this,"settings_m_019");
            printCfgSubmitter.saveConfig("mobile_order_print_cfg", orderPrintCfg.toJSON().toString());
        }
        return super.onOptionsItemSelected(item);
    }
}
