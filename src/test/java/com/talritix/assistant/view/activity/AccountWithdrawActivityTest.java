/*
 * Tests the withdraw screen for a platform account holding 50.00 with no card. accountWithBalance
 * posts that account JSON to StubServer on the Withdraw add path before the screen starts. A card
 * posted on RxBus, as the add-card screen posts one, must become the selected card, with the
 * balance, bank name and last four digits shown. A withdrawal of 100 must then be refused by a
 * toast, since it exceeds 50.00.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.account.WithdrawInfo;
import com.talritix.rxbus.RxBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /** Gives the backend stand-in a platform account holding 50 yuan and no card yet. */
    private static void accountWithBalance() throws Exception {
        // The path is appended directly to StubServer.url(), with no separator added.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/Trade/Withdraw/add").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Empty card_list and line_list leave the screen with no card until one is posted.
        http.getOutputStream().write("{\"balance\":\"50.00\",\"card_list\":[],\"line_list\":[]}".getBytes("UTF-8"));
        // A 200 confirms the account was taken before the screen opens and loads it.
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void newlyAddedCardIsPickedButNoMoreThanTheBalanceCanBeWithdrawn() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        // Called before start so the screen's first load already gets this balance.
        accountWithBalance();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountWithdrawActivity.start(caller, true, true, "张三", 2);
        AccountWithdrawActivity activity = Robolectric.buildActivity(AccountWithdrawActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // what the add-card screen posts once the server accepts the card
        WithdrawInfo.CardListBean card = new WithdrawInfo.CardListBean();
        card.id = "77";
        card.openBank = "中国银行";
        card.cardNum = "6222020000001234";
        card.feeDesc = "";
        RxBus.getDefault().post(card);
        // Idling lets the bus delivery and the views it updates run before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("可提现余额50.00元", ((TextView) activity.findViewById(R.id.tv_withdraw_limit)).getText().toString());
        assertEquals("中国银行", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());
        // The number 6222020000001234 is shown only by its last four digits, 1234.
        assertEquals("尾号1234", ((TextView) activity.findViewById(R.id.tv_bankcard_num)).getText().toString());

        ((TextView) activity.findViewById(R.id.withdraw_account)).setText("100");
        activity.findViewById(R.id.btn_commit).performClick();

        // The toast is read without idling, so the check against the balance runs within the
        // click; 100 against 50.00 is refused.
        assertEquals("提现金额大于余额!", ShadowToast.getTextOfLatestToast());
    }
}
