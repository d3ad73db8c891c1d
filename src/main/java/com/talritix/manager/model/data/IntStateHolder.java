/*
 * Holds one mutable int count; it starts at zero unless the constructor or setCount supplies a
 * value.
 */
package com.talritix.manager.model.data;

public class IntStateHolder {
    public static final int ONE = 1;

    private int count = 0;

    public IntStateHolder() {
    }

    public IntStateHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
