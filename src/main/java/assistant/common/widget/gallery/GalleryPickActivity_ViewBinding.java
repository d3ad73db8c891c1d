/*
 * Connects GalleryPickActivity's view fields to the views with matching ids in its layout, and
 * routes taps on the preview and confirm buttons to clickPreview and clickConfirm. unbind reverses
 * all of this and may run only once.
 */
package assistant.common.widget.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryPickActivity_ViewBinding implements Unbinder {
    private GalleryPickActivity target;

    private View viewTvBtnPreview;

    private View viewTvBtnConfirm;

    @UiThread
    public GalleryPickActivity_ViewBinding(GalleryPickActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GalleryPickActivity_ViewBinding(final GalleryPickActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_preview, "field 'mTvBtnPreview' and method 'clickPreview'");
        target.mTvBtnPreview = Utils.castView(view, R.id.tv_btn_preview, "field 'mTvBtnPreview'", TextView.class);
        viewTvBtnPreview = view;
        // The debouncing listener swallows repeated rapid taps, so one tap reaches clickPreview
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPreview();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
        target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
        viewTvBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryPickActivity target = this.target;
        if (target == null) {
            // A second unbind throws rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mFlBottom = null;
        target.mTvBtnPreview = null;
        target.mTvBtnConfirm = null;

        // Listeners are removed so the button views no longer hold the activity.
        viewTvBtnPreview.setOnClickListener(null);
        viewTvBtnPreview = null;
        viewTvBtnConfirm.setOnClickListener(null);
        viewTvBtnConfirm = null;
    }
}
