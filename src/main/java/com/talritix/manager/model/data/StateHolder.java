/*
 * Holds one mutable int state that defaults to zero, so a fresh holder matches neither VALUE_ONE
 * nor VALUE_TWO until it is set.
 */
package com.talritix.manager.model.data;

public class StateHolder {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private int state = 0;

    public StateHolder() {
    }

    public StateHolder(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
