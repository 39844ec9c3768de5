package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk), which no registry serves under this package:
 * a plain stand-in. WeChat is not installed here: nothing is sent to it, so no sign-in, share or
 * payment ever happens and no response comes back.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
