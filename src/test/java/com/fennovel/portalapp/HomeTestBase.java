package com.fennovel.portalapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.adapter.home.DynamicFragmentAdapter;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home tests share: a signed-in start of the app, the home's pages, finding and tapping
 * what is on screen, and reading the backend stand-in's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class HomeTestBase {
    protected Backend backend;
    protected final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        // Each test is a fresh start of the app, but this JVM keeps static fields from the last
        // one; the event bus, the tap guard's time and the floating button are per process.
        AppHost.freshEventBus();
        AppHost.freshCrashHandler();
        java.lang.reflect.Field lastTap = UIJump.class.getDeclaredField("lastonclickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        java.lang.reflect.Field floats = EasyFloat.class.getDeclaredField("FLOATS");
        floats.setAccessible(true);
        ((java.util.Map<?, ?>) floats.get(null)).clear();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A signed-in user opens the app and lands on home with its pages built. */
    protected HomeActivity openHome(String token) throws Exception {
        SpUtils.put(AppHost.app(), "is_show_already", true);
        SpUtils.put(AppHost.app(), "user_token", token);
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity && pager((HomeActivity) host.front).getAdapter() != null, 10000));
        return (HomeActivity) host.front;
    }

    protected static ViewPager pager(HomeActivity home) {
        return home.findViewById(R.id.view_pager);
    }

    protected static Fragment page(HomeActivity home, int i) {
        return ((DynamicFragmentAdapter) pager(home).getAdapter()).getItem(i);
    }

    /** The topmost shown view with this id (dialogs and popups first), or null. */
    protected static View findById(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static List<View> roots() {
        try {
            return AppHost.windows();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown()) {
                    return v;
                }
            }
        }
        return null;
    }

    protected JsonObject order(int id) {
        return find("orders", id);
    }

    protected JsonObject find(String records, int id) {
        for (com.google.gson.JsonElement e : backend.state.getAsJsonArray(records)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    protected static void drainStarted() {
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // forget what was opened before
        }
    }

    /** Taps the view and returns the screen it opens (not brought up). */
    protected Intent tap(View view) throws Exception {
        host.run(1600); // UIJump takes one tap per 1.5 s
        view.performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull("nothing opened by " + view, next);
        drainStarted();
        return next;
    }

    /**
     * Runs the app for ms while the screen draws its frames, as a display would; what animates in
     * computeScroll (the drawer sliding) moves only when drawn.
     */
    protected void frames(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            host.run(50);
            for (View root : AppHost.windows()) {
                if (root.isShown() && root.getWidth() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }
    }

    protected JsonObject user(int id) {
        for (com.google.gson.JsonElement e : backend.state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")

    protected static List<String> grid(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        for (MoreFeaturesBean b : ((BaseQuickAdapter<MoreFeaturesBean, ?>) rv.getAdapter()).getData()) {
            titles.add(b.getTitle());
        }
        return titles;
    }

    /** How many times the app has called this path. */
    protected int calls(String path) {
        synchronized (backend) {
            return (int) backend.calls.stream().filter(c -> c.path.equals(path)).count();
        }
    }

    protected String param(String path, String name) {
        Backend.Req req = backend.last(path);
        return req == null ? null : req.param(name);
    }

    protected static String text(Fragment f, int id) {
        View root = f.getView();
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
