/*
 * Drives a real touch gesture through ItemTouchHelper to check that SwipeCallback reports a swiped
 * row to its listener. The test builds a three-row list of fixed 100-pixel rows and attaches the
 * helper with a listener that removes the row from the backing list and notifies the adapter. It
 * then plays down, move and up events and lets the main looper and layout run until the swipe
 * settles.
 */
package com.talritix.assistant.view.swipe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.talritix.manager.OnPhone;

@RunWith(RobolectricTestRunner.class)
public class SwipeCallbackTest {

    /** A row of a plain list swiped right past its middle is taken away. */
    @Test
    public void swipingARowOfAListRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> rows = new ArrayList<>(Arrays.asList("甲", "乙", "丙"));
        final RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Fixed 100-pixel rows put row 1 between y 100 and 200, so touches at y 150 land
                // on the second row.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }
            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // The listener removes the row from the backing list before notifying the adapter, so
        // getItemCount already matches the removal when the adapter is told.
        new ItemTouchHelper(new SwipeCallback(new SwipeCallback.ItemActionListener() {
            @Override
            public void onItemSwiped(int position) {
                rows.remove(position);
                list.getAdapter().notifyItemRemoved(position);
            }
            @Override
            public void onItemMoved(int fromPosition, int toPosition) { }
        })).attachToRecyclerView(list);
        activity.setContentView(list);
        OnPhone.laidOut(activity);
        // a finger on the second row moves right past the row's middle and lifts
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        // The moves go to x 150, 200, 250 and 300 at times t+15 to t+30, taking the finger 200
        // pixels right of where it went down.
        for (int x = 150; x <= 300; x += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x / 10, MotionEvent.ACTION_MOVE, x, 150, 0));
        }
        // Lifting ends the gesture. The helper then animates the row out and reports the swipe
        // only after that, which is why the loop below is needed.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 300, 150, 0));
        // Ten rounds of 100 ms of looper time, each followed by a layout pass, give the swipe a
        // second to finish and reach onItemSwiped.
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            OnPhone.laidOut(activity); // the swipe settles on drawn frames
        }

        // Row 1, 乙, is gone and the other two keep their order.
        assertEquals(Arrays.asList("甲", "丙"), rows);
    }
}
