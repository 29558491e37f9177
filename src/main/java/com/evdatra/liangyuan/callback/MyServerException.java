package com.evdatra.liangyuan.callback;

/**
 * A reply whose code is not 0: the code, the server's message and the data it sent with them.
 */
public class MyServerException extends IllegalStateException {

    private final int code;
    private final String msg;
    private final Object data;

    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
