/*
 * Checks that MCLog writes under its prefixed tag only while HttpCom.isDebug is true. Of three
 * calls, the one made with debug off is dropped, leaving two entries, the first of which is
 * "shown".
 */
package com.pribebex.intermodal.tools;

import static org.junit.Assert.assertEquals;

import com.pribebex.intermodal.http.HttpCom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MCLogTest {
    @Test
    public void logsWithThePrefixOnlyWhileDebugIsSet() {
        HttpCom.isDebug = false;
        MCLog.e("Test", "hidden");
        HttpCom.isDebug = true;
        MCLog.e("Test", "shown");
        MCLog.w("Test", "warned");
        assertEquals(2, ShadowLog.getLogsForTag("旗舰App9.5.9---Test").size());
        assertEquals("shown", ShadowLog.getLogsForTag("旗舰App9.5.9---Test").get(0).msg);
    }
}
