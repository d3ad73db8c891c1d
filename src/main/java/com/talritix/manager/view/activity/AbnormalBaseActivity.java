/*
 * Builds the shared form for reporting a shipment anomaly: waybill number, anomaly type, count, a
 * description capped at 100 characters, photos and an operator picked from suggestions. onCreate
 * binds the views, restores picFile, then runs initViews, which creates the adapters, the
 * listeners and two presenters. Photos go gallery → uploadImage → StatusPresenter, and its
 * callbacks add or remove grid entries and close the progress dialog. Operator text goes
 * saveOperatorText → FieldPresenter, whose results fill the drop-down. The submit button checks
 * the input with validateInput and then calls the subclass's submitData.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.common.ImageCallbacks;
import com.talritix.manager.callback.common.OperatorCallbacks;
import com.talritix.manager.model.entity.abnormal.MMAbnormalConf;
import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.model.entity.abnormal.MMOperatorSug;
import com.talritix.manager.presenter2.FieldPresenter;
import com.talritix.manager.presenter2.StatusPresenter;
import com.talritix.manager.print2.ImageUtils;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.AbnormalOperatorSugAdapter;
import com.talritix.manager.view.adapter.AbnormalPictureAdapter;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.preview.PicturePreviewActivity;

import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常申报基类
 */
public abstract class AbnormalBaseActivity extends BaseToolbarActivity implements OperatorCallbacks.View {

    @BindView(R2.id.order_number)
    TextView tvOrderNumber;

    @BindView(R2.id.abnormal_type)
    Spinner spAbnormalType;

    @BindView(R2.id.abnormal_count)
    EditText etAbnormalCount;

    @BindView(R2.id.info)
    EditText etInfo;

    @BindView(R2.id.ahgv_photo)
    protected AutoHeightGridView ahgvPhoto;

    @BindView(R2.id.actv_operator)
    AutoCompleteTextView actvOperator;

    @BindView(R2.id.tv_content_count)
    TextView mTvContentCount;

    @BindView(R2.id.iv_order_num_arrow)
    ImageView ivOrderNumArrow;

    /**
     * Restored from saved state in onCreate and written back in onSaveInstanceState; this class
     * never assigns it any other way.
     */
    protected File picFile;

    /**
     * Width in pixels of each photo cell, computed in initViews.
     */
    protected int photoSize;

    /**
     * Key of the selected spinner entry, or "" when nothing is selected; submit-time checks
     * compare it against "1", "2" and "3".
     */
    private String abnormalType = "";

    /**
     * Set only when the user taps a drop-down suggestion; buildOperatorJson reads it.
     */
    protected MMOperatorSug selectedOperator;

    private Bitmap bitmap;

    protected boolean submitting = false;

    AbnormalPictureAdapter adapter;

    protected Uri photoUri;

    private boolean hasAbnormalCount = false;

    private GalleryConfig galleryCallback;

    private AbnormalOperatorSugAdapter operatorAdapter;

    private ImageCallbacks.Presenter uploadPresenter;

    private OperatorCallbacks.Presenter queryPresenter;

    /**
     * Grid position of the photo opened in the preview screen, or -1 when none is open;
     * onActivityResult uses it once and then resets it.
     */
    private int selectedPhotoIndex = -1;

    /**
     * The progress dialog stays open until a StatusPresenter callback closes it; the catch block
     * closes it only when decoding or compressing throws.
     */
    private void uploadImage(Uri selectedUri) {
        showProgress("上传中");
        Bitmap bitmap = null;
        try {
            // Decodes a downsampled bitmap bounded near 500x500, so large gallery images do not
            // have to be loaded at full size.
            bitmap = ImageUtils.decodeSampledBitmap(selectedUri, 500, 500);
            int infoSize = getExtras().getInt("imgSize",0);
            Log.d("image size",String.valueOf(infoSize * 1024));
            // The JPEG size limit in KB comes from the "imgSize" extra, and falls back to 200 when
            // that extra is missing or not positive.
            byte[] b = ImageUtils.compressToJpegLimitKb(bitmap,infoSize > 0 ? infoSize:200);
            Log.d("image size",String.valueOf(b.length));
            uploadPresenter.uploadStatusImage(b, 0, adapter.getAbnormalNum());
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
        }
    }

