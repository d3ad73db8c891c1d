package com.talritix.manager.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieMultipartRequestTest {

    @Test
    public void formFieldsAndFilesGoIntoTheMultipartBody() {
        FormData formData = new FormData();
        formData.add("type", "2");
        formData.add("fileFullPath", "JPEGDATA".getBytes(StandardCharsets.UTF_8), "no_name.jpg");

        CookieMultipartRequest request = new CookieMultipartRequest(Request.Method.POST,
                UrlBuilder.buildRequestUrl("/Interface/uploadImg", formData.getParams()), null, null, formData);

        String contentType = request.getBodyContentType();
        assertTrue(contentType.startsWith("multipart/form-data; boundary="));
        String boundary = contentType.substring(contentType.indexOf('=') + 1);
        String body = new String(request.getBody(), StandardCharsets.UTF_8);

        assertTrue(body.contains("Content-Disposition: form-data; name=\"type\"\r\n"));
        assertTrue(body.contains("\r\n\r\n2\r\n"));
        assertTrue(body.contains("name=\"fileFullPath\"; filename=\"no_name.jpg\""));
        assertTrue(body.contains("JPEGDATA"));
        assertTrue(body.endsWith("--" + boundary + "--\r\n"));
        assertEquals(Request.Method.POST, request.getMethod());
    }
}
