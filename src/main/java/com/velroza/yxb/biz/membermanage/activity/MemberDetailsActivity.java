/*
 * Shows one member's details for the userId in the launching intent. onCreate sets up the title
 * bar, asks MemberDetailViewModel to load that user and embeds a MyClientFragment for the same id
 * in fl_container. A RESULT_OK for request code 1 reloads the fragment's client list and sets
 * hasChanged, and leaving the screen then reports RESULT_OK to the caller.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.TitleViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberDetailViewModel;
import com.velroza.yxb.biz.myclient.ui.MyClientFragment;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientViewModel;
import com.velroza.yxb.databinding.MemberButtonsBindingBase;

@Route(path = "/membermanage/MemberDetailsActivity")
public class MemberDetailsActivity extends BaseActivity implements TitleViewModel.TitleBackListener {

    public TitleViewModel toolbarModel;

    private MyClientFragment detailFragment;
    /**
     * Never reset once set, so after one successful result every later back action reports
     * RESULT_OK.
     */
    private boolean hasChanged;

    @Override
    public int getLayoutId() {
        return R.layout.member_manage_activity_member_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarModel = new TitleViewModel(this);
        toolbarModel.title.set(getString(R.string.member_manage_title_member_details));
        toolbarModel.leftIcon.set(new ColorDrawable(Color.TRANSPARENT));
        toolbarModel.setBackListener(this);

        ((MemberButtonsBindingBase) getBinding()).setItem(toolbarModel);

        hasChanged = false;

        // Without an intent or a userId extra the id stays 0, and 0 still goes to loadUserInfo and
        // to the fragment.
        int userId = 0;
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("userId", 0);
        }

        ((MemberDetailViewModel) getViewModel()).loadUserInfo(userId);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and detailFragment is looked up from the container.
        if (savedInstanceState == null) {
            detailFragment = MyClientFragment.newInstance(userId);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, detailFragment).commit();
        } else {
            detailFragment = (MyClientFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    @Override
    public MemberDetailViewModel onCreateViewModel() {
        return new MemberDetailViewModel(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            hasChanged = true;

            // The fragment may be null if none was found after recreation, and its view model may
            // not exist yet. resetPage is called before loadClients(true), so the reload runs on
            // the reset paging state.
            if (detailFragment != null && detailFragment.getViewModel() != null) {
                ((MyClientViewModel) detailFragment.getViewModel()).resetPage();
                ((MyClientViewModel) detailFragment.getViewModel()).loadClients(true);
            }
        }
    }

    @Override
    public void onBackClicked(View v) {
        finishIfChanged();
    }

    @Override
    public void onBackPressed() {
        // With hasChanged true this sets RESULT_OK and calls finish before the default back
        // handling. Otherwise the default handling closes the screen with no result set here.
        finishIfChanged();

        super.onBackPressed();
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    private void finishIfChanged() {
        if (hasChanged) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
