/*
 * Connects UploadPhotoAdapter.onPreviewBack to RxBus. inject registers a listener that casts each
 * PickResult event and forwards it to the target, and unInject unregisters that same listener, so
 * unInject must follow an inject.
 */
package assistant.common.view.adapter;

import assistant.common.widget.gallery.PickResult;

import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.inject.Inject;

public class UploadPhotoAdapter_BindInject implements Inject<UploadPhotoAdapter> {

    public RxBus.OnEventListener onPreviewBack_bind;

    @Override
    public void inject(final UploadPhotoAdapter target) {
        onPreviewBack_bind = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                PickResult event = ((PickResult) o);
                target.onPreviewBack(event);
            }
        };
        RxBus.getDefault().register(onPreviewBack_bind, 0, new Class[]{PickResult.class});
    }

    @Override
    public void unInject(UploadPhotoAdapter target) {
        RxBus.getDefault().unregister(onPreviewBack_bind);
    }

}
