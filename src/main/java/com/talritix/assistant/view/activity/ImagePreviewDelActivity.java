package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import assistant.common.internet.MMResponse;
import assistant.common.widget.gallery.ImagePreviewActivity;

import com.talritix.assistant.image.ImageDeleteApi;
import com.talritix.assistant.presenter.image.AttachImagePresenter;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * 可删除图片的图片预览页面
 */

public class ImagePreviewDelActivity extends ImagePreviewActivity implements ImageDeleteApi.ResponseListener {

    private int currentPosition;
    private ArrayList<ImageBean> imageBeans = new ArrayList<>();
    private ArrayList<ImageBean> allImages = new ArrayList<>();
    private ImageDeleteApi.ResultListener presenter;
    private int requestCode = -1;
    private int type = 0;


    public static void startForResult(Activity activity, ArrayList<ImageBean> imgs, int position, boolean isNeedDel, int type, int requestCode) {
        ArrayList<String> strings = new ArrayList<>();
        for (ImageBean bean : imgs) {
            strings.add(bean.getImageUrl());
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imgList", imgs);
        bundle.putStringArrayList("imgs", strings);
        bundle.putInt("position", position);
        bundle.putBoolean("isNeedDel", isNeedDel);
        bundle.putInt("type", type);
        bundle.putInt("requestCode", requestCode);
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, ArrayList<ImageBean> imgs, int position, boolean isNeedDel, int type) {
        ArrayList<String> strings = new ArrayList<>();
        for (ImageBean bean : imgs) {
            strings.add(bean.getImageUrl());
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imgList", imgs);
        bundle.putStringArrayList("imgs", strings);
        bundle.putInt("position", position);
        bundle.putBoolean("isNeedDel", isNeedDel);
        bundle.putInt("type", type);
        Intent intent = new Intent(context, ImagePreviewDelActivity.class);

        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void removeCurrentImage() {
        images.remove(currentPosition);
        imageBeans.remove(currentPosition);

        if (images.isEmpty()) {
            finishWithResult();
        } else {
            showPage(currentPosition);
        }
    }
    @Override
    public void onSuccess(MMResponse mmResponse) {
        dismissProgressDialog();
        removeCurrentImage();
        showTips("");
    }


    @Override
    protected void onDeleteRequested() {
        DialogHelper.createConfirmCancelDialog(this, "您要删除这张图片么？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ImageBean imageBean = imageBeans.get(vpImage.getCurrentItem());
                currentPosition = vpImage.getCurrentItem();
                switch (type) {
                    case 10000001:
                        showProgressDialog("");
                        presenter.onDeletePicture(imageBean.getLogId(), imageBean.getName(), imageBean.getPath(),imageBean.getType());
                        break;
                    case 10000002:
                        showProgressDialog("");
                        presenter.onDeleteSignImage(imageBean.getOrderLinkId(), imageBean.getName(), imageBean.getPath(),imageBean.getType());
                        break;
                    case 10000003:
                        removeCurrentImage();
                        break;
                    default:
                        break;
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    @Override
    public void onFailure(MMResponse mmResponse) {
        dismissProgressDialog();
        showTips(mmResponse.getErrmsg());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        imageBeans = bundle.getParcelableArrayList("imgList");
        allImages.addAll(imageBeans);
        skipDeleteConfirm = true;
        type = bundle.getInt("type");
        requestCode = bundle.getInt("requestCode", -1);
        presenter = new AttachImagePresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }
}
