/*
 * Raises the backend's apk config above the app's version and lets the home's version check show
 * UpdateVersionDialog, then checks both branches: a normal update downloads the file into the
 * external cache and starts the package installer, while a forced one ignores the back key.
 * offered changes the config before TestServer.home(), so the check reads the new values.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The version check as the home runs it: a newer version from configApkapi_query shows
 * UpdateVersionDialog; 立即更新 downloads the file and hands it to the installer. A forced one
 * stays on the back key (请先更新应用).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionDialogTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Clears the dialog record so the wait in offered only sees a dialog shown in this test.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The backend offers 4.2.15 (versionCode 80, above the app's 79); the home opens. */
    private static UpdateVersionDialog offered(boolean forced) throws Exception {
        JsonObject apk = server.Server.db().config.getAsJsonObject("apk");
        apk.addProperty("versionCode", 80);
        apk.addProperty("versionName", "4.2.15");
        // The file name in apkUrl is the one the download is saved under in the external cache
        // dir.
        apk.addProperty("apkUrl", "files/lhjs-4.2.15.apk");
        apk.addProperty("remark", "修复已知问题");
        apk.addProperty("forced", forced);
        TestServer.home();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateVersionDialog && dialog.isShowing());
        assertEquals("更新版本：4.2.15", text(dialog.getWindow().getDecorView(), R.id.tv_updateVersion));
        assertEquals("修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        return (UpdateVersionDialog) dialog;
    }

    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        UpdateVersionDialog dialog = offered(false);
        TestServer.started();
        click(dialog.findViewById(R.id.rl_update));
        List<Intent> all = new ArrayList<>();
        // Each poll appends the intents reported since the last poll and tests whether the latest
        // is a VIEW; addAll returns false for an empty batch, which keeps the wait going and skips
        // all.get on a list that may still be empty.
        TestServer.idleUntil(() -> all.addAll(TestServer.started()) && Intent.ACTION_VIEW.equals(all.get(all.size() - 1).getAction()));
        Intent install = all.get(all.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries the apk MIME type, which sends it to the package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
        File apk = new File(dialog.getContext().getExternalCacheDir(), "lhjs-4.2.15.apk");
        // The saved bytes must equal the file the server serves for this version.
        assertEquals("placeholder apk 4.2.15", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void forcedUpdateStaysOnBack() throws Exception {
        UpdateVersionDialog dialog = offered(true);
        // Key down and key up are both sent, as a real back press does.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The forced dialog answers back with a toast and stays showing, so it cannot be
        // dismissed.
        assertEquals("请先更新应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
