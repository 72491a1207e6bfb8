/*
 * Builds the client detail screen from the enterprise passed in the intent under "info". The
 * screen has a title bar with an edit action, and a pager with the enterprise info page first and
 * the purchase order page second. The edit action routes to the enterprise detail editor with this
 * enterprise's eid and the info page's current index.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.biz.myclient.activity.ClientDetailActivity;
import com.velroza.yxb.biz.myclient.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.biz.myclient.ui.PurchaseOrderFragment;
import com.velroza.yxb.biz.tibao.fragment.EnterpriseInfoFragment;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.biz.tibao.model.FromTibao;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailViewModel extends BaseViewModel implements
        TitleBarViewModel.TitleBarRightListener {
    /**
     * Stays 0 when the intent or its "info" extra is missing.
     */
    private int eid;

    public TitleBarViewModel titleBar;
    public FragmentListPagerAdapter pagerAdapter;

    /**
     * Both pages are created together with the view model, so the same instances go to the pager
     * and are read in onRightClicked.
     */
    private EnterpriseInfoFragment tibaoFragment = new EnterpriseInfoFragment();
    private PurchaseOrderFragment purchaseOrderFragment = new PurchaseOrderFragment();

    public ClientDetailViewModel(Context context) {
        super(context);
        initFromIntent();
    }

    /**
     * Without an intent or an "info" extra, setupTabs never runs and titleBar and pagerAdapter
     * stay null.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            EnterpriseLikePo enterprise = (EnterpriseLikePo) intent.getSerializableExtra("info");
            if (enterprise != null) {
                eid = enterprise.getEid();
                setupTabs();
            }
        }
    }

    private void setupTabs() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.client_detail_page));
        titleBar.rightText.set(context.getResources().getString(R.string.string_edit_enterprise_details));
        titleBar.rightTextVisibility.set(View.VISIBLE);
        titleBar.rightTextColor.set(context.getResources().getColor(R.color.light_red));
        titleBar.setRightListener(this);

        List<Fragment> fragments = new ArrayList<>();
        tibaoFragment.setLoadOnStart(false);
        fragments.add(tibaoFragment);
        fragments.add(purchaseOrderFragment);
        // The cast requires the context to be a ClientDetailActivity; any other context throws
        // ClassCastException here.
        pagerAdapter = new FragmentListPagerAdapter(((ClientDetailActivity)context).getSupportFragmentManager(), fragments);
    }

    @Override
    public void onRightClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("from", FromTibao.HAS_TIBAO);
        bundle.putInt("comeFrom", 1);
        bundle.putInt("eid", eid);
        // eType carries the info page's getCurrentIndex as it is at the moment of the click.
        bundle.putInt("eType", tibaoFragment.getCurrentIndex());
        ARouter.getInstance().build("/tibao/EnterpriseDetailedActivity")
                .with(bundle)
                .navigation();
    }
}
