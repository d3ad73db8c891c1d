/*
 * Groups the three roles of the ticket-add screen. Request sends the ticket data to the server and
 * reports through a ValueCallback2. TicketAddPresenter takes the screen's input. TicketAddView
 * receives either the created ticket or an error message.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketAddSuccess;

import java.util.ArrayList;

/**
 * 代收货款兑换单：把选中的运单连同金额、收款信息一起提交，生成一张兑换单。
 */
public interface TicketAddContract {

    interface Request {
        /**
         * Every amount and field is passed as a string, so number formatting is left to the
         * caller.
         */
        void addCoDeliveryTicket(ArrayList<String> orderId, String cd_total, String cd_fee_total, String cd_paid_total, String original_cd_total, String formo_list, String formo_address, String accept_stuff_no, String detail, String bankName, String original_cd_fee_total, String original_cd_paid_total, ValueCallback2 callback);
    }

    interface TicketAddPresenter {
        void addTicket(ArrayList<String> orderIdArrayList, String carrierId, String expressType, String ticketNumber, String truckNo, String driverName, String driverCarry, String tax, String transportAmount, String transportAmt, String oilFee, String ticketDate);
    }

    interface TicketAddView {
        void onAddSuccess(CoDeliveryTicketAddSuccess result);

        void onAddError(String message);
    }
}
