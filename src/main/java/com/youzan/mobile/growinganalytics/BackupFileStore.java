/*
 * Stores and loads UTF-8 text files by name in one directory under the external storage root. The
 * directory path is fixed when the object is built, and the directory is created only on the first
 * write. exists and read only look at a file, while write creates the directory if needed and
 * replaces the file.
 */
package com.youzan.mobile.growinganalytics;

import android.os.Environment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 在外部存储的备份目录中按名字存取文本文件，应用数据被清除后仍可恢复
 */
public final class BackupFileStore {
    private final File dir;

    public BackupFileStore(@NotNull String dirName) {
        this.dir = new File(Environment.getExternalStorageDirectory(), dirName);
    }

    public final boolean exists(@NotNull String name) {
        return new File(dir, name).exists();
    }

    @Nullable
    public final String read(@NotNull String name) throws FileNotFoundException {
        File file = new File(dir, name);
        // A missing file gives null rather than an exception. FileNotFoundException can still come
        // from opening a file that exists but cannot be opened.
        if (!file.exists()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public final void write(@NotNull String name, @NotNull String content) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // FileOutputStream truncates an existing file, so each write replaces the previous content
        // instead of appending to it.
        OutputStream out = new FileOutputStream(new File(dir, name));
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
