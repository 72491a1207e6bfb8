// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which
// Maven Central does not serve. Holds the settings the app gives a chart part; nothing is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
