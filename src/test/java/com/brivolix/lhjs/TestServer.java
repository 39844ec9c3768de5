package com.brivolix.lhjs;

import android.content.Intent;
import android.os.Looper;

import com.brivolix.lhjs.callback.http.UrlUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' backend: the server stand-in on a free port with every UrlUtil.BaseUrl_* field set
 * to it, and the main-looper helpers for OkGo's answers (the call runs on a background thread,
 * its callback lands on the main looper).
 */
public final class TestServer {

    private TestServer() {
    }

    public static void start() throws Exception {
        server.Server.start(0);
        for (Field f : UrlUtil.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("BaseUrl_")) {
                f.set(null, server.Server.baseUrl());
            }
        }
    }

    public static void stop() {
        server.Server.stop();
    }

    /** Idles the main looper in a short loop until done holds (at most about 10 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities started since the last call, oldest first. */
    public static List<Intent> started() {
        List<Intent> list = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            list.add(next);
        }
        return list;
    }

    /** The first started activity of that class, or null. */
    public static Intent find(List<Intent> intents, Class<?> cls) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }
}
