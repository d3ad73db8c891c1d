/*
 * Draws a vertically scrolling wheel of PickerItem labels and turns drags into a selected index.
 * Touch moves change scrollOffset; each time it passes half an item spacing, the selection steps
 * by one and the offset wraps by a full spacing. On release, a Timer task posts a message every 10
 * ms to handler, which walks the offset back to zero on the view's thread and then reports the
 * selection to the OnSelectListener. onMeasure derives the text sizes that set the spacing, and
 * onDraw renders labels only after it has run.
 */
package assistant.common.view.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择时间的PickerView控件
 */
public class PickerView extends View {
    public static final String TAG = "PickerView";
    /**
     * With OVERSCROLL_FACTOR 2, the step threshold is minTextSize*2/2, which is half the
     * 2*minTextSize item spacing; for example, minTextSize 40 steps after 40 px of drag.
     */
    public static final float OVERSCROLL_FACTOR = 2.f;
    /**
     * Pixels removed per snap tick, and also the remaining offset below which the offset snaps to
     * zero and the listener is notified.
     */
    public static final float SNAP_THRESHOLD = 10.f;

    private Paint linePaint;
    private float lineMargin = 10;
    private int lineColor = 0xFF6199F3;

    private Paint textPaint;

    private float maxTextSize = 80.f;
    private float minTextSize = 40.f;

    private float maxAlpha = 255.f;
    private float minAlpha = 120.f;

    private int selectedColor = 0xFF333333;
    private int normalColor = 0xFF666666;

    private float lastTouchY;

    private int viewHeight;
    private int viewWidth;

    private int selectedIndex;
    /**
     * Vertical shift of all labels from their rest positions; a positive value moves them down.
     */
    private float scrollOffset = 0.f;
    private MessageTimerTask scrollTask;

    private OnSelectListener onSelectListener;
    private List<PickerItem> items;
    private Timer timer;
    /**
     * Set by onMeasure; until then viewHeight is zero and the sizes are defaults, so onDraw skips
     * the labels.
     */
    private boolean measured = false;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 计算y=1-(x/p)^2的值，小于0时取0
     */
    private float computeScale(float p, float x) {
        // Example: p 90 and x 45 give 1-0.25 = 0.75; when |x| ≥ p the result is 0, so labels that
        // far from center use minimum size and alpha.
        float scale = (float) (1 - Math.pow(x / p, 2));
        return scale < 0 ? 0 : scale;
    }

    /**
     * 通知监听器设置的Item的值改变了
     */
    private void notifySelected() {
        if (onSelectListener != null) {
            // Called only when a snap finishes; setSelected and setData never notify.
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * 绘制具体的内容
     */
    private void drawItems(Canvas canvas) {
        // Example with viewHeight 450: max 50, min 40 and p 90; at scrollOffset 0 the scale is 1,
        // giving 50 px text and alpha 255.
        float scale = computeScale(viewHeight / 5.f, scrollOffset);
        float textSize = minTextSize + (maxTextSize - minTextSize) * scale;
        textPaint.setTextSize(textSize);
        textPaint.setColor(selectedColor);
        textPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float y = viewHeight / 2f + scrollOffset;
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // Font metrics top is negative and bottom positive, so subtracting their mean puts the
        // text's vertical middle on y.
        float baseline = y - (fmi.bottom / 2f + fmi.top / 2f);
        // The empty check comes after the paint setup but before any items.get, so an empty list
        // draws only the two lines.
        if (items.size() == 0) {
            return;
        }
        canvas.drawText(items.get(selectedIndex).toString(), viewWidth / 2f, baseline, textPaint);
        // Every item on both sides is drawn, not just the visible ones; distant items get scale 0.
        for (int i = 1; selectedIndex - i >= 0; ++i) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); ++i) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int index, int direction) {
        // Neighbours sit 2*minTextSize apart. Example: minTextSize 40, index 1, direction -1 and
        // scrollOffset 10 give offset 70 and y = center - 70, so the item above moves down with
        // the drag.
        float offset = minTextSize * 2 * index + scrollOffset * direction;
        float scale = computeScale(viewHeight / 5.f, offset);
        float textSize = minTextSize + (maxTextSize - minTextSize) * scale;
        textPaint.setTextSize(textSize);
        textPaint.setColor(normalColor);
        textPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float y = viewHeight / 2f + offset * direction;
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        float baseline = y - (fmi.bottom / 2f + fmi.top / 2f);
        canvas.drawText(items.get(selectedIndex + direction * index).toString(), viewWidth / 2f, baseline, textPaint);
    }

