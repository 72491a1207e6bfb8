package com.velroza.yxb.biz.apply.activity;

import android.support.design.widget.TabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.apply.list.ApplyTabPresenter;
import com.velroza.yxb.databinding.ApplyTabBaseBinding;

import java.util.List;

/**
 * 审核列表: the tabs of the apply list over a pager of its pages.
 */
@Route(path = "/apply/ApplyListActivity")
public class ApplyListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    public ApplyTabPresenter onCreateViewModel() {
        return new ApplyTabPresenter(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    /**
     * Links the tabs to the pager and names them. The first tab also shows count, the number of
     * tasks waiting for audit.
     */
    public void setupTabs(List<String> titles, int count) {
        ApplyTabBaseBinding binding = (ApplyTabBaseBinding) getBinding();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < titles.size() && i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(i == 0 ? titles.get(i) + "(" + count + ")" : titles.get(i));
            }
        }
    }
}
