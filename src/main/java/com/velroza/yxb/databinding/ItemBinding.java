/*
 * Binds a PictureItemViewModel to a list item layout. Two strings from the model go to the value
 * and unit texts, and three observable integers, from the model and its visibility holder, set the
 * visibility of the value text, label text and icon. Observable changes and setModel each set one
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads only the affected fields, re-registers their listeners in slots 0 to 4 and
 * applies the results.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel;

public class ItemBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only ll_item carries an id without a binding expression; it goes to slot 5 and becomes
     * itemLayout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_item, 5);
    }

    // views
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 is the root, 1 unitText, 2 valueText, 3 iconImage, 4 labelText
        // and 5 itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local fields, one for each observable watched in executeBindings: 0
        // tipVisible, 1 placeholderVisible, 2 tipText, 3 hintText and 4 imageVisible.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the all-dirty bit and appears in every mask used by executeBindings.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 20 is the id of the model variable; other ids return false.
            case 20 :
                setModel((PictureItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(PictureItemViewModel model) {
        this.model = model;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new model re-reads every field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slots to bits: 0 tipVisible is 0x1, 1 placeholderVisible is 0x2, 2 tipText is 0x4,
        // 3 hintText is 0x8 and 4 imageVisible is 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeStateFlag((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelUnit((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStateColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for fieldId 0, the whole-object change, and returns
     * true; any other fieldId is ignored.
     */
    private boolean onChangeCount(ObservableField<Integer> observableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateFlag(ObservableField<Integer> observableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelUnit(ObservableField<String> modelUnit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateColor(ObservableField<Integer> observableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so changes made during the pass
        // trigger a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel.VisibilityState visibility = null;
        ObservableField<java.lang.Integer> visibilityPlaceholderVisible = null;
        com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel model = this.model;
        int stateFlag = 0;
        int visibilityStateColor = 0;
        ObservableField<java.lang.Integer> visibilityImageVisible = null;
        java.lang.String modelTipDisplay = null;
        java.lang.String modelUnit = null;
        ObservableField<java.lang.Integer> vis = null;
        ObservableField<java.lang.String> modelTipText = null;
        ObservableField<java.lang.String> modelHintText = null;
        int count = 0;

        // 0x7f covers all seven bits, so any dirty state enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // This branch handles tipVisible (0x1), the model or all-dirty. safeUnbox gives 0 for
            // a null field or a null value, and 0 is View.VISIBLE, so with no model valueText is
            // shown.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.tipVisible
                        vis = model.tipVisible;
                    }
                    updateRegistration(0, vis);


                    count = ViewDataBinding.safeUnbox(vis != null ? vis.get() : null);
            }
            // Both placeholderVisible (0x2) and imageVisible (0x10) need the visibility holder, so
            // it is read once here and each inner block re-checks its own bits. For example,
            // dirtyFlags 0x10 passes 0x72 and 0x70 but not 0x62, so only iconImage's visibility is
            // reapplied.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (model != null) {
                        // read model.visibility
                        visibility = model.visibility;
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (visibility != null) {
                                // read model.visibility.placeholderVisible
                                visibilityPlaceholderVisible = visibility.placeholderVisible;
                            }
                            updateRegistration(1, visibilityPlaceholderVisible);


                            // Resolves to 0 (View.VISIBLE) when the model or its visibility holder
                            // is null.
                            stateFlag = ViewDataBinding.safeUnbox(visibilityPlaceholderVisible != null ? visibilityPlaceholderVisible.get() : null);
                    }
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (visibility != null) {
                                // read model.visibility.imageVisible
                                visibilityImageVisible = visibility.imageVisible;
                            }
                            updateRegistration(4, visibilityImageVisible);


                            visibilityStateColor = ViewDataBinding.safeUnbox(visibilityImageVisible != null ? visibilityImageVisible.get() : null);
                    }
            }
            // This branch handles the tipText bit 0x4; the string becomes valueText's text.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.tipText
                        modelTipText = model.tipText;
                    }
                    updateRegistration(2, modelTipText);


                    if (modelTipText != null) {
                        modelTipDisplay = modelTipText.get();
                    }
            }
            // This branch handles the hintText bit 0x8; the string becomes unitText's text.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.hintText
                        modelHintText = model.hintText;
                    }
                    updateRegistration(3, modelHintText);


                    if (modelHintText != null) {
                        modelUnit = modelHintText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // The integers are passed straight to setVisibility, so the model has to hold
            // View.VISIBLE, INVISIBLE or GONE values.
            this.iconImage.setVisibility(visibilityStateColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.labelText.setVisibility(stateFlag);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, modelTipDisplay);
        }
        // valueText gets its text (0x64) and its visibility (0x61) from separate fields, and each
        // is applied only when its own bits are dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            this.valueText.setVisibility(count);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.unitText, modelUnit);
        }
    }
}
