/*
 * Turns changes in a SearchBarViewModel into view updates, with one dirty bit per observable field
 * plus a model bit and a full-refresh bit. Observable callbacks and setModel set bits under the
 * object's lock and request a rebind. executeBindings takes the bits, re-reads and re-registers
 * only the affected fields, then applies each result. An animation therefore starts again only
 * when its own field fires, when the model is replaced or when everything is invalidated.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.ViewAnimationBinding;
import com.velroza.yxb.biz.specialproduct.model.SearchBarViewModel;

/**
 * Binds categoryText and unitText to the two text views. Calls startAnimation with exitAnim on
 * contentLayout and with enterAnim on vMask.
 */
public class SearchFilterBinding extends SearchFilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 12 are found by id. Slots 0 to 4 (root, vMask, contentLayout, tvCategory,
        // tvProductor) are found by layout tag, which the constructor clears.
        sViewsWithIds.put(R.id.search_linear, 5);
        sViewsWithIds.put(R.id.et_keyword, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.category_filter_linear, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.productor_filter_linear, 10);
        sViewsWithIds.put(R.id.btn_reset, 11);
        sViewsWithIds.put(R.id.btn_confirm, 12);
    }
    // one bit per observed field / variable that still has to be re-bound
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: one for the root and one for each of the twelve views the base class
        // holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: slot 0 categoryText, 1 exitAnim, 2 unitText and 3 enterAnim,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.tvCategory.setTag(null);
        this.contentLayout.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvProductor.setTag(null);
        this.vMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 categoryText, 0x2 exitAnim, 0x4 unitText, 0x8 enterAnim, 0x10 model,
                // 0x20 full refresh. Every mask in executeBindings includes 0x20, so this single
                // bit re-reads and re-applies all four fields and starts both animations again.
                mDirtyFlags = 0x20L;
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
        // Only variable id 17 is handled, cast to SearchBarViewModel; other ids return false.
        if (17 == variableId) {
            setModel((SearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(SearchBarViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit is in every per-field mask, so all four fields are read from the new
            // model and their slots move to its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot that executeBindings passes to updateRegistration for that
        // field; the generic casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCategory((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelCategoryAnim((ObservableField<android.view.animation.Animation>) object, fieldId);
            case 2 :
                return onChangeModelProductor((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelProductorAnim((ObservableField<android.view.animation.Animation>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its own bit only for BR._all, the id that notifyChange sends;
     * other ids return false and cause no rebind.
     */
    private boolean onChangeModelCategory(ObservableField<String> ModelCategory, int fieldId) {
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
    private boolean onChangeModelCategoryAnim(ObservableField<android.view.animation.Animation> ModelCategoryAnim, int fieldId) {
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
    private boolean onChangeModelProductor(ObservableField<String> ModelProductor, int fieldId) {
        switch (fieldId) {
            case com.velroza.yxb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProductorAnim(ObservableField<android.view.animation.Animation> ModelProductorAnim, int fieldId) {
        switch (fieldId) {
            case com.velroza.yxb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Clearing the flags inside the lock, before any read, means changes fired while views
            // update set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelCategory = null;
        android.view.animation.Animation modelCategoryAnimGet = null;
        android.view.animation.Animation modelProductorAnimGet = null;
        ObservableField<android.view.animation.Animation> modelProductorAnim = null;
        ObservableField<android.view.animation.Animation> modelCategoryAnim = null;
        ObservableField<String> modelProductor = null;
        String modelCategoryGet = null;
        SearchBarViewModel Model = mModel;
        String modelProductorGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: unitText changes, so flags are 0x4. 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38
            // are all zero and only 0x4 & 0x34 is nonzero, so only tvProductor's text is read and
            // set and neither animation restarts.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (Model != null) {
                        // read Model.categoryText
                        modelCategory = Model.categoryText;
                    }
                    // Registers slot 0 on the current categoryText and drops the listener on the
                    // previous model's field; a null model passes null and leaves the slot
                    // unwatched.
                    updateRegistration(0, modelCategory);


                    if (modelCategory != null) {
                        // read Model.categoryText.get()
                        modelCategoryGet = modelCategory.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (Model != null) {
                        // read Model.exitAnim
                        modelCategoryAnim = Model.exitAnim;
                    }
                    updateRegistration(1, modelCategoryAnim);


                    // A null model or null field leaves the Animation null, and that null is still
                    // passed to startAnimation below.
                    if (modelCategoryAnim != null) {
                        // read Model.exitAnim.get()
                        modelCategoryAnimGet = modelCategoryAnim.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (Model != null) {
                        // read Model.unitText
                        modelProductor = Model.unitText;
                    }
                    updateRegistration(2, modelProductor);


                    if (modelProductor != null) {
                        // read Model.unitText.get()
                        modelProductorGet = modelProductor.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (Model != null) {
                        // read Model.enterAnim
                        modelProductorAnim = Model.enterAnim;
                    }
                    updateRegistration(3, modelProductorAnim);


                    if (modelProductorAnim != null) {
                        // read Model.enterAnim.get()
                        modelProductorAnimGet = modelProductorAnim.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model the text view receives a null string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, modelCategoryGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs only when exitAnim's bit, the model bit or the refresh bit is set, so a
            // categoryText change alone never restarts this animation.
            ViewAnimationBinding.startAnimation(this.contentLayout, modelCategoryAnimGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvProductor shows unitText, read through slot 2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductor, modelProductorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewAnimationBinding.startAnimation(this.vMask, modelProductorAnimGet);
        }
    }
}
