/*
 * Holds one public, mutable uid string, set by the constructor and writable directly.
 */
package com.talritix.manager.model.entity.base;

public class MMEventAddFriend {
    public String uid;

    public MMEventAddFriend(String uid) {
        this.uid = uid;
    }
}
