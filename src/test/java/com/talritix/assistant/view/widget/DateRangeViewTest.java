/*
 * Checks that calling reset twice on a date range view leaves exactly one child, so each reset
 * replaces the date row instead of adding another.
 */
package com.talritix.assistant.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateRangeViewTest {

    @Test
    public void resetShowsTheDateRowOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateRangeView view = new DateRangeView(activity, "2024-01-05", "2024-01-20",
                (startYear, startMonth, startDay, endYear, endMonth, endDay) -> { });

        view.reset();
        view.reset();

        assertEquals(1, view.getChildCount());
    }
}
