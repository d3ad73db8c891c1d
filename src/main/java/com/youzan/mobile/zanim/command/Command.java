package com.youzan.mobile.zanim.command;

/**
 * 发给 CommandCenter 的指令，type：0 打开连接，1 写数据，2 关闭
 */
public class Command {
    private final int type;

    public Command(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
