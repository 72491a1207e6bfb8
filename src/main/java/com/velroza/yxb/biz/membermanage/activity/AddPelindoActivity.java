/*
 * Hosts a searchable list of businesses, routed at /membermanage/AddPelindoActivity. onCreate
 * builds a SearchViewModel for the title bar and binds it into MemberGridBinding, while
 * BusinessListViewModel, created on the same binding, owns the list and the query. The right
 * button sends the current keyword to that view model, and emptying the box sends an empty
 * keyword, so both paths end in one search method.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessListViewModel;
import com.velroza.yxb.databinding.MemberGridBinding;

@Route(path = "/membermanage/AddPelindoActivity")
public class AddPelindoActivity extends BaseActivity implements TextWatcher,SearchViewModel.SearchRightListener {

    /**
     * Created in onCreate and read in onRightClicked; like any Java field it is null until
     * onCreate runs.
     */
    private SearchViewModel titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pelindo;
    }

    @Override
    public BusinessListViewModel onCreateViewModel() {
        return new BusinessListViewModel(this, (MemberGridBinding) getBinding());
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = new SearchViewModel(this);
        titleBar.setClearVisibility(true);
        titleBar.setLoading(true);
        titleBar.setTitle(getResources().getString(R.string.lb_myclient_btn_search));
        titleBar.setIcon(getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        titleBar.setRightVisibility(View.VISIBLE);
        titleBar.setRightListener(this);
        titleBar.setExternalWatcher(this);

        ((MemberGridBinding) getBinding()).setViewModel(titleBar);

        titleBar.setHint(getResources().getString(R.string.input_business_name));
        ((MemberGridBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    @Override
    public void onRightClicked(View view) {
        // Takes the text the bound keyword field holds at click time; nothing is trimmed here.
        String key = titleBar.getKeyword().get();
        //页面搜索
        ((BusinessListViewModel) getViewModel()).search(key);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Only an empty box triggers a search while typing, and other edits wait for the right
        // button; for example, deleting the last character searches with "".
        if(s.length() == 0) {
            ((BusinessListViewModel) getViewModel()).search("");
        }
    }
}
