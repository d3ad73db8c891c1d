/*
 * Binds the reset-password screen's views onto the activity's fields and routes their clicks to
 * its handlers, then undoes both in unbind. The constructor looks up each view in the given
 * source, casts it to the field's type and stores it. The four clickable views also get debounced
 * listeners, and the View fields keep those views so unbind can remove the listeners. An instance
 * must be built on the UI thread after the activity's content view is set, and unbind may run only
 * once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class LoginResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private LoginResetPasswordActivity target;

    /**
     * Kept only so unbind can detach the click listener; where the activity has a typed field for
     * the view, that field is set separately.
     */
    private View fetchSmsView;
    private View showNewPasswordView;
    private View showCheckPasswordView;
    private View acceptButtonView;

    @UiThread
    public LoginResetPasswordActivity_ViewBinding(LoginResetPasswordActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginResetPasswordActivity_ViewBinding(final LoginResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is absent or the
        // view has another type, so a layout change breaks binding here instead of leaving a null
        // field.
        target.userNum = Utils.findRequiredViewAsType(source, R.id.userNum, "field 'userNum'", EditCancelText.class);
        target.SMSCode = Utils.findRequiredViewAsType(source, R.id.SMS_code, "field 'SMSCode'", EditCancelText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditCancelText.class);
        target.checkPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'checkPassword'", EditCancelText.class);
        view = Utils.findRequiredView(source, R.id.fetch_sms, "field 'fetchSms' and method 'onClick'");
        target.fetchSms = Utils.castView(view, R.id.fetch_sms, "field 'fetchSms'", TextView.class);
        fetchSmsView = view;
        // This view and the accept button both call the same target.onClick, so that method has to
        // tell them apart by the clicked view's id; the debouncing listener drops a click that
        // arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_new_password, "field 'ivShowNewPassword' and method 'showNewPassword'");
        target.ivShowNewPassword = Utils.castView(view, R.id.show_new_password, "field 'ivShowNewPassword'", ImageView.class);
        showNewPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showNewPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_check_password, "field 'ivShowCheckPassword' and method 'showCheckPassword'");
        target.ivShowCheckPassword = Utils.castView(view, R.id.show_check_password, "field 'ivShowCheckPassword'", ImageView.class);
        showCheckPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCheckPassword();
            }
        });
        // The accept button is bound for its click only, and no activity field holds it.
        view = Utils.findRequiredView(source, R.id.accept_button, "method 'onClick'");
        acceptButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginResetPasswordActivity target = this.target;
        // A second call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNum = null;
        target.SMSCode = null;
        target.newPassword = null;
        target.checkPassword = null;
        target.fetchSms = null;
        target.ivShowNewPassword = null;
        target.ivShowCheckPassword = null;

        // Listeners are removed as well as references dropped, so the views no longer hold
        // callbacks into the activity.
        fetchSmsView.setOnClickListener(null);
        fetchSmsView = null;
        showNewPasswordView.setOnClickListener(null);
        showNewPasswordView = null;
        showCheckPasswordView.setOnClickListener(null);
        showCheckPasswordView = null;
        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
    }
}
