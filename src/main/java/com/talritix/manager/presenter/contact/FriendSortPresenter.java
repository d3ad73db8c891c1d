package com.talritix.manager.presenter.contact;

import android.text.TextUtils;

import com.talritix.library.util.PinyinHelper;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.talritix.manager.contact.FriendSyncContract;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.FriendModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FriendSortPresenter implements FriendSyncContract.FriendSyncStartView, ListFlagCallback {

    private final FriendSyncContract.FriendSyncView view;
    private final FriendSyncContract.FriendSyncRequests model;

    private final PinyinHelper textHelper;
    private final Comparator<FriendModel> indexComparator;

    public FriendSortPresenter(FriendSyncContract.FriendSyncView view) {
        this.view = view;
        this.model = new FriendModelImpl();
        this.textHelper = PinyinHelper.getInstance();

        // "@" entries sort first, "#" entries last, the rest by index
        this.indexComparator = new Comparator<FriendModel>() {
            public int compareIndex(FriendModel o1, FriendModel o2) {
                if (o1.index.equals("@") || o2.index.equals("#")) {
                    return -1;
                } else if (o1.index.equals("#") || o2.index.equals("@")) {
                    return 1;
                } else {
                    return o1.index.compareTo(o2.index);
                }
            }

            @Override
            public int compare(FriendModel o1, FriendModel o2) {
                return compareIndex(o1, o2);
            }

            @Override
            public boolean equals(Object obj) {
                return false;
            }
        };
    }

    @Override
    public void showSyncStart() {
        model.requestFriendSync(this);
    }

    @Override
    public void onMessage(String message) {
        view.showSyncError(message);
    }

    @Override
    public void onItems(ArrayList items, boolean isLastPage) {
        DbTask.post(new MainThreadTask<ArrayList<FriendModel>, ArrayList<FriendModel>>(items) {
            @Override
            public ArrayList<FriendModel> load(ArrayList<FriendModel> objects) {
                ArrayList<FriendModel> fMembers = new ArrayList<>();

                for (FriendModel f : objects) {
                    String pinyin = TextUtils.isEmpty(f.name) ? "#" : textHelper.toPinyin(f.name);
                    String text = "";

                    try {
                        text = pinyin.substring(0, 1).toUpperCase();
                    } catch (Exception e) {}

                    if (text.matches("")) {
                        f.index = text.toUpperCase();
                    } else {
                        f.index = "";
                    }

                    fMembers.add(f);
                }

                Collections.sort(fMembers, indexComparator);

                return fMembers;
            }

            @Override
            public void onResult(ArrayList<FriendModel> src, ArrayList<FriendModel> result) {
                view.showSyncFriends(result);
            }
        });
    }
}
