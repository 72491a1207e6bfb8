/*
 * View model that adds nothing to BaseViewModel and only forwards its context.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;

import com.velroza.yxb.ui.core.BaseViewModel;

public class ClientBaseViewModel extends BaseViewModel {

    public ClientBaseViewModel(Context context) {
        super(context);
    }
}
