/*
 * Shows a vertical list of labels, and tapping a label opens another screen, opens a web page in
 * WebViewActivity, starts an IM chat, or logs out to the login screen. In onCreate it also starts
 * an IM login with the account and token read through SpUtils. Only after that login succeeds does
 * it register the multi-device observer and turn on ringing status-bar notifications. onDestroy
 * aborts a login that is still pending and unregisters the observer. The label list and the click
 * switch are linked only by index, so the two must always be edited together.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.GlobalHttpHandlerImpl;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceStatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitActivity;
import com.fennovel.portalapp.mvp.ui.activity.pay.BankTransferActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.RechargeActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.TransferOutActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.ui.adapter.TestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * It extends AppCompatActivity directly instead of the framework's MVP BaseActivity, so onCreate
 * sets up the list, the IM login and the screen chrome by hand.
 */
public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registering with AppManager lets killAll in the logout entry (case 19) finish this
        // screen along with every other tracked activity.
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil.setTransparentForWindow(this);
        recyclerView = findViewById(R.id.recyclerview);
        // Label order is the contract with the switch below: the label at index n is handled by
        // case n, so the 21 labels map to cases 0 through 20. Inserting or removing a label shifts
        // the action of every later label.
        List<String> list = new ArrayList<>();
        list.add("h5测试图片上传");
        list.add("日历");
        list.add("限额设置");
        list.add("充值");
        list.add("提现");
        list.add("登录");
        list.add("考勤统计");
        list.add("网页");
        list.add("支付");
        list.add("待办事项");
        list.add("服务师出勤统计");
        list.add("首页");
        list.add("网页h5");
        list.add("地图选择");
        list.add("im聊天");
        list.add("全新首页");
        list.add("年卡列表");
        list.add("包月付款");
        list.add("预约下单");
        list.add("杀掉所有activity,重新打开登录");
        list.add("年卡排期");
        //登录im
        loginRequest = NimUIKit.login(new LoginInfo((String) SpUtils.get(BaseApp.getInstance(), "user_im_account", ""), (String) SpUtils.get(BaseApp.getInstance(), "user_im_token", "")), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Observer registration and notification setup happen only on a successful login.
                // If login fails or throws, neither happens, although onDestroy still unregisters
                // the observer.
                registerObservers(true);
                NIMClient.toggleNotification(true);
                // A fresh config with only ring set replaces the status-bar notification settings,
                // so every other field keeps the config class's default.
                StatusBarNotificationConfig config = new StatusBarNotificationConfig();
                config.ring = true;
                NIMClient.updateStatusBarNotificationConfig(config);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 get the plain failure toast. Any other code is appended to the
                // message, so a code of 500 shows the same text followed by ": 500".
                if (code == 302 || code == 404) {
                    Toast.makeText(TestActivity.this, "IM登录失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TestActivity.this, "IM登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                // A thrown error during login only shows a toast, and nothing retries the login.
                Toast.makeText(TestActivity.this, "IM登录异常", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TestAdapter testAdapter = new TestAdapter(R.layout.item_test, list);
        recyclerView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the adapter index of the tapped label. An index above 20 falls to
                // default and does nothing.
                switch (position) {
                    case 0:
                        // Web entries pass a URL and an integer mode to
                        // WebViewActivity.OpenInstance. The modes used here are -1, 2 and 4, and
                        // WebViewActivity decides what they mean.
                        WebViewActivity.OpenInstance(TestActivity.this, "http://203.0.113.1/customer/web/evaluate/orderEvaluate?orderId=800341", -1);
                        break;
                    case 1:
                        Intent intent0 = new Intent(TestActivity.this, MissionScheduleActivity.class);
                        ArmsUtils.startActivity(intent0);
                        break;
                    case 2:
                        Intent intent1 = new Intent(TestActivity.this, SettingLimitActivity.class);
                        ArmsUtils.startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2 = new Intent(TestActivity.this, RechargeActivity.class);
                        ArmsUtils.startActivity(intent2);
                        break;
                    case 4:
                        Intent intent3 = new Intent(TestActivity.this, TransferOutActivity.class);
                        ArmsUtils.startActivity(intent3);
                        break;
                    case 5:
                        Intent intent4 = new Intent(TestActivity.this, OneKeyLoginActivity.class);
                        ArmsUtils.startActivity(intent4);
                        break;
                    case 6:
                        Intent intentTJ = new Intent(TestActivity.this, StatisticsActivity.class);
                        ArmsUtils.startActivity(intentTJ);
                        break;
                    case 7:
                        WebViewActivity.OpenInstance(TestActivity.this, "http://203.0.113.2:3000/customer/web/home/index?wx_token=YOUR_WX_TOKEN", 4);
                        break;
                    case 8:
                        Intent intentBankTransfer = new Intent(TestActivity.this, BankTransferActivity.class);
                        ArmsUtils.startActivity(intentBankTransfer);
                        break;
                    case 9:
                        Intent intentBacklog = new Intent(TestActivity.this, AgentsListActivity.class);
                        ArmsUtils.startActivity(intentBacklog);
                        break;
                    case 10:
                        Intent intentService = new Intent(TestActivity.this, ServiceStatisticsActivity.class);
                        ArmsUtils.startActivity(intentService);
                        break;
                    case 11:
                        Intent intenthome = new Intent(TestActivity.this, HomeActivity.class);
                        ArmsUtils.startActivity(intenthome);
                        break;
                    case 12:
                        WebViewActivity.OpenInstance(TestActivity.this, "http://203.0.113.3:8081/customer/web/resume/list?appointmentId=11828", 2);
                        break;
                    case 13:
                        Intent intentlocation = new Intent(TestActivity.this, SelelctLocationActivity.class);
                        ArmsUtils.startActivity(intentlocation);
                        break;
                    case 14:
                        // Opens a one-to-one chat through the IM UI kit with a fixed account id
                        // instead of one taken from the list.
                        NimUIKit.startP2PSession(TestActivity.this, "100000");

                        break;
                    case 15:
                        WebViewActivity.OpenInstance(TestActivity.this, "http://203.0.113.2:8899/customer/web/home/index", 4);
                        break;
                    case 16:
                        WebViewActivity.OpenInstance(TestActivity.this, "http://203.0.113.2:8899/customer/web/noMonthly/yearCardList/list", -1);
                        break;
                    case 17:
                        WebViewActivity.OpenInstance(TestActivity.this, " http://203.0.113.4:8899/customer/web/pay/unpaid?orderNo=2797916162", 2);
                        break;
                    case 18:
                        WebViewActivity.OpenInstance(TestActivity.this, " http://203.0.113.3:8899/customer/web/noMonthly/order/otherOrder?id=2", -1);
                        break;
                    case 19:
                        // Order matters here: tracked activities are finished and the stored login
                        // info is cleared before the login screen starts. This way killAll cannot
                        // close the new screen, and the new screen never sees the old login data.
                        AppManager.getAppManager().killAll();
                        GlobalHttpHandlerImpl.clearLoginInfo(TestActivity.this);
                        Intent intentLogin = new Intent(TestActivity.this, OneKeyLoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK makes the login screen the root of a
                        // fresh task. This also drops any activity in the old task that AppManager
                        // did not track.
                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ArmsUtils.startActivity(intentLogin);
                        break;
                    case 20:
                        Intent intentCardYear = new Intent(TestActivity.this, CardYearScheduleActivity.class);
                        ArmsUtils.startActivity(intentCardYear);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Bound in onCreate before the layout manager and adapter are attached, even though the field
     * is declared below it.
     */
    RecyclerView recyclerView;
    /**
     * Holds the IM login started in onCreate so that onDestroy can abort it if the screen is
     * destroyed first.
     */
    private AbortableFuture<LoginInfo> loginRequest;


    /**
     * 注册/注销多端登录状态观察者
     *
     * @param register 是否需要注册
     */

    private void registerObservers(boolean register) {
        // The same clientsObserver instance is passed whether registering (true) or unregistering
        // (false), so the field must keep pointing to the same object for the removal to match.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
    }

    // 踢出通知
    Observer<StatusCode> userStatusObserver = code -> {
        if (code.wontAutoLogin()) {
            ToastUtil.showShort(TestActivity.this, "你的im账号在别的设备上登录，需要重新登录");
        } else {
            code.shouldReLogin();
        }
    };
    Observer<List<OnlineClient>> clientsObserver = onlineClients -> {
        // The observer receives the other clients signed in to the same IM account. A null or
        // empty list returns at once.
        if (onlineClients == null || onlineClients.size() <= 0) {
            return;
        }

        for (OnlineClient client : onlineClients) {
            client.getClientType();
        }
    };

    @Override
    public void onDestroy() {
        // Cancels a login request that is still pending when the screen goes away.
        if (loginRequest != null) {
            loginRequest.abort();
        }
        // This unregister call runs even when login never succeeded and the observer was never
        // registered.
        registerObservers(false);
        super.onDestroy();
    }
}
