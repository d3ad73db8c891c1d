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
         * Here channelId is a string while showShipmentResult takes it as an int; convert when
         * passing between them.
         */
        void requestShipment(String tag, int action, int type, int status, int shipmentId, String channelId, String source, ValueCallback2 cb);
        /**
         * Cancel needs only the tag used in requestShipment.
         */
        void requestShipmentCancel(String tag, ValueCallback2 cb);
    }
}
