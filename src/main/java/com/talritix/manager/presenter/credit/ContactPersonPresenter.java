/*
 * Bridges a contact-person upload between the view and the credit model. onComplete(String) hands
 * the contacts text to the model, with this presenter as callback. The model's reply comes back
 * through onComplete() or onMessage(), which pass it on to the view as completion or failure.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.UploadContactPersonContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class ContactPersonPresenter implements UploadContactPersonContract.CompleteListener,
        TextCallback {
    private Context context;
    private UploadContactPersonContract.ResultListener view;
    private MMCreditManageModelImpl model;

    public ContactPersonPresenter(Context context, UploadContactPersonContract.ResultListener resultListener) {
        this.context = context;
        view = resultListener;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    /**
     * The two onComplete overloads differ only by their arguments: the no-argument one reports to
     * the view, while this one starts the upload.
     */
    @Override
    public void onComplete(String contacts) {
        model.uploadContactPerson(contacts, this);
    }
}
