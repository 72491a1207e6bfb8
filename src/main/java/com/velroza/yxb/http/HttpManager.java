/*
 * Holds one process-wide Retrofit setup. init builds an OkHttp client with fixed timeouts and a
 * URL-logging interceptor, adds Gson conversion and RxJava2 call adapters, and after that create
 * makes service proxies. Both request helpers run an Observable on the io scheduler and deliver
 * results to a BaseObserver on the Android main thread. requestWithResult also unwraps HttpResult
 * envelopes, so server-side failures arrive as errors.
 */
package com.velroza.yxb.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.velroza.yxb.bean.http.HttpResult;
import com.sollavex.kkmy.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 网络请求管理器
 *
 */
public final class HttpManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpManager instance;
    private Retrofit retrofit;
    private boolean initialized = false;

    private HttpManager(){

    }

    public static HttpManager getInstance(){
        if (instance == null){
            synchronized (HttpManager.class){
                if (instance == null){
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void init(String baseUrl){
        // A second init throws instead of replacing the Retrofit instance already handed out.
        if (initialized){
            throw new RuntimeException("Manager have already init.");
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        initialized = true;
    }

    /**
     * init must run first; until then retrofit is null.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public <T> void requestWithResult(Observable<HttpResult<T>> observable, BaseObserver<T> subscriber){
        // map runs on the io thread and throws for non-success results, which then reach the
        // subscriber's onError on the main thread.
        observable.subscribeOn(Schedulers.io())
                .map(new HttpResultFunction<T>())//请求状态过滤
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);//订阅一个回调对象
    }

    public <T> void request(Observable<T> observable, BaseObserver<T> subscriber){
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** 日志拦截器 */
    private static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            String url = request.url().toString();
            Logger.d("HttpManager", "request url : " + url);

            try{
                return chain.proceed(request);
            }catch (Exception e){
                Logger.e("HttpManager", e.getMessage());
                throw e;
            }

        }

    }

}
