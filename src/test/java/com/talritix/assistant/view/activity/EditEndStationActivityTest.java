package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.model.entity.waybill.SugBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import talritix.app.R;

/** The screen that edits a common end station and its network point. */
@RunWith(RobolectricTestRunner.class)
public class EditEndStationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** Picking a new end station keeps the chosen network point on the screen and in what is saved. */
    @Test
    public void pickingAnEndStationKeepsTheNetworkPoint() throws Exception {
        SugBean kept = new SugBean();
        kept.show_val = "北京";
        kept.name = "北京网点";
        kept.company_id = "p1";
        kept.route_id = "r1";
        kept.arr_id = "a1";
        // As the common end stations list opens it on a long press of a row.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditEndStationActivity.start(host, kept, "", "", "", "", "", "");
        final Activity edit = next();
        tap(edit.findViewById(R.id.end_station));
        final Activity sug = next();
        ((TextView) sug.findViewById(R.id.query_edit)).setText("上海");
        await(() -> texts(sug).contains("上海市|"));
        tapText(sug, "上海市");
        await(() -> texts(edit).contains("上海市|"));
        assertTrue(texts(edit), texts(edit).contains("|上海市|北京网点|"));
        tapText(edit, "添加");
        await(() -> lastCall("/Arrival/commonHandle") != null);
        String req = lastCall("/Arrival/commonHandle").params.get("req");
        assertTrue(req, req.contains("\"arr_point\":\"p1\"") && req.contains("\"route_id\":\"r1\""));
    }
}
