/*
 * State and click handling for a search bar bound through data binding. Observable fields hold the
 * keyword, title, icon, hint and several visibilities, and the bound views follow whenever setters
 * change them. Clicks go to optional listeners, and back also finishes the activity. The
 * TextWatcher from getWatcher shows the bottom button only when the clear state is on and the text
 * is non-empty, then forwards each callback to an optional external watcher.
 */
package com.velroza.yxb.ui.core;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchViewModel extends BaseViewModel {

    /**
     *final：实例化后不能再修改成其它的ObservableField<>对象
     * ObservableField的值则可以根据需要修改，XML上的值也会跟着同时修改
     */
    private final ObservableField<String> keyword = new ObservableField<>();
    private final ObservableField<Drawable> icon = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    /**
     * Defaults to 0, which equals View.VISIBLE.
     */
    private final ObservableInt visibility = new ObservableInt();
    private final ObservableField<String> hint = new ObservableField<>("请输入企业名称、联系人手机号");
    /**
     * Uses 1 for shown and 0 for hidden rather than View constants; setClearVisibility writes
     * these values and afterTextChanged compares against 1.
     */
    private final ObservableInt clearVisibility = new ObservableInt(0);
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableInt rightVisibility = new ObservableInt(View.GONE);//右边按钮是否显示
    private final ObservableInt bottomVisibility = new ObservableInt(View.GONE);

    private SearchBackListener backListener;
    private SearchClickListener searchListener;
    private SearchRightListener rightListener;

    public SearchViewModel(Context context) {
        super(context);
    }

    public void setKeyword(String text){
        keyword.set(text);
    }

    public void setIcon(Drawable icon){
        this.icon.set(icon);
    }

    public void setTitle(String title){
        this.title.set(title);
    }

    public void setVisibility(int visibility){
        this.visibility.set(visibility);
    }

    public void setHint(String hint){
        this.hint.set(hint);
    }

    public void setClearVisibility(boolean isShow){
        if (isShow){
            clearVisibility.set(1);
        }else {
            clearVisibility.set(0);
        }
    }

    public void setLoading(boolean isLoading){
        loading.set(isLoading);
    }

    public void setRightVisibility(int visibility){
        rightVisibility.set(visibility);
    }

    public void setBottomVisibility(int visibility){
        bottomVisibility.set(visibility);
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getVisibility() {
        return visibility;
    }

    public ObservableField<String> getHint() {
        return hint;
    }

    public ObservableInt getClearVisibility() {
        return clearVisibility;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableInt getRightVisibility() {
        return rightVisibility;
    }

    public ObservableInt getBottomVisibility() {
        return bottomVisibility;
    }

    public void setBackListener(SearchBackListener backListener) {
        this.backListener = backListener;
    }

    public void setSearchListener(SearchClickListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setRightListener(SearchRightListener rightListener) {
        this.rightListener = rightListener;
    }

    public void onBackClick(View v){
        if (backListener != null){
            backListener.onBackClicked(v);
        }
        // Finishes whether or not a listener is set; the listener runs first and cannot stop it.
        // This requires an Activity context.
        getActivity().finish();
    }

    public void onSearchClick(View v){
        if (searchListener != null){
            searchListener.onSearchClick(v);
        }
    }

    public void onClearClick(View v){
        keyword.set("");
        // Forces listeners to refresh even when set saw the same value and sent no change, so the
        // input clears in every case.
        keyword.notifyChange();
    }

    public void onRightClick(View v){
        if (rightListener != null){
            rightListener.onRightClicked(v);
        }
    }

    /**
     * Optional watcher that receives the text callbacks; in afterTextChanged it runs after the
     * internal logic, and null means there is none.
     */
    private TextWatcher externalWatcher;

    /** 根据输入内容控制下方按钮的显示和隐藏 */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (externalWatcher != null){
                externalWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (externalWatcher != null){
                externalWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With clear state 1 and text "ab", the bottom button shows; emptying the text or
            // setting the clear state to 0 hides it on the next change.
            if (getClearVisibility().get() == 1 && s.length() > 0){
                setBottomVisibility(View.VISIBLE);
            }else {
                setBottomVisibility(View.GONE);
            }

            if (externalWatcher != null){
                externalWatcher.afterTextChanged(s);
            }
        }
    };

    /**
     * Only one external watcher is kept, so a new call replaces the previous one.
     */
    public void setExternalWatcher(TextWatcher externalWatcher) {
        this.externalWatcher = externalWatcher;
    }

    public TextWatcher getWatcher() {
        return watcher;
    }

    /**
     * Callback for the back button, which runs before the activity finishes.
     */
    public interface SearchBackListener{
        public void onBackClicked(View view);
    }

    public interface SearchClickListener{
        public void onSearchClick(View view);
    }

    public interface SearchRightListener{
        public void onRightClicked(View view);
    }
}
