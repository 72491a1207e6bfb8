package com.velroza.yxb.bean.http;

/**
 * One share channel configuration from groundAd/getShare: the title of the entry, the text to
 * share and the link it points to.
 */
public class AppShareConfig {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
