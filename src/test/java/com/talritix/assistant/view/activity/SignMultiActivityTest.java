package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talritix.assistant.R;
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

    @Test
    public void theSelectedWaybillsAreSignedTogether() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        // SignListUnsignActivity hands over the checked rows this way
        ArrayList<WaybillInfo> picked = new ArrayList<>();
        picked.add(waybill("od-41"));
        picked.add(waybill("od-42"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_list", picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignMultiActivity.class).putExtra("default_bundle_key", bundle);
        SignMultiActivity activity = Robolectric.buildActivity(SignMultiActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((TextView) activity.findViewById(R.id.et_sign_name)).setText("赵六");
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(R.id.tv_action_btn).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(last.path.endsWith("/Order/Sign/sign"));
        String req = last.params.get("req");
        assertTrue(req, req.contains("od-41") && req.contains("od-42") && req.contains("\"sign_name\":\"赵六\""));
        assertTrue(req, req.contains("\"isCheck\":true"));
    }
}
