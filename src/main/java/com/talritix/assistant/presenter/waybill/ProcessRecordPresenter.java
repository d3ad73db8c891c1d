package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OdLogContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ProcessRecord;

public class ProcessRecordPresenter implements OdLogContract.View2 {

    private final OdLogContract.Callback2 view;
    private final OdLogContract.Presenter model;

    public ProcessRecordPresenter(OdLogContract.Callback2 callback) {
        this.view = callback;
        this.model = new ConsignorModel();
    }


    @Override
    public void showOdLog(String orgType, String fileId, String relBillId) {
        model.getOdLogInfo(orgType, fileId, relBillId, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {
                view.onOdLogError(mm.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mm) {
                ProcessRecord processRecord = ProcessRecord.objectFromData(mm.getData());
                view.onOdLogLoaded(processRecord);
            }
        });
    }
}
