/*
 * Command of type 1 that carries a data string fixed by the constructor.
 */
package com.youzan.mobile.zanim.command;

import org.jetbrains.annotations.NotNull;

public final class DataCommand extends Command {
    @NotNull
    private final String data;

    public DataCommand(@NotNull String data) {
        super(1);
        this.data = data;
    }

    @NotNull
    public final String getData() {
        return this.data;
    }
}
