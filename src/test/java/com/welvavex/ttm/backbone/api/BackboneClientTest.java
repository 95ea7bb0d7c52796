/*
 * Tests the Backbone client against a provider that Robolectric registers at AUTHORITY.
 * ContentProviderPublisher writes entries, and Backbone reads them by one-shot fetch, by change
 * monitoring, or by polling with every(). Handlers run on the main looper, so each test idles that
 * looper to deliver queued callbacks. The last test publishes while no provider exists, sees the
 * error, and then expects the entry to be replayed once a package-added broadcast announces the
 * provider.
 */
package com.welvavex.ttm.backbone.api;

import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.AUTHORITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.welvavex.ttm.backbone.api.contentProviderBackbone.BackboneNotInstalledException;
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderPublisher;
import com.welvavex.ttm.backbone.api.data.CustomerId;
import com.welvavex.ttm.backbone.api.data.VehicleId;
import com.welvavex.ttm.backbone.api.data.eld.UserEldStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackboneProvider;

@RunWith(RobolectricTestRunner.class)
public class BackboneClientTest {
    /**
     * Error callback that turns any reported error into a test failure.
     */
    private static final Function1<Throwable, Unit> RETHROW = e -> { throw new AssertionError(e); };

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created before any provider is registered; isInstalled() is checked at call time, so it
     * flips once the provider appears.
     */
    private final Backbone backbone = BackboneFactory.backbone(context);
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Registers the provider first so the returned publisher can write to it.
     */
    private ContentProviderPublisher installedPublisher() {
        Robolectric.setupContentProvider(BackboneProvider.class, AUTHORITY);
        return new ContentProviderPublisher(context);
    }

    @Test
    public void retrievesTwoKeysOnceOnlyWhenInstalled() throws Exception {
        assertFalse(backbone.isInstalled());
        ContentProviderPublisher publisher = installedPublisher();
        assertTrue(backbone.isInstalled());
        publisher.publish(new CustomerId("c1"), RETHROW);
        publisher.publish(VehicleId.Companion.getKey(), new JSONObject().put("data", "v1"), RETHROW);

        // Both keys are read with one query, and the result is looked up per key.
        MultipleEntryQuery.Result result = backbone.retrieveDataFor(CustomerId.Companion, VehicleId.Companion).fetch();

        assertEquals("c1", result.get(CustomerId.Companion).getData().getValue());
        assertEquals("v1", result.get(VehicleId.Companion).getData().getValue());
    }

    @Test
    public void monitoredChangeReachesHandlerUntilStopped() {
        ContentProviderPublisher publisher = installedPublisher();
        publisher.publish(new CustomerId("c1"), RETHROW);
        List<String> seen = new ArrayList<>();
        Stoppable monitor = backbone.monitorChangesInDataFor(CustomerId.Companion)
                .handle(entry -> { seen.add(entry.getData().getValue()); return Unit.INSTANCE; }, RETHROW, main);
        // Delivers the current value c1 to the handler before anything changes.
        shadowOf(Looper.getMainLooper()).idle();

        publisher.publish(new CustomerId("c2"), RETHROW);
        shadowOf(Looper.getMainLooper()).idle();
        // After stop(), publishing c3 must reach no handler, so the list ends at c2.
        monitor.stop();
        publisher.publish(new CustomerId("c3"), RETHROW);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("c1", "c2"), seen);
    }

    @Test
    public void everyPollsUnmonitoredKeyUntilStopped() {
        ContentProviderPublisher publisher = installedPublisher();
        publisher.publish(new CustomerId("c1"), RETHROW);
        List<String> seen = new ArrayList<>();
        Stoppable poll = backbone.retrieveDataFor(CustomerId.Companion).every(1, TimeUnit.SECONDS)
                .handle(entry -> { seen.add(entry.getData().getValue()); return Unit.INSTANCE; }, RETHROW, main);
        // The first poll runs at once and sees c1.
        shadowOf(Looper.getMainLooper()).idle();

        publisher.publish(new CustomerId("c2"), RETHROW);
        // Two seconds of looper time give two one-second polls, both reading c2; polling does not
        // skip unchanged values, hence c2 twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        poll.stop();
        // Three more seconds after stop() add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(List.of("c1", "c2", "c2"), seen);
    }

    @Test
    public void publisherUpdatesPathsAndDeletes() {
        ContentProviderPublisher publisher = installedPublisher();
        publisher.publish(UserEldStatus.DRIVING.update("u1"), RETHROW);
        publisher.publish(UserEldStatus.OFF_DUTY.update("u2"), RETHROW);

        // Each update is stored under its user, and a fetch of the key returns all users as one
        // map.
        assertEquals(Map.of("u1", UserEldStatus.DRIVING, "u2", UserEldStatus.OFF_DUTY),
                backbone.retrieveDataFor(UserEldStatus.Companion).fetch().getData());

        // Deleting the whole key makes the next fetch return null instead of an empty map.
        publisher.delete(UserEldStatus.Companion, RETHROW);
        assertNull(backbone.retrieveDataFor(UserEldStatus.Companion).fetch());
    }

    @Test
    public void publishWhileAbsentIsReplayedWhenProviderAppears() {
        ContentProviderPublisher publisher = new ContentProviderPublisher(context);
        List<Throwable> errors = new ArrayList<>();
        // With no provider yet, the publish reports BackboneNotInstalledException through the
        // callback instead of throwing.
        publisher.publish(new CustomerId("c1"), e -> { errors.add(e); return Unit.INSTANCE; });
        assertTrue(errors.get(0) instanceof BackboneNotInstalledException);

        Robolectric.setupContentProvider(BackboneProvider.class, AUTHORITY);
        // The package-added broadcast for the backbone package makes the publisher replay the
        // pending entry; idling runs the receiver.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.welvavex.ttm.backbone")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("c1", backbone.retrieveDataFor(CustomerId.Companion).fetch().getData().getValue());
        // Still one error: the replay succeeded without reporting anything new.
        assertEquals(1, errors.size());
    }
}
