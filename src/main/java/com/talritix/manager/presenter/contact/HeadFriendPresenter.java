package com.talritix.manager.presenter.contact;

import com.talritix.manager.contact.NearbyFriendContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.HeadFriendResponse;
import com.talritix.manager.model.impl.FriendModelImpl;

/**
 * Loads nearby friends within a radius, one page at a time.
 */
public class HeadFriendPresenter implements NearbyFriendContract.NearbyFriendsView,ValueCallback2{


    private final NearbyFriendContract.HeadFriendView view;

    private final NearbyFriendContract.NearbyFriendsRequests model;


    public HeadFriendPresenter(NearbyFriendContract.HeadFriendView view) {
        this.view = view;
        model = new FriendModelImpl();
    }

    @Override
    public void showNearbyFriends(double latitude, double longitude, int radius, int page) {
        model.requestNearbyFriends(latitude, longitude, radius, page, this);
    }

    @Override
    public void onValue(Object o) {

        // The result must be a HeadFriendResponse or the cast throws.
        view.showHeadFriends((HeadFriendResponse)o);
    }

    @Override
    public void onMessage(String message) {
        view.showHeadFriendError(message);
    }
}
