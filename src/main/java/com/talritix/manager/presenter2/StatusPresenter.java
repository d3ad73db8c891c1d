/*
 * Reports picture upload progress for abnormal records: updateStatus and uploadStatusImage both
 * call the model with this presenter as the callback, and onValue maps string replies to the
 * view's start and finish calls.
 */
package com.talritix.manager.presenter2;

import com.talritix.manager.callback.common.ImageCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class StatusPresenter implements ImageCallbacks.Presenter, ValueCallback2 {

    private ImageCallbacks.Model model;
    private ImageCallbacks.View view;

    public StatusPresenter(ImageCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void updateStatus(int index, int count, String name) {
        model.uploadAbnormalPicture(index, count, name, this);
    }


    @Override
    public void onValue(Object object) {

        // Only the strings "0" and "1" trigger view calls, to onStart and onFinish respectively;
        // any other value, null included, is ignored.
        if ( "0".equals(object) ) {
            view.onStart();
        } else if ( "1".equals(object) ) {
            view.onFinish();
        }
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void uploadStatusImage(byte[] content, int position, String abnormalNum) {
        model.uploadAbnormalPictureBytes(content, position, abnormalNum, this);
    }
}
