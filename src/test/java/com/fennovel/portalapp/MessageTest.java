/*
 * Robolectric tests of the message tab, notices and IM chats with staff, built on helpers
 * inherited from HomeTestBase. The app class is SignedInApp, so the IM account and token are in
 * preferences before the application starts. Each test opens home with a seeded token and moves to
 * the tab, the notices or a chat. It feeds IM traffic with receive, which saves an incoming
 * message to local IM storage and notifies observers. It then checks the screens, the fake
 * backend's state and logged calls, and LocalIm's stored messages and session flags.
 */
package com.fennovel.portalapp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.im.broadcastreceiver.MyMixPushMessageHandler;
import com.fennovel.portalapp.mvp.ui.activity.ImP2PMoreActivity;
import com.fennovel.portalapp.mvp.ui.activity.ImPeopleInfoActivity;
import com.fennovel.portalapp.mvp.ui.activity.ImRecentSessionActivity;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.VideoActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.fragment.home.MsgFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.search.DisplayMessageActivity;
import com.netease.nim.uikit.business.search.SearchMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.custom.OrderInfoAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.local.LocalIm;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and IM: the message tab, notices, chats with staff and what hangs off them. The user is
 * 26690 (IM account c13800000001), signed in to the app and, from an earlier sign-in, to IM.
 */
@Config(application = MessageTest.SignedInApp.class)
public class MessageTest extends HomeTestBase {

    /** The app as it starts on a phone where a sign-in stored the user's IM account and token. */
    public static class SignedInApp extends BaseApp {
        @Override
        public void onCreate() {
            // Written before super.onCreate so any start-up code in BaseApp that reads these keys
            // already finds the IM login.
            SpUtils.put(this, "user_im_account", "c13800000001");
            SpUtils.put(this, "user_im_token", "im-token-26690");
            super.onCreate();
        }
    }

    private MsgFragment openMessageTab(HomeActivity home) throws Exception {
        // rb_4 is the message tab's button, while the fragment is page index 2 of home.
        home.findViewById(R.id.rb_4).performClick();
        MsgFragment msg = (MsgFragment) page(home, 2);
        // The wait ends when the notice time, filled in from the server, starts with 20 as a year
        // in the 2000s does.
        assertTrue(host.runUntil(() -> String.valueOf(text(msg, R.id.tv_notice_time)).startsWith("20"), 5000));
        return msg;
    }

    private static View recent(MsgFragment msg) {
        // The recent-chats list is the library's fragment, added under its class name; if it is
        // missing, getView fails with NullPointerException.
        return msg.getActivity().getSupportFragmentManager().findFragmentByTag(RecentContactsFragment.class.getName()).getView();
    }

    private static List<String> chats(MsgFragment msg) {
        return AppHost.texts(recent(msg));
    }

    private P2PMessageActivity openChatFromTab(HomeActivity home, String name) throws Exception {
        MsgFragment msg = openMessageTab(home);
        assertTrue(host.runUntil(() -> chats(msg).contains(name), 3000));
        ArrayList<View> row = new ArrayList<>();
        // findViewsWithText collects every view showing the name; the first one is clicked and
        // front waits for the chat it opens.
        recent(msg).findViewsWithText(row, name, View.FIND_VIEWS_WITH_TEXT);
        row.get(0).performClick();
        return front(P2PMessageActivity.class);
    }

