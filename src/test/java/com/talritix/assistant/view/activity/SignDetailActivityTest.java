/*
 * Drives SignDetailActivity under Robolectric against StubServer, which is started once for the
 * class, and checks what its sign button sends. Each test routes RxJava's io and new-thread
 * schedulers to immediate so that requests finish inside the tap, and clears the server's record
 * of requests. It then opens the detail the way a list screen would, fills the receiver fields and
 * taps. signCalls narrows the recorded requests to sign calls, so any other requests the screen
 * makes are not counted. The After hook resets RxJava hooks so the immediate schedulers stay
 * within each test.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // The stub's base url goes into "app.server.url" before any test builds an activity.
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static void tap(android.view.View view) throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps a static "enabled" flag that a click sets
        // false until a posted reset runs, so it is forced true to keep performClick from being
        // ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        // Runs the main-looper work the click posted, so its effects are in place before the
        // caller checks them.
        ShadowLooper.idleMainLooper();
    }

    /** A sign list row opens the detail with the waybill's link id and the row's waybill. */
    private static SignDetailActivity open(String orderId) {
        // A bare activity acts as the caller so the Intent that start builds can be read back from
        // its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        WaybillInfo waybill = new WaybillInfo();
        waybill.orderLinkId = orderId;
        SignDetailActivity.start(list, orderId, waybill);
        // getNextStartedActivity hands over the Intent that start recorded, so the detail receives
        // exactly the extras start put in.
        SignDetailActivity detail = Robolectric.buildActivity(SignDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    private static List<StubServer.Call> signCalls() {
        List<StubServer.Call> found = new java.util.ArrayList<>();
        for (StubServer.Call call : StubServer.requests()) {
            // Matching on the path's ending ignores the server's base url.
            if (call.path.endsWith("/Order/Sign/sign")) {
                found.add(call);
            }
        }
        return found;
    }

    @Test
    public void signingSendsTheReceiverForTheWaybill() throws Exception {
        // With both schedulers immediate, the sign request and its response run synchronously
        // inside the tap.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        SignDetailActivity detail = open("od-31");

        ((TextView) detail.findViewById(R.id.et_sign_name)).setText("王五");
        ((TextView) detail.findViewById(R.id.et_id_num)).setText("11010519491231002X");
        tap(detail.findViewById(R.id.tv_action_btn));

        List<StubServer.Call> calls = signCalls();
        // Exactly one sign call is expected, so a doubled submit would fail here with 2.
        assertEquals(1, calls.size());
        String req = calls.get(0).params.get("req");
        // "req" holds a JSON string, and the check looks for the link-id key with "od-31" and both
        // entered values; passing req as the message shows the whole body on failure.
        assertTrue(req, req.contains("\"od_link_id\":\"od-31\"") && req.contains("王五") && req.contains("11010519491231002X"));
    }

    @Test
    public void aWrongIdNumberOrNoReceiverStopsBeforeTheServer() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        SignDetailActivity detail = open("od-32");

        // Both fields are still empty on the first tap, and the expected toast is the
        // missing-receiver message.
        tap(detail.findViewById(R.id.tv_action_btn));
        assertEquals("请填写签收人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((TextView) detail.findViewById(R.id.et_sign_name)).setText("王五");
        ((TextView) detail.findViewById(R.id.et_id_num)).setText("110105194912310021");
        // This id number differs from the first test's only in its last character, and the test
        // expects it to be rejected without a request.
        tap(detail.findViewById(R.id.tv_action_btn));

        // Neither tap may reach the server: the empty form and the wrong id both stop before
        // signing.
        assertEquals(0, signCalls().size());
    }
}
