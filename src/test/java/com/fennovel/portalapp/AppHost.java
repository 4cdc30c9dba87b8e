package com.fennovel.portalapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part (Robolectric plays the phone): runs the main looper while the app's background work
 * goes on, brings up each activity the app starts, and reads or draws the screen in front.
 */
public final class AppHost {
    public Activity front;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public static Backend backend() throws Exception {
        Backend b = Backend.start();
        b.reset();
        return b;
    }

    /**
     * A new process starts with an empty event bus: drops the subscribers and sticky events that
     * earlier tests' screens left in the stand-in's static bus.
     */
    public static void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.simple.eventbus.EventBus.class.getDeclaredField("sDefault");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * A new process's crash handler chains to the platform's handler (none here), not to the crash
     * handlers that an earlier test's app left as the JVM's default: these chain back to the shared
     * CrashHandler, so a crash would go round the chain for ever.
     */
    public static void freshCrashHandler() throws Exception {
        java.lang.reflect.Field previous = com.fennovel.portalapp.app.utils.CrashHandler.class.getDeclaredField("previousHandler");
        previous.setAccessible(true);
        previous.set(com.fennovel.portalapp.app.utils.CrashHandler.getInstance(), null);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the launcher would and makes it the front one. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        front = c.get();
        return c.get();
    }

    /**
     * Ends the screens this host brought up, newest first, as the system does when the app's process
     * ends (pause, stop, destroy), so none of them draws or takes events in a later test.
     */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) {
                controllers.get(i).pause().stop().destroy();
            }
        }
        controllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app run until {@code done} holds or {@code ms} of clock time have passed: posted and
     * delayed main-thread work runs, background threads get real time, and each activity the app starts
     * is created and resumed in turn.
     */
    public boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStarted();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    public void run(long ms) throws InterruptedException {
        runUntil(() -> false, ms);
    }

    @SuppressWarnings("unchecked")
    private void followStarted() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // another app's screen (settings, a browser): not this app's
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (front != null && !front.isFinishing()) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                launch(cls, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every window now on the screen (activities, dialogs, popups), bottom to top. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    /** The texts a person would see on the window, top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the window into a PNG under target/screens. */
    public static File screenshot(View root, String name) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
