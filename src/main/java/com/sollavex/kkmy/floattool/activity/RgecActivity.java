/*
 * The debug menu opened by the floating button: a fixed two-item list whose first item opens
 * ApiListActivity and whose second opens ChangeAccountActivity.
 */
package com.sollavex.kkmy.floattool.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RgecActivity extends ListActivity {

    private List<String> menuItems;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        initMenu();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, menuItems );
        setListAdapter( adapter );
    }

    private void initMenu() {
        // The order of these items must match the case numbers in onListItemClick.
        menuItems = new ArrayList<>();
        menuItems.add( "最近接口信息" );
        menuItems.add( "已登录账号切换" );
    }

    @Override
    protected void onListItemClick( ListView l, View v, int position, long id ) {
        super.onListItemClick( l, v, position, id );
        // Positions follow the order set in initMenu, and any other position is ignored.
        switch ( position ) {
            case 0:
                ApiListActivity.start( this );
                break;
            case 1:
                ChangeAccountActivity.start( this );
                break;
        }
    }

}
