package com.fenbetor.ylzessc.entity;

/**
 * The SDK's result JSON for a finished worker validation (action type 019), read with Gson.
 */
public class WorkerValidateEntity {
    private String actionType;
    private String userID; // 身份证号码
    private String userName; // 姓名
    private String signNo;
    private String aab301;
    private String busiSeq; // 业务流水号

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }
}
