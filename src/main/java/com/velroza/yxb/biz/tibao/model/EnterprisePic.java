/*
 * Pairs a picture type name with an image URL. It is Serializable so that EnterpriseInfo's picture
 * list can be Java-serialized along with its owner.
 */
package com.velroza.yxb.biz.tibao.model;

import java.io.Serializable;

public class EnterprisePic implements Serializable {

    private String  epTypeName;
    private String  imgUrl;
    
    public String getEpTypeName() {
        return epTypeName;
    }
    public void setEpTypeName(String epTypeName) {
        this.epTypeName = epTypeName;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
}
