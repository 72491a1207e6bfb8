/*
 * A dialog that lists the environment hosts from a string array resource. Picking one saves it,
 * closes the dialog and tells the listener. The constructor builds the list and its click handler.
 * The handler reads the listener field only when a row is tapped, so the listener may be set after
 * construction.
 */
package com.sollavex.kkmy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollavex.kkmy.R;
import com.sollavex.kkmy.config.ServerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the server environments (R.array.kkmy_environment_hosts). Tapping one stores it as the
 * chosen environment in ServerConfig, tells the listener and closes the dialog.
 */
public class EnvironmentSwitchDialog extends Dialog {

    /**
     * Null until set.
     */
    private OnEnvironmentSelectedListener listener;

    public EnvironmentSwitchDialog(final Context context, String appName, boolean cancelable) {
        super(context);
        setTitle(appName + " " + context.getString(R.string.kkmy_switch_environment));
        setCancelable(cancelable);
        // Keeps the resource order, so a tapped row's position indexes hosts directly.
        final List<String> hosts = Arrays.asList(context.getResources().getStringArray(R.array.kkmy_environment_hosts));
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, hosts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String host = hosts.get(position);
                // Each environment here has one URL, the host itself, so getServerUrls later
                // returns a one-element list.
                List<String> urls = new ArrayList<>();
                urls.add(host);
                // Saved before the listener runs, so a listener that reads ServerConfig sees the
                // new choice.
                new ServerConfig(context).select(host, urls);
                dismiss();
                // Without a listener the choice is still saved and the dialog still closes.
                if (listener != null) {
                    listener.onEnvironmentSelected(host, urls);
                }
            }
        });
        setContentView(listView);
    }

    public void setOnEnvironmentSelectedListener(OnEnvironmentSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnEnvironmentSelectedListener {
        void onEnvironmentSelected(String host, List<String> urls);
    }
}
