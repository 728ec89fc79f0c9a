package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnobex.activity.MainActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.Tooles;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-7: start, login, logout, settings, knowledge page, update check, exit. */
public class AccountTest extends JobTest {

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
}
