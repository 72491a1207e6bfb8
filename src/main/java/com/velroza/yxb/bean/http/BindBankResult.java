package com.velroza.yxb.bean.http;

/**
 * Reply of withDraw/saveCardInfo. ret 1 means the card was bound.
 */
public class BindBankResult {
    private int ret;

    public int getRet() {
        return ret;
    }
}
