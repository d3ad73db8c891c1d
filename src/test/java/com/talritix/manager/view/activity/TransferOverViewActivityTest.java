package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class TransferOverViewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void transferMenuAsksForWaybillsToTransferThenForTransferredOnes() throws Exception {
        StubServer.reset();
        final TransferOverViewActivity screen = Robolectric.buildActivity(TransferOverViewActivity.class).setup().get();
        awaitAnswer(screen, "/Transfer/transferListContent");
        assertEquals("trans_to_trans", lastCall("/Transfer/transferListContent").params.get("type"));
        assertEquals("1", lastCall("/Transfer/transferListContent").params.get("pager[index]"));

        screen.findViewById(R.id.tv_trans_transed).performClick();
        await(() -> "trans_transed".equals(lastCall("/Transfer/transferListContent").params.get("type")));
        assertEquals("trans_transed", lastCall("/Transfer/transferListContent").params.get("type"));
    }
}
