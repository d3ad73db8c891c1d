/*
 * Handles sign photos supplied either as a path or as a byte array. The loader keys them by order
 * id and number and reports through a ValueCallback2, the list view shows loading, a
 * SignPhotoModel, a failure or a message, and the save view takes route and bill number ids.
 */
package com.talritix.manager.sign;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.sign.SignPhotoModel;

/**
 * 签单照片
 */
public interface SignPhotoModelCallbacks {

    public interface SignPhotoLoader {
        void loadPhotoByPath(String order_id, String order_num, String path, ValueCallback2 callback);

        void loadPhotoBytes(String order_id, String order_num, byte[] data, ValueCallback2 callback);
    }

    public interface SignPhotoListView {
        void showPhotoLoading();

        void showPhoto(SignPhotoModel response);

        void showPhotoFailure(String msg);

        void showPhotoMessage(String msg);
    }

    public interface SignPhotoSaveView {
        void savePhotoByPath(String routeId, String billNumberId, String signId);

        void savePhotoBytes(String routeId, String billNumberId, byte[] data);
    }
}
