/*
 * Maps each event, by ordinal, to the single handler instance that processes it.
 */
package com.talritix.manager.bus;

public enum BusinessEvent {
    DB(new DbTask());

    final MessageHandlerBase handler;

    BusinessEvent(MessageHandlerBase handler) {
        this.handler = handler;
    }
}
