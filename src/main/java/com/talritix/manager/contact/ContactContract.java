/*
 * Contact list contract: a loader starts loading, the request layer answers through a
 * ValueCallback2, and the view shows a ContactResponse or an error text.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.ContactResponse;

public interface ContactContract {

    interface ContactView {
        void showContacts(ContactResponse response);
        void showContactError(String message);
    }

    interface ContactRequests {
        void requestContacts(ValueCallback2 callback);
    }

    interface ContactLoader {
        void loadContacts();
    }
}
