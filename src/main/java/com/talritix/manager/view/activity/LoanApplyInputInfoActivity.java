/*
 * Shows a loan application form whose rows come from a server-described field list, collects the
 * entries and submits them after a pay password. initData starts the form request and reads the
 * credit line, repay cycle, first pay date and provider from the intent;
 * onSuccess(MMInputInfoListAndOther) fills lllist through LoanInputInfoAdapter, which tags each
 * row view with a holder matching the field type. submit, the contract previews and both JSON
 * builders walk lllist's children and switch on those tags. Photo and contact rows open other
 * screens and record their row in pictureView or contactView, which onActivityResult and
 * showImageItem later read back.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.widget.gallery.GalleryCallback;
import assistant.common.widget.gallery.GalleryUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.ApplyCreditContract;
import com.talritix.manager.loan.InputInfoContract;
import com.talritix.manager.upload.ImageBytesUploadContract;
import com.talritix.manager.model.entity.base.MMEventApplySuccess;
import com.talritix.manager.model.entity.loan.MMApplySuccessInfo;
import com.talritix.manager.model.entity.loan.MMInputInfo;
import com.talritix.manager.model.entity.loan.MMInputInfoListAndOther;
import com.talritix.manager.model.entity.loan.MMLoanCredit;
import com.talritix.manager.model.entity.loan.MMLoanManYi;
import com.talritix.manager.model.entity.loan.MMLoanManYiOpen;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.credit.ApplyCreditPresenter;
import com.talritix.manager.presenter.credit.InputInfoPresenter;
import com.talritix.manager.presenter.image.ImagePresenter;
import com.talritix.manager.print2.ImageUtils;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.LinearLayoutListView;
import com.talritix.manager.view.widget.PictureUploadView;
import com.talritix.manager.view.widget.SelectItemView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;
import com.talritix.manager.view.widget.preview.PictureListPreviewActivity;
import com.talritix.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货款申请
 * 填写相关信息
 */
