/*
 * Tests batch signing in SignMultiActivity. signing opens the screen with the picked WaybillInfo
 * list under "order_list", routes RxJava to immediate schedulers, clears StubServer and fills in
 * the signer's name. signed taps the action button and returns the "req" of the last recorded
 * request, after asserting that it was a sign call. One test feeds a failure response straight
 * into onResponseFailed and checks that signing again leaves out the refused waybill. The other
 * checks that all picked waybills and the name go out in a single request.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import assistant.common.util.gson.GsonProvider;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignMultiActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static WaybillInfo waybill(String linkId) {
        WaybillInfo info = new WaybillInfo();
        info.orderLinkId = linkId;
        return info;
    }

    /** The batch sign screen as the unsigned list opens it with its checked rows, the signer's name filled in. */
    private static SignMultiActivity signing(ArrayList<WaybillInfo> picked) {
        // Scheduler hooks are set here, before the activity exists, so that any request the screen
        // makes on start also runs synchronously; the After hook undoes them.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_list", picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignMultiActivity.class).putExtra("default_bundle_key", bundle);
        // Runs create, start and resume, and the looper idle that follows lets posted start-up
        // work finish before the name is typed.
        SignMultiActivity activity = Robolectric.buildActivity(SignMultiActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) activity.findViewById(R.id.et_sign_name)).setText("赵六");
        return activity;
    }

    /** Taps 签收 and gives the request of the sign call it makes. */
    private static String signed(SignMultiActivity activity) throws Exception {
        // The debouncer's static flag is forced on because an earlier click can leave it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(R.id.tv_action_btn).performClick();
        ShadowLooper.idleMainLooper();
        List<StubServer.Call> calls = StubServer.requests();
        // Only the last request matters, and the assertion message prints every call when the last
        // one is not a sign call.
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(calls.toString(), last.path.endsWith("/Order/Sign/sign"));
        return last.params.get("req");
    }

    @Test
    public void signingAgainLeavesOutOnlyTheRefusedWaybills() throws Exception {
        ArrayList<WaybillInfo> picked = new ArrayList<>();
        picked.add(waybill("od-51"));
        picked.add(waybill("od-52"));
        picked.add(waybill("od-53"));
        // The failure response names waybills by "number", so each waybill gets an orderNum that
        // the response can refer to.
        picked.get(0).orderNum = "YD51";
        picked.get(1).orderNum = "YD52";
        picked.get(2).orderNum = "YD53";
        SignMultiActivity activity = signing(picked);

        // YD51 is refused; YD52 and YD53 had no complaint
        activity.onResponseFailed(GsonProvider.getGson().fromJson(
                "{\"failed_detail\":[{\"number\":\"YD51\",\"msg\":\"已签收\",\"ext\":{\"operable\":\"0\"}}]}", SignResponseModel.class));
        // Lets whatever onResponseFailed posted run before signing again.
        ShadowLooper.idleMainLooper();
        // signing again goes on with the waybills still to be signed
        String req = signed(activity);
        // od-51, whose number YD51 appeared in failed_detail, must be absent, while the other two
        // stay in the request.
        assertTrue(req, !req.contains("od-51") && req.contains("od-52") && req.contains("od-53"));
    }

    @Test
    public void theSelectedWaybillsAreSignedTogether() throws Exception {
        // SignListUnsignActivity hands over the checked rows this way
        ArrayList<WaybillInfo> picked = new ArrayList<>();
        // Two link ids are enough to show both go into the same request.
        picked.add(waybill("od-41"));
        picked.add(waybill("od-42"));
        String req = signed(signing(picked));
        assertTrue(req, req.contains("od-41") && req.contains("od-42") && req.contains("\"sign_name\":\"赵六\""));
        // The body must also carry "isCheck" as true, as the screen sends it.
        assertTrue(req, req.contains("\"isCheck\":true"));
    }
}
