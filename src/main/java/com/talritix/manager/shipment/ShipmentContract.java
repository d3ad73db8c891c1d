package com.talritix.manager.shipment;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ShipmentContract {

    interface ShipmentView {
        /**
         * Seven values in fixed order; the three ints before channelId are type, status and
         * shipment id.
         */
        void showShipmentResult(String name, int type, int status, int shipmentId, int channelId, String source, String overTime);
        void showShipmentError(String message);
    }

    interface ShipmentSaveView {
        void showShipmentSaved(Object m);
        void showShipmentData(Object m);
        void showShipmentMessage(String m);
        void showSaveError(String msg);
    }

    interface ShipmentRequests {
        /**
         * id, intro_content and message are strings, while the action, type, status and shipment
         * id are ints.
         */
        void requestShipment(String id, int action, int type, int status, int shipmentId, String intro_content, String message, ValueCallback2 cb);
        /**
         * Cancel needs only the id used in requestShipment.
         */
        void requestShipmentCancel(String id, ValueCallback2 cb);
    }
}
