/*
 * Shows one cached API call, its request text and its response, in two text views. start packs
 * both strings into the intent, and onCreate reads them back under the same keys.
 */
package com.sollavex.kkmy.floattool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sollavex.kkmy.R;

public class ApiDetailsActivity extends FragmentActivity {

    public static void start( Context context, String requestParams, String responseData ) {
        Intent intent = new Intent( context, ApiDetailsActivity.class );
        // The request text travels under the key "url", which onCreate reads, so the keys in both
        // methods must stay in step.
        intent.putExtra( "url", requestParams );
        intent.putExtra( "responseData", responseData );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_api_details );

        String url = getIntent().getStringExtra( "url" );
        String responseData = getIntent().getStringExtra( "responseData" );
        TextView mRequestView = ( TextView ) findViewById( R.id.tv_request );
        TextView mResponseView = ( TextView ) findViewById( R.id.tv_response );
        mRequestView.setText( url );
        mResponseView.setText( responseData );
    }
}
