/*
 * Walks the app from a cold start to home's drawer on a small screen, driving it only with touch
 * events given to window roots, and audits every visible control after each step. checkControls
 * picks the windows whose context leads back to the front activity, and collectControls gathers
 * their visible clickable views that carry ids. checkControl then measures each control, scrolls
 * it into view when a vertical scroller holds it, and hit-tests its centre. Problems go into the
 * shared faults set instead of failing at once, so the one assertion at the end lists every fault
 * from every screen.
 */
package com.fennovel.portalapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.portalapp.mvp.ui.activity.GuideActivity;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A phone of 360 x 740 dp: the way in from the first start, by touch, through the guide, the
 * consent dialog, the login pages, home's tabs and its drawer. On each screen every control that is
 * shown has a size, lies on the screen (or is scrolled onto it) and is what a touch at its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneTest extends HomeTestBase {
    /**
     * A LinkedHashSet keeps faults in the order found and drops repeats, so a control that fails
     * the same way on several screens is listed once; home's tab bar, for example, is checked
     * after each tab.
     */
    private final Set<String> faults = new LinkedHashSet<>();

    @Test
    public void everyControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.launch(StartUpActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.runUntil(() -> host.front instanceof GuideActivity, 10000));
        host.run(500);
        checkControls();
        View guide = host.front.findViewById(R.id.banner);
        // Three swipes move the guide from its first page to its fourth and last one, and the tap
        // that follows lands on that last page.
        for (int page = 0; page < 3; page++) {
            swipeLeft(guide);
        }
        touch(guide);
        assertTrue(host.runUntil(() -> findById(R.id.tv_login_agreement_agree) != null, 10000));
        checkControls();
        touch(findById(R.id.tv_login_agreement_agree));
        assertTrue(host.runUntil(() -> host.front instanceof LoginActivity, 5000));
        host.run(500);
        checkControls();

        touch(host.front.findViewById(R.id.tv_password_login));
        assertTrue(host.runUntil(() -> shown(R.id.tv_login) != null, 2000));
        checkControls();
        // The login button's parent is the password page. Looking the fields up from it keeps the
        // lookup to the page on screen, not to the first view with that id anywhere in the
        // activity.
        View passwordPage = (View) shown(R.id.tv_login).getParent();
        ((TextView) passwordPage.findViewById(R.id.et_phone)).setText("13800000002");
        ((TextView) passwordPage.findViewById(R.id.et_pwd)).setText("portal456");
        touch(passwordPage.findViewById(R.id.check_box_agreement));
        touch(passwordPage.findViewById(R.id.tv_login));
        assertTrue(host.runUntil(() -> host.front instanceof HomeActivity, 10000));
        host.run(3000);
        checkControls();

        // The loop ends on rb_1, so the first tab is in front again when tv_service_change is
        // looked up among the shown views.
        for (int tab : new int[]{R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_1}) {
            touch(host.front.findViewById(tab));
            host.run(2000);
            checkControls();
        }
        touch(shown(R.id.tv_service_change));
        frames(1500);
        assertTrue(((DrawerLayout) host.front.findViewById(R.id.drawerlayout)).isDrawerOpen(GravityCompat.START));
        // The whole window stays the root for positions and hit tests, while only the drawer
        // menu's subtree supplies the controls to check.
        checkControls(host.front.getWindow().getDecorView(), host.front.findViewById(R.id.ll_leftMenu)); // the page under it is covered
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The shown view with this id on the front screen, or null. */
    private View shown(int id) {
        // findViewById returns the first match in tree order; isShown also needs every ancestor
        // visible and attached, so a view on a hidden page counts as absent.
        View v = host.front.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** Each control shown on the front screen's window and on its dialogs and popups. */
    private void checkControls() throws Exception {
        // Only roots that are shown and owned by the front activity are audited, so a window left
        // from an earlier screen is ignored.
        for (View root : AppHost.windows()) {
            if (root.isShown() && owner(root.getContext()) == host.front) {
                checkControls(root, root);
            }
        }
    }

    /**
     * root gives the coordinate frame and the hit-test tree, and part only limits which controls
     * are collected, so anything else in root can still cover them.
     */
    private void checkControls(View root, View part) throws Exception {
        List<View> controls = new ArrayList<>();
        collectControls(part, controls);
        for (View v : controls) {
            checkControl(root, v);
        }
    }

    /** The activity a window belongs to: its root's context, or the window's, unwrapped. */
    private static Activity owner(Context context) throws Exception {
        // A decor view's DecorContext does not unwrap to the activity, so its private mPhoneWindow
        // field is read and that window's own context is used instead.
        if (context.getClass().getSimpleName().equals("DecorContext")) {
            java.lang.reflect.Field window = context.getClass().getDeclaredField("mPhoneWindow");
            window.setAccessible(true);
            context = ((Window) window.get(context)).getContext();
        }
        // Wrappers are peeled until an Activity appears. Any other base context ends as null, and
        // checkControls then skips that window.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree. A control needs an id because
     * the id's entry name labels it in fault messages, and getResourceEntryName throws for NO_ID.
     */
    private static void collectControls(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.isClickable() && v.getId() != View.NO_ID) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectControls(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void checkControl(View root, View v) throws Exception {
        String name = host.front.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId());
        // A zero width or height is a fault on its own and ends the check, since a centre and a
        // hit test mean nothing for an empty view.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            faults.add(name + " is 0 px: " + v.getWidth() + "x" + v.getHeight());
            return;
        }
        // Only controls in a vertical scroller are brought into view. In a pager or a horizontal
        // list, scrolling would change the page.
        if (inScroller(v) && !inPager(v)) {
            scrollTo(v);
        }
        int[] at = centre(v);
        // Off screen is a fault only outside every scroller, because any scroller may hold a child
        // past its edge.
        if (!onScreen(root, v)) {
            if (!inScroller(v)) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
            }
            return; // a scroller holds it past its edge, e.g. on another page of a pager
        }
        // The climb from the hit view checks that v is that view or one of its ancestors, so a
        // clickable child inside v still counts. If nothing clickable holds the point, hit is null
        // and the fault reads "covered by null".
        View hit = hit(root, at[0], at[1]);
        View p = hit;
        while (p != null && p != v) {
            p = p.getParent() instanceof View ? (View) p.getParent() : null;
        }
        if (p == null) {
            faults.add(name + " is covered by " + hit);
        }
    }

    private static boolean inScroller(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof AbsListView
                    || p instanceof HorizontalScrollView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /**
     * && binds tighter than ||, so the layout-manager checks apply only to the RecyclerView case.
     * ViewPager2 scrolls its pages with a horizontal RecyclerView, so its pages count as paged.
     */
    private static boolean inPager(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ViewPager || p instanceof HorizontalScrollView || p instanceof RecyclerView
                    && ((RecyclerView) p).getLayoutManager() != null && ((RecyclerView) p).getLayoutManager().canScrollHorizontally()) {
                return true;
            }
        }
        return false;
    }

    /** Its centre can be seen: inside the window and inside every parent that clips it. */
    private static boolean onScreen(View root, View v) {
        // Example: a view 120 px wide at x 300 in a root 360 px wide has its centre at 360, which
        // fails the width test. The contains test catches a centre that a clipping parent hides.
        int[] at = centre(v);
        Rect seen = new Rect();
        return at[0] >= 0 && at[1] >= 0 && at[0] < root.getWidth() && at[1] < root.getHeight()
                && v.getGlobalVisibleRect(seen) && seen.contains(at[0], at[1]);
    }

    /** Scrolls the nearest scrolling parent so that the view sits in its middle, as a finger would. */
    private void scrollTo(View v) throws Exception {
        // top adds each view's getTop on the way up, giving v's top inside the scroller's content.
        // Example: with top 900, a scroller 600 high and a view 100 high, the scroll goes to 900 -
        // 250 = 650; a view near the top clamps to 0. With no ScrollView or NestedScrollView
        // above, nothing scrolls.
        int top = 0;
        for (View q = v; q.getParent() instanceof View; q = (View) q.getParent()) {
            top += q.getTop();
            View parent = (View) q.getParent();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                parent.scrollTo(0, Math.max(0, top - (parent.getHeight() - v.getHeight()) / 2));
                host.run(100);
                return;
            }
        }
    }

    /**
     * The centre is in window coordinates, with halves rounded down: a view 101 px wide at x 20
     * has its centre at 70.
     */
    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** The clickable view that a touch at x, y reaches: the topmost one that holds the point. */
    private static View hit(View v, int x, int y) {
        // Children are tried from last to first, the drawing order. A branch with nothing
        // clickable returns null and the search goes on beneath it, so only clickable views can
        // cover a control.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    /** A finger tap at the centre of the view, given to its window as the screen does. */
    private void touch(View v) throws Exception {
        // A missing view fails at the tap itself. Down and up share one down time, 50 ms apart, so
        // the app sees a tap and not a long press.
        assertNotNull(v);
        scrollTo(v);
        int[] at = centre(v);
        long t = SystemClock.uptimeMillis();
        gesture(v.getRootView(), t, t, MotionEvent.ACTION_DOWN, at[0], at[1]);
        gesture(v.getRootView(), t, t + 50, MotionEvent.ACTION_UP, at[0], at[1]);
        host.run(1600); // UIJump takes one tap per 1.5 s
    }

    /** A finger drawn from right to left across the view. */
    private void swipeLeft(View v) throws Exception {
        // The finger starts a third of the width right of centre and moves a fifteenth of the
        // width ten times. Example: a 360 px banner centred at 180 is drawn from 300 to 60 in
        // steps of 24 px over 110 ms.
        int[] at = centre(v);
        long t = SystemClock.uptimeMillis();
        gesture(v.getRootView(), t, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() / 3, at[1]);
        for (int i = 1; i <= 10; i++) {
            gesture(v.getRootView(), t, t + i * 10, MotionEvent.ACTION_MOVE, at[0] + v.getWidth() / 3 - i * v.getWidth() / 15, at[1]);
        }
        gesture(v.getRootView(), t, t + 110, MotionEvent.ACTION_UP, at[0] - v.getWidth() / 3, at[1]);
        host.run(1000);
    }

    private static void gesture(View root, long down, long time, int action, int x, int y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }
}
