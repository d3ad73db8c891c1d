/*
 * Shows the user's collection QR image, and pops up a dialog for each collection event. onCreate
 * shows a progress indicator and then asks the presenter for data. The string the presenter passes
 * to showError is used as the image address for ImageRequester; the progress is dismissed whether
 * the load succeeds or fails. showResult toasts a message and leaves the screen. Collection events
 * arrive on the main thread through EventBus between onCreate and onDestroy.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;

import talritix.app.R;

import com.android.volley.VolleyError;
import com.talritix.manager.redpackets.RedPacketsShareContract;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.presenter.redpackets.RedPacketTextPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.dialog.CollectionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionQRCodeActivity extends BaseToolbarActivity implements RedPacketsShareContract.ShareView {
    @BindView(R.id.iv_collection_qr)
    ImageView mIvCollectionQr;
    private RedPacketTextPresenter presenter;
    private CollectionDialog dialog;

    @Override
    public void showError(String image) {
        // The bitmap is decoded as RGB_565, which has no alpha channel and uses two bytes per
        // pixel.
        new ImageRequester(image, new ImageRequester.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                mIvCollectionQr.setImageBitmap(bitmap);
                dismissProgress();
            }
        }, new ImageRequester.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                showToast("网络连接不可用，请稍后再试");
                dismissProgress();
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565).reload();
    }

    @Override
    public void showResult(String resultMsg) {
        dismissProgress();
        showToast(resultMsg, false);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_qr_code);
        setupToolbar("收钱码", true);
        ButterKnife.bind(this);
        // This progress is dismissed only by the image callbacks or by showResult.
        showProgress(getString(R.string.sending));
        dialog = new CollectionDialog(this);
        presenter = new RedPacketTextPresenter(this);
        presenter.onSuccess();
        EventBus.getDefault().register(this);
        Analytics.trackEvent(this, "coll_m_002");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMCollectionModel model) {
        // Unlike the list screen, this shows the dialog whether or not the activity is in front.
        if (model != null) dialog.showCollection(model);
    }
}
