/*
 * Fixed stack of 256 int counters: alloc pushes a zeroed slot and returns its index, increment
 * adds one to that slot, and free pops the top slot.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

/**
 * 每次查找占用一个计数槽，查找结束后释放
 */
public final class IntStack {
    private static final int MAX_INDEX_STACK_SIZE = 256;

    private final int[] stack;
    private int stackSize;

    public IntStack() {
        this.stack = new int[MAX_INDEX_STACK_SIZE];
        this.stackSize = 0;
    }

    public final boolean isFull() {
        return this.stack.length == this.stackSize;
    }

    /**
     * Callers must check isFull first, because alloc itself does no bounds check on the array.
     */
    public final int alloc() {
        int index = this.stackSize;
        this.stackSize++;
        this.stack[index] = 0;
        return index;
    }

    public final void increment(int index) {
        this.stack[index]++;
    }

    public final void free() {
        this.stackSize--;
    }
}
