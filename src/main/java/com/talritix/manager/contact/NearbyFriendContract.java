/*
 * Nearby friends: a request sends latitude and longitude as doubles plus page and total as ints
 * with a ValueCallback2; views echo those values or show a HeadFriendResponse or an error.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.HeadFriendResponse;

public interface NearbyFriendContract {

    interface HeadFriendView {
        void showHeadFriends(HeadFriendResponse response);
        void showHeadFriendError(String message);
    }

    interface NearbyFriendsView {
        void showNearbyFriends(double latitude, double longitude, int page, int total);
    }

    interface NearbyFriendsRequests {
        void requestNearbyFriends(double latitude, double longitude, int page, int total, ValueCallback2 cb);
    }
}
