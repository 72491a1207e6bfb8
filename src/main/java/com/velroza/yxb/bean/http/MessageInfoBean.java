package com.velroza.yxb.bean.http;

/**
 * Receive setting of one message type (1 system, 2 advertising). isOpen 1 means on.
 */
public class MessageInfoBean {
    private int messageType;
    private int isOpen;

    public int getMessageType() {
        return messageType;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
