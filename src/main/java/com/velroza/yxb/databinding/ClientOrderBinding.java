/*
 * Binds a DeliveryInfoViewModel to the delivery layout and keeps the views in step with the
 * model's observable fields. Each source owns one bit of mDirtyFlags: 0x1 listVisibility, 0x2
 * logisticsNo, 0x4 logisticsCompany, 0x8 emptyVisibility, 0x20 remark, 0x40 the model itself and
 * 0x80 a full invalidate. Setters and field callbacks set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the affected fields,
 * re-registers their listeners and writes only the affected views. The included title layout
 * receives the model's titleBar and runs its own pending bindings last.
 */
package com.velroza.yxb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.adapter.DeliveryInfoAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.DeliveryInfoViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.sollavex.kkmy.widget.MyListView;

public class ClientOrderBinding extends ClientOrderBaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Seven slots in all: the title layout is included under the root (slot 0) and stored in
        // slot 6. There is no id map, so every other view is found through its tag.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{6}, new int[]{com.velroza.yxb.R.layout.layout_title});
    }
    // views
    private final TextView tvPhone;
    private final LinearLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;


    public ClientOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClientOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives listener slots 0 to 5, which are the ids onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
            , (TextView) bindings[1]
            , (MyListView) bindings[3]
            , (TextView) bindings[2]
            , (LayoutTitleBinding) bindings[6]
            , (TextView) bindings[4]
            );
        // Each tagged view has its tag cleared once the binding holds its reference.
        this.tvName.setTag(null);
        this.listView.setTag(null);
        this.tvCount.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so one full pass rewrites every
                // view. The -1 the flags start with lasts only until the constructor calls this
                // method.
                mDirtyFlags = 0x80L;
        }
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
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setOrderModel((DeliveryInfoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setOrderModel(DeliveryInfoViewModel orderModel) {
        this.mModel = orderModel;
        synchronized(this) {
            // 0x40 also appears in every mask, so a new model re-reads all fields and moves the
            // listener registrations to the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler turns its slot
        // into one dirty bit. Returning true tells the base class that the change matters, so a
        // rebind gets scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeListVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeName((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeEmptyVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeInclude((LayoutTitleBinding) object, fieldId);
            case 5 :
                return onChangeAddress((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListVisibility(android.databinding.ObservableField<Integer> ListVisibility, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and no rebind follows.
        // Each handler below keeps the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyVisibility(android.databinding.ObservableField<Integer> EmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutTitleBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(android.databinding.ObservableField<String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryInfoViewModel orderModel = this.mModel;
        TitleBarViewModel orderModelTitleBar = null;
        DeliveryInfoAdapter orderModelAdapter = null;
        android.databinding.ObservableField<Integer> orderModelListVisibility = null;
        int orderModelListVisibilityGet = 0;
        android.databinding.ObservableField<String> orderModelPhone = null;
        String orderModelPhoneGet = null;
        android.databinding.ObservableField<String> orderModelName = null;
        String orderModelNameGet = null;
        android.databinding.ObservableField<Integer> orderModelEmptyVisibility = null;
        int orderModelEmptyVisibilityGet = 0;
        android.databinding.ObservableField<String> orderModelAddress = null;
        String orderModelAddressGet = null;

        // 0xef is every bit except 0x10, so a change reported only for the included title binding
        // skips every read here and every view write below, reaching only executeBindingsOn.
        if ((dirtyFlags & 0xefL) != 0) {


            if ((dirtyFlags & 0xc0L) != 0) {
                if (orderModel != null) {
                    // read orderModel.titleBar
                    orderModelTitleBar = orderModel.titleBar;
                    // read orderModel.adapter
                    orderModelAdapter = orderModel.adapter;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (orderModel != null) {
                    // read orderModel.listVisibility
                    orderModelListVisibility = orderModel.listVisibility;
                }
                // Registration runs even when the field is null, so slot 0 always follows the
                // current model's observable and drops the old one. The 0 used for a missing value
                // equals View.VISIBLE, so the list stays shown until a value arrives.
                updateRegistration(0, orderModelListVisibility);


                // read orderModel.listVisibility.get(), unboxed to 0 when absent
                orderModelListVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(orderModelListVisibility != null ? orderModelListVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (orderModel != null) {
                    // read orderModel.logisticsNo
                    orderModelPhone = orderModel.logisticsNo;
                }
                updateRegistration(1, orderModelPhone);


                if (orderModelPhone != null) {
                    // read orderModel.logisticsNo.get()
                    orderModelPhoneGet = orderModelPhone.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (orderModel != null) {
                    // read orderModel.logisticsCompany
                    orderModelName = orderModel.logisticsCompany;
                }
                updateRegistration(2, orderModelName);


                if (orderModelName != null) {
                    // read orderModel.logisticsCompany.get()
                    orderModelNameGet = orderModelName.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (orderModel != null) {
                    // read orderModel.emptyVisibility
                    orderModelEmptyVisibility = orderModel.emptyVisibility;
                }
                updateRegistration(3, orderModelEmptyVisibility);


                // read orderModel.emptyVisibility.get(), unboxed to 0 when absent
                orderModelEmptyVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(orderModelEmptyVisibility != null ? orderModelEmptyVisibility.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (orderModel != null) {
                    // read orderModel.remark
                    orderModelAddress = orderModel.remark;
                }
                updateRegistration(5, orderModelAddress);


                if (orderModelAddress != null) {
                    // read orderModel.remark.get()
                    orderModelAddressGet = orderModelAddress.get();
                }
            }

        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, orderModelNameGet);
        }
        // 0xc0 fires only for a new model or a full invalidate. The adapter and titleBar are plain
        // references, not observables, so reassigning them inside the model is not noticed.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.listView.setAdapter(orderModelAdapter);
            this.mIncludedLayout.setViewModel(orderModelTitleBar);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.listView.setVisibility(orderModelListVisibilityGet);
        }
        // tvCount shows the remark field, tvPhone shows logisticsNo and tvName shows
        // logisticsCompany. Each write has its own mask, so a remark change (bit 0x20, mask 0xe0)
        // updates only tvCount.
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, orderModelAddressGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, orderModelPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // tvTotal's visibility comes from emptyVisibility and falls back to 0 the same way as
            // the list's.
            this.tvTotal.setVisibility(orderModelEmptyVisibilityGet);
        }
        // Runs after the title layout has been given its view model above, so the included layout
        // binds with the current value.
        executeBindingsOn(mIncludedLayout);
    }
}
