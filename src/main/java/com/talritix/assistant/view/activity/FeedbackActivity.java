/*
 * Collects feedback text, a phone number and optional photos, then sends them. submit checks the
 * text and phone; with no photos it posts the feedback at once, otherwise uploadPresenter uploads
 * them and onImages posts the feedback with the uploaded image entries. feedbackPresenter's
 * replies arrive through onEmpty, onLoaded and showError. The text box is capped at 200
 * characters, with a live counter beside it.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.internet.MMResponse;
import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ac.Feedback;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.account.presenter.SmsCodePresenter;
import com.talritix.assistant.presenter.common.ImageUploadPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MessageToast;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements
        Feedback.Result, ImagesUploadApi.ImagesUploadCallbacks {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_content)
    EditText mContent;
    @BindView(R2.id.tv_text_count)
    TextView mTvTextCount;
    @BindView(R2.id.et_telephone)
    EditText mEtTelephone;

    private UploadPhotoAdapter photoAdapter;

    /**
     * Uploads photos; it is constructed with this activity, whose onImages receives the uploaded
     * entries.
     */
    private ImagesUploadApi.Callback2 uploadPresenter;
    /**
     * Posts the feedback JSON; results return through the Feedback.Result methods implemented
     * here.
     */
    private Feedback.Callback feedbackPresenter;

    public static void start(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("default_bundle_key", bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_feedback);
        ButterKnife.bind(this);

        initAppBar("意见反馈", true);
        showMenu(R.menu.ass_menu_submit);

        // Shows the photo picker as a grid of four cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        photoAdapter = new UploadPhotoAdapter(this);
        mRecyclerView.setAdapter(photoAdapter);

        uploadPresenter = new ImageUploadPresenter(this);
        feedbackPresenter = new SmsCodePresenter(this);
        mContent.clearFocus();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mContent.getText().toString();
                // Example: pasting up to 205 characters cuts the text to 200 and moves the cursor
                // to the end; setText runs this watcher again, which now takes the else branch and
                // shows 200/200.
                if (text.length() > 200) {
                    mContent.setText(text.substring(0, 200));
                    mContent.setSelection(200);
                } else {
                    mTvTextCount.setText(text.length() + "/" + 200);
                }
            }
        });


        // The keyboard opens after 300 ms and is skipped if the activity is already finishing by
        // then.
        mContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    showKeyboard(mContent);
                }
            }
        }, 300);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            submit();
        }
        // submit runs in addition to the default menu handling, not instead of it.
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        // Whitespace-only feedback counts as empty, but the phone is only checked for emptiness,
        // so a phone of spaces passes.
        if (mContent.getText().toString().trim().length() <= 0) {
            MessageToast.create(this, "请输入您的反馈建议，谢谢！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();

        } else if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
            MessageToast.create(this, "请输入联系电话", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
        } else {
            // With no photos the upload step is skipped and no progress dialog is opened.
            if (photoAdapter.getPhotos().isEmpty()) {
                submitFeedback((ArrayList<ImageBean>) null);
            } else {
                showProgressDialog("");
                uploadPresenter.onUploadImages("comment", photoAdapter.getPhotos());
            }
        }
    }

    private void submitFeedback(ArrayList<ImageBean> entities) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("feedback", mContent.getText().toString().trim());

        JsonArray jsonArray = new JsonArray();
        if (entities != null) {
            for (ImageBean entity : entities) {
                // Null entries and the add-icon entry are skipped, so only real photos are sent.
                if (entity != null && !entity.isAddIcon()) {
                    JsonObject entityJson = new JsonObject();
                    entityJson.addProperty("type", entity.type);
                    entityJson.addProperty("path", entity.path);
                    entityJson.addProperty("name", entity.name);

                    jsonArray.add(entityJson);
                }
            }
        }

        // photo is always sent, as an empty array when there are no images.
        jsonObject.add("photo", jsonArray);
        jsonObject.addProperty("telephone", mEtTelephone.getText().toString());
        feedbackPresenter.onDone(jsonObject.toString());
    }

    @Override
    public void onImages(ArrayList<ImageBean> entities) {
        submitFeedback(entities);
    }

    @Override
    public void onEmpty() {
        finish();
        showTips("反馈成功");
    }

    @Override
    public void onLoaded(MMResponse response) {
        // Closes the upload progress dialog and shows the server's message.
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }
}
