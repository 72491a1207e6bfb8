package com.velroza.yxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.velroza.yxb.bean.http.AccountInfoBean;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.TokenInfoBean;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.api.LoginApi;
import com.velroza.yxb.biz.tibao.api.EnterpriseApi;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.util.HttpRequestFactory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs a test against the app as Robolectric starts it (YXBApplication from the manifest) and the
 * backend stand-in on the port the app's yxb_server setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;

    /**
     * The backend listens where the app's yxb_server setting points (port 18080). A run beside
     * another one may give -Dyxb.port=N: the app's HTTP manager is then pointed at that port.
     */
    @Before
    public void startBackend() throws Exception {
        int port = backendPort();
        if (backend == null) {
            backend = new BackendServer().start(port);
        }
        backend.reset();
        if (port != BackendServer.DEFAULT_PORT) {
            setStatic(HttpManager.class, "instance", null);
            HttpManager.getInstance().init(backend.getBaseUrl());
        }
    }

    /** The port the backend listens on: -Dyxb.port, or the one yxb_server names. */
    protected int backendPort() {
        return Integer.getInteger("yxb.port", BackendServer.DEFAULT_PORT);
    }

    /**
     * Robolectric makes a new application for every test in one process, while the HTTP manager and
     * ARouter keep their one-time init in static fields: undo it so the next application inits again.
     */
    @After
    public void forgetInit() throws Exception {
        setStatic(HttpManager.class, "instance", null);
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        // The local broadcast manager keeps the receivers of this test's screens (refresh broadcasts).
        setStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * Signs in as the login screen does (LoginApi login, then getUser), keeping the token and the
     * user in the app's preferences, and answers the user.
     */
    protected static UserInfo signIn(String mobile, String password) {
        Context context = RuntimeEnvironment.getApplication();
        LoginApi api = HttpManager.getInstance().create(LoginApi.class);
        HttpResult<TokenInfoBean> token = api.login(HttpRequestFactory.newRequest(
                new AccountInfoBean(mobile, password, JPushInterface.getRegistrationID(context)))).blockingFirst();
        if (!token.isSuccess()) {
            throw new AssertionError("sign-in refused: " + token.getMessage());
        }
        new TokenPreference(context).saveToken(token.getData());
        UserInfo user = api.getUser(HttpRequestFactory.newRequest()).blockingFirst().getData();
        new UserInfoPreference(context).saveUserInfo(user);
        return user;
    }

    /**
     * Reports count new enterprises (新药房0, 新药房1, ...) as the signed-in user, through the app's
     * own report call; etype, when given, is their enterprise type. Answers the last one's eid.
     */
    public static int reportEnterprises(int count, Integer etype) {
        EnterpriseApi api = HttpManager.getInstance().create(EnterpriseApi.class);
        int eid = 0;
        for (int i = 0; i < count; i++) {
            Map<String, Object> enterprise = new HashMap<>();
            enterprise.put("ename", "新药房" + i);
            if (etype != null) {
                enterprise.put("etype", etype);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("enterprise", enterprise);
            HttpResult<String> reported = api.applyEnterprise(HttpRequestFactory.newRequest(params)).blockingFirst();
            assertTrue(reported.isSuccess());
            eid = Integer.parseInt(reported.getData());
        }
        return eid;
    }

    /** The first row of the backend stand-in's table whose field holds the value, or null. */
    public static JsonObject row(String table, String field, int value) {
        for (JsonObject row : backend.rows(table)) {
            if (row.get(field).getAsInt() == value) {
                return row;
            }
        }
        return null;
    }

    /**
     * Signs in, opens the workbench tab of the main screen and taps the icon the server sent for
     * the permission (by its name or its route), answering the intent it starts.
     */
    public static Intent openFromWorkbench(String mobile, String permNameOrRoute) throws Exception {
        return openFromWorkbench(mobile, "123456", permNameOrRoute);
    }

    public static Intent openFromWorkbench(String mobile, String password, String permNameOrRoute) throws Exception {
        signIn(mobile, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_navigator)).getTabAt(3).select();
        waitFor(() -> main.findViewById(R.id.gv_workbench_icon) != null
                && ((GridView) main.findViewById(R.id.gv_workbench_icon)).getCount() > 0);
        GridView grid = main.findViewById(R.id.gv_workbench_icon);
        for (int i = 0; i < grid.getCount(); i++) {
            UserInfo.PermissionInfo perm = (UserInfo.PermissionInfo) grid.getItemAtPosition(i);
            if (permNameOrRoute.equals(perm.getPermName()) || permNameOrRoute.equals(perm.getPermUrl())) {
                grid.performItemClick(null, i, i);
            }
        }
        return nextStarted();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks the intent opens the screen of the type, and starts that screen with it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, found -> true);
    }

    /** The first view of the type in the tree that passes the test, depth first. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
