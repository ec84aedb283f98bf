package com.fenbetor.moduleservice.entity;

/**
 * EventBus message between the tabs. Codes: 200 login done, 201 go to the services tab (the
 * token may carry a category title), 203 unread count changed, 204 login state changed.
 */
public class MessageEvent {

    private int code;
    private String token;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The optional string; null when the event was posted without one.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
