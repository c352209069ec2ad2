// Stand-in for MPAndroidChart's Legend (not served by the registry): the colour key under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
