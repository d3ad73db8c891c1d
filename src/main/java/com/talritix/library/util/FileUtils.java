/*
 * Creates directories, copies a file out of the app assets and builds the Uri a camera app can
 * write a photo to. copyAssetFile creates the parent directory, opens the asset, then the target,
 * and streams in 8 KB chunks.
 */
package com.talritix.library.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件、目录与 assets 复制
 */
public class FileUtils {

    public static boolean createDirs(String path) {
        File dir = new File(path);
        // Returns true when the directory already exists or was created; false if a file sits at
        // that path or creation failed.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 把 assets 里的文件复制到 dest；overwrite 为 false 时目标已存在则不复制
     */
    public static void copyAssetFile(AssetManager assets, String asset, String dest, boolean overwrite) throws IOException {
        File target = new File(dest);
        // An existing target is left untouched, even when it is a partial copy from an earlier
        // failed run.
        if (target.exists() && !overwrite) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            createDirs(parent.getAbsolutePath());
        }
        InputStream in = assets.open(asset);
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException | RuntimeException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * 相机拍照写入的地址：Android 7 起为本应用 FileProvider 的 content 地址（file 地址会抛
     * FileUriExposedException），之前仍为 file 地址
     */
    public static Uri captureUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider", so a provider with that
        // authority must be declared, and the file must lie under one of its configured paths or
        // getUriForFile throws IllegalArgumentException.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
    }
}
