/*
 * Imitates a crash by writing a trip, with a start time and one data point, into the
 * incomplete-trips folder. It then runs CollectorStorageController.initialize, which must move the
 * trip to the completed folder flagged partial. A fresh builder then goes through
 * updateTripBuilderInfo, and it must not be partial, so the flag stays with the recovered trip
 * only.
 */
package com.dalraren.tfp.common.trip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.common.utils.AndroidTripDataProtobufStorageSystem;
import com.dalraren.tfp.wrappers.context.AndroidContext;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A trip interrupted by a crash is completed as partial at the next start; later trips are not partial. */
@RunWith(RobolectricTestRunner.class)
public class RecoveredTripTest {

    @Test
    public void onlyTheRecoveredTripIsPartial() throws Exception {
        AndroidTripDataProtobufStorageSystem storage =
                new AndroidTripDataProtobufStorageSystem(new AndroidContext(RuntimeEnvironment.getApplication()));
        // getStreamsBuilder(0) relies on the builder from createTripDataProtobufBuilder already
        // holding at least one stream; protobuf throws for an index that does not exist.
        TripDataProtobuf.TripData.Builder interrupted = TripDataCollector.createTripDataProtobufBuilder();
        interrupted.getInfoBuilder().setTripStartTimeEpochMs(1000);
        interrupted.getStreamsBuilder(0).addDataPoints(TripDataProtobuf.DataPoint.newBuilder().setTimestamp(1500).setValue(1));
        // The file name trip-1 is reused after recovery to read the trip back from the completed
        // folder.
        storage.write(interrupted.build(), CollectorStorageController.getIncompleteTripsFolderName() + File.separator + "trip-1");
        TripCollectorModel model = new TripCollectorModel(null);

        new CollectorStorageController(model, storage, null).initialize();
        // Runs after initialize() so the test can check that recovery leaves no partial flag on
        // the model's next trip.
        model.withTripDataBuilder(TripDataCollector.createTripDataProtobufBuilder()).updateTripBuilderInfo();

        assertTrue(storage.read(CollectorStorageController.getCompletedTripsFolderName() + File.separator + "trip-1")
                .getInfo().getPartial());
        assertFalse(model.getTripDataBuilder().getInfo().getPartial());
    }
}
