/*
 * Puts a message detail view model into two text views under an included title layout.
 * setViewModel, and changes to the two observed string fields, mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, re-registers the observed fields
 * and writes only the texts whose bits are set, then runs the included title binding. The title
 * view shows the model's send time.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageDetailViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds a MessageDetailViewModel's title bar, observed send time and observed content to the
 * views.
 */
public class MessageTextItemBinding extends MessageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four bound views: the root at index 0 includes layout_title, bound at index 3, and no
        // views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 sendTime, 0x2 content, 0x4 view model, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final LayoutTitleBinding mLayoutTitle;

    public MessageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is sendTime and slot 1 is content. The title view is
        // slot 2 and the content view is slot 1.
        super(bindingComponent, root
        , 2
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mLayoutTitle = (LayoutTitleBinding) bindings[3];
        setContainedBinding(mLayoutTitle);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // The views were found through their binding tags, and clearing those tags leaves them
        // null once mapping is done.
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside every mask checked in executeBindings, so the next pass rewrites both
            // texts and the title bar.
            mDirtyFlags = 8;
        }
        mLayoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 sets the model. Any other id returns false, so the caller knows this layout
        // lacks it.
        if (17 == variableId) {
            setViewModel((MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x4 makes the next pass re-read the title bar and both fields from the new
            // model, and move both observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the framework whether to request a rebind. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        // Named for the title, this handler serves slot 0, the model's sendTime field. Property id
        // 0 is the whole-object change an ObservableField reports on set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(ObservableField<String> VmContent, int fieldId) {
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
        // Reading and clearing under the lock means a change arriving during this pass sets a new
        // bit for a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel MessageDetailMtViewModelTitle = null;
        String vmTitleGet = null;
        MessageDetailViewModel MessageDetailMtViewModel = mViewModel;
        String vmContentGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // The title bar is a plain field, so it is re-read only on a model change or full
                // invalidation.
                if ((dirtyFlags & 0xcL) != 0 && MessageDetailMtViewModel != null) {
                    // read MessageDetailMtViewModel.titleBar
                    MessageDetailMtViewModelTitle = MessageDetailMtViewModel.titleBar;
                }

                // 0xd is the sendTime bit plus model and full invalidation. A missing field or
                // value leaves the text as null.
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<String> vmTitle = null;
                    if (MessageDetailMtViewModel != null) {
                        // read MessageDetailMtViewModel.sendTime
                        vmTitle = MessageDetailMtViewModel.sendTime;
                    }
                    updateRegistration(0, vmTitle);
                    if (vmTitle != null) {
                        // read MessageDetailMtViewModel.sendTime.get()
                        vmTitleGet = vmTitle.get();
                    }
                }

                // 0xe is the content bit plus model and full invalidation. Example: setting
                // content to new text marks only 0x2, so this block re-reads it while the sendTime
                // and title-bar blocks are skipped.
                if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<String> vmContent = null;
                    if (MessageDetailMtViewModel != null) {
                        // read MessageDetailMtViewModel.content
                        vmContent = MessageDetailMtViewModel.content;
                    }
                    updateRegistration(1, vmContent);
                    if (vmContent != null) {
                        // read MessageDetailMtViewModel.content.get()
                        vmContentGet = vmContent.get();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mLayoutTitle.setViewModel(MessageDetailMtViewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.contentView, vmContentGet);
        }
        // executeBindingsOn runs the included title layout's pending bindings, including any title
        // bar set above.
        executeBindingsOn(mLayoutTitle);
    }

}
