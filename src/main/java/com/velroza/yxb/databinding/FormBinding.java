/*
 * Binds a SearchConditionViewModel to a form layout that contains an included title bar. Setting
 * the model, or a change in one of its three observable labels, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes only the affected values into the views. The observable fields are watched through
 * updateRegistration slots 1 to 3, and the title bar gets its own view model and is rebound
 * through executeBindingsOn. A reused ClickHandler forwards clicks on the confirm button and the
 * container to the model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.SearchConditionViewModel;
import com.velroza.yxb.widget.LineEditText;

public class FormBinding extends FormBaseBinding {

    /**
     * There are eleven binding slots; layout_title is included under the root view in slot 0 and
     * stored in slot 6, which is why the constructor casts bindings[6] to LayoutTitleBinding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(
            11);
    /**
     * These views carry an id but no binding expression; they are mapped to slots 7 to 10 so
     * mapBindings can place them in the array.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"layout_title"},
                new int[]{6},
                new int[]{R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_person_card2, 7);
        viewsWithIds.put(R.id.iv_bank_arrow, 8);
        viewsWithIds.put(R.id.iv_enterprise_name, 9);
        viewsWithIds.put(R.id.iv_enterprise_number, 10);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView hintText;
    // listeners
    private ClickHandler clickHandler;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared: slot 0 for the title include and slots 1 to 3 for the
        // observable labels watched in executeBindings. The array positions used are 5 for the
        // confirm button, 3 and 4 for the edits, 8, 9, 10 and 7 for the images, 6 for the title
        // binding and 1 for the container.
        super(bindingComponent, root, 4
            , (Button) bindings[5]
            , (LineEditText) bindings[3]
            , (LineEditText) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        // Tags are cleared once the views have been mapped; the id-only image views are left
        // untouched.
        this.confirmButton.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.containerLayout.setTag(null);
        // Stores this binding on the root view; invalidateAll then marks everything dirty so the
        // first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned rather than ORed. 0x20 alone is the all-dirty bit and matches
            // every mask tested in executeBindings, so any more specific bits pending at this
            // point do not need to be kept.
            mDirtyFlags = 0x20L;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because executeBindings drives
        // that binding too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 17 is the id of the model variable; any other id returns false, so the caller knows
            // the variable was not handled.
            case 17 :
                setModel((SearchConditionViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(SearchConditionViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x10 is the model bit. Every model-dependent mask (0x30, 0x32, 0x34, 0x38) contains
            // it, so a new model refreshes all bound views.
            mDirtyFlags |= 0x10L;
        }
        // Listeners of this binding are told that variable 17 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Maps a local field slot to its dirty bit: 0 is the title include (0x1), 1 is contactorLabel
     * (0x2), 2 is typeLabel (0x4) and 3 is licenseLabel (0x8). Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelHint((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelExtra((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the handlers below marks its bit only for fieldId 0, the whole-object change, and
     * returns true so that a rebind follows; any other fieldId returns false.
     */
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
    private boolean onChangeModelExtra(ObservableField<String> modelExtra, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContacts = null;
        com.velroza.yxb.ui.core.TitleBarViewModel modelTitle = null;
        com.velroza.yxb.biz.tibao.enterprise.SearchConditionViewModel model = this.model;
        ObservableField<java.lang.String> modelContactsModelRead = null;
        ClickHandler modelClickHandlerJavaLangObjectNullClickHandler = null;
        java.lang.String modelLicenseModelRead = null;
        ObservableField<java.lang.String> modelLicenseRead = null;
        ObservableField<java.lang.String> modelTypeRead = null;
        java.lang.String modelTypeModelRead = null;

        // 0x3e is every bit except the include bit 0x1. If only the include changed, no model
        // values are read and only executeBindingsOn runs.
        if ((dirtyFlags & 0x3eL) != 0) {


            // This branch runs for contactorLabel (0x2), a new model (0x10) or full invalidation
            // (0x20). For example, dirtyFlags 0x2 passes here but fails 0x38, 0x30 and 0x34, so
            // only nameEdit is rewritten.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.contactorLabel
                        modelContactsModelRead = model.contactorLabel;
                    }
                    // Points the slot 1 listener at the current field; with no model the field is
                    // null and the text resolves to null.
                    updateRegistration(1, modelContactsModelRead);


                    if (modelContactsModelRead != null) {
                        // read model.contactorLabel.get()
                        modelContacts = modelContactsModelRead.get();
                    }
            }
            // This branch handles the licenseLabel bit 0x8, together with the model and all-dirty
            // bits; its text goes to phoneEdit.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.licenseLabel
                        modelLicenseRead = model.licenseLabel;
                    }
                    updateRegistration(3, modelLicenseRead);


                    if (modelLicenseRead != null) {
                        // read model.licenseLabel.get()
                        modelLicenseModelRead = modelLicenseRead.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.titleBar
                        modelTitle = model.titleBar;
                    }


                    // The handler is created on first use and then reused. With no model the
                    // handler variable stays null, so the listeners below are removed.
                    if (model != null) {
                        // read model::onClick
                        modelClickHandlerJavaLangObjectNullClickHandler = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(model));
                    }
            }
            // This branch handles the typeLabel bit 0x4; its text is shown in hintText.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.typeLabel
                        modelTypeRead = model.typeLabel;
                    }
                    updateRegistration(2, modelTypeRead);


                    if (modelTypeRead != null) {
                        // read model.typeLabel.get()
                        modelTypeModelRead = modelTypeRead.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The same handler serves both the confirm button and the container layout.
            this.confirmButton.setOnClickListener(modelClickHandlerJavaLangObjectNullClickHandler);
            this.titleLayout.setViewModel(modelTitle);
            this.containerLayout.setOnClickListener(modelClickHandlerJavaLangObjectNullClickHandler);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, modelContacts);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, modelLicenseModelRead);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, modelTypeModelRead);
        }
        // The included title binding's pending bindings run on every pass, whatever bits were set
        // here.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private SearchConditionViewModel model;
        public ClickHandler setValue(SearchConditionViewModel model) {
            this.model = model;
            // Returns null for a null model, so the result can be passed straight to
            // setOnClickListener.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses the model from the last setValue; the binding only installs this handler when
            // that model is non-null.
            this.model.onClick(view); 
        }
    }

}
