/*
 * Application entry point that stores a static instance when created. It then starts the
 * analytics, push, routing and crash-reporting SDKs, picks the server address and hands it to
 * HttpManager. Share-platform credentials are set in the constructor, before onCreate. getInstance
 * returns null until onCreate has run.
 */
package com.velroza.yxb;

import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.RouteTable;
import com.sollavex.kkmy.config.ServerConfig;
import com.sollavex.kkmy.util.ChannelUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class YXBApplication extends MultiDexApplication {

    private static YXBApplication instance;

    public String serverUrl = "";

    public YXBApplication() {
        // Runs when the process builds the application object, ahead of onCreate, so the
        // credentials are in place before any SDK setup.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");// 新浪微博 appkey appsecret
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the init calls so code they trigger can already reach getInstance.
        instance = this;
        initUmeng();
        initJPush();
        initArouter();
        initBugtags();
        // The two literals are equal, so the last else branch runs and serverUrl becomes the
        // yxb_server string resource.
        if (!"stable".equals("stable")) {
            ServerConfig serverConfig = new ServerConfig(this);
            List<String> list = serverConfig.getServerUrls();
            if (list != null && list.size() >= 0) {
                String url = list.get(0);
                if (TextUtils.isEmpty(url)) {
                    serverUrl = getString(R.string.yxb_server);
                } else {
                    serverUrl = url;
                }
            } else {
                serverUrl = getString(R.string.yxb_server);
            }
        } else {
            serverUrl = getString(R.string.yxb_server);
        }

        // Must follow the selection above, because HttpManager is initialised with the chosen
        // address.
        HttpManager.getInstance().init(serverUrl);
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this, "yxb"), 1, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Umeng is told not to catch uncaught exceptions, which leaves them to the default handler
        // chain.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initArouter() {
        // The routes reach ARouter before init, which already looks up its interceptor service.
        RouteTable.register();
        ARouter.init(this);
    }

    private void initBugtags() {
        String bugTags_key;
        int bugtags_channel;
        // Both literals match ignoring case, so the release key and channel 0 are used.
        if ("stable".equalsIgnoreCase("stable")) {
            bugTags_key = "YOUR_BUGTAGS_RELEASE_KEY";
            bugtags_channel = 0;
        } else {
            bugTags_key = "YOUR_BUGTAGS_BETA_KEY";
            bugtags_channel = 2;
        }
        BugtagsOptions.Builder builder = new BugtagsOptions.Builder();
        // Asks Bugtags to start asynchronously.
        builder.startAsync(true);
        Bugtags.start(bugTags_key, this, bugtags_channel, builder.build());
    }

    /**
     * Returns null if called before onCreate.
     */
    public static YXBApplication getInstance() {
        return instance;
    }
}
