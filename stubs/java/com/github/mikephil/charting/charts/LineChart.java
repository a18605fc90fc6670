// Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its points over a
// grid, with the y labels on the left and the x labels under the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each data set as a path with circles over a plain grid, mapping values to pixels through
 * range and px. Pinch zoom, double-tap zoom and dragging are only stored flags here, and the right
 * axis is never drawn, whereas MPAndroidChart's LineChart zooms, scrolls and shows a right axis by
 * default.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int borderColor = Color.BLACK;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setBorderColor(int color) { borderColor = color; }

    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    /**
     * Takes the exact data minimum and maximum, without the spare room above and below that the
     * library's y axis adds by default; a fixed axis minimum or maximum still wins.
     */
    private float[] range(AxisBase axis, boolean x) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) { min = 0f; max = 1f; }
        if (axis.hasAxisMinimum()) min = axis.getAxisMinimum();
        if (axis.hasAxisMaximum()) max = axis.getAxisMaximum();
        if (max - min == 0f) { min -= 1f; max += 1f; }
        return new float[] {min, max};
    }

    private float px(float value, float[] range, float start, float end) {
        return start + (value - range[0]) / (range[1] - range[0]) * (end - start);
    }

    private RectF valueRect() {
        RectF rect = contentRect();
        if (axisLeft.isEnabled()) rect.left += dp(36f);
        if (xAxis.isEnabled()) rect.bottom -= dp(20f);
        return rect;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF rect = valueRect();
        float[] xr = range(xAxis, true), yr = range(axisLeft, false);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(rect, paint);
        }
        textPaint.setTextAlign(Paint.Align.RIGHT);
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = yr[0] + (yr[1] - yr[0]) * i / (count - 1);
                float y = px(value, yr, rect.bottom, rect.top);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    paint.setStrokeWidth(dp(1f));
                    canvas.drawLine(rect.left, y, rect.right, y, paint);
                }
                style(axisLeft);
                canvas.drawText(axisLeft.getFormattedLabel(value), rect.left - dp(4f), y, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled() && !mData.getDataSets().isEmpty()) {
            style(xAxis);
            // Unlike the library, which spaces x labels at label-count steps, one label goes under
            // every entry of the first data set only, always below the values whatever the axis
            // position.
            for (Entry e : mData.getDataSets().get(0).getEntries()) {
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), px(e.getX(), xr, rect.left, rect.right),
                        rect.bottom + dp(16f), textPaint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            canvas.drawRect(rect, paint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            int i = 0;
            for (Entry e : set.getEntries()) {
                float x = px(e.getX(), xr, rect.left, rect.right), y = px(e.getY(), yr, rect.bottom, rect.top);
                if (i++ == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            i = 0;
            for (Entry e : set.getEntries()) {
                float x = px(e.getX(), xr, rect.left, rect.right), y = px(e.getY(), yr, rect.bottom, rect.top);
                paint.setColor(set.getCircleColor(i++));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
            }
            if (highlighted != null && set.isHighlightEnabled() && set.isVerticalHighlightIndicatorEnabled()) {
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                canvas.drawLine(highlighted.getXPx(), rect.top, highlighted.getXPx(), rect.bottom, paint);
            }
        }
    }

    private void style(AxisBase axis) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(sp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF rect = valueRect();
        float[] xr = range(xAxis, true), yr = range(axisLeft, false);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                float ex = px(e.getX(), xr, rect.left, rect.right);
                if (Math.abs(ex - x) < bestDistance) {
                    bestDistance = Math.abs(ex - x);
                    best = new Highlight(e.getX(), e.getY(), ex, px(e.getY(), yr, rect.bottom, rect.top));
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) return e;
        }
        return null;
    }
}
