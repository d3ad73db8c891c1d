/*
 * Collects the text and file fields of a multipart form for CookieMultipartRequest, which reads
 * them back through getParams and getFiles. Both maps keep insertion order, so parts go out in the
 * order their keys were first put. Each file field is a FilePart holding either bytes or a File,
 * and the file is read only when the body is built.
 */
package com.talritix.manager.network;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * multipart/form-data 表单：文本字段和文件字段，由 CookieMultipartRequest 发出。
 */
public class FormData {

    // 文本字段
    private Map<String, String> params = new LinkedHashMap<>();

    // 文件字段
    private Map<String, FilePart> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory and names the part after the key; for
     * example, key avatar gives avatar.jpg. A null bitmap throws here.
     */
    public void put(String key, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        put(key, out.toByteArray(), key + ".jpg");
    }

    public void put(String key, File file) {
        putFile(key, file);
    }

    public void put(String key, byte[] data, String fileName) {
        files.put(key, new FilePart(fileName, data, null));
    }

    public void putFile(String key, File file) {
        // A null file is still stored, with a null name and no data, and the request then leaves
        // that part out.
        files.put(key, new FilePart(file == null ? null : file.getName(), null, file));
    }

    /**
     * Same as put. A second value for the same key replaces the first instead of adding another
     * part.
     */
    public void add(String key, String value) {
        put(key, value);
    }

    public void add(String key, byte[] data, String fileName) {
        put(key, data, fileName);
    }

    /**
     * Returns the live map, so changes made through it show up in the request body.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, FilePart> getFiles() {
        return files;
    }

    public static class FilePart {
        private String fileName;
        private byte[] data;
        private File file;

        FilePart(String fileName, byte[] data, File file) {
            this.fileName = fileName;
            this.data = data;
            this.file = file;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getData() {
            return data;
        }

        public File getFile() {
            return file;
        }
    }
}
