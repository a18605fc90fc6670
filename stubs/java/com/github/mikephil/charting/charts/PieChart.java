// Stand-in for MPAndroidChart's PieChart: draws the slices as a ring around a hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws slices clockwise from the top with a plain hole over them; negative values count as empty
 * slices. No slice values, percentages or transparent circle are drawn, and a selected slice is
 * not pushed outward, unlike MPAndroidChart's PieChart, so setUsePercentValues and
 * setTransparentCircleRadius only store a value.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    /** The hole's radius in percent of the chart's radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.max(0f, e.getValue());
        return total;
    }

    private RectF circle() {
        RectF rect = contentRect();
        float size = Math.min(rect.width(), rect.height());
        return new RectF(rect.centerX() - size / 2, rect.centerY() - size / 2, rect.centerX() + size / 2, rect.centerY() + size / 2);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF circle = circle();
        float total = total(set), angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.max(0f, set.getEntries().get(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            if (drawEntryLabels && set.getEntries().get(i).getLabel() != null) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = circle.width() / 2 * (1 + holeRadius / 100f) / 2;
                // Entry labels take the data set's value text colour, where the library uses a
                // separate entry label colour.
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getEntries().get(i).getLabel(), circle.centerX() + (float) Math.cos(mid) * r,
                        circle.centerY() + (float) Math.sin(mid) * r, textPaint);
            }
            angle += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 2 * holeRadius / 100f, paint);
        if (centerText.length() > 0) canvas.drawText(centerText.toString(), circle.centerX(), circle.centerY(), textPaint);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        RectF circle = circle();
        float dx = x - circle.centerX(), dy = y - circle.centerY(), total = total(set);
        double distance = Math.hypot(dx, dy);
        if (total <= 0f || distance > circle.width() / 2 || distance < circle.width() / 2 * holeRadius / 100f) return null;
        float touch = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f), start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntries().get(i).getValue()) / total * 360f;
            if (touch < start + sweep) return new Highlight(i, set.getEntries().get(i).getValue(), x, y);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        return mData.getDataSet().getEntries().get((int) highlight.getX());
    }
}
