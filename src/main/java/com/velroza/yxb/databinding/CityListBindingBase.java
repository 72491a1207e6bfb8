package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollavex.kkmy.widget.MyListView;

/**
 * Holds the views of a city row and its nested MyListView. All are final and are assigned once in
 * the constructor.
 */
public abstract class CityListBindingBase extends ViewDataBinding {

    /**
     * 城市选中图标
     */
    public final android.widget.ImageView checkCity;

    /**
     * 控制展开和收缩
     */
    public final android.widget.ImageView expandIcon;

    /**
     * 城市级别的列表
     */
    public final MyListView cityList;

    /**
     * 城市级别的行列表
     */
    public final RelativeLayout cityRowLayout;

    /**
     * 城市级别的名称
     */
    public final TextView cityNameText;

    /**
     * 已经选中城市的数量
     */
    public final TextView selectedCountText;

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     * @param localFieldCount  局部布局数
     * @param checkCity        checkImg
     * @param expandIcon       expandImg
     * @param cityList         listView
     * @param cityRowLayout    relativeLayout
     * @param cityNameText     textView
     * @param selectedCountText textView
     */
    protected CityListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView checkCity, ImageView expandIcon, MyListView cityList,
                                  RelativeLayout cityRowLayout, TextView cityNameText, TextView selectedCountText) {
        // Argument order differs from layout slot order. Each view has to be passed to its
        // matching parameter.
        super(bindingComponent, root, localFieldCount);
        this.checkCity = checkCity;
        this.expandIcon = expandIcon;
        this.cityList = cityList;
        this.cityRowLayout = cityRowLayout;
        this.cityNameText = cityNameText;
        this.selectedCountText = selectedCountText;
    }
}
