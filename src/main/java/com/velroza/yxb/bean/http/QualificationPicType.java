/*
 * Serializable wrapper that holds two lists of EnterpriseQualificationPic, named isNull and
 * notNull. Java serialization of it succeeds only if those elements and the list implementation
 * are serializable as well.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

public class QualificationPicType implements Serializable{

    private List<EnterpriseQualificationPic> isNull;


    private List<EnterpriseQualificationPic> notNull;

    public List<EnterpriseQualificationPic> getIsNull() {
        return isNull;
    }

    public void setIsNull(List<EnterpriseQualificationPic> isNull) {
        this.isNull = isNull;
    }

    public List<EnterpriseQualificationPic> getNotNull() {
        return notNull;
    }

    public void setNotNull(List<EnterpriseQualificationPic> notNull) {
        this.notNull = notNull;
    }

}
