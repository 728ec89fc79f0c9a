package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnobex.activity.Appstart;
import com.dalnobex.activity.FMElectricitySafetyActivity;
import com.dalnobex.activity.LoginActivity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.R;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.MantonLoginData;
import com.dalnobex.toole.Tooles;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, login, logout, settings, knowledge page, update check, exit; token renewal. */
public class AccountTest extends JobTest {
    private static final String LOGIN = "/API/v2/SYS/login.php";

    @Test
    public void autoLoginWithSavedLoginOpensMain() throws Exception {
        agentAccount();
        serve();
        MainActivity main = startApp();
        assertEquals("agent", lastRequest("/API/v2/SYS/login.php").fields.get("name"));
        assertEquals("tk-agent", StaticDatas.token);
        assertTrue(StaticDatas.isUser);
        assertEquals("agent", Tooles.readLoginData(RuntimeEnvironment.getApplication()).getUserName());
        assertTrue(main != null);
    }

    /** A saved login the server now refuses falls back to the login screen and is erased. */
    @Test
    public void refusedSavedLoginOpensLoginAndErasesIt() throws Exception {
        agentAccount();
        serve();
        Tooles.saveLoginData(new MantonLoginData("agent", "old-pw"), RuntimeEnvironment.getApplication());
        Appstart appstart = start(Appstart.class);
        idleFor(2100);
        next(appstart, LoginActivity.class);
        assertEquals("old-pw", lastRequest(LOGIN).fields.get("pw"));
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertNull(Tooles.readLoginData(RuntimeEnvironment.getApplication()));
    }

    /** No saved login ► LoginActivity ► right password ► MainActivity, the login is saved. */
    @Test
    public void manualLoginOpensMainAndSavesLogin() throws Exception {
        agentAccount();
        serve();
        Appstart appstart = start(Appstart.class);
        idleFor(1100);
        LoginActivity login = next(appstart, LoginActivity.class);
        typeAndLogin(login, "agent", "123456");
        next(login, MainActivity.class);
        assertEquals("tk-agent", lastRequest("/API/v2/SYS/login_info_get.php").fields.get("token"));
        // the saved login, read back as Appstart reads it on the next launch
        StaticDatas.loginData = null;
        MantonLoginData saved = Tooles.readLoginData(RuntimeEnvironment.getApplication());
        assertNotNull(saved);
        assertEquals("agent", saved.getUserName());
        assertEquals("123456", saved.getPassword());
    }

    /** An empty field sends nothing; a wrong password stays with the server's msg, saves nothing. */
    @Test
    public void manualLoginRefusalsStayOnLogin() throws Exception {
        agentAccount();
        serve();
        LoginActivity login = start(LoginActivity.class);
        typeAndLogin(login, "agent", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(LOGIN).isEmpty());

        typeAndLogin(login, "agent", "wrong");
        waitForRequest(LOGIN);
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.requests("/API/v2/SYS/login_info_get.php").isEmpty());
        assertNull(Tooles.readLoginData(RuntimeEnvironment.getApplication()));
    }

    /** Me tab ► logout icon: login screen, token and saved login cleared, main closed. */
    @Test
    public void logoutOpensLoginAndClearsToken() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.iv_logout);
        next(main, LoginActivity.class);
        assertEquals("", StaticDatas.token);
        assertNull(Tooles.readLoginData(RuntimeEnvironment.getApplication()));
        assertTrue(main.isFinishing());
    }

    /** Me tab ► row 0 opens the app's notification settings. */
    @Test
    public void notificationSettingsRowOpensSystemSettings() throws Exception {
        MainActivity main = meTab();
        clickRow(main, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals("com.dalnobex.activity", intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals("com.dalnobex.activity", intent.getStringExtra("app_package"));
        assertEquals(main.getApplicationInfo().uid, intent.getIntExtra("app_uid", -1));
    }

    /** Me tab ► row 1 ► the knowledge page loads its URL in the WebView. */
    @Test
    public void safetyRowOpensKnowledgePage() throws Exception {
        MainActivity main = meTab();
        clickRow(main, 1);
        FMElectricitySafetyActivity page = next(main, FMElectricitySafetyActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals("http://docs.example/help/a1.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** Me tab row 3 shows the version; tapping it asks for an update and opens nothing. */
    @Test
    public void versionRowShowsVersionAndChecksUpdate() throws Exception {
        MainActivity main = meTab();
        View row = clickRow(main, 3);
        assertEquals("v1.0", ((TextView) row.findViewById(R.id.tv_version)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Back on the main screen asks first; 取消 keeps it, 确定 finishes it. */
    @Test
    public void backAsksBeforeExit() throws Exception {
        agentAccount();
        serve();
        MainActivity main = startApp();
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出应用吗?", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    /** Background: when the token's time runs out, MainActivity's TokenTimeout logs in again. */
    @Test
    public void tokenRenewsWithSavedLoginWhenItRunsOut() throws Exception {
        ok(LOGIN, "{\"token\":\"tk-renewed\",\"timeout\":21600}", "name", "agent", "pw", "123456");
        serve();
        StaticDatas.token = "tk-old";
        StaticDatas.loginData = new MantonLoginData("agent", "123456");
        // an absolute expiry in epoch seconds: MainActivity waits from now until then
        StaticDatas.timeout = String.valueOf(System.currentTimeMillis() / 1000 + 10);
        start(MainActivity.class);
        idleFor(1000);
        Thread.sleep(200);
        assertTrue(server.requests(LOGIN).isEmpty());

        idleFor(10000);
        waitForRequest(LOGIN);
        assertEquals("agent", lastRequest(LOGIN).fields.get("name"));
        assertEquals("123456", lastRequest(LOGIN).fields.get("pw"));
        assertEquals("tk-renewed", StaticDatas.token);
    }

    /** From the launcher to the main screen, then the Me tab through the bottom navigation. */
    private MainActivity meTab() throws Exception {
        agentAccount();
        serve();
        MainActivity main = startApp();
        click(main, R.id.navigation_me);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        return main;
    }

    /** Taps row {@code position} of the Me tab's list; returns the row's view. */
    private static View clickRow(Activity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.lv_me);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
        return row;
    }

    private static void typeAndLogin(LoginActivity login, String user, String pw) {
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(pw);
        Button button = findButton((ViewGroup) login.findViewById(android.R.id.content));
        assertNotNull(button);
        button.performClick();
        idle();
    }

    /** The login button has no id, only its onClick; it is the layout's one Button. */
    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button b = findButton((ViewGroup) child);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
