/*
 * Mutable holder for one public boolean flag, which stays false until a caller sets it.
 */
package com.talritix.manager.model.data;

public class FlagModel {
    public boolean enabled = false;

    public FlagModel() {
    }
}
