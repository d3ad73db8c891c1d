/*
 * Checks that DriverModelImpl.getCarPark sends its paging arguments to the server as the page_num
 * and capability parameters. The server address is pointed at StubServer before any test. The
 * callbacks ignore the answer, and the assertions read the recorded request once it has arrived.
 */
package com.talritix.manager.model.impl;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talritix.manager.model.callback.ValueCallback2;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DriverModelImplTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This is set once per class, before any model is built, so the requests reach StubServer.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void carParkAsksForThePageSizeItIsGiven() throws Exception {
        // Reset first so that the request read below is this test's own.
        StubServer.reset();
        // Both callbacks do nothing, because only the outgoing request is checked, not how the
        // answer is handled.
        new DriverModelImpl().getCarPark("1", "", "", "", 2, 10, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
            }

            @Override
            public void onMessage(String message) {
            }
        });
        // Waits until StubServer has recorded the request before reading it.
        await(() -> lastCall("/Driver/carPark") != null);
        // The fifth argument, 2, goes out as page_num and the sixth, 10, as capability, both sent
        // as strings.
        assertEquals("2", lastCall("/Driver/carPark").params.get("page_num"));
        assertEquals("10", lastCall("/Driver/carPark").params.get("capability"));
    }
}
