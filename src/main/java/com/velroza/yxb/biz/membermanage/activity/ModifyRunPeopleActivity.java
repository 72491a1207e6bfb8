/*
 * Shows a searchable list of run people, routed at /membermanage/ModifyRunPeopleActivity. onCreate
 * binds a SearchViewModel as the business variable of RunPeopleListBinding and gives the recycler
 * a LinearLayoutManager, while RunPeopleViewModel, built on the same binding, runs the queries.
 * The right button searches with the typed keyword, and an emptied box searches with an empty one.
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
import com.velroza.yxb.biz.membermanage.viewmodel.RunPeopleViewModel;
import com.velroza.yxb.databinding.RunPeopleListBinding;

@Route(path = "/membermanage/ModifyRunPeopleActivity")
public class ModifyRunPeopleActivity extends BaseActivity implements TextWatcher,SearchViewModel.SearchRightListener {

    private SearchViewModel titleBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_run_people;
    }

    @Override
    public RunPeopleViewModel onCreateViewModel() {
        // The cast needs activity_modify_run_people to generate RunPeopleListBinding, or
        // it throws ClassCastException.
        return new RunPeopleViewModel(this, (RunPeopleListBinding) getBinding());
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
        // Registers this activity as the external watcher, so the search bar can pass its text
        // changes to afterTextChanged below.
        titleBar.setExternalWatcher(this);

        ((RunPeopleListBinding) getBinding()).setBusiness(titleBar);
        titleBar.setHint(getResources().getString(R.string.input_run_people_name));
        ((RunPeopleListBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRightClicked(View view) {
        // Uses the raw keyword, untrimmed.
        String key = titleBar.getKeyword().get();
        //页面搜索
        ((RunPeopleViewModel) getViewModel()).search(key);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Only zero-length text triggers a search here; typing one or more characters waits for
        // the right button.
        if(s.length() == 0) {
            ((RunPeopleViewModel) getViewModel()).search("");
        }
    }
}
