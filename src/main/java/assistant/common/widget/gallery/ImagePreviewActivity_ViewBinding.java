/*
 * Assigns ImagePreviewActivity's vpImage and llPoint from the views with those ids, failing if
 * either is missing, and clears both again in unbind, which may run only once.
 */
package assistant.common.widget.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        this.target = target;

        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) {
            // ImagePreviewActivity unbinds in onDestroy; a second call would throw here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpImage = null;
        target.llPoint = null;
    }
}
