/*
 * Binds an OrderDetailViewModel to an order detail screen. Twelve observable fields of the model
 * drive the visibility of the empty layout, the bottom bar and the scroll view, and the text of
 * nine text views, while the model's title bar goes to an included title binding. Each observable
 * owns one bit in mDirtyFlags, which onFieldChange sets through its onChange method; setViewModel
 * sets 0x2000 and invalidateAll sets 0x4000. executeBindings swaps out the flags, re-reads and
 * re-registers only the dirty observables, writes the affected views and finally runs the include.
 * The shared views and the model field are inherited from ClientInfoBaseBinding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.sollavex.kkmy.widget.MyListView;

public class TransactionDetailBinding extends ClientInfoBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x2 to 0x1000 belong to local fields 1 to 12, 0x1 to local field 0, 0x2000 to the model
     * and 0x4000 to a full invalidation. The field starts at -1, and then the constructor's
     * invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    private final TextView mboundView10;

    private final TextView mboundView11;

    private final TextView mboundView12;

    private final TextView mboundView3;

    private final TextView mboundView4;

    static {
        // Nineteen slots: layout_title is included from root slot 0 into slot 13, and five views
        // with ids are placed in slots 14 to 18.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{13}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_link_location, 14);
        sViewsWithIds.put(R.id.lv_drugs, 15);
        sViewsWithIds.put(R.id.lv_moneys, 16);
        sViewsWithIds.put(R.id.frame_bottom, 17);
        sViewsWithIds.put(R.id.linear_jicai_order, 18);
    }

    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the nineteen views and bindings that the
        // private constructor casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are thirteen local fields, ids 0 to 12, one for each case in onFieldChange. The
        // views after the count are passed positionally, so their order must match the base
        // constructor's parameter list.
        super( bindingComponent, root, 13
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[14]
                , (LayoutTitleBinding) bindings[13]
                , (LinearLayout) bindings[18]
                , (EmptyDataLayout) bindings[1]
                , (MyListView) bindings[15]
                , (MyListView) bindings[16]
                , (RelativeLayout) bindings[5]
                , (ScrollView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // Views bound in this class have the markers used during mapping cleared from their tags.
        this.emptyLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlBottom.setTag(null);
        this.scrollView.setTag(null);
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        this.tvThree.setTag(null);
        this.tvFour.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // Only variable id 17, the model, is handled; any other id returns false.
        case 17 :
            setViewModel((OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(OrderDetailViewModel ViewModel) {
        // The model is kept in the inherited mModel field. Bit 0x2000 is part of every mask in
        // executeBindings, so all values are re-read.
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only bit 0x4000; since every mask in executeBindings includes it, all views
            // refresh.
            mDirtyFlags = 0x4000L;
        }
        // The title include is invalidated as well, so it also rebinds fully.
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title include also counts as pending work.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleVisibility(ObservableField<Integer> titleVisibility, int fieldId) {
        // Field id 0 means the observable's value changed: it sets this field's bit, 0x2 for local
        // field 1, and returns true so that a rebind is scheduled. Any other field id is ignored,
        // and the methods below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListVisibility(ObservableField<Integer> listVisibility, int fieldId) {
        // Local field 2 holds the model's contentVisibility, as registered in executeBindings; its
        // bit is 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSummaryText(ObservableField<String> summaryText, int fieldId) {
        // Local field 3 holds the model's orderStatus, whatever the method name suggests; its bit
        // is 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDateText(ObservableField<String> dateText, int fieldId) {
        // Local field 4 holds the model's payStatus, according to the updateRegistration call in
        // executeBindings; its bit is 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAmountText(ObservableField<String> amountText, int fieldId) {
        // Local field 5 holds the model's contactPeople; its bit is 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNameText(ObservableField<String> nameText, int fieldId) {
        // Local field 6 holds the model's contactTel; its bit is 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBadgeVisibility(ObservableField<Integer> badgeVisibility, int fieldId) {
        // Local field 7 holds the model's contactVisibility; its bit is 0x80.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRemarkText(ObservableField<String> remarkText, int fieldId) {
        // Local field 8 holds the model's contactAddress; its bit is 0x100.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> subtitleText, int fieldId) {
        // Local field 9 holds the model's sellerName; its bit is 0x200.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyText(ObservableField<String> emptyText, int fieldId) {
        // Local field 10 holds the model's orderSn; its bit is 0x400.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHintText(ObservableField<String> hintText, int fieldId) {
        // Local field 11 holds the model's orderTime; its bit is 0x800.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFooterText(ObservableField<String> footerText, int fieldId) {
        // Local field 12 holds the model's payMethod; its bit is 0x1000.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that local id and lets the
        // matching onChange method set its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeTitleVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeListVisibility((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeSummaryText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDateText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAmountText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeBadgeVisibility((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeRemarkText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeEmptyText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeFooterText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Moving the flags into a local under the lock means that changes arriving during this
            // bind set fresh bits and cause another rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        OrderDetailViewModel model = mModel;
        int modelBadgeVisibilityInt = 0;
        int modelTitleVisibilityInt;
        int modelListVisibilityInt;
        java.lang.String modelSummaryText;
        java.lang.String modelDateText;
        TitleBarViewModel modelLayoutTitle;
        java.lang.String modelAmountText;
        java.lang.String modelNameText;
        java.lang.String modelRemarkText;
        java.lang.String modelSubtitleText;
        java.lang.String modelHintText;
        java.lang.String modelFooterText;
        java.lang.String modelEmptyText;

        // each dirty bit marks one observable (bits 0-12) or the model variable (0x2000) that needs rebinding
        if ((dirtyFlags & 0x7ffeL) != 0) {
            // Each mask is one observable's bit plus 0x6000, the model and invalidate bits. For
            // example, when orderTime changes, local field 11 sets 0x800, so only the 0x6800
            // blocks run: orderTime is re-read and re-registered, and mboundView10 gets its text.
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<Integer> modelTitleVisibility;
                if (model != null) {
                    modelTitleVisibility = model.loadingVisibility;
                } else {
                    modelTitleVisibility = null;
                }
                // Registering the current observable, or null when there is no model, moves the
                // listener, so an observable from a replaced model no longer triggers this
                // binding.
                updateRegistration(1, modelTitleVisibility);
                // safeUnbox turns a null Integer into 0, which setVisibility reads as
                // View.VISIBLE, so without a model the empty layout is shown.
                modelTitleVisibilityInt = safeUnbox(modelTitleVisibility != null ? modelTitleVisibility.get() : null);
            } else {
                modelTitleVisibilityInt = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Integer> modelListVisibility;
                if (model != null) {
                    modelListVisibility = model.contentVisibility;
                } else {
                    modelListVisibility = null;
                }
                updateRegistration(2, modelListVisibility);
                modelListVisibilityInt = safeUnbox(modelListVisibility != null ? modelListVisibility.get() : null);
            } else {
                modelListVisibilityInt = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> modelSummaryText2;
                if (model != null) {
                    modelSummaryText2 = model.orderStatus;
                } else {
                    modelSummaryText2 = null;
                }
                updateRegistration(3, modelSummaryText2);
                if (modelSummaryText2 != null) {
                    modelSummaryText = modelSummaryText2.get();
                } else {
                    modelSummaryText = null;
                }
            } else {
                modelSummaryText = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> modelDateText2;
                if (model != null) {
                    modelDateText2 = model.payStatus;
                } else {
                    modelDateText2 = null;
                }
                updateRegistration(4, modelDateText2);
                if (modelDateText2 != null) {
                    modelDateText = modelDateText2.get();
                } else {
                    modelDateText = null;
                }
            } else {
                modelDateText = null;
            }
            // titleBar is a plain field, so it is read only when the model is set or everything is
            // invalidated.
            modelLayoutTitle = (dirtyFlags & 0x6000L) != 0 && model != null ? model.titleBar : null;
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> modelAmountText2;
                if (model != null) {
                    modelAmountText2 = model.contactPeople;
                } else {
                    modelAmountText2 = null;
                }
                updateRegistration(5, modelAmountText2);
                if (modelAmountText2 != null) {
                    modelAmountText = modelAmountText2.get();
                } else {
                    modelAmountText = null;
                }
            } else {
                modelAmountText = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> modelNameText2;
                if (model != null) {
                    modelNameText2 = model.contactTel;
                } else {
                    modelNameText2 = null;
                }
                updateRegistration(6, modelNameText2);
                if (modelNameText2 != null) {
                    modelNameText = modelNameText2.get();
                } else {
                    modelNameText = null;
                }
            } else {
                modelNameText = null;
            }
            // No else branch is needed here, because the variable was set to 0 at its declaration
            // and is used only under this same mask.
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<Integer> modelBadgeVisibility;
                if (model != null) {
                    modelBadgeVisibility = model.contactVisibility;
                } else {
                    modelBadgeVisibility = null;
                }
                updateRegistration(7, modelBadgeVisibility);
                modelBadgeVisibilityInt = safeUnbox(modelBadgeVisibility != null ? modelBadgeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> modelRemarkText2;
                if (model != null) {
                    modelRemarkText2 = model.contactAddress;
                } else {
                    modelRemarkText2 = null;
                }
                updateRegistration(8, modelRemarkText2);
                if (modelRemarkText2 != null) {
                    modelRemarkText = modelRemarkText2.get();
                } else {
                    modelRemarkText = null;
                }
            } else {
                modelRemarkText = null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> modelSubtitleText2;
                if (model != null) {
                    modelSubtitleText2 = model.sellerName;
                } else {
                    modelSubtitleText2 = null;
                }
                updateRegistration(9, modelSubtitleText2);
                if (modelSubtitleText2 != null) {
                    modelSubtitleText = modelSubtitleText2.get();
                } else {
                    modelSubtitleText = null;
                }
            } else {
                modelSubtitleText = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> modelEmptyText2;
                if (model != null) {
                    modelEmptyText2 = model.orderSn;
                } else {
                    modelEmptyText2 = null;
                }
                updateRegistration(10, modelEmptyText2);
                if (modelEmptyText2 != null) {
                    modelEmptyText = modelEmptyText2.get();
                } else {
                    modelEmptyText = null;
                }
            } else {
                modelEmptyText = null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> modelHintText2;
                if (model != null) {
                    modelHintText2 = model.orderTime;
                } else {
                    modelHintText2 = null;
                }
                updateRegistration(11, modelHintText2);
                if (modelHintText2 != null) {
                    modelHintText = modelHintText2.get();
                } else {
                    modelHintText = null;
                }
            } else {
                modelHintText = null;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> modelFooterText2;
                if (model != null) {
                    modelFooterText2 = model.payMethod;
                } else {
                    modelFooterText2 = null;
                }
                updateRegistration(12, modelFooterText2);
                if (modelFooterText2 != null) {
                    modelFooterText = modelFooterText2.get();
                } else {
                    modelFooterText = null;
                }
            } else {
                modelFooterText = null;
            }
        } else {
            // These defaults only satisfy definite assignment; every setter below needs a bit that
            // this branch rules out, so none of them runs.
            modelFooterText = null;
            modelHintText = null;
            modelDateText = null;
            modelLayoutTitle = null;
            modelRemarkText = null;
            modelSubtitleText = null;
            modelAmountText = null;
            modelNameText = null;
            modelSummaryText = null;
            modelEmptyText = null;
            modelBadgeVisibilityInt = 0;
            modelTitleVisibilityInt = 0;
            modelListVisibilityInt = 0;
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Hands the title bar view model to the include; its views update when
            // executeBindingsOn runs at the end.
            this.mIncludedLayout.setViewModel(modelLayoutTitle);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // titleVisibility (the model's loadingVisibility) drives emptyLayout, not a title view.
            // Its value goes straight to setVisibility, so it must be a View visibility constant.
            this.emptyLayout.setVisibility(modelTitleVisibilityInt);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Each text view takes one observable: orderTime here, then contactAddress,
            // sellerName, payMethod and contactPeople, and after that contactTel, payStatus,
            // orderStatus and orderSn go into tvOne to tvFour.
            TextViewBindingAdapter.setText(this.mboundView10, modelHintText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, modelRemarkText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, modelSubtitleText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // payMethod is written under mask 0x7000, which is its bit 0x1000 plus the model and
            // invalidate bits.
            TextViewBindingAdapter.setText(this.mboundView3, modelFooterText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelAmountText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // badgeVisibility (contactVisibility) controls rlBottom, and listVisibility
            // (contentVisibility), below, controls scrollView.
            this.rlBottom.setVisibility(modelBadgeVisibilityInt);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // With no model the value is 0, so the scroll view is shown.
            this.scrollView.setVisibility(modelListVisibilityInt);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.tvOne, modelNameText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTwo, modelDateText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.tvThree, modelSummaryText);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.tvFour, modelEmptyText);
        }
        // Runs the title include's pending bindings last, after it has received its view model
        // above.
        executeBindingsOn(mIncludedLayout);
    }
}
