package com.talritix.manager.presenter.image;

import com.talritix.manager.upload.ImageBytesUploadContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.model.impl.PhotoModelImpl;

/**
 * Uploads one image byte array and reports the uploaded item or an error.
 */
public class ImagePresenter implements ImageBytesUploadContract.ImageBytesView, ValueCallback2{

    private final ImageBytesUploadContract.ImageItemView view;

    private final PhotoModelImpl model;

    public ImagePresenter(ImageBytesUploadContract.ImageItemView view) {
        this.view = view;
        model = new PhotoModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // The model must return an MMImgItem, otherwise the cast throws.
        view.showImageItem((MMImgItem)o);
    }

    @Override
    public void onMessage(String message) {
        view.showImageError(message);
    }

    @Override
    public void showImageBytes(byte[] bytes, int tag) {
        // tag is passed through to the model with the bytes.
        model.uploadImageBytes(bytes, tag, this);
    }
}
