/*
 * Unit of work carrying a fixed argument: load computes a model from it and deliver passes both
 * on; non-transactional unless overridden.
 */
package com.talritix.manager.bus;

public abstract class Task<ARG, MODEL> {
    final ARG arg;

    public Task(ARG arg) {
        this.arg = arg;
    }

    public ARG getArg() {
        return arg;
    }

    public abstract MODEL load(ARG arg);
    public abstract void deliver(ARG arg, MODEL model);
    public boolean isTransactional() {
        return false;
    }
}
