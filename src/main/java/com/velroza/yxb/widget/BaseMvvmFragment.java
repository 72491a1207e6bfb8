/*
 * Abstract base fragment that pairs a data-binding layout with a view model and forwards each
 * lifecycle callback and activity result to that view model, always after the framework's own
 * super call. The view model comes from onCreateViewModel during attach and is set on the binding
 * in onCreateView. It then receives onCreate through onDetach in the order the framework delivers
 * them. The fragment also acts as a ScrollHelper child but reports no scrollable view unless a
 * subclass overrides getScrollView.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.binding.ItemBinding;

public abstract class BaseMvvmFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends
    Fragment implements ItemBinding<VM>, ScrollHelper.ScrollChild {

    protected BaseActivity host;
    private VM viewModel;
    private B binding;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        host = (BaseActivity) context;
        // The view model is fetched in onAttach, so every later callback, including onCreate, can
        // use it. Each attach calls onCreateViewModel again.
        viewModel = onCreateViewModel();
        viewModel.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; passing the container still lets the root's layout params be resolved.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container,
            false);
        // getItemType supplies the binding variable id, so the layout must declare a variable with
        // that id for the view model to be bound.
        binding.setVariable(getItemType(), viewModel);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewModel.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View getScrollView() {
        // Returning null makes ScrollHelper see no scroll child, so its fling does nothing and
        // isRefreshAtTop is false.
        return null;
    }

    /**
     * Null until onCreateView has run.
     */
    public B getBinding(){
        return binding;
    }

    public VM getCurrentViewModel(){
        return viewModel;
    }
}
