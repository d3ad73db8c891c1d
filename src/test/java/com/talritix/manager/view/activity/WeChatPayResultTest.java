/*
 * Robolectric test of a WeChat payment for transfer freight, from seeding a waybill through the
 * manager menu to the result that WeChat sends back. The test walks through the pay-transfer list
 * and the freight pay screen, picks WeChat pay, and checks the stub's pay_mode. It then drives
 * WXPayEntryActivity twice with SDK-built answers, first a cancel and then a success. An RxBus
 * listener collects each FlagModel's enabled value so the pay screen's flag changes can be
 * compared as a list. The listener is removed in finally so it cannot outlive the test.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.talritix.manager.hebeikuaiyun.wxapi.WXPayEntryActivity;
import com.talritix.manager.model.data.FlagModel;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import assistant.common.util.AppConfig;
import stubserver.StubServer;
import talritix.app.R;

/** A WeChat payment whose answer WeChat hands back to the app's WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayResultTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Each test starts with an empty stub, so lastCall only sees this test's requests.
        StubServer.reset();
    }

    /**
     * Plays WeChat, which no device here has: its answer to the pay request goes to the app's
     * WXPayEntryActivity as WeChat sends it (the SDK's PayResp in the extras, through the SDK's own
     * MMessageActV2). Returns that screen's intent.
     */
    private static Intent weChatAnswers(int errCode, String extData) throws Exception {
        // The answer is serialised with PayResp.toBundle and tagged with the SDK's token key and
        // message value. MMessageActV2.send then addresses it to WXPayEntryActivity, with content
        // naming the app id from AppConfig.
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        answer.extData = extData;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + AppConfig.getWxAppId();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The activity started by send is captured rather than run, so the caller opens it itself
        // with FromLauncher.open.
        return nextIntent();
    }

    @Test
    public void transferFreightPaidByWeChatStaysOnCancelAndShowsTheTradeOncePaid() throws Exception {
        // A signed waybill whose transfer freight is not settled, kept by the backend.
        com.talritix.manager.FromLauncher.enter("Finance/addWaybill?order_id=O1&order_num=YD001&signed_status=%E5%B7%B2%E7%AD%BE%E6%94%B6"
                + "&direct_trans_price_flag=%E6%9C%AA%E7%BB%93%E6%B8%85&direct_trans_price_todo=80&pay_arrival_todo=0");
        // The seeded waybill has transfer freight of 80 outstanding, so it should be listed by the
        // pay_trans menu entry.
        final Activity list = managerMenu("pay_trans");
        assertEquals(PayTransListActivity.class, list.getClass());
        await(() -> texts(list).contains("运单: YD001"));
        RecyclerView rows = DispatchFinanceJobsTest.recyclerIn(list.getWindow().getDecorView());
        // Only the first row is checked before confirming, which leads to PayTransFreightActivity.
        tap(rows.getChildAt(0).findViewById(R.id.choose_check_box));
        tap(list.findViewById(R.id.sure));
        final Activity pay = next();
        assertEquals(PayTransFreightActivity.class, pay.getClass());
        await(() -> texts(pay).contains("微信支付"));
        tapText(pay, "微信支付");
        final List<Boolean> flags = new ArrayList<>();
        RxBus.OnEventListener flagged = event -> flags.add(((FlagModel) event).enabled);
        // The listener is registered before the pay tap, so every flag the screen posts from then
        // on is recorded in order.
        RxBus.getDefault().register(flagged, FlagModel.class);
        try {
            tap(((PayTransFreightActivity) pay).btnPay);
            await(() -> lastCall("/Pay/payTransBy3party") != null);
            // pay_mode "1" is the same pay type that the extData "1|" carries back below.
            assertEquals("1", lastCall("/Pay/payTransBy3party").params.get("pay_mode"));
            // Pending work is given time to settle before WeChat's answer arrives.
            com.talritix.manager.FromLauncher.idle(300);

            // WeChat hands back the request's extData, "payType|extra" (WeChat pay, no extra).
            // Cancelled in WeChat: the screen stays, its pay flag turned off.
            Intent cancelled = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "1|");
            assertEquals(WXPayEntryActivity.class.getName(), cancelled.getComponent().getClassName());
            Activity entry = com.talritix.manager.FromLauncher.open(cancelled);
            // The entry screen finishes itself once it has passed the cancel on.
            assertTrue(entry.isFinishing());
            com.talritix.manager.FromLauncher.idle(200);
            // A cancel yields exactly one flag event, false, and the pay screen stays open.
            assertEquals("[false]", flags.toString());
            assertFalse(pay.isFinishing());

            // Paid: the screen shows the finished trade of the kept order and closes.
            com.talritix.manager.FromLauncher.open(weChatAnswers(BaseResp.ErrCode.ERR_OK, "1|"));
            // After success, the next started activity must be the trade detail, with its data in
            // the "bundle_key" bundle.
            Intent trade = nextIntent();
            assertEquals(AccountTradeDetailActivity.class.getName(), trade.getComponent().getClassName());
            Bundle shown = trade.getBundleExtra("bundle_key");
            assertEquals("交易完成", shown.getString("title"));
            // The record id is also used as the failure message, so an unexpected value shows up
            // in the report.
            assertTrue(shown.getString("record_id"), !shown.getString("record_id").isEmpty());
            // The success adds a second flag, true, after the earlier false.
            assertEquals("[false, true]", flags.toString());
            assertTrue(pay.isFinishing());
        } finally {
            RxBus.getDefault().unregister(flagged);
        }
    }
}
