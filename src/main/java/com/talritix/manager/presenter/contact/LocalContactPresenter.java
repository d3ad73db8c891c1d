package com.talritix.manager.presenter.contact;

import android.content.Context;
import android.text.TextUtils;

import assistant.common.storage.SettingsStore;

import com.talritix.library.util.PinyinHelper;
import com.talritix.manager.contact.FriendListContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.entity.contact.LocalContactListResponse;
import com.talritix.manager.model.impl.FriendModelImpl;
import com.talritix.manager.print2.ContactReader;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.talritix.manager.bus.Task;
import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Merges phone contacts with friends stored locally and shows them sorted by first letter.
 */
public class LocalContactPresenter implements FriendListContract.FriendListLoader, ValueCallback2 {


    private final FriendListContract.FriendListView view;

    private final FriendListContract.FriendListRequests model;

    private Context context;

    /**
     * Phone contacts are read once and then reused for later loads.
     */
    private List<FriendModel> cachedFriends;

    private final PinyinHelper contactCache;

    // "@" sorts before everything, "#" after everything
    private final Comparator<FriendModel> nameComparator = new Comparator() {
        public int compareIndex(FriendModel lhs, FriendModel rhs) {
            if (lhs.index.equals(rhs.index)) {
                return 0;
            }
            if (lhs.index.equals("@") || rhs.index.equals("#")) {
                return -1;
            }
            if (lhs.index.equals("#") || rhs.index.equals("@")) {
                return 1;
            }
            return lhs.index.compareTo(rhs.index);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareIndex((FriendModel)o1, (FriendModel)o2);
        }
    };

    public LocalContactPresenter(Context context, FriendListContract.FriendListView view) {
        this.view = view;
        model = new FriendModelImpl();
        this.context = context;
        contactCache = PinyinHelper.getInstance();
    }

    @Override
    public void loadFriendList() {
        DbTask.post(new Task<Object, Object>(null) {
            @Override
            public Object load(Object data) {
                // Friends already matched and stored with localType 2 for the current uid.
                List<FriendModel> localFriends = new Select().from(FriendModel.class).where("curUid = ? and localType = 2", SettingsStore.get("settings", "uid", "", new int[0])).execute();

                if (cachedFriends == null ) {
                    cachedFriends = ContactReader.getFriendContacts(context);
                }

                // Contacts already stored locally are not sent again
                ArrayList<FriendModel> friends = cachedFriends == null ? new ArrayList<FriendModel>() : new ArrayList<FriendModel>(cachedFriends);
                if (cachedFriends != null && localFriends != null) {
                    for (FriendModel friend : localFriends) {
                        for (FriendModel contact : friends) {

                            if (TextUtils.equals(friend.telephone, contact.telephone)) {
                                // Only the first contact with the same number is removed; the loop
                                // then breaks, so the list is never changed while being walked on.
                                friends.remove(contact);
                                break;
                            }
                        }
                    }
                }

                // Shows the stored matches at once, before the server replies.
                matchLocalFriends(localFriends);

                JsonArray array = new JsonArray();

                if (cachedFriends !=null) {
                    for (FriendModel friend : friends) {
                        JsonObject json = new JsonObject();
                        json.addProperty("name", friend.name);
                        json.addProperty("telephone", friend.telephone);
                        array.add(json);
                    }
                }



                // Sends the remaining contacts as a JSON array of name and telephone; an empty
                // array is sent too.
                model.requestFriendList(array.toString(), LocalContactPresenter.this);

                return null;
            }

            @Override
            public void deliver(Object data, Object result) {

            }
        });
    }

    @Override
    public void onValue(Object o) {
        if (o instanceof LocalContactListResponse) {

            final LocalContactListResponse response = (LocalContactListResponse)o;

            DbTask.post(new Task<List<FriendModel>, List<FriendModel>>(response.list) {
                @Override
                public List<FriendModel> load(List<FriendModel> data) {

                    List<FriendModel> friendModels = null;

                    try {
                        for (FriendModel friendModel : data) {
                            // localType 2 marks contacts matched from the phone book.
                            friendModel.localType = 2;
                            friendModel.createOrUpdate();
                        }

                        // The time is stored per uid, apart from the server contact time.
                        SettingsStore.put("settings", "local_contact_get_last_time"+ SettingsStore.get("settings", "uid", "", new int[0]), response.time, new int[0]);

                        friendModels = new Select().from(FriendModel.class).where("curUid = ? and localType = 2", SettingsStore.get("settings", "uid", "", new int[0])).execute();

                    } catch (Exception e) {

                    }

                    // On any exception null is returned and matching runs with no server data.
                    return friendModels;
                }

                @Override
                public void deliver(List<FriendModel> data, List<FriendModel> result) {
                    matchLocalFriends(result);
                }
            });

        } else {
            view.showFriendListError("网络数据错误，请稍后再试");
        }
    }

    @Override
    public void onMessage(String message) {
        view.showFriendListError(message);
    }

    /**
     * Fills each phone contact with data from the friend of the same number, sets its index letter
     * and sorts.
     */
    private void matchLocalFriends(List<FriendModel> list) {
        DbTask.post(new MainThreadTask<List<FriendModel>, List<FriendModel>>(list) {

            @Override
            public List<FriendModel> load(List<FriendModel> data) {

                if (cachedFriends == null) {
                    cachedFriends = ContactReader.getFriendContacts(context);
                }

                List<FriendModel> contacts = cachedFriends == null ? new ArrayList<FriendModel>() : new ArrayList<FriendModel>(cachedFriends);

                if (cachedFriends != null && data != null) {
                    for (FriendModel contact : contacts) {
                        for (FriendModel friend : data) {

                            if (TextUtils.equals(contact.telephone, friend.telephone)) {
                                // Fields are written onto the shared cached objects, so later
                                // loads start with these values.
                                contact.uid = friend.uid;
                                contact.portrait = friend.portrait;
                                contact.desc = friend.desc;
                                contact.flag = friend.flag;
                                break;
                            }
                        }
                    }
                }

                List<FriendModel> newList = new ArrayList<>();

                for(FriendModel friend : contacts) {

                    // An empty name gets "#"; others are turned into pinyin before taking the
                    // first letter.
                    String name = TextUtils.isEmpty(friend.name) ? "#" : contactCache.toPinyin(friend.name);

                    String head = "";
                    try {
                        // An empty pinyin string makes substring throw, leaving head empty so the
                        // contact gets "#".
                        head = name.substring(0, 1).toUpperCase();
                    } catch (Exception e) {

                    }

                    // Only A to Z become an index; digits and other signs fall under "#".
                    if (head.matches("[A-Z]")) {
                        friend.index = head.toUpperCase();
                    } else {
                        friend.index = "#";
                    }

                    newList.add(friend);
                }

                Collections.sort(newList, nameComparator);
                return newList;
            }

            @Override
            public void onResult(List<FriendModel> data, List<FriendModel> list) {
                view.showFriendList(list);
            }
        });
    }
}
