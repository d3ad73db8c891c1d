/*
 * Adapts CountDownTimer to two optional callbacks: each tick passes the remaining milliseconds,
 * and the end of the countdown fires the finish callback. A null callback is skipped, and counting
 * begins with the inherited start().
 */
package com.talritix.manager.print2;

import android.os.CountDownTimer;

public class TickCountDownTimer extends CountDownTimer {
    private TickCallback tickCallback;
    private FinishCallback finishCallback;

    /**
     * Both times go straight to CountDownTimer; for example 60000 and 1000 give ticks about every
     * second for a minute and then one finish.
     */
    public TickCountDownTimer(long millisInFuture, long countDownInterval,
                              TickCallback tickCallback, FinishCallback finishCallback) {
        super(millisInFuture, countDownInterval); //参数依次为总时长,和计时的时间间隔

        this.tickCallback = tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Either callback may be null, so a timer can report only ticks or only the finish.
        if (finishCallback != null) {
            finishCallback.onCountDownFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示

        if (tickCallback != null) {
            tickCallback.onCountDownTick(millisUntilFinished);
        }
    }

    public interface TickCallback {
        void onCountDownTick(long millisUntilFinished);
    }

    public interface FinishCallback {
        void onCountDownFinished();
    }


}
