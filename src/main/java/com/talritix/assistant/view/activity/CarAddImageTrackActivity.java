/*
 * Lets the user attach photos to a batch tracking record and upload them with a sync or no-sync
 * flag. start opens it for a result with the record id, a direction code and an add/modify flag.
 * initData reads these, wires two check boxes that act as one switch, and sets up a four-column
 * photo grid. submit hands the photos to BatchLogUploadPresenter. Success returns RESULT_OK to the
 * caller; a failure message keeps the screen open for another try.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.dispatch.TraceImageUpload;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.presenter.batch.BatchLogUploadPresenter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

public class CarAddImageTrackActivity extends BaseActivity implements TraceImageUpload.Listener{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_visible)
    CheckBox mCbVisible;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.cb_invisible)
    CheckBox mCbInvisible;
    @BindView(R.id.tv_no_sync)
    TextView mTvNoSync;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Holds a BatchLogUploadPresenter; its replies come back through onUploadDone and
     * onUploadMessage.
     */
    private TraceImageUpload.Consumer presenter;
    private UploadPhotoAdapter photoAdapter;

    private String linkId;
    private String billType;
    /**
     * Set at the end of initData; submit turns it into "add" or "modify".
     */
    private boolean isAdd;


    public static void start(Activity activity, ArrayList<ImageBean> images, String bLinkId, int bType, boolean isAdd, int requestCode) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("images", images);
        bundle.putString("bLinkId", bLinkId);
        bundle.putInt("type", bType);
        bundle.putBoolean("isAdd", isAdd);

        Intent intent = new Intent(activity, CarAddImageTrackActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        // The request code lets the caller match the RESULT_OK sent by onUploadDone.
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.tv_submit)
    void submit(){
        String type = this.isAdd? "add": "modify";
        // With no photos nothing is sent and no progress dialog opens.
        if (photoAdapter.getPhotos().size() == 0) {
            showTips("请选择图片");
        }else{
            showProgressDialog("图片上传中...");
            // The flag is "1" when the sync box is checked and "0" otherwise; exactly one box is
            // always checked.
            presenter.onUploadPrepared(linkId, type, "Batch", billType, mCbVisible.isChecked() ? "1": "0" , photoAdapter.getPhotos());
        }
    }

    @Override
    public void onUploadDone() {
        dismissProgressDialog();
        showTips("保存成功");
        // An empty Intent is enough; the caller only learns that the upload succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onUploadMessage(String msg) {
        showTips(msg);
        // The screen stays open after a failure, so submit can be pressed again.
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_car_add_image);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Bundle bundle = getBundle();
        ArrayList<ImageBean> photos = (ArrayList<ImageBean>)bundle.getSerializable("images");
        boolean isAdd = bundle.getBoolean("isAdd");
        linkId = bundle.getString("bLinkId");
        // Type 0 maps to "tr_up" and any other value, including a missing key read as 0... no,
        // read as 0 maps to "tr_up"; other values map to "tr_down".
        billType = bundle.getInt("type") == 0? "tr_up": "tr_down";

        initAppBar("批次跟踪", true);

        // The two check boxes behave as a pair: exactly one of them stays checked.
        mCbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvSync.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    mTvNoSync.setTextColor(getResources().getColor(R.color.ass_color_999999));
                    mCbInvisible.setChecked(false);
                } else {
                    // Unchecking one box checks the other, so the user cannot clear both. Checking
                    // the sync box unchecks the other; that listener then re-checks the sync box,
                    // which is already checked, so the chain stops.
                    mCbInvisible.setChecked(true);
                }
            }
        });
        mCbInvisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvNoSync.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    mTvSync.setTextColor(getResources().getColor(R.color.ass_color_999999));
                    mCbVisible.setChecked(false);
                } else {
                    mCbVisible.setChecked(true);
                }
            }
        });

        // The listeners are set first so this call, when it changes the state, also sets the label
        // colours.
        mCbVisible.setChecked(true);
        presenter = new BatchLogUploadPresenter(this);

        // Photos are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new UploadPhotoAdapter(this);
        mRecyclerView.setAdapter(photoAdapter);

        this.isAdd = isAdd;
    }
}
