package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk), which no registry serves under this package:
 * a plain stand-in. WeChat is not installed here: nothing is sent to it, so no sign-in, share or
 * payment ever happens and no response comes back.
 */
public class SendAuth {

    /**
     * 微信登录的请求: scope and state as the caller sets them (sendReq answers false here).
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * 微信登录的回应，code 为授权code
     */
    public static class Resp extends BaseResp {
        public String code;
    }
}
