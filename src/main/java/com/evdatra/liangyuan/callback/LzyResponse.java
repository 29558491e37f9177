package com.evdatra.liangyuan.callback;

import java.io.Serializable;

/**
 * The server's reply: code 0 on success, res_info its message, data the payload.
 */
public class LzyResponse<T> implements Serializable {

    public int code;
    public String res_info;
    public T data;
}
