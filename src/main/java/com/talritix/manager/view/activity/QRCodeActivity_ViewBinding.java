/*
 * Binds QRCodeActivity's six annotated views by id from the activity's window when
 * ButterKnife.bind(activity) runs, and unbind sets them back to null. Views of the off-screen
 * share layout are not handled here.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses it to detect a repeated call.
     */
    private QRCodeActivity target;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        // Looks up from the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImage'", CircleImageView.class);
        target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the activity stops holding them.
        target.userImage = null;
        target.invitationCode = null;
        target.toolbar = null;
        target.userName = null;
        target.telephone = null;
        target.qrCode = null;
    }
}
