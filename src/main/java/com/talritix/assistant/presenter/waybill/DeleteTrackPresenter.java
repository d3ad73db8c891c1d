/*
 * Deletes one tracking record through a ConsignorModel. The view gets the error message or a plain
 * success notice.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SfStateFollowDelete;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 删除一条跟踪记录。
 */
public class DeleteTrackPresenter implements ResponseFailureCallback, SfStateFollowDelete.Callback {

    private final SfStateFollowDelete.Listener view;
    private final SfStateFollowDelete.Receiver model;

    public DeleteTrackPresenter(SfStateFollowDelete.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String id) {
        // The record id goes to the model unchanged, and this object receives the reply.
        model.submitDeleteFollow(id, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message string is passed on.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Success carries no data; the view only learns that the call finished.
        view.onSuccess();
    }
}
