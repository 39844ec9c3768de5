package com.brivolix.lhjs.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.ui.activity.WelcomeActivity;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped push notification (NotificationReceiver with the push extras): while the app runs the
 * home opens the pushed page; when it doesn't, the app starts with the extras and the home opens
 * the page after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isOneOpen", false);
        // the day's open-screen advert already seen
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), Contans.OPEN_ADVERT, DateUtil.longToStr(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Only pushResult varies between calls; the resource id, URL and title are fixed, and
     * assertOpensPage checks the URL and title against these same literals.
     */
    private static Intent tapped(String result) {
        return new Intent(RuntimeEnvironment.getApplication(), NotificationReceiver.class)
                .putExtra("pushResult", result).putExtra("pushType", "").putExtra("pushResourceId", "12")
                .putExtra("pushUrl", "http://file.example/news/n1.html").putExtra("pushTitle", "春季如何预防感冒");
    }

    private static void assertOpensPage(List<Intent> started) {
        Intent page = TestServer.find(started, HomeH5ArticleActivity.class);
        // The started list is the failure message, so a missing page shows what did start instead.
        assertNotNull(started.toString(), page);
        assertEquals("http://file.example/news/n1.html", page.getStringExtra("url"));
        assertEquals("春季如何预防感冒", page.getStringExtra("title"));
    }

    @Test
    public void whileRunningHomeOpensPushedPage() throws Exception {
        TestServer.home();
        // The list is read and dropped here so that the read after the tap holds only what the tap
        // started.
        TestServer.started();
        RuntimeEnvironment.getApplication().sendBroadcast(tapped("121"));
        // The receiver's work posted to the main looper runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = TestServer.started();
        assertOpensPage(started);
        // Only this running-app case checks that pushResourceId "12" arrives as the page's id
        // extra.
        assertEquals("12", TestServer.find(started, HomeH5ArticleActivity.class).getStringExtra("id"));
    }

    @Test
    public void coldStartOpensPushedPageAfterSplash() throws Exception {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // With no processes listed, the receiver takes the cold-start route.
        shadowOf(am).setProcesses(Collections.emptyList());
        // a notification without a push result starts nothing
        RuntimeEnvironment.getApplication().sendBroadcast(tapped(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServer.started().isEmpty());

        RuntimeEnvironment.getApplication().sendBroadcast(tapped("120"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = TestServer.find(TestServer.started(), WelcomeActivity.class);
        assertNotNull(launch);
        // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("120", launch.getStringExtra("pushResult"));

        TestServer.open(WelcomeActivity.class, launch);
        // 2.1 seconds of main-looper time runs what the splash posted with a delay up to that
        // long, before MainActivity is opened here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestServer.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensPage(TestServer.started());
    }
}
