/*
 * Sets up the screen shown after a successful submission, choosing its message texts from the
 * "comeFrom" intent extra and the stored user's job type. Tapping the success button returns to
 * either the client detail screen or the enterprise search screen, then closes this one.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.activity.ClientDetailActivity;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseActivity;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Description: 提报成功viewModel
 */
public class SubmitSuccessViewModel extends BaseViewModel {
    public TitleBarViewModel titleBar;
    public ObservableField<String> successText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    private int comeFrom;
    private UserInfoPreference userManager;
    /**
     * Stays 0 when no user info is stored.
     */
    private int jobType;


    public SubmitSuccessViewModel(Context context) {
        super(context);
        userManager = new UserInfoPreference(context);
        if (userManager.getUserInfo() != null) {
            jobType = userManager.getUserInfo().getUserJobType();
        }
        initData();
    }

    public void initData() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_tibao_submit_succeed));
        titleBar.rightIconVisibility.set(View.INVISIBLE);
        if (getIntent() != null) {
            // A missing intent or extra leaves comeFrom at 0.
            comeFrom = getIntent().getIntExtra("comeFrom", 0);
        }
        // comeFrom 1 or 2 always shows the generic texts, and for any other value job type 1
        // switches to the bd texts. For example, comeFrom 0 with jobType 1 gives the bd pair,
        // while comeFrom 2 with jobType 1 still gives the generic pair.
        if (comeFrom == 2 || comeFrom == 1) {
            successText.set(context.getString(R.string.enterprise_submit_success));
            tipText.set(context.getString(R.string.enterprise_submit_tishi));
        } else {
            if (jobType == 1) {
                successText.set(context.getString(R.string.bd_enterprise_submit_success));
                tipText.set(context.getString(R.string.bd_enterprise_submit_tishi));
            } else {
                successText.set(context.getString(R.string.enterprise_submit_success));
                tipText.set(context.getString(R.string.enterprise_submit_tishi));
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.text_submit_success) {
            // comeFrom 1 leads to the client detail screen and every other value to the search
            // screen. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the
            // task and drops the activities above it, rather than stacking a new copy.
            if (comeFrom == 1) {
                Intent intent = new Intent(context, ClientDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SearchEnterpriseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
            // This screen finishes after the start call in both branches.
            finishActivity();
        }
    }
}
