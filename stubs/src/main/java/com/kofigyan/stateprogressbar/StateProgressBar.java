// Stand-in for the kofigyan StateProgressBar (not served by the registry): a row of numbered state circles joined by lines, states up to the current one filled.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Number of states drawn; the layout may set it with the attribute spb_maxStateNumber. */
    private int maxStateNumber = StateNumber.FOUR.getValue();
    private int currentStateNumber = StateNumber.ONE.getValue();
    private float stateLineThickness;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        foreground.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        background.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(dp(12f));
        stateLineThickness = dp(4f);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // This stub reads the attribute only by its bare name from the AttributeSet given
                // to the constructor, so a value set through a style or theme is not seen here,
                // unlike the library, which reads its styled attributes.
                if ("spb_maxStateNumber".equals(attrs.getAttributeName(i))) {
                    maxStateNumber = Math.max(1, Math.min(5, attrs.getAttributeIntValue(i, maxStateNumber)));
                }
            }
        }
    }

    public int getMaxStateNumber() {
        return maxStateNumber;
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    /** Makes the given state the current one; states past the last drawn one are not allowed. */
    public void setCurrentStateNumber(StateNumber stateNumber) {
        if (stateNumber.getValue() > maxStateNumber) {
            throw new IllegalArgumentException("State number (" + stateNumber.getValue()
                    + ") cannot be greater than total number of states " + maxStateNumber);
        }
        currentStateNumber = stateNumber.getValue();
        invalidate();
    }

    /** Thickness of the joining lines, in dp. */
    public void setStateLineThickness(float thickness) {
        stateLineThickness = dp(thickness);
        invalidate();
    }

    public float getStateLineThickness() {
        return stateLineThickness;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) dp(40f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellWidth = width / maxStateNumber;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(cellWidth / 2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f) * 0.7f;
        for (int state = 1; state < maxStateNumber; state++) {
            Paint line = state < currentStateNumber ? foreground : background;
            line.setStrokeWidth(stateLineThickness);
            float x1 = getPaddingLeft() + cellWidth * (state - 0.5f);
            canvas.drawLine(x1 + radius, cy, x1 + cellWidth - radius, cy, line);
        }
        for (int state = 1; state <= maxStateNumber; state++) {
            float cx = getPaddingLeft() + cellWidth * (state - 0.5f);
            boolean done = state <= currentStateNumber;
            canvas.drawCircle(cx, cy, radius, done ? foreground : background);
            numberPaint.setColor(done ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(state), cx, cy + numberPaint.getTextSize() / 3f, numberPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
