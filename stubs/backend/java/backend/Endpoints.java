// Part of the backend stand-in (see Backend.java): the endpoints, each computed from the state.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class Endpoints {
    private Endpoints() {
    }

    static void register(Backend b) {
        // One register per area, each in its own file.
        LoginEndpoints.register(b);
        HomeEndpoints.register(b);
        WebEndpoints.register(b);
        OrderEndpoints.register(b);
        ScheduleEndpoints.register(b);
        MessageEndpoints.register(b);
        MoneyEndpoints.register(b);
        ProfileEndpoints.register(b);
        // Start-up handshake: the server's time, which the app signs with its RSA key.
        b.route("POST /app/api/v2/access_time", req -> {
            long now = System.currentTimeMillis() / 1000;
            JsonObject o = Backend.ok(null);
            o.addProperty("access_time", String.valueOf(now));
            o.addProperty("expired_time", String.valueOf(now + b.state.get("access_time_valid_seconds").getAsLong()));
            // The app sends it back as the wx_access_sign header of reset_password.
            b.state.addProperty("last_access_time", String.valueOf(now));
            return o;
        });
        // Start-up config: the urls, the policy text and the version rule, as the state holds them.
        b.route("POST /app/api/v2/config", req -> b.state.getAsJsonObject("config"));
        // The splash picture the config names.
        b.route("GET /static/screen.png", req -> new Backend.Raw(200, "image/png", picture(360, 640, new Color(0x3F51B5))));
        // The upgrade package the version rule names.
        b.route("GET /download/portal.apk", req -> new Backend.Raw(200, "application/vnd.android.package-archive",
                new byte[64 * 1024]));
        // The upgrade service the Bugly stand-in asks: 204 when none is newer than the app's version.
        b.route("GET /upgrade", req -> {
            JsonObject up = b.state.has("bugly_upgrade") && b.state.get("bugly_upgrade").isJsonObject()
                    ? b.state.getAsJsonObject("bugly_upgrade") : null;
            if (up == null || compareVersions(up.get("versionName").getAsString(), req.param("versionName")) <= 0) {
                return new Backend.Raw(204, "text/plain", new byte[0]);
            }
            return up;
        });
    }

    /** Compares dotted versions part by part, as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static byte[] picture(int w, int h, Color color) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
