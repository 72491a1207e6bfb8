/*
 * Runs the client search entry screen. It loads up to five past keywords, stored as a JSON array
 * in preferences, and shows them through the hosting activity. On a search it moves the keyword to
 * the front of that stored history, opens the result screen and closes itself. History is loaded
 * in the constructor, so the context has to be the search activity from the start.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.activity.MyClientSearchActivity;
import com.velroza.yxb.prefs.SearchHistoryPreference;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyClientSearchViewModel extends BaseViewModel {
    private SearchHistoryPreference historyStore;
    private List<String> history;

    public final ObservableInt emptyHintVisibility = new ObservableInt();
    public final ObservableInt historyVisibility = new ObservableInt(View.GONE);

    public MyClientSearchViewModel(Context context) {
        super(context);
        historyStore = new SearchHistoryPreference(context);
        history = new ArrayList<>();
        loadHistory();
    }

    public void search(String keyword) {
        // A null or empty keyword only shows a toast; nothing is saved and no navigation happens.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword)) {
            String tip = context.getResources().getString(R.string.please_input_key);
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        saveHistory(keyword);
        ARouter.getInstance().build("/myclient/MyClientSearchResultActivity")
                .withString("keyword", keyword)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
        // Navigation uses this view model's context with clear-top, and the search screen is
        // finished right after it.
        finishActivity();
    }

    public void clearHistory(View view) {
        // Empties both the in-memory list and the stored JSON, then shows the empty hint in place
        // of the history.
        history.clear();
        historyStore.clearSearchHistory();
        emptyHintVisibility.set(View.VISIBLE);
        historyVisibility.set(View.GONE);
    }

    private void loadHistory() {
        String json = historyStore.getSearchHistory();
        if (TextUtils.isEmpty(json)) {
            emptyHintVisibility.set(View.VISIBLE);
            historyVisibility.set(View.GONE);
            return;
        }
        emptyHintVisibility.set(View.GONE);
        historyVisibility.set(View.VISIBLE);
        // Parsing expects a JSON array of strings, which is the format saveHistory writes.
        List<String> list = JSON.parseArray(json, String.class);
        // Entries are appended to the in-memory list and handed to the activity. Any context other
        // than MyClientSearchActivity makes the following cast throw ClassCastException.
        history.addAll(list);
        ((MyClientSearchActivity) context).showHistory(history);
    }

    private void saveHistory(String keyword) {
        // Works on a copy, so only the stored JSON changes and the in-memory list keeps its old
        // order. Example: with [a, b, c, d, e], searching c stores [c, a, b, d, e], and searching
        // f stores [f, a, b, c, d].
        LinkedList<String> list = new LinkedList<>(history);
        if (list.contains(keyword)) {
            list.remove(keyword);
        }
        list.addFirst(keyword);
        // At most one entry can overflow the limit of five, so dropping the last one is enough.
        if (list.size() > 5) {
            list.removeLast();
        }
        String json = JSON.toJSONString(list);
        historyStore.setSearchHistory(json);
    }
}
