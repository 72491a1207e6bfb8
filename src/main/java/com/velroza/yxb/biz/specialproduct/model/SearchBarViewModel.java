/*
 * Drives the search-and-filter panel: it keeps its own GoodsListRequestParams for category,
 * producer and keyword, and fills the category and producer choices from one searchGoods call.
 * setCategory and setProduceUnit only record a choice. onSearch and reset push the parameters into
 * the DrugFragment found by tag and pop the panel off the back stack. Sub-panels for categories
 * and producers are added on top of the panel with addToBackStack. A back press either pops a
 * sub-panel or plays the exit animation, and the fade-out listener pops the panel when the
 * animation ends.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.GoodsCateVO;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.bean.http.GoodsSearchResultVO;
import com.velroza.yxb.biz.specialproduct.animation.AnimationStateListener;
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;
import com.velroza.yxb.biz.specialproduct.fragment.AllCategoryFragment;
import com.velroza.yxb.biz.specialproduct.fragment.DrugFragment;
import com.velroza.yxb.biz.specialproduct.fragment.ProductorConditionFragment;
import com.velroza.yxb.biz.specialproduct.repository.GoodsRepository;
import com.velroza.yxb.databinding.SearchFilterBaseBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters here are separate from the list's; they reach the list only through
 * DrugFragment.applyFilter.
 */
public class SearchBarViewModel extends BaseViewModel {
    // 动画效果
    public final ObservableField<Animation> enterAnim = new ObservableField<Animation>();
    /**
     * Bound animations: the panel opens with fade-in and slide-in, and hideFilters swaps them for
     * slide-out and fade-out.
     */
    public final ObservableField<Animation> exitAnim = new ObservableField<Animation>();
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    /**
     * Set on fadeOutAnim in bind; its isRunning check in hideFilters keeps a second back press
     * from starting the exit again.
     */
    private AnimationStateListener animationListener;

    private FragmentManager fragmentManager;
    private EditText searchInput;
    private AllCategoryFragment categoryFilterFragment;
    private ProductorConditionFragment searchFragment;
    private GoodsListRequestParams requestParams;
    private GoodsRepository goodsRepository;

    private List<GoodsCateVO> categoryList = new ArrayList<>();
    private List<String> unitNames = new ArrayList<>();
    private List<CategoryItem> unitItems = new ArrayList<>();

    public ObservableField<String> categoryText = new ObservableField<>();
    public ObservableField<String> unitText = new ObservableField<>();

    /**
     * context must be a FragmentActivity, because initAnimations casts it to get the support
     * FragmentManager.
     */
    public SearchBarViewModel(Fragment host) {
        super(host);

        initAnimations();
    }

