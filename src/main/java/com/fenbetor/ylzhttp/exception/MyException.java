package com.fenbetor.ylzhttp.exception;

/**
 * A failed request: the network error, the HTTP status or the parse error behind it.
 */
public class MyException extends Exception {

    /**
     * HTTP status, or -1 when no response arrived.
     */
    private final int code;

    public MyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public MyException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
