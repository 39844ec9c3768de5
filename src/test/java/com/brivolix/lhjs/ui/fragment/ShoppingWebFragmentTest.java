/*
 * Drives the mall tab of the home against the test backend. The test first waits until the mall's
 * page address has been fetched and stored in the app's preferences, then taps the tab and reads
 * the URL its WebView last loaded. It then calls the page's login through the JavaScript interface
 * object, logs in with the code the backend sent by SMS, and expects a reload carrying the user's
 * id. A second test checks that a percent-encoded page path is loaded exactly as the backend gives
 * it.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.brivolix.lhjs.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall tab (ShoppingWebFragment): it loads the page queryOpenMall names; the page's login
 * (its mallLogin call) opens LoginActivity, and once logged in the tab loads the page again with
 * the user's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingWebFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void mallPageWithTheUsersIdOnceLoggedIn() throws Exception {
        MainActivity main = TestServer.home();
        String page = server.Server.baseUrl() + "mall/index.html";
        // The tab is tapped only after the address is stored, so the page it loads is the one the
        // backend named.
        TestServer.idleUntil(() -> page.equals(SharedPreferencesUtil.getData(main, Contans.SHOPPING_IN_URL, "")));
        click(main.findViewById(R.id.lay_shopping));
        WebView web = main.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // Logged out, the address carries consumerType=0 and no consumerId.
        assertTrue(url, url.startsWith(page + "?consumerType=0&"));
        assertFalse(url, url.contains("consumerId"));

        // the page's login button
        Object android = shadowOf(web).getJavascriptInterface("Android");
        // The page's login button is called by reflection on the interface object registered as
        // "Android"; setAccessible lets the call go through even when that object's class is not
        // public.
        Method mallLogin = android.getClass().getMethod("mallLogin");
        mallLogin.setAccessible(true);
        mallLogin.invoke(android);
        Intent intent = TestServer.find(TestServer.started(), LoginActivity.class);
        // The login screen is opened with the mall tab's name in className.
        assertEquals("ShoppingFragmentName", intent.getStringExtra("className"));
        LoginActivity login = TestServer.open(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        // Requests the SMS code; the test waits for the 发送成功 toast before reading the code the
        // backend generated for that phone.
        click(login.findViewById(R.id.tv_getCode));
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.Server.smsCode("13800000001"));
        click(login.findViewById(R.id.tv_login));
        TestServer.idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        url = shadowOf(web).getLastLoadedUrl();
        // After login, the same page is loaded again with &consumerId=1& added.
        assertTrue(url, url.startsWith(page + "?consumerType=0&") && url.contains("&consumerId=1&"));
    }

    @Test
    public void mallPageWithAPercentEncodedAddress() throws Exception {
        // the mall's page named in Chinese (商城), as an address carries it
        server.Server.db().config.getAsJsonObject("mall").addProperty("path", "mall/%E5%95%86%E5%9F%8E/index.html");
        // The expected address keeps %E5%95%86%E5%9F%8E exactly as given, so the path must not be
        // decoded on its way to the WebView.
        String page = server.Server.baseUrl() + "mall/%E5%95%86%E5%9F%8E/index.html";
        MainActivity main = TestServer.home();
        TestServer.idleUntil(() -> page.equals(SharedPreferencesUtil.getData(main, Contans.SHOPPING_IN_URL, "")));
        click(main.findViewById(R.id.lay_shopping));
        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page + "?consumerType=0&"));
    }
}
