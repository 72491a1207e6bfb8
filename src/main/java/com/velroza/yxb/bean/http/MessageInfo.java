package com.velroza.yxb.bean.http;

/**
 * A message of the message center. readFlag 1 means read. pageUri and pageParam (json) name the
 * page a tap opens; businessCode "003" announces a new app version.
 */
public class MessageInfo {
    private int id;
    private int readFlag;
    private String messageContent;
    private String showTime;
    private String businessCode;
    private String pageUri;
    private String pageParam;

    public int getId() {
        return id;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getPageUri() {
        return pageUri;
    }

    public String getPageParam() {
        return pageParam;
    }
}
