// Stand-in for MPAndroidChart's Legend: the data set labels and colours under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
