package com.fenbetor.ylzessc.entity;

/**
 * The SDK's result JSON. userID / userName are the SDK's names for the id card number and the
 * name; EsscCallBackUtils copies them into aac002 / aac003.
 */
public class EsscResultEntity {
    private String actionType;
    private String userID; // 身份证号码
    private String userName; // 姓名
    private String aac002;
    private String aac003;
    private String signNo; // 签发号
    private String signLevel;
    private String aab301; // 发卡地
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

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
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
