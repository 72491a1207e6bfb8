/*
 * Client search screen. onCreate configures a SearchViewModel title bar with a clear button,
 * title, icon and a visible right button. It then calls getFragmentTag to fill the keyword from
 * the starting intent. A search starts from the right button, using the typed keyword, or from a
 * history entry added by showHistory. Both paths pass the text to MyClientSearchViewModel.search.
 */
package com.velroza.yxb.biz.myclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientSearchViewModel;
import com.velroza.yxb.databinding.AdjustLayoutBinding;
import com.velroza.yxb.widget.AdjustLayout;

import java.util.List;

/**
 * 客户搜索界面
 */
@Route(path = "/myclient/MyClientSearchActivity")
public class MyClientSearchActivity extends BaseActivity implements SearchViewModel.SearchRightListener {

    public SearchViewModel titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_myclient_search;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = new SearchViewModel(this);
        titleBar.setClearVisibility(true);
        titleBar.setLoading(true);
        titleBar.setTitle(getString(R.string.lb_myclient_btn_search));
        titleBar.setIcon(getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        titleBar.setRightVisibility(View.VISIBLE);
        titleBar.setRightListener(this);
        ((AdjustLayoutBinding)getBinding()).setViewModel(titleBar);
        // Has to run after titleBar is built, because getFragmentTag writes the keyword into it.
        getFragmentTag();
    }

    private void getFragmentTag() {
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = intent.getStringExtra("keyword");
            // A missing or empty extra becomes "", so the length taken below is 0 and never a call
            // on null.
            if (TextUtils.isEmpty(keyword)) {
                keyword = "";
            }
            titleBar.setKeyword(keyword);
            // Passes the keyword's length, which is 0 when no keyword was given.
            titleBar.setVisibility(keyword.length());
        }
    }

    public MyClientSearchViewModel initViewModel() {
        return new MyClientSearchViewModel(this);
    }


    /**
     * Appends one TextView per keyword to the AdjustLayout, in list order; children already in the
     * layout are kept. Each item is inflated with attachToRoot set to false, so it takes the
     * parent's layout params and is then added explicitly.
     */
    public void showHistory(List<String> keywords) {
        AdjustLayout view = ((AdjustLayoutBinding)getBinding()).mAdjustLayout;
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (String keyword : keywords) {
            TextView item = (TextView) mInflater.inflate(R.layout.myclient_search_history_item, view, false);
            item.setText(keyword);
            // The handler reads the text back from the tapped view, so it searches exactly what
            // that item shows.
            item.setOnClickListener(v -> onHistoryItemClick(item, v));
            view.addView(item);
        }
    }

    private void onHistoryItemClick(TextView tv, View v) {
        String keyword = tv.getText().toString();
        ((MyClientSearchViewModel)getViewModel()).search(keyword);
    }

    @Override
    public void onRightClicked(View v) {
        // The observable keyword is cast to String, and the typed text, possibly empty, is passed
        // to search as it is.
        String keyword = (String) titleBar.getKeyword().get();
        ((MyClientSearchViewModel)getViewModel()).search(keyword);
    }
}
