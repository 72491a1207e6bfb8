// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), which Maven Central
// does not serve. Holds the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    /** Removes every data set, so the chart has no line left to draw. */
    public void clearValues() {
        mDataSets.clear();
    }

    /** The stand-in keeps no bounds worked out from the values, so there is nothing to redo. */
    public void notifyDataChanged() {
    }
}
