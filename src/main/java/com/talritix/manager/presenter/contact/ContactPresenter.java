package com.talritix.manager.presenter.contact;

import assistant.common.storage.SettingsStore;

import com.talritix.manager.contact.ContactContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.ContactResponse;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.impl.FriendModelImpl;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * Loads server contacts, stores them locally with localType 1 and shows what the database then
 * holds for the current uid.
 */
public class ContactPresenter implements ContactContract.ContactLoader, ValueCallback2 {
    private final ContactContract.ContactView view;
    private final ContactContract.ContactRequests model;

    public ContactPresenter(ContactContract.ContactView view) {
        this.view = view;
        model = new FriendModelImpl();
    }

    @Override
    public void loadContacts() {
        model.requestContacts(this);
    }

    @Override
    public void onValue(Object o) {
        // Any other result type is shown as a data error.
        if (o instanceof ContactResponse) {

            final ContactResponse response = (ContactResponse)o;

            DbTask.post(new MainThreadTask<List<FriendModel>, List<FriendModel>>(response.fList) {
                @Override
                public List<FriendModel> load(List<FriendModel> data) {

                    List<FriendModel> friendModels = null;
                    try {
                        for (FriendModel friendModel : data) {
                            // localType 1 marks server contacts; LocalContactPresenter uses 2 for
                            // phone contacts.
                            friendModel.localType = 1;
                            friendModel.createOrUpdate();
                        }

                        // The sync time is stored under a key that ends with the current uid, so
                        // each account keeps its own time.
                        SettingsStore.put("settings", "contact_get_last_time"+ SettingsStore.get("settings", "uid", "", new int[0]), response.time, new int[0]);

                        // The list shown is read back from the database, not taken from the
                        // response.
                        friendModels = new Select().from(FriendModel.class).where("curUid = ? and localType = 1", SettingsStore.get("settings", "uid", "", new int[0])).execute();

                    } catch (Exception e) {

                    }

                    // On any exception friendModels stays null and the view is shown an error.
                    return friendModels;
                }

                @Override
                public void onResult(List<FriendModel> data, List<FriendModel> list) {
                    if (list == null) {
                        view.showContactError("网络数据错误，请稍后再试");
                        return;
                    }
                    response.fList = list;
                    view.showContacts(response);
                }
            });




        } else {
            view.showContactError("网络数据错误，请稍后再试");
        }
    }

    @Override
    public void onMessage(String message) {
        view.showContactError(message);
    }
}
