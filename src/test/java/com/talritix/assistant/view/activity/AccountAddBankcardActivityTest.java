/*
 * Walks the add-bank-card screen as the withdraw screen opens it for a platform account. start
 * gets true, the holder's name and user type 2, and the holder field must show that name and be
 * locked. The bank is picked through AccountBankListActivity and its answer returned with
 * receiveResult; then card number and phone are typed and commit pressed. The last StubServer
 * request must be addBankCard carrying those values, and the screen must finish.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;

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
public class AccountAddBankcardActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void platformAccountAddsABankCardForTheAccountHolder() {
        // IO work runs on the calling thread, so the commit's request is recorded once the click
        // and idle return.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as the withdraw screen opens it for a platform (virtual) account
        AccountAddBankcardActivity.start(caller, true, "张三", 2);
        AccountAddBankcardActivity activity = Robolectric.buildActivity(AccountAddBankcardActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView holder = activity.findViewById(R.id.holder);
        assertEquals("张三", holder.getText().toString());
        // The holder is locked so a platform account's card stays in the name it was opened with.
        assertFalse(holder.isEnabled());

        activity.findViewById(R.id.open_bank).performClick();
        Intent bankList = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountBankListActivity.class.getName(), bankList.getComponent().getClassName());
        // receiveResult hands the bank list's answer back as an activity result, with the chosen
        // bank under the extra bank.
        shadowOf(activity).receiveResult(bankList, Activity.RESULT_OK, new Intent().putExtra("bank", "中国银行"));
        ((TextView) activity.findViewById(R.id.card_num)).setText("6222020000000000");
        ((TextView) activity.findViewById(R.id.tv_tel)).setText("13700000003");
        activity.findViewById(R.id.commit).performClick();
        ShadowLooper.idleMainLooper();

        // The last request is taken, so requests the screen makes while opening or choosing a bank
        // do not shift which call is checked.
        StubServer.Call call = StubServer.requests().get(StubServer.requests().size() - 1);
        assertTrue(call.path.endsWith("/addBankCard"));
        assertEquals("张三", call.params.get("card_holder"));
        assertEquals("6222020000000000", call.params.get("card_num"));
        assertEquals("中国银行", call.params.get("open_bank"));
        assertEquals("13700000003", call.params.get("mobile"));
        // user_type is the 2 passed to start, sent as a string.
        assertEquals("2", call.params.get("user_type"));
        assertEquals("1", call.params.get("category"));
        assertTrue(activity.isFinishing());
    }
}
