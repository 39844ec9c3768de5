/*
 * Receives Tinker's result after a patch attempt. A null result is only logged. Otherwise the
 * patch service process is killed first, then a successful result has its raw downloaded patch
 * file deleted, while a failed one only writes a log line.
 */
package com.brivolix.lhjs.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.log.LogUtils;

import java.io.File;

public class CustomResultService extends DefaultTinkerResultService {


    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            LogUtils.d(MyLog.LOG_TINKER,"SampleResultService received null result!!!!");
            return;
        }
        LogUtils.d(MyLog.LOG_TINKER,"SampleResultService receive result: " + result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        if (result.isSuccess) {
            LogUtils.d(MyLog.LOG_TINKER,"patch success, please restart process");
            // Deletion happens only on success, so after a failure the file at rawPatchFilePath
            // stays on disk.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            if (checkIfNeedKill(result)) {
                LogUtils.d(MyLog.LOG_TINKER,"I have already install the newly patch version!");
            } else {
                LogUtils.d(MyLog.LOG_TINKER,"I have already install the newly patch version!");
            }
        } else {
            LogUtils.d(MyLog.LOG_TINKER,"patch fail, please check reason");
        }

    }

}
