package com.talritix.manager.presenter.contact;

import com.talritix.manager.contract.contact.NearbyFriendsContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.HeadFriendResponse;
import com.talritix.manager.model.impl.FriendModelImpl;

/**
 * Loads nearby friends within a radius, one page at a time.
 */
public class HeadFriendPresenter implements NearbyFriendsContract.NearbyFriendsView,ValueCallback2{


    private final NearbyFriendsContract.HeadFriendView view;

    private final NearbyFriendsContract.NearbyFriendsRequests model;


    public HeadFriendPresenter(NearbyFriendsContract.HeadFriendView view) {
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
