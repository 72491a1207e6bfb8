/*
 * Drives a searchable, letter-indexed pick list. bind reads the host's arguments and sends the raw
 * list to a background HandlerThread. That thread builds CategoryItems with pinyin-derived sort
 * letters, sorts them and posts them to the main-thread handler, which fills the shared items, the
 * letter index and the searchSource snapshot, then restores the preselected row. Typed text is
 * filtered on the same background thread against searchSource, and the result is posted back to
 * replace the adapter's rows. A row click passes its name to the FilterFragment and pops the back
 * stack. releaseSearchThread stops the worker thread.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.specialproduct.adapter.AlphabetIndexAdapter;
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;
import com.velroza.yxb.biz.specialproduct.fragment.FilterFragment;
import com.velroza.yxb.databinding.SortListBaseBinding;
import com.sollavex.kkmy.sortlistview.LetterComparator;
import com.sollavex.kkmy.sortlistview.PinyinUtils;
import com.sollavex.kkmy.sortlistview.SortModelComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 条目搜索筛选Fragment ViewModel
 */
public class ItemSearchFragment extends BaseViewModel implements AlphabetIndexAdapter.ItemClickListener {
    private Fragment hostFragment;
    public String title;
    public String keywordHint;
    // 待选列表
    private List<CategoryItem> items;
    // 搜索线程使用的待选列表快照，发布后不再修改
    private volatile List<CategoryItem> searchSource = new ArrayList<>();
    private AlphabetIndexAdapter itemAdapter;
    private FragmentManager fragmentManager;
    private Handler uiHandler;
    private Handler searchHandler;
    private HandlerThread searchThread;
    public TextView searchInput;
    private int groupPosition; // 父类item的position
    private String selectedItemName; // 选中的item名称
    /**
     * -1 means no preselected row. selectItemByName sets it, and it is restored whenever the
     * search box is cleared.
     */
    private int selectedIndex = -1; // 选中的index

    public int visibleLetterCount = 5;
    // 当前字母
    private String currentLetter = "";
    // 列表滚动位置
    public final ObservableInt scrollPosition = new ObservableInt();
    // 字母索引位置
    public final ObservableInt letterPosition = new ObservableInt();
    // 字母索引列表可见性
    public final ObservableInt letterListVisibility = new ObservableInt(View.INVISIBLE);
    // 字母索引列表
    public final ObservableList<String> letters = new ObservableArrayList<>();


    /**
     * Only afterTextChanged acts; it hands the whole current text to the search thread.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any filter request still queued is dropped in favour of the latest text, so a burst
            // of keystrokes waiting behind a running filter collapses into one request.
            if (searchHandler.hasMessages(2)) {
                searchHandler.removeMessages(2);
            }
            Message msg = searchHandler.obtainMessage(2, editable.toString());
            searchHandler.sendMessage(msg);
        }
    };

    /**
     * 过滤词条
     */
    private void filterItems(String keyword) {
        // Runs on the search thread. An empty or null keyword copies the whole source (mode 0).
        // Otherwise it keeps rows whose upper-cased name contains the upper-cased keyword, or
        // whose PinyinUtils.getPinyin result, upper-cased, starts with it (mode 1). Example:
        // keyword "ab" becomes "AB", and a row is kept if its name contains "AB" or its pinyin
        // starts with "AB".
        List<CategoryItem> filterDateList = new ArrayList<>();
        int mode;
        if (TextUtils.isEmpty(keyword)) {
            filterDateList = new ArrayList<>(searchSource);
            mode = 0;
        } else {
            filterDateList.clear();
            for (CategoryItem it : searchSource) {
                String name = it.getName();
                keyword = keyword.toUpperCase();
                if (name.toUpperCase().contains(keyword) || PinyinUtils.getPinyin(name).toUpperCase().startsWith(keyword)) {
                    filterDateList.add(it);
                }
            }
            mode = 1;
        }
        // Uses the same comparator as buildLetterIndex, so filtered rows keep the full list's
        // ordering.
        Collections.sort(filterDateList, new SortModelComparator());

        // The result goes to the main thread as what 3 with the mode in arg1, because the adapter
        // is only changed there.
        Message msg = uiHandler.obtainMessage(3, mode, -1, filterDateList);
        uiHandler.sendMessage(msg);
    }

