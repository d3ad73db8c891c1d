/*
 * Seeds the stub with one batch that carries payee bank details, opens the truck-unloading
 * function from the launcher, taps the batch row and waits for CarArriveActivity. The assertions
 * read texts(arrive), whose output separates texts with "|", as the expected strings show. So
 * "开户行|工商银行|" holds only when the bank name comes straight after its title, and likewise the card
 * number after its own.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The batch detail page of the arrival screen, opened from arrival management. */
@RunWith(RobolectricTestRunner.class)
public class CarBatchDetailFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class, before any activity is built.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Clears the stub's state before each test.
        StubServer.reset();
    }

    @Test
    public void thePayeesBankCardNumberShowsUnderItsOwnTitle() throws Exception {
        // The payee name and bank are percent-encoded in the query, while the card number is
        // plain.
        enter("stub/Search/add?car_batch=PC531&b_link_id=bl531&b_basic_id=bb531&start_city=A&to_city=B"
                + "&b_tr_payee_name=%E5%BC%A0%E4%B8%89&b_tr_payee_open_bank=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C"
                + "&b_tr_payee_bank_card_num=6222020200112233445");
        final Activity cars = FromLauncher.assistantFunction(FunctionManager.KEY_TRUCK_DOWN);
        // The list fills in asynchronously, so the test waits for the batch row's text before
        // tapping it.
        await(() -> texts(cars).contains("批次号：PC531"));

        FromLauncher.tapText(cars, "批次号：PC531");
        final Activity arrive = FromLauncher.next();
        assertEquals(CarArriveActivity.class, arrive.getClass());
        // The rows are checked only after the card-number title has appeared.
        await(() -> texts(arrive).contains("银行卡号"));
        // The bank's name and the card number each follow their own title.
        assertTrue(texts(arrive), texts(arrive).contains("开户行|工商银行|"));
        // The card number must follow its own title directly, not sit under the bank's title.
        assertTrue(texts(arrive), texts(arrive).contains("银行卡号|6222020200112233445|"));
    }
}
