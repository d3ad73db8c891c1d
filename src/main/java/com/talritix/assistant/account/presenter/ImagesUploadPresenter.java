/*
 * Receives a list of strings from a RoleSelect screen through onLoaded and passes that same list
 * to AccountRemoteModel, with this presenter as the callback. onResponse forwards the response to
 * view.onSuccess, and onResponseFailed calls view.onEmpty without passing the response on.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.RoleSelect;
import com.talritix.assistant.model.api.AccountRemoteModel;

import java.util.ArrayList;

    public class ImagesUploadPresenter implements ResponseFailureCallback, RoleSelect.Callback {

        private RoleSelect.Response model;
        private RoleSelect.Result view;

        public ImagesUploadPresenter(RoleSelect.Result view) {
            this.view = view;
            this.model = new AccountRemoteModel();
        }

        @Override
        public void onLoaded(ArrayList<String> arrayList) {
            model.onResponse(arrayList, this);
        }

        @Override
        public void onResponse(MMResponse mmResponse) {
            view.onSuccess(mmResponse);
        }

        @Override
        public void onResponseFailed(MMResponse mmResponse) {
            view.onEmpty();
        }
    }
