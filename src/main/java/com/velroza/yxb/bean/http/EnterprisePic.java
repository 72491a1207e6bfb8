/*
 * Wraps a list of enterprise qualification pictures in one Serializable object, so the list can be
 * passed as a single value.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

public class EnterprisePic implements Serializable {
    private List<EnterpriseQualificationPic> mnterprisePic;

    /**
     * Stores the given list reference itself with no copy, so later changes to that list are
     * visible through getMnterprisePic.
     */
    public EnterprisePic(List<EnterpriseQualificationPic> mnterprisePic) {
        this.mnterprisePic = mnterprisePic;
    }

    public List<EnterpriseQualificationPic> getMnterprisePic() {
        return mnterprisePic;
    }

    public void setMnterprisePic(List<EnterpriseQualificationPic> mnterprisePic) {
        this.mnterprisePic = mnterprisePic;
    }
}
