package com.brivolix.lhjs.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's run command: Robolectric stands in for the device. It starts the
 * backend stand-in, points UrlUtil's BaseUrl_* fields at it, starts the app's launcher, then plays a
 * user's steps from the file named by -Dsteps. After each step it prints the screen's class and its
 * visible texts and saves a PNG of the screen in target/run/.
 *
 * Steps, one a line (# starts a comment):
 *   tap id:NAME | tap text:TEXT      a click on the view with that id name, or showing that text
 *   type id:NAME VALUE               VALUE typed into the field; {sms:PHONE} is the code the
 *                                    backend sent to PHONE
 *   back                             the back key
 *   wait SECONDS                     the app's time runs on
 *   restart                          the process ends and the app starts again (saved data stays)
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private Map<Field, Object> freshConfig;
    private int step;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) throw new IllegalArgumentException("give the steps file with -Dsteps=FILE");
        server.Server.start(0);
        for (Field f : UrlUtil.class.getFields()) {
            if (f.getName().startsWith("BaseUrl_")) f.set(null, server.Server.baseUrl());
        }
        freshConfig = staticState(Config.class);
        launch();
        show("start");
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            perform(line);
            show(line);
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
        switch (w[0]) {
            case "tap":
                View v = find(w[1]);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            case "type":
                String value = w.length > 2 ? w[2] : "";
                if (value.startsWith("{sms:")) value = server.Server.smsCode(value.substring(5, value.length() - 1));
                ((EditText) find(w[1])).setText(value);
                break;
            case "back":
                Dialog d = topDialog();
                if (d != null) d.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                break;
            case "restart":
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                for (Map.Entry<Field, Object> e : freshConfig.entrySet()) e.getKey().set(null, e.getValue());
                RuntimeEnvironment.getApplication().onCreate();
                launch();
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
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            follow();
        }
    }

    /** Opens the screens the app started and closes the ones it finished. */
    private void follow() {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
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
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) found = d;
        return found;
    }

    private View screen() {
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
