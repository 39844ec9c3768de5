package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk), which no registry serves under this package:
 * a plain stand-in. WeChat is not installed here: nothing is sent to it, so no sign-in, share or
 * payment ever happens and no response comes back.
 * errCode 0 is success.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
