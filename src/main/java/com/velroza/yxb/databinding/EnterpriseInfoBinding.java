/*
 * Fills the enterprise detail page from an EnterpriseDetailPresenter and routes taps on the apply
 * button to the presenter's onClick. Ten text fields, the status colour and the status visibility
 * are observables in slots 0 to 11; a change in one marks its own bit, so executeBindings touches
 * just that view. The two RecyclerViews get their layout managers and adapters from plain
 * presenter fields, which are read again only when the presenter is set or the whole binding is
 * invalidated.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter;

/**
 * Binds the enterprise detail page (myclient_fragment_enterprise_info) from
 * EnterpriseDetailPresenter: the enterprise fields, its accounts and pictures, and the apply button.
 * Dirty bits: 0x1 enterpriseName, 0x2 statusText, 0x4 typeText, 0x8 addressText, 0x10 vipText, 0x20 balanceText, 0x40 saasText, 0x80 contactText, 0x100 mobileText, 0x200 bdText, 0x400 statusColor, 0x800 statusVisibility, 0x1000 the presenter variable, 0x2000 a full invalidate.
 */
public class EnterpriseInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The apply button is found by id, so it has no binding tag to clear below; it is also the
        // only view wired to the click listener.
        sViewsWithIds.put(R.id.apply_tv, 13);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1;

    public final TextView enterpriseNameView;
    public final TextView statusTextView;
    public final TextView typeTextView;
    public final TextView addressTextView;
    public final TextView vipTextView;
    public final TextView balanceTextView;
    public final TextView saasTextView;
    public final TextView contactTextView;
    public final TextView mobileTextView;
    public final TextView bdTextView;
    public final RecyclerView accountList;
    public final RecyclerView picList;
    public final TextView applyButton;
    /**
     * Set through setPresenter or setVariable with id 17, and read once per pass in
     * executeBindings.
     */
    protected EnterpriseDetailPresenter presenter;
    private final LinearLayout rootLayout;
    /**
     * Reads presenter at tap time; with none set the tap is dropped.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EnterpriseDetailPresenter model = presenter;
            if (model != null) {
                model.onClick(view);
            }
        }
    };

    public EnterpriseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen entries, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EnterpriseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observable slots, one for each updateRegistration call in executeBindings.
        super(bindingComponent, root, 12);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enterpriseNameView = (TextView) bindings[1];
        this.enterpriseNameView.setTag(null);
        this.statusTextView = (TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.typeTextView = (TextView) bindings[3];
        this.typeTextView.setTag(null);
        this.addressTextView = (TextView) bindings[4];
        this.addressTextView.setTag(null);
        this.vipTextView = (TextView) bindings[5];
        this.vipTextView.setTag(null);
        this.balanceTextView = (TextView) bindings[6];
        this.balanceTextView.setTag(null);
        this.saasTextView = (TextView) bindings[7];
        this.saasTextView.setTag(null);
        this.contactTextView = (TextView) bindings[8];
        this.contactTextView.setTag(null);
        this.mobileTextView = (TextView) bindings[9];
        this.mobileTextView.setTag(null);
        this.bdTextView = (TextView) bindings[10];
        this.bdTextView.setTag(null);
        this.accountList = (RecyclerView) bindings[11];
        this.accountList.setTag(null);
        this.picList = (RecyclerView) bindings[12];
        this.picList.setTag(null);
        this.applyButton = (TextView) bindings[13];
        this.applyButton.setOnClickListener(clickListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2000, which every block in executeBindings tests,
                // so everything is redrawn.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // There is no include here, so only this binding's own bits count.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 17 is the only variable id this binding takes; any other returns false and leaves
            // the presenter unchanged.
            case 17 :
                setPresenter((EnterpriseDetailPresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * 0x1000 is also in every mask, so a new presenter, or null, rebinds all views and
     * re-registers every slot.
     */
    public void setPresenter(EnterpriseDetailPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n (a field read in executeBindings) sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 12 && fieldId == 0) {
            // Example: a new balance string notifies slot 5, setting 1 << 5 = 0x20, which matches
            // only the 0x3020 block.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; anything that changes mid-bind sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        EnterpriseDetailPresenter presenter = this.presenter;
        // Each text mask is 0x3000 plus its slot bit, for example 0x3001 for the name. A missing
        // presenter or field passes null, which clears the text.
        if ((dirtyFlags & 0x3001L) != 0) {
            ObservableField<String> enterpriseName = presenter != null ? presenter.enterpriseName : null;
            // Registering the current field, or null when there is no presenter, replaces whatever
            // listener that slot held before.
            updateRegistration(0, enterpriseName);
            TextViewBindingAdapter.setText(this.enterpriseNameView, enterpriseName != null ? enterpriseName.get() : null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ObservableField<String> statusText = presenter != null ? presenter.statusText : null;
            updateRegistration(1, statusText);
            TextViewBindingAdapter.setText(this.statusTextView, statusText != null ? statusText.get() : null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ObservableField<String> typeText = presenter != null ? presenter.typeText : null;
            updateRegistration(2, typeText);
            TextViewBindingAdapter.setText(this.typeTextView, typeText != null ? typeText.get() : null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ObservableField<String> addressText = presenter != null ? presenter.addressText : null;
            updateRegistration(3, addressText);
            TextViewBindingAdapter.setText(this.addressTextView, addressText != null ? addressText.get() : null);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ObservableField<String> vipText = presenter != null ? presenter.vipText : null;
            updateRegistration(4, vipText);
            TextViewBindingAdapter.setText(this.vipTextView, vipText != null ? vipText.get() : null);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ObservableField<String> balanceText = presenter != null ? presenter.balanceText : null;
            updateRegistration(5, balanceText);
            TextViewBindingAdapter.setText(this.balanceTextView, balanceText != null ? balanceText.get() : null);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ObservableField<String> saasText = presenter != null ? presenter.saasText : null;
            updateRegistration(6, saasText);
            TextViewBindingAdapter.setText(this.saasTextView, saasText != null ? saasText.get() : null);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ObservableField<String> contactText = presenter != null ? presenter.contactText : null;
            updateRegistration(7, contactText);
            TextViewBindingAdapter.setText(this.contactTextView, contactText != null ? contactText.get() : null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ObservableField<String> mobileText = presenter != null ? presenter.mobileText : null;
            updateRegistration(8, mobileText);
            TextViewBindingAdapter.setText(this.mobileTextView, mobileText != null ? mobileText.get() : null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            ObservableField<String> bdText = presenter != null ? presenter.bdText : null;
            updateRegistration(9, bdText);
            TextViewBindingAdapter.setText(this.bdTextView, bdText != null ? bdText.get() : null);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ObservableField<Integer> statusColor = presenter != null ? presenter.statusColor : null;
            updateRegistration(10, statusColor);
            // With no colour the current text colour is left as it is, not reset.
            if (statusColor != null && statusColor.get() != null) {
                this.statusTextView.setTextColor(statusColor.get());
            }
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ObservableField<Integer> statusVisibility = presenter != null ? presenter.statusVisibility : null;
            updateRegistration(11, statusVisibility);
            // safeUnbox turns a null Integer into 0, View.VISIBLE, so the status shows when no
            // value is given.
            this.statusTextView.setVisibility(safeUnbox(statusVisibility != null ? statusVisibility.get() : null));
        }
        // 0x3000 alone: these presenter fields are not observable, so changing them later has no
        // effect until the presenter is set again or invalidateAll runs.
        if ((dirtyFlags & 0x3000L) != 0) {
            android.support.v7.widget.LinearLayoutManager value = presenter != null ? presenter.accountLayoutManager : null;
            this.accountList.setLayoutManager(value);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            com.velroza.yxb.biz.tibao.adapter.AccountAdapter value = presenter != null ? presenter.accountAdapter : null;
            // Each list gets its layout manager before its adapter; with no presenter both are set
            // to null.
            this.accountList.setAdapter(value);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            android.support.v7.widget.LinearLayoutManager value = presenter != null ? presenter.picLayoutManager : null;
            this.picList.setLayoutManager(value);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The pictures list follows the same order as the accounts list.
            com.velroza.yxb.biz.tibao.adapter.PicAdapter value = presenter != null ? presenter.picAdapter : null;
            this.picList.setAdapter(value);
        }
    }
}
