/*
 * Read-only apart from full name, mobile, status and the select flag, which can be changed in
 * place. PermissionInfo must stay Serializable as well, or serializing a UserInfo with a non-empty
 * perms list fails.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息 (登录用户及成员列表中的成员)
 */
public class UserInfo implements Serializable {

    /**
     * Fields without a setter can only be filled reflectively, as when the object is built from a
     * reply; unset ints stay 0, and unset strings and perms stay null.
     */
    private int userId;
    private String userName;
    private String userFullName;
    private String userMobile;
    private String userJob;
    private int userJobType;
    private int userStatus;
    private String roleName;
    private int provinceId;
    private String provinceName;
    private String cityName;
    private String regionName;
    private int enterpriseCount;
    private String biLoginUrl;
    /**
     * This is null when the reply had no perms, so check it before iterating.
     */
    private List<PermissionInfo> perms;
    /**
     * 仅在本地列表中记录选中状态
     */
    private boolean select;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserJob() {
        return userJob;
    }

    public int getUserJobType() {
        return userJobType;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getEnterpriseCount() {
        return enterpriseCount;
    }

    public String getBiLoginUrl() {
        return biLoginUrl;
    }

    public List<PermissionInfo> getPerms() {
        return perms;
    }

    public boolean getSelect() {
        return select;
    }

    /**
     * select is not transient, so it travels with a UserInfo whenever the object is serialized.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 权限 (工作台模块)
     */
    public static class PermissionInfo implements Serializable {

        /**
         * Every field is read-only and filled reflectively, and unset strings stay null.
         */
        private String permCode;
        private String permName;
        private int permType;
        private String permParent;
        private String permUrl;
        private String permLogoUrl;
        private int countTag;

        public String getPermCode() {
            return permCode;
        }

        public String getPermName() {
            return permName;
        }

        public int getPermType() {
            return permType;
        }

        public String getPermParent() {
            return permParent;
        }

        public String getPermUrl() {
            return permUrl;
        }

        public String getPermLogoUrl() {
            return permLogoUrl;
        }

        public int getCountTag() {
            return countTag;
        }
    }
}
