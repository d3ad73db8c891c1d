package com.talritix.manager.view.activity;

import static com.talritix.manager.OnPhone.center;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.phone;
import static com.talritix.manager.OnPhone.px;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapImageAt;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs on a phone screen, each from a login, tapping what the screen shows by its word or its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneScreenJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
        // A spinner tells its listener of a new selection only, as on a phone (Robolectric's own tells it of every setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinnersBack() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** The torpedo's reply spinner shows the backend's expected times, the first one's note beneath it. */
    @Test
    public void torpedoReplySpinnerShowsTheExpectedTimes() throws Exception {
        enter("stub/loginconfig/add", "{\"expectTimeList\":[{\"key\":\"1\",\"value\":\"1小时内\",\"desc\":\"一小时内回复\"},"
                + "{\"key\":\"2\",\"value\":\"今天\",\"desc\":\"\"}]}");
        Activity mine = FromLauncher.managerMenu("torpedo");
        tapOnPhone(mine, "发射鱼雷");
        final Activity track = next();
        assertEquals(TorpedoTrackActivity.class, track.getClass());
        await(() -> texts(track).contains("1小时内"));
        shown(track, "1小时内");
        shown(track, "一小时内回复");
    }

    /** A torpedo tracked again asks for the reply time picked in its spinner, not a fixed one. */
    @Test
    public void torpedoTrackedAgainAsksForTheReplyTimePicked() throws Exception {
        enter("stub/Order/add?order_id=o71&order_number=YD7101&start_city=A&to_city=B");
        enter("stub/Torpedo/add", "{\"type\": \"2\", \"replyStatus\": \"0\", \"replyName\": \"李四\", \"telephone\": \"13900000071\","
                + " \"orderId\": \"o71\", \"publishContent\": \"请尽快提货\"}");
        final Activity mine = FromLauncher.managerMenu("torpedo");
        await(() -> texts(mine).contains("再次跟踪"));
        tapOnPhone(mine, "再次跟踪");
        final Activity track = next();
        await(() -> texts(track).contains("YD7101") && texts(track).contains("1小时内回复"));
        ((Spinner) track.findViewById(R.id.sp_reply)).setSelection(1);
        await(() -> texts(track).contains("2小时内回复"));
        tapOnPhone(track, "发送");
        await(() -> lastCall("/Torpedo/publish") != null);
        assertEquals("2", lastCall("/Torpedo/publish").params.get("expectTime"));
    }

    /** The user tab's QR icon, right of the account's name, opens the account's QR code. */
    @Test
    public void userTabQrIconOpensTheQrCode() throws Exception {
        final Activity main = userTab();
        await(() -> lastCall("/User/getUserInfo") != null);
        laidOut(main);
        View row = main.findViewById(R.id.user_name);
        while (row.getWidth() < phone().widthPixels) {
            row = (View) row.getParent();
        }
        tapImageAt(main, phone().widthPixels - 1 - px(12 + 16), center(row)[1]);
        assertEquals(QRCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The home's scan button, right of the search bar, opens the waybill scanner. */
    @Test
    public void homeScanButtonOpensTheScanner() throws Exception {
        Activity main = FromLauncher.managerMain();
        int[] bar = center(shown(main, main.getString(R.string.head_search_hint)));
        tapImageAt(main, phone().widthPixels - 1 - px(8 + 4 + 16), bar[1]);
        assertEquals(ScanWaybillActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** A known driver's detail: its send-message button opens the messages with that driver. */
    @Test
    public void driverDetailSendMessageOpensTheDriversMessages() throws Exception {
        // The backend's driver row.
        enter("Driver/addDriver?car_number=" + utf8("冀A66666") + "&car_type=" + utf8("厢式") + "&driver_name=" + utf8("孙师傅")
                + "&driver_phone=13900000066&type=1");
        final Activity main = FromLauncher.managerMain();
        tapOnPhone(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        if (!texts(main).contains("熟车司机")) {
            tapOnPhone(main, "系统联系人");
        }
        tapOnPhone(main, "熟车司机");
        final Activity drivers = next();
        await(() -> texts(drivers).contains("孙师傅"));
        tapOnPhone(drivers, "孙师傅");
        final Activity detail = next();
        assertEquals(ContactDriverInfoDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("13900000066"));
        tapOnPhone(detail, "给司机发消息");
        Activity messages = next();
        assertEquals(MessageDirverActivity.class, messages.getClass());
        assertEquals("13900000066", messages.getIntent().getBundleExtra("data").getString("telephone"));
    }

    /** The loan application form: its contact row shows what to pick, and a tap opens the contacts. */
    @Test
    public void loanFormContactRowShowsItsWordAndOpensTheContacts() throws Exception {
        enter("stub/credit/delete?id=CR1"); // no credit line yet: the backend holds the application state
        enter("stub/loginconfig/add", "{\"repay_cycle\":[{\"desc\":\"月\",\"value\":\"1\"}]}");
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        await(() -> "80,000".equals(loan.mTvApplyAmount.getText().toString()));
        tapOnPhone(loan, loan.getString(R.string.loan_tv_apply));
        final LoanApplyInputDateActivity date = (LoanApplyInputDateActivity) next();
        await(() -> !date.vFirstDate.getText().toString().isEmpty() && date.vFirstDateInfo.length() > 0);
        date.vMoney.setText("60000");
        tapOnPhone(date, date.getString(R.string.act_next));
        final Activity form = next();
        await(() -> texts(form).contains("紧急联系人"));
        tapOnPhone(form, "请选择联系人");
        assertEquals(LocationContactsListForLoanActivity.class, next().getClass());
    }

    /** The user tab's policies: a policy with a claim shows its trace button, which opens the claim page. */
    @Test
    public void insurancePolicyTraceButtonOpensTheClaimPage() throws Exception {
        Activity main = userTab();
        tapOnPhone(main, main.getString(R.string.l_other_my_insurance));
        final Activity policies = next();
        await(() -> texts(policies).contains("理赔跟踪"));
        tapOnPhone(policies, "理赔跟踪");
        assertEquals(assistant.common.internet.BrowserActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** Settings, vehicle settings: turbo mode ticked by its word and saved from the bar. */
    @Test
    public void vehicleSettingsSaveTurboModeTickedByItsWord() throws Exception {
        Activity settings = settings();
        tapOnPhone(settings, settings.getString(R.string.vehicle_setting));
        final Activity vehicle = next();
        assertEquals(SettingVehicleActivity.class, vehicle.getClass());
        await(() -> texts(vehicle).contains("保存"));
        tapOnPhone(vehicle, "极速模式");
        tapOnPhone(vehicle, "保存");
        await(() -> lastCall("/Driver/setTruckCfg") != null);
        assertEquals("1", lastCall("/Driver/setTruckCfg").params.get("mobile_turbo_mode_enable"));
        assertEquals("0", lastCall("/Driver/setTruckCfg").params.get("goods_serial_num_enable"));
    }

    /** Print settings, WeChat print: its switch, tapped by its word with no QR image, asks for the image. */
    @Test
    public void wechatPrintSwitchAsksForTheQrImage() throws Exception {
        Activity settings = settings();
        tapOnPhone(settings, settings.getString(R.string.print_setting));
        final Activity print = next();
        await(() -> texts(print).contains("微信公众号打印"));
        tapOnPhone(print, "微信公众号打印");
        Activity wechat = next();
        assertEquals(SettingPrintWechatActivity.class, wechat.getClass());
        tapOnPhone(wechat, "打印公众号二维码");
        assertEquals("请上传公众号二维码图片", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat print's take-photo hands the camera app a content Uri of the app's FileProvider for the QR image file, not a file Uri. */
    @Test
    public void wechatTakePhotoGivesTheCameraAProviderUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity settings = settings();
        tapOnPhone(settings, settings.getString(R.string.print_setting));
        final Activity print = next();
        await(() -> texts(print).contains("微信公众号打印"));
        tapOnPhone(print, "微信公众号打印");
        Activity wechat = next();
        FromLauncher.tap(wechat.findViewById(R.id.img));
        FromLauncher.tapInDialog("拍照");
        Intent capture = nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", output.getAuthority());
        assertTrue(output.getPath(), output.getPath().endsWith("/image/wechat_qrcode.jpg"));
    }

    /** The unsigned list in table mode shows each waybill's number in its column. */
    @Test
    public void signListTableShowsTheWaybillColumns() throws Exception {
        enter("stub/Order/add?order_number=YD7101&order_id=o7101&consignor_name=Zhao&consignee_name=Li");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapOnPhone(menu, "未签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD7101"));
        tapOnPhone(list, "列表");
        shown(list, "YD7101");
    }

    private static Activity userTab() throws Exception {
        Activity main = FromLauncher.managerMain();
        tapOnPhone(main, main.getString(R.string.nav_user));
        return main;
    }

    private static Activity settings() throws Exception {
        Activity main = userTab();
        tapOnPhone(main, main.getString(R.string.l_other_setting));
        return next();
    }

    private static String utf8(String text) throws Exception {
        return java.net.URLEncoder.encode(text, "UTF-8");
    }

}
