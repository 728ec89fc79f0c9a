/*
 * Calls the reply parsers in AnalyticalTooles directly with hand-built bodies and checks what they
 * leave in the caller's list or map and in the shared StaticDatas flags. The reply helper wraps a
 * payload in a code 200 envelope, and BAD holds bodies the parsers must treat as carrying nothing.
 * Parsers that take a Handler post message codes to it; these are gathered on the main looper and
 * read after idle. The last test checks that a toast shown from a worker thread returns at once
 * and appears once the main looper runs.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.Datas;
import com.dalnobex.model.EDLoopDataLeakage;
import com.dalnobex.model.EDMD_SWConfig;
import com.dalnobex.model.LoginInfo;
import com.dalnobex.model.ResourceMonitor;
import com.dalnobex.model.ZHKKLoopState;
import com.dalnobex.model.ZHKKRESERVED_SET;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.toole.AnalyticalTooles;
import com.dalnobex.toole.ToastUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The rules the jobs rest on: the reply parsers' list modes and codes, and toasts off the main thread. */
public class RulesTest extends JobTest {

    /** Bodies that carry no records: null, empty, not JSON, a refusal. */
    private static final String[] BAD = {null, "", "<html>", "{\"code\":201,\"msg\":\"no\",\"data\":[{\"NAME\":\"x\"}]}"};

