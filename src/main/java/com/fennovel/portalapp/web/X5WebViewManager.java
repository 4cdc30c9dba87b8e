/*
 * Wraps an Android WebView: init configures its settings, exposes a bridge object to page scripts
 * as androidCall, and forwards title, progress, page and error events to an optional
 * ClientListener. Navigation passes through shouldOverrideUrlLoading, where tel: links go to the
 * listener and are not loaded. loadUrl decodes the URL and appends the stored wx_access_token and
 * user_token values as query parameters before loading it with a User-Agent header. Bridge
 * messages are parsed as JSON, handed to a new HtmlIntentHandler and then to the ExpandListener.
 * init must run before pages load for the bridge and clients to be in place.
 */
package com.fennovel.portalapp.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jess.arms.BuildConfig;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.LogUtil;
import com.fennovel.portalapp.app.utils.NetWorkUtil;
import com.fennovel.portalapp.app.utils.SpUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class X5WebViewManager {

    private Context mContext;
    private WebView mWebView;
    private ClientListener mClientListener;
    private ExpandListener mExpandListener;

    /**
     * Name under which page scripts reach the bridge, e.g.
     * androidCall.app('{"action":"goQuickAppointment"}').
     */
    public final static String H5_INTERFACE = "androidCall";


    public X5WebViewManager(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    public void init() {

        // The same user agent is sent as a header by getWebViewHeader, so the settings and the
        // explicit header agree.
        mWebView.getSettings().setUserAgentString(NetWorkUtil.getUserAgent(mContext));

        // 启用javascript
        mWebView.getSettings().setJavaScriptEnabled(true);

        // 设置与Js交互的权限
        mWebView.addJavascriptInterface(new JavascriptInterfaces(mContext, mWebView), H5_INTERFACE);
        // On API 22 and above this is replaced by the compatibility mode set further down, because
        // that call runs later.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (mClientListener != null) {
                    mClientListener.onReceivedTitle(webView, s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (mClientListener != null) {
                    mClientListener.onProgressChanged(webView, i);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The listener sees every URL, tel: links included, before the decision below; its
                // void return cannot change the result.
                if (mClientListener != null) {
                    mClientListener.shouldOverrideUrlLoading(webView, s);
                }

                // Below API 26 the URL is loaded here and consumed; from API 26 returning false
                // lets the WebView load it. A tel: link returns true, so nothing is loaded.
                if (isNotCallPhone(s)) {
                    if (Build.VERSION.SDK_INT < 26) {
                        webView.loadUrl(s);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (mClientListener != null) {
                    mClientListener.onPageFinished(webView, s);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // A URL with no "http" anywhere in it, such as about:blank, skips both the default
                // handling and the listener.
                if (!s.contains("http") && !s.contains("https")) {
                    return;
                }
                super.onPageStarted(webView, s, bitmap);
                if (mClientListener != null) {
                    mClientListener.onPageStarted(webView, s, bitmap);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (mClientListener != null) {
                    mClientListener.onReceivedError(webView, i, s, s1);
                }
            }
        });


        mWebView.clearFormData();
        mWebView.setFocusable(true);
        // Passing true also removes cached disk files, so each init starts with an empty cache.
        mWebView.clearCache(true);
        mWebView.setFocusableInTouchMode(true);

        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches from the network every time, even with app cache and DOM storage
        // enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存模式
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // API 16 and up call the setter directly; older versions use reflection, and any
        // reflection failure is only printed, leaving the default setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Class<?> clazz = mWebView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


        //设置字体大小
        webSettings.setTextZoom(100);
        // Static, so it applies to every WebView in the process; the BuildConfig imported here
        // belongs to the com.jess.arms package.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

    }


    /**
     * 拦截打电话
     */
    public boolean isNotCallPhone(String url) {
        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();
        if ("tel".equals(scheme)) {
            if (!url.contains("://")) {
                // replace changes every colon, not just the one after the scheme.
                url = url.replace(":", "://");
                uri = Uri.parse(url);
            }


            if (mClientListener != null) {
                mClientListener.oncallPhone(url);
            }

            return false;
        }
        return true;
    }


    /**
     * JS调用回调
     */
    public void runJS(String method) {
        // The argument is a script expression such as showResult('ok'), run as a javascript: URL,
        // so its value never comes back to Java; callers on the bridge thread must post to the
        // main thread, as WebView methods need the UI thread.
        final String jsMethod = "javascript:" + method;
        LogUtil.v("====runJs:" + jsMethod);

        mWebView.loadUrl("javascript:" + jsMethod);
    }


    public Map<String, String> getWebViewHeader() {
        // A new map is built on each call.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("User-Agent", NetWorkUtil.getUserAgent(mContext));
        return extraHeaders;
    }

    /**
     * 加载网页url
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || mWebView == null) {
            return;
        }


        try {
            // Decoding turns %-escapes into literal characters and '+' into spaces, so "a%3Fb"
            // becomes "a?b" and then counts as already having a query.
            url=URLDecoder.decode(url,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String token = (String) SpUtils.get(BaseApp.getInstance(), "user_token", "");
        // Both values are escaped with Uri.encode; a missing wx_access_token gives an empty value.
        String wx_access_token = "wx_access_token="+Uri.encode((String) SpUtils.get(BaseApp.getInstance(), "wx_access_token",""));;
        if (token!=null) {
            wx_access_token+="&wx_token=" + Uri.encode(token);
        }
        if (url.contains("?")) {
            url = url + "&" + wx_access_token;
        } else {
            url = url + "?" + wx_access_token ;
        }

        mWebView.loadUrl(url, getWebViewHeader());
    }

    /**
     * 加载Html数据
     */
    public void loadHtml(String data) {
        if (TextUtils.isEmpty(data) || null == mWebView) return;

        // With a null base URL the page loads as about:blank, so relative resource paths have
        // nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8",
                null);
    }

    /**
     * Only app is exposed to page scripts; it uses the outer manager's mContext, not the context
     * field kept here.
     */
    public class JavascriptInterfaces {
        public Context context;
        WebView webView;

        public JavascriptInterfaces(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }


        /**
         * 与JS交互
         */
        @JavascriptInterface
        public void app(String messageBody) {
            // Android calls interface methods on a WebView background thread, so HtmlIntentHandler
            // and onWebCall run off the main thread.
            LogUtil.v("===messageBody>" + messageBody);

            JSONObject json = null;
            // Malformed JSON is printed and leaves json null, so the message is dropped without
            // any dispatch.
            try {
                json = new JSONObject(messageBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null) {
                HtmlIntentHandler intentHandler = new HtmlIntentHandler();
                intentHandler.viewIntent(mContext, json);
                // Receives every parsed message, whatever its action, after HtmlIntentHandler has
                // handled it.
                if (mExpandListener != null) {
                    mExpandListener.onWebCall(json);
                }
            }
        }


    }

    public void setClientListener(ClientListener listener) {
        mClientListener = listener;
    }

    public void setExpandListener(ExpandListener listener) {
        mExpandListener = listener;
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Only the listeners are cleared; later events are still received but go nowhere, and the
     * WebView itself is left to its owner.
     */
    public void onDestroy() {
        mClientListener = null;
        mExpandListener = null;
    }

    /**
     * Implementations receive the events forwarded by the clients that init installs, plus
     * oncallPhone from isNotCallPhone.
     */
    public interface ClientListener {
        void onReceivedTitle(WebView webView, String title);

        void shouldOverrideUrlLoading(WebView webView, String url);

        void onPageStarted(WebView webView, String url, Bitmap bitmap);

        void onPageFinished(WebView webView, String url);

        void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void onReceivedHttpError(WebView webView, WebResourceRequest request,
                                 WebResourceResponse errorResponse);

        void onLoadResource(WebView webView, String url);

        void onProgressChanged(WebView webView, int newProgress);

        void oncallPhone(String num);
    }

    public interface ExpandListener {
        void onWebCall(JSONObject json);
    }

}
