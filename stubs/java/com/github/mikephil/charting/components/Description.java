// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which Maven
// Central does not serve. The chart's description label; holds its settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
