// Stand-in for MPAndroidChart's PieData.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() { return getDataSets().get(0); }
}
