/*
 * A compound view showing a circular progress ring plus a value and a unit label, counting down
 * once per second between two timestamps. startCountDown builds a CountDownTimer that updates all
 * three child views on each tick. onDetachedFromWindow stops the timer when the view leaves the
 * window.
 */
package com.talritix.library.widget.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.util.NumberFormatUtil;

public class CircularCountDownView extends LinearLayout {

  private CircularProgressView progressView;
  private TextView valueText;
  private TextView unitText;
  private CountDownTimer countDownTimer;

  public CircularCountDownView(Context context) {
    super(context);
    initView();
  }

  public CircularCountDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CircularCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CircularCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }


  /**
   * The layout must contain views with the ids progress, time and time_unit; the fields are bound
   * to them here.
   */
  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_circular_count_down, this);
    progressView = (CircularProgressView) findViewById(R.id.progress);
    valueText = (TextView) findViewById(R.id.time);
    unitText = (TextView) findViewById(R.id.time_unit);
  }

  public void startCountDown(long startMillis, long endMillis) {
    if (countDownTimer != null) {
      // The old timer is cancelled and the display is reset to done.
      countDownTimer.cancel();
      countDownTimer.onFinish();
    }
    // The span is truncated to whole seconds. For example, 90500 ms becomes 90000 ms. Any span
    // under 1000 ms, or one where the end is before the start, takes the else branch and shows the
    // finished state at once.
    final long spanMillis = (endMillis - startMillis) / 1000 * 1000;
    if (spanMillis > 0) {
      countDownTimer = new CountDownTimer(spanMillis, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
          long seconds = millisUntilFinished / 1000;
          // The result is the percent of whole seconds elapsed. For example, with spanMillis 10000
          // and 7 seconds left, (10 - 7) * 100000 / 10000 = 30.
          int progress = (int) (((spanMillis / 1000) - seconds) * 100000 / spanMillis);

          progressView.setProgress(progress);
          // Picks the largest unit the remaining time exceeds, with a strict comparison. For
          // example, 5400 s gives 5400 / 3600.0 = 1.5 with 小时, and exactly 3600 s falls to minutes
          // as 60.0 with 分. The value is passed to NumberFormatUtil.roundTo with 1.
          if (seconds > 3600 * 24) {
            valueText.setText(String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(seconds / (3600.0 * 24)), 1)));
            unitText.setText("天");
          } else if (seconds > 3600) {
            valueText.setText(String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(seconds / (3600.0)), 1)));
            unitText.setText("小时");
          } else if (seconds > 60) {
            valueText.setText(String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(seconds / (60.0)), 1)));
            unitText.setText("分");
          } else {
            valueText.setText(String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(seconds / (1.0)), 1)));
            unitText.setText("秒");
          }
        }

        @Override
        public void onFinish() {
          progressView.setProgress(100);
          valueText.setText("0");
          unitText.setText("秒");
        }
      };
      countDownTimer.start();
    } else {
      progressView.setProgress(100);
      valueText.setText("0");
      unitText.setText("秒");
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (countDownTimer != null) {
      // The timer is only cancelled, without calling onFinish, so the labels keep the last value
      // they showed.
      countDownTimer.cancel();
    }
  }
}
