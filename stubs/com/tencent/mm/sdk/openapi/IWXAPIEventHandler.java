package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk), which no registry serves under this package:
 * a plain stand-in. WeChat is not installed here: nothing is sent to it, so no sign-in, share or
 * payment ever happens and no response comes back.
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
