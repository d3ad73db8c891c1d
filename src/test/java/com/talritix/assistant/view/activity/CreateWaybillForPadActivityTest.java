package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talritix.assistant.R;

import assistant.common.internet.MMResponse;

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
public class CreateWaybillForPadActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    // the company's billing settings as the server answers them: every field shown, none required
    private static final String SETTINGS = "{\"company_id\":\"c1\",\"order_data\":{\"order_num\":{\"value\":\"YD100\"},\"billing_date\":{\"value\":\"2026-01-02 10:00:00\"},\"goods_num\":{\"value\":\"G1\"},\"mgr_id\":{\"value\":\"m1\"},\"start_info\":{\"value\":{\"show_val\":\"北京\"}}},\"co_setting\":{\"co\":{\"co\":{\"billing_date\":{\"show\":true,\"required\":false},\"start\":{\"show\":true,\"required\":false},\"arr\":{\"show\":true,\"required\":false},\"arr_point\":{\"show\":true,\"required\":false},\"route\":{\"show\":true,\"required\":false},\"goods_num\":{\"show\":true,\"required\":false},\"cee_name\":{\"show\":true,\"required\":false},\"cee_mobile\":{\"show\":true,\"required\":false},\"cee_addr_info\":{\"show\":true,\"required\":false},\"cor_name\":{\"show\":true,\"required\":false},\"cor_mobile\":{\"show\":true,\"required\":false},\"cor_addr_info\":{\"show\":true,\"required\":false},\"name\":{\"show\":true,\"required\":false},\"num\":{\"show\":true,\"required\":false},\"pkg\":{\"show\":true,\"required\":false},\"weight\":{\"show\":true,\"required\":false},\"volume\":{\"show\":true,\"required\":false},\"unit_p\":{\"show\":true,\"required\":false},\"cashreturn\":{\"show\":true,\"required\":false},\"discount\":{\"show\":true,\"required\":false},\"co_delivery\":{\"show\":true,\"required\":false},\"remark\":{\"show\":true,\"required\":false},\"receipt_info\":{\"show\":true,\"required\":false},\"co_freight_f\":{\"show\":true,\"required\":false},\"co_delivery_fee\":{\"show\":true,\"required\":false},\"co_delivery_f\":{\"show\":true,\"required\":false},\"co_pay_adv\":{\"show\":true,\"required\":false},\"co_pay_adv_paid\":{\"show\":true,\"required\":false},\"declared_value\":{\"show\":true,\"required\":false},\"co_insurance\":{\"show\":true,\"required\":false},\"co_pickup_f\":{\"show\":true,\"required\":false},\"co_handling_f\":{\"show\":true,\"required\":false},\"co_upstairs_f\":{\"show\":true,\"required\":false},\"co_pkg_f\":{\"show\":true,\"required\":false},\"co_trans_f\":{\"show\":true,\"required\":false},\"co_install_f\":{\"show\":true,\"required\":false},\"co_misc_f\":{\"show\":true,\"required\":false}}},\"weight_unit\":{\"value\":\"kg\"},\"payment\":{\"value\":\"pay_billing\"},\"delivery_way\":{\"value\":\"2_delivery\"},\"receipt_num\":{\"value\":\"1\"},\"num\":{\"value\":\"1\"},\"optional_payment\":{\"options\":[\"pay_billing\",\"pay_arrival\"]},\"total_calc\":{\"value\":[\"co_freight_f\"]},\"goods_name\":{\"selc_value\":[]},\"pkg_name\":{\"selc_value\":[]},\"start_in_divi\":{\"checked\":false},\"arr_only_route_new\":{\"only_route\":false},\"dest_drop_hide_upper_route\":{\"isChecked\":false}},\"finance_setting\":{\"fn_formula\":{}},\"cut_payment_set\":{\"default_price_pattern\":{\"value\":\"0\"}}}";

    @Test
    public void waybillBilledOnAPadIsSentWithItsNumberAndConsignee() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        CreateWaybillForPadActivity activity = Robolectric.buildActivity(CreateWaybillForPadActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MMResponse settings = new MMResponse();
        settings.setData(SETTINGS);
        activity.onOrderSetResponse(settings);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) activity.findViewById(R.id.order_num)).getText().toString().contains("YD100"));

        ((TextView) activity.findViewById(R.id.end_station)).setText("上海");
        ((TextView) activity.findViewById(R.id.consignee_name)).setText("赵六");
        ((TextView) activity.findViewById(R.id.consignee_phone)).setText("13700000006");
        ((TextView) activity.findViewById(R.id.goods_name)).setText("家具");
        StubServer.reset();
        activity.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        String sent = calls.toString();
        assertTrue(sent, sent.contains("YD100") && sent.contains("赵六") && sent.contains("13700000006") && sent.contains("家具"));
    }
}
