package com.fennovel.portalapp;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for web pages (Robolectric's WebView runs no engine): a page URL the app loads is
 * fetched from the backend stand-in with the app's cookies, and the app's clients hear of it as a
 * browser tells them (started, its title, finished); the page is laid out as one 24 px line per
 * block. Scripts the app runs ({@code javascript:} URLs) are kept in order, and a test plays the
 * page's script by calling the {@code androidCall} object the app registered.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);
    private static final Pattern BLOCK = Pattern.compile("<(p|div|h1|h2|li)[ >]");
    @RealObject
    WebView real;
    public final List<String> scripts = new ArrayList<>();
    public int status;
    /** The last page (not script) the app loaded, and its HTML. */
    public String page;
    public String html;
    private Map<String, String> headers;
    private int lines;

    @Implementation
    protected void loadUrl(String url) {
        scripts.add(url);
        super.loadUrl(url);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (!url.startsWith("http")) {
            return;
        }
        page = url;
        this.headers = headers;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
            headers.forEach(c::setRequestProperty);
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            status = c.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                for (int b; in != null && (b = in.read()) >= 0; ) {
                    body.write(b);
                }
            }
            html = new String(body.toByteArray(), StandardCharsets.UTF_8);
            Matcher t = TITLE.matcher(html);
            String title = t.find() ? t.group(1).trim() : url;
            lines = 0;
            for (Matcher m = BLOCK.matcher(html); m.find(); ) {
                lines++;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                getWebViewClient().onPageStarted(real, url, null);
                getWebChromeClient().onReceivedTitle(real, title);
                getWebViewClient().onPageFinished(real, url);
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The browser fetches the page again. */
    @Implementation
    protected void reload() {
        loadUrl(page, headers);
    }

    @Implementation
    protected int getContentHeight() {
        return lines * 24;
    }

    /** Sends what a page's script sends, {@code androidCall.app(json)}: an action and its params (JSON in single quotes). */
    public void act(String action, String params) throws Exception {
        Object bridge = getJavascriptInterface("androidCall");
        bridge.getClass().getMethod("app", String.class).invoke(bridge, "{\"action\":\"" + action + "\",\"params\":" + params.replace('\'', '"') + "}");
    }

    /** The scripts run since the last look, dropping the doubled "javascript:" prefix. */
    public List<String> takeScripts() {
        List<String> out = new ArrayList<>();
        for (String s : scripts) {
            out.add(s.replace("javascript:", ""));
        }
        scripts.clear();
        return out;
    }
}
