/*
 * Runs the in-app web screen under Robolectric, reaching it the way the qualification upload
 * screen's title button does. openInstructions() builds that upload screen, clicks the button and
 * builds the web screen from the started intent. pageCalls() then acts as the page: it invokes the
 * object registered as androidWeb by reflection and idles the main looper, so the screen's answer
 * can be read from the shadow WebView's last loaded URL or from the latest toast. Each test signs
 * in first.
 */
package com.velroza.yxb.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.EnterpriseUploadActivity;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.biz.web.activity.WebViewActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web screen loads its page, shows the error view, answers the page's bridge calls. */
public class WebPageTest extends AppTestCase {

    /** The photo instructions page, opened as the qualification upload screen's title button opens it. */
    private static WebViewActivity openInstructions() {
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), EnterpriseUploadActivity.class);
        upload.putExtra("from", FromTibao.HAS_TIBAO);
        upload.putExtra("eid", 2);
        upload.putExtra("flag", "upload");
        EnterpriseUploadActivity activity = Robolectric.buildActivity(EnterpriseUploadActivity.class, upload).setup().get();
        // Drops activities started while the upload screen was set up, so the next started
        // activity read below is the one the title click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.title_right).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Built from that same intent, so the web screen sees exactly the extras the upload screen
        // sent.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebViewActivity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** Calls the bridge object the page reaches as androidWeb.execute(json). */
    private static void pageCalls(WebViewActivity activity, String json) throws Exception {
        Object bridge = shadowOf(webView(activity)).getJavascriptInterface("androidWeb");
        Method execute = bridge.getClass().getMethod("execute", String.class);
        // Lets invoke call the public execute method even when the bridge's own class is not
        // public.
        execute.setAccessible(true);
        execute.invoke(bridge, json);
        // Runs anything the bridge posted to the main thread before the caller reads the loaded
        // URL or the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheServedPageAndAnswersItsBridgeCall() throws Exception {
        signIn("13800000001", "123456");
        WebViewActivity activity = openInstructions();
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(RuntimeEnvironment.getApplication().getString(R.string.yxb_server)));
        ArrayList<View> titles = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(titles, "拍摄说明", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());

        // the backend stand-in serves the page under the same path
        String path = url.substring(url.indexOf("/kkmy/"));
        // substring(1) drops the path's leading slash, so "/kkmy/..." becomes "kkmy/...", before
        // it is joined to the backend's base URL.
        HttpURLConnection page = (HttpURLConnection) new URL(backend.getBaseUrl() + path.substring(1)).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertEquals(200, page.getResponseCode());
            // The served page is one that calls the androidWeb bridge.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("androidWeb.execute"));
        }

        // Model 1 runs the named handler, and the answer is loaded into the page as a javascript:
        // URL that calls webMutual.platformCallback with the same callbackId and isSuccess true.
        pageCalls(activity, "{\"model\":\"1\",\"handler\":\"getData\",\"jsonData\":\"{}\",\"callbackId\":\"page\"}");
        String answer = shadowOf(webView(activity)).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:webMutual.platformCallback('"));
        assertTrue(answer, answer.contains("\"callbackId\":\"page\"") && answer.contains("\"isSuccess\":true"));

        // Model 4 shows its jsonData as a toast.
        pageCalls(activity, "{\"model\":\"4\",\"jsonData\":\"已复制\"}");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        signIn("13800000001", "123456");
        WebView web = webView(openInstructions());
        String page = shadowOf(web).getLastLoadedUrl();
        // A link into the same page, here a #more fragment, loads in the web view itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page + "#more");
        assertEquals(page + "#more", shadowOf(web).getLastLoadedUrl());

        // A link to another host leaves the loaded URL as it was and instead starts an ACTION_VIEW
        // intent for that link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals(page + "#more", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        signIn("13800000001", "123456");
        WebViewActivity activity = openInstructions();
        WebView web = webView(activity);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(0, web.getChildCount());
        // a favicon that fails is not the page failing
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", "http://127.0.0.1/favicon.ico");
        assertEquals(0, web.getChildCount());
        // An error for the page's own URL adds one visible child to the web view, the layout
        // holding txt_error.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", url);
        assertEquals(1, web.getChildCount());
        assertEquals(View.VISIBLE, web.getChildAt(0).getVisibility());
        assertTrue(web.getChildAt(0).findViewById(R.id.txt_error) != null);
    }

    @Test
    public void rechargeAnswerSetsTheResultAndCloses() throws Exception {
        signIn("13800000001", "123456");
        WebViewActivity done = openInstructions();
        // jsonData is a JSON string inside the JSON, hence the escaped quotes. rechargeResult 1
        // gives RESULT_OK and 0 gives RESULT_CANCELED, and either one closes the screen.
        pageCalls(done, "{\"model\":\"1\",\"handler\":\"BalanceRechargeCallback\",\"jsonData\":\"{\\\"rechargeResult\\\":1}\"}");
        assertTrue(done.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());

        WebViewActivity failed = openInstructions();
        pageCalls(failed, "{\"model\":\"1\",\"handler\":\"BalanceRechargeCallback\",\"jsonData\":\"{\\\"rechargeResult\\\":0}\"}");
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        WebViewActivity back = openInstructions();
        // The title back button closes the screen too.
        back.findViewById(R.id.back_btn).performClick();
        assertTrue(back.isFinishing());
    }
}
