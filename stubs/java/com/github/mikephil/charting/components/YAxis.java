// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which Maven
// Central does not serve. Holds a y axis' settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
