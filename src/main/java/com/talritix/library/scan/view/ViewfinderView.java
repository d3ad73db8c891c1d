/*
 * Draws the scan overlay on top of the camera preview, taking the framing rectangle from the
 * CameraManager handed in by setCameraManager. Each onDraw pass shades the area outside the frame,
 * draws the corner brackets, moves the laser line one step and draws the candidate points gathered
 * since the last pass. It then schedules its own next redraw of the frame area. Candidate points
 * are collected by addPossibleResultPoint into a list that onDraw swaps out, and both sides lock
 * on the view.
 */
package com.talritix.library.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.talritix.library.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 盖在相机预览上的取景框：框外半透明遮罩、四角、来回移动的扫描线和可能的码点。
 */
public final class ViewfinderView extends View {

    /**
     * Delay in milliseconds between self-scheduled redraws, which gives about 25 frames per
     * second.
     */
    private static final long ANIMATION_DELAY = 40L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E90FF;
    private static final int LASER_COLOR = 0xFF1E90FF;
    private static final int POINT_COLOR = 0xC0FFBD21;
    /**
     * Once the list holds more than this many points, the oldest are dropped so only the newest
     * half remain.
     */
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private CameraManager cameraManager;
    /**
     * Points waiting for the next draw; onDraw replaces the list with a new one, so each point is
     * drawn once.
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
    /**
     * Laser position in pixels below frame.top, kept across frames so the line moves down and
     * wraps back to the top.
     */
    private int laserOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no camera manager or no frame yet, nothing is drawn and no redraw is scheduled, so
        // the animation stops until something calls invalidate again.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Four strips cover the view around the frame: above, left, right and below. The side
        // strips run to bottom + 1 so they meet the bottom strip without a gap, and the right
        // strip starts at right + 1.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Corner arm length and thickness scale with density; at density 2 the arms are 40 px long
        // and 8 px thick.
        int corner = (int) (20 * density);
        int thick = (int) (4 * density);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        paint.setColor(LASER_COLOR);
        // Each frame moves the line by 4 dp and wraps at the frame height; with density 2 and a
        // 500 px frame, offset 496 becomes 504 % 500 = 4. Math.max keeps the modulus non-zero for
        // an empty frame.
        laserOffset = (laserOffset + (int) (4 * density)) % Math.max(1, frame.height());
        int laserTop = frame.top + laserOffset;
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + Math.max(1, (int) (2 * density)), paint);

        Rect previewFrame = cameraManager.getFramingRectInPreview();
        List<ResultPoint> points;
        // Swapping under the same lock as addPossibleResultPoint means a point added during
        // drawing lands in the new list and appears on the next frame.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>(5);
        }
        if (previewFrame != null && !points.isEmpty()) {
            // Point coordinates are scaled from the preview rectangle to the on-screen frame; a
            // 600 px frame over a 300 px preview doubles each x.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            paint.setColor(POINT_COLOR);
            for (ResultPoint point : points) {
                canvas.drawCircle(frame.left + (int) (point.getX() * scaleX),
                        frame.top + (int) (point.getY() * scaleY), POINT_SIZE, paint);
            }
        }

        // Only the frame rectangle is invalidated, so the mask and the rest of the view are not
        // marked for redrawing.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }

    public void refresh() {
        drawViewfinder();
    }

    /**
     * With 21 points the first 11 are cleared, leaving the newest 10.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            int size = possibleResultPoints.size();
            if (size > MAX_RESULT_POINTS) {
                possibleResultPoints.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }
}
