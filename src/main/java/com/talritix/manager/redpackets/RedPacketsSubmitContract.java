/*
 * Declares a presenter that submits six string fields through a ValueCallback2, a view that shows
 * the result as a string map or an error message, and a callback that receives six strings. The
 * start_weight, end_weight, packet_degrees and has_cash_bonus values keep the same positions in
 * both signatures.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.Map;

public interface RedPacketsSubmitContract {
    interface SubmitCallback {
        void onSubmitted(String red_pack_title, String red_pack_blessings, String start_weight, String end_weight, String packet_degrees, String has_cash_bonus);
    }

    interface SubmitView {
        void showResult(Map<String, String> map);

        void showError(String msg);
    }

    interface SubmitPresenter {
        void submit(String red_pack_title, String moneySum, String start_weight, String end_weight, String packet_degrees, String has_cash_bonus, ValueCallback2 callback);
    }
}
