package com.talritix.assistant.model.entity.waybill;

/**
 * Posted when offline orders start or finish uploading; canUpload tells whether a new upload may start.
 */
public class RxBusUploadOfflineOrder {

    public boolean canUpload;
}
