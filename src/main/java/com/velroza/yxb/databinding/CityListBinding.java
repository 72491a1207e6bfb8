/*
 * Binds a city group layout to CityListBindingBase: a LinearLayout root with a check icon, a name
 * text, a row layout, an expand icon, a selected-count text and a nested MyListView, each located
 * by id. No variables or observable fields are declared. Binding only moves the dirty flag from
 * set, on construction or invalidateAll, to clear in executeBindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.sollavex.kkmy.widget.MyListView;

/**
 * Generated Databinding class
 */

public class CityListBinding extends CityListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 6 of the bindings array to the views with these ids. The constructor's
     * casts depend on this numbering, e.g. slot 4 must be an ImageView and slot 6 a MyListView.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_city, 1);
        sViewsWithIds.put(R.id.tv_city_name, 2);
        sViewsWithIds.put(R.id.rlyt_city_select, 3);
        sViewsWithIds.put(R.id.iv_city_expand, 4);
        sViewsWithIds.put(R.id.tv_city_selected_count, 5);
        sViewsWithIds.put(R.id.lv_city_select, 6);
    }

    /**
     * 构造器
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     */
    public CityListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         view
     */
    private CityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, e.g. slot 4 goes second
        // as expandIcon and slot 3 goes fourth as cityRowLayout.
        super(bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[1],
                (ImageView) bindings[4],
                (MyListView) bindings[6],
                (RelativeLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flag and writes no view values, so hasPendingBindings turns false
            // after this runs.
            mDirtyFlags = 0;
        }

    }

}
