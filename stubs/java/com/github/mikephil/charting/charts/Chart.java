// Stand-in for MPAndroidChart's Chart (the library is not served): a view that holds chart data and
// draws it plainly; a tap selects the nearest value and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float minOffset = 15f;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;
    protected Highlight highlighted;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(12f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    /** Called after the data changed: lays the chart out and draws it again. */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public Description getDescription() { return description; }

    public void setDescription(Description description) { this.description = description; }

    public Legend getLegend() { return legend; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }

    public void setNoDataText(String text) { noDataText = text == null ? "" : text; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public float getMinOffset() { return minOffset; }

    public void setMinOffset(float offset) { minOffset = offset; }

    public float getExtraTopOffset() { return extraTopOffset; }

    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public float getExtraLeftOffset() { return extraLeftOffset; }

    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }

    public float getExtraRightOffset() { return extraRightOffset; }

    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    /** The area the values are drawn in, inside the offsets. */
    protected RectF contentRect() {
        return new RectF(dp(minOffset + extraLeftOffset), dp(minOffset + extraTopOffset),
                getWidth() - dp(minOffset + extraRightOffset), getHeight() - dp(minOffset + extraBottomOffset));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (!noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (marker != null && highlighted != null) marker.draw(canvas, highlighted.getXPx(), highlighted.getYPx());
    }

    protected abstract void drawData(Canvas canvas);

    /** The value nearest to a touch, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract com.github.mikephil.charting.data.Entry entryFor(Highlight highlight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        // Any finger lift counts as a tap, even after a drag, and tapping the selected value again
        // keeps it selected, where the library clears the selection.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlighted = highlightAt(event.getX(), event.getY());
            if (listener != null) {
                if (highlighted == null) listener.onNothingSelected();
                else listener.onValueSelected(entryFor(highlighted), highlighted);
            }
            if (marker != null && highlighted != null) marker.refreshContent(entryFor(highlighted), highlighted);
            invalidate();
        }
        return true;
    }
}
