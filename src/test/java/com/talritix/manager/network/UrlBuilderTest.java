/*
 * Checks how UrlBuilder.buildUrlWithParams joins a base address, a path and a parameter map into
 * one URL. The expected string puts the query after a question mark, with the pairs joined by
 * ampersands.
 */
package com.talritix.manager.network;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // UrlBuilder takes its base address once, so it must be the stand-in's for the tests after this one.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void urlWithParamsPutsTheQueryAfterAQuestionMark() {
        // A LinkedHashMap keeps insertion order, so page_num comes out first and the expected
        // string can be fixed.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page_num", "2");
        params.put("capability", "10");
        // The base and path join without an extra slash, since the path already starts with one.
        assertEquals("http://app.example/Driver/carPark?page_num=2&capability=10",
                UrlBuilder.buildUrlWithParams("/Driver/carPark", "http://app.example", params));
    }
}
