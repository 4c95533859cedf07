/*
 * Checks under Robolectric that Logger drops entries below the set level and sends the others to
 * logcat under the tag "c", with the exception's stack trace written into fatal entries.
 */
package cn.fendedex.base.util.log;

import static org.junit.Assert.*;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /**
     * Logger's level is static and outlives a test, so it is put back to DEBUG after each one.
     */
    @After
    public void restoreLevel() {
        Logger.setLevel(LogLevel.DEBUG);
    }

    @Test
    public void entriesAtOrAboveTheLevelReachLogcat() {
        Logger.setLevelByCode(LogLevel.WARN.getLevel());
        Logger.info("Source", "method", "dropped");
        Logger.warn("Source", "method", "kept");
        Logger.fatal("Updater", "check", "failed", new IllegalStateException("no network"));

        // At WARN level only the warn and fatal calls pass, giving two items, and fatal arrives as
        // Log.ERROR.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("c");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertTrue(logs.get(0).msg.contains("Source") && logs.get(0).msg.contains("method") && logs.get(0).msg.contains("kept"));
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.contains("java.lang.IllegalStateException: no network"));
        assertTrue(logs.get(1).msg.contains("at cn.fendedex.base.util.log.LoggerTest"));
    }
}
