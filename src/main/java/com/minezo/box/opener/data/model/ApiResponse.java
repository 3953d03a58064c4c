package com.minezo.box.opener.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend answer: {"code":200,"msg":"...","data":...}. 200 is success; 401 and
 * 402 are business answers the screens handle themselves.
 */
public class ApiResponse<T> {

    private int code;

    /**
     * Reads "message" when the answer has no "msg".
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only 200 counts as success, so 401 and 402 land with the failures here.
     */
    public boolean isRequestSucceed() {
        return code == 200;
    }
}
