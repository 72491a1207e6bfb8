/*
 * Binds a SubmitSuccessViewModel to a result screen built on TitleTextBinding, which supplies the
 * three text views, the image, the included title binding and the viewModel field. setModel, or a
 * change to the model's successText or tipText, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock, writes the two strings into the secondary and
 * tertiary texts, gives the title bar its view model and installs a ClickHandler on the primary
 * text. The included title binding is invalidated, checked and executed together with this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.SubmitSuccessViewModel;

public class SubmitResultBinding extends TitleTextBinding {

    /**
     * There are six slots; layout_title is included under the root (slot 0) and stored in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(
            6);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"layout_title"},
                new int[]{4},
                new int[]{R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        // The success image has an id but no binding expression and is placed in slot 5.
        viewsWithIds.put(R.id.iv_submit_succeed, 5);
    }

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private ClickHandler clickHandler;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SubmitResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SubmitResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields: 0 the title include, 1 successText and 2 tipText. The
        // views are passed to TitleTextBinding from slots 5, 4, 3, 1 and 2.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags of the three text views and the root are cleared after mapping; the image keeps its
        // tag.
        this.titlePrimaryText.setTag(null);
        this.titleSecondaryText.setTag(null);
        this.titleTertiaryText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the all-dirty bit and is contained in every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The included title binding has its own flags, so it is invalidated separately.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title include also counts, since executeBindings rebinds it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 17 is the model variable id; other ids return false.
            case 17 :
                setModel((SubmitSuccessViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(SubmitSuccessViewModel model) {
        // The model is kept in the inherited viewModel field, which executeBindings reads.
        this.viewModel = model;
        synchronized(this) {
            // 0x8 marks the model, and every model-dependent mask (0x18, 0x1a, 0x1c) contains it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.velroza.yxb.databinding.LayoutTitleBinding includeLayout, int fieldId) {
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
    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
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
    private boolean onChangeModelHint(ObservableField<String> modelHint, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSucceed = null;
        com.velroza.yxb.ui.core.TitleBarViewModel modelTitle = null;
        com.velroza.yxb.biz.tibao.enterprise.SubmitSuccessViewModel model = viewModel;
        ClickHandler modelClickHandlerJavaLangObjectNullClickHandler = null;
        java.lang.String modelSubmit = null;
        ObservableField<java.lang.String> modelSuccessText = null;
        ObservableField<java.lang.String> modelTipText = null;

        // 0x1e is every bit except the include bit 0x1, so an include-only change skips the model
        // reads and only rebinds the title.
        if ((dirtyFlags & 0x1eL) != 0) {


            // This is the successText path. For example, dirtyFlags 0x2 passes only 0x1e and 0x1a,
            // so only titleSecondaryText is rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.successText
                        modelSuccessText = model.successText;
                    }
                    // Points the slot 1 listener at the current field; with a null model the text
                    // resolves to null.
                    updateRegistration(1, modelSuccessText);


                    if (modelSuccessText != null) {
                        modelSucceed = modelSuccessText.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.titleBar
                        modelTitle = model.titleBar;
                    }


                    // The handler is created once and reused. With no model the variable stays
                    // null and the primary text's click listener is removed.
                    if (model != null) {
                        // read model::onClick
                        modelClickHandlerJavaLangObjectNullClickHandler = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.tipText
                        modelTipText = model.tipText;
                    }
                    // The slot 2 listener follows tipText, whose string goes to titleTertiaryText.
                    updateRegistration(2, modelTipText);


                    if (modelTipText != null) {
                        modelSubmit = modelTipText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The title bar gets the model's titleBar, or null when there is no model.
            this.layoutTitle.setViewModel(modelTitle);
            this.titlePrimaryText.setOnClickListener(modelClickHandlerJavaLangObjectNullClickHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleSecondaryText, modelSucceed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleTertiaryText, modelSubmit);
        }
        // The title include is executed on every pass, including when only its own bit was set.
        executeBindingsOn(layoutTitle);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private SubmitSuccessViewModel model;
        public ClickHandler setValue(SubmitSuccessViewModel model) {
            this.model = model;
            // Returns null for a null model, so the caller can clear the listener with the result.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the model from the last setValue; the binding only installs this handler
            // when that model is non-null.
            this.model.onClick(view); 
        }
    }

}
