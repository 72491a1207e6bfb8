// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which Maven
// Central does not serve. The chart's legend; holds its settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
