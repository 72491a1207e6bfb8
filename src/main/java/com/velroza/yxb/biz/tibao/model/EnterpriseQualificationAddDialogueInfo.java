/*
 * Holds the data for a dialog: an int flag for whether to show it, its text, an int eStatus and an
 * eId kept as a String.
 */
package com.velroza.yxb.biz.tibao.model;

/**
 * 企业资质添加对话框bean
 *
 */
public class EnterpriseQualificationAddDialogueInfo {

    private int isShowDialog;//是否显示dialog
    private String dialogContent;//dialog 文字内容
    private int eStatus;
    /**
     * Kept as a String, unlike the int eid of EnterpriseInfo, so moving a value between them needs
     * a conversion.
     */
    private String eId;
    
    public int geteStatus() {
        return eStatus;
    }
    public void seteStatus(int eStatus) {
        this.eStatus = eStatus;
    }
    public String getDialogContent() {
        return dialogContent;
    }
    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }
    public int getIsShowDialog() {
        return isShowDialog;
    }
    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }
    public String geteId() {
        return eId;
    }
    public void seteId(String eId) {
        this.eId = eId;
    }
}