    /**
     * Besides loading the four animations, it also creates the repository, the fragment manager
     * and a fresh parameter object.
     */
    private void initAnimations() {
        goodsRepository = new GoodsRepository();
        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        requestParams = new GoodsListRequestParams();

        // 动画加载
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out);
    }

    public void bind(SearchFilterBaseBinding binding, Bundle savedInstanceState) {
        searchInput = binding.etKeyword;

        // 动画切换
        animationListener = new AnimationStateListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }
        };
        // Only the fade-out has this listener, so the panel leaves the back stack only after the
        // exit fade has finished.
        fadeOutAnim.setAnimationListener(animationListener);
        enterAnim.set(fadeInAnim);
        exitAnim.set(slideInAnim);

        if (savedInstanceState != null) {
            // The saved state under key "params" replaces the fresh parameters, and the inputs and
            // labels are refilled from it: the keyword box gets the stored name, or the hint when
            // the name is empty.
            requestParams = (GoodsListRequestParams) savedInstanceState.get("params");

            // 更新搜索条件文本
            if (TextUtils.isEmpty(requestParams.getNrName())) {
                searchInput.setHint("按药品名搜索");
            }
            else {
                searchInput.setText(requestParams.getNrName());
            }

            categoryText.set(requestParams.getGcName());
            unitText.set(requestParams.getNrProduceUnit());
        }

        // Runs on every bind, using the current parameters, so the restored filter also narrows
        // the lists of categories and producers offered.
        loadFilterData();
    }

    private void loadFilterData() {
        // Only the category and producer lists are taken from the response; the goods in it are
        // not used here.
        goodsRepository.searchGoods(requestParams, new BaseObserver<GoodsSearchResultVO>(this) {
            @Override
            public void onSuccess(GoodsSearchResultVO data) {
                if (data != null) {
                    updateCategories(data.getGoodsCate1());
                    updateUnits(data.getNrProduceUnitList());
                }
            }
        });
    }

    /**
     * 搜索得到的所有分类信息
     */
    private void updateCategories(List<GoodsCateVO> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }

        categoryList.clear();
        categoryList.addAll(categories);
    }

    /**
     * Keeps the raw names, and builds one CategoryItem per name for the producer picker opened by
     * showSearchFilter.
     */
    private void updateUnits(List<String> names) {
        if (names == null || names.isEmpty()) {
            return;
        }

        unitNames.clear();
        unitNames.addAll(names);

        // 更新生产厂家列表
        for (String name : names) {
            CategoryItem item = new CategoryItem();
            item.setName(name);
            unitItems.add(item);
        }
    }

    /**
     * Only records the choice and updates the label; the list is not reloaded until onSearch.
     */
    public void setCategory(int categoryId1, int categoryId2, String categoryName) {
        requestParams.setGcId1(categoryId1);
        requestParams.setGcId2(categoryId2);
        requestParams.setGcName(categoryName);

        categoryText.set(categoryName);
    }

    public void setProduceUnit(String produceUnit) {
        requestParams.setNrProduceUnit(produceUnit);
        unitText.set(produceUnit);
    }

    /**
     * The keyword is trimmed before use. If no DrugFragment is registered under its tag, the
     * filter is dropped, but the panel is still popped.
     */
    public void onSearch() {
        requestParams.setNrName(searchInput.getText().toString().trim());

        DrugFragment drugFragment = (DrugFragment) fragmentManager.findFragmentByTag(DrugFragment.TAG);
        if (drugFragment != null) {
            drugFragment.applyFilter(requestParams.getGcId1(), requestParams.getGcId2(), requestParams.getNrProduceUnit(),
                    requestParams.getNrName(), requestParams.getGcName());
        }

        fragmentManager.popBackStack();
    }

    /**
     * Clears every field and the inputs, then applies the empty filter to the list at once and
     * closes the panel, so no extra search tap is needed.
     */
    public void reset() {
        categoryText.set("");
        unitText.set("");

        requestParams.setNrProduceUnit("");
        requestParams.setGcId1(0);
        requestParams.setGcId2(0);
        requestParams.setNrName("");
        requestParams.setGcName("");

        searchInput.setText("");
        searchInput.setHint("按药品名搜索");

        DrugFragment drugFragment = (DrugFragment) fragmentManager.findFragmentByTag(DrugFragment.TAG);
        if (drugFragment != null) {
            drugFragment.applyFilter(requestParams.getGcId1(), requestParams.getGcId2(), requestParams.getNrProduceUnit(),
                    requestParams.getNrName(), requestParams.getGcName());
        }

        fragmentManager.popBackStack();
    }

    // 显示所有分类
    public void showCategoryFilter() {
        // Receives the categories loaded so far; if loadFilterData has not answered yet, this list
        // is empty.
        categoryFilterFragment = AllCategoryFragment.newInstance(categoryList);
        FragmentTransaction ft2 = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        ft2.add(R.id.filter_container, categoryFilterFragment, AllCategoryFragment.TAG);
        ft2.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
        ft2.addToBackStack(null);
        ft2.commit();
    }

    // 显示生产厂家
    public void showSearchFilter() {
        // Likewise opens with whatever producer items have been loaded so far.
        searchFragment = ProductorConditionFragment.newInstance("生产厂家", "输入关键字搜索", "", unitItems, 0);
        FragmentTransaction ft2 = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        ft2.add(R.id.filter_container, searchFragment, ProductorConditionFragment.TAG);
        ft2.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
        ft2.addToBackStack(null);
        ft2.commit();
    }

    /**
     * With more than one back-stack entry, a sub-panel is open above the panel and only it is
     * popped. With exactly one, only the panel remains, so the exit animation runs and its
     * listener pops it. With zero entries nothing happens.
     */
    public void onBackPressed() {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        int size = fm.getBackStackEntryCount();
        if (size > 1) {
            fm.popBackStack();
        } else if (size == 1) {
            hideFilters();
        }
    }

    private void hideFilters() {
        // Skipped while the exit animation is still running, so a single fade-out leads to a
        // single popBackStack.
        if (!animationListener.isRunning()) {

            exitAnim.set(slideOutAnim);
            enterAnim.set(fadeOutAnim);
        }
    }
}
