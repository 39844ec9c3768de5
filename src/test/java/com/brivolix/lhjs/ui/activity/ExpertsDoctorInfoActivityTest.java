/*
 * Drives a doctor's page against TestServer, logged in as user 1. The page is opened either with a
 * doctorId extra or from a row tap on the experts screen, and loaded waits for the doctor's name
 * before anything is asserted. The tests edit the server's db directly (clearing follows, adding a
 * colleague and a service) and read it back through follows, so both the page and the stored state
 * are checked. Intents the page starts are looked up in TestServer.started() after each tap.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A doctor's page, opened with the doctorId extra as the experts' lists open it: following and
 * unfollowing (the experts screen's followed doctors follow), the family doctor's badge and the
 * services shown, and the login a logged-out user is sent to. (A service's order form and a
 * running consultation: ExpertsConsultOrderTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsDoctorInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Builds the intent the way the experts' lists do, with only the doctorId extra. This helper
     * hides the statically imported TestServer.open, which is why the call inside names
     * TestServer.
     */
    private ExpertsDoctorInfoActivity open(String doctorId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", doctorId);
        return loaded(TestServer.open(ExpertsDoctorInfoActivity.class, intent));
    }

    /**
     * A non-empty doctor name means the info answer has been bound; the helper is also used for a
     * page reached by tapping a row.
     */
    private static ExpertsDoctorInfoActivity loaded(ExpertsDoctorInfoActivity screen) throws Exception {
        TestServer.idleUntil(() -> text(screen, R.id.tv_doctor_name).length() > 0);
        return screen;
    }

    /**
     * Looks in the server's follows table for a (userId "1", doctorId) pair, so the stored follow
     * is checked rather than the button text.
     */
    private boolean follows(String doctorId) {
        return server.Server.db().all("follows").stream().anyMatch(f -> f.get("userId").getAsString().equals("1") && f.get("doctorId").getAsString().equals(doctorId));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        // no followed doctors: the experts screen leaves out its section
        server.Server.db().all("follows").clear();
        // The follows table was cleared first, so the experts screen loads with its
        // followed-doctors section hidden.
        ExpertsActivity experts = TestServer.open(ExpertsActivity.class, new Intent());
        RecyclerView recommended = experts.findViewById(R.id.rc_experts_recommend_doctor);
        // Waits for both conditions: the recommended list has loaded and the followed-doctors
        // section is gone.
        TestServer.idleUntil(() -> recommended.getAdapter().getItemCount() > 0
                && experts.findViewById(R.id.ll_experts_my_doctor).getVisibility() == View.GONE);
        assertEquals(View.GONE, experts.findViewById(R.id.ll_experts_my_doctor).getVisibility());
        // Read and discarded, so the lookup after the tap sees what the row starts rather than
        // what opening the experts screen started.
        TestServer.started();
        // Recommended row 1 is doctor 102 (周敏), whose follow is checked below.
        click(row(recommended, 1));
        ExpertsDoctorInfoActivity screen = loaded(TestServer.open(ExpertsDoctorInfoActivity.class));
        TextView attention = screen.findViewById(R.id.tv_attention);
        assertEquals(View.VISIBLE, attention.getVisibility());
        assertEquals("+ 加关注", attention.getText().toString());

        click(attention);
        TestServer.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", attention.getText().toString());
        assertTrue(follows("102"));
        // the experts screen below reloads its sections
        TestServer.idleUntil(() -> experts.findViewById(R.id.ll_experts_my_doctor).getVisibility() == View.VISIBLE);
        RecyclerView mine = experts.findViewById(R.id.rv_experts_my_doctor);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(texts(row(mine, 0)).contains("周敏"));

        click(attention);
        TestServer.idleUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("+ 加关注", attention.getText().toString());
        assertFalse(follows("102"));
        // a reload of the page reads the same state back
        assertEquals("+ 加关注", text(open("102"), R.id.tv_attention));
    }

    @Test
    public void familyDoctorAndServices() throws Exception {
        // Doctor 101 is user 1's family doctor and has a paid service (30元) and a free one (义诊).
        ExpertsDoctorInfoActivity screen = open("101");
        // the user's family doctor: the exclusive badge instead of the follow button
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_doctor_exclusive).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_attention).getVisibility());
        RecyclerView services = screen.findViewById(R.id.rv_service);
        assertEquals(2, services.getAdapter().getItemCount());
        assertTrue(texts(row(services, 0)).contains("30元"));
        assertTrue(texts(row(services, 1)).contains("义诊"));

        // a doctor with no services shows the no-service view
        ExpertsDoctorInfoActivity none = open("103");
        // Doctor 103 has no services, so the list is hidden and the no-service view is shown.
        assertEquals(View.GONE, none.findViewById(R.id.rv_service).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_service).getVisibility());
    }

    @Test
    public void aColleagueReplacesTheDoctorShown() throws Exception {
        // a colleague of doctor 102's with a service, whom user 1 has never consulted
        JsonObject colleague = server.Server.db().get("doctors", "id", "102").deepCopy();
        // The deep copy keeps all of 102's other fields, so the copy appears in 102's
        // rv_depart_doctor list; only the id and the name differ.
        colleague.addProperty("id", "104");
        colleague.addProperty("name", "李娟");
        server.Server.db().all("doctors").add(colleague);
        JsonObject service = server.Server.db().get("services", "doctorId", "102").deepCopy();
        // id 4 and doctorId "104" make this the copy's own service.
        service.addProperty("id", 4);
        service.addProperty("doctorId", "104");
        server.Server.db().all("services").add(service);

        // doctor 102: user 1's consultation with him runs, and he has a coupon for user 1
        ExpertsDoctorInfoActivity screen = open("102");
        // The coupon section loads apart from the name, so the test waits for it before asserting
        // the consult entry.
        TestServer.idleUntil(() -> screen.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_consult).getVisibility());

        // Tapping a colleague reloads the same screen with that doctor instead of starting a new
        // activity.
        click(row((RecyclerView) screen.findViewById(R.id.rv_depart_doctor), 0));
        // Waits for the new name and for the coupon section to go away, since 102's coupon does
        // not apply to the colleague.
        TestServer.idleUntil(() -> text(screen, R.id.tv_doctor_name).equals("李娟")
                && screen.findViewById(R.id.ll_coupon).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_coupon).getVisibility());
        // The running consultation belongs to 102, so the consult entry disappears for the
        // colleague.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_consult).getVisibility());
        // her service opens a new order form, not the other doctor's chat
        TestServer.started();
        click(row((RecyclerView) screen.findViewById(R.id.rv_service), 0));
        Intent form = TestServer.find(TestServer.started(), ExpertsWriteUserInfoActivity.class);
        assertNotNull(form);
        assertEquals("104", ((ExpertsDoctorInfoBean.DoctorInfoEntity) form.getParcelableExtra("doctorInfo")).getId());
    }

    @Test
    public void loggedOutGoesToLogin() throws Exception {
        // Logged out before the page opens, so the page loads without a user.
        TestServer.logout();
        ExpertsDoctorInfoActivity screen = open("102");
        int[] taps = {R.id.tv_attention, R.id.tv_consult};
        // Each tap on follow or consult should start LoginActivity with className
        // "ExpertsDoctorInfoName"; started() is read after every tap, so each lookup sees only
        // that tap's intent.
        for (int tap : taps) {
            click(screen.findViewById(tap));
            Intent login = TestServer.find(TestServer.started(), LoginActivity.class);
            assertNotNull(login);
            assertEquals("ExpertsDoctorInfoName", login.getStringExtra("className"));
        }
        // A service tap also leads to login instead of the order form.
        click(row((RecyclerView) screen.findViewById(R.id.rv_service), 0));
        List<Intent> started = TestServer.started();
        assertNotNull(TestServer.find(started, LoginActivity.class));
        assertNull(TestServer.find(started, ExpertsWriteUserInfoActivity.class));
        // None of the taps stored a follow for the logged-out user.
        assertFalse(follows("102"));
    }
}
