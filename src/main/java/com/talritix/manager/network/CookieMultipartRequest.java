/*
 * Sends a FormData as a multipart/form-data body. getBodyContentType announces the boundary.
 * getBody writes every text field and then every file field, opens each part with that boundary,
 * and closes the body with the boundary plus two dashes. Cookie handling and the callbacks come
 * from CookieStringRequest, which also receives the text fields through the constructor. Files are
 * read into memory when the body is built.
 */
package com.talritix.manager.network;

import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 带 Cookie 的 multipart/form-data 请求，发送 FormData 中的文本字段和文件。
 */
public class CookieMultipartRequest extends CookieStringRequest {
    private static final String LINE_END = "\r\n";

    /**
     * Set once per request from the clock, so the header from getBodyContentType and the
     * separators written in getBody use the same string.
     */
    private final String boundary = "----FormBoundary" + System.currentTimeMillis();

    private FormData formData;

    public CookieMultipartRequest(int appType, String url,
                                  Response.Listener<String> responseListener, Response.ErrorListener errorListener, FormData formData) {
        // formData must not be null, because getParams is called on it before the field is
        // assigned.
        super(appType, url, responseListener, errorListener, formData.getParams());
        this.formData = formData;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : formData.getParams().entrySet()) {
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                // A null value is sent as an empty field rather than the text null.
                write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
            }
            for (Map.Entry<String, FormData.FilePart> entry : formData.getFiles().entrySet()) {
                FormData.FilePart part = entry.getValue();
                // In-memory bytes take priority over a file. A part with neither, or whose file
                // does not exist, gets null and is left out of the body.
                byte[] data = part.getData() != null ? part.getData() : readFile(part.getFile());
                if (data == null) {
                    continue;
                }
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                write(out, "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                out.write(data);
                write(out, LINE_END);
            }
            // The close delimiter, with its trailing dashes, marks the end of the multipart body.
            write(out, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            // A failed file read, or an exception declared by the writes, surfaces as an unchecked
            // RuntimeException because getBody cannot throw IOException.
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    /**
     * Reads the whole file in 8192-byte chunks. The stream is closed in finally even when a read
     * fails, and the IOException still propagates to getBody.
     */
    private static byte[] readFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
