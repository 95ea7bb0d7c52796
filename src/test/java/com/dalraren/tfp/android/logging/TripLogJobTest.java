package com.dalraren.tfp.android.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.configuration.CustomerInfo;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.logging.LogfileIdentity;
import com.dalraren.tfp.common.logging.TripLogger;
import com.dalraren.tfp.common.logging.TripLoggerFactory;
import com.dalraren.tfp.common.trip.TripTime;
import com.dalraren.tfp.wrappers.context.AndroidContext;
import com.dalraren.tfp.wrappers.util.AndroidBase64;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** SLF4J lines of the core reach the Android log and the current trip-log file. */
@RunWith(RobolectricTestRunner.class)
public class TripLogJobTest {

    @Test
    public void coreLogLineLandsInAndroidLogAndTripLog() throws Exception {
        AndroidContext context = new AndroidContext(RuntimeEnvironment.getApplication());
        new AndroidBase64();
        TripLoggerFactory.initialize();
        TripLogger tripLogger = TripLogger.getInstance();
        tripLogger.configure(context);
        tripLogger.onCustomerUpdate(new CustomerInfo("fleet1").withPartnerName("partner"));
        tripLogger.onVehicleUpdate(new VehicleInfo("1FUJGLDR5CLBP8834", "truck1").withVehicleParameters(new HashMap<>()));
        tripLogger.onUpdate(new TripTime(1500L, null));

        // CoachAndCollect warns through slf4j when stopped before it was started.
        new CoachAndCollect(context).stop();
        // The trip's end flushes its log.
        tripLogger.onUpdate(new TripTime(1500L, 2500L));

        String tag = CoachAndCollect.class.getName();
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(
                l -> l.type == Log.WARN && l.msg.equals("Stop called but not started...")));
        File[] logs = new File(context.getFilesDir(), "tripLogs").listFiles();
        assertEquals(1, logs.length);
        String tripLog = readGzip(logs[0]);
        assertTrue(tripLog.contains(" UTC W/" + tag + ": Stop called but not started...\n"));
        // The trip logger's own lines fill their placeholders like slf4j's.
        assertTrue(tripLog.contains(" UTC V/" + TripLogger.class.getName()
                + ": Received TripTime update: TripTime{tripStartTime=1500, tripEndTime=2500}\n"));
    }

    /** A file name whose time suffix is no number decodes to no identity. */
    @Test
    public void fileNameWithoutTimeHasNoIdentity() {
        assertNull(LogfileIdentity.decodeFromBaseFilename("eyJwIjoicCJ9.notatime"));
    }

    /** The log is still open: it ends after its last sync flush, without a gzip trailer. */
    private static String readGzip(File file) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (EOFException endOfFlushedData) {
            // everything written so far has been read
        }
        return out.toString("UTF-8");
    }
}
