/*
 * Saves a token through one TokenPreference and reads it with new instances over the same context,
 * so the value must come from stored preferences rather than from an object's fields; after
 * clearToken it reads as an empty string.
 */
package com.velroza.yxb.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.bean.http.TokenInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The token kept between starts, and its removal on sign-out. */
public class TokenPreferenceTest extends AppTestCase {

    @Test
    public void savedTokenIsReadBackUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        TokenInfoBean bean = new TokenInfoBean();
        bean.setToken("t-1");
        bean.setRefreshToken("r-1");
        new TokenPreference(context).saveToken(bean);

        assertEquals("t-1", new TokenPreference(context).getToken());
        new TokenPreference(context).clearToken();
        assertEquals("", new TokenPreference(context).getToken());
    }
}
