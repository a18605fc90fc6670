// Stand-in for MPAndroidChart's LineDataSet: a line through its entries with circles at each point.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private List<Integer> circleColors = new ArrayList<>();
    private int circleHoleColor = Color.WHITE;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private float lineWidth = 2.5f;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public List<Integer> getCircleColors() { return circleColors; }

    public void setCircleColors(List<Integer> colors) { circleColors = new ArrayList<>(colors); }

    public void setCircleColor(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public int getCircleColor(int index) { return circleColors.isEmpty() ? getColor() : circleColors.get(index % circleColors.size()); }

    public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = width; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; }

    public int getFillAlpha() { return fillAlpha; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public float getHighlightLineWidth() { return highlightLineWidth; }

    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }

    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlightIndicator; }

    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
        drawHorizontalHighlightIndicator = enabled;
    }
}