    public final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        // Keeps the letter bar in step with scrolling by passing the first visible row to
        // updateLetterPosition. An empty viewport is skipped because there is no row to read.
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int
                totalItemCount) {
            if (visibleItemCount == 0) {
                return;
            }

            int realVisibleCount;
            if (firstVisibleItem == 0) {
                realVisibleCount = 0;
            } else {
                realVisibleCount = firstVisibleItem;
            }

            updateLetterPosition(realVisibleCount);
        }
    };

    /**
     * The handlers, the adapter and the search thread are created here, so the worker thread runs
     * from construction until releaseSearchThread. The host's activity must be a FragmentActivity
     * for the manager cast.
     */
    public ItemSearchFragment(Fragment hostFragment) {
        super(hostFragment);
        this.hostFragment = hostFragment;
        initHandlers();
    }

    /**
     * 初始化Handler
     */
    private void initHandlers() {
        items = new ArrayList<>();
        fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        itemAdapter = new AlphabetIndexAdapter(context, items);
        itemAdapter.setCategoryAdapter(this);
        // A Handler built without a looper uses the current thread's looper, so this object must
        // be constructed on the main thread for UI updates to land there.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // bind sends what 0, and it does nothing here.
                    case 0:
                        break;
                    // Index ready. Letters, items and searchSource are replaced together, so the
                    // letter bar, the list and the filter source match. items must be filled
                    // before selectItemByName, because that method searches items.
                    case 1:
                        hideLoading();
                        Bundle data = msg.getData();
                        ArrayList<String> letterList = data.getStringArrayList("letterList");
                        List<CategoryItem> filterConditionList = (List) data.getSerializable("filterConditionList");
                        // 显示字母栏
                        letterListVisibility.set(View.VISIBLE);
                        letters.clear();
                        letters.addAll(letterList);
                        items.clear();
                        items.addAll(filterConditionList);
                        searchSource = filterConditionList;
                        selectItemByName(selectedItemName);
                        itemAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        int filterMode = msg.arg1;
                        List<CategoryItem> filteredCategoryItems = (List<CategoryItem>) msg.obj;
                        itemAdapter.replaceItems(filteredCategoryItems);
                        // Mode 0 (empty search) restores the original selection. Mode 1 clears the
                        // selection and scrolls to the top, because filtered positions no longer
                        // match the full list.
                        if (filterMode == 0) {
                            itemAdapter.setSelectedPosition(selectedIndex);
                        } else {
                            itemAdapter.setSelectedPosition(-1);
                            scrollPosition.set(0);
                        }
                        break;
                }
            }
        };

        // Index building and filtering call PinyinUtils for each name, so they run on this looper
        // thread rather than the UI thread. Its messages run one at a time, in the order they were
        // sent.
        searchThread = new HandlerThread("Thread-Search");
        searchThread.start();

        searchHandler = new Handler(searchThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        List<CategoryItem> conditionList = (List<CategoryItem>) msg.obj;
                        buildLetterIndex(conditionList);
                        break;
                    case 2:
                        String keyword = (String) msg.obj;
                        filterItems(keyword);
                        break;
                }
            }
        };
    }

    /**
     * With no arguments the list is null, buildLetterIndex posts nothing, and the screen stays
     * empty. Sending what 0 starts the index build on the search thread.
     */
    public void bind(SortListBaseBinding outView) {
        List<CategoryItem> list = null;
        Bundle data = hostFragment.getArguments();
        if (null != data) {
            title = data.getString("title");
            keywordHint = data.getString("keywordHint");
            selectedItemName = data.getString("selectedItemName");
            list = (List<CategoryItem>) data.getSerializable("list");
            groupPosition = data.getInt("groupPosition");
        }
        searchInput = outView.dialog;
        outView.sortListView.setAdapter(itemAdapter);
        uiHandler.sendEmptyMessage(0);
        Message msg = searchHandler.obtainMessage(0, list);
        searchHandler.sendMessage(msg);
    }

    /**
     * Selects, scrolls to and indexes the first row whose name equals the given one, and remembers
     * its position. A null or empty name, or no match, leaves selectedIndex unchanged.
     */
    private void selectItemByName(String selectedItemName) {
        if (!TextUtils.isEmpty(selectedItemName)) {
            for (int i = 0; i < items.size(); i++) {
                if (selectedItemName.equals(items.get(i).getName())) {
                    itemAdapter.setSelectedPosition(i);
                    scrollPosition.set(i);
                    updateLetterPosition(i);
                    // 设置选中的item
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 修改当前字母的索引position
     */
    private void updateLetterPosition(int firstVisibleItem) {
        // Reads from items, so the index must be below items.size(). The bar moves only when the
        // section letter changes. Example: scrolling from a "B" row to a "C" row sets
        // letterPosition to the index of "C" in letters. indexOf gives -1 for a letter not in the
        // list.
        String letter = items.get(firstVisibleItem).getSortLetter();

        if (null != currentLetter && !currentLetter.equals(letter)) {
            int position = letters.indexOf(letter);
            letterPosition.set(position);
            currentLetter = letter;
        }
    }

    /**
     * Pops through the context cast to FragmentActivity rather than the cached manager, so the
     * context must be a FragmentActivity.
     */
    public void dismiss() {
        FragmentActivity fragmentManager = (FragmentActivity) context;
        fragmentManager.getSupportFragmentManager().popBackStack();
    }

    /**
     * 拼音索引列表点击
     */
    public void scrollToLetter(String letter) {
        // The letter must be non-empty. A result of -1 means no section matches, and the list
        // stays where it is.
        int position = itemAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            scrollPosition.set(position);
        }
    }

    /**
     * 词条点击
     */
    @Override
    public void onItemClick(View view, int position) {
        // Once the host fragment is no longer added, clicks send no keyword and pop nothing.
        if (!hostFragment.isAdded()) return;
        // The position refers to the adapter's current rows, which may be a filtered subset, so
        // the name is read from the adapter rather than from items.
        String name = itemAdapter.getItem(position).getName();
        itemAdapter.setSelectedPosition(position);
        FilterFragment fragment = (FilterFragment) fragmentManager.findFragmentByTag(FilterFragment.TAG);
        if (fragment != null) {
            fragment.setKeyword(name);
        }

        // This screen closes even when the filter panel is not found.

        fragmentManager.popBackStack();

    }

    /**
     * 释放搜索线程
     */
    public void releaseSearchThread() {
        // HandlerThread.quit stops the looper and discards any messages still queued, so pending
        // index or filter work is dropped.
        searchThread.quit();
    }

    /**
     * 创建索引
     */
    private void buildLetterIndex(List<CategoryItem> items) {

        // Runs on the search thread. For null or empty input nothing is posted, so hideLoading is
        // not called and the letter bar stays invisible.
        if (null != items && !items.isEmpty()) {
            Set<String> sets = new HashSet<String>();
            List<CategoryItem> filterConditionList = new ArrayList<CategoryItem>();
            for (CategoryItem filterCondition : items) {
                // Rows without a name are skipped. Each kept row is a new CategoryItem carrying
                // only the name and sort letter, so other fields of the input items are not
                // carried over.
                String label = filterCondition.getName();
                if (TextUtils.isEmpty(label))
                    continue;

                CategoryItem item = new CategoryItem();

                item.setName(label);

                String py = PinyinUtils.getPinyin(label);
                // The section is the first pinyin character, upper-cased. A to Z is kept and
                // anything else goes under "#". Example: pinyin starting "zhang" gives "Z", and a
                // name "123" gives "#".
                String sectionName = py.substring(0, 1).toUpperCase();
                if (sectionName.matches("[A-Z]")) {
                    sectionName = sectionName.toUpperCase();
                    item.setSortLetter(sectionName);
                    sets.add(sectionName);
                } else {
                    item.setSortLetter("#");
                    sets.add("#");
                }
                filterConditionList.add(item);
            }

            // The set removes duplicate letters before LetterComparator orders them for the letter
            // bar.
            ArrayList<String> letterList = new ArrayList(sets);
            Collections.sort(letterList, new LetterComparator());
            Collections.sort(filterConditionList, new SortModelComparator());

            // Both lists travel in one Bundle as what 1, so the main thread replaces the letters
            // and the rows in a single step.
            Message msg = uiHandler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putSerializable("filterConditionList", (Serializable) filterConditionList);
            data.putStringArrayList("letterList", letterList);
            msg.setData(data);
            uiHandler.sendMessage(msg);
        }
    }


}
