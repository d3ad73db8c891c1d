/*
 * Walks CollectionListActivity through four steps: its first-page load, a payment posted on
 * EventBus, a pause, and the button that opens CollectionQRCodeActivity. The list's request and
 * rows come from StubServer. Each wait goes through ContactFriendScreensTest.awaitAnswer until the
 * screen has stopped loading. A payment posted while the screen is resumed should open a dialog
 * with its prices, and while paused no new dialog may appear. The QR screen is then built from the
 * intent the button started and checked for its own request.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class CollectionScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * Builds the payment model with Gson from JSON, so only the actual price varies and the coupon
     * price is 5 in every one.
     */
    private static MMCollectionModel collection(String actual) {
        return new Gson().fromJson("{\"name\":\"张三\",\"transPrice\":\"20\",\"couponPrice\":\"5\",\"actualPrice\":\"" + actual + "\"}",
                MMCollectionModel.class);
    }

    @Test
    public void collectionListLoadsFirstPageShowsIncomingPaymentAndOpensMyQrCode() throws Exception {
        StubServer.reset();
        // A plain activity only supplies the context for the intent that opens the list.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<CollectionListActivity> controller = Robolectric.buildActivity(CollectionListActivity.class,
                new Intent(caller, CollectionListActivity.class)).setup();
        final CollectionListActivity list = controller.get();
        awaitAnswer(list, "/RedPacket/collectMoneyList");
        // The first load asks for page 1.
        assertEquals("1", lastCall("/RedPacket/collectMoneyList").params.get("pageIndex"));
        // The two kept collections are drawn; a short page asks for no second one.
        android.widget.ListView rows = DispatchFinanceJobsTest.listIn(list.getWindow().getDecorView());
        assertEquals("张三", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李四", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_name)).getText().toString());
        // Exactly one list request is expected: the first page held only two rows, so the screen
        // asked for no more.
        assertEquals(1, StubServer.requests().stream().filter(c -> c.path.endsWith("/RedPacket/collectMoneyList")).count());

        // Posted to the default EventBus while the list is resumed. The dialog shows the actual
        // price as given and the coupon price with 元 appended.
        EventBus.getDefault().post(collection("15.00"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("15.00", ((TextView) shown.findViewById(R.id.tv_actual_price)).getText().toString());
        assertEquals("5元", ((TextView) shown.findViewById(R.id.tv_coupon_price)).getText().toString());
        shown.dismiss();

        // With the screen paused, the post must leave the latest dialog unchanged, so no second
        // dialog opens.
        controller.pause();
        EventBus.getDefault().post(collection("9.00"));
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Resumed before the button is used, so the screen is back in its running state.
        controller.resume();

        list.findViewById(R.id.btn_my_collection_qr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CollectionQRCodeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the QR screen gets the extras the list put in it.
        CollectionQRCodeActivity code = Robolectric.buildActivity(CollectionQRCodeActivity.class, next).setup().get();
        awaitAnswer(code, "/RedPacket/collectMoneyQR");
        assertNotNull(lastCall("/RedPacket/collectMoneyQR"));
    }
}
