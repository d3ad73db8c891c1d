package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ExpenseInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

/**
 * 辅助核算单位 API 协议
 */

public interface AccountSuggestApi {

    interface Listener {

        void onStart(MMResponse response);

        /**
         * Delivers the suggested expenses together with a memo string from the same response.
         */
        void onSuggestedExpenses(ArrayList<ExpenseInfo> array, String memo);
    }

    interface Request {

        /**
         * The path keeps its double slash and trailing slash, and changing either gives a
         * different URL.
         */
        @f_2(a = "/api//Accounts/Account/sugAssistList/")
        g_2<String> sugAssistList(@t(a = "req") String req);
    }

    interface ResultCallback {

        void onSuggestResult(String paramString1, String paramString2, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSuggested(String str_1, String str_2);
    }
}
