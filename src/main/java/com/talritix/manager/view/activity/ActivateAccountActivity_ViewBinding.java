/*
 * Binds ActivateAccountActivity's form views to its fields. It sends clicks on the district, the
 * checkbox, the accept button and the privacy link to the activity's single onClick, which tells
 * them apart by id. The constructor fails at once on any missing or wrongly typed view. unbind
 * clears the fields, detaches all four listeners and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class ActivateAccountActivity_ViewBinding implements Unbinder {
    private ActivateAccountActivity target;
    /**
     * The four clickable views are kept here only so that unbind can detach their listeners.
     */
    private View viewDistrict;
    private View viewAcceptButton;
    private View viewSendCheckbox;
    private View viewSecretProtocol;

    @UiThread
    public ActivateAccountActivity_ViewBinding(ActivateAccountActivity activateAccountActivity) {
        // Searches the whole window, starting from its decor view.
        this(activateAccountActivity, activateAccountActivity.getWindow().getDecorView());
    }

    @UiThread
    public ActivateAccountActivity_ViewBinding(final ActivateAccountActivity activateAccountActivity, View view) {
        this.target = activateAccountActivity;
        activateAccountActivity.companyNameEt = Utils.findRequiredViewAsType(view, R.id.company_name, "field 'companyNameEt'", EditCancelText.class);
        activateAccountActivity.director = Utils.findRequiredViewAsType(view, R.id.director, "field 'director'", EditCancelText.class);
        activateAccountActivity.directorTelephone = Utils.findRequiredViewAsType(view, R.id.director_telephone, "field 'directorTelephone'", TextView.class);
        // Found untyped first because the same View is cast into the field, stored here, and given
        // the listener.
        View districtView = Utils.findRequiredView(view, R.id.district, "field 'district' and method 'onClick'");
        activateAccountActivity.district = Utils.castView(districtView, R.id.district, "field 'district'", TextView.class);
        this.viewDistrict = districtView;
        // Each listener passes on the clicked view itself, so onClick can dispatch on its id.
        districtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activateAccountActivity.onClick(v);
            }
        });
        // Plain field lookups; these views take no clicks.
        activateAccountActivity.newPassword1 = Utils.findRequiredViewAsType(view, R.id.new_password1, "field 'newPassword1'", EditCancelText.class);
        activateAccountActivity.newPassword2 = Utils.findRequiredViewAsType(view, R.id.new_password2, "field 'newPassword2'", EditCancelText.class);
        View sendCheckboxView = Utils.findRequiredView(view, R.id.send_checkbox, "field 'sendCheckbox' and method 'onClick'");
        activateAccountActivity.sendCheckbox = Utils.castView(sendCheckboxView, R.id.send_checkbox, "field 'sendCheckbox'", CheckBox.class);
        this.viewSendCheckbox = sendCheckboxView;
        sendCheckboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activateAccountActivity.onClick(v);
            }
        });
        View acceptButtonView = Utils.findRequiredView(view, R.id.accept_button, "field 'acceptButton' and method 'onClick'");
        activateAccountActivity.acceptButton = Utils.castView(acceptButtonView, R.id.accept_button, "field 'acceptButton'", Button.class);
        this.viewAcceptButton = acceptButtonView;
        acceptButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activateAccountActivity.onClick(v);
            }
        });
        // The privacy link has no field on the activity; only its click is bound.
        View secretProtocolView = Utils.findRequiredView(view, R.id.secret_protocol_webview, "method 'onClick'");
        this.viewSecretProtocol = secretProtocolView;
        secretProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activateAccountActivity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivateAccountActivity activateAccountActivity = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (activateAccountActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above trips on any later call even if
        // clearing fails partway.
        this.target = null;
        activateAccountActivity.companyNameEt = null;
        activateAccountActivity.director = null;
        activateAccountActivity.directorTelephone = null;
        activateAccountActivity.district = null;
        activateAccountActivity.newPassword1 = null;
        activateAccountActivity.newPassword2 = null;
        activateAccountActivity.sendCheckbox = null;
        activateAccountActivity.acceptButton = null;
        // Removing each listener frees the view from the activity reference that the anonymous
        // listeners captured.
        this.viewDistrict.setOnClickListener(null);
        this.viewDistrict = null;
        this.viewSendCheckbox.setOnClickListener(null);
        this.viewSendCheckbox = null;
        this.viewAcceptButton.setOnClickListener(null);
        this.viewAcceptButton = null;
        this.viewSecretProtocol.setOnClickListener(null);
        this.viewSecretProtocol = null;
    }
}
