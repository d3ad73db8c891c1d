/*
 * Robolectric tests of WaybillModifyVerifyActivity against the shared StubServer. Each test resets
 * the stub and posts one auditable change request to it. It then launches the screen through its
 * static start with audit id "a1" and waits for the details to load. Finally it approves or
 * rejects and checks the req_data that the stub recorded for that call. The order of reset, then
 * seed, then start matters, because lastCall reads whatever the stub has kept since the last
 * reset.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class WaybillModifyVerifyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub starts once for the whole class, and its base URL goes into the app.server.url
        // system property before any test runs.
        System.setProperty("app.server.url", StubServer.start());
    }

    /** Gives the backend stand-in one waybill change request that this user may audit. */
    private static void changeRequest() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "Order/addReq").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // can_audit true is what later makes audit_options visible, and the single
        // modification_disp entry supplies the rows the screen shows.
        http.getOutputStream().write(("{\"can_audit\":true,\"req_info\":{\"request_transactor_name\":\"张三\","
                + "\"modify_reason\":\"收货人写错\",\"modification_disp\":[{\"key\":\"收货人\",\"old\":\"李四\",\"new\":\"王五\"}]}}")
                .getBytes("UTF-8"));
        // A failed seed fails here, instead of surfacing later as an await that never completes.
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void changeRequestFromTheNoticeIsShownAndApprovedForItsAuditId() throws Exception {
        // Without the reset, lastCall could return a reqInfo or confirmReq recorded by an earlier
        // test.
        StubServer.reset();
        changeRequest();
        // A bare Activity is the caller, so the intent built by start can be captured with
        // getNextStartedActivity and fed into buildActivity, which tests start's extras too.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WaybillModifyVerifyActivity.start(caller, "a1");
        final WaybillModifyVerifyActivity screen = Robolectric.buildActivity(WaybillModifyVerifyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        final TextView applicant = screen.findViewById(R.id.request_transactor_name);
        // The details load asynchronously, so the test polls until the applicant name is filled in
        // before reading the other fields.
        await(() -> "张三".contentEquals(applicant.getText()));
        assertEquals("收货人写错", ((TextView) screen.findViewById(R.id.modify_reason)).getText().toString());
        // The id passed to start, here "a1", must appear as a quoted JSON string in the reqInfo
        // request.
        assertTrue(lastCall("/Order/reqInfo").params.get("req_data").contains("\"a1\""));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audit_options).getVisibility());

        screen.findViewById(R.id.confirm).performClick();
        // The test waits for both the confirmReq call and the toast, which appears only after the
        // answer returns.
        await(() -> lastCall("/Order/confirmReq") != null && "已同意修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(lastCall("/Order/confirmReq"));
        assertTrue(lastCall("/Order/confirmReq").params.get("req_data").contains("\"a1\""));
    }

    @Test
    public void aRejectOpinionWithQuotesReachesTheServerAsTyped() throws Exception {
        StubServer.reset();
        changeRequest();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WaybillModifyVerifyActivity.start(caller, "a1");
        final WaybillModifyVerifyActivity screen = Robolectric.buildActivity(WaybillModifyVerifyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final TextView applicant = screen.findViewById(R.id.request_transactor_name);
        await(() -> "张三".contentEquals(applicant.getText()));

        screen.findViewById(R.id.reject).performClick();
        // The main looper is idled so that the reject dialog is actually shown before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText opinion = findOpinion(dialog.getWindow().getDecorView());
        // The opinion contains double quotes, and parsing req_data with JSONObject below fails or
        // mismatches if they were not escaped.
        opinion.setText("收货人\"王五\"未确认");
        dialog.findViewById(R.id.tv_btn_positive).performClick();

        await(() -> lastCall("/Order/rejectReq") != null && "已驳回修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject sent = new JSONObject(lastCall("/Order/rejectReq").params.get("req_data"));
        assertEquals("a1", sent.getString("req_id"));
        assertEquals("收货人\"王五\"未确认", sent.getString("opinion"));
    }

    /**
     * Depth-first search of the view tree that returns the first EditText whose hint matches, or
     * null if there is none.
     */
    private static EditText findOpinion(View view) {
        if (view instanceof EditText && "请输入驳回意见".contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findOpinion(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
