package com.dalnobex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalnobex.activity.Appstart;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.MantonLoginData;
import com.dalnobex.toole.Tooles;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Base of the job tests: each test writes the replies its job needs, starts the stand-in server
 * in-process with them, points StaticDatas.ServerIP at it and drives the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected final JsonObject data = new JsonObject();
    protected StandInServer server;

    @Before
    public void resetState() {
        // process-wide state outlives a test in Robolectric's class loader
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        StaticDatas.token = "";
        StaticDatas.timeout = null;
        StaticDatas.loginData = null;
        StaticDatas.isUser = false;
        StaticDatas.isRefresh = false;
        StaticDatas.isRealTimeAlarm = false;
        StaticDatas.isActive = true;
        StaticDatas.isActivity = 0;
        StaticDatas.StaticLoginInfos.clear();
        StaticDatas.staticAlarmDetectorList.clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The reply {@code reply} for {@code path} when the form fields match the name/value pairs. */
    protected void on(String path, String reply, String... match) {
        JsonObject entry = new JsonObject();
        if (match.length > 0) {
            JsonObject m = new JsonObject();
            for (int i = 0; i < match.length; i += 2) {
                m.addProperty(match[i], match[i + 1]);
            }
            entry.add("match", m);
        }
        entry.add("reply", JsonParser.parseString(reply));
        if (!data.has(path)) {
            data.add(path, new JsonArray());
        }
        data.getAsJsonArray(path).add(entry);
    }

    /** A code 200 reply carrying {@code payload} as its data. */
    protected void ok(String path, String payload, String... match) {
        on(path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + payload + "}", match);
    }

    protected void serve() throws Exception {
        server = new StandInServer(data.toString());
        server.start(0);
        StaticDatas.ServerIP = server.getBaseUrl();
    }

    /** The agent account: login, login info. */
    protected void agentAccount() {
        ok("/API/v2/SYS/login.php", "{\"token\":\"tk-agent\",\"timeout\":21600}", "name", "agent", "pw", "123456");
        on("/API/v2/SYS/login.php", "{\"code\":201,\"msg\":\"用户名或密码错误\"}");
        ok("/API/v2/SYS/login_info_get.php", "[{\"AID\":\"1477\",\"A_NAME\":\"示例代理\",\"LOGIN\":\"agent\",\"TYPE\":\"0\"}]");
    }

    /** The one-project account. */
    protected void userAccount() {
        ok("/API/v2/SYS/login.php", "{\"token\":\"tk-user\",\"timeout\":21600}", "name", "user", "pw", "123456");
        ok("/API/v2/SYS/login_info_get.php", "[{\"CID\":\"1001\",\"C_NAME\":\"示例大厦\",\"LOGIN\":\"user\"}]");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the replies come on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until a request to {@code path} has come and its reply has been handled. */
    protected void waitForRequest(final String path) throws Exception {
        waitUntil(() -> !server.requests(path).isEmpty());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            idle();
        }
    }

    /** Types each text with no reply handled in between, then lets every reply come in. */
    protected void typeFast(EditText box, String... texts) throws Exception {
        int sent = server.requests().size();
        for (String t : texts) {
            box.setText(t);
        }
        waitUntil(() -> server.requests().size() > sent);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected StandInServer.Request lastRequest(String path) {
        List<StandInServer.Request> r = server.requests(path);
        assertTrue("no request to " + path, !r.isEmpty());
        return r.get(r.size() - 1);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen {@code from} has opened, started as the app would. */
    protected static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue("opened " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        return start(cls, intent);
    }

    /** From the launcher, with a saved login of the agent account, to the main screen. */
    protected MainActivity startApp() throws Exception {
        Tooles.saveLoginData(new MantonLoginData("agent", "123456"), RuntimeEnvironment.getApplication());
        Appstart appstart = start(Appstart.class);
        idleFor(2100);
        return next(appstart, MainActivity.class);
    }

    /** {@code a} comes to the front again, as when the screen it opened finishes. */
    protected static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