    private <T extends Activity> T front(Class<T> cls) throws Exception {
        // Polls for up to 3 s, and the cast runs only after the instance check has passed.
        assertTrue(host.runUntil(() -> cls.isInstance(host.front), 3000));
        return cls.cast(host.front);
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int unread() {
        int n = 0;
        for (JsonElement e : backend.state.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            // Counts the user's notices whose isRead is 1, the value these tests treat as unread:
            // 3 at the start, 2 after one is tapped, 0 after mark all read.
            n += o.get("memberId").getAsInt() == 26690 && o.get("isRead").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private JsonObject session(String account) {
        // Searches user 26690's activeSessions in backend state and returns null when the account
        // has none.
        for (JsonElement e : user(26690).getAsJsonArray("activeSessions")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The IM server delivers a text, or a custom message as its wire JSON, from an account to the user. */
    private static void receive(String from, String text) {
        // Text that starts with {"type" becomes a custom message whose attachment returns the text
        // unchanged, so the app's parser sees the wire JSON as sent.
        IMMessage m = text.startsWith("{\"type\"") ? MessageBuilder.createCustomMessage(from, P2P, send -> text)
                : MessageBuilder.createTextMessage(from, P2P, text);
        // Direction In and the from account make it an incoming message from that account, and the
        // true flag notifies observers, which is how open chats and the tab react.
        m.setDirect(MsgDirectionEnum.In);
        m.setFromAccount(from);
        NIMClient.getService(MsgService.class).saveMessageToLocal(m, true);
    }

    private void send(Activity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText(text);
        chat.findViewById(R.id.nim_message_send).performClick();
        // 100 ms of looper time lets the send and the list refresh run.
        host.run(100);
    }

    private static List<String> rows(Activity chat) {
        return AppHost.texts(chat.findViewById(R.id.nim_message_list));
    }

    private View row(Activity chat, int position) throws Exception {
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        // Scrolling first binds the row; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.scrollToPosition(position);
        host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View content(Activity chat, int position) throws Exception {
        return row(chat, position).findViewById(R.id.message_item_content);
    }

    @Test
    public void messageTabShowsBrandLatestNoticeAndChats() throws Exception {
        // Notifications are switched off in the shadow manager before home opens, so the tab shows
        // its open-notifications banner.
        shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        HomeActivity home = openHome("seed-token-26690");
        // Vendor push: the app's handler is registered at start.
        assertTrue(NIMPushClient.getMixPushMessageHandler() instanceof MyMixPushMessageHandler);
        MsgFragment msg = openMessageTab(home);
        // The newest notice is today's order notice, unread; three of the user's notices are unread.
        assertEquals("[未读]刘阿姨明天8:00上门服务", text(msg, R.id.tv_notice_content));
        assertEquals("3", text(msg, R.id.tv_all_un_read_count));
        assertTrue(home.findViewById(R.id.rb_4).isSelected());
        // The running chats with staff, not the one whose service ended.
        assertTrue(host.runUntil(() -> chats(msg).size() == 3, 3000));
        assertEquals("[吴顾问, 陈管家, 刘阿姨]", chats(msg).toString());

        // This tap returns the intent the click started, so the page address can be read from it.
        Intent i = tap(msg.getView().findViewById(R.id.companyProfile));
        assertEquals("https://api.portal.example/h5/brand", i.getStringExtra(WebViewActivity.URL));
        msg.getView().findViewById(R.id.player).performClick();
        assertEquals("https://api.portal.example/static/brand/intro.mp4", front(VideoActivity.class).getIntent().getStringExtra("path"));
        // Notifications are off: the banner offers the system's settings for this app.
        i = tap(msg.getView().findViewById(R.id.tv_open_notice));
        // The banner's intent uses the standard app-notification-settings action with this app's
        // package as the extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals(home.getPackageName(), i.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void markAllReadClearsTheBadgeAndTheNotice() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        MsgFragment msg = openMessageTab(home);
        // Notifications are left as Robolectric starts them here, and rl_notice is not shown.
        assertFalse(msg.getView().findViewById(R.id.rl_notice).isShown());
        msg.getView().findViewById(R.id.tv_one_key_read).performClick();
        // Marking all read is asynchronous, so the test waits for the header to switch to the read
        // prefix.
        assertTrue(host.runUntil(() -> text(msg, R.id.tv_notice_content).startsWith("[已读]"), 5000));
        assertEquals(0, unread());
        assertEquals(View.GONE, msg.getView().findViewById(R.id.tv_all_un_read_count).getVisibility());
        assertEquals(View.INVISIBLE, msg.getView().findViewById(R.id.tv_one_key_read).getVisibility());
        // With no unread notices, the tab button loses its selected state.
        assertFalse(home.findViewById(R.id.rb_4).isSelected());
        // A chat message while no chat is open: the tab shows unread (event 109) until it is read.
        receive("wk601", "在吗");
        assertTrue(home.findViewById(R.id.rb_4).isSelected());
        openChatFromTab(home, "刘阿姨");
        assertFalse(home.findViewById(R.id.rb_4).isSelected());
    }

    private MessageNotificationActivity openNotices(HomeActivity home) throws Exception {
        openMessageTab(home).getView().findViewById(R.id.rl_msg_notice).performClick();
        return front(MessageNotificationActivity.class);
    }

    private static RecyclerView noticeList(MessageNotificationActivity notices, int tab) {
        ViewPager vp = notices.findViewById(R.id.view_pager);
        // Tab 0 holds system notices and tab 1 order notices, as the test below uses them.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.recycle);
    }

    @Test
    public void noticesPageByFeedAndATapFollowsItsTargetAndMarksItRead() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        MessageNotificationActivity notices = openNotices(home);
        // The latest notice is an order notice: the order tab comes first.
        assertEquals(1, ((ViewPager) notices.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView orders = noticeList(notices, 1), sys = noticeList(notices, 0);
        // The order list needs at least 3 rows and the system list its first page of at least 10.
        assertTrue(host.runUntil(() -> orders.getAdapter().getItemCount() >= 3 && sys.getAdapter().getItemCount() >= 10, 5000));
        // Twelve system notices: ten, then the rest as the list reaches its end.
        ((TabLayout) notices.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // frames runs layout so the scroll reaches the last row and the list asks for more; the
        // second page, requested with pageno 2, brings the total to 12.
        frames(500);
        sys.scrollToPosition(sys.getAdapter().getItemCount() - 1);
        frames(500);
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) sys.getAdapter()).getData().size() == 12, 5000));
        assertEquals("2", param("/app/api/v2/message/list", "pageno"));

        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.iv_read_status).isShown());
        // Tapping an unread order notice opens its order page, marks it read on the server (3
        // unread become 2) and hides the row's unread mark.
        Intent i = tap(row);
        assertEquals("https://api.portal.example/h5/order?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        assertTrue(host.runUntil(() -> unread() == 2, 5000));
        assertTrue(host.runUntil(() -> !orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_read_status).isShown(), 3000));
        // Event 107: back on the message tab the header is fetched again.
        MsgFragment msg = (MsgFragment) page(home, 2);
        // Calling onResume directly makes the fragment fetch its header again.
        msg.onResume();
        assertTrue(host.runUntil(() -> "2".equals(text(msg, R.id.tv_all_un_read_count)), 5000));
        assertEquals("[已读]刘阿姨明天8:00上门服务", text(msg, R.id.tv_notice_content));

        // A read notice asking the advisor about an order: the chat opens with the order card.
        orders.scrollToPosition(1);
        host.run(1600); // UIJump takes one tap per 1.5 s
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        P2PMessageActivity chat = front(P2PMessageActivity.class);
        // The chat opens with advisor sale1001, and the order card is saved as the chat's first
        // message.
        assertEquals("sale1001", chat.getIntent().getStringExtra("account"));
        assertEquals("[202401150001, 无忧保姆, ¥6800]", AppHost.texts(content(chat, 0)).toString());
        OrderInfoAttachment card = (OrderInfoAttachment) LocalIm.get().queryMessages("sale1001", P2P).get(0).getAttachment();
        assertEquals("https://api.portal.example/h5/order?orderId=9001", card.getUrl());
        // One update_status call, from the unread notice tapped earlier, shows that tapping an
        // already read notice does not mark it again.
        assertEquals(1, backend.calls.stream().filter(c -> c.path.endsWith("/message/update_status")).count());
    }

    @Test
    public void chatWithStaffSendsAndReceivesText() throws Exception {
        P2PMessageActivity chat = openChatFromTab(openHome("seed-token-26690"), "刘阿姨");
        assertEquals("wk601", chat.getIntent().getStringExtra("account"));
        assertEquals("刘阿姨", label(chat, R.id.nim_session_title));
        receive("wk601", "您好，明天几点到？");
        // A message from another account must not appear in this chat.
        receive("mm501", "别的会话");
        send(chat, "八点");
        assertEquals("[您好，明天几点到？, 八点]", rows(chat).toString());
        // The sent message is stored second, from the user's own IM account.
        assertEquals("c13800000001", LocalIm.get().queryMessages("wk601", P2P).get(1).getFromAccount());
        // The input is emptied once the message is sent.
        assertEquals("", label(chat, R.id.nim_message_input));
    }

    @Test
    public void chatSettingsStickMuteSearchAndClearTheHistory() throws Exception {
        P2PMessageActivity chat = openChatFromTab(openHome("seed-token-26690"), "吴顾问");
        receive("sale1001", "套餐价格已发您");
        receive("sale1001", "有问题随时联系");
        chat.findViewById(R.id.nim_session_more).performClick();
        ImP2PMoreActivity more = front(ImP2PMoreActivity.class);
        assertTrue(host.runUntil(() -> "吴顾问".equals(label(more, R.id.name)), 3000));
        // session_info is asked for with the user's own IM account.
        assertEquals("c13800000001", param("/app/api/v2/im/member/session_info", "memberAccount"));

        // Stick on top: the server's list first, then the IM flag; and off again.
        CheckBox top = more.findViewById(R.id.check_top);
        top.performClick();
        assertTrue(host.runUntil(() -> LocalIm.get().isStickTopSession("sale1001", P2P), 3000));
        assertTrue(session("sale1001").get("top").getAsBoolean());
        top.performClick();
        assertTrue(host.runUntil(() -> !LocalIm.get().isStickTopSession("sale1001", P2P), 3000));
        assertFalse(session("sale1001").get("top").getAsBoolean());
        // The server no longer has the chat: refused, the box goes back and IM is not asked.
        user(26690).getAsJsonArray("activeSessions").remove(session("sale1001"));
        top.performClick();
        assertTrue(host.runUntil(() -> backend.calls.stream().filter(c -> c.path.endsWith("/top_session")).count() == 2 && !top.isChecked(), 3000));
        assertFalse(LocalIm.get().isStickTopSession("sale1001", P2P));
        // Do-not-disturb goes straight to IM with no wait: notifications for the account are
        // switched off.
        more.findViewById(R.id.check_do_not_disturb).performClick();
        host.run(100);
        assertFalse(LocalIm.get().isNeedMessageNotify("sale1001"));

        // The history: each keyword searches this chat; a hit opens the message.
        more.findViewById(R.id.tv_view_chat).performClick();
        SearchMessageActivity search = front(SearchMessageActivity.class);
        ListView results = search.findViewById(R.id.searchResultList);
        ((EditText) search.findViewById(R.id.ed_keyword)).setText("随时");
        // The search runs on each text change, and each keyword matches one of the two received
        // messages.
        assertEquals(1, results.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.ed_keyword)).setText("价格");
        assertEquals(1, results.getAdapter().getCount());
        // The click passes a freshly built row view for position 0, which opens the hit.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        DisplayMessageActivity shown = front(DisplayMessageActivity.class);
        assertTrue(AppHost.texts(shown.getWindow().getDecorView()).containsAll(Arrays.asList("吴顾问", "套餐价格已发您")));

        // Clearing the history empties the chat too (event 101).
        more.findViewById(R.id.tv_view_chat_clear).performClick();
        host.run(100);
        // findText locates the confirm dialog's button by its text.
        findText("确定").performClick();
        host.run(100);
        assertTrue(LocalIm.get().queryMessages("sale1001", P2P).isEmpty());
        // Both local storage and the chat still open are emptied.
        assertTrue(rows(chat).isEmpty());
    }

    @Test
    public void avatarTapOpensTheStaffProfileWithResumeAndChat() throws Exception {
        P2PMessageActivity chat = openChatFromTab(openHome("seed-token-26690"), "刘阿姨");
        receive("wk601", "到了");
        send(chat, "好的");
        // One's own avatar opens nothing (event 102 names the user's own account).
        drainStarted();
        // Row 1 is the user's own message with its avatar on the right; row 0 is the staff message
        // with its avatar on the left.
        row(chat, 1).findViewById(R.id.message_item_avatar_right).performClick();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        row(chat, 0).findViewById(R.id.message_item_avatar_left).performClick();
        ImPeopleInfoActivity people = front(ImPeopleInfoActivity.class);
        assertEquals("wk601", people.getIntent().getStringExtra(ImPeopleInfoActivity.IM_PEOPLE_ID));
        assertTrue(host.runUntil(() -> "刘阿姨".equals(label(people, R.id.name)), 3000));
        // The profile fields are filled from the server for wk601.
        assertEquals("W0601", label(people, R.id.job_number));
        assertEquals("13900000601", label(people, R.id.phone));
        Intent i = tap(people.findViewById(R.id.tv_data));
        assertEquals("https://api.portal.example/h5/resume?staffId=601", i.getStringExtra(WebViewActivity.URL));
        people.findViewById(R.id.tv_send_msg).performClick();
        // Sending from the profile opens a new chat activity, not the one already open, and it
        // shows the same history.
        assertTrue(host.runUntil(() -> host.front instanceof P2PMessageActivity && host.front != chat, 3000));
        assertEquals("[到了, 好的]", rows(host.front).toString());
    }

    /** The labels of the menu a long press on the row opens. */
    private List<String> longPress(Activity chat, int position) throws Exception {
        content(chat, position).performLongClick();
        host.run(100);
        // A dialog adds a window, so the menu is taken as the last window in the list.
        List<View> windows = AppHost.windows();
        return AppHost.texts(windows.get(windows.size() - 1));
    }

    /** Taps the entry's row of a list on screen. */
    private void choose(String label) throws Exception {
        View v = findText(label);
        // Climbs to the direct child of a RecyclerView, the item row that holds the click
        // listener, so the label must sit inside such a list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.run(100);
    }

    @Test
    public void longPressMenuCopiesRepliesRevokesAndForwards() throws Exception {
        P2PMessageActivity chat = openChatFromTab(openHome("seed-token-26690"), "陈管家");
        receive("mm501", "钥匙放在门卫");
        send(chat, "收到");
        // Another's message cannot be taken back; one's own, just sent, can.
        assertEquals("[复制, 转发, 多选, 回复]", longPress(chat, 0).toString());
        choose("复制");
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the message text on the system clipboard.
        assertEquals("钥匙放在门卫", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("[复制, 转发, 多选, 回复, 撤回]", longPress(chat, 1).toString());
        choose("撤回");
        // Revoking replaces the user's own message with a revoke notice row.
        assertEquals("[钥匙放在门卫, 你撤回了一条消息]", rows(chat).toString());
        longPress(chat, 0);
        choose("回复");
        send(chat, "好的");
        // A reply is sent as the quoted sender and text, a newline, then the reply itself.
        assertEquals("「陈管家：钥匙放在门卫」\n好的", rows(chat).get(2));

        // Forward: the picker lists every chat, ended ones too; the one chosen gets the message.
        longPress(chat, 0);
        choose("转发");
        ImRecentSessionActivity picker = front(ImRecentSessionActivity.class);
        assertTrue(host.runUntil(() -> AppHost.texts(picker.findViewById(R.id.recycle)).contains("赵管家"), 3000));
        // The picker asks for sessions with includeEndService 1, which is how a chat whose service
        // ended is listed.
        assertEquals("1", param("/app/api/v2/im/member/session", "includeEndService"));
        choose("赵管家");
        assertTrue(picker.isFinishing());
        // mm502 is the chat chosen in the picker, and the forwarded copy is its first message.
        assertEquals("钥匙放在门卫", LocalIm.get().queryMessages("mm502", P2P).get(0).getContent());

        // Multi-select: the messages picked go as one record, each under its sender's name.
        longPress(chat, 0);
        choose("多选");
        // Row 0 was picked by the long press and row 2, the reply, is added here; row 1, the
        // revoke notice, is left out.
        content(chat, 2).performClick();
        chat.findViewById(R.id.nim_message_forward_selected).performClick();
        assertTrue(host.runUntil(() -> host.front instanceof ImRecentSessionActivity && host.front != picker, 3000));
        assertTrue(host.front.getIntent().getBooleanExtra(ImRecentSessionActivity.IS_MULTI_MSG_FORWARD, false));
        // The first picker may still be on screen with its list; wait for this one's own list.
        ImRecentSessionActivity multiPicker = (ImRecentSessionActivity) host.front;
        assertTrue(host.runUntil(() -> AppHost.texts(multiPicker.findViewById(R.id.recycle)).contains("赵管家"), 3000));
        choose("赵管家");
        // Each line is the sender's nickname, a colon and the text; the user's own lines carry the
        // nickname stored at sign-in.
        assertEquals("[聊天记录]\n陈管家：钥匙放在门卫\n张女士：「陈管家：钥匙放在门卫」\n好的",
                LocalIm.get().queryMessages("mm502", P2P).get(1).getContent());
    }

    @Test
    public void customCardsShowThroughTheAppsHoldersAndOpenTheirPages() throws Exception {
        P2PMessageActivity chat = openChatFromTab(openHome("seed-token-26690"), "陈管家");
        // This JSON becomes an order card showing the number, name and price, and it carries the
        // order page address.
        receive("mm501", "{\"type\":54,\"data\":{\"number\":\"202401150001\",\"name\":\"无忧保姆\",\"price\":\"¥6800\","
                + "\"icon\":\"https://api.portal.example/static/avatar/staff.png\",\"url\":\"https://api.portal.example/h5/order?orderId=9001\"}}");
        receive("mm501", "{\"type\":55,\"data\":{\"serviceName\":\"刘阿姨\",\"serviceAge\":\"45岁\",\"serviceSkill\":\"做饭,育儿\","
                + "\"customerServiceUrl\":\"https://api.portal.example/h5/resume?staffId=601\"}}");
        // A resume card with only a name, which the skill check below uses.
        receive("mm501", "{\"type\":55,\"data\":{\"serviceName\":\"孙阿姨\"}}");
        receive("mm501", "{\"type\":53,\"data\":{\"title\":\"临时任务\",\"content\":\"收衣服\",\"temporaryId\":\"TT1\",\"date\":\"明天\"}}");
        receive("mm501", "{\"type\":51,\"data\":{}}");
        assertEquals("[202401150001, 无忧保姆, ¥6800]", AppHost.texts(content(chat, 0)).toString());
        assertTrue(AppHost.texts(content(chat, 1)).containsAll(Arrays.asList("刘阿姨", "45岁", "做饭", "育儿")));
        // A resume without skills shows none.
        assertEquals(View.GONE, content(chat, 2).findViewById(R.id.tv_server_info_skill1).getVisibility());
        assertEquals("[临时任务, 收衣服]", AppHost.texts(content(chat, 3)).toString());
        // The activate-session message shows nothing.
        assertEquals(0, content(chat, 4).getHeight());

        // Tapping each card opens the page named in its data.
        Intent i = tap(content(chat, 0));
        assertEquals("https://api.portal.example/h5/order?orderId=9001", i.getStringExtra(WebViewActivity.URL));
        i = tap(content(chat, 1));
        assertEquals("https://api.portal.example/h5/resume?staffId=601", i.getStringExtra(WebViewActivity.URL));
        content(chat, 3).performClick();
        // The task card is fetched by its temporaryId, and the detail shown comes from the
        // backend, not from the card's own text.
        assertTrue(host.runUntil(() -> findText("帮忙收一下快递") != null, 3000));
        assertEquals("TT1", param("/app/api/v2/customer/member/task/temporary/get_temporary_info", "temporaryId"));
    }

    @Test
    public void serverControlMessagesReachTheHomeTheNoticeAndTheChatList() throws Exception {
        HomeActivity home = openHome("seed-token-26690");
        // Lets home finish its first load before the control message arrives.
        host.run(1000);
        // Subtype 3 on the home page: another order became the home's order (event 105).
        receive("portal_server", "{\"type\":52,\"data\":{\"subType\":3,\"orderInfo\":{\"id\":8001,\"status\":4,\"type\":1,"
                + "\"appointmentId\":0,\"forceUpdate\":1,\"showTooltip\":1}}}");
        assertTrue(host.runUntil(() -> "8001".equals(param("/app/api/v2/customer/index/get_info", "orderId")), 5000));
        // Home fetches again with orderId 8001 and stores it as the current order id.
        assertEquals(8001, SpUtils.get(home, "home_current_order_id", 0));

        MsgFragment msg = openMessageTab(home);
        assertTrue(host.runUntil(() -> chats(msg).size() == 3, 3000));
        // Subtype 2: the latest notice and its count (event 106).
        receive("portal_server", "{\"type\":52,\"data\":{\"subType\":2,\"lastNoticeInfo\":{\"time\":\"2026-01-06 10:00\","
                + "\"unReadCount\":5,\"content\":\"新的通知\",\"status\":1,\"title\":\"系统通知\"}}}");
        // Checked with no wait: the header takes its text and count from the message itself.
        assertEquals("[未读]新的通知", text(msg, R.id.tv_notice_content));
        assertEquals("5", text(msg, R.id.tv_all_un_read_count));
        // Subtype 1: the server ended a chat; the list is asked for again (event 112).
        session("mm501").addProperty("endedAt", "2026-01-06T10:00:00");
        receive("portal_server", "{\"type\":52,\"data\":{\"subType\":1,\"id\":\"mm501\",\"serverState\":2}}");
        assertTrue(host.runUntil(() -> chats(msg).size() == 2, 3000));
        // The two remaining chats keep their order.
        assertEquals("[吴顾问, 刘阿姨]", chats(msg).toString());
    }
}