    private void onTouchDown(MotionEvent ev) {
        // A new touch stops a running snap, so the finger continues from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = ev.getY();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(selectedColor);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1.5F);// 线宽
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the Timer, and a cancelled Timer cannot schedule again, so
        // a re-attached view needs a new one.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    private void onTouchMove(MotionEvent ev) {
        scrollOffset += ev.getY() - lastTouchY;
        // Example with minTextSize 40: offset 45 exceeds 40, so the item above becomes selected
        // and the offset becomes -35. At most one step happens per move event, and at either end
        // the index stays put while the offset still wraps.
        if (scrollOffset > minTextSize * 2 / OVERSCROLL_FACTOR) {
            if (selectedIndex > 0) {
                --selectedIndex;
            }
            scrollOffset -= minTextSize * 2;
        } else if (scrollOffset < -minTextSize * 2 / OVERSCROLL_FACTOR) {
            if (selectedIndex < items.size() - 1) {
                ++selectedIndex;
            }
            scrollOffset += minTextSize * 2;
        }
        lastTouchY = ev.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent ev) {
        // A release with no offset starts no snap, so no notification is sent.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new MessageTimerTask(handler);
        // Ticks run on the Timer thread; MessageTimerTask only posts a message, so offset changes
        // and invalidate happen on the handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: offset 35 goes to 25, then 15, then 5, then snaps to 0, so settling takes
            // four ticks.
            if (Math.abs(scrollOffset) < SNAP_THRESHOLD) {
                scrollOffset = 0;
                // Messages already queued when the task was cancelled find scrollTask null and
                // skip notifying, so each snap reports only once.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // Moves SNAP_THRESHOLD toward zero using the sign of the offset.
                scrollOffset -= (scrollOffset / Math.abs(scrollOffset)) * SNAP_THRESHOLD;
            }
            invalidate();
        }
    };

    class MessageTimerTask extends TimerTask {

        Handler handler;

        public MessageTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 获取Int类型的值在items中的下标
     */
    public int indexOfValue(int value) {
        // Returns the first match, or -1 when the value is absent; callers test for -1.
        for (int i = 0; i < items.size(); ++i) {
            if (value == items.get(i).value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画横线：
        float y = viewHeight / 2f - maxTextSize / 2 - 30;
        float y2 = viewHeight / 2f + maxTextSize / 2 + 30;
        canvas.drawLine(0 + lineMargin * 2, y, viewWidth - lineMargin * 2, y, linePaint);
        canvas.drawLine(0 + lineMargin * 2, y2, viewWidth - lineMargin * 2, y2, linePaint);

        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Text sizes scale with height: 450 px gives a maximum of 50 and a minimum of 40, so items
        // sit 80 px apart.
        maxTextSize = viewHeight / 9.f;
        minTextSize = maxTextSize * 0.8f;
        measured = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty list leaves touches to other views; otherwise returning
        // true keeps MOVE and UP events coming here. ACTION_CANCEL starts no snap.
        if (items.size() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            default:
                break;
        }
        return true;
    }

    public void setData(List<PickerItem> d) {
        // Stores the list as given, so later edits to it change what is drawn; scrollOffset and
        // the listener are left untouched.
        items = d;
        setSelected(0);
    }

    public void setOnSelectListener(OnSelectListener l) {
        this.onSelectListener = l;
    }

    public void setSelected(int index) {
        // There is no bounds check; the index must be valid for items before the next draw or
        // notification.
        selectedIndex = index;
        invalidate();
    }

    public interface OnSelectListener {
        void onSelect(PickerItem item);
    }
}
