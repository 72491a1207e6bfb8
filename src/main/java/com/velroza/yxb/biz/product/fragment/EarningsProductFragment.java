/*
 * Shows one product's earnings: a header with the earnings title and amount above a list of
 * explanations. newInstance stores the product bean and its pager index in the arguments. After
 * the superclass has built the view, onCreateView hands the layout binding and then those
 * arguments to the EarningsProductPresenter that serves as its view model.
 */
package com.velroza.yxb.biz.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.biz.product.presenter.EarningsProductPresenter;
import com.velroza.yxb.databinding.InfoListBaseBinding;

public class EarningsProductFragment extends BaseFragment {
    public static final String TAG = "a";
    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }
    /**
     * The bean goes in with putSerializable, so it must be Serializable; the keys "params" and
     * "position" are exactly the ones the presenter reads back.
     */
    public static EarningsProductFragment newInstance(EarningsProductVoBean earningsProductVoBean,int position){
        EarningsProductFragment fragment=new EarningsProductFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("params",earningsProductVoBean);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Built from the Context, where the sibling fragments pass the fragment itself to their
     * presenters.
     */
    public EarningsProductPresenter newPresenter(){
        return new EarningsProductPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindLayout must come before applyArguments, because applyArguments adds the header and
        // adapter to the list view that bindLayout stores.
        View v=super.onCreateView(inflater,container,savedInstanceState);
        ((EarningsProductPresenter) getViewModel()).bindLayout((InfoListBaseBinding) getBinding());
        ((EarningsProductPresenter)getViewModel()).applyArguments(getArguments());
        return v;
    }



    @Override
    public int getLayoutId() {
        return R.layout.velroza_product_fragment_productinfo_show;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

}
