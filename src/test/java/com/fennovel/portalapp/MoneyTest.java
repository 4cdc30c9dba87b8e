package com.fennovel.portalapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitDetailActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.RechargeActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.TransferOutActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance statistics and money: attendance month, calendar, per worker, wallet pie, limits, bank transfer, recharge, withdrawal. */
public class MoneyTest extends HomeTestBase {

    /** Starts a screen as the web page's action or the server's target does, over a signed-in home. */
    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        openHome("seed-token-26690");
        intent.setClass(AppHost.app(), cls);
        return host.launch(cls, intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view after the last tap's frame has passed (ButterKnife drops taps within one frame). */
    private void click(View v) throws Exception {
        host.run(100);
        v.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject wallet() {
        return backend.state.getAsJsonArray("wallets").get(0).getAsJsonObject();
    }

    @Test
    public void withdrawShowsTheBalanceAndTakesItOut() throws Exception {
        TransferOutActivity a = open(TransferOutActivity.class, new Intent());
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money).equals("当前零钱：1906.6元"), 5000));
        a.findViewById(R.id.tv_all).performClick();
        assertEquals("1906.6", text(a, R.id.et_money));
        type(a, R.id.et_money, "100.5");
        click(a.findViewById(R.id.tv_transfer_out));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money).equals("当前零钱：1806.1元"), 5000));
        assertTrue(ShadowToast.showedToast("提现成功，100.5元将转入您的微信零钱"));
        assertEquals(1899.5, wallet().get("recharged").getAsDouble(), 0.001);
        assertEquals(1, backend.state.getAsJsonArray("withdrawals").size());
    }

    @Test
    public void withdrawMoreThanTheBalanceIsRefused() throws Exception {
        TransferOutActivity a = open(TransferOutActivity.class, new Intent());
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money).equals("当前零钱：1906.6元"), 5000));
        type(a, R.id.et_money, "2000");
        a.findViewById(R.id.tv_transfer_out).performClick();
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("提现金额不能大于当前零钱"), 5000));
        assertEquals(2000, wallet().get("recharged").getAsDouble(), 0.001);
        assertEquals("当前零钱：1906.6元", text(a, R.id.tv_money));
    }

    @Test
    public void rechargeMakesAnUnpaidWechatCharge() throws Exception {
        RechargeActivity a = open(RechargeActivity.class, new Intent());
        type(a, R.id.et_money, "50");
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(host.runUntil(() -> backend.last("/app/api/v2/customer/pay/wx/charge") != null, 5000));
        host.run(500);
        JsonObject trade = backend.state.getAsJsonArray("trades").get(1).getAsJsonObject();
        assertEquals("50.0", param("/app/api/v2/customer/pay/get_trade_no", "amount"));
        assertEquals(trade.get("outTrade").getAsString(), param("/app/api/v2/customer/pay/wx/charge", "outTrade"));
        assertEquals("wx" + trade.get("outTrade").getAsString(), trade.get("prepayId").getAsString());
        // WeChat is not installed: the request is left unanswered, the trade stays unpaid and no success shows.
        assertEquals("unpaid", trade.get("status").getAsString());
        assertNull(findText("家用钱包充入"));
    }

    @Test
    public void limitRulesSwitchAndOpenTheirDetail() throws Exception {
        SettingLimitActivity a = open(SettingLimitActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_setting);
        assertTrue(host.runUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
        host.run(200);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("孙阿姨", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.cb).performClick();
        assertTrue(host.runUntil(() -> ((ImageView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb)).getDrawable() != null
                && shadowOf(((ImageView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb)).getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_open, 5000));
        assertEquals(2, find("limits", 2).get("status").getAsInt());
        assertEquals("2", param("/app/api/v2/customer/limit/update_limit", "status"));

        drainStarted();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SettingLimitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void limitDetailSetsAmountsAndSwitches() throws Exception {
        SettingLimitDetailActivity a = open(SettingLimitDetailActivity.class, new Intent().putExtra("id", 1));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_money_day).equals("200元/日>"), 5000));
        assertEquals("2条有效提额", text(a, R.id.tv_num));
        // A day amount above the open week amount is refused before anything is sent.
        a.findViewById(R.id.rl_1).performClick();
        host.run(200);
        View dialog = findText("设置每日提现额度").getRootView();
        ((EditText) dialog.findViewById(R.id.et_money)).setText("900");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.showedToast("当前金额大于每周金额设置"));
        assertNull(backend.last("/app/api/v2/customer/limit/update_limit"));
        click(a.findViewById(R.id.rl_1));
        View again = findText("设置每日提现额度").getRootView();
        again.findViewById(R.id.tv_400).performClick();
        again.findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> find("limits", 1).get("dayMoney").getAsDouble() == 400, 5000));
        assertTrue(host.runUntil(() -> text(a, R.id.tv_desc_day).equals("服务师每日最多领用400元"), 5000));
        // The month switch (off) turns on; then the master switch off, which the list hears.
        click(a.findViewById(R.id.cb4));
        assertTrue(host.runUntil(() -> find("limits", 1).get("isMonthOpen").getAsInt() == 2, 5000));
        click(a.findViewById(R.id.cb1));
        assertTrue(host.runUntil(() -> find("limits", 1).get("status").getAsInt() == 1, 5000));
    }
}
