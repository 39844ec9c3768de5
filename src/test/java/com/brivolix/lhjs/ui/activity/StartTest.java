/*
 * Exercises the launch path: WelcomeActivity's delayed hand-off, the first-launch guide and its
 * isOneOpen flag, the once-a-day open-screen advert kept under Contans.OPEN_ADVERT, and
 * MainActivity's tab switching. Time is moved by hand on Robolectric's paused main looper with
 * idleFor, so steps of 1500 and 600, or 2100, milliseconds fall on either side of the splash's
 * two-second delay. Launches inside one test share the same preferences, which is how a second
 * launch sees what the first saved.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.tinker.TinkerService;
import com.brivolix.lhjs.ui.dialog.OpenScreenDialog;
import com.brivolix.lhjs.ui.fragment.DataFragment;
import com.brivolix.lhjs.ui.fragment.KnowledgeFragment;
import com.brivolix.lhjs.ui.fragment.MineFragment;
import com.brivolix.lhjs.ui.fragment.RecoveryFragment;
import com.brivolix.lhjs.ui.fragment.ShoppingWebFragment;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash for two seconds, then the guide on the first launch, and on the next
 * launch the day's open-screen advert and the home with its five tabs and its patch check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void splashThenGuideThenHome() throws Exception {
        // first launch: the splash waits, then the guide (type 1) opens and the flag is saved
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1500 ms is short of the two-second delay, so nothing may have started yet; the next 600
        // ms takes the clock to 2100 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(TestServer.started().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent guide = TestServer.find(TestServer.started(), GuideActivity.class);
        assertNotNull(guide);
        // The guide must carry type 1; the default 0 here would mean the extra was missing.
        assertEquals(1, guide.getIntExtra("type", 0));
        assertTrue(welcome.isFinishing());
        // getData returns the default true when nothing is stored, so false proves the splash
        // wrote the flag.
        assertFalse((Boolean) SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "isOneOpen", true));

        // the next launch: the day's advert, whose cancel goes on to the home; the home checks
        // for a patch once
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 2100 ms passes the splash delay; the advert is fetched after that, hence the further
        // wait for its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenScreenDialog);
        // Cancelling the advert starts MainActivity, which open then builds from that intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_cancel));
        MainActivity main = TestServer.open(MainActivity.class);
        // Runs the home's posted work so its service starts are recorded before they are drained
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> services = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop empties the record and
        // stops on null.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        // The patch service must be started exactly once; a second start would make the count 2.
        assertEquals(1, Collections.frequency(services, TinkerService.class.getName()));
        // The home tab's RecoveryFragment is the one present when the activity opens.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment") instanceof RecoveryFragment);
        int[] tabs = {R.id.lay_data, R.id.lay_knowledge, R.id.lay_shopping, R.id.lay_myInfo};
        int[] icons = {R.id.img_data, R.id.img_knowledge, R.id.img_shopping, R.id.img_myInfo};
        Class<?>[] fragments = {DataFragment.class, KnowledgeFragment.class, ShoppingWebFragment.class, MineFragment.class};
        String[] tags = {"DataFragment", "KnowledgeFragment", "ShoppingWebFragment", "MineFragment"};
        // Each of the other four tabs is clicked in turn: its fragment, found by tag, must be of
        // the expected class and visible, its icon selected and the home icon not.
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(fragments[i].isInstance(shown));
            assertFalse(shown.isHidden());
            assertTrue(main.findViewById(icons[i]).isSelected());
            assertFalse(main.findViewById(R.id.img_main).isSelected());
        }
        // Switching tabs hides the home fragment rather than removing it, so its tag still
        // resolves.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").isHidden());
        List<Intent> rest = TestServer.started();
        // The full list is the failure message so every started intent is shown; no abnormal-login
        // screen may have started.
        assertNull(rest.toString(), TestServer.find(rest, LoginAbnormalActivity.class));
    }

    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        // the user leaves the splash before its two seconds: nothing opens after it, and the next
        // launch is still the first
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 1000 ms into the two seconds the user backs out, and the activity is taken through
        // pause, stop and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 1500 ms more brings the clock to 2500 ms, past the original deadline, so a hand-off
        // still pending would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(TestServer.started().isEmpty());
        // The flag is still unstored (default true), so the next launch still counts as the first.
        assertTrue((Boolean) SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "isOneOpen", true));
    }

    @Test
    public void openScreenAdvertOnceADay() throws Exception {
        // Marks the first launch as done so this launch skips the guide and reaches the advert.
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isOneOpen", false);
        // the day's first start: the backend's advert over the splash, the day kept
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenScreenDialog);
        // The advert's day is stored as today's yyyy-MM-dd; a later launch that finds the same
        // string skips the advert.
        assertEquals(DateUtil.longToStr(System.currentTimeMillis(), "yyyy-MM-dd"),
                SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), Contans.OPEN_ADVERT, ""));
        // its picture opens the advert's page (whose back goes on to the home)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_picture));
        List<Intent> started = TestServer.started();
        Intent page = TestServer.find(started, HomeH5ArticleActivity.class);
        // The page is started with type 启动页广告 and the advert's page address from the backend.
        assertEquals("启动页广告", page.getStringExtra("type"));
        assertEquals("http://file.example/advert/checkup.html", page.getStringExtra("url"));
        // MainActivity has not been started at this point; the hand-off to the home is left to the
        // advert page.
        assertNull(TestServer.find(started, MainActivity.class));
        assertTrue(welcome.isFinishing());

        // the same day's next start goes straight to the home
        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNotNull(TestServer.find(TestServer.started(), MainActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
