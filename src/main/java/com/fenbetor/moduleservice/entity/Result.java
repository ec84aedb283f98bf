package com.fenbetor.moduleservice.entity;

/**
 * The backend's answer: resultCode 1 is success, resultMsg the message, resultBody the data.
 */
public class Result<T> {

    private int resultCode;
    private String resultMsg;
    /**
     * Public: some callers read it directly.
     */
    public T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }

    public void setResultBody(T resultBody) {
        this.resultBody = resultBody;
    }
}
