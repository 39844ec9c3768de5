package com.brivolix.lhjs.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivolix.lhjs.WebsiteClock;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.device.FakeCheroDevice;
import com.brivolix.lhjs.util.Config;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's run command: Robolectric stands in for the device. It starts the
 * backend stand-in, points UrlUtil's BaseUrl_* fields at it, starts the app's launcher, then plays a
 * user's steps from the file named by -Dsteps. After each step it prints the screen's class, its
 * visible texts, the toasts shown, the shown WebViews' URLs and charts' data, and saves a PNG of
 * the screen in target/run/. As a device does, it runs the services the app starts, and the app's
 * clock moves only by the steps (a second each, or a wait), not by the frames an endless animation
 * asks for.
 *
 * Steps, one a line (# starts a comment):
 *   tap id:NAME | tap text:TEXT      a click on the view with that id name, or showing that text (to
 *                                    the line's end); on a list's or grid's row, its item click
 *   touch id:NAME X Y [X2 Y2]        a finger down at X,Y (pixels from the view's top left), moved
 *                                    to X2,Y2 when given, then up
 *   type id:NAME VALUE               VALUE typed into the field; {sms:PHONE} is the code the
 *                                    backend sent to PHONE, {sms:accredit:PHONE} the authorization code
 *   scroll id:NAME N                 row or page N of that list or pager brought into view
 *   scroll text:ROW N                the same on the list holding that row (a picker's wheel)
 *   back                             the back key (down and up)
 *   wait SECONDS                     the app's time runs on
 *   restart                          the process ends and the app starts again (saved data stays)
 *   grant PERM[,PERM]                the user allows those permissions (CAMERA or android.permission.CAMERA),
 *                                    answering the pending request; until then a tap, touch or type is refused
 *   device thermometer|ecg ADDR PID  Bluetooth on and that patch (FakeCheroDevice) advertising
 *   temp CELSIUS | ecg N [BPM]       the patch sends a reading, or N frames of raw ECG samples,
 *                                    36 ms apart: a narrow R peak each beat, at BPM (72)
 *   push JSON                        XG delivers that pass-through message ({now}: the time now)
 *   elsewhere PHONE                  that user logs in on another device (backend stand-in)
 *   qr TEXT                          the camera shows a QR code of TEXT to the shown scan screen
 *   image FILE                       the gallery answers the app's pending pick with that picture
 *   js METHOD ARG...                 the shown page calls the app's JavaScript bridge
 *   peer join|leave                  the other side of the video call joins or leaves the channel
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private Map<Field, Object> freshConfig;
    private int step;
    private int toasts;
    private int startId;
    private ShadowActivity.IntentForResult pick;
    private Activity picker;
    private FakeCheroDevice patch;
    private int ecgSerial;
    private android.os.HandlerThread javaBridge; // the pages' bridge thread, looping as a device's does

    /** The app's System.exit, refused so that it ends the app's process and not the run's. */
    private static class ProcessExit extends SecurityException {
    }

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) throw new IllegalArgumentException("give the steps file with -Dsteps=FILE");
        server.Server.start(0);
        for (Field f : UrlUtil.class.getFields()) {
            if (f.getName().startsWith("BaseUrl_")) f.set(null, server.Server.baseUrl());
        }
        freshConfig = staticState(Config.class);
        // A frame comes when the app's time reaches it, instead of moving the time a frame ahead
        // whenever a view asks for one (an endless animation would run the clock on unbounded).
        ShadowChoreographer.setPaused(true);
        launch();
        show("start");
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessExit();
            }
        });
        try {
            for (String line : Files.readAllLines(new File(steps).toPath())) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                try {
                    perform(line);
                } catch (ProcessExit exit) { // the process ends: its screens go without their callbacks
                    stack.clear();
                }
                show(line);
            }
        } finally {
            System.setSecurityManager(null);
        }
        server.Server.stop();
    }

    private void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent, -1);
        settle(1);
    }

    private void perform(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String rest = line.substring(w[0].length()).trim();
        Application app = RuntimeEnvironment.getApplication();
        if (stack.isEmpty() && !w[0].matches("restart|wait")) throw new IllegalStateException("the app has closed: restart starts it again");
        if (w[0].matches("tap|touch|type") && org.robolectric.util.ReflectionHelpers.<Boolean>getField(top(), "mHasCurrentPermissionsRequest")) {
            // the system's permission dialog is modal: the screen gets no finger or key until it is answered
            System.out.println("  (refused: a permission request is pending, " + String.join(",", shadowOf(top()).getLastRequestedPermission().requestedPermissions)
                    + "; answer it with grant PERM)");
            settle(1);
            return;
        }
        switch (w[0]) {
            case "tap":
                View v = find(rest);
                while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int row = list.getPositionForView(v);
                    list.performItemClick(v, row, list.getItemIdAtPosition(row));
                } else if (v.isEnabled()) { // a disabled view takes the touch and does nothing
                    v.performClick();
                }
                break;
            case "touch":
                String[] t = rest.split("\\s+");
                int[] at = new int[2];
                find(t[0]).getLocationInWindow(at);
                long down = android.os.SystemClock.uptimeMillis();
                for (int i = 1; i < t.length; i += 2) { // down at the first point, moved to the second
                    screen().dispatchTouchEvent(MotionEvent.obtain(down, down, i == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                            at[0] + Float.parseFloat(t[i]), at[1] + Float.parseFloat(t[i + 1]), 0));
                }
                screen().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP,
                        at[0] + Float.parseFloat(t[t.length - 2]), at[1] + Float.parseFloat(t[t.length - 1]), 0));
                break;
            case "type":
                String value = w.length > 2 ? w[2] : "";
                if (value.startsWith("{sms:")) value = server.Server.smsCode(value.substring(5, value.length() - 1));
                ((EditText) find(w[1])).setText(value);
                break;
            case "scroll":
                View list = find(w[1]);
                while (!(list instanceof AbsListView || list instanceof RecyclerView || list instanceof ViewPager)) list = (View) list.getParent(); // a row's list
                int n = Integer.parseInt(w[2]);
                if (list instanceof AbsListView) ((AbsListView) list).setSelection(n);
                else if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(n);
                else ((ViewPager) list).setCurrentItem(n);
                break;
            case "back":
                screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                break;
            case "restart":
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                for (ServiceController<? extends Service> c : services.values()) c.destroy();
                services.clear();
                for (Map.Entry<Field, Object> e : freshConfig.entrySet()) e.getKey().set(null, e.getValue());
                RuntimeEnvironment.getApplication().onCreate();
                launch();
                break;
            case "grant":
                String[] perms = rest.split(",");
                for (int i = 0; i < perms.length; i++) if (!perms[i].contains(".")) perms[i] = "android.permission." + perms[i];
                shadowOf(app).grantPermissions(perms);
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked != null && answered.add(asked)) {
                    int[] results = new int[asked.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
                    org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false); // as the system ends the request first
                    top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                }
                break;
            case "device":
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                String[] d = rest.split("\\s+");
                patch = d[0].equals("ecg") ? FakeCheroDevice.ecgPatch(d[1], Long.parseLong(d[2])) : FakeCheroDevice.thermometer(d[1], Long.parseLong(d[2]));
                patch.advertise();
                break;
            case "temp":
                patch.sendTemperature(Float.parseFloat(w[1]));
                break;
            case "ecg":
                patch.sendEcgSignal(1); // the leads touch the skin, then the samples (an ECG-like trace)
                int bpm = w.length > 2 ? Integer.parseInt(w[2]) : 72;
                for (int i = 0; i < Integer.parseInt(w[1]); i++, ecgSerial++) {
                    int[] samples = new int[9];
                    for (int k = 0; k < 9; k++) {
                        // pos: samples since the beat began, at the 256 a second the SDK counts (doubled to its 512 Hz);
                        // the R peak's narrow rise and fall to an S dip, then a low rounded T wave
                        int pos = (int) ((ecgSerial * 9L + k) * bpm % (256 * 60) / bpm);
                        samples[k] = pos < 6 ? new int[]{150, 450, 800, 450, 100, -100}[pos] : pos >= 40 && pos < 80 ? (int) (150 * Math.sin(Math.PI * (pos - 40) / 40)) : 0;
                    }
                    patch.sendEcgRaw(ecgSerial & 0xFF, samples);
                    Thread.sleep(10); // the SDK's thread takes the frame; the next comes 9 samples at 250 Hz later
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(36));
                }
                break;
            case "push":
                WebsiteClock.set(System.currentTimeMillis());
                app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra(XGPushBaseReceiver.EXTRA_TITLE, "")
                        .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, rest.replace("{now}", "" + System.currentTimeMillis())));
                break;
            case "elsewhere":
                elsewhere(w[1]);
                break;
            case "qr":
                qr(rest);
                break;
            case "image":
                Uri uri = Uri.parse("content://media/external/images/media/" + step);
                shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(rest));
                ShadowActivity.IntentForResult asking = pick;
                pick = null;
                shadowOf(picker).callOnActivityResult(asking.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
                break;
            case "js":
                js(rest.split("\\s+"));
                break;
            case "peer":
                io.agora.rtc.RtcEngine.peer(w[1].equals("join"));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(w[0].equals("wait") ? Double.parseDouble(w[1]) : 1);
    }

    /** Runs the main looper for the app's time given, letting the network answer meanwhile. */
    private void settle(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (javaBridge != null) bridgeFrames();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            follow();
        }
    }

    /** Runs the services the app started or stopped, opens the screens it started and closes the ones it finished. */
    @SuppressWarnings("unchecked")
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent s;
        while ((s = shadowOf(app).getNextStartedService()) != null) {
            String name = app.getPackageManager().resolveService(s, 0).serviceInfo.name;
            try {
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), s).create());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            services.get(name).withIntent(s).startCommand(0, ++startId);
        }
        while ((s = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(app.getPackageManager().resolveService(s, 0).serviceInfo.name);
            if (c != null) c.destroy();
        }
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())
                    && app.getPackageManager().resolveActivity(next.intent, 0) == null) {
                pick = next;
                picker = top();
            }
            open(next.intent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) continue;
            ActivityController<? extends Activity> c = stack.remove(i);
            c.pause().stop().destroy();
            if (i == stack.size() && i > 0) {
                ActivityController<? extends Activity> below = stack.get(i - 1);
                Integer code = requestCodes.remove(a);
                if (code != null && code >= 0) {
                    shadowOf(below.get()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                below.start().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("  (opens outside the app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.activityInfo.name);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(c);
            requestCodes.put(c.get(), requestCode);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext(); // the screen it shows on: its window goes with it
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && !(c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed()))) found = d;
        }
        return found;
    }

    private View screen() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView().getContext() == top()) return p.getContentView().getRootView(); // a popup over the screen
        Dialog d = topDialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The shown view with that id name ("id:NAME") or showing that text ("text:TEXT"). */
    private View find(String what) {
        List<View> all = new ArrayList<>();
        collect(screen(), all);
        for (View v : all) {
            if (what.startsWith("id:") && v.getId() > 0
                    && what.substring(3).equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            if (what.startsWith("text:") && v instanceof TextView
                    && what.substring(5).equals(((TextView) v).getText().toString())) return v;
        }
        throw new IllegalStateException("no shown view " + what + " on " + top().getClass().getSimpleName());
    }

    private void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void show(String what) throws Exception {
        step++;
        if (stack.isEmpty()) {
            System.out.println("STEP " + step + " [" + what + "] the app has closed (restart starts it again)");
            return;
        }
        List<View> all = new ArrayList<>();
        collect(screen(), all);
        StringBuilder texts = new StringBuilder();
        for (View v : all) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.append(" | ").append(((TextView) v).getText());
            }
        }
        Dialog d = topDialog();
        System.out.println("STEP " + step + " [" + what + "] " + top().getClass().getName()
                + (d != null ? " + " + d.getClass().getSimpleName() : "") + "\n  " + texts);
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            TextView message = shown.get(toasts).getView().findViewById(android.content.res.Resources.getSystem().getIdentifier("message", "id", "android"));
            System.out.println("  (toast: " + message.getText() + ")");
        }
        for (View v : all) if (v instanceof WebView) System.out.println("  (web: " + shadowOf((WebView) v).getLastLoadedUrl() + ")");
        for (View v : all) if (v instanceof Chart) System.out.println("  (chart: " + v.getClass().getSimpleName() + chart(((Chart<?>) v).getData()) + ")");
        View root = screen();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            File dir = new File("target/run");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("step%02d.png", step)))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Each data set a chart was handed (the stand-in draws none): its label, size and first entries, x→y. */
    private static String chart(ChartData<?> data) {
        if (data == null) return " no data";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            s.append(" [").append(set.getLabel()).append(" n=").append(set.getEntryCount()).append(":");
            for (int k = 0; k < Math.min(4, set.getEntryCount()); k++) s.append(" ").append(set.getEntryForIndex(k).getX()).append("→").append(set.getEntryForIndex(k).getY());
            s.append(set.getEntryCount() > 4 ? " …]" : "]");
        }
        return s.toString();
    }

    /** The same user's login on another device: the SMS code, the login, then its login token. */
    private void elsewhere(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(UrlUtil.getSendSMS() + "?phone=" + phone + "&purpose=1").build()).execute().close();
        String login = http.newCall(new Request.Builder().url(UrlUtil.getLogin() + "?account=" + phone + "&code="
                + server.Server.smsCode(phone) + "&type=0&logType=1").build()).execute().body().string();
        String id = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("consumer").get("id").getAsString();
        http.newCall(new Request.Builder().url(UrlUtil.handelGetLoginToken()).post(RequestBody.create(MediaType.parse("application/json"),
                "{\"userId\":\"" + id + "\"}")).build()).execute().close();
    }

    /** A preview frame (NV21) of the shown screen's camera: a QR code of text, black on white, in its middle. */
    private void qr(String text) throws Exception {
        List<View> all = new ArrayList<>();
        collect(screen(), all);
        for (View v : all) {
            if (!(v instanceof SurfaceView)) continue;
            // the preview's surface, which a device's window makes once the screen shows
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        }
        Camera camera = null;
        for (Field f : top().getClass().getDeclaredFields()) {
            if (f.getType() == Camera.class) {
                f.setAccessible(true);
                camera = (Camera) f.get(top());
            }
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i >= size.width * size.height ? 128 : code.get(i % size.width, i / size.width) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The shown page's script calls that method of the app's bridge objects, on the bridge's own thread. */
    private void js(String[] call) throws Exception {
        List<View> all = new ArrayList<>();
        collect(screen(), all);
        Field bridges = org.robolectric.shadows.ShadowWebView.class.getDeclaredField("javascriptInterfaces");
        bridges.setAccessible(true);
        for (View v : all) {
            if (!(v instanceof WebView)) continue;
            for (Object bridge : ((Map<?, ?>) bridges.get(shadowOf((WebView) v))).values()) {
                for (Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(call[0]) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == call.length - 1) {
                        m.setAccessible(true);
                        if (javaBridge == null) (javaBridge = new android.os.HandlerThread("JavaBridge")).start();
                        new android.os.Handler(javaBridge.getLooper()).post(() -> {
                            try {
                                m.invoke(bridge, (Object[]) java.util.Arrays.copyOfRange(call, 1, call.length));
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        });
                        bridgeFrames();
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("no shown page's bridge has " + call[0]);
    }

    /**
     * Runs the bridge thread's messages and the frames of the windows shown there (a dialog a js call
     * made). The paused clock's one vsync goes to the main thread's Choreographer, so a frame the
     * bridge's asked for meanwhile never came, and its traversal's barrier held back all that thread
     * does: that frame is asked for again here, with the clock running.
     */
    private void bridgeFrames() {
        ShadowChoreographer.setPaused(false);
        android.os.Handler.createAsync(javaBridge.getLooper()).post(() -> { // ahead of a barrier, as a vsync is
            android.view.Choreographer c = android.view.Choreographer.getInstance();
            if (org.robolectric.util.ReflectionHelpers.<Boolean>getField(c, "mFrameScheduled")) {
                org.robolectric.util.ReflectionHelpers.<android.view.DisplayEventReceiver>getField(c, "mDisplayEventReceiver").scheduleVsync();
            }
        });
        shadowOf(javaBridge.getLooper()).idle();
        ShadowChoreographer.setPaused(true);
    }

    private static Map<Field, Object> staticState(Class<?> cls) throws IllegalAccessException {
        Map<Field, Object> state = new HashMap<>();
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                state.put(f, f.get(null));
            }
        }
        return state;
    }
}
