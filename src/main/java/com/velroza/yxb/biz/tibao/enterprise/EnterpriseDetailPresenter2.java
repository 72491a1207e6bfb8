/*
 * Builds the client detail screen's view model. It sets a title bar with the client detail title,
 * then creates an EnterpriseInfoFragment and places it in the framelayout_enterpris container of
 * the hosting activity. The context must be an EnterpriseInfoActivity, because it is cast to reach
 * that activity's fragment manager.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.EnterpriseInfoActivity;
import com.velroza.yxb.biz.tibao.fragment.EnterpriseInfoFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class EnterpriseDetailPresenter2 extends BaseViewModel {

    public TitleBarViewModel titleBar;

    public EnterpriseDetailPresenter2(Context context) {
        super(context);
        init();
    }

    public void init() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.client_detail_page));
        EnterpriseInfoFragment enterpriseInfoFragment = new EnterpriseInfoFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // When the extra is absent the fragment loads on start, since the default is true;
                // with no intent or no extras, setLoadOnStart is never called.
                enterpriseInfoFragment.setLoadOnStart(bundle.getBoolean("perationPeopleVisible", true));
            }
        }
        ((EnterpriseInfoActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout_enterpris, enterpriseInfoFragment).commit();

    }
}
