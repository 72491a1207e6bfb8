/*
 * Fetches app-update data. It builds the UpdateApi once per repository instance, then on each
 * fetchAppUpdate sends a request from HttpRequestFactory.newRequest() with no arguments through
 * HttpManager.requestWithResult, which reports to the given observer.
 */
package com.velroza.yxb.update.repository;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.AppUpdateVOBean;
import com.velroza.yxb.update.api.UpdateApi;
import com.velroza.yxb.util.HttpRequestFactory;

public class UpdateRepository {

    private UpdateApi api = HttpManager.getInstance().create(UpdateApi.class);

    public void fetchAppUpdate(BaseObserver<AppUpdateVOBean> observer) {
        HttpManager.getInstance().requestWithResult(api.getAppUpdate(HttpRequestFactory.newRequest()), observer);
    }
}
