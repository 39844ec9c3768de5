package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.fragment.DataFragment;
import com.brivolix.lhjs.ui.fragment.MineFragment;
import com.brivolix.lhjs.ui.fragment.RecoveryFragment;
import com.brivolix.lhjs.ui.fragment.ShoppingWebFragment;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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
 * launch the home with its four tabs.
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(TestServer.started().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent guide = TestServer.find(TestServer.started(), GuideActivity.class);
        assertNotNull(guide);
        assertEquals(1, guide.getIntExtra("type", 0));
        assertTrue(welcome.isFinishing());
        assertFalse((Boolean) SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "isOneOpen", true));

        // the next launch goes to the home
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        MainActivity main = TestServer.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment") instanceof RecoveryFragment);
        int[] tabs = {R.id.lay_data, R.id.lay_shopping, R.id.lay_myInfo};
        int[] icons = {R.id.img_data, R.id.img_shopping, R.id.img_myInfo};
        Class<?>[] fragments = {DataFragment.class, ShoppingWebFragment.class, MineFragment.class};
        String[] tags = {"DataFragment", "ShoppingWebFragment", "MineFragment"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(fragments[i].isInstance(shown));
            assertFalse(shown.isHidden());
            assertTrue(main.findViewById(icons[i]).isSelected());
            assertFalse(main.findViewById(R.id.img_main).isSelected());
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").isHidden());
        List<Intent> rest = TestServer.started();
        assertNull(rest.toString(), TestServer.find(rest, LoginAbnormalActivity.class));
    }
}
