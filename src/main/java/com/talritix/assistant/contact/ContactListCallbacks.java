/*
 * Pairs a paged contact request, taking type, inOut, a page number and type1, with the view
 * callback that receives one page of ContactForList plus a more flag.
 */
package com.talritix.assistant.contact;

import com.talritix.assistant.model.entity.contact.ContactForList;

import java.util.ArrayList;

public interface ContactListCallbacks {

    interface ContactListView {
        void onContacts(ArrayList<ContactForList> contacts, boolean more);
        void showError(String message);
    }

    interface Service {
        void requestContacts(String type, String inOut, int page, int type1);
    }
}
