/*
 * Opens the customer report of the BI report screen from the function grid, with seeded counts for
 * two days and two customer types. It then taps the second day's point on the line chart with real
 * touch events, and checks that the pie chart ends up holding the two type counts, 3 and 7, as its
 * slice values.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The customer-care report of the BI report screen, opened from the function grid. */
@RunWith(RobolectricTestRunner.class)
public class BIReportCrmFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void tappingADayShowsTheCustomerTypesInTheirRealProportions() throws Exception {
        // Seeds two days with counts 4 and 10, and two customer types with counts 3 and 7; the
        // counts are strings in the JSON.
        enter("stub/corbi/add", "{\"org_info\": [{\"date\": \"2026-12-20\", \"count\": \"4\"}, {\"date\": \"2026-12-21\", \"count\": \"10\"}],"
                + " \"cor_type\": [{\"type\": \"月结客户\", \"count\": \"3\"}, {\"type\": \"现付客户\", \"count\": \"7\"}]}");
        // The second argument picks the customer report inside the BI report function.
        final Activity report = FromLauncher.assistantFunction(FunctionManager.KEY_BI_REPORT, "cor_bi_r");
        final LineChartView line = (LineChartView) report.findViewById(R.id.line_chart);
        // The test waits until the line holds one point for each seeded day.
        await(() -> !texts(report).isEmpty() && line.getLineChartData().getLines().get(0).getValues().size() == 2);

        // The user taps the second day's point on the line chart.
        PointValue day = line.getLineChartData().getLines().get(0).getValues().get(1);
        // The point's chart values are turned into screen pixels by the chart's own computator, so
        // the touch lands exactly on the point.
        float x = line.getChartComputator().computeRawX(day.getX());
        float y = line.getChartComputator().computeRawY(day.getY());
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same spot 50 ms apart are read as a tap on the point.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        final PieChartView pie = (PieChartView) report.findViewById(R.id.pie_chart);
        await(() -> pie.getPieChartData().getValues().size() == 2 && texts(report).contains("现付客户"));
        // Lets any pending animation of the pie settle before the slice values are read.
        FromLauncher.idle(1000);
        List<SliceValue> slices = pie.getPieChartData().getValues();
        // The slices hold the raw counts 3 and 7, not percentages of the total of 10.
        assertEquals(3f, slices.get(0).getValue(), 0.001f);
        assertEquals(7f, slices.get(1).getValue(), 0.001f);
    }
}
