/*
 * Byte upload: a request sends a byte array and an int with a ValueCallback2; one view echoes the
 * bytes and the int, another shows an MMImgItem or an error.
 */
package com.talritix.manager.upload;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMImgItem;

public interface ImageBytesUploadContract {

    interface ImageItemView {
        void showImageError(String message);
        void showImageItem(MMImgItem mmImgItem);
    }

    interface ImageBytesView {
        void showImageBytes(byte[] result, int y);
    }

    interface ImageBytesRequests {
        void uploadImageBytes(byte[] file, int y, ValueCallback2 callback);
    }
}
