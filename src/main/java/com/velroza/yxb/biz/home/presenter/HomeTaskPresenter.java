/*
 * Backs the home task screen by fetching the stored user's balance and task list through
 * CashService as soon as it is constructed. The balance is formatted into income. Tasks go through
 * updateTasks, which changes taskList in place and then notifies the adapter that was constructed
 * over that same list. Both requests are keyed by the user id from UserInfoPreference, and the
 * task request also sends the user name.
 */
package com.velroza.yxb.biz.home.presenter;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.TaskInfoResult;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.biz.home.adapter.TaskAdapter;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskPresenter extends BaseViewModel{

    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    public final ObservableInt taskCount = new ObservableInt(0);
    public ObservableField<String> income = new ObservableField<>("0.00");
    public ObservableField<String> countText = new ObservableField<>("(0)");

    private CashService model = new CashService();
    private UserInfoPreference userManager = new UserInfoPreference(context);
    /**
     * Filled and cleared in place by updateTasks, which then calls notifyDataSetChanged on the
     * adapter built over this list.
     */
    private ArrayList<TaskInfoResult> taskList = new ArrayList<TaskInfoResult>();
    public TaskAdapter adapter = new TaskAdapter(context, taskList);

    private MoneyFormatter formatter = MoneyFormatter.getInstance(1);

    public HomeTaskPresenter(Fragment fragment){
        super(fragment);
        loadBalance();
        loadTasks(0);
    }

    public void loadBalance(){
        model.getBalance(userManager.getUserInfo().getUserId(), new BaseObserver<Double>(this){
            @Override
            public void onSuccess(Double balance) {
                // A zero balance is shown as the fixed text "0.00" and is not passed through the
                // formatter.
                if (balance == 0){
                    income.set("0.00");
                }else{
                    income.set(formatter.format(balance));
                }
            }
        });
    }

    /**
     * isFresh is handed on to updateTasks: 0 or 1 replaces the current list, and any other value
     * appends to it.
     */
    public void loadTasks(final int isFresh){
        model.getTaskList(userManager.getUserInfo().getUserId(), userManager.getUserInfo().getUserName(), new BaseObserver<List<TaskInfoResult>>(this){
            @Override
            public void onSuccess(List<TaskInfoResult> tasks) {
                // A null or empty response changes nothing, so the list and count already shown
                // stay as they were, even on a refresh.
                if (tasks != null && tasks.size() != 0){
                    updateTasks(tasks, isFresh);
                }
            }
        });
    }

    private void updateTasks(List<TaskInfoResult> tasks, int fresh) {
        // Example: fresh 1 with 3 tasks clears the list, then shows 3 rows and "(3)". Fresh 2 with
        // 3 tasks appends them to the existing rows, and countText still reads "(3)", because it
        // counts only this batch.
        if (fresh == 1 || fresh == 0){
            taskList.clear();
        }
        if (tasks != null && tasks != null && tasks.size() > 0){
            countText.set("(" + tasks.size() + ")");
            taskList.addAll(tasks);
            adapter.notifyDataSetChanged();
        }
    }
}
