/*
 * Process-wide entry point of the debug tool. init opens the two preferences files, keeps the
 * account listener and puts the floating button on screen through FloatWindowManager. The
 * activities later read back through the same instance: getApiMap and getApiData go to
 * ApiCacheStore, getAccountMap goes to PreferenceMapReader, and getAccountSwitchListener hands out
 * the listener. Each getter returns null while the tool is disabled or before init has run.
 */
package com.sollavex.kkmy.floattool;

import android.content.Context;

import java.util.Map;

public class FloatTool {

    private static FloatTool instance;

    private ApiCacheStore apiStore;

    private PreferenceMapReader preferenceReader;

    private AccountSwitchListener accountSwitchListener;

    /**
     * When false, show and hide do nothing and every getter returns null.
     */
    private boolean enabled = true;

    private FloatTool() {

    }

    /**
     * Creates the instance on the first call. The inner null check stops two threads that both
     * passed the outer check from making two instances.
     */
    public static FloatTool getInstance() {
        if (instance == null) {
            synchronized (FloatTool.class) {
                if (instance == null) {
                    instance = new FloatTool();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the API calls from the preferences file apiCacheName and the kept accounts from
     * accountsName, hands a chosen account to the listener, and shows the floating button that
     * opens the debug menu.
     */
    public void init(Context context, String apiCacheName, String accountsName, AccountSwitchListener listener) {
        apiStore = new ApiCacheStore(context.getSharedPreferences(apiCacheName, Context.MODE_PRIVATE));
        preferenceReader = new PreferenceMapReader(context.getSharedPreferences(accountsName, Context.MODE_PRIVATE));
        accountSwitchListener = listener;
        // Removing first matters on a repeated init, because create replaces the manager's view
        // and the old one would stay attached with no reference left to remove it. On the first
        // call nothing is shown yet, so removeFloatView touches nothing.
        hide();
        FloatWindowManager.getInstance().create(context);
        show();
    }

    protected void show() {
        if (enabled) {
            FloatWindowManager.getInstance().addFloatView();
        }
    }

    protected void hide() {
        if (enabled) {
            FloatWindowManager.getInstance().removeFloatView();
        }
    }

    public AccountSwitchListener getAccountSwitchListener() {
        return accountSwitchListener;
    }

    public interface AccountSwitchListener {

        void onAccountSelected(String accountName, String accountId);

    }

    public Map<String, String> getApiMap() {
        if (enabled && apiStore != null) {
            return apiStore.getAllEntries();
        }
        return null;
    }

    public String[] getApiData(String url) {
        if (enabled && apiStore != null) {
            return apiStore.getApiData(url);
        }
        return null;
    }

    public Map<String, String> getAccountMap() {
        if (enabled && preferenceReader != null) {
            return preferenceReader.getAllEntries();
        }
        return null;
    }



    public interface FloatClickListener {


    }

}
