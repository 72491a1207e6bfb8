/*
 * Shows the names of the kept accounts. A tap hands the chosen name, with the id stored under it,
 * to the listener given to FloatTool.init.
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
import java.util.List;
import java.util.Map;

public class ChangeAccountActivity extends ListActivity {
    private List<String> accountNames;
    private Map<String, String> accountMap;

    public static void start( Context context ) {
        Intent intent = new Intent( context, ChangeAccountActivity.class );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        loadAccounts();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, accountNames );
        setListAdapter( adapter );
    }

    private void loadAccounts() {
        accountNames = new ArrayList<>();
        // Keys are account names and values are account ids, and the names are listed in HashMap
        // iteration order.
        accountMap = FloatTool.getInstance().getAccountMap();
        for ( Map.Entry<String, String> entry : accountMap.entrySet() ) {
            accountNames.add( entry.getKey() );
        }
    }

    @Override
    protected void onListItemClick( ListView l, View v, int position, long id ) {
        super.onListItemClick( l, v, position, id );
        // Without a listener a tap does nothing.
        FloatTool.AccountSwitchListener listener = FloatTool.getInstance().getAccountSwitchListener();
        if ( listener == null ) return;
        // The name at the tapped position is the key into accountMap for its id.
        listener.onAccountSelected( accountNames.get( position ), accountMap.get( accountNames.get( position ) ) );
    }

}
