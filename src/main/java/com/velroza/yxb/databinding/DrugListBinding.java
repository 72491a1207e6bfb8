/*
 * Binds a GoodsListViewModel to the goods-list layout, where two ObservableInt fields of the model
 * drive the visibility of adjustLayout and emptyLayout. setModel and the observable change
 * callbacks each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears the bits under the object's lock and re-reads only the values whose bits are set. Its
 * updateRegistration calls attach listeners to the current observables, and those listeners route
 * back through onFieldChange to set the bits again.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.specialproduct.model.GoodsListViewModel;

public class DrugListBinding extends DrugListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are found by id, while slots 0 to 2 (root, adjustLayout, emptyLayout) are
     * found by layout tag, which the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_refresh, 3);
        sViewsWithIds.put(R.id.drug_list, 4);
    }
    // one bit per observed field / variable that still has to be re-bound
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public DrugListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrugListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches emptyVisible and slot 1 watches filterBarVisible.
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[4]
            , (com.velroza.yxb.widget.AdjustLayout) bindings[1]
            , (com.velroza.yxb.widget.pulltoreflesh.RefreshLayout) bindings[3]
            , (com.velroza.yxb.widget.EmptyDataLayout) bindings[2]
            );
        this.adjustLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 emptyVisible changed, 0x2 filterBarVisible changed, 0x4 model set, 0x8
                // full refresh. Assigning 0x8 alone still reaches both branches, because masks 0xd
                // and 0xe both include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is handled, cast to GoodsListViewModel; any other id returns false
        // so the caller knows it was not taken.
        if (17 == variableId) {
            setModel((GoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(GoodsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 17 that setVariable accepts, then schedules a pass
        // that re-reads both observables from the new model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelListVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit and returns true; other field ids
     * are ignored.
     */
    private boolean onChangeModelEmptyVisibility(android.databinding.ObservableInt ModelEmptyVisibility, int fieldId) {
        switch (fieldId) {
            case com.velroza.yxb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelListVisibility(android.databinding.ObservableInt ModelListVisibility, int fieldId) {
        switch (fieldId) {
            case com.velroza.yxb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt ModelEmptyVisibility = null;
        android.databinding.ObservableInt ModelListVisibility = null;
        GoodsListViewModel Model = mModel;
        int ModelEmptyVisibilityGet = 0;
        int modelListVisibilityGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers emptyVisible, model and refresh. Example: only emptyVisible fired,
            // so flags are 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, and only emptyLayout
            // is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.emptyVisible
                        ModelEmptyVisibility = Model.emptyVisible;
                    }
                    // Moves slot 0's listener to the current observable and drops any listener on
                    // a former model's field; a null model passes null and the slot stops
                    // watching.
                    updateRegistration(0, ModelEmptyVisibility);


                    if (ModelEmptyVisibility != null) {
                        // read Model.emptyVisible.get()
                        ModelEmptyVisibilityGet = ModelEmptyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.filterBarVisible
                        ModelListVisibility = Model.filterBarVisible;
                    }
                    updateRegistration(1, ModelListVisibility);


                    if (ModelListVisibility != null) {
                        // read Model.filterBarVisible.get()
                        modelListVisibilityGet = ModelListVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or null field the value stays 0, which is View.VISIBLE.
            this.adjustLayout.setVisibility(modelListVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyLayout.setVisibility(ModelEmptyVisibilityGet);
        }
    }
}