public class LoanApplyInputInfoActivity extends BaseToolbarActivity implements ImageBytesUploadContract.ImageItemView,
        ApplyCreditContract.ResultListener, InputInfoContract.ResultListener {

    /**
     * Its children are the form rows; submit, checkContractInput and both JSON builders read each
     * row's holder from the child's tag.
     */
    @BindView(R2.id.lllist)
    LinearLayoutListView lllist;

    /**
     * Loads the field list; the result arrives in onSuccess(MMInputInfoListAndOther) or onFailure.
     */
    private InputInfoContract.CompleteListener inputPresenter;
    /**
     * Sends the finished application; the result arrives in onSuccess(Object) or onApplyFailure.
     */
    private ApplyCreditContract.CompleteListener submitPresenter;

    /**
     * Its selected state is the agreement flag that submit checks; agreeSelect toggles it.
     */
    @BindView(R2.id.vAgree)
    ImageView vAgree;

    @BindView(R2.id.mTvLoanContract)
    TextView mTvLoanContract;
    @BindView(R2.id.mTvThirdPartyAgreement)
    TextView mTvThirdPartyAgreement;

    /**
     * Disabled while an application request is outstanding and enabled again by onApplyFailure or
     * navigateToSuccess.
     */
    @BindView(R2.id.vSubmit)
    Button vSubmit;

    /**
     * creditLine, repayCycle and firstPayDate come from the intent and are copied into the submit
     * JSON and the contract JSON.
     */
    private String creditLine;
    private String repayCycle;
    private String firstPayDate;

//    接口 请求回来 是contractUrl
    private String contractUrl;

    /**
     * Stays empty unless the provider carries a contract URL; when set, the third-party link opens
     * it directly instead of building a preview.
     */
    private String agreementUrl = "";

    /**
     * Set from the submit result and passed to the success screen by navigateToSuccess.
     */
    private MMApplySuccessInfo applySuccessInfo;
    /**
     * 当前项，图片，添加成功会用
     */
    private View pictureView;
    /**
     * The contacts row tapped last; REQUEST_CONTACT results are written into its holder.
     */
    private View contactView;

//    获取 通信录的 名字 和 手机号码
    private String contactName;
    /**
     * contactName and contactPhone are shared by every contacts row. getView fills them from
     * server data and onActivityResult from the picker, and submit reads these fields rather than
     * the row's text.
     */
    private String contactPhone;

    /**
     * Built in initData and handed to the gallery picker when a photo row's add button is tapped.
     */
    private GalleryCallback galleryCallback;
    /**
     * Uploads compressed image bytes; the result comes back through showImageItem or
     * showImageError.
     */
    private ImageBytesUploadContract.ImageBytesView imageUploader;
    /**
     * Empty when no provider extra was passed; sent as providerId in the submit JSON.
     */
    private String providerId = "";

    private MMLoanCredit.ProviderBean provider;

    /**
     * Request codes for the contact picker and the photo preview; onActivityResult dispatches on
     * them.
     */
    private static final int REQUEST_CONTACT = 1;
    private static final int REQUEST_PICTURE = 2;



    /**
     * The extras are read back under these same keys in initData, and provider travels as a
     * Serializable.
     */
    public static void start(Activity activity, String creditLine, String repayCycle, String firstPayDate, MMLoanCredit.ProviderBean provider) {
        Intent starter = new Intent();
        starter.putExtra("creditLine", creditLine);
        starter.putExtra("repayCycle", repayCycle);
        starter.putExtra("firstPayDate", firstPayDate);
        starter.putExtra("provider", provider);

        starter.setClass(activity, LoanApplyInputInfoActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_apply_input_info);
        // Registered here and unregistered in onDestroy, so busListener receives MMLoanManYi
        // events for the activity's whole lifetime.
        RxBus.getDefault().register(busListener);
        // Binding must come before initData, which changes mTvLoanContract and
        // mTvThirdPartyAgreement.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.loan_apply_input_date_title), true);

        initData();

        // Restores the photo file path stored by onSaveInstanceState; a missing or empty value
        // leaves picFile null.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pic_file"))) {
            picFile = new File(savedInstanceState.getString("pic_file"));
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(busListener);
        super.onDestroy();
    }

    /**
     * Starts the form request first, then reads the intent extras and provider data and sets up
     * the gallery callback; the rows appear only once the request answers.
     */
    private void initData() {

        inputPresenter = new InputInfoPresenter(this, this);
        inputPresenter.onComplete();

        submitPresenter = new ApplyCreditPresenter(this, this);

        imageUploader = new ImagePresenter(this);

        creditLine = getIntent().getStringExtra("creditLine");
        repayCycle = getIntent().getStringExtra("repayCycle");
        firstPayDate = getIntent().getStringExtra("firstPayDate");

        // With no provider extra, providerId and agreementUrl keep their empty defaults.
        provider = (MMLoanCredit.ProviderBean) getIntent().getSerializableExtra("provider");

        if (provider != null) {
            providerId = provider.providerId;
            agreementUrl = provider.applyContractUrl;

        }

        showProgress("数据获取中");

        galleryCallback = new GalleryCallback() {


            @Override
            public void onPhotosPicked(List<String> result) {

                // Only the first picked path is used; a null or empty result does nothing.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // The picked value is a file path, so a file scheme is prefixed to form a URI for
                // decoding.
                Uri uri = Uri.parse("file://" + result.get(0));

                if (uri != null) {
                    uploadImage(uri);
                }
            }

            @Override
            public void onCancel() {

            }
        };

        // A provider contract URL replaces the built-in preview: the loan contract link is hidden
        // and the third-party link is relabelled.
        if (!TextUtils.isEmpty(agreementUrl)) {
            mTvLoanContract.setVisibility(View.GONE);
            mTvThirdPartyAgreement.setText("《注册协议》");
        }
    }

    /**
     * Any event other than MMLoanManYi is ignored.
     */
    RxBus.OnEventListener busListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {

            if (o instanceof MMLoanManYi) {
                navigateToSuccess();
            }
        }
    };

    /**
     * Re-enables the button, opens the submitted screen with the stored result, posts
     * MMEventApplySuccess on EventBus and closes this screen.
     */
    private void navigateToSuccess() {
        vSubmit.setEnabled(true);
        LoanApplyAlreadySubmitActivity.start(this, applySuccessInfo);
        EventBus.getDefault().post(new MMEventApplySuccess());
        finish();
    }

    /**
     * Rows are built from the returned list; the URL is only stored in contractUrl, because the
     * preview links build their own URLs.
     */
    @Override
    public void onSuccess(MMInputInfoListAndOther data) {
        dismissProgress();
        Log.i("yyy", "请求回来的数据" + data.getList().toString());
        LoanInputInfoAdapter adapter = new LoanInputInfoAdapter();
        adapter.setInfos(data.getList());
        lllist.setAdapter(adapter);

        contractUrl = data.getUrl();
    }

    /**
     * A failed form load closes the screen and hides the progress indicator.
     */
    @Override
    public void onFailure(String message) {
        finish();
        dismissProgress();
    }

    /**
     * Adds the uploaded image to the photo row recorded in pictureView when the gallery was
     * opened; if that row's tag is not a HolderIv, nothing changes.
     */
    @Override
    public void showImageItem(MMImgItem data) {

        if (pictureView.getTag() instanceof HolderIv) {
            ((HolderIv)pictureView.getTag()).vUpload.setUpLoadSuccess(data);
        }
    }

    @Override
    public void showImageError(String message) {

    }

    /**
     * The data is cast to MMApplySuccessInfo. With no manyiRecallUrl the flow finishes here;
     * otherwise a web page opens, MMLoanManYiOpen is posted and the screen closes.
     */
    @Override
    public void onSuccess(Object data) {
        applySuccessInfo = (MMApplySuccessInfo) data;

        if (TextUtils.isEmpty(applySuccessInfo.manyiRecallUrl)) {
            navigateToSuccess();
        } else {
            WebManYiActivity.open(this, applySuccessInfo.manyiRecallUrl);
            EventBus.getDefault().post(new MMLoanManYiOpen());
            finish();
        }
    }

    /**
     * Lets the user try again and shows the server message.
     */
    @Override
    public void onApplyFailure(String message) {
        vSubmit.setEnabled(true);
        showToast(message);
    }

    /**
     * The selected state drives both the checkbox image and the submit button background; the
     * button stays clickable either way, and submit checks the flag itself.
     */
    @OnClick(R2.id.vAgree)
    void agreeSelect() {
        vAgree.setSelected(!vAgree.isSelected());
        vAgree.setImageResource(vAgree.isSelected() ?
                R.drawable.lib_check_box_selected :
                R.drawable.lib_check_box_normal);

        vSubmit.setBackgroundResource(vAgree.isSelected() ? R.drawable.selector_button : R.drawable.shape_button_disable);
    }

    /**
     * Checks rows in on-screen order and stops at the first failure; otherwise it collects every
     * row into companyInfo and asks for a pay password before sending.
     */
    @OnClick(R2.id.vSubmit)
    void submit() {

        if (!vAgree.isSelected()) {
            DialogHelper.createConfirmDialog(this, "请仔细阅读并同意相关合同", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            }).show();
            return;
        }

        try {
            // The top-level fields come from the intent; the rows are added under companyInfo only
            // when every check passes.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creditLine", creditLine);
            jsonObject.put("repayCycle", repayCycle);
            jsonObject.put("firstPayDate", firstPayDate);
            jsonObject.put("providerId", providerId);

            JSONArray array = new JSONArray();

            // canGo records a failed check and msg holds its text; a non-empty toConfirm shows msg
            // in a dialog instead of a toast.
            boolean canGo = true;
            String msg = "";
            String toConfirm = "";

//            按每行 tag 的类型收集表单数据
            for (int i = 0; i < lllist.getChildCount(); i++) {
                // Rows whose tag is none of the holder types add nothing.
                Object item = lllist.getChildAt(i).getTag();

                if (item instanceof HolderEt) {
                    HolderEt holderEt = (HolderEt) item;

                    Log.i("yyy", "输入框 ````````````");

                    JSONObject fieldJson = new JSONObject();
                    // Text rows send the label shown on screen as name, while the other row types
                    // send info.getName().
                    fieldJson.put("name", holderEt.vName.getText().toString());
                    fieldJson.put("type", "text");
                    fieldJson.put("remark", holderEt.info.getRemark());

                    // This check runs whether or not the field is required, and it is the only
                    // failure that sets toConfirm, so its message appears in a dialog.
                    if (holderEt.info.getName().contentEquals("工商注册号") && TextUtils.isEmpty(holderEt.vValue.getText().toString())) {
                        msg = "请填写营业执照上的\"统一社会信用代码\"，准确才可申请成功";
                        canGo = false;
                        toConfirm = "1";
                        break;
                    }

                    // For example, a required empty row labelled 借款人 stops the loop with the
                    // message 请输入借款人.
                    if (TextUtils.isEmpty(holderEt.vValue.getText().toString()) && holderEt.info.isRequired()) {
                        msg = "请输入"+holderEt.vName.getText().toString();
                        canGo = false;
                        break;
                    }

                    // Only the length is checked: 15 or 18 characters after trimming; an empty
                    // optional field is not checked.
                    if (holderEt.info.getName().contentEquals("身份证") && !TextUtils.isEmpty(holderEt.vValue.getText().toString()) && ((holderEt.vValue.getText().toString().trim().length() != 15
                            && holderEt.vValue.getText().toString().trim().length() != 18))) {
                        msg = "请输入正确身份证号";
                        canGo = false;
                        break;
                    }

                    // value is the raw text without trimming; only the length check above trims.
                    fieldJson.put("value", holderEt.vValue.getText().toString());
                    fieldJson.put("required", holderEt.info.getRequired());

                    array.put(fieldJson);

                }

                // Spinner rows are never rejected; the code of the selected option is sent
                // together with the full option list.
                if (item instanceof HolderSp) {
                    HolderSp holderSp = (HolderSp) item;
                    Log.i("yyy", "下拉框 ````````````");
                    JSONObject fieldJson = new JSONObject();

                    fieldJson.put("name", holderSp.info.getName());
                    fieldJson.put("type", "spinner");

                    fieldJson.put("remark", holderSp.info.getRemark());
                    fieldJson.put("required", holderSp.info.getRequired());
                    // getSelectedItem returns the StringSpinnerAdapter item, an MMItem, so its
                    // code can be read; getView preselects position 0.
                    fieldJson.put("select", ((MMInputInfo.MMItem) holderSp.spinner.getSelectedItem()).getCode());

                    JSONArray jsonArray = new JSONArray();
                    for (MMInputInfo.MMItem mmItem : holderSp.info.getItem()) {
                        JSONObject optionJson = new JSONObject();
                        optionJson.put("code", mmItem.getCode());
                        optionJson.put("name", mmItem.getName());
                        jsonArray.put(optionJson);
                    }


                    fieldJson.put("item", jsonArray);
                    array.put(fieldJson);
                }

                if (item instanceof HolderCb) {

                    Log.i("yyy", "多选 ````````````");
                    HolderCb holderCb = (HolderCb) item;
                    JSONObject fieldJson = new JSONObject();
                    fieldJson.put("name", holderCb.info.getName());
                    fieldJson.put("type", "checkbox");

                    fieldJson.put("remark", holderCb.info.getRemark());
                    fieldJson.put("required", holderCb.info.getRequired());

                    // An empty selection blocks submit only for required rows.
                    if (TextUtils.isEmpty(holderCb.vSelect.getSelect()) && holderCb.info.isRequired()) {
                        msg = "请选择" + holderCb.vtitle.getText().toString();
                        canGo = false;
                        break;
                    }

                    // select is sent exactly as SelectItemView.getSelect returns it.
                    fieldJson.put("select", holderCb.vSelect.getSelect());

                    JSONArray jsonArray = new JSONArray();
                    for (MMInputInfo.MMItem mmItem : holderCb.info.getItem()) {
                        JSONObject optionJson = new JSONObject();
                        optionJson.put("code", mmItem.getCode());
                        optionJson.put("name", mmItem.getName());
                        jsonArray.put(optionJson);
                    }
                    fieldJson.put("item", jsonArray);

                    array.put(fieldJson);
                }

                if (item instanceof HolderIv) {

                    Log.i("yyy", "图片 ````````````");
                    HolderIv holderIv = (HolderIv) item;
                    JSONObject fieldJson = new JSONObject();
                    fieldJson.put("name", holderIv.info.getName());
                    fieldJson.put("type", "photo");

                    fieldJson.put("remark", holderIv.info.getRemark());
                    fieldJson.put("max_pic_count", holderIv.info.getMax_pic_count());
                    fieldJson.put("required", holderIv.info.getRequired());

                    JSONArray jsonArray = new JSONArray();

                    List<MMImgItem> list = holderIv.vUpload.getCurrentList();


                    // Too few photos blocks only required rows. For example, min_pic_count 2 with
                    // one uploaded photo stops here, while an optional row with no photos passes.
                    if (list.size() < holderIv.info.getMin_pic_count() && holderIv.info.isRequired()) {
                        msg = holderIv.info.getName() + "图片数量最少为" + holderIv.info.getMin_pic_count()+ "张";
                        canGo = false;
                        break;
                    }


                    // Each uploaded image is sent as its type and path.
                    for (MMImgItem mmItem : list) {
                        JSONObject optionJson = new JSONObject();
                        optionJson.put("type", mmItem.getType());
                        optionJson.put("path", mmItem.getPath());
                        jsonArray.put(optionJson);
                    }

                    fieldJson.put("pic_infos", jsonArray);

                    array.put(fieldJson);
                }

                if (item instanceof HolderContact) {

                    Log.i("yyy", "紧急联系人 ````````````");
                    HolderContact holderContact = (HolderContact) item;
                    JSONObject fieldJson = new JSONObject();
                    fieldJson.put("name", holderContact.info.getName());
                    fieldJson.put("type", "contacts");

                    fieldJson.put("remark", holderContact.info.getRemark());
                    // At most one contact is sent per row.
                    fieldJson.put("max_count", "1");
                    fieldJson.put("required", holderContact.info.getRequired());

                    JSONObject object = new JSONObject();
                    // The check uses the shared contactPhone, not this row's displayed text; when
                    // contactName or contactPhone is null, JSONObject.put leaves that key out.
                    if (holderContact.info.isRequired() && TextUtils.isEmpty(contactPhone)) {
                        msg = "请选择" + holderContact.vName.getText().toString();
                        canGo = false;
                        break;
                    }
                    object.put("name", contactName);
                    object.put("phone", contactPhone);
                    fieldJson.put("contacts", object);

                    array.put(fieldJson);

                }

            }

            // The password dialog is the last step; the request is sent only from its listener.
            if (canGo) {
                jsonObject.put("companyInfo", array);

                final PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this);

                payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {

                    @Override
                    public void onPasswordEntered(String password) {

                        payPasswordDialog.dismiss();
                        Log.i("yyy", jsonObject.toString() );
                        // Disabling the button stops a second submit while the request is in
                        // flight; onApplyFailure and navigateToSuccess enable it again.
                        vSubmit.setEnabled(false);

                        // The contract and third-party JSON are rebuilt from the current rows at
                        // this moment, not taken from an earlier preview.
                        submitPresenter.onComplete(jsonObject.toString(), password, buildContractJson(), buildThirdPartyJson());
                    }
                });

                payPasswordDialog.show();
            } else {
                // Only the registration-number check sets toConfirm, so every other failure is
                // shown as a toast.
                if (TextUtils.isEmpty(toConfirm)) {
                    showToast(msg);
                } else {
                    DialogHelper.createConfirmDialog(this, msg, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    }).show();
                }
            }

        } catch (JSONException e) {
            // A JSON error is only printed; no message is shown and the button state is unchanged.
            e.printStackTrace();
        }

    }


    /**
     *  借款合同预览
     */
    @OnClick(R2.id.mTvLoanContract)
    void loanContract() {

        // The preview opens only when the three party fields are filled; the contract JSON is
        // passed as the data parameter of the contract page URL.
        String message = checkContractInput();

        if (TextUtils.isEmpty(message)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "LOAN_CONTRACT");
            params.put("data", buildContractJson());
            params.put("show_title", "借款合同");
            BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", params));
        } else {
            showToast(message);
        }

    }

    /**
     * 第三方协议预览
     */
    @OnClick(R2.id.mTvThirdPartyAgreement)
    void thirdPartyAgreement() {

        // A provider URL is opened directly, skipping the input check.
        if (!TextUtils.isEmpty(agreementUrl)) {
//          第三方
            BrowserActivity.start(this, agreementUrl);
        } else {
            String message = checkContractInput();

            if (TextUtils.isEmpty(message)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "THIRD_LOAN");
                params.put("data", buildThirdPartyJson());
                params.put("show_title", "第三方委托协议书");
                BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", params));
            } else {
                showToast(message);
            }

        }

    }

    /**
     * Rows are matched by the label shown on screen, not by info.getName(). A missing label leaves
     * its key out, and a repeated label keeps the last row's value.
     */
    private String buildContractJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            for (int i = 0; i < lllist.getChildCount(); i++) {
                Object item = lllist.getChildAt(i).getTag();
                if (item instanceof HolderEt) {
                    HolderEt holderEt = (HolderEt) item;
                    if (TextUtils.equals("借款人", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_name", holderEt.vValue.getText().toString());
                    }
                    if (TextUtils.equals("身份证", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_IDnum", holderEt.vValue.getText().toString());
                    }
                    if (TextUtils.equals("借款公司", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_company", holderEt.vValue.getText().toString());
                    }
                }
            }

            // A null intent value leaves its key out, because JSONObject.put removes a key given
            // null.
            jsonObject.put("apply_amount", creditLine);
            jsonObject.put("repay_day", firstPayDate);

            jsonObject.put("repay_plan", 1);//基本还款
            jsonObject.put("divide_count", "");//分期
            jsonObject.put("divide_rate", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Fills the same party fields as buildContractJson, with only apply_amount added.
     */
    private String buildThirdPartyJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            for (int i = 0; i < lllist.getChildCount(); i++) {
                Object item = lllist.getChildAt(i).getTag();
                if (item instanceof HolderEt) {
                    HolderEt holderEt = (HolderEt) item;

                    if (TextUtils.equals("借款人", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_name", holderEt.vValue.getText().toString());
                    }
                    if (TextUtils.equals("身份证", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_IDnum", holderEt.vValue.getText().toString());
                    }
                    if (TextUtils.equals("借款公司", holderEt.vName.getText().toString())) {
                        jsonObject.put("partyB_company", holderEt.vValue.getText().toString());
                    }
                }
            }

            jsonObject.put("apply_amount", creditLine);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    /**
     * Decodes the image scaled toward a 500 by 500 target, compresses it as JPEG under a size
     * limit in KB, and hands the bytes to imageUploader; the upload result goes to the row in
     * pictureView.
     */
    private void uploadImage(Uri selectedImage) {

        try {
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(selectedImage, 500, 500);

            // A missing or non-positive imgSize falls back to 200, so an imgSize of 300 gives a
            // 300 limit and 0 gives 200.
            int imgSize = getExtras().getInt("imgSize", 0);

            Log.d("image size", String.valueOf(imgSize * 1024));

            byte[] imgData = ImageUtils.compressToJpegLimitKb(bitmap,
                    imgSize > 0 ? imgSize : 200);

            Log.d("image size", String.valueOf(imgData.length));
            imageUploader.showImageBytes(imgData, 1);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败，请重新选择");
        }

    }

    /**
     * Tag of a text row; info is the field the row was built from, and submit reads its name,
     * remark and required flag.
     */
    static class HolderEt {

        @BindView(R2.id.v_point)
        TextView vPoint;
        @BindView(R2.id.v_name)
        TextView vName;
        @BindView(R2.id.v_value)
        EditText vValue;

        MMInputInfo info;

        HolderEt (View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tag of a spinner row; adapter holds the field's options in their list order.
     */
    static class HolderSp {

        @BindView(R2.id.v_point)
        TextView vPoint;
        @BindView(R2.id.v_name)
        TextView vName;

        @BindView(R2.id.v_spinner)
        Spinner spinner;

        MMInputInfo info;
        StringSpinnerAdapter adapter;

        HolderSp(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Tag of a checkbox row; vSelect holds the chosen value that submit reads.
     */
    class HolderCb {
        @BindView(R2.id.v_point)
        TextView vPoint;

        @BindView(R2.id.v_select)
        SelectItemView vSelect;
        @BindView(R2.id.v_title)
        TextView vtitle;

        MMInputInfo info;

        HolderCb(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片，多张
     */
    class HolderIv {
        @BindView(R2.id.v_point)
        TextView vPoint;
        @BindView(R2.id.v_name)
        TextView vName;
        @BindView(R2.id.v_upload)
        PictureUploadView vUpload;

        /**
         * The field this photo row was built from, read by submit for the min and max picture
         * counts.
         */
        MMInputInfo info;

        HolderIv(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tag of a contacts row; vValue shows the contact or the remark placeholder and opens the
     * picker when tapped.
     */
    static class HolderContact {

        @BindView(R2.id.v_point)
        TextView vPoint;
          @BindView(R2.id.v_name)
        TextView vName;

        @BindView(R2.id.v_value)
        TextView vValue;

        MMInputInfo info;

        HolderContact(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Each row type gets its own layout and holder, and the holder is stored as the row's tag,
     * which is how every other method finds the row's data.
     */
    private class LoanInputInfoAdapter extends BaseAdapter {
        private List<MMInputInfo> infos;

        /**
         * getCount and getInfo read infos directly, so setInfos must run before the adapter is
         * used.
         */
        private void setInfos(List<MMInputInfo> infos) {
            this.infos = infos;
        }

        public MMInputInfo getInfo(int position) {
            return infos.get(position);
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return getInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {

            // Six types cover the five known field types plus 0 for unknown ones.
            return 6;
        }

        @Override
        public int getItemViewType(int position) {

            MMInputInfo info = getInfo(position);

            // Unknown or null type strings map to 0.
            int type = 0;
            if ("text".equals(info.getType())) {
                type = 1;
            } else if ("spinner".equals(info.getType())) {
                type = 2;
            } else if ("checkbox".equals(info.getType())) {
                type = 3;
            } else if ("photo".equals(info.getType())) {
                type = 4;
            } else if ("contacts".equals(info.getType())) {
                type = 5;
            }
            return type;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            MMInputInfo info = getInfo(position);

            // convertView is never reused, so each call inflates a new row and holder. Type 0
            // matches no case, and convertView comes back as it was passed in.
            switch (getItemViewType(position)) {
                case 1:
                    convertView = LayoutInflater.from(LoanApplyInputInfoActivity.this).inflate(R.layout.list_item_function_et, null);
                    HolderEt holderEt = new HolderEt(convertView);
                    convertView.setTag(holderEt);

                    holderEt.info = info;
                    holderEt.vName.setText(info.getName());
                    // INVISIBLE keeps the marker's space, so required and optional rows line up.
                    holderEt.vPoint.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
                    holderEt.vValue.setHint(info.getRemark());
                    // The server value pre-fills the field, and remark becomes the hint.
                    holderEt.vValue.setText(info.getValue());


                    break;
                case 2:

                    convertView = LayoutInflater.from(LoanApplyInputInfoActivity.this).inflate(R.layout.list_item_function_sp, null);
                    final HolderSp holderSp = new HolderSp(convertView);
                    convertView.setTag(holderSp);

                    holderSp.info = info;
                    // Each spinner row gets its own adapter over the field's option list.
                    holderSp.adapter = new StringSpinnerAdapter(LoanApplyInputInfoActivity.this, info.getItem());
                    holderSp.vPoint.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
                    holderSp.vName.setText(info.getName());

                    holderSp.spinner.setAdapter(holderSp.adapter);

                    holderSp.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            holderSp.spinner.setSelection(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {}
                    });

                     // The first option starts selected, so submit finds a selected item whenever
                     // the option list is not empty.
                     holderSp.spinner.setSelection(0);

                    break;
                case 3:
                    convertView = LayoutInflater.from(LoanApplyInputInfoActivity.this).inflate(R.layout.list_item_function_cb, null);
                    HolderCb holderCb = new HolderCb(convertView);

                    convertView.setTag(holderCb);
                    holderCb.info = info;
                    holderCb.vPoint.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
                    // setData comes before refresh, so the view redraws with this field's options.
                    holderCb.vSelect.setData(info);
                    holderCb.vtitle.setText(info.getName());

                    holderCb.vSelect.refresh();
                    break;
                case 4:

                    convertView = LayoutInflater.from(LoanApplyInputInfoActivity.this).inflate(R.layout.list_item_function_iv, null);
                    HolderIv holderIv = new HolderIv(convertView);
                    convertView.setTag(holderIv);

                    holderIv.info = info;
                    holderIv.vPoint.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
                    // The remark is appended straight after the name, so name A with remark B
                    // shows AB.
                    String name = TextUtils.isEmpty(info.getRemark()) ? info.getName() : (info.getName()+info.getRemark());
                    holderIv.vName.setText(name);

                    // Pictures from the server seed the row, and max_pic_count caps how many it
                    // accepts.
                    holderIv.vUpload.setData(info.getPic_infos());
                    holderIv.vUpload.setMaxPhoto(info.getMax_pic_count());
                    holderIv.vUpload.refresh();

                    final View itemView = convertView;

                    holderIv.vUpload.setOnClickCallBack(new PictureUploadView.PhotoCallback() {

                        @Override
                        public void onPhotosClicked(List<MMImgItem> list) {
                            // pictureView is set before leaving, so onActivityResult knows which
                            // row the preview result belongs to.
                            pictureView = itemView;

                            ArrayList<MMImgItem> urls = (ArrayList<MMImgItem>) list;

                            // The preview starts at the row's first photo.
                            PictureListPreviewActivity.start(LoanApplyInputInfoActivity.this, urls, 0, REQUEST_PICTURE);
                        }

                        @Override
                        public void onAddClicked() {

                            // The row is recorded first because showImageItem writes the upload
                            // result into pictureView.
                            pictureView = itemView;
                            GalleryUtils.getInstance().pick(LoanApplyInputInfoActivity.this, galleryCallback);

                        }
                    });

                    break;
                case 5:
                    convertView = LayoutInflater.from(LoanApplyInputInfoActivity.this).inflate(R.layout.list_item_function_contact, null);
                    HolderContact holderContact = new HolderContact(convertView);
                    convertView.setTag(holderContact);

                    holderContact.info = info;
                    holderContact.vPoint.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
                    holderContact.vName.setText(info.getName());
                    // Server contacts overwrite the shared contactName and contactPhone.
                    if (info.getContacts() != null) {
                        holderContact.vValue.setTextColor(getResources().getColor(R.color.color_333333));

                        contactName = info.getContacts().getName();
                        contactPhone = info.getContacts().getPhone();

                        holderContact.vValue.setText(contactName +" "+ contactPhone);

                    }
                    // With no phone known, the remark is shown in grey as a placeholder. This
                    // tests the shared contactPhone, which an earlier row or pick may already have
                    // set.
                    if (TextUtils.isEmpty(contactPhone)) {
                        holderContact.vValue.setTextColor(getResources().getColor(R.color.color_999999));
                        holderContact.vValue.setText(info.getRemark());

                    }

                    final View contactRowView = convertView;


                    holderContact.vValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // contactView tells onActivityResult which row to update.
                            contactView = contactRowView;
                            LocationContactsListForLoanActivity.start(LoanApplyInputInfoActivity.this, REQUEST_CONTACT);
                        }
                    });

                    break;
            }

            return convertView;
        }
    }

    /**
     * Kept across recreation through onSaveInstanceState and onCreate.
     */
    protected File picFile;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, so the rows keep their previous state.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CONTACT: {

                    // The picker returns name and phone inside a bundle extra named data; without
                    // that bundle nothing changes.
                    Bundle bundle = data.getBundleExtra("data");

                    if (bundle != null) {

                        Object item = contactView.getTag();

                        if (item instanceof HolderContact) {

                            Log.i("yyy", "紧急联系人 ````````````");
                            HolderContact holderContact = (HolderContact) item;
                            contactName = bundle.getString("name");

                            contactPhone = bundle.getString("phone");

                            // Spaces are removed from the phone, so 123 456 becomes 123456. A null
                            // or empty phone stays as it is, and a required row then fails in
                            // submit.
                            if (!TextUtils.isEmpty(contactPhone)) {
                                contactPhone = contactPhone.replace(" ", "");
                            }

                            holderContact.vValue.setTextColor(getResources().getColor(R.color.color_333333));
                            holderContact.vValue.setText(contactName +" "+ contactPhone);
                            holderContact.vValue.setTag(contactName +" "+ contactPhone);
                        }

                    }
                }
                    break;

                case REQUEST_PICTURE: {

                    Object item = pictureView.getTag();

                    if (item instanceof HolderIv) {
                        HolderIv holderIv = (HolderIv) item;

                        // The preview returns the row's list under urls, possibly changed, and
                        // that list replaces the row's images.
                        List<MMImgItem> list = (List<MMImgItem>) data.<MMImgItem>getParcelableArrayListExtra("urls");

                        holderIv.vUpload.setData(list);
                        holderIv.vUpload.refresh();
                    }

                }
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a non-null picFile is saved; onCreate restores it from the same key.
        if (picFile != null) {
            outState.putString("pic_file", picFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Supplies option names to a spinner; getItem returns the MMItem itself, which submit casts to
     * read its code.
     */
    public class StringSpinnerAdapter extends BaseAdapter {
        private List<MMInputInfo.MMItem> items;
        private final Context context;
        private final LayoutInflater inflater;

        public StringSpinnerAdapter(Context context, List<MMInputInfo.MMItem> items) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        public MMInputInfo.MMItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            MMInputInfo.MMItem item = getItemAt(i);

            ViewHolder holder;
            // Views are recycled through the ViewHolder tag, unlike in the form adapter.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_sp_view_right, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder =(ViewHolder) view.getTag();
            }

            holder.nameTv.setText(item.getName());

            return view;
        }

        class ViewHolder {

            @BindView(R2.id.textview)
            TextView nameTv;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    // 预览合同前检查必填项，返回提示语，全部已填时返回空串
    private String checkContractInput() {

        // Returns the first missing field in row order; only text rows with these three labels are
        // checked.
        String onEmpty = "";
        for (int i = 0; i < lllist.getChildCount(); i++) {
            Object item = lllist.getChildAt(i).getTag();

            if (item instanceof HolderEt) {
                HolderEt holderEt = (HolderEt) item;

                if (TextUtils.equals("借款人", holderEt.vName.getText().toString()) && TextUtils.isEmpty(holderEt.vValue.getText().toString())) {
                    return "请填写借款人姓名后预览协议";
                }

                if (TextUtils.equals("身份证", holderEt.vName.getText().toString()) && TextUtils.isEmpty(holderEt.vValue.getText().toString())) {
                    return "请填写身份证号后预览协议";
                }
                if (TextUtils.equals("借款公司", holderEt.vName.getText().toString()) && TextUtils.isEmpty(holderEt.vValue.getText().toString())) {
                    return "请填写公司名称后预览协议";
                }
            }
        }

        return onEmpty;
    }

}
