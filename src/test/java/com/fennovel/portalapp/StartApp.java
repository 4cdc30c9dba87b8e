package com.fennovel.portalapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The README's start command: starts the backend stand-in, launches the LAUNCHER activity as a phone
 * would, lets the app run its start-up flow and, for each screen that comes to the front, prints its
 * visible texts and writes a PNG under target/screens. Not a test: surefire leaves it out unless
 * named with -Dtest=StartApp. -Dstart.seconds sets how long the app runs (default 20);
 * -Dstart.token=TOKEN starts as a signed-in user of the backend stand-in's seed (past the guide).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostWebView.class, application = StartApp.App.class)
public class StartApp {

    /** The phone's app process: with -Dstart.token its storage holds that seed user's sign-in, IM's included. */
    public static class App extends BaseApp {
        @Override
        public void onCreate() {
            String token = System.getProperty("start.token");
            if (token != null) {
                try {
                    for (JsonElement e : AppHost.backend().state.getAsJsonArray("users")) {
                        JsonObject u = e.getAsJsonObject();
                        if (token.equals(u.get("token").getAsString())) {
                            SpUtils.put(this, "user_im_account", u.get("imAccount").getAsString());
                            SpUtils.put(this, "user_im_token", u.get("imToken").getAsString());
                        }
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                SpUtils.put(this, "is_show_already", true);
                SpUtils.put(this, "user_token", token);
            }
            super.onCreate();
        }
    }

    @Test
    public void run() throws Exception {
        AppHost.backend();
        AppHost host = new AppHost();
        Map<Object, Boolean> shown = new IdentityHashMap<>();
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        long end = Long.getLong("start.seconds", 20) * 1000;
        for (long t = 0; t <= end; t += 500) {
            for (View root : AppHost.windows()) {
                if (!shown.containsKey(root) && root.isShown()) {
                    shown.put(root, true);
                    show(host.front, root, shown.size());
                }
            }
            host.run(500);
        }
    }

    private static void show(Activity front, View root, int n) throws Exception {
        String name = String.format("%02d-%s", n, front.getClass().getSimpleName()
                + (root == front.getWindow().getDecorView() ? "" : "-" + root.getClass().getSimpleName()));
        System.out.println("=== screen " + name + " ===");
        for (String text : AppHost.texts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("  [screenshot " + AppHost.screenshot(root, name) + "]");
    }
}
