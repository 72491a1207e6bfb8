/*
 * Abstract base holding the two TextViews of a province row, the province name and its selected
 * count. Both are assigned once by the constructor and read through public final fields.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ProvinceItemBindingBase extends ViewDataBinding {

    /**
     * 省名
     */
    public final TextView provinceNameText;

    /**
     * 选中数量
     */
    public final TextView selectedCountText;

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             view
     * @param localFieldCount  局部布局数
     * @param provinceNameText 省名
     * @param selectedCountText 选中数量
     */
    protected ProvinceItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView provinceNameText, TextView selectedCountText) {
        // ProvinceItemBinding passes 0 here, since it tracks no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.provinceNameText = provinceNameText;
        this.selectedCountText = selectedCountText;
    }
}
