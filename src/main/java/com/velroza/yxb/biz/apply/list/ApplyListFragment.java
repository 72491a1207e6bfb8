/*
 * Builds one page of the apply list from a type stored in its arguments. The same type test picks
 * the layout, the binding variable and the view model, so all three always agree. Both pages get a
 * vertical LinearLayoutManager, and the to-audit page also hands its binding to its view model.
 */
package com.velroza.yxb.biz.apply.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.databinding.ApplyListBindingBase;
import com.velroza.yxb.databinding.RefreshListBaseBinding;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.widget.BaseMvvmFragment;

/**
 * One page of the apply list: fragment_to_audit bound to ApplyListViewModel, or fragment_reject
 * bound to ApplyListPresenter.
 */
public class ApplyListFragment extends BaseMvvmFragment<BaseViewModel, ViewDataBinding> {

    public static final int TYPE_TO_AUDIT = 0;
    public static final int TYPE_REJECTED = 1;

    public static ApplyListFragment newInstance(int type) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Missing arguments or a missing key fall back to TYPE_TO_AUDIT, and any value other than
        // 0, not just 1, selects the rejected page.
        return getArguments() == null ? TYPE_TO_AUDIT : getArguments().getInt("type", TYPE_TO_AUDIT);
    }

    @Override
    public int getLayoutId() {
        return getType() == TYPE_TO_AUDIT ? R.layout.fragment_to_audit : R.layout.fragment_reject;
    }

    /**
     * The variable ids of ApplyListBinding2 (17) and ApplyListBinding (9).
     */
    @Override
    public int getItemType() {
        return getType() == TYPE_TO_AUDIT ? BR.viewModel : BR.applyViewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        if (getType() == TYPE_TO_AUDIT) {
            return new ApplyListViewModel(host);
        }
        return new ApplyListPresenter(host);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getType() == TYPE_TO_AUDIT) {
            // These casts depend on getLayoutId: the to-audit layout must produce
            // ApplyListBindingBase and the other layout RefreshListBaseBinding, or a
            // ClassCastException follows.
            ApplyListBindingBase binding = (ApplyListBindingBase) getBinding();
            // The binding is used only after super.onCreateView has returned.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(host));
            ((ApplyListViewModel) getCurrentViewModel()).bindRecyclerView(binding);
        } else {
            ((RefreshListBaseBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(host));
        }
        return view;
    }

    /**
     * The pages sit in a plain pager, not in a ScrollableLayout, so nothing asks them to refresh.
     */
    @Override
    public boolean isRefreshLayout() {
        return false;
    }
}
