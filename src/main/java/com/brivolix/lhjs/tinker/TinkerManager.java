package com.brivolix.lhjs.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

/**
 * 热修复: installs Tinker once at start-up and applies a downloaded patch. The patch result goes
 * to CustomResultService.
 */
public class TinkerManager {
    private static ApplicationLike mAppLike;

    /**
     * 安装Tinker, from MyApplicationLike.onBaseContextAttached.
     */
    public static void installTinker(ApplicationLike appLike) {
        mAppLike = appLike;
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                CustomResultService.class,
                new UpgradePatch());
    }

    /**
     * 加载补丁 from the file at path.
     */
    public static void loadPatch(String path) {
        if (Tinker.isTinkerInstalled()) {
            TinkerInstaller.onReceiveUpgradePatch(mAppLike.getApplication(), path);
        }
    }
}
