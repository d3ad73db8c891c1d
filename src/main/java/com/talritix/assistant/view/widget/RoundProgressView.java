/*
 * Draws a progress arc whose sweep is proportional to progress out of a fixed max of 100. The
 * value is either set at once or animated up from zero. The stroke and inset widths come from XML
 * attributes, onMeasure fixes the height, and onDraw recomputes the arc from the current width on
 * every pass. setProgress and setProgressWithAnim both cancel any running animator, so only one
 * source writes progress.
 */
package com.talritix.assistant.view.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.talritix.assistant.R;

/**
 * 圆弧进度条, 用于体现百分比数值.
 * 
 */
public class RoundProgressView extends View {

	private int progress = 0, max = 100; // 当前进度，进度总值
	/**
	 * All three stops are the same color, so the sweep gradient paints a single color.
	 */
	private int[] colors = {0xFFFFC700, 0xFFFFC700, 0xFFFFC700};
	private float[] positions = {0.5f, 0.75f, 1.0f};
	private Paint paint = new Paint();
	private int measuredHeight;
	private int measuredWidth;
	private int shaderWidth;
	private int progressWidth;
	private ValueAnimator animator;

	public RoundProgressView(Context context) {
		this(context, null);
	}

	public RoundProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
		progress = a.getInteger(R.styleable.RoundProgressView_progressValue, 0);
		// When the attributes are absent, the defaults are in pixels: 26 for the inset and 18 for
		// the stroke.
		shaderWidth = a.getDimensionPixelSize(R.styleable.RoundProgressView_shaderWidth, 26);
		progressWidth = a.getDimensionPixelSize(R.styleable.RoundProgressView_progressWidth, 18);
		a.recycle();
	}

	private int dpToPx(int dp) {
		// Rounds half away from zero. At density 2.0, 15 dp gives 30.5 and becomes 30, while at
		// density 1.5 it gives 23.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}

	/**
	 * Animator pause and resume exist from API 19 onward, as the annotation marks.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void pauseAnimation() {
		if (animator != null && animator.isRunning()) {
			animator.pause();
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void resumeAnimation() {
		if (animator != null && animator.isPaused()) {
			animator.resume();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int circle = getWidth() / 2;
		// The radius is half the width minus half the stroke and the inset. At width 200 with a
		// stroke of 18 and an inset of 26, the radius is 100 - 9 - 26 = 65, so the oval spans 35
		// to 165 on both axes. It is centered on width/2 vertically as well.
		int radius = getWidth() / 2 - progressWidth / 2 - shaderWidth;
		RectF oval = new RectF(circle - radius, circle - radius, circle + radius, circle + radius);

		if (progress > 0) {// 渐变碎片
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(progressWidth);
			paint.setAntiAlias(true);
			paint.setStrokeCap(Paint.Cap.ROUND);
			float delta = (float)progress/(float)max;
			paint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, colors, positions));
			canvas.rotate(0, getWidth() / 2, getHeight() / 2);
			// The arc starts at 165 degrees and sweeps 210 degrees times progress/max, so progress
			// 50 gives a 105-degree sweep.
			canvas.drawArc(oval, 165f, 210f * delta, false, paint); // 画圆弧（彩色）
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Width follows the parent for EXACTLY and AT_MOST and is 0 when unspecified. Height is 15
		// dp unless the parent gives an exact size.
		if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
			measuredWidth = sizeWidth;
		} else {
			measuredWidth = 0;
		}
		if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
			measuredHeight = dpToPx(15);
		} else {
			measuredHeight = sizeHeight;
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public void setProgress(int progress) {
		if (animator != null){
			// Cancelling first keeps a running animation from overwriting the value set here.
			animator.cancel();
		}
		this.progress = progress;
		postInvalidate();
	}

	public void setProgressWithAnim(int progress) {
		if (animator != null){
			animator.cancel();
		}
		animator = ValueAnimator.ofInt(0, progress);
		// Ten milliseconds per unit, so animating to 80 takes 800 ms. abs keeps the duration
		// non-negative for negative targets.
		animator.setDuration(Math.abs(progress * 10));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				RoundProgressView.this.progress = (int)animation.getAnimatedValue();
				postInvalidate();
			}
		});
		animator.start();
	}
}
