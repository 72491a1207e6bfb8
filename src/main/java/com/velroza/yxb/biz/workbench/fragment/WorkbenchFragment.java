/*
 * Hosts the workbench pager. It creates a WorkbenchPresenter as its view model, and the presenter
 * calls showWorkbenchPermissions with the permissions to show; WorkbenchPagerAdapter then splits
 * them into grid pages.
 */
package com.velroza.yxb.biz.workbench.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.workbench.pager.WorkbenchPagerAdapter;
import com.velroza.yxb.biz.workbench.presenter.WorkbenchPresenter;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.databinding.PagerBindingBase;

import java.util.List;

/**
 * 工作台主页面
 */
public class WorkbenchFragment extends BaseFragment {

    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }

    public WorkbenchPresenter newPresenter() {
        return new WorkbenchPresenter(this);
    }

    public void showWorkbenchPermissions(List<UserInfo.PermissionInfo> permissions) {
        // 填充PagerAdapter
        WorkbenchPagerAdapter adapter = new WorkbenchPagerAdapter(getChildFragmentManager(), permissions);
        ViewPager viewPager = ((PagerBindingBase)getBinding()).viewPager;
        viewPager.setAdapter(adapter);
        // The page indicator is shown and attached only when there is more than one page, which
        // means more than nine permissions; with a single page it is hidden.
        if (adapter.getPageCount() > 1) {
            ((PagerBindingBase) getBinding()).vpIndicator.setVisibility(View.VISIBLE);
            ((PagerBindingBase)getBinding()).vpIndicator.setViewPager(viewPager);
        } else {
            ((PagerBindingBase)getBinding()).vpIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_workbench;
    }

    @Override
    public int getItemType() {
        // Returns the data binding variable id through which the view model is set on the layout
        // binding.
        return BR.viewModel;
    }

}
