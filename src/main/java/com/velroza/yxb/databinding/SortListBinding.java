/*
 * Binds an ItemSearchFragment to a search box, a ListView and a SideBar letter index. Four
 * observables (letterListVisibility, scrollPosition, letters, letterPosition) each own a dirty bit
 * and a local field slot, and each updates its view when it fires. Plain fields such as title,
 * keywordHint, searchWatcher and scrollListener are read only when the model is set or everything
 * is invalidated. SideBar letter touches reach the model through a cached LetterListener that
 * executeBindings rebinds to the current model, so touching a letter calls the model's
 * scrollToLetter.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.EditTextBinding;
import com.velroza.yxb.biz.specialproduct.model.ItemSearchFragment;

public class SortListBinding extends SortListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only back_tv (slot 5) and dialog (slot 6) are found by id. Root, titleTv, searchEditText,
     * sideBar and sortListView, in slots 0 to 4, are found by layout tag, which the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_tv, 5);
        sViewsWithIds.put(R.id.dialog, 6);
    }
    // one bit per observed field / variable that still has to be re-bound
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;
    // listeners
    private LetterListener mAndroidViewViewOnClickModel;

    public SortListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: slot 0 letterListVisibility, 1 scrollPosition, 2 letters and 3
        // letterPosition, matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ListView) bindings[4]
            , (com.sollavex.kkmy.sortlistview.SideBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.searchEditText.setTag(null);
        this.sortListView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.sideBar.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 letterListVisibility, 0x2 scrollPosition, 0x4 letters, 0x8
                // letterPosition, 0x10 model, 0x20 full refresh. Every mask in executeBindings
                // contains 0x30, so a new model or a full refresh re-reads everything.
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
        // Only variable id 17 is handled, cast to ItemSearchFragment; other ids return false.
        if (17 == variableId) {
            setModel((ItemSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ItemSearchFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Apart from invalidateAll, the model bit is the only trigger that re-reads the plain
            // fields; changing title or keywordHint on the same model afterwards updates nothing
            // until setModel or invalidateAll runs again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSideBarVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelScrollPosition((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                // The cast is unchecked, and the case numbers must match the slots passed to
                // updateRegistration, where slot 2 holds the letters list.
                return onChangeModelLetterList((android.databinding.ObservableList<String>) object, fieldId);
            case 3 :
                return onChangeModelChoicePosition((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSideBarVisibility(android.databinding.ObservableInt ModelSideBarVisibility, int fieldId) {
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
    private boolean onChangeModelScrollPosition(android.databinding.ObservableInt ModelScrollPosition, int fieldId) {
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
    /**
     * Marks the letters bit only for BR._all; a list change reported under any other field id
     * returns false and leaves the sideBar's letters as they are.
     */
    private boolean onChangeModelLetterList(android.databinding.ObservableList<String> ModelLetterList, int fieldId) {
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
    private boolean onChangeModelChoicePosition(android.databinding.ObservableInt ModelChoicePosition, int fieldId) {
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
            // Flags are taken and cleared under the lock, so changes fired while views update set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt modelScrollPosition = null;
        android.databinding.ObservableInt modelSideBarVisibility = null;
        int modelVisibleLetterCountSideBarInt0 = 0;
        int modelLetterListChoicePositionInt0 = 0;
        int modelScrollPositionSortListViewGet = 0;
        android.databinding.ObservableList<String> modelLetterList = null;
        String modelHint = null;
        android.widget.TextView modelSearchInputSideBar = null;
        String modelTitleTv = null;
        android.databinding.ObservableInt modelChoicePosition = null;

        android.widget.AbsListView.OnScrollListener modelScrollListenerSortListViewAndroidWidgetAbsListViewOnScrollListenerNull = null;
        TextWatcher modelSearchWatcherSearchEditTextTextWatcherNull = null;
        LetterListener mAndroidViewViewOnClickModelTmp0 = null;
        ItemSearchFragment model = mModel;
        int modelLetterListVisibilityGet = 0;

        // Example: letterPosition changes, so flags are 0x8. Only 0x8 & 0x38 is nonzero, so only
        // sideBar.setChoicePosition runs, with the new value.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {



                    if (model != null) {
                        // read model.letterListVisibility
                        modelSideBarVisibility = model.letterListVisibility;
                    }
                    updateRegistration(0, modelSideBarVisibility);


                    if (modelSideBarVisibility != null) {
                        // read model.letterListVisibility.get()
                        modelLetterListVisibilityGet = modelSideBarVisibility.get();
                    }
            }
            // Mask 0x30 excludes all four observable bits, so these plain fields are read only for
            // a new model or a full refresh; with a null model they keep null or 0 and the
            // listener stays null.
            if ((dirtyFlags & 0x30L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitleTv = model.title;
                    // read model.keywordHint
                    modelHint = model.keywordHint;
                    // read model.visibleLetterCount
                    modelVisibleLetterCountSideBarInt0 = model.visibleLetterCount;
                    // read model.searchInput
                    modelSearchInputSideBar = model.searchInput;
                    // read model.scrollListener
                    modelScrollListenerSortListViewAndroidWidgetAbsListViewOnScrollListenerNull = model.scrollListener;
                    // read model.searchWatcher
                    modelSearchWatcherSearchEditTextTextWatcherNull = model.searchWatcher;
                    // One LetterListener is created on first use and reused afterwards; only its
                    // model reference changes.
                    mAndroidViewViewOnClickModelTmp0 = mAndroidViewViewOnClickModel;
                    if (mAndroidViewViewOnClickModelTmp0 == null) {
                        mAndroidViewViewOnClickModel = mAndroidViewViewOnClickModelTmp0 = new LetterListener();
                    }
                    // bind the cached letter listener to the current model
                    mAndroidViewViewOnClickModelTmp0 = mAndroidViewViewOnClickModelTmp0.bind(model);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (model != null) {
                        // read model.scrollPosition
                        modelScrollPosition = model.scrollPosition;
                    }
                    updateRegistration(1, modelScrollPosition);


                    if (modelScrollPosition != null) {
                        // read model.scrollPosition.get()
                        modelScrollPositionSortListViewGet = modelScrollPosition.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (model != null) {
                        // read model.letterPosition
                        modelChoicePosition = model.letterPosition;
                    }
                    updateRegistration(3, modelChoicePosition);


                    if (modelChoicePosition != null) {
                        // read model.letterPosition.get()
                        modelLetterListChoicePositionInt0 = modelChoicePosition.get();
                    }
            }
            // The letters list is registered but its elements are not read here; the list object
            // itself goes to sideBar.setLetterList.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (model != null) {
                        // read model.letters
                        modelLetterList = model.letters;
                    }
                    updateRegistration(2, modelLetterList);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            this.searchEditText.setHint(modelHint);
            // Receives null when the model is null, because the listener variable is assigned only
            // inside the non-null branch.
            this.sideBar.setOnTouchingLetterChangedListener(mAndroidViewViewOnClickModelTmp0);
            this.sideBar.setTextView(modelSearchInputSideBar);
            // The model's visibleLetterCount is passed as the SideBar's vertical spacing.
            this.sideBar.setVerticalSpacing(modelVisibleLetterCountSideBarInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, modelTitleTv);
            // Runs on every model set and full refresh with the model's current searchWatcher,
            // which may be null.
            EditTextBinding.addTextWatcher(this.searchEditText, modelSearchWatcherSearchEditTextTextWatcherNull);
            this.sortListView.setOnScrollListener(modelScrollListenerSortListViewAndroidWidgetAbsListViewOnScrollListenerNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Sets the list's selected position from scrollPosition; with a null model the
            // position is 0.
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.sortListView, modelScrollPositionSortListViewGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model the value is 0, which is View.VISIBLE.
            this.sideBar.setVisibility(modelLetterListVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.sideBar.setChoicePosition(modelLetterListChoicePositionInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With a null model the SideBar receives a null list.
            this.sideBar.setLetterList(modelLetterList);
        }
    }
    // Listener Stub Implementations
    public static class LetterListener implements com.sollavex.kkmy.sortlistview.SideBar.OnTouchingLetterChangedListener{
        /**
         * Model the listener forwards to, replaced through bind on each pass that has the model or
         * refresh bit set.
         */
        private ItemSearchFragment value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * SideBar gets no listener instead of one holding a null model.
         */
        public LetterListener bind(ItemSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTouchingLetterChanged(String letter) {
            // Forwards the touched letter to the model last passed to bind; executeBindings calls
            // bind only inside its non-null model branch.
            value.scrollToLetter(letter);
        }
    }
}
