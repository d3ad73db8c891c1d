/*
 * Holds up to six typed digits and draws them as a row of six outlined cells, with a filled dot
 * for each digit. appendDigit, deleteLast and clear edit the StringBuilder and the digitCount that
 * mirrors its length, then redraw and notify the ContentChangeListener. The listener gets
 * onInputComplete when the length reaches six and onInputChanged otherwise. Calls that would
 * change nothing return without redrawing or notifying.
 */
package com.talritix.library.password;

import com.talritix.library.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewPassword extends View {

    private static final String TAG = "viewpassword";
    private static final int PASSWORD_LENGTH = 6;
    private StringBuilder passwordBuilder = new StringBuilder();
    private ContentChangeListener contentChangeListener;
    private Paint paint;
    /**
     * Always equals passwordBuilder.length(); onDraw reads it to decide how many dots to draw.
     */
    private int digitCount = 0;

    public ViewPassword(Context context) {
        super(context);
        paint = new Paint();
    }

    public ViewPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    private void notifyListener() {
        if (contentChangeListener != null) {
            if (passwordBuilder.length() == PASSWORD_LENGTH)
                contentChangeListener.onInputComplete(passwordBuilder.toString());
            else
                contentChangeListener.onInputChanged(passwordBuilder.toString());
        }
    }

    public void deleteLast() {
        if (digitCount == 0)
            return;
        digitCount--;
        // The count is decremented first so it can serve as the index of the last character: with
        // three digits it becomes 2, and deleteCharAt(2) removes the third.
        passwordBuilder.deleteCharAt(digitCount);
        invalidate();
        notifyListener();
    }

    public void appendDigit(char digit) {
        // A seventh digit is dropped with no redraw and no callback.
        if (digitCount == PASSWORD_LENGTH)
            return;
        digitCount++;
        passwordBuilder.append(digit);
        invalidate();
        notifyListener();
    }

    public void clear() {
        if (digitCount == 0)
            return;
        digitCount = 0;
        passwordBuilder.delete(0, passwordBuilder.length());
        invalidate();
        notifyListener();
    }

    public ContentChangeListener getContentChangeListener() {
        return contentChangeListener;
    }

    public String getPassword() {
        return passwordBuilder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float measuredWidth = getWidth();
        float measuredHeight = getHeight();

        paint.setColor(getResources().getColor(R.color.view_password_divider));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        canvas.drawColor(getResources().getColor(R.color.white));
        // Draw the outline
        canvas.drawRect(0, 0, measuredWidth, measuredHeight, paint);
        // Draw dividers
        float averageWidth = measuredWidth / PASSWORD_LENGTH;
        canvas.drawLine(averageWidth, 0, averageWidth, measuredHeight, paint);
        canvas.drawLine(averageWidth * 2, 0, averageWidth * 2, measuredHeight, paint);
        canvas.drawLine(averageWidth * 3, 0, averageWidth * 3, measuredHeight, paint);
        canvas.drawLine(averageWidth * 4, 0, averageWidth * 4, measuredHeight, paint);
        canvas.drawLine(averageWidth * 5, 0, averageWidth * 5, measuredHeight, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setARGB(255, 102, 102, 102);
        // Draw dots
        for (int i = 0; i < digitCount; i++) {
            // Each dot has a fixed 15-pixel radius and sits at the centre of its cell at mid
            // height, whatever the view size.
            canvas.drawCircle(averageWidth/2 + i * averageWidth, measuredHeight / 2, 15, paint);
        }
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public interface ContentChangeListener {
        void onInputChanged(String password);

        void onInputComplete(String password);
    }
}
