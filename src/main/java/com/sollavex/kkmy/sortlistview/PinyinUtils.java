package com.sollavex.kkmy.sortlistview;

import com.github.a.a.c_2;
import com.github.a.a.i;

import java.util.HashMap;
import java.util.Map;

public class PinyinUtils {

    static {
        c_2.a( c_2.a().a( new i() {
            @Override
            public Map<String, String[]> b() {
                Map<String, String[]> map = new HashMap<>();
                // Each key is a multi-character word, mapped to one upper-case syllable per
                // character.
                map.put( "重庆", new String[]{ "CHONG", "QING" } );
                map.put( "厦门", new String[]{ "XIA", "MEN" } );
                map.put( "长春", new String[]{ "CHANG", "CHUN" } );
                return map;
            }
        } ) );
    }

    /**
     * Returns null when the conversion gives null; otherwise returns the result in lower case.
     */
    public static String getPinyin( String content ) {
        String result = c_2.a( content, "" );
        if ( result == null ) {
            return null;
        }
        return result.toLowerCase();
    }

}