    /**
     * Sends typed operator text to the query presenter so it returns matching suggestions, which
     * arrive in onSuccess.
     */
    private void saveOperatorText(String text) {
        String orderId = tvOrderNumber.getText().toString().trim();
        if (TextUtils.isEmpty(text))
            return;
        // Input containing this fixed marker string never triggers a query.
        if (text.contains("com.talritix"))
            return;
        // After a suggestion is chosen, setText fires the text watcher with that point code; this
        // check stops it from querying again.
        if(selectedOperator != null && text.equals(selectedOperator.getPointCode()))
            return;

        // No query is made until a waybill has been chosen.
        if(!TextUtils.isEmpty(orderId)) {
            queryPresenter.saveField(orderId, text,"0");
        }
    }

    private void initViews() {
        Bundle bundle = getExtras();
        if(bundle != null) {
            if(bundle.containsKey("config")) {
                MMAbnormalConf mmAbnormalConf = bundle.getParcelable("config");
                if(mmAbnormalConf != null) {

                    final List<MMKV> abnormalTypes = mmAbnormalConf.getAbnormalType();
                    // Mutates the list held by the config object: it removes the first entry keyed
                    // "0", or index 0 when none matches. Keys [0,1,2] leave [1,2]; keys [1,2]
                    // leave [2].
                    if(abnormalTypes.size() > 0) {
                        // drop the entry keyed "0", or the first one if there is none
                        int removeIndex = 0;
                        for(int i=0;i<abnormalTypes.size();i++) {
                            if(abnormalTypes.get(i).getKey().equals("0")){
                                removeIndex = i;
                                break;
                            }
                        }
                        abnormalTypes.remove(removeIndex);
                    }
                    spAbnormalType.setAdapter(new ArrayAdapter<MMKV>(this,R.layout.list_item_sp_view,abnormalTypes));
                    spAbnormalType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Indexes the same trimmed list the adapter shows, so spinner
                            // positions and list indices stay aligned.
                            abnormalType = abnormalTypes.get(position).getKey();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            abnormalType = "";
                        }
                    });
                }
            }
        }

        // Multi-select is off and only photos.get(0) is used, so each pick uploads one image.
        galleryCallback = new GalleryConfig() {
            @Override
            public void onPhotosPicked(List<String> photos) {
                if (photos != null) {
                    if (!photos.isEmpty()) {
                        Uri selectedUri = Uri.parse("file://" + photos.get(0));
                        if (selectedUri != null) {
                            uploadImage(selectedUri);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        }.setMultiSelect(false);

        Display display=getWindowManager().getDefaultDisplay();
        int width=display.getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Takes 90 dp of padding and spacing (15×2 + 15×4) off the screen width and divides the
        // rest among 5 columns. With a width of 1080 px and a density of 3: (1080 − 270) / 5 = 162
        // px.
        photoSize = (int) ((width-(15 * 2 + 15 * 4) * metrics.density)/5);

        adapter = new AbnormalPictureAdapter(this, photoSize, true);
        ahgvPhoto.setAdapter(adapter);
        adapter.setListener(new AbnormalPictureAdapter.PictureListener() {
            @Override
            public void onAddClick() {
                GalleryUtils.getInstance().startPick(AbnormalBaseActivity.this,new ArrayList<String>(),galleryCallback);
            }

            @Override
            public void onPictureClick(MMAbnormalNew abnormal, int position) {
                selectedPhotoIndex = position;
                Intent intent = new Intent(AbnormalBaseActivity.this, PicturePreviewActivity.class);
                intent.putExtra("url",adapter.buildPictureUrl(position));
                intent.putExtra("isShowDelete",true);
                // Request code 1; onActivityResult does not check the request code, only the
                // result code.
                startActivityForResult(intent,1);
            }
        });

        actvOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String operatorText = actvOperator.getText().toString().trim();
                saveOperatorText(operatorText);
            }
        });

        actvOperator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedOperator = operatorAdapter.getItemAt(position);
                actvOperator.setText(selectedOperator.getPointCode());
            }
        });

        // Returns false so the touch still reaches the text field's normal handling; the query
        // only refreshes the suggestions.
        actvOperator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                String operatorText = actvOperator.getText().toString().trim();
                saveOperatorText(operatorText);
                return false;
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int length = content.length();
                // Replacing the text calls afterTextChanged again with 100 characters, which skips
                // this branch, so the loop ends after one pass; the cursor moves to the end.
                if (length > 100) {
                    content = content.substring(0, 100);
                    etInfo.setText(content);
                    etInfo.setSelection(content.length());
                }
                mTvContentCount.setText(content.length() + "/100");
            }
        });

        operatorAdapter = new AbnormalOperatorSugAdapter(this);
        actvOperator.setAdapter(operatorAdapter);
        // Suggestions appear after a single typed character.
        actvOperator.setThreshold(1);

        // The upload presenter's onStart adds a picture to the grid, its onFinish removes one, and
        // both close the progress dialog.
        uploadPresenter = new StatusPresenter(new ImageCallbacks.View() {
            @Override
            public void onStart() {
                onUploadSuccess();
            }

            @Override
            public void onFinish() {
                AbnormalBaseActivity.this.onFinish();
            }

            @Override
            public void onFailure(String message) {
                AbnormalBaseActivity.this.onFailure(message);
            }
        });
        queryPresenter = new FieldPresenter(new OperatorCallbacks.View() {
            @Override
            public void onSuccess(List<MMOperatorSug> suggestions) {
                AbnormalBaseActivity.this.onSuccess(suggestions);
            }

            @Override
            public void onFailure(String message) {
                onQueryFailure(message);
            }
        });
    }

    /**
     * Checks in order and stops at the first failure: waybill, then description, then, only for
     * types needing a count, the count. The first two failures show a toast; a missing count shows
     * a dialog.
     */
    private boolean validateInput() {
        if(tvOrderNumber.getText().toString().trim().isEmpty()) {
            showToast("请选择异常运单");
            return false;
        }else if(etInfo.getText().toString().trim().isEmpty()) {
            showToast("请填写异常描述");
            return false;
        }else if(needsAbnormalCount()) {
            if(etAbnormalCount.getText().toString().trim().isEmpty()) {
                DialogHelper.createMessageDialog(this,
                        "未填写异常件数").show();
                return false;
            }
        }
        return true;
    }

    private boolean needsAbnormalCount() {
        // Types "1", "2" and "3" require a count. Any other key, including "" when nothing is
        // selected, does not.
        return "1".equals(getAbnormalType()) || "2".equals(getAbnormalType()) || "3".equals(getAbnormalType());
    }

    /**
     * 上传异常申报图片成功回调
     */
    public void onUploadSuccess() {
        dismissProgress();
        adapter.addPicture();
    }

    @Override
    public void onSuccess(List<MMOperatorSug> operatorSugs) {
        operatorAdapter.setItems(operatorSugs);
        actvOperator.showDropDown();
    }

    public void onFinish() {
        dismissProgress();
        adapter.removePicture();
    }

    public String getAbnormalType() {
        return abnormalType;
    }


    protected Bitmap getPhotoBitmap() {
        Bitmap thePhotoBitmap = null;
        try {
            thePhotoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
        } catch (IOException e) {
        }
        return thePhotoBitmap;
    }

    public void onQueryFailure(String message) {
        showToast(message);
    }

    @Override
    public void onFailure(String message) {
        dismissProgress();
        showToast(message);
    }

    abstract void submitData();

    /**
     * Returns an empty JSON object when no suggestion was chosen; otherwise holds point_code and
     * sUid.
     */
    protected JSONObject buildOperatorJson() {
        JSONObject jsonObject = new JSONObject();
        if(selectedOperator != null) {
            try {
                jsonObject.put("point_code",selectedOperator.getPointCode());
                jsonObject.put("sUid",selectedOperator.getSUid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to result code 555 from any launched screen, but sends a status update only when
        // a grid photo was opened first. The index is reset in either case.
        if(resultCode == 555) {
            if(selectedPhotoIndex >= 0) {
                uploadPresenter.updateStatus(0,selectedPhotoIndex,adapter.getAbnormalNum());
            }
            selectedPhotoIndex = -1;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal);
        ButterKnife.bind(this);
        // Runs before initViews so picFile is ready before any listener can use it.
        if(savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pic_file"))) {
            picFile = new File(savedInstanceState.getString("pic_file"));
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if(picFile != null) {
            outState.putString("pic_file",picFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick(R2.id.submit)
    void submit() {
        // submitData runs only when validateInput passes, so subclasses can assume a waybill and a
        // description are present.
        if(validateInput()) {
            submitData();
        }
    }

}
