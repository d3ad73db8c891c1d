/*
 * Pages an ImageIndicatorView's ViewPager automatically by posting delayed messages to a Handler
 * that calls back into onTick. Each tick moves one page, bouncing between the first and last page,
 * and posts the next tick, so the chain lasts only while ticks keep rescheduling. setRunning(true)
 * must come before start(), and setDelays before start() for the first delay to apply.
 */
package com.talritix.library.widget.viewpager;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * ImageIndicatorView自动播放
 */
public class ImageAutoScroller
{
    /** 左到右播放 */
    private static final int     WHAT_FORWARD            = 0;
    /** 右到左播放 */
    private static final int     WHAT_BACKWARD           = 1;

    private static final long    DEFAULT_DELAY           = 2000;
    private static final long    DEFAULT_INTERVAL        = 3000;

    private static final int     NO_LOOP_LIMIT           = -1;

    private boolean              running                 = false;

    private long                 delay                   = DEFAULT_DELAY;
    private long                 interval                = DEFAULT_INTERVAL;

    private int                  direction               = WHAT_FORWARD;
    private int                  loopCount               = NO_LOOP_LIMIT;
    /**
     * Counts arrivals at the last page during forward play and is compared with loopCount to end
     * the chain.
     */
    private int                  loopsDone               = 0;

    private Handler              handler                 = null;
    private ImageIndicatorView   indicatorView           = null;

    /**
     * The handler is created here, so construction must happen on a thread with a Looper, normally
     * the main thread.
     */
    public ImageAutoScroller(ImageIndicatorView indicatorView)
    {
        this.indicatorView = indicatorView;
        this.handler = new ScrollHandler(this);
    }

    /**
     * 开始动画
     */
    public void start()
    {
        // Does nothing unless setRunning(true) was called first.
        if (this.running)
        {
            this.handler.sendEmptyMessageDelayed(WHAT_FORWARD, delay);
        }
    }

    /**
     * 设置循环次数
     * 
     * @param loopCount
     */
    public void setLoopCount(int loopCount)
    {
        // -1 means unlimited; otherwise play continues while loopsDone <= loopCount.
        this.loopCount = loopCount;
    }

    /**
     * 设置延迟时间
     * 
     * @param delay
     * @param interval
     */
    public void setDelays(long delay, long interval)
    {
        // delay applies only to the first tick posted by start(); interval spaces every later
        // tick.
        this.delay = delay;
        this.interval = interval;
    }

    /**
     * 处理自动播放事件
     * 
     * @param msg
     */
    protected void onTick(Message msg)
    {
        // The message's what value is never read, so direction comes from the field alone; with
        // running false no tick is posted and the chain ends.
        if(running)
        {
            // Skips the tick if the indicator refreshed within the last 2000 ms. The next tick is
            // still scheduled in that case, so ticking continues.
            long duration = System.currentTimeMillis() - this.indicatorView.getRefreshTime();
            if (duration >= DEFAULT_DELAY)
            {
                // Once loopsDone exceeds loopCount nothing is rescheduled and scrolling stops.
                // Example with loopCount 1: the first forward pass ends with loopsDone 1 and play
                // goes on, the second ends with loopsDone 2, and the next tick fails this test.
                if (this.loopCount == -1 || this.loopsDone <= this.loopCount)
                {
                    // 进入循环播放左右引导界面;
                    switch (direction)
                    {
                        case WHAT_FORWARD:
                            // 左到右播放;
                            if (this.indicatorView.getCurrentIndex() < this.indicatorView.getTotalCount())
                            {
                                // At the last page the tick does not move; it only counts the loop
                                // and reverses, so that page stays for an extra interval.
                                if (this.indicatorView.getCurrentIndex() == this.indicatorView.getTotalCount() - 1)
                                {
                                    this.loopsDone++;
                                    direction = WHAT_BACKWARD;
                                }
                                else
                                {
                                    this.indicatorView.getViewPager().setCurrentItem(this.indicatorView.getCurrentIndex() + 1, true);
                                }
                            }
                            break;

                        case WHAT_BACKWARD:
                            // 右到左播放;
                            if (this.indicatorView.getCurrentIndex() >= 0)
                            {
                                // Likewise at the first page the tick only flips direction,
                                // without counting a loop.
                                if (this.indicatorView.getCurrentIndex() == 0)
                                {
                                    direction = WHAT_FORWARD;
                                }
                                else
                                {
                                    this.indicatorView.getViewPager().setCurrentItem(
                                            this.indicatorView.getCurrentIndex() - 1, true);
                                }
                            }
                            break;
                    }
                    this.handler.sendEmptyMessageDelayed(WHAT_BACKWARD, interval);
                }
            }
            else
            {
                this.handler.sendEmptyMessageDelayed(WHAT_FORWARD, interval);
            }
        }
    }

    /** 设置播放/停止 */
    public void setRunning(boolean running)
    {
        // Clearing this leaves a pending message queued; that tick arrives, sees running false and
        // posts nothing further.
        this.running = running;
    }

    /**
     * 播放的Handler
     */
    private static class ScrollHandler extends Handler
    {
        /**
         * Weak so queued messages do not keep the scroller alive; once it is collected, arriving
         * messages are dropped.
         */
        private final WeakReference<ImageAutoScroller> ref;

        public ScrollHandler(ImageAutoScroller _this)
        {
            ref = new WeakReference<>(_this);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            ImageAutoScroller _this = ref.get();
            if (null != _this)
            {
                _this.onTick(msg);
            }
        }
    }
}
