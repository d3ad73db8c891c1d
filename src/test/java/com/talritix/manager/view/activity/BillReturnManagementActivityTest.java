/*
 * Checks that an employee account not yet handed in appears on BillReturnManagementActivity's
 * first tab, and that tapping its row opens BillReturnActivity for that manager. The account is
 * posted to StubServer first. The screen then loads its list, and the test waits until some
 * ListView in its window has rows. Rows are rebuilt from the adapter and searched by exact text,
 * and the row's click is expected to start the return form with a data bundle.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BillReturnManagementActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** An employee account not yet handed in, kept by the server stand-in. */
    private static void undoneAccount() throws Exception {
        // Posts JSON to StubServer's add-account endpoint. setDoOutput makes the connection send a
        // body, which turns the request into a POST.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "EmployeeAccount/addAccount").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Encoded as UTF-8 so the Chinese values reach the server intact.
        http.getOutputStream().write("{\"manager_id\":\"m9\",\"transactor\":\"张三\",\"amount_todo\":\"120\",\"point_name\":\"石家庄\"}".getBytes("UTF-8"));
        // getResponseCode sends the request and waits for the answer. A status other than 200
        // fails the test here rather than later as an empty list.
        assertEquals(200, http.getResponseCode());
    }

    /** The first list in the tree that holds rows. */
    private static ListView findList(View view) {
        // Depth-first search in which the first ListView with at least one row wins, so empty
        // lists are skipped. It returns null when no list has rows yet, which is what await keeps
        // polling on.
        if (view instanceof ListView && ((ListView) view).getCount() > 0) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // The whole text must match, not just part of it, so labels with a prefix must be given in
        // full.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anUndoneAccountIsListedAndOpensItsReturnForm() throws Exception {
        undoneAccount();
        // The home menu's "bill_mgmt" entry opens the screen with no extras.
        final BillReturnManagementActivity screen = Robolectric.buildActivity(BillReturnManagementActivity.class).setup().get();
        final View root = screen.getWindow().getDecorView();
        // The list fills only after its data arrives, so the test waits until some list in the
        // window has rows.
        await(() -> findList(root) != null);

        // The undo tab is the first page; its adapter builds the row the user sees.
        ListView list = findList(root);
        // A null convertView makes the adapter inflate and bind a new row for position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(findText(row, "经办人：张三"));
        assertNotNull(findText(row, "120元"));
        assertNotNull(findText(row, "未交账"));

        // The row is not attached to the list, so this click reaches only a listener the adapter
        // set on the row itself, not the list's item-click listener.
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillReturnActivity.class.getName(), next.getComponent().getClassName());
        Bundle data = next.getBundleExtra("data");
        // The bundle carries the manager id posted above and a work type of 1.
        assertEquals("m9", data.getString("manager_id"));
        assertEquals(1, data.getInt("work_type"));
    }
}
