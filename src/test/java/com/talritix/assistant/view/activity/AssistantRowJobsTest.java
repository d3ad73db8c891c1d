/*
 * Robolectric tests that open assistant functions on a 360x640dp phone against a stub server,
 * which is started once per class and reset before each test. Each test taps screens by their
 * visible words and then checks either which rows show or what request the server recorded.
 * tapInDialog waits for the newest dialog to show a text, using shown, which sizes the dialog's
 * view tree before searching it. It then passes the match to tapClickable, which climbs from the
 * matched view to the nearest ancestor that reacts to a tap.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Assistant screens whose rows the code shows or hides, on a phone, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantRowJobsTest {

    /**
     * Runs once for the whole class, so every test shares one stub server, whose address is set as
     * a system property before any screen opens.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Clears the server's state before each test, so stubs and recorded calls from one test do
        // not decide what lastCall finds in the next.
        StubServer.reset();
    }

    /** The company's pre-order settings (stubdata/order.json) show the arrival and the names, and no route or goods number. */
    @Test
    public void preCreateShowsOnlyTheFieldsTheSettingsShow() throws Exception {
        final Activity pre = FromLauncher.assistantFunction(FunctionManager.KEY_PRE_CREATE_ORDER);
        final TextView number = pre.findViewById(R.id.waybill_no);
        // Waiting for a waybill number to appear lets the form finish loading before row
        // visibility is checked.
        await(() -> number.length() > 0);
        assertTrue(pre.findViewById(R.id.end_station).isShown() && pre.findViewById(R.id.consignee_name).isShown());
        assertFalse(pre.findViewById(R.id.route).isShown());
        assertFalse(pre.findViewById(R.id.goods_no).isShown());
    }

    /** 添加车辆: the owner's fields wait behind 填写更多信息. */
    @Test
    public void moreInformationShowsTheOwnerFields() throws Exception {
        // The stubbed global info grants carMgr, the permission the vehicle function is opened by.
        enter("stub/globalinfo/add", "{\"permission\":[\"carMgr\"]}");
        Activity cars = FromLauncher.assistantFunction("carMgr");
        tapOnPhone(cars, "添加车辆");
        Activity add = next();
        View owner = add.findViewById(R.id.et_car_owner_name);
        assertFalse(owner.isShown());
        tapOnPhone(add, "填写更多信息");
        assertTrue(owner.isShown() && add.findViewById(R.id.et_units_tel).isShown());
        assertNotNull(FromLauncher.findText(add.getWindow().getDecorView(), "收起更多信息"));
    }

    /** 查询车辆 → 添加车辆: the plate, the organization and the source picked are saved, and the list then shows the plate. */
    @Test
    public void addedVehicleShowsInTheList() throws Exception {
        enter("stub/globalinfo/add", "{\"permission\":[\"carMgr\"]}");
        final Activity cars = FromLauncher.assistantFunction("carMgr");
        // Keeps the controller of the list screen just opened, so the test can drive its lifecycle
        // around the add form.
        ActivityController<? extends Activity> carsScreen = FromLauncher.lastOpened;
        tapOnPhone(cars, "添加车辆");
        final Activity add = next();
        // The list is paused while the form is in front and resumed after the save, and the test
        // expects the new plate to show once it resumes.
        carsScreen.pause();
        ((TextView) add.findViewById(R.id.et_number_plate)).setText("冀A77777");
        tap(add.findViewById(R.id.tv_organization));
        tapInDialog("顺达物流石家庄网点");
        tap(add.findViewById(R.id.tv_car_source));
        tapInDialog("自有车辆");
        tapOnPhone(add, "保存");
        await(add::isFinishing);
        // The saved truck must carry the typed plate, the organization's company id and the id of
        // the picked source.
        String req = lastCall("/api/Basic/Truck/opTruck").params.get("req");
        assertTrue(req, req.contains("\"tr_num\":\"冀A77777\"") && req.contains("\"company_id\":\"C2001\"") && req.contains("\"source\":\"1\""));
        carsScreen.resume();
        await(() -> texts(cars).contains("冀A77777|"));
        assertTrue(texts(cars), texts(cars).contains("冀A77777|"));
    }

    /** 打印设置 → 标签模板 → the one-piece label's page: 到站网点 goes out with the saved settings. */
    @Test
    public void labelArrivalPointIsSaved() throws Exception {
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        Activity main = FromLauncher.assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapOnPhone(main, "设置");
        Activity settings = next();
        tapOnPhone(settings, "打印设置");
        final Activity print = next();
        await(() -> texts(print).contains("标签模板"));
        tapOnPhone(print, "标签模板");
        // The check box shares a row with the template's title, so the title's parent is the row
        // holding it.
        View row = (View) FromLauncher.findText(print.getWindow().getDecorView(), "普通标签(60x40)").getParent();
        tap(row.findViewById(R.id.check_frame));
        tapOnPhone(print, "运单打印字段");
        tapOnPhone(print, "到站网点");
        assertTrue(((RadioButton) print.findViewById(R.id.arr_point)).isChecked());
        // Two back presses leave the field page and then the template page, returning to the print
        // page that holds 保存.
        print.onBackPressed();
        print.onBackPressed();
        tapOnPhone(print, "保存");
        await(() -> lastCall("/api/Basic/Setting/setSetting") != null);
        String req = lastCall("/api/Basic/Setting/setSetting").params.get("req");
        assertTrue(req, req.contains("\"labelOnePieceTpl\":{\"__meta\":{\"arrPoint\":\"1\""));
    }

    /** Taps the row of the dialog shown last that shows exactly this text, once it shows. */
    private static void tapInDialog(String text) throws Exception {
        // getLatestDialog is null until a dialog opens, and the text may appear later, so both are
        // tested on each poll.
        await(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View view = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            fail("no \"" + text + "\" in the dialog: " + FromLauncher.dialogTexts());
        }
        tapClickable(view);
    }

    private static View shown(View root, String text) {
        // The tree is measured at exactly 1080 pixels wide and at most 1920 tall, then laid out at
        // its measured height. Its views then have sizes before findText searches them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return FromLauncher.findText(root, text);
    }

    private static void tapClickable(View view) throws Exception {
        // From a label inside a list row, this climbs to the first ancestor that is clickable or
        // has a click listener. It stops at the top view, whose parent is not a View.
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
