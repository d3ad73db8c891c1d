/*
 * Tests the transfer menu that is built from a FunctionItem tree. open makes a transfer item with
 * one out_trans_out node carrying the given permission, stores it under data in a bundle passed as
 * default_bundle_key, and builds TransferMenuActivity from it. That permission decides whether the
 * outer transfer entry shows: 2 shows it and 1 hides it. The first test also follows the
 * to-transfer entry to TransferListActivity and checks that its list request names the
 * trans_to_trans tab.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TransferMenuActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Clears the IO scheduler hook after each test.
        RxJavaHooks.reset();
    }

    private static TransferMenuActivity open(String outTransPermission) {
        FunctionItem transfer = new FunctionItem();
        transfer.key = "transfer";
        FunctionItem outTrans = new FunctionItem();
        outTrans.key = "out_trans_out";
        outTrans.permission = outTransPermission;
        // out_trans_out is the only child node, so its permission alone decides
        // ll_outer_trans_out.
        transfer.nodes.add(outTrans);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", transfer);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(TransferMenuActivity.class,
                new Intent(caller, TransferMenuActivity.class).putExtra("default_bundle_key", bundle)).setup().get();
    }

    @Test
    public void toTransferOpensItsWaybillListLoadedByTab() {
        // IO work is made immediate, so the list's request is sent while it is set up and its
        // tasks run.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        TransferMenuActivity menu = open("2");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_outer_trans_out).getVisibility());

        menu.findViewById(R.id.ass_trans_to_trans).performClick();
        // The menu's click only starts an intent, and the list is built from that intent below so
        // its extras reach the list.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(TransferListActivity.class.getName(), next.getComponent().getClassName());

        // Resetting here drops the menu's own calls, so only the list's requests are searched.
        StubServer.reset();
        Robolectric.buildActivity(TransferListActivity.class, next).setup();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        boolean asked = false;
        for (StubServer.Call call : StubServer.requests()) {
            // Looks for an orderList search whose req JSON sets tab to trans_to_trans.
            if (call.path.endsWith("/api/Table/Search/orderList")
                    && call.params.get("req").contains("\"tab\":\"trans_to_trans\"")) {
                asked = true;
            }
        }
        assertTrue(asked);
    }

    @Test
    public void outerTransferEntryHiddenWithoutPermission() {
        TransferMenuActivity menu = open("1");
        assertEquals(View.GONE, menu.findViewById(R.id.ll_outer_trans_out).getVisibility());
    }
}
