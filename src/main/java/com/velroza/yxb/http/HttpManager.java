package com.velroza.yxb.http;

import c.a.a.h;
import c.n;

import com.velroza.yxb.bean.http.HttpResult;
import com.sollavex.kkmy.util.Logger;

import io.a.e_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.u;
import okhttp3.x;

/**
 * @description: 网络请求管理器
 *
 */
public final class HttpManager {

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile HttpManager instance;
    private n retrofit;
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

    /**
     * Must run exactly once before create. A second call throws, and create before init has no
     * retrofit to use.
     */
    public void init(String baseUrl){
        if (initialized){
            throw new RuntimeException("Manager have already init.");
        }

        // Timeouts are 5, 30 and 10 seconds.
        x.a_2 builder = new x.a_2()
                .a(5, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS)
                .a(new LoggingInterceptor());

        retrofit = new n.a_2()
                .a(baseUrl)
                .a(builder.a())
                .a(c.b.a.a_2.a())
                .a(h.a())
                .a();

        initialized = true;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.a(service);
    }

    /**
     * HttpResultFunction unwraps HttpResult. The subscriber gets only the data, or an ApiException
     * or TokenExpireException on failure.
     */
    public <T> void requestWithResult(e_2<HttpResult<T>> observable, BaseObserver<T> subscriber){
        observable.b(io.a.g.a_2.a())
                .b(new HttpResultFunction<T>())//请求状态过滤
                .c(io.a.g.a_2.a())
                .a(io.a.a.b.a_2.a())
                .a(subscriber);//订阅一个回调对象
    }

    public <T> void request(e_2<T> observable, BaseObserver<T> subscriber){
        observable.b(io.a.g.a_2.a())
                .c(io.a.g.a_2.a())
                .a(io.a.a.b.a_2.a())
                .a(subscriber);
    }

    /** 日志拦截器 */
    private static class LoggingInterceptor implements u {
        @Override
        public ac a(u.a_2 chain) throws IOException {
            aa request = chain.a();

            // Logs only the url, not headers or body.
            String url = request.a().toString();
            Logger.d("HttpManager", "request url : " + url);

            try{
                // Rethrows after logging so the request still fails for the caller.
                return chain.a(request);
            }catch (Exception e){
                Logger.e("HttpManager", e.getMessage());
                throw e;
            }

        }

    }

}
