/*
 * Drives the shipper's two-step order form under Robolectric against a stub server. It fills
 * sender and receiver, picks a carrier through the search screen's result, enters goods on the
 * confirm screen, then checks the posted payload and the navigation that follows. A second test
 * checks that submitting without a carrier is refused. Helpers type into fields by id, open the
 * form with no extras, and click views after forcing ButterKnife's debounce flag on so consecutive
 * taps all register.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.shipper.ShipperCompanyItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShipperCreateWaybillActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static void tap(android.view.View view) throws Exception {
        // DebouncingOnClickListener keeps a static "enabled" flag that a click turns off; forcing
        // it true before each click means an earlier click can't swallow this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as started activities or UI
        // updates from callbacks.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The function grid opens the form with no extras ("shipper_order"). */
    private static ShipperCreateWaybillActivity openForm() {
        // setup() takes the activity through create, start and resume; idling afterwards lets
        // posted start-up work finish before fields are typed into.
        ShipperCreateWaybillActivity form = Robolectric.buildActivity(ShipperCreateWaybillActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return form;
    }

    @Test
    public void aShipperOrderReachesTheChosenCarrier() throws Exception {
        // Both new-thread and IO work run immediately, so the submit request and its response
        // handling complete inside the tap.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        ShipperCreateWaybillActivity form = openForm();

        type(form, R.id.et_consignment_name, "张三");
        type(form, R.id.et_consignment_phone, "13800000001");
        type(form, R.id.et_receiver_name, "李四");
        type(form, R.id.et_receiver_phone, "13900000002");
        tap(form.findViewById(R.id.ll_company));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ShipperSearchCompanyActivity.class.getName(), picker.getComponent().getClassName());
        ShipperCompanyItem carrier = new ShipperCompanyItem();
        carrier.id = "77";
        carrier.companyName = "顺路物流";
        // Returning the carrier under the "company" extra plays the search screen's part; the form
        // shows its name and, per the payload check below, sends its id as start_point_id.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("company", carrier));
        assertEquals("顺路物流", ((TextView) form.findViewById(R.id.tv_company)).getText().toString());

        tap(form.findViewById(R.id.btn_bottom));
        Intent next = shadowOf(form).getNextStartedActivity();
        // The confirm screen is built from the intent the form started, so the first screen's
        // fields reach it only through that intent.
        ShipperCreateWaybillConfirmActivity confirm = Robolectric.buildActivity(ShipperCreateWaybillConfirmActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        type(confirm, R.id.et_goods_name, "家具");
        type(confirm, R.id.et_number, "3");
        tap(confirm.findViewById(R.id.btn_bottom));

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(last.path.endsWith("/Reservation/editHandle"));
        String data = last.params.get("data");
        // The data parameter is a JSON string; it must hold the carrier id from the picker, the
        // receiver's phone from the first screen and the goods name from the second, so both
        // screens' fields reach one request.
        assertTrue(data, data.contains("\"start_point_id\":\"77\"") && data.contains("13900000002") && data.contains("家具"));

        // Two seconds of looper time runs delayed posts, after which the confirm screen has opened
        // the waybill list and finished.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ShipperWaybillActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aCarrierMustBeChosenFirst() throws Exception {
        // No scheduler hooks are needed: validation stops the form before any request is made.
        StubServer.reset();
        ShipperCreateWaybillActivity form = openForm();
        type(form, R.id.et_receiver_phone, "13900000002");

        tap(form.findViewById(R.id.btn_bottom));

        assertEquals("收货物流公司必选", ShadowToast.getTextOfLatestToast());
        // A null next activity means the form stayed put after the toast.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
