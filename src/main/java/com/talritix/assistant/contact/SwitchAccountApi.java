/*
 * Declares a service that loads switchable accounts, either all at once or a page at a time by
 * type, page number and page size, and callbacks that receive SwitchAccountItem pages with a
 * ContactEnum mode and more flag, a JSONObject switch result, or separate load and switch errors.
 */
package com.talritix.assistant.contact;

import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.SwitchAccountItem;

import java.util.ArrayList;

import org.json.JSONObject;

public interface SwitchAccountApi {

    interface SwitchAccountService {
        void loadAccounts();
		void loadAccountsPage(String type, int pageNum, int pageSize);
    }

    interface SwitchAccountCallbacks {
        void onAccounts(ArrayList<SwitchAccountItem> data, ContactEnum mode, boolean more);
        void onSwitchResult(JSONObject data);
        void showError(String message);
        void onSwitchError(String message);
    }
}
