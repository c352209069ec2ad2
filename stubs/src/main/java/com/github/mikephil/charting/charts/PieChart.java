// Stand-in for MPAndroidChart's PieChart (not served by the registry): draws the slices of its PieData as a ring and reports the tapped slice to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws the slices of a PieData set as a ring around a hole, with value and entry labels,
 * multi-line centre text, a one-row legend and a description, and lets a drag rotate the ring and
 * a tap highlight or clear a slice, reporting it to the listener. MPAndroidChart's PieChart builds
 * on that library's chart base classes, renderers and touch listener. This stub extends View
 * directly and does its drawing and touch handling in these methods.
 */
public class PieChart extends View {

    /** Hole radius as a share of the outer radius. */
    private static final float HOLE_RATIO = 0.5f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private CharSequence centerText = "";
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawMarkers = true;
    private float rotationAngle = 270f;
    private int highlighted = -1;
    private OnChartValueSelectedListener listener;

    private float touchStartAngle;
    private float touchStartRotation;
    private boolean dragged;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(12f));
    }

    public PieData getData() {
        return data;
    }

    /** Sets the data; any highlight is cleared. */
    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawMarkers(boolean enabled) {
        // Only stored and read back by isDrawMarkersEnabled. This stub draws no markers, unlike
        // MPAndroidChart, which draws a set marker view over the highlighted value while this flag
        // is on.
        drawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return drawMarkers;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Index of the highlighted slice, or -1. */
    public int getHighlightedIndex() {
        return highlighted;
    }

    /**
     * Highlights slice x (x &lt; 0 or out of range clears the highlight) and, when callListener,
     * tells the listener as a tap would.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        int index = (int) x;
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || x < 0 || index >= set.getEntryCount()) {
            highlighted = -1;
            invalidate();
            if (callListener && listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (callListener && listener != null) {
            PieEntry entry = set.getEntryForIndex(index);
            listener.onValueSelected(entry, new Highlight(index, entry.getValue(), dataSetIndex));
        }
    }

    /** Index of the slice under (x, y) in view coordinates, or -1 when the point is on no slice. */
    public int getIndexForPoint(float x, float y) {
        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = set == null ? 0f : set.getYValueSum();
        if (sum <= 0f) {
            return -1;
        }
        float cx = centerX();
        float cy = centerY();
        double distance = Math.hypot(x - cx, y - cy);
        float radius = radius();
        if (distance > radius || distance < radius * HOLE_RATIO) {
            return -1;
        }
        float angle = normalize(angleOf(x, y) - rotationAngle);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getValue()) / sum;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = angleOf(event.getX(), event.getY());
                touchStartRotation = rotationAngle;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    float delta = angleOf(event.getX(), event.getY()) - touchStartAngle;
                    if (Math.abs(delta) > 2f) {
                        dragged = true;
                        rotationAngle = normalize(touchStartRotation + delta);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int index = getIndexForPoint(event.getX(), event.getY());
                    if (index == highlighted) {
                        index = -1;
                    }
                    highlightValue(index, 0, true);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = set == null ? 0f : set.getYValueSum();
        float cx = centerX();
        float cy = centerY();
        float radius = radius();
        if (set != null && sum > 0f) {
            float start = rotationAngle;
            float gap = set.getEntryCount() > 1 ? set.getSliceSpace() : 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sweep = 360f * Math.abs(entry.getValue()) / sum;
                float shift = i == highlighted ? dp(set.getSelectionShift()) : 0f;
                double middle = Math.toRadians(start + sweep / 2f);
                float dx = (float) Math.cos(middle) * shift;
                float dy = (float) Math.sin(middle) * shift;
                oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start + gap / 2f, Math.max(0f, sweep - gap), true, slicePaint);
                if (drawEntryLabels || set.isDrawValuesEnabled()) {
                    float labelRadius = radius * (1f + HOLE_RATIO) / 2f;
                    float lx = cx + dx + (float) Math.cos(middle) * labelRadius;
                    float ly = cy + dy + (float) Math.sin(middle) * labelRadius;
                    textPaint.setTextSize(sp(set.getValueTextSize()));
                    if (set.isDrawValuesEnabled()) {
                        canvas.drawText(String.valueOf(entry.getValue()), lx, ly, textPaint);
                        ly += textPaint.getTextSize();
                    }
                    if (drawEntryLabels && entry.getLabel() != null) {
                        canvas.drawText(entry.getLabel(), lx, ly, textPaint);
                    }
                }
                start += sweep;
            }
            canvas.drawCircle(cx, cy, radius * HOLE_RATIO, holePaint);
        }
        textPaint.setTextSize(sp(12f));
        String[] lines = centerText.toString().split("\n");
        float lineHeight = textPaint.getTextSize() * 1.2f;
        float y = cy - lineHeight * (lines.length - 1) / 2f + textPaint.getTextSize() / 3f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, textPaint);
            y += lineHeight;
        }
        if (legend.isEnabled() && set != null) {
            drawLegend(canvas, set);
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        float box = dp(8f);
        float x = getPaddingLeft() + dp(4f);
        float y = getHeight() - getPaddingBottom() - dp(4f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box, x + box, y, slicePaint);
            x += box + dp(4f);
            if (label != null) {
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + dp(8f);
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        float legendSpace = legend.isEnabled() ? dp(16f) : 0f;
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - legendSpace) / 2f;
    }

    private float radius() {
        float legendSpace = legend.isEnabled() ? dp(16f) : 0f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendSpace;
        float shift = data == null ? 0f : dp(data.getDataSet().getSelectionShift());
        return Math.max(0f, Math.min(width, height) / 2f - shift);
    }

    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX())));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
