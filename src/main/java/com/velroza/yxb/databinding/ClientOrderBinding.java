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
    private static final android.databinding.p.b_2 sIncludes = new android.databinding.p.b_2(7);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.a(0, new String[]{}, new int[]{}, new int[]{});
    }
    // views
    private final TextView tvPhone;
    private final LinearLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;


    public ClientOrderBinding(android.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClientOrderBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (TextView) bindings[1]
            , (MyListView) bindings[3]
            , (TextView) bindings[2]
            , (LayoutTitleBinding) bindings[6]
            , (TextView) bindings[4]
            );
        this.tvName.setTag(null);
        this.listView.setTag(null);
        this.tvCount.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvTotal.setTag(null);
        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mIncludedLayout.e();
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedLayout.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
            mDirtyFlags |= 0x40L;
        }
        a(17);
        super.h();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListVisibility((android.databinding.k<Integer>) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.k<String>) object, fieldId);
            case 2 :
                return onChangeName((android.databinding.k<String>) object, fieldId);
            case 3 :
                return onChangeEmptyVisibility((android.databinding.k<Integer>) object, fieldId);
            case 4 :
                return onChangeInclude((LayoutTitleBinding) object, fieldId);
            case 5 :
                return onChangeAddress((android.databinding.k<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListVisibility(android.databinding.k<Integer> ListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.k<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.k<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyVisibility(android.databinding.k<Integer> EmptyVisibility, int fieldId) {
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
    private boolean onChangeAddress(android.databinding.k<String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryInfoViewModel orderModel = this.mModel;
        TitleBarViewModel orderModelTitleBar = null;
        DeliveryInfoAdapter orderModelAdapter = null;
        android.databinding.k<Integer> orderModelListVisibility = null;
        int orderModelListVisibilityGet = 0;
        android.databinding.k<String> orderModelPhone = null;
        String orderModelPhoneGet = null;
        android.databinding.k<String> orderModelName = null;
        String orderModelNameGet = null;
        android.databinding.k<Integer> orderModelEmptyVisibility = null;
        int orderModelEmptyVisibilityGet = 0;
        android.databinding.k<String> orderModelAddress = null;
        String orderModelAddressGet = null;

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
                a(0, orderModelListVisibility);


                // read orderModel.listVisibility.get(), unboxed to 0 when absent
                orderModelListVisibilityGet = android.databinding.p.a(orderModelListVisibility != null ? orderModelListVisibility.b() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (orderModel != null) {
                    // read orderModel.phone
                    orderModelPhone = orderModel.phone;
                }
                a(1, orderModelPhone);


                if (orderModelPhone != null) {
                    // read orderModel.phone.get()
                    orderModelPhoneGet = orderModelPhone.b();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (orderModel != null) {
                    // read orderModel.name
                    orderModelName = orderModel.name;
                }
                a(2, orderModelName);


                if (orderModelName != null) {
                    // read orderModel.name.get()
                    orderModelNameGet = orderModelName.b();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (orderModel != null) {
                    // read orderModel.emptyVisibility
                    orderModelEmptyVisibility = orderModel.emptyVisibility;
                }
                a(3, orderModelEmptyVisibility);


                // read orderModel.emptyVisibility.get(), unboxed to 0 when absent
                orderModelEmptyVisibilityGet = android.databinding.p.a(orderModelEmptyVisibility != null ? orderModelEmptyVisibility.b() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (orderModel != null) {
                    // read orderModel.address
                    orderModelAddress = orderModel.address;
                }
                a(5, orderModelAddress);


                if (orderModelAddress != null) {
                    // read orderModel.address.get()
                    orderModelAddressGet = orderModelAddress.b();
                }
            }

        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.a.e.a(this.tvName, orderModelNameGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.listView.setAdapter(orderModelAdapter);
            this.mIncludedLayout.setViewModel(orderModelTitleBar);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.listView.setVisibility(orderModelListVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.a.e.a(this.tvCount, orderModelAddressGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.a.e.a(this.tvPhone, orderModelPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.tvTotal.setVisibility(orderModelEmptyVisibilityGet);
        }
        a(mIncludedLayout);
    }
}
