/*
 * Drives a category-picking screen. initView fills a category list from the "params" argument and
 * shares it with a CategoryAdapter. The adapter reports back through onToggle, which keeps
 * single-choice selection, and through onSecondCategoryClick for a sub-category pick. A
 * sub-category pick is passed to the FilterFragment found by its tag, and then the back stack is
 * popped to close this screen. initView must run before the callbacks, clearListener or dismiss,
 * because it creates the adapter and fetches the fragment manager they use.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.GoodsCateVO;
import com.velroza.yxb.biz.specialproduct.adapter.CategoryAdapter;
import com.velroza.yxb.biz.specialproduct.fragment.FilterFragment;
import com.velroza.yxb.databinding.FilterConditionBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选Fragment ViewModel
 */
public class CategoryFilterFragment extends BaseViewModel
        implements CategoryAdapter.SecondCategoryListener, CategoryAdapter.CategoryToggleListener {
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<GoodsCateVO> categories;
    private CategoryAdapter categoryAdapter;
    private ListView categoryListView;
    private FragmentManager fragmentManager;
    private TextView clearBtn;
    private TextView titleView;

    public CategoryFilterFragment(Context context) {
        super(context);
        categories = new ArrayList<>();
    }

    public void initView(FilterConditionBaseBinding binding, Bundle data) {
        clearBtn = binding.backTv;
        titleView = binding.titleTv;
        categoryListView = binding.conditionList;
        titleView.setText(context.getResources().getString(R.string.cotegory_filter_str));
        categoryAdapter = new CategoryAdapter(categories, context);
        categoryListView.setAdapter(categoryAdapter);
        // If "params" is absent or empty, the list keeps its earlier contents, which are empty on
        // the first call.
        List<GoodsCateVO> goodsCateVOs = (List<GoodsCateVO>) data.get("params");
        if (null != goodsCateVOs && !goodsCateVOs.isEmpty()) {
            categories.clear();
            categories.addAll(goodsCateVOs);
        }
        bindAdapterListeners();
        // The activity must be a FragmentActivity. Its manager is used by dismiss and
        // onSecondCategoryClick.

        fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
    }

    private void bindAdapterListeners() {
        // The adapter was built before the list was filled in initView, so it needs this refresh
        // to show the loaded categories.
        categoryAdapter.notifyDataSetChanged();
        categoryAdapter.setToggleListener(this);
        categoryAdapter.setItemClickListener(this);
    }

    /**
     * Deselects every category and redraws the list, without leaving the screen.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (categories != null && !categories.isEmpty()) {
                for (GoodsCateVO item : categories) {
                    item.setSelected(false);
                }
            }
            categoryAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Pops the top entry of the activity's back stack, the same step used to close the screen
     * after a sub-category pick.
     */
    public void dismiss() {
        fragmentManager.popBackStack();

    }

    /**
     * 点击分类条目, 编辑选中状态
     */
    @Override
    public void onToggle(int position) {
        // Single choice: tapping the selected row deselects it, and tapping any other row clears
        // all rows first, so at most one category is selected. Example: row 0 is selected and row
        // 2 is tapped, so 0 turns off and 2 turns on; tapping 2 again leaves none selected. The
        // position must be a valid index into categories.
        if (null != categories && !categories.isEmpty()) {
            if (categories.get(position).isSelected()) {
                categories.get(position).setSelected(false);
            } else {
                for (GoodsCateVO vo : categories) {
                    vo.setSelected(false);
                }
                categories.get(position).setSelected(true);
            }
        }

        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondCategoryClick(int gcId1, int gcId2, String nrName) {
        Log.i("test", "gcId1" + gcId1 + "gcId2" + gcId2 + "nrNaem" + nrName);
        // The filter panel is looked up by its tag. If it is not attached, the choice is dropped,
        // but this screen still closes.
        FilterFragment fragment = (FilterFragment) fragmentManager.findFragmentByTag(FilterFragment.TAG);
        if (fragment != null) {
            fragment.setSelectedFilter(gcId1, gcId2, nrName);
        }


        fragmentManager.popBackStack();

    }
}
