/*
 * Holds dialog data: int flags for whether to show the dialog and whether a submission succeeded,
 * the dialog text, and an int eStatus, each behind a plain getter and setter.
 */
package com.velroza.yxb.biz.tibao.model;

/**
 * 企业资质bean
 *
 */
public class EnterpriseQualificationDialogueInfo {

    private int isShowDialog;//是否显示dialog
    /**
     * An int, not a boolean; it stays 0 until set.
     */
    private int isSuccess;//是否提交成功
    private String dialogContent;//dialog 文字内容
    private int eStatus;
    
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
    public int getIsSuccess() {
        return isSuccess;
    }
    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
