package com.velroza.yxb.bean.http;

/**
 * A message category of the message center with the number of its unread messages.
 */
public class MessageCategory {
    private int id;
    private String categoryName;
    private String imgUrl;
    private int unReadCount;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
