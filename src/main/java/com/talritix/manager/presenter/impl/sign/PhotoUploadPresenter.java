package com.talritix.manager.presenter.impl.sign;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.sign.SignPhotoModel;
import com.talritix.manager.model.impl.PhotoModelImpl;
import com.talritix.manager.sign.SignPhotoModelCallbacks;

/**
 * 签收照片：上传照片字节，或按路径删除已传的照片，结果交给照片列表界面。
 */
public class PhotoUploadPresenter implements SignPhotoModelCallbacks.SignPhotoSaveView {

    private final SignPhotoModelCallbacks.SignPhotoListView view;
    private final SignPhotoModelCallbacks.SignPhotoLoader model;

    public PhotoUploadPresenter(SignPhotoModelCallbacks.SignPhotoListView view) {
        this.view = view;
        model = new PhotoModelImpl();
    }

    @Override
    public void savePhotoBytes(String orderId, String orderNum, byte[] data) {
        model.loadPhotoBytes(orderId, orderNum, data, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                view.showPhoto((SignPhotoModel) value);
            }

            @Override
            public void onMessage(String message) {
                view.showPhotoFailure(message);
            }
        });
    }

    @Override
    public void savePhotoByPath(String orderId, String orderNum, String path) {
        model.loadPhotoByPath(orderId, orderNum, path, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                view.showPhotoLoading();
            }

            @Override
            public void onMessage(String message) {
                view.showPhotoMessage(message);
            }
        });
    }
}
