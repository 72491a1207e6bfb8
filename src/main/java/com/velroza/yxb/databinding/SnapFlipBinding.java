/*
 * Binds a ProductDetailFragment to a layout whose views and model field live in
 * SpecialProductBaseBinding: the model's hintVisibility, an ObservableField<Integer>, sets the
 * visibility of toTopIv. One observable slot, a model bit and a refresh bit drive executeBindings,
 * which re-reads the field whenever any of the three bits is set.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;

public class SnapFlipBinding extends SpecialProductBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are found by id; slot 0 (root) and slot 1 are found by layout tag, which the
     * constructor clears on the root and on toTopIv.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_bar, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.flipLayout, 6);
    }
    // one bit per observed field / variable that still has to be re-bound
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public SnapFlipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SnapFlipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches hintVisibility. The view casts follow the parameter
        // order of SpecialProductBaseBinding's constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.velroza.yxb.widget.snapscrollview.SnapPageLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toTopIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 hintVisibility changed, 0x2 model set, 0x4 full refresh. Mask 0x7 in
                // executeBindings covers all three, so any one bit repeats the whole read.
                mDirtyFlags = 0x4L;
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
        if (17 == variableId) {
            setModel((ProductDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ProductDetailFragment Model) {
        // Stores into the base class's viewModel field, which is the field executeBindings reads.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; slot 0 is registered only with Model.hintVisibility.
                return onChangeModelVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisibility(ObservableField<Integer> ModelVisibility, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the bit; other field ids are ignored and return false.
            case com.velroza.yxb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // this pass schedules a new one.
            mDirtyFlags = 0;
        }
        ObservableField<Integer> ModelVisibility = null;
        ProductDetailFragment Model = viewModel;
        Integer ModelVisibilityJavaLangObjectNull = null;
        int ModelVisibilityJavaLangObjectNullJavaLangInteger = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.hintVisibility
                    ModelVisibility = Model.hintVisibility;
                }
                // Moves slot 0's listener to the current model's hintVisibility, or unregisters it
                // when the model is null.
                updateRegistration(0, ModelVisibility);


                if (ModelVisibility != null) {
                    // read Model.hintVisibility.get()
                    ModelVisibilityJavaLangObjectNull = ModelVisibility.get();
                }


                // read safeUnbox(Model.hintVisibility.get())
                ModelVisibilityJavaLangObjectNullJavaLangInteger = ViewDataBinding.safeUnbox(ModelVisibilityJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The value comes from safeUnbox, which turns a null Integer into 0. Example: a null
            // model gives a null field, then a null Integer, then 0, which is View.VISIBLE, so
            // toTopIv shows; a stored 8, View.GONE, hides it.
            this.toTopIv.setVisibility(ModelVisibilityJavaLangObjectNullJavaLangInteger);
        }
    }
}
