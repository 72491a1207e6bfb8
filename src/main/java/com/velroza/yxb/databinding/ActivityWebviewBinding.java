/*
 * Keeps the web page screen's nav bar visibility and title in step with a WebPageController.
 * Setting the controller, or a change in either of its two observables, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * reapplies only the views whose masks match. Each observable it reads is registered in a slot, 0
 * for navVisibility and 1 for titleField, so a later change comes back through onFieldChange.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.web.jsbridge.WebPageController;

/**
 * Binds activity_webview (the web page screen) from WebPageController: the nav bar's visibility
 * and the title. Bit 0x1 is navVisibility, 0x2 titleField, 0x4 the view model and 0x8 a full
 * invalidate.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the back and close buttons are found by id; the other views are mapped from their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with just 0x8.
     */
    private long mDirtyFlags = -1;

    public final RelativeLayout navLayout;
    public final ImageView backBtn;
    public final TextView btnClose;
    public final TextView titleText;
    public final TextView rightBtn;
    public final ProgressBar progressBar;
    public final LinearLayout webContainer;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    protected WebPageController viewModel;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Nine entries, indices 0 to 8 of the array the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navLayout = (RelativeLayout) bindings[1];
        this.navLayout.setTag(null);
        this.backBtn = (ImageView) bindings[2];
        this.btnClose = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.rightBtn = (TextView) bindings[5];
        this.rightBtn.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.webContainer = (LinearLayout) bindings[7];
        this.webContainer.setTag(null);
        this.imageView = (ImageView) bindings[8];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier field bits are dropped; nothing is lost
                // because 0x8 is in both masks in executeBindings.
                mDirtyFlags = 0x8L;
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
                setViewModel((WebPageController) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(WebPageController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) from slots 0 and 1 count; slot n sets bit 1 << n,
        // so a title change sets 0x2.
        if (localFieldId >= 0 && localFieldId <= 1 && fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set marks a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPageController viewModel = this.viewModel;
        // 0xd is 0x8 | 0x4 | 0x1: a full invalidate, a new controller or a visibility change. With
        // no controller or no field the bar falls back to VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt navVisibility = viewModel != null ? viewModel.navVisibility : null;
            updateRegistration(0, navVisibility);
            this.navLayout.setVisibility(navVisibility != null ? navVisibility.get() : View.VISIBLE);
        }
        // 0xe is 0x8 | 0x4 | 0x2; a null controller or title clears the text.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> titleField = viewModel != null ? viewModel.titleField : null;
            updateRegistration(1, titleField);
            TextViewBindingAdapter.setText(this.titleText, titleField != null ? titleField.get() : null);
        }
    }
}
