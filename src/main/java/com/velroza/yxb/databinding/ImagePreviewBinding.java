/*
 * Binds a photo preview screen to a PhotoViewModel: the model, its observable fields and the
 * included title bar drive an image view, two buttons, a button row's visibility and a text view's
 * visibility. setViewModel and onFieldChange record each change as a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, reads only the values they cover and
 * pushes them into the views, then runs the included title binding. The bits are 0x1 title, 0x2
 * imageUrl, 0x4 imageBitmap, 0x8 editMode, 0x10 againVisibility, 0x20 new model and 0x40
 * invalidate; 0x40 lies inside every mask, so a full invalidate refreshes every view.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.R;

public class ImagePreviewBinding extends ProductDetailBaseBinding  {

    /**
     * One include: the root view (binding index 0) holds layout_title, whose binding is stored at
     * index 6 of the 7-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {R.layout.layout_title});
        // Null means no view is looked up by id alone; every bound view is located through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Button row at binding index 3, whose visibility follows viewState.editMode.
     */
    private final android.widget.LinearLayout mboundView3;
    /**
     * A single listener kept across rebinds; setValue swaps the model it forwards to instead of
     * allocating a new listener on each pass.
     */
    private ClickListenerImpl mClickListener;

    public ImagePreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 7 views and included bindings,
        // indexed as in sIncludes and the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImagePreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (local field ids 0 to 4) used by updateRegistration
        // and onFieldChange; indices 4, 5, 6, 1 and 2 become the first button, second button,
        // title binding, image view and name text.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[6]
            , (com.velroza.yxb.widget.TouchImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that were needed only while mapping the
        // views.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.ivProductImage.setTag(null);
        this.tvProductName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Comes after every view field is assigned, because it marks everything dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, since every mask tested in
                // executeBindings contains it, e.g. 0x40 & 0x62 is nonzero.
                mDirtyFlags = 0x40L;
        }
        // The title bar keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included title also counts, because executeBindings drives it
        // through executeBindingsOn.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted; any other id returns false so the caller knows the
        // variable was not taken, and a non-null value of another type fails the cast.
        if (17 == variableId) {
            setViewModel((com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in masks 0x60, 0x68, 0x70, 0x62 and 0x64, so a model swap redoes every
            // read from the model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the title binding, 1 imageUrl, 2
        // imageBitmap, 3 viewState.editMode, 4 viewState.againVisibility; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImage((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.velroza.yxb.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField reports on set, marks the
        // binding dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<android.graphics.Bitmap> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Despite the handler's name, slot 3 is registered on viewState.editMode, so
                    // bit 0x8 drives the button row's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 4 is registered on viewState.againVisibility, so bit 0x10 drives the
                    // name text's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updating sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model; a null model leaves every local
        // at its default of null or 0.
        com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel viewModel = this.viewModel;
        com.velroza.yxb.ui.core.TitleBarViewModel viewModelTitleBar = null;
        ClickListenerImpl viewModelOnClick8 = null;
        int viewModelViewStateEditModeVisibility = 0;
        int viewModelViewStateAgainVisibilityGet = 0;
        java.lang.String viewModelNameGet = null;
        android.graphics.Bitmap viewModelImageGet = null;

        // 0x7e is the union of every bit that needs a read from the model; a title-only change
        // (0x1) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null model the title and click locals stay null, so both buttons lose
                    // their listener and the title binding receives a null model.
                    if (viewModel != null) {
                        // read viewModel.titleBar
                        viewModelTitleBar = viewModel.titleBar;
                        // read (viewModel::onViewClick)
                        viewModelOnClick8 = (((mClickListener == null) ? (mClickListener = new ClickListenerImpl()) : mClickListener).setValue(viewModel));
                    }
            }
            // 0x78 covers the two viewState fields plus the model and invalidate bits; viewState
            // is fetched once and shared by both branches below.
            if ((dirtyFlags & 0x78L) != 0) {

                    com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel.PhotoViewState viewModelViewState = null;
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.viewState;
                    }


                // 0x68 covers editMode (0x8), a new model (0x20) and invalidate (0x40); for
                // example, editMode holding 0 or null unboxes to 0 and hides the row with GONE,
                // while holding 2 shows it with VISIBLE.
                long editModeDirtyFlags = dirtyFlags & 0x68L;
                if (editModeDirtyFlags != 0) {

                    android.databinding.ObservableField<java.lang.Integer> viewModelViewStateEditMode = null;
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.editMode
                        viewModelViewStateEditMode = viewModelViewState.editMode;
                    }
                    // Moves slot 3 onto the current editMode field; passing null, when there is no
                    // model or viewState, drops the old registration so a stale field no longer
                    // triggers rebinds.
                    updateRegistration(3, viewModelViewStateEditMode);


                    // read ViewDataBinding.safeUnbox(viewModel.viewState.editMode.get()) == 0
                    boolean viewModelViewStateEditModeIsZero = safeUnbox(viewModelViewStateEditMode != null ? viewModelViewStateEditMode.get() : null) == 0;
                    if(editModeDirtyFlags != 0) {
                        if(viewModelViewStateEditModeIsZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read (ViewDataBinding.safeUnbox(viewModel.viewState.editMode.get()) == 0) ? View.GONE : View.VISIBLE
                    viewModelViewStateEditModeVisibility = (viewModelViewStateEditModeIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // 0x70 covers againVisibility (0x10), a new model and invalidate.
                if ((dirtyFlags & 0x70L) != 0) {

                    android.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.againVisibility
                        viewModelVisibility = viewModelViewState.againVisibility;
                    }
                    // The stored Integer goes straight to setVisibility, so it must hold a View
                    // visibility constant; a null value unboxes to 0, which is View.VISIBLE.
                    updateRegistration(4, viewModelVisibility);


                    // read ViewDataBinding.safeUnbox(viewModel.viewState.againVisibility.get())
                    viewModelViewStateAgainVisibilityGet = safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
                }
            }
            // 0x62 covers imageUrl (0x2), a new model and invalidate; the URL string ends up in
            // loadImage below.
            if ((dirtyFlags & 0x62L) != 0) {

                    android.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelName = viewModel.imageUrl;
                    }
                    // Slot 1 follows the current imageUrl field, or is dropped when it is null.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.imageUrl.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x64 covers imageBitmap (0x4), a new model and invalidate.
            if ((dirtyFlags & 0x64L) != 0) {

                    android.databinding.ObservableField<android.graphics.Bitmap> viewModelImage = null;
                    if (viewModel != null) {
                        // read viewModel.imageBitmap
                        viewModelImage = viewModel.imageBitmap;
                    }
                    // Slot 2 follows the current imageBitmap field, or is dropped when it is null.
                    updateRegistration(2, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.imageBitmap.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
        }

        // From here each view is touched only when a bit in its mask is set; for example, flags of
        // 0x10 alone refresh only tvProductName's visibility.
        if ((dirtyFlags & 0x60L) != 0) {

            // Both buttons share one listener that forwards to the model's onViewClick; a null
            // listener removes click handling.
            this.btnFirst.setOnClickListener(viewModelOnClick8);
            this.btnSecond.setOnClickListener(viewModelOnClick8);
            // Handing the title bar model to the included binding marks that binding dirty;
            // executeBindingsOn at the end applies it within this same pass.
            this.layoutTitle.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView3.setVisibility(viewModelViewStateEditModeVisibility);
        }
        // Runs before the URL branch, so whenever both run, as after invalidateAll, loadImage is
        // the last call made on the image view.
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivProductImage.setImageBitmap(viewModelImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the URL (possibly null), false and the user_default_pic drawable, resolved
            // through the image view, to ImageBinding.loadImage.
            com.velroza.yxb.binding.ImageBinding.loadImage(this.ivProductImage, viewModelNameGet, false, getDrawableFromResource(ivProductImage, R.drawable.user_default_pic));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.tvProductName.setVisibility(viewModelViewStateAgainVisibilityGet);
        }
        // Runs the title binding's pending work after its model was set above.
        executeBindingsOn(layoutTitle);
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one with
         * nothing to forward to.
         */
        public ClickListenerImpl setValue(com.velroza.yxb.biz.tibao.enterprise.PhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates every click to the model held at the last setValue.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
