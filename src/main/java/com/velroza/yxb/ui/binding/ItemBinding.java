/*
 * Contract that gives a layout id, an item type and a factory for a typed BaseViewModel.
 */
package com.velroza.yxb.ui.binding;

import com.velroza.yxb.ui.core.BaseViewModel;

public interface ItemBinding<VM extends BaseViewModel> {

    int getLayoutId();

    int getItemType();

    VM onCreateViewModel();
}
