/*
 * Binds the feedback screen to a FeedbackViewModel: its wordCount string is shown in the
 * evaluation title text, and its toolbar model is handed to the included title layout. Setting the
 * view model, or a change in wordCount, marks bits in mDirtyFlags and requests a rebind.
 * executeBindings then consumes those bits, updates only the affected views, and finally runs the
 * included binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.personalcenter.password.FeedbackViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class EvaluateBinding extends EvaluateBindingBase {
    private static final IncludedLayouts sIncludes =
        new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 wordCount, 0x2 title binding, 0x4 view model, 0x8 full invalidate. The
     * constructor's call to invalidateAll overwrites this starting value with 0x8.
     */
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advice_tv, 3);
        sViewsWithIds.put(R.id.write_evaluation, 4);
        sViewsWithIds.put(R.id.list_layout, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }


    public EvaluateBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 evaluation title, 2 included title binding, 3 to 6 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: slot 0 listens to wordCount, and slot 1 matches the
        // title-binding case in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (Button) bindings[6]
            , (LayoutTitleBinding) bindings[2]
            , (TextView) bindings[1]
            , (EditText) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that the title view was found by. The id-mapped views are left as they
        // are.
        this.evaluationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xc masks, so a full pass rewrites the title text
                // and the toolbar.
                mDirtyFlags = 0x8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setViewModel((FeedbackViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks as well, so a new view model registers wordCount again and
            // passes on the new toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only the all-properties notification (fieldId 0) marks the text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a change during this pass schedules another pass.
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        // 0xd covers full invalidate, view model and wordCount. Example: wordCount.set() gives
        // flags 0x1, so titleFlags is 0x1 and the text is rewritten. Because 0x1 & 0xc is 0, the
        // title bar is not touched.
        long titleFlags = dirtyFlags & 0xdL;
        String titleValue = null;
        TitleBarViewModel toolbar;

        if (titleFlags != 0) {
            // read viewModel.toolbar
            toolbar = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.toolbar : null;
            ObservableField<String> title;
            if (viewModel != null) {
                // read viewModel.wordCount
                title = viewModel.wordCount;
            } else {
                title = null;
            }
            // Slot 0 now listens to the current wordCount, or to nothing when the view model is
            // null.
            updateRegistration(0, title);
            if (title != null) {
                // read viewModel.wordCount.get()
                titleValue = title.get();
            }
        } else {
            toolbar = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setViewModel(toolbar);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.evaluationTitle, titleValue);
        }
        // Flushes the included title binding after its view model was set above.
        executeBindingsOn(this.titleBar);
    }
}
