package com.brivolix.lhjs.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The Application the manifest names. Tinker loads any installed patch first and then hands every
 * application callback to MyApplicationLike (written by hand in place of Tinker's generated one,
 * since annotation processing is off).
 */
public class MyApplication extends TinkerApplication {

    public MyApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.brivolix.lhjs.application.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
