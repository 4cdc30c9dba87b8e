/*
 * WebView that grows its layout height to fit its page by polling. startMonitor sets isMonitoring
 * and posts resetHeightTask. Each run asks JavaScript for the body's offsetHeight and scales it,
 * and when the result is positive and changed, writes it into the layout params. The task then
 * reposts itself every TASK_DELAY ms. stopMonitor clears the flag and removes pending posts, and
 * destroy calls it before blanking the page.
 */
package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class MeasuredWebView extends WebView {
    private String TAG = "MeasuredWebView";
    private int TASK_DELAY = 200;
    private boolean isMonitoring = false;

    public MeasuredWebView(Context context) {
        super(context);
    }

    public MeasuredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 监听器
     */
    private int webHeight = -1;
    private Runnable resetHeightTask = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "run11: ");
            if (!isMonitoring) {
                return;
            }
            // A detached view runs no script and does not repost, so polling ends until
            // startMonitor is called again.
            if (isAttachedToWindow()) {
                Log.e(TAG, "run22: ");

                evaluateJavascript("document.getElementsByTagName('body')[0].offsetHeight", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            Log.e(TAG, "run33: ");

                            // Example: an offsetHeight of 500 at scale 2.0 gives 1100px, which
                            // includes a fixed 100px margin. A non-numeric result such as "null"
                            // throws, and the catch still reposts.
                            int contentHeight = (int) (Integer.valueOf(value) * getScale()+100);
                            Log.e(TAG, "onReceiveValue: " + contentHeight);

                            if (webHeight != contentHeight && contentHeight > 0) {
                                webHeight = contentHeight;
                                resetHeight(webHeight);
                            }
                            postDelayed(resetHeightTask, TASK_DELAY);

                        } catch (Exception e) {
                            postDelayed(resetHeightTask, TASK_DELAY);
                        }
                    }
                });
            }
        }
    };

    /**
     * 重置界面高度
     *
     * @param contentHeight
     */
    private void resetHeight(Integer contentHeight) {
        ViewGroup.LayoutParams layoutParams = MeasuredWebView.this.getLayoutParams();
        layoutParams.height = contentHeight;
        // Setting the params back is what makes the parent lay the view out again with the new
        // height.
        MeasuredWebView.this.setLayoutParams(layoutParams);
    }

    /**
     * 开始监听
     */
    public void startMonitor() {
        isMonitoring = true;
        postDelayed(resetHeightTask, TASK_DELAY);
    }

    /**
     * 停止定时器
     */
    void stopMonitor() {
        isMonitoring = false;
        removeCallbacks(resetHeightTask);
    }

    @Override
    public void destroy() {
        // Stopping first keeps a queued run from calling evaluateJavascript on a destroyed
        // WebView.
        stopMonitor();
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        super.destroy();
    }
}