    /**
     * Wraps a data payload in a code 200 envelope; for example, reply("[]") gives
     * {"code":200,"msg":"ok","data":[]}.
     */
    private static String reply(String payload) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + payload + "}";
    }

    @Test
    public void pagedParsersAppendAndKeepTheListOnABadReply() {
        List<ZhydDetectorlistGet> list = new ArrayList<ZhydDetectorlistGet>();
        // Two records and then one: the device list parser appends, so "c" lands at index 2.
        AnalyticalTooles.analyticalZhydDetectorlistGet(reply("[{\"NAME\":\"a\"},{\"NAME\":\"b\"}]"), list);
        AnalyticalTooles.analyticalZhydDetectorlistGet(reply("[{\"NAME\":\"c\"}]"), list);
        assertEquals("c", list.get(2).getNAME());
        // None of the bad bodies may change the three records already held.
        for (String bad : BAD) {
            AnalyticalTooles.analyticalZhydDetectorlistGet(bad, list);
        }
        assertEquals(3, list.size());
    }

    @Test
    public void replaceParsersReplaceAndEmptyOnABadReply() {
        List<ResourceMonitor> monitor = new ArrayList<ResourceMonitor>();
        AnalyticalTooles.analyticalResourceMonitor(reply("{\"s_ALARM\":1}"), monitor);
        // This single-object parser replaces rather than appends, so one entry remains, the one
        // from the later reply with s_ALARM 4.
        AnalyticalTooles.analyticalResourceMonitor(reply("{\"s_ALARM\":4}"), monitor);
        assertEquals(1, monitor.size());
        assertEquals(4, monitor.get(0).getS_ALARM());
        List<AlarmDetectorList> alarms = new ArrayList<AlarmDetectorList>();
        AnalyticalTooles.analyticalAlarmDetectorList(reply("[{\"NAME\":\"a\"},{\"NAME\":\"b\"}]"), alarms);
        AnalyticalTooles.analyticalAlarmDetectorList(reply("[{\"NAME\":\"c\"}]"), alarms);
        assertEquals(1, alarms.size());
        // Each pass refills the list with one record first, so an empty list afterwards shows that
        // this particular bad body cleared it.
        for (String bad : BAD) {
            AnalyticalTooles.analyticalAlarmDetectorList(reply("[{\"NAME\":\"a\"}]"), alarms);
            AnalyticalTooles.analyticalAlarmDetectorList(bad, alarms);
            assertTrue(String.valueOf(bad), alarms.isEmpty());
        }
    }

    @Test
    public void loginAndRemarkReplies() {
        List<Datas> login = new ArrayList<Datas>();
        long before = System.currentTimeMillis() / 1000;
        // A relative timeout of 21600 seconds becomes an absolute epoch second. It must lie
        // between the clock before the call plus 21600 and the clock after the call plus 21600.
        AnalyticalTooles.analyticalLogin(reply("{\"token\":\"tk\",\"timeout\":21600}"), login);
        long expiry = Long.parseLong(login.get(0).getTimeout());
        assertTrue(expiry >= before + 21600 && expiry <= System.currentTimeMillis() / 1000 + 21600);

        // A null result means the edit succeeded, while a refusal or a missing body gives a
        // non-null result.
        assertNull(AnalyticalTooles.returnResponse(reply("\"\"")));
        assertNotNull(AnalyticalTooles.returnResponse("{\"code\":201,\"msg\":\"no\"}"));
        assertNotNull(AnalyticalTooles.returnResponse(null));

        List<LoginInfo> infos = new ArrayList<LoginInfo>();
        // An account carrying AID sets StaticDatas.isUser, and one carrying CID clears it.
        AnalyticalTooles.analyticalLoginInfoUser(reply("[{\"AID\":\"1477\",\"LOGIN\":\"agent\"}]"), infos);
        assertTrue(StaticDatas.isUser);
        AnalyticalTooles.analyticalLoginInfoUser(reply("[{\"CID\":\"1001\",\"LOGIN\":\"user\"}]"), infos);
        assertFalse(StaticDatas.isUser);
        // The list is replaced rather than appended, so only the second account remains.
        assertEquals(1, infos.size());
        assertEquals("user", infos.get(0).getLOGIN());
        // the session's account is read by get(0): a failed refresh keeps the last good one
        AnalyticalTooles.analyticalLoginInfoUser(null, infos);
        assertEquals("user", infos.get(0).getLOGIN());
    }

    @Test
    public void deviceFieldParsersSendTheCodesTheScreensSwitchOn() {
        final List<Integer> codes = new ArrayList<Integer>();
        // Collects each posted message's what code in posting order; the callback runs on the main
        // looper once idle is called.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> codes.add(msg.what));

        HashMap<String, ZHKKRESERVED_SET> switches = new HashMap<String, ZHKKRESERVED_SET>();
        // Key "01" is stored as "1", as the lookups below show.
        AnalyticalTooles.analyticalZHKKRESERVED_SET("{\"01\":{\"NAME\":\"照明\"}}", switches, handler);
        HashMap<String, List<ZHKKLoopState>> loops = new HashMap<String, List<ZHKKLoopState>>();
        AnalyticalTooles.analyticalZHKKLoopData("{\"01\":\"12:30\"}", null, null, "{\"01\":\"220:198:242\"}", null, null,
                loops, handler);
        List<EDMD_SWConfig> config = new ArrayList<EDMD_SWConfig>();
        AnalyticalTooles.analyticalRESERVED_SET_2("{\"PWRH\":\"8800\"}", config, handler);
        AnalyticalTooles.analyticalRESERVED_SET_2("", config, handler);
        AnalyticalTooles.analyticalLoopData("[{\"LinkName\":\"漏电回路1\"}]", new ArrayList<EDLoopDataLeakage>(), handler);
        idle();

        // The five calls post five codes in call order: 2 for the switch names, 1 for the loop
        // data, 2 and then 3 for the filled and the empty config, and 1 for the leakage loops.
        assertEquals("[2, 1, 2, 3, 1]", codes.toString());
        assertEquals("照明", switches.get("1").getNAME());
        // From "220:198:242", the loop's second entry gets the last two parts joined by a comma as
        // its lower value.
        assertEquals("198,242", loops.get("1").get(1).getLower());
    }

    @Test
    public void toastOffTheMainThreadReturnsAtOnce() throws Exception {
        Thread worker = new Thread(() -> ToastUtils.showToast(RuntimeEnvironment.getApplication(), "修改成功"));
        // The thread is a daemon so that a worker stuck in the toast cannot keep the JVM alive
        // after the assertion fails.
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse("the worker hangs in the toast", worker.isAlive());
        // The toast is posted to the main looper, so it shows only once that looper runs.
        idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
