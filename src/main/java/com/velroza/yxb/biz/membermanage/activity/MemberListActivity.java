/*
 * Lists members under a collapsing search header, routed at /membermanage/MemberListActivity.
 * onCreate configures a SearchViewModel, binds it as the header's home data, gives the recycler
 * view a vertical LinearLayoutManager and listens to app bar offsets. The right search button
 * passes the keyword to MemberListViewModel2, and the offset listener keeps pull-to-refresh in
 * step with the header.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel2;
import com.velroza.yxb.databinding.HomeHeaderBindingBase;

@Route(path = "/membermanage/MemberListActivity")
public class MemberListActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, SearchViewModel.SearchRightListener {

    public SearchViewModel titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.member_manage_activity_member_list;
    }

    @Override
    public MemberListViewModel2 onCreateViewModel() {
        return new MemberListViewModel2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = new SearchViewModel(this);
        titleBar.setClearVisibility(true);
        titleBar.setLoading(true);
        titleBar.setTitle(getString(R.string.lb_myclient_btn_search));
        titleBar.setIcon(getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        titleBar.setRightVisibility(View.VISIBLE);
        titleBar.setRightListener(this);
        titleBar.setHint(getString(R.string.member_manage_hint_search));
        ((HomeHeaderBindingBase) getBinding()).setHomeData(titleBar);

        ((HomeHeaderBindingBase) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((HomeHeaderBindingBase) getBinding()).appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses, so refresh
     * is enabled only at offset 0. At, say, -40 a downward drag expands the header instead of
     * starting a refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ((HomeHeaderBindingBase) getBinding()).refreshLayout.setEnabled(verticalOffset >= 0);
    }

    @Override
    public void onRightClicked(View view) {
        // Sends the keyword as it stands, untrimmed.
        String key = titleBar.getKeyword().get();

        ((MemberListViewModel2) getViewModel()).search(key);
    }
}
