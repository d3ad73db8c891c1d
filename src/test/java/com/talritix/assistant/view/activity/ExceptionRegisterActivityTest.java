/*
 * Walks through the exception-registration form as a user on a 360x640 dp phone would, starting
 * from a login and talking to the stub server. The test hands the stub a waybill and an account
 * for the login phone. It opens the abnormal-management function, opens the register form from its
 * menu and waits for the form's info request. It then fills each field through the pickers and
 * action sheets it opens, and submits. It checks that the abn_expense in the opAbnormal request is
 * "2" for the expense chosen by its name. pickWaybill runs the waybill picker and feeds its result
 * back by hand, and tapSheetItem finds and taps a labelled item in whichever dialog fragment is
 * showing it.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;
import com.talritix.manager.view.activity.DispatchFinanceJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import talritix.app.R;

/** 异常登记, from a login on a 360x640 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExceptionRegisterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets the stub server's address once for the class, before any screen is opened.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears the stub's recorded requests before each test, so lastCall only sees this test's
        // calls.
        StubServer.reset();
    }

    /** The expense list holds one without a key ahead of the others (left out of the sheet): the expense picked by its name is the one sent. */
    @Test
    public void theExpensePickedIsTheOneSentWhenAnExpenseIsLeftOut() throws Exception {
        // The waybill number YD5601 given here is the one pickWaybill later searches for and taps.
        FromLauncher.enter("stub/Order/add", "{\"order_num\":\"YD5601\",\"od_link_id\":\"od5601\",\"od_basic_id\":\"ob5601\",\"cee_name\":\"Li\",\"start\":\"石家庄\",\"arr\":\"太原\"}");
        // The account registered here uses the login phone FromLauncher.PHONE, with company P2.
        FromLauncher.enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"company_id\":\"P2\",\"uname\":\"孙登记\"}");
        // Opens the assistant function registered under the abnormal-management key and returns
        // its list screen.
        final Activity list = FromLauncher.assistantFunction(FunctionManager.KEY_ABNORMAL_MGR);
        // The abnormal_submit menu item starts the register form, which next() then returns.
        shadowOf(list).clickMenuItem(R.id.abnormal_submit);
        final Activity register = next();
        // The form is only filled after its abnormalInfo request has gone out, and after a further
        // idle.
        await(() -> lastCall("/Abnormal/abnormalInfo") != null);
        FromLauncher.idle(300);

        // Each field is passed through OnPhone.shown before it is tapped, and each tap opens the
        // picker or sheet for that field.
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_order)));
        pickWaybill(register, "YD5601");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_type)));
        tapSheetItem(register, "破损");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_abn_expense)));
        // The expense is chosen by its label, and the final assertion expects "2" for this label.
        tapSheetItem(register, "异常中转费");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_handle_point)));
        tapSheetItem(register, "石家庄网点");
        ((TextView) OnPhone.shown(register, register.findViewById(R.id.cote_order_number).findViewById(R.id.tv_right))).setText("2");
        ((TextView) OnPhone.shown(register, register.findViewById(R.id.ev_content))).setText("外箱破损两件");
        // The bottom button submits the form; the test then waits for the form to finish before
        // reading the request.
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.btn_bottom)));

        await(register::isFinishing);
        String sent = lastCall("/Abnormal/opAbnormal").params.get("req");
        // req is parsed as JSON, and abn_expense is read from inside its abnormal_info object.
        assertEquals("2", JsonParser.parseString(sent).getAsJsonObject().getAsJsonObject("abnormal_info").get("abn_expense").getAsString());
    }

    /** On the waybill picker that the form has just opened: searches the number, taps its row and hands the pick back to the form. */
    private static void pickWaybill(Activity form, String number) throws Exception {
        // The form has just started the picker, so it is the next activity.
        final Activity waybills = next();
        // The search field is found by its hint rather than by id.
        OnPhone.withHint(waybills, "请输入运单号").setText(number);
        OnPhone.tapOnPhone(waybills, "搜索");
        // The rows are searched within the first RecyclerView of the picker's window.
        final View rows = DispatchFinanceJobsTest.recyclerIn(waybills.getWindow().getDecorView());
        // Polls until the searched number shows up in the rows.
        await(() -> texts(waybills) != null && FromLauncher.findText(rows, number) != null);
        View row = OnPhone.shown(waybills, FromLauncher.findText(rows, number));
        // Climbs from the matched text view to the first ancestor with a click listener, and that
        // ancestor is what gets tapped.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        FromLauncher.tap(row);
        // Robolectric does not deliver activity results, so the picker's result code and intent
        // are given to the form as the answer to the request it started for a result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(waybills).getResultCode(), shadowOf(waybills).getResultIntent());
    }

    /** Taps the item of the action sheet shown on this screen that reads text. */
    private static void tapSheetItem(Activity screen, String text) throws Exception {
        // Looks only at DialogFragments whose dialog exists, and taps the first one containing a
        // view with the given text.
        for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() != null) {
                View found = FromLauncher.findText(((android.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    FromLauncher.tap(found);
                    return;
                }
            }
        }
        // Reached when no showing sheet has an item with that text.
        throw new AssertionError("no sheet item \"" + text + "\"");
    }
}
