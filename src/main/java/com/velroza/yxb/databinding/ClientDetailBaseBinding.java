/*
 * Holds public references to a client detail layout's views, two radio buttons inside a radio
 * group and a NoScrollViewPager, plus a protected ClientDetailViewModel that a subclass binds into
 * them. The constructor only stores the references it is given; finding them in the inflated
 * layout and binding the model happen in a subclass.
 */
package com.velroza.yxb.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroza.yxb.biz.myclient.viewmodel.ClientDetailViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;

public abstract class ClientDetailBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final RadioButton rbtnEnterpriseInfo;
    public final RadioButton rbtnOrder;
    public final RadioGroup rdgpClientDetail;
    public final NoScrollViewPager viewPager;
    // variables
    protected ClientDetailViewModel mModel;

    protected ClientDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioButton rbtnEnterpriseInfo
        , RadioButton rbtnOrder
        , RadioGroup rdgpClientDetail
        , NoScrollViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rbtnEnterpriseInfo = rbtnEnterpriseInfo;
        this.rbtnOrder = rbtnOrder;
        this.rdgpClientDetail = rdgpClientDetail;
        this.viewPager = viewPager;
    }
}
