/*
 * Connects MallWebActivity's two view fields to views found by ID and disconnects them again. Each
 * lookup fails with an exception naming the field when the view is missing or of the wrong type.
 * unbind nulls both fields and throws if called a second time.
 */
package assistant.common.view.activity.youzan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youzan.androidsdk.basic.YouzanBrowser;

public class MallWebActivity_ViewBinding implements Unbinder {
    private MallWebActivity target;

    @UiThread
    public MallWebActivity_ViewBinding(MallWebActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallWebActivity_ViewBinding(MallWebActivity target, View source) {
        this.target = target;

        target.mYbWeb = Utils.findRequiredViewAsType(source, R.id.yb_web, "field 'mYbWeb'", YouzanBrowser.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.com_progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYbWeb = null;
        target.mProgressBar = null;
    }
}
