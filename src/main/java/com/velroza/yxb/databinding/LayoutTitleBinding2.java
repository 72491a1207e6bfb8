/*
 * Drives the title bar from a TitleBarViewModel: title text and colour, the right-hand text, the
 * message icon and its dot. setViewModel, or setVariable with id 17, marks 0x100 and requests a
 * rebind. executeBindings then moves its listeners onto the eight observable fields it reads and
 * writes only the views whose bits are set. A change to a single field comes back through
 * onFieldChange and sets just that field's bit. Some views depend on more than one field, so one
 * bit can feed several blocks. The back icon and the right-hand views pass clicks to the view
 * model held at click time.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds layout_title from TitleBarViewModel. Bits 0 to 7 are the observed fields title,
 * badgeCount (the title color), rightText, rightTextVisibility, rightTextColor,
 * rightIconVisibility, messageVisibility and rightVisibility; 0x100 is the view model and 0x200 a
 * full invalidate.
 */
public class LayoutTitleBinding2 extends LayoutTitleBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_right, 4);
        sViewsWithIds.put(R.id.fl_message, 5);
    }
    /**
     * Every bit set until the constructor's invalidateAll overwrites it with 0x200.
     */
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The model is read when the click happens, so a click before a view model is set, or
            // after it is cleared, does nothing.
            TitleBarViewModel model = viewModel;
            if (model != null) {
                model.onBackClick(view);
            }
        }
    };
    /**
     * Shared by the right-hand text and the message layout, so both reach onRightClick.
     */
    private final View.OnClickListener rightListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TitleBarViewModel model = viewModel;
            if (model != null) {
                model.onRightClick(view);
            }
        }
    };

    public LayoutTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots; slots 4 and 5, the right text and the message layout, come from the id
        // table and the rest are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed slots, 0 to 7, one for each field registered in executeBindings.
        super(bindingComponent, root, 8
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.rightLayout.setTag(null);
        this.titleRight.setTag(null);
        this.messageLayout.setTag(null);
        this.messageDot.setTag(null);
        // Listeners are attached once here; they look up the view model on each click, so
        // replacing it needs no re-attach.
        this.backIcon.setOnClickListener(backListener);
        this.titleRight.setOnClickListener(rightListener);
        this.messageLayout.setOnClickListener(rightListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        switch(variableId) {
            case 17 :
                setViewModel((TitleBarViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TitleBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, for any change of the whole field (fieldId 0).
        if (localFieldId < 0 || localFieldId > 7 || fieldId != 0) {
            // Example: a change on rightVisibility arrives as slot 7 and sets 0x80. A slot outside
            // 0 to 7, or a non-zero fieldId, returns false and no rebind follows.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModel = this.viewModel;
        // A new view model (0x100) or a full invalidate (0x200) makes every block below run.
        boolean all = (dirtyFlags & 0x300L) != 0;
        // Each field is read even if its block is skipped; with a null model all are null, so text
        // is cleared and each registration in a block that runs is dropped.
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        ObservableInt badgeCount = viewModel != null ? viewModel.badgeCount : null;
        ObservableField<String> rightText = viewModel != null ? viewModel.rightText : null;
        ObservableField<Integer> rightTextVisibility = viewModel != null ? viewModel.rightTextVisibility : null;
        ObservableField<Integer> rightTextColor = viewModel != null ? viewModel.rightTextColor : null;
        ObservableField<Integer> rightIconVisibility = viewModel != null ? viewModel.rightIconVisibility : null;
        ObservableInt messageVisibility = viewModel != null ? viewModel.messageVisibility : null;
        ObservableInt rightVisibility = viewModel != null ? viewModel.rightVisibility : null;

        if (all || (dirtyFlags & 0x1L) != 0) {
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            updateRegistration(1, badgeCount);
            // A null badgeCount leaves the title's current colour as it is rather than resetting
            // it.
            if (badgeCount != null) {
                this.titleText.setTextColor(badgeCount.get());
            }
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            updateRegistration(2, rightText);
            TextViewBindingAdapter.setText(this.titleRight, rightText != null ? rightText.get() : null);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            updateRegistration(3, rightTextVisibility);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
            // shows the right text.
            this.titleRight.setVisibility(safeUnbox(rightTextVisibility != null ? rightTextVisibility.get() : null));
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            updateRegistration(4, rightTextColor);
            // Skips the write when the field or its value is null, keeping the previous colour.
            if (rightTextColor != null && rightTextColor.get() != null) {
                this.titleRight.setTextColor(rightTextColor.get());
            }
        }
        if (all || (dirtyFlags & 0x40L) != 0) {
            updateRegistration(6, messageVisibility);
            // With no model or field, the dot falls back to GONE.
            this.messageDot.setVisibility(messageVisibility != null ? messageVisibility.get() : View.GONE);
        }
        // 0xa8 joins rightTextVisibility (0x8), rightIconVisibility (0x20) and rightVisibility
        // (0x80), the three inputs of the container and the icon. A change to rightTextVisibility
        // therefore runs both this block and the titleRight block above.
        if (all || (dirtyFlags & 0xa8L) != 0) {
            updateRegistration(5, rightIconVisibility);
            updateRegistration(7, rightVisibility);
            // A missing rightVisibility counts as GONE. For the container: right GONE (8) with
            // text VISIBLE (0) gives VISIBLE; right INVISIBLE (4) with text GONE gives INVISIBLE.
            int right = rightVisibility != null ? rightVisibility.get() : View.GONE;
            int text = safeUnbox(rightTextVisibility != null ? rightTextVisibility.get() : null);
            // rightVisibility stands for the message icon's side; the right text shows on its own
            // flag, so the container shows when either does.
            this.rightLayout.setVisibility(right == View.VISIBLE || text == View.VISIBLE ? View.VISIBLE : right);
            // The message layout follows rightIconVisibility only while rightVisibility is
            // VISIBLE, otherwise GONE; a null rightIconVisibility unboxes to 0 and shows it.
            this.messageLayout.setVisibility(right == View.VISIBLE
                    ? safeUnbox(rightIconVisibility != null ? rightIconVisibility.get() : null) : View.GONE);
        }
    }
}
