/*
 * Lists the URL of every cached API call. A tap looks the call up again through FloatTool and
 * opens ApiDetailsActivity with its request and response.
 */
package com.sollavex.kkmy.floattool.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollavex.kkmy.floattool.FloatTool;

import java.util.ArrayList;
import java.util.Map;

public class ApiListActivity extends ListActivity {

    private ArrayList<String> items;

    private Map<String, String> cachedApis;

    public static void start( Context context ) {
        Intent intent = new Intent( context, ApiListActivity.class );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        loadItems();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, items );
        setListAdapter( adapter );
    }

    /**
     * The list follows HashMap iteration order, so it is unsorted and may differ between loads.
     * items is also the adapter's backing list, so one position indexes both.
     */
    private void loadItems() {
        items = new ArrayList<>();
        cachedApis = FloatTool.getInstance().getApiMap();
        for ( Map.Entry<String,String> entry : cachedApis.entrySet() ) {
            items.add( entry.getKey() );
        }
    }

    @Override
    protected void onListItemClick( ListView l, View v, int position, long id ) {
        super.onListItemClick( l, v, position, id );
        if ( items == null || items.isEmpty() ) return;
        // position indexes items, the same list the adapter shows.
        String url = items.get( position );
        String responseData="";
        String[] data = FloatTool.getInstance().getApiData( url );
        if ( data.length != 0 ) {
            // The params are appended as a query string, so "/user/info" with params "id=3"
            // becomes "/user/info?id=3".
            if ( data[0] != null ) url = url + "?" + data[0];
            // A missing response leaves an empty string for the details screen.
            if ( data[1] != null ) responseData = data[1];
        }
        ApiDetailsActivity.start( this, url, responseData );
    }

}
