/*
 * Feeds hand-built server envelopes through HttpResultFunction and its exceptions through
 * ErrorMessageMapper. Success returns the data. The token-expiry code throws TokenExpireException,
 * which maps to code -200, and any other code throws ApiException carrying the server's message. A
 * socket timeout maps to code -1 with a network message, and null maps to an unknown-error
 * message.
 */
package com.velroza.yxb.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velroza.yxb.bean.http.HttpResult;

import java.net.SocketTimeoutException;

import org.junit.Test;

/** The unwrapping of the server's envelope and the mapping of its failures. */
public class HttpResultFunctionTest {

    /**
     * Setters let each test choose any code, message and data for the envelope.
     */
    private static <T> HttpResult<T> result(int code, String message, T data) {
        HttpResult<T> result = new HttpResult<>();
        result.setCode(code);
        result.setMessage(message);
        result.setData(data);
        return result;
    }

    @Test
    public void successGivesTheDataAndFailuresThrowByCode() throws Exception {
        HttpResultFunction<String> function = new HttpResultFunction<>();
        assertEquals("payload", function.apply(result(HttpResult.CODE_SUCCESS, "ok", "payload")));

        try {
            function.apply(result(HttpResult.CODE_TOKEN_EXPIRE, "expired", null));
            fail("token expiry must throw");
        } catch (TokenExpireException e) {
            assertEquals(HttpResult.CODE_TOKEN_EXPIRE, e.getCode());
            // The observer sees the expiry as code -200, which sends the user back to login.
            assertEquals(-200, ErrorMessageMapper.toApiException(e).getCode());
        }

        try {
            // 500 stands for any non-success, non-expiry code. The mapper passes the server's
            // message through unchanged.
            function.apply(result(500, "wrong password", null));
            fail("a failure must throw");
        } catch (ApiException e) {
            assertEquals(500, e.getCode());
            assertEquals("wrong password", ErrorMessageMapper.toApiException(e).getMessage());
        }
    }

    @Test
    public void networkErrorsMapToMessagesWithoutCode() {
        ApiException timeout = ErrorMessageMapper.toApiException(new SocketTimeoutException());
        assertEquals(-1, timeout.getCode());
        assertEquals("亲，网络连接超时喽，请检查网络设置", timeout.getMessage());
        // A null throwable is mapped without throwing and gives the unknown-error message.
        assertEquals("未知错误", ErrorMessageMapper.toApiException(null).getMessage());
    }
}
