/*
 * Declares one action, reload, which ImageRequester implements by queuing a fresh image request.
 */
package com.talritix.manager.network;

public interface Reloadable {
    void reload();
}
