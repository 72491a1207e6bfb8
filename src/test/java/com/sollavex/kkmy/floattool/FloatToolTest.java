/*
 * Drives the float tool end to end under Robolectric. It seeds the two shared-preference files the
 * tool is initialised with, finds the tool's FloatView among the views added to the window
 * manager, and taps it to open RgecActivity. From that menu it follows each started intent in
 * turn. It checks that the API list shows both cached calls, that a call's details show its
 * request with params and its response, and that picking a saved account passes the account's name
 * and id to the callback given to init.
 */
package com.sollavex.kkmy.floattool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollavex.kkmy.R;
import com.sollavex.kkmy.floattool.activity.ApiDetailsActivity;
import com.sollavex.kkmy.floattool.activity.ApiListActivity;
import com.sollavex.kkmy.floattool.activity.ChangeAccountActivity;
import com.sollavex.kkmy.floattool.activity.RgecActivity;
import com.velroza.yxb.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The float tool's button opens the debug menu, the recorded API calls and the account switch. */
public class FloatToolTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        // Running the queued main-looper tasks first makes sure starts posted by a click have
        // happened; getNextStartedActivity also removes the intent it returns, so each call yields
        // the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void tapRow(ListActivity activity, String text) {
        ListView list = activity.getListView();
        // A row matches only if its adapter item is a String equal to the text; the first match is
        // clicked, and no match fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // performItemClick fires the list's item click listener with a freshly built row
                // view, using the position as the id as well.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private RgecActivity tapFloatingButton() {
        FloatView button = null;
        // The button is a view added through the window manager, so it is looked up in the
        // shadowed window manager's views; if there are several, the last FloatView wins.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof FloatView) {
                button = (FloatView) view;
            }
        }
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, with no move between them.
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent menu = next();
        assertEquals(RgecActivity.class.getName(), menu.getComponent().getClassName());
        // setup() takes the activity through creation to resume, so its list rows exist before
        // tapRow reads them.
        return Robolectric.buildActivity(RgecActivity.class, menu).setup().get();
    }

    @Test
    public void debugMenuShowsTheRecordedCallsAndSwitchesAccounts() throws Exception {
        String login = "http://127.0.0.1:18080/ground/user/login";
        // Each cache entry is keyed by the request URL and holds a JSON object with params and
        // responseData, which the detail screen is expected to show.
        app.getSharedPreferences("api_cache", Context.MODE_PRIVATE).edit()
                .putString(login, new JSONObject().put("params", "mobile=13800000001")
                        .put("responseData", "{\"code\":200}").toString())
                .putString("http://127.0.0.1:18080/ground/user/getUser", new JSONObject().put("params", "")
                        .put("responseData", "{\"code\":-200}").toString())
                .commit();
        // Each account entry maps a name to an id; the callback should receive both.
        app.getSharedPreferences("accounts", Context.MODE_PRIVATE).edit()
                .putString("13800000001", "1").putString("13800000002", "2").commit();
        List<String[]> chosen = new ArrayList<>();
        // The callback records every choice, so the assertions below can check that exactly one
        // switch happened and with which values.
        FloatTool.getInstance().init(app, "api_cache", "accounts", (name, id) -> chosen.add(new String[]{name, id}));

        tapRow(tapFloatingButton(), "最近接口信息");
        Intent apis = next();
        assertEquals(ApiListActivity.class.getName(), apis.getComponent().getClassName());
        ApiListActivity list = Robolectric.buildActivity(ApiListActivity.class, apis).setup().get();
        // Each of the two cached entries becomes one row.
        assertEquals(2, list.getListAdapter().getCount());
        tapRow(list, login);
        Intent details = next();
        assertEquals(ApiDetailsActivity.class.getName(), details.getComponent().getClassName());
        ApiDetailsActivity shown = Robolectric.buildActivity(ApiDetailsActivity.class, details).setup().get();
        // The request text is the URL with its params appended after a question mark.
        assertEquals(login + "?mobile=13800000001", ((TextView) shown.findViewById(R.id.tv_request)).getText().toString());
        assertEquals("{\"code\":200}", ((TextView) shown.findViewById(R.id.tv_response)).getText().toString());

        tapRow(tapFloatingButton(), "已登录账号切换");
        Intent accounts = next();
        assertEquals(ChangeAccountActivity.class.getName(), accounts.getComponent().getClassName());
        ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class, accounts).setup().get();
        assertEquals(2, change.getListAdapter().getCount());
        tapRow(change, "13800000002");
        // Only the tapped account reaches the callback, carrying the id stored for it in the
        // accounts file.
        assertEquals(1, chosen.size());
        assertArrayEquals(new String[]{"13800000002", "2"}, chosen.get(0));
        assertTrue(FloatTool.getInstance().getApiMap().containsKey(login));
    }
}
