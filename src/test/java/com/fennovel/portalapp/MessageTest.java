package com.fennovel.portalapp;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.ui.activity.VideoActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.fragment.home.MsgFragment;
import com.google.gson.JsonElement;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and IM: the message tab, notices, chats with staff and what hangs off them. The user is
 * 26690 (c13800000001), signed in to the app and, from an earlier sign-in, to IM.
 */
@Config(application = MessageTest.SignedInApp.class)
public class MessageTest extends HomeTestBase {

    /** The app as it starts on a phone where a sign-in stored the user's IM account and token. */
    public static class SignedInApp extends BaseApp {
        @Override
        public void onCreate() {
            SpUtils.put(this, "user_im_account", "c13800000001");
            SpUtils.put(this, "user_im_token", "im-token-26690");
            super.onCreate();
        }
    }

    private MsgFragment openMessageTab(HomeActivity home) throws Exception {
        home.findViewById(R.id.rb_4).performClick();
        MsgFragment msg = (MsgFragment) page(home, 2);
        assertTrue(host.runUntil(() -> text(msg, R.id.tv_notice_time) != null && text(msg, R.id.tv_notice_time).startsWith("20"), 5000));
        return msg;
    }

    private static List<String> chats(MsgFragment msg) {
        RecentContactsFragment recent = (RecentContactsFragment) msg.getActivity().getSupportFragmentManager()
                .findFragmentByTag(RecentContactsFragment.class.getName());
        return AppHost.texts(recent.getView());
    }

    private int unread() {
        int n = 0;
        for (JsonElement e : backend.state.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == 26690 && e.getAsJsonObject().get("isRead").getAsInt() == 1) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void messageTabShowsBrandLatestNoticeAndChats() throws Exception {
        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        HomeActivity home = openHome("seed-token-26690");
        MsgFragment msg = openMessageTab(home);
        // The newest notice is today's order notice, unread; three of the user's notices are unread.
        assertEquals("[未读]刘阿姨明天8:00上门服务", text(msg, R.id.tv_notice_content));
        assertEquals("3", text(msg, R.id.tv_all_un_read_count));
        assertTrue(home.findViewById(R.id.rb_4).isSelected());
        // The running chats with staff, not the one whose service ended.
        assertTrue(host.runUntil(() -> chats(msg).size() == 3, 3000));
        assertEquals("[陈管家, 刘阿姨, 吴顾问]", chats(msg).toString());

        Intent i = tap(msg.getView().findViewById(R.id.companyProfile));
        assertEquals("https://api.portal.example/h5/brand", i.getStringExtra(WebViewActivity.URL));
        i = tap(msg.getView().findViewById(R.id.player));
        assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://api.portal.example/static/brand/intro.mp4", i.getStringExtra("path"));
        // Notifications are off: the banner offers the system's settings for this app.
        assertTrue(msg.getView().findViewById(R.id.rl_notice).isShown());
        i = tap(msg.getView().findViewById(R.id.tv_open_notice));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals(home.getPackageName(), i.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void markAllReadClearsTheBadgeAndTheNotice() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        MsgFragment msg = openMessageTab(home);
        assertFalse(msg.getView().findViewById(R.id.rl_notice).isShown());
        msg.getView().findViewById(R.id.tv_one_key_read).performClick();
        assertTrue(host.runUntil(() -> text(msg, R.id.tv_notice_content).startsWith("[已读]"), 5000));
        assertEquals(0, unread());
        assertEquals(View.GONE, msg.getView().findViewById(R.id.tv_all_un_read_count).getVisibility());
        assertEquals(View.INVISIBLE, msg.getView().findViewById(R.id.tv_one_key_read).getVisibility());
        assertFalse(home.findViewById(R.id.rb_4).isSelected());
    }
}
