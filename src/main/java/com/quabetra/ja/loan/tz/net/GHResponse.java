package com.quabetra.ja.loan.tz.net;

/** The backend's envelope: code 0 is success and carries data; any other code carries msg. */
public class GHResponse<T> {
    public static final int OK = 0;

    public int code;
    public String msg;
    public T data;

    /**
     * A missing code field parses as 0 and so counts as success.
     */
    public boolean isSuccess() {
        return code == OK;
    }
}
