package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.zalrodor.zenvivel.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import stubs.server.http.HttpStandIn;
import stubs.server.ice.IceStandIn;

import static org.robolectric.Shadows.shadowOf;

/** The HTTP and Ice stand-ins started before the Application, with helpers to wait for the screens' answers. */
public abstract class ScreenCase {

    static HttpStandIn http;
    static IceStandIn ice;

    final Application app = ApplicationProvider.getApplicationContext();

    /** The JVM's HTTP stand-in, left running (a call still in flight when a test ends finds its server); one Ice stand-in. */
    @BeforeClass
    public static void startServers() throws Exception {
        http = HttpStandIn.start(0);
        if (ice == null) {
            ice = IceStandIn.start(IceStandIn.defaultSeed(), 0, 0);
        }
        System.setProperty("net.zalrodor.zenvivel.server", "http://127.0.0.1:" + http.port());
        ice.pointClientsHere();
    }

    /** View animations run as drawn (the loading dialogs spin without end). */
    @Before
    public void realAnimations() {
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void shadowAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Runs the main looper, 50 ms of its clock a step, until value gives something (replies come on OkHttp and AsyncTask threads). */
    static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing came (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + ", server " + System.getProperty("net.zalrodor.zenvivel.server") + ")");
    }

    /** The next screen started from the app, waited for. */
    Intent nextStarted() {
        return waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // a permission request opens the system's dialog, not an app screen
            return next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) ? null : next;
        });
    }

    /** The next screen started for a result from activity, waited for. */
    static Intent nextStartedFrom(Activity activity) {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Clicks the view under root that shows text (a dialog's button). */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** True once the stand-in's log has a line containing part. */
    static boolean logged(String part) {
        for (String line : http.log()) if (line.contains(part)) return true;
        return false;
    }

    /** Signs phone in at the HTTP stand-in (SMS code, then login) and stores the session as the login screen does. */
    String signIn(String phone) throws Exception {
        get("/oreo/rs/sms/send/v3/ad?phone=" + phone);
        String code = null;
        for (String line : http.log()) if (line.startsWith("SMS code for " + phone)) code = line.substring(line.lastIndexOf(": ") + 2);
        JsonObject data = get("/oreo/rs/login/app/v1?phone=" + phone + "&verifyNumber=" + code).getAsJsonObject("data");
        SpUtils.put(app, "session_key", data.get("sessionKey").getAsString());
        int userId = data.get("userId").getAsInt();
        app.getSharedPreferences("account", 0).edit().putInt("user_id", userId).putInt("is_login", 1).commit();
        return data.get("userId").getAsString();
    }

    /** A GET at the HTTP stand-in, its JSON answer. */
    static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + http.port() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
