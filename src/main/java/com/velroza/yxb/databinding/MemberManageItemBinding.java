/*
 * Binds an AddMemberViewModel to a menu item layout that includes a title bar. Seven observable
 * fields of the model are watched in local slots 0 to 6, and a change to any of them sets that
 * slot's bit in mDirtyFlags. Setting the model sets 0x80, and invalidateAll sets 0x100.
 * executeBindings takes and clears these bits in one step, then rereads only the fields whose
 * masks match. It writes visibilities, texts, click listeners and the title bar model to the
 * views. One reusable click listener forwards each click on the bound views to the model's
 * onClick.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.membermanage.viewmodel.AddMemberViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class MemberManageItemBinding  extends com.velroza.yxb.databinding.MenuBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private  final com.velroza.yxb.databinding.LayoutTitleBinding mboundView01;
    private final TextView mboundView11;
    private final ImageView mboundView2;
    private final ImageView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView8;
    private final LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null model and reused after that; later binds only
     * swap its model.
     */
    private  MemberManageClickListener mClickListener;
    // bits 0x1-0x40 track the observable fields, 0x80 the view model, 0x100 marks everything dirty
    private long mDirtyFlags = -1l;
    static {
        // Thirteen binding slots; the included layout_title sits under the root (index 0) and
        // lands in slot 12, which the constructor casts to LayoutTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"}, new int[] {12}, new int[] {com.velroza.yxb.R.layout.layout_title});
        // With no id map, every view here is found through its binding tag and none by id.
        sViewsWithIds = null;
    }

    public MemberManageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the 13-slot array from tags and the
        // include table, and the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MemberManageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each view's lookup tag is cleared once the view has been captured in a field.
        this.btnConfirm.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutTop.setTag(null);
        this.menuManage.setTag(null);
        this.mboundView01 = (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[12];
        // Makes the included title binding a child, so its rebind requests go through this
        // binding.
        setContainedBinding(mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[10];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.menuHandle.setTag(null);
        this.menuFun.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x100, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
         synchronized(this) {
                // The flags are assigned rather than ORed, because 0x100 alone is enough: every
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x100l;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this binding accepts, and any other id returns false. A value
        // that is not an AddMemberViewModel fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((AddMemberViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(AddMemberViewModel ViewModel) {
        // Stores the model in the inherited menuData field. Bit 0x80 is in every field mask, so
        // the next pass rereads all seven fields, re-registers their listeners and rebuilds the
        // click listener, even when the same object is set again.
        this.menuData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0 to 6
        // are, in order, recommendVisibility, roleText, leaderText, leaderVisibility,
        // recommenderText, partTimeVisibility and employeeVisibility; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelHint((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelState((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        // Only BR._all, the id an ObservableField reports when it is set, marks slot 0 with 0x1.
        // Any other id returns false and causes no rebind. The next five handlers work the same
        // way for bits 0x2 to 0x20.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<java.lang.Integer> ViewModelIcon, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelColor(ObservableField<java.lang.Integer> ViewModelColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        // Slot 6 takes bit 0x40, the highest field bit; 0x80 and 0x100 belong to the model and to
        // full invalidation.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a field change that arrives while
        // views are being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMemberViewModel ViewModel = menuData;
        // Each local keeps its default when its block is skipped, and each value is written to a
        // view only under the same mask that computed it.
        int ViewModelVisibilityInt = 0;
        java.lang.String ViewModelTitleValue = null;
        java.lang.String ViewModelSubtitleValue = null;
        int ViewModelIconInt = 0;
        java.lang.String ViewModelHintValue = null;
        int ViewModelColorInt = 0;
        TitleBarViewModel ViewModelTitleBarDrawable = null;
        MemberManageClickListener ViewModelClickListener = null;
        int ViewModelStateInt = 0;

        // 0x1ff is the union of all bits, and each inner mask is one field bit plus 0x80 and
        // 0x100, for example 0x181 = 0x1 | 0x80 | 0x100.
        if ((dirtyFlags & 0x1ffl) != 0) {
            if ((dirtyFlags & 0x181l) != 0) {
                ObservableField<java.lang.Integer> ViewModelVisibility = null;
                if (ViewModel != null) {
                    // read ViewModel.recommendVisibility
                    ViewModelVisibility = ViewModel.recommendVisibility;
                }
                // Re-registering slot 0 moves the change listener to the current field object, and
                // a null field leaves the slot without a listener.
                updateRegistration(0, ViewModelVisibility);
                // safeUnbox turns a null field or a null value into 0, which is View.VISIBLE, so
                // menuHandle shows when the data is missing.
                ViewModelVisibilityInt = safeUnbox(ViewModelVisibility != null ? ViewModelVisibility.get() : null);
            }
            if ((dirtyFlags & 0x182l) != 0) {
                ObservableField<java.lang.String> ViewModelTitle = null;
                if (ViewModel != null) {
                    // read ViewModel.roleText
                    ViewModelTitle = ViewModel.roleText;
                }
                updateRegistration(1, ViewModelTitle);
                // With no field the text stays null, and mboundView8 is set to null.
                if (ViewModelTitle != null) {
                    ViewModelTitleValue = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x184l) != 0) {
                ObservableField<java.lang.String> ViewModelSubtitle = null;
                if (ViewModel != null) {
                    // read ViewModel.leaderText
                    ViewModelSubtitle = ViewModel.leaderText;
                }
                updateRegistration(2, ViewModelSubtitle);
                if (ViewModelSubtitle != null) {
                    ViewModelSubtitleValue = ViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x188l) != 0) {
                ObservableField<java.lang.Integer> ViewModelIcon = null;
                if (ViewModel != null) {
                    // read ViewModel.leaderVisibility
                    ViewModelIcon = ViewModel.leaderVisibility;
                }
                updateRegistration(3, ViewModelIcon);
                ViewModelIconInt = safeUnbox(ViewModelIcon != null ? ViewModelIcon.get() : null);
            }
            // Example: after recommenderText changes, dirtyFlags is 0x10, and 0x10 & 0x190 is
            // nonzero. Only mboundView11's text is rewritten, while the listeners and the other
            // views keep their current values.
            if ((dirtyFlags & 0x190l) != 0) {
                ObservableField<java.lang.String> ViewModelHint = null;
                if (ViewModel != null) {
                    // read ViewModel.recommenderText
                    ViewModelHint = ViewModel.recommenderText;
                }
                updateRegistration(4, ViewModelHint);
                if (ViewModelHint != null) {
                    ViewModelHintValue = ViewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1a0l) != 0) {
                ObservableField<java.lang.Integer> ViewModelColorValue = null;
                if (ViewModel != null) {
                    // read ViewModel.partTimeVisibility
                    ViewModelColorValue = ViewModel.partTimeVisibility;
                }
                updateRegistration(5, ViewModelColorValue);
                ViewModelColorInt = safeUnbox(ViewModelColorValue != null ? ViewModelColorValue.get() : null);
            }
            // The listener and title bar are rebuilt only when the model was set or everything was
            // invalidated. With a null model both stay null, so the views lose their click
            // listeners and the title binding gets a null model.
            if ((dirtyFlags & 0x180l) != 0 && ViewModel != null) {
                // read ViewModel.titleBar
                ViewModelTitleBarDrawable = ViewModel.titleBar;
                MemberManageClickListener clickListener = this.mClickListener;
                if (clickListener == null) {
                    clickListener = new MemberManageClickListener();
                    this.mClickListener = clickListener;
                }
                // For a non-null model setModel returns the same instance, re-pointed at the new
                // model.
                ViewModelClickListener = clickListener.setModel(ViewModel);
            }
            if ((dirtyFlags & 0x1c0l) != 0) {
                ObservableField<java.lang.Integer> ViewModelState = null;
                if (ViewModel != null) {
                    // read ViewModel.employeeVisibility
                    ViewModelState = ViewModel.employeeVisibility;
                }
                updateRegistration(6, ViewModelState);
                ViewModelStateInt = safeUnbox(ViewModelState != null ? ViewModelState.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180l) != 0) {
            // Every clickable view shares one listener. A field change alone never reaches this
            // block, because 0x180 holds no field bits.
            this.btnConfirm.setOnClickListener(ViewModelClickListener);
            this.layoutBottom.setOnClickListener(ViewModelClickListener);
            this.layoutTop.setOnClickListener(ViewModelClickListener);
            this.menuManage.setOnClickListener(ViewModelClickListener);
            this.mboundView01.setViewModel(ViewModelTitleBarDrawable);
            this.menuHandle.setOnClickListener(ViewModelClickListener);
            this.menuFun.setOnClickListener(ViewModelClickListener);
        }
        if ((dirtyFlags & 0x188l) != 0) {
            this.menuManage.setVisibility(ViewModelIconInt);
        }
        if ((dirtyFlags & 0x190l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, ViewModelHintValue);
        }
        if ((dirtyFlags & 0x1c0l) != 0) {
            this.mboundView2.setVisibility(ViewModelStateInt);
        }
        if ((dirtyFlags & 0x1a0l) != 0) {
            this.mboundView4.setVisibility(ViewModelColorInt);
        }
        if ((dirtyFlags & 0x184l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, ViewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x182l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, ViewModelTitleValue);
        }
        if ((dirtyFlags & 0x181l) != 0) {
            this.menuHandle.setVisibility(ViewModelVisibilityInt);
        }
        // Flushes the included title binding after this binding's own views, which includes the
        // title bar model just handed to it.
        executeBindingsOn(mboundView01);
    }
    /**
     * Holds one AddMemberViewModel and passes each click, with the clicked view, to its onClick.
     */
    public static class MemberManageClickListener implements android.view.View.OnClickListener {
        private AddMemberViewModel model;

        public MemberManageClickListener setModel(AddMemberViewModel model) {
            this.model = model;
            // Returning null for a null model means a view bound without a model gets no listener,
            // rather than one whose onClick would dereference null.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onClick(arg0);
        }
    }
}
