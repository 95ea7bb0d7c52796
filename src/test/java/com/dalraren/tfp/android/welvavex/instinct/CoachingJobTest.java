package com.dalraren.tfp.android.welvavex.instinct;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Host;

/**
 * Each coaching behaviour plays its tone on a sample that breaks its rule and not on
 * one that keeps it (truck T410: idle 2 min, shift above 1620 rpm out of top gear with the pedal
 * down, cruise window 60 s within 3 mph at 50 mph or more).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Host.APP)
public class CoachingJobTest {
    @Rule
    public final TemporaryFolder uploads = new TemporaryFolder();

    private Drive drive;

    @After
    public void tearDown() {
        drive.close();
    }

    /** Driver D420's limit is 60 mph (96.6 km/h); the hub's blob speeding.wav replaces the built-in alert. */
    @Test
    public void speedingPlaysTheHubsSoundBlob() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D420");
        String blob = new File(drive.host.app.getFilesDir(), "speeding.wav").getPath();

        drive.sample(90, 884, 30, 0);
        assertEquals(0, drive.sounds().getPathPlaybacks(blob).size());
        drive.sample(100, 982, 30, 0);
        assertEquals(1, drive.sounds().getPathPlaybacks(blob).size());
        assertEquals(0, drive.sounds().getResourcePlaybacks(R.raw.alert).size());
    }

    @Test
    public void standingTooLongAfterMovingPlaysTheAlert() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");

        drive.sample(30, 900, 20, 0);
        drive.sample(0, 650, 0, 0);
        drive.host.advance(Duration.ofSeconds(119));
        drive.sample(0, 650, 0, 0);
        assertEquals(0, drive.sounds().getResourcePlaybacks(R.raw.alert).size());
        drive.host.advance(Duration.ofSeconds(2));
        drive.sample(0, 650, 0, 0);
        assertEquals(1, drive.sounds().getResourcePlaybacks(R.raw.alert).size());
    }

    @Test
    public void revvingOutOfTopGearPlaysTheBuzz() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");

        drive.sample(50, 1500, 50, 0);
        assertEquals(0, drive.sounds().getResourcePlaybacks(R.raw.five_sec_error_buzz).size());
        drive.sample(50, 1800, 50, 0);
        assertEquals(1, drive.sounds().getResourcePlaybacks(R.raw.five_sec_error_buzz).size());
    }

    @Test
    public void steadyHighwaySpeedWithoutCruiseControlPlaysTheCruiseTone() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");

        drive.sample(90, 884, 30, 1);
        drive.host.advance(Duration.ofSeconds(61));
        drive.sample(91, 894, 30, 1);
        assertEquals(0, drive.sounds().getResourcePlaybacks(R.raw.cruise_control_coaching_tone).size());
        drive.sample(90, 884, 30, 0);
        drive.host.advance(Duration.ofSeconds(61));
        drive.sample(91, 894, 30, 0);
        assertEquals(1, drive.sounds().getResourcePlaybacks(R.raw.cruise_control_coaching_tone).size());
    }
}
