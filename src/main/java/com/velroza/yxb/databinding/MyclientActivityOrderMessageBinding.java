/*
 * Setting the view model, or a change to one of its two observed fields, only marks dirty bits and
 * asks for a rebind. executeBindings then takes the bits, re-registers those fields and writes the
 * note text and its visibility. It also hands the model's toolbar to the included title binding
 * and then runs that include's own bindings. Invalidation and the pending check both reach into
 * the include as well.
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
import com.velroza.yxb.biz.myclient.viewmodel.OrderMarkViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds the order note screen (myclient_activity_ordermessage) from OrderMarkViewModel.
 * Dirty bits: 0x1 noteText, 0x2 noteVisibility, 0x4 the viewModel variable, 0x8 a full invalidate.
 */
public class MyclientActivityOrderMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public final TextView noteText;
    public final LayoutTitleBinding titleLayout;
    protected OrderMarkViewModel viewModel;
    private final LinearLayout rootLayout;

    public MyclientActivityOrderMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots come from the layout: 0 the root, 1 the included title, 2 the note
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyclientActivityOrderMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the note text, slot 1 the note visibility.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteText = (TextView) bindings[2];
        this.noteText.setTag(null);
        this.titleLayout = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and the full-rebind bit alone makes every block of
                // executeBindings run.
                mDirtyFlags = 0x8L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 17 is accepted; any other id returns false and changes nothing.
            case 17 :
                setViewModel((OrderMarkViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrderMarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // True tells the base class to schedule a rebind.
            return true;
        }
        // A non-zero field id or any other slot is ignored, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderMarkViewModel viewModel = this.viewModel;
        // 0xd is the noteText, view model and full-rebind bits: a new model (0x4) updates the
        // text, while a visibility change (0x2) alone skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> noteText = viewModel != null ? viewModel.noteText : null;
            // Moves slot 0 onto the current model's field, so a field of a replaced model no
            // longer marks this binding.
            updateRegistration(0, noteText);
            TextViewBindingAdapter.setText(this.noteText, noteText != null ? noteText.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<Integer> noteVisibility = viewModel != null ? viewModel.noteVisibility : null;
            updateRegistration(1, noteVisibility);
            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so with no model the
            // note stays shown.
            this.noteText.setVisibility(safeUnbox(noteVisibility != null ? noteVisibility.get() : null));
        }
        // 0xc is only the view model and full-rebind bits: the toolbar is not an observed field,
        // so it is re-read only when the model is replaced.
        if ((dirtyFlags & 0xcL) != 0) {
            TitleBarViewModel value = viewModel != null ? viewModel.toolbar : null;
            this.titleLayout.setViewModel(value);
        }
        // Runs the include's pending bindings now, after its model was set above.
        executeBindingsOn(this.titleLayout);
    }
}
