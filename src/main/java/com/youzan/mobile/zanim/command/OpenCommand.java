/*
 * Command of type 0 that carries the host and port to connect to; both are fixed at construction
 * and read through getters.
 */
package com.youzan.mobile.zanim.command;

import org.jetbrains.annotations.NotNull;

public final class OpenCommand extends Command {
    @NotNull
    private final String host;
    private final int port;

    public OpenCommand(@NotNull String host, int port) {
        super(0);
        this.host = host;
        this.port = port;
    }

    @NotNull
    public final String getHost() {
        return this.host;
    }

    public final int getPort() {
        return this.port;
    }
}
