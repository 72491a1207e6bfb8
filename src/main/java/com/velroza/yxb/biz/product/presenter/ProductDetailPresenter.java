/*
 * Switches one product's detail area between a web introduction fragment and an earnings fragment
 * within the host's child fragment manager. applyArguments reads the product, sets both tab
 * titles, creates both fragments and shows the first page chosen by showType; tab clicks later
 * call switchFragment again. switchFragment adds a fragment the first time it is shown and
 * afterwards only hides the current page and shows the target, so each page keeps its state.
 */
package com.velroza.yxb.biz.product.presenter;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.biz.product.fragment.EarningsProductFragment;
import com.velroza.yxb.biz.product.fragment.WebProductFragment;

public class ProductDetailPresenter extends BaseViewModel {
    public ObservableField<Boolean> firstTabVisible = new ObservableField<>(false);
    public ObservableField<Boolean> secondTabVisible = new ObservableField<>(false);
    public ObservableField<String> introTitle = new ObservableField<>();//简介
    public ObservableField<String> explainTitle = new ObservableField<>();//说明
    /**
     * Set per showType in showCurrentTab; only type 2 makes it visible.
     */
    public ObservableField<Integer> containerVisibility=new ObservableField<>(View.GONE);
    private FragmentManager fragmentManager;
    /**
     * Begins as a plain instance so the first switch has a non-null fragment to hide; the first
     * page shown replaces it.
     */
    private Fragment currentFragment = new Fragment();
    private WebProductFragment webFragment;//网页
    private EarningsProductFragment earningsFragment;//收益
    private EarningsProductVoBean bean;
    private int position;

    public ProductDetailPresenter(Fragment fragment) {
        super(fragment);
        fragmentManager=fragment.getChildFragmentManager();
    }

    public void applyArguments(Bundle bundle) {
        if (bundle!=null){
            bean= (EarningsProductVoBean) bundle.get("params");
            position= (int) bundle.get("position");
            // bean is used without a null check, so the bundle must hold a product under "params".
            introTitle.set(bean.getIntroduceTitle());
            explainTitle.set(bean.getExplainTitle());
            // Both pages are created up front, but each one is added to the container only when it
            // is first shown.
            webFragment=WebProductFragment.newInstance(bean.getIntroduceUrl());
            earningsFragment=EarningsProductFragment.newInstance(bean,position);
            showCurrentTab();
        }
    }

    private void showCurrentTab() {
        // showType 1 shows only the web page, 2 shows the web page with the first tab marked, 3
        // shows the earnings page with the second tab marked; any other value adds no page.
        switch (bean.getShowType()){
            case 1:
                containerVisibility.set(View.GONE);
                switchFragment(webFragment).commit();
                break;
            case 2:
                containerVisibility.set(View.VISIBLE);
                firstTabVisible.set(true);
                secondTabVisible.set(false);
                switchFragment(webFragment).commit();
                break;
            case 3:
                containerVisibility.set(View.GONE);
                firstTabVisible.set(false);
                secondTabVisible.set(true);
                switchFragment(earningsFragment).commit();
                break;
        }
    }

    public void onClick(View v) {

        // first_linear goes back to the web page and second_linear to the earnings page, each also
        // updating which tab is marked.
        switch (v.getId()) {
            case R.id.first_linear:
                firstTabVisible.set(true);
                secondTabVisible.set(false);
                switchFragment(webFragment).commit();
                break;
            case R.id.second_linear:
                firstTabVisible.set(false);
                secondTabVisible.set(true);
                switchFragment(earningsFragment).commit();
                break;
        }
    }

    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // First display: the target is added to product_container, tagged with its class name, and
        // the current page is hidden.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.product_container, targetFragment, targetFragment.getClass().getName());
        } else {
            // Already added: hiding and showing keeps both fragments alive instead of recreating
            // them.
            transaction.hide(currentFragment)
                    .show(targetFragment);


        }
        // Updated before the commit, so callers must commit the returned transaction, or
        // currentFragment points at a page that was never shown.
        currentFragment=targetFragment;
        Log.i("test","显示"+currentFragment.getClass().getName());
        return transaction;
    }

}
