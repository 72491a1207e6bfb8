/*
 * Base RxJava observer for network calls that ties each subscription to a view model: it registers
 * the disposable, hands values to onSuccess, and turns any failure into either a re-login or a
 * toast.
 */
package com.velroza.yxb.http;

import android.widget.Toast;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.util.NavigationHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 订阅者
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private BaseViewModel viewModel;

    public BaseObserver(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    /**
     * With isShow, the loading dialog opens at construction. Only the error callback or onComplete closes
     * it; success does not.
     */
    public BaseObserver(BaseViewModel viewModel, boolean isShow) {
        this.viewModel = viewModel;
        if (isShow){
            this.viewModel.showLoading();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {//=RxJava订阅
        // Registering with the view model lets its lifecycle clear the subscription, which cancels
        // the request when the screen goes away.
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(T t) {//=RxJava成功
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.hideLoading();
        // Every Throwable, including those thrown by HttpResultFunction, becomes an ApiException
        // with a code and message.
        ApiException apiException = ErrorMessageMapper.toApiException(e);
        showError(apiException.getCode(), apiException.getMessage());
    }

    @Override
    public final void onComplete() {
        viewModel.hideLoading();
    }

    public void showError(int code, String errorMsg){
        // Code -200 sends the user to logout instead of showing a toast; any other code shows the
        // message on the view model's activity.
        if(code == -200){//重新登录
            NavigationHelper.logout();
        }else {
            Toast.makeText(viewModel.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取默认的响应结果消息
     */
    public String getDefaultMessage(){
        return "成功";
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);

}
