/*
 * Drives the password check screen from AuthPasswordViewModel: the eye icon drawable, the error
 * text and its visibility, plus the title include. Taps on the eye icon and the confirm button
 * both go to the view model's onClick. The three observables sit in slots 0 to 2; a change in one
 * sets its bit and executeBindings reapplies just that view, while setting the view model or
 * invalidating refreshes every view. The title include is handed titleBar and then bound in the
 * same pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.AuthPasswordViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds cash_activity_authpass (verify with the withdrawal password) from AuthPasswordViewModel.
 * Bits 0x1 eyeIcon, 0x2 errorMessage, 0x4 errorVisible, 0x8 the view model, 0x10 a full
 * invalidate.
 */
public class AuthPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Index 5 of the bindings array is the title include.
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {5}, new int[] {R.layout.layout_title});
    }
    private long mDirtyFlags = -1;

    public final ImageView eyeIcon;
    public final TextView errorText;
    public final Button confirmButton;
    public final EditText etPassword;
    public final LayoutTitleBinding titleLayout;
    private final LinearLayout rootLayout;
    protected AuthPasswordViewModel viewModel;
    /**
     * Looks up viewModel on each tap, so clicks while no view model is set are ignored.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AuthPasswordViewModel model = viewModel;
            if (model != null) {
                model.onClick(view);
            }
        }
    };

    public AuthPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: eyeIcon, errorMessage and errorVisible.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eyeIcon = (ImageView) bindings[1];
        this.eyeIcon.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.etPassword = (EditText) bindings[4];
        this.etPassword.setTag(null);
        this.titleLayout = (LayoutTitleBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        this.eyeIcon.setOnClickListener(clickListener);
        this.confirmButton.setOnClickListener(clickListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so this alone redraws all views.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags and must be invalidated separately.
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
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setViewModel((AuthPasswordViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AuthPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes that land mid-bind for the next
            // pass. Example: errorVisible changing alone leaves 0x4 here, which matches only the
            // 0x1c block.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthPasswordViewModel viewModel = this.viewModel;
        // 0x19 is 0x10 | 0x8 | 0x1. A null drawable, or no view model, clears the icon.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<Drawable> eyeIcon = viewModel != null ? viewModel.eyeIcon : null;
            updateRegistration(0, eyeIcon);
            ImageViewBindingAdapter.setImageDrawable(this.eyeIcon, eyeIcon != null ? eyeIcon.get() : null);
        }
        // 0x1a is 0x10 | 0x8 | 0x2; a null message clears the text.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> errorMessage = viewModel != null ? viewModel.errorMessage : null;
            updateRegistration(1, errorMessage);
            TextViewBindingAdapter.setText(this.errorText, errorMessage != null ? errorMessage.get() : null);
        }
        // 0x1c is 0x10 | 0x8 | 0x4. safeUnbox turns a null Integer into 0, which is View.VISIBLE,
        // so with no value the error text shows.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Integer> errorVisible = viewModel != null ? viewModel.errorVisible : null;
            updateRegistration(2, errorVisible);
            this.errorText.setVisibility(safeUnbox(errorVisible != null ? errorVisible.get() : null));
        }
        // 0x18: titleBar is not observed, so it is read again only on a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x18L) != 0) {
            TitleBarViewModel titleBar = viewModel != null ? viewModel.titleBar : null;
            this.titleLayout.setViewModel(titleBar);
        }
        // Binds the include after it has received its view model.
        executeBindingsOn(this.titleLayout);
    }
}
