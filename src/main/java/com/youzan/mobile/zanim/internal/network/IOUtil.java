/*
 * Static helper that closes a Closeable; it does nothing for null and swallows any IOException
 * thrown by close.
 */
package com.youzan.mobile.zanim.internal.network;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流，忽略关闭时的异常
 */
final class IOUtil {

    private IOUtil() {
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
