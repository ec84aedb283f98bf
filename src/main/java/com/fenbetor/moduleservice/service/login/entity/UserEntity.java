/*
 * Wraps a result made of an int code, a message and a nested body object that holds 27 string
 * fields. Each field is reached only through its own setter and getter, and no method checks,
 * converts or combines values, so a getter returns exactly what its setter last stored.
 */
package com.fenbetor.moduleservice.service.login.entity;

/**
 * 描述：用户详细信息的Entity
 */
public class UserEntity {

    /**
     * Until a setter runs, resultCode is 0 and resultMsg and resultBody are null, so a code of 0
     * looks the same as a code that was never set.
     */
    private int resultCode;
    private String resultMsg;
    private ResultBodyEntity resultBody;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Stores the given reference without copying, so later changes to that body object are visible
     * through getResultBody.
     */
    public void setResultBody(ResultBodyEntity resultBody) {
        this.resultBody = resultBody;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Returns null while no body has been set, so callers must check for null before calling any
     * getter on it.
     */
    public ResultBodyEntity getResultBody() {
        return resultBody;
    }

    /**
     * Static nested class, so it can be created without a UserEntity and attached later with
     * setResultBody. All 27 fields are strings, so a value that looks numeric stays as text and
     * any parsing is left to the caller.
     */
    public static class ResultBodyEntity {

        /**
         * Field names are used exactly as they are. Each accessor capitalises only the first
         * letter and keeps the underscore; for example, aac005_mc pairs with setAac005_mc and
         * getAac005_mc.
         */
        private String akc020;
        private String aac001;
        private String aae004;
        private String aac002;
        private String aac005_mc;
        private String bac049;
        private String bac048;
        private String bac163;
        private String aae007;
        private String aac006;
        private String aac003;
        private String aae006;
        private String aae005;
        private String aac004;
        private String aac227;
        private String aac007;
        private String aac008;
        private String aae011;
        private String aab001;
        private String aae013;
        private String aac010;
        private String aac004_mc;
        private String aac009_mc;
        private String aac008_mc;
        private String aab004;
        private String aab301;
        private String aac012_mc;

        /**
         * Like every setter here, this assigns with no check: null and empty strings are stored as
         * given, and a second call replaces the first value.
         */
        public void setAkc020(String akc020) {
            this.akc020 = akc020;
        }

        public void setAac001(String aac001) {
            this.aac001 = aac001;
        }

        public void setAae004(String aae004) {
            this.aae004 = aae004;
        }

        public void setAac002(String aac002) {
            this.aac002 = aac002;
        }

        public void setAac005_mc(String aac005_mc) {
            this.aac005_mc = aac005_mc;
        }

        public void setBac049(String bac049) {
            this.bac049 = bac049;
        }

        public void setBac048(String bac048) {
            this.bac048 = bac048;
        }

        public void setBac163(String bac163) {
            this.bac163 = bac163;
        }

        public void setAae007(String aae007) {
            this.aae007 = aae007;
        }

        public void setAac006(String aac006) {
            this.aac006 = aac006;
        }

        public void setAac003(String aac003) {
            this.aac003 = aac003;
        }

        public void setAae006(String aae006) {
            this.aae006 = aae006;
        }

        public void setAae005(String aae005) {
            this.aae005 = aae005;
        }

        public void setAac004(String aac004) {
            this.aac004 = aac004;
        }

        public void setAac227(String aac227) {
            this.aac227 = aac227;
        }

        public void setAac007(String aac007) {
            this.aac007 = aac007;
        }

        public void setAac008(String aac008) {
            this.aac008 = aac008;
        }

        public void setAae011(String aae011) {
            this.aae011 = aae011;
        }

        public void setAab001(String aab001) {
            this.aab001 = aab001;
        }

        public void setAae013(String aae013) {
            this.aae013 = aae013;
        }

        public void setAac010(String aac010) {
            this.aac010 = aac010;
        }

        public void setAac004_mc(String aac004_mc) {
            this.aac004_mc = aac004_mc;
        }

        public void setAac009_mc(String aac009_mc) {
            this.aac009_mc = aac009_mc;
        }

        public void setAac008_mc(String aac008_mc) {
            this.aac008_mc = aac008_mc;
        }

        public void setAab004(String aab004) {
            this.aab004 = aab004;
        }

        public void setAab301(String aab301) {
            this.aab301 = aab301;
        }

        public void setAac012_mc(String aac012_mc) {
            this.aac012_mc = aac012_mc;
        }

        /**
         * Like every getter here, this returns the field itself, which is null if it was never
         * set.
         */
        public String getAkc020() {
            return akc020;
        }

        public String getAac001() {
            return aac001;
        }

        public String getAae004() {
            return aae004;
        }

        public String getAac002() {
            return aac002;
        }

        public String getAac005_mc() {
            return aac005_mc;
        }

        public String getBac049() {
            return bac049;
        }

        public String getBac048() {
            return bac048;
        }

        public String getBac163() {
            return bac163;
        }

        public String getAae007() {
            return aae007;
        }

        public String getAac006() {
            return aac006;
        }

        public String getAac003() {
            return aac003;
        }

        public String getAae006() {
            return aae006;
        }

        public String getAae005() {
            return aae005;
        }

        public String getAac004() {
            return aac004;
        }

        public String getAac227() {
            return aac227;
        }

        public String getAac007() {
            return aac007;
        }

        public String getAac008() {
            return aac008;
        }

        public String getAae011() {
            return aae011;
        }

        public String getAab001() {
            return aab001;
        }

        public String getAae013() {
            return aae013;
        }

        public String getAac010() {
            return aac010;
        }

        public String getAac004_mc() {
            return aac004_mc;
        }

        public String getAac009_mc() {
            return aac009_mc;
        }

        public String getAac008_mc() {
            return aac008_mc;
        }

        public String getAab004() {
            return aab004;
        }

        public String getAab301() {
            return aab301;
        }

        /**
         * Neither UserEntity nor ResultBodyEntity overrides toString, equals or hashCode. Printing
         * shows the default Object form, and two instances holding the same values are not equal
         * under equals.
         */
        public String getAac012_mc() {
            return aac012_mc;
        }
    }
}
