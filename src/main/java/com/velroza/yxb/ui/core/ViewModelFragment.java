/*
 * Fragment that carries a view model object in a field rather than in its arguments.
 */
package com.velroza.yxb.ui.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ViewModelFragment<VM> extends Fragment {

    private VM viewModel;

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public static <M> ViewModelFragment newInstance(M viewModel){
        ViewModelFragment<M> fragment = new ViewModelFragment<>();
        fragment.setViewModel(viewModel);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this field across configuration changes, since the view
        // model is never saved in arguments or saved state.
        setRetainInstance(true);
    }
}
