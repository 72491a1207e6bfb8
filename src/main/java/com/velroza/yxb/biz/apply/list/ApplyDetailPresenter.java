package com.velroza.yxb.biz.apply.list;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * 审核详情: the fields of one audit task shown by the apply detail layout.
 */
public class ApplyDetailPresenter extends BaseViewModel {

    public final TitleBarViewModel toolbar;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> applyNo = new ObservableField<>();
    public final ObservableField<Integer> statusColor = new ObservableField<>();
    public final ObservableField<String> applyDate = new ObservableField<>();
    public final ObservableField<String> applyAmount = new ObservableField<>();
    public final ObservableField<String> applyRate = new ObservableField<>();
    public final ObservableInt applyProgress = new ObservableInt();
    public final ObservableField<String> note = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();

    public ApplyDetailPresenter(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set("审核详情");
    }

    /**
     * The list opened this screen for a result (request code 1), so a tap closes it with
     * RESULT_OK and the list can reload.
     */
    public void onViewClick(View view) {
        setResultCode(Activity.RESULT_OK);
        finishActivity();
    }
}
