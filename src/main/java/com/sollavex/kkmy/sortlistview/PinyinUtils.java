/*
 * Turns Chinese text into lower-case pinyin through the Pinyin library, which is set up once when
 * the class loads.
 */
package com.sollavex.kkmy.sortlistview;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.HashMap;
import java.util.Map;

public class PinyinUtils {

    static {
        // Registers a dictionary of three two-character words with fixed readings, so converting
        // those words uses the listed syllables.
        Pinyin.init( Pinyin.newConfig().with( new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                map.put( "重庆", new String[]{ "CHONG", "QING" } );
                map.put( "厦门", new String[]{ "XIA", "MEN" } );
                map.put( "长春", new String[]{ "CHANG", "CHUN" } );
                return map;
            }
        } ) );
    }

    public static String getPinyin( String content ) {
        // Syllables are joined with no separator, so "重庆" becomes "CHONGQING" and then
        // "chongqing".
        String result = Pinyin.toPinyin( content, "" );
        if ( result == null ) {
            return null;
        }
        return result.toLowerCase();
    }

}
