/*
 * Drives the paged message list for one category. onCreate reads the title and categoryId from the
 * intent and loads page 1; refresh resets pageIndex to 1 and loadNextPage raises it. Each reply
 * either replaces the rows for page 1 or appends later pages, ending load-more when a page holds
 * fewer than 10. Tapping an unread row marks it read on the server before opening it, and opening
 * navigates to the message's pageUri, with business code "003" also starting an update check. A
 * long press shows a delete popup whose tap deletes the message on the server and removes the row.
 */
package com.velroza.yxb.biz.messagecenter.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MessageInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.biz.messagecenter.adapter.MessageListAdapter;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.update.update.AppUpdater;
import com.velroza.yxb.update.update.callback.AppUpdateCallback;
import com.velroza.yxb.update.update.model.AppUpdateInfo;
import com.velroza.yxb.util.NavigationHelper;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.List;

public class MessageListViewModel extends BaseViewModel
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    public final TitleBarViewModel titleBar;
    public final MessageListAdapter adapter;
    public final ObservableBoolean loading;

    private MessageRepository repository;

    /**
     * Taken from the "categoryId" extra in onCreate; stays 0 when the intent or the extra is
     * absent, and every later load reuses it.
     */
    private int categoryId;
    /**
     * Page numbers start at 1. refresh and onActivityResult reset it, and loadNextPage raises it
     * before requesting.
     */
    private int pageIndex = 1;

    /**
     * Holds the most recent delete popup so a successful delete can dismiss it; each long press
     * replaces it.
     */
    private PopupWindow popupWindow;

    private AppUpdater updateChecker;

    public MessageListViewModel(Context context) {
        super(context);
        loading = new ObservableBoolean(false);

        titleBar = new TitleBarViewModel(context);
        titleBar.setBackListener(v -> onBackClick(v));

        adapter = new MessageListAdapter(context);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        repository = new MessageRepository();

        updateChecker = new AppUpdater(context, this);
    }

    private void onBackClick(View v) {
        exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            titleBar.title.set(title);
            categoryId = intent.getIntExtra("categoryId", 0);
        }
        loadPage(categoryId, true);
    }

    private void loadPage(int categoryId, boolean showLoading) {
        // Captured before sending so the reply is judged by the page it asked for. Example:
        // loadNextPage moves pageIndex from 1 to 2 and requests page 2; if refresh sets pageIndex
        // back to 1 before the reply, that page-2 reply still appends.
        final int requestedPage = pageIndex;
        repository.getMessagePage(categoryId, requestedPage, 10, new BaseObserver<Pagination<MessageInfo>>(this,
                showLoading) {
            @Override
            public void onSuccess(Pagination<MessageInfo> data) {
                List<MessageInfo> list = data.getList();
                // Page 1 replaces the rows and any later page appends. The page number is taken
                // when the request is sent, not when the reply arrives.
                if (requestedPage == 1) {
                    replaceMessages(list);
                    stopLoading();
                } else {
                    appendMessages(list);
                }
            }

            @Override
            public void showError(int retCode, String retMsg) {
                super.showError(retCode, retMsg);
                // Rolls back the loadNextPage increment only when nothing has moved pageIndex
                // since, so a failed page 3 leaves pageIndex at 2 and the next loadNextPage asks
                // for 3 again. Page 1 failures leave pageIndex alone.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                stopLoading();
                adapter.loadMoreFail();
            }
        });
    }

    private void replaceMessages(List<MessageInfo> list) {
        // An empty or null first page keeps whatever rows are already shown instead of clearing
        // them.
        if (list == null || list.isEmpty()) {
            return;
        }

        adapter.replaceData(list);
    }

    private void appendMessages(List<MessageInfo> list) {
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            // A short page marks the end, while a full page of 10 leaves loading more open.
            // Example: 7 rows end the list; 10 rows allow another request, and if that one comes
            // back empty loadMoreEnd is called then.
            if (list.size() < 10) {
                adapter.addData(list);
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    public void refresh() {
        pageIndex = 1;
        loadPage(categoryId, false);
    }

    public void loadNextPage() {
        pageIndex++;
        loadPage(categoryId, false);
    }

    private void stopLoading() {
        loading.set(false);
        // ObservableBoolean.set notifies only when the value changes, so notifyChange forces
        // observers to update even when loading was already false.
        loading.notifyChange();
        adapter.notifyLoadMoreToLoading();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo messageInfo = (MessageInfo) adapter.getItem(position);
        if (messageInfo == null) {
            return;
        }
        // A readFlag of 1 opens at once; any other value is first marked read on the server.
        if (messageInfo.getReadFlag() == 1) {
            openMessage(messageInfo);
        } else {
            markAsReadAndOpen(messageInfo);
        }
    }

    private void openMessage(MessageInfo messageInfo) {
        // Business code "003" starts an update check, and navigation by pageUri still runs
        // afterwards, so one message can do both.
        if ("003".equals(messageInfo.getBusinessCode())) {
            updateChecker.checkUpdate(new AppUpdateCallback() {
                @Override
                public void onChecking() {
                    Toast.makeText(context, "版本检测中", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCheckResult(boolean isNeedUpdate) {
                    if (!isNeedUpdate) {
                        Toast.makeText(context, context.getString(R.string.soft_update_no), Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                @Override
                public void onUpdateInfo(AppUpdateInfo updateInfo) {
                }
            });
            updateChecker.setSilent(false);
        }

        if (!TextUtils.isEmpty(messageInfo.getPageUri())) {
            NavigationHelper.navigate(messageInfo.getPageUri(), messageInfo.getPageParam());
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A null entry returns false so the long press is not consumed.
        MessageInfo messageInfo = (MessageInfo) adapter.getData().get(position);
        if (messageInfo == null) {
            return false;
        }

        showDeletePopup(view, messageInfo.getId(), position);

        // Returns true, consuming the long press.
        return true;
    }

    private void showDeletePopup(View view, final int messageId, final int position) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // With BOTTOM gravity the y offset is measured up from the screen's bottom, so screen
        // height minus the row's top puts the popup's bottom edge at the row's top. Example: a
        // 1920-pixel screen and a row top at 600 give an offset of 1320, so the popup ends just
        // above the row.
        int dimen = (int) ScreenUtils.getScreenHeight(context);

        View contentView = this.getActivity().getLayoutInflater().inflate(R.layout.message_center_bg_delete, null,
                false);
        // A tap anywhere on the popup content deletes, using the position captured when the long
        // press happened.
        contentView.setOnClickListener(v -> onDeleteClick(messageId, position, v));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dimen - location[1]);
    }

    private void onDeleteClick(int messageId, int position, View view) {
        deleteMessage(messageId, position);
    }

    private void deleteMessage(int messageId, int position) {
        // The row is removed by that captured position, and the popup closes only when the server
        // reports success; otherwise it stays open.
        repository.deleteMessage(messageId, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult data) {
                if (data.isSuccess()) {
                    adapter.remove(position);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    private void markAsReadAndOpen(final MessageInfo messageInfo) {
        // The message opens only after the server confirms; the local readFlag is then set to 1
        // and the whole list redrawn so the row shows as read. A failed call opens nothing.
        repository.markMessageRead(messageInfo.getId(), new BaseObserver<HttpResult>(this) {

            @Override
            public void onSuccess(HttpResult data) {
                if (data.isSuccess()) {
                    messageInfo.setReadFlag(1);
                    adapter.notifyDataSetChanged();
                    openMessage(messageInfo);
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1, whatever its result code, resets to page 1 and reloads
        // with the loading indicator shown.
        if (requestCode == 1) {
            pageIndex = 1;
            loadPage(categoryId, true);
        }
    }

    private void exitPage() {
        setResultCode(Activity.RESULT_OK);
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

}
