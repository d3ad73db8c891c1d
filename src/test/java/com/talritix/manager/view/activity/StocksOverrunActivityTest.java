package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class StocksOverrunActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    private static boolean sent(String type) {
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Stocks/stocksList") && type.equals(c.params.get("type"))
                    && "1".equals(c.params.get("stock_message_condition"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theOverrunWarningListLoadsADeliveryAndAnArrivalTab() throws Exception {
        StubServer.reset();
        StocksOverrunActivity screen = Robolectric.buildActivity(StocksOverrunActivity.class).setup().get();
        // Each tab loads its own stocks, asking only for overrun ones (stock_message_condition 1).
        await(() -> sent("delivery_stock") && sent("arrival_stock"));
        assertEquals(true, sent("delivery_stock"));
        assertEquals(true, sent("arrival_stock"));
        TabLayout tabs = screen.findViewById(R.id.tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.delivery_stocks), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.arrival_stocks), tabs.getTabAt(1).getText().toString());
    }
}
