/*
 * Carries an optional password string; the no-argument constructor leaves it null, so getPassword
 * can return null.
 */
package com.talritix.manager.model.entity.base;

public class MMEventPayPasswordSet {
    String password;

    public MMEventPayPasswordSet() {
    }

    public MMEventPayPasswordSet(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
