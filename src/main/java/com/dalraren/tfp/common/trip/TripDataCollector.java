/*
 * Builds trips from partner data and trip-state events, using a TripCollectorModel for the state
 * and a CollectorStorageController for persistence. Every listener callback, periodic sync and
 * shutdown step is queued on one single-thread executor, so tasks touch the model one at a time in
 * arrival order. A trip begins when an active state arrives, gains its start time and metadata at
 * the first data point, and ends when an inactive state arrives, when the driver or vehicle
 * changes, or on stop. Non-empty trips are flushed and moved to completed, and empty ones are
 * dropped. Registered TripTimeListeners hear when a trip gets its first point and when it
 * completes.
 */
package com.dalraren.tfp.common.trip;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.TripStatusListener;
import com.dalraren.tfp.common.DebugConfig;
import com.dalraren.tfp.common.PartnerDataListener;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;
import com.dalraren.tfp.common.servicestatemonitor.ServiceStateMonitorManager;
import com.dalraren.tfp.common.utils.ServiceWorker;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to process information related to data collection.
 */
public class TripDataCollector implements ServiceWorker, PartnerDataListener, TripStatusListener, VehicleConfigurationListener {

	private static final Logger log = LoggerFactory.getLogger(TripDataCollector.class);
	private static final Duration MAXIMUM_WAIT_FOR_SHUTDOWN = Duration.ofSeconds(60L);
	private static final Duration DEFAULT_STORAGE_SYNC_INTERVAL = Duration.ofMinutes(2);
	/**
	 * Static, so every collector instance and the static and instance add/remove methods all share
	 * this single list.
	 */
	private static final List<TripTimeListener> listeners = new ArrayList<>();

	/**
	 * One thread, so submitted tasks run strictly in submission order and never overlap.
	 */
	private final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Only triggers syncToStorage, which queues the real flush on taskExecutor, so flushes stay
	 * ordered with trip updates.
	 */
	private final ScheduledExecutorService syncExecutor
			= Executors.newSingleThreadScheduledExecutor();

	private final TripCollectorModel tripCollectorModel;
	private final CollectorStorageController storageController;
	private final ConfigurationManager configurationManager;
	private final ServiceStateMonitorManager serviceStateMonitorManager;
	private final Duration storageSyncInterval;

	public TripDataCollector(
			TripCollectorModel tripCollectorModel,
			CollectorStorageController storageController,
			Duration storageSyncInterval,
			ConfigurationManager configurationManager,
			ServiceStateMonitorManager serviceStateMonitorManager) {


		this.storageSyncInterval = Objects.requireNonNull(storageSyncInterval, "Sync interval cannot be null");
		this.tripCollectorModel = Objects.requireNonNull(tripCollectorModel, "Trip collector model cannot be null");
		this.storageController = Objects.requireNonNull(storageController, "Storage controller cannot be null");
		this.configurationManager = Objects.requireNonNull(configurationManager, "Configuration manager cannot be null");
		this.serviceStateMonitorManager = Objects.requireNonNull(
				serviceStateMonitorManager,
				"Service state monitor cannot be null");
	}

	public TripDataCollector(
			StorageSystemFactory storageSystemFactory,
			ConfigurationManager configurationManager,
			UniqueDeviceInfo uniqueDeviceInfo,
			ServiceStateMonitorManager serviceStateMonitorManager,
			DebugConfig debugConfig) {
		// Uses a fresh model and the two-minute default sync interval.
		this(new TripCollectorModel(uniqueDeviceInfo),
				storageSystemFactory,
				DEFAULT_STORAGE_SYNC_INTERVAL,
				configurationManager,
				serviceStateMonitorManager,
				debugConfig);
	}

	public TripDataCollector(
			TripCollectorModel tripCollectorModel,
			StorageSystemFactory storageSystemFactory,
			Duration storageSyncInterval,
			ConfigurationManager configurationManager,
			ServiceStateMonitorManager serviceStateMonitorManager,
			DebugConfig debugConfig) {
		this(tripCollectorModel,
				new CollectorStorageController(tripCollectorModel,
						storageSystemFactory.getTripDataStorageSystemInstance(),
						debugConfig),
				storageSyncInterval,
				configurationManager,
				serviceStateMonitorManager);
	}

	@Override
	public Future<?> start() throws IllegalStateException {
		// The work runs as a queued task: storage is initialized first, then periodic syncing is
		// scheduled. The first sync comes one full interval after start, and each later one comes
		// an interval after the previous run finishes.
		return submit(() -> {
			log.info("Trip data collector started");

			storageController.initialize();
			syncExecutor.scheduleWithFixedDelay(
					this::syncToStorage,
					storageSyncInterval.toMillis(),
					storageSyncInterval.toMillis(),
					TimeUnit.MILLISECONDS);
		});
	}

	@Override
	public void stop() {
		// Ending the trip on the task thread queues it behind any pending updates, so those
		// updates are part of the trip before it is flushed.
		Future<?> runnableFuture = submit(
				() -> {
					log.info("Trip data collector stopping");
					endTrip();
					syncExecutor.shutdown();
				}
		);
		try {
			// Waits at most sixty seconds. On interruption, a failed task or timeout, a message is
			// recorded and shutdown continues anyway.
			runnableFuture.get(MAXIMUM_WAIT_FOR_SHUTDOWN.toMillis(), TimeUnit.MILLISECONDS);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			CrashlyticsApi.getInstance().recordMessage("TripDataCollector execution couldn't finish: " + e.getMessage());
		}
		// Tasks already queued still run after shutdown, but new submissions are refused.
		taskExecutor.shutdown();

		log.info("TripDataCollector stopped");
	}

	public void waitForCompletion() {
		// Works as a barrier: with one FIFO thread, this no-op task finishes only after every task
		// submitted before it.
		Future<?> confirm = submit(
				() -> log.info("Waiting for execution queue to drain")
		);

		try {
			confirm.get();
		} catch (@SuppressWarnings("squid:S2142") InterruptedException | ExecutionException err) {
			log.warn(err.getMessage());
		}
	}

	@Override
	public void onUpdate(Object data) {
		submit(
				() -> {
					try {
						// Any other payload, or null, is ignored silently.
						if (data != null && data.getClass().isAssignableFrom(TripPartnerData.class)) {
							addToTrip((TripPartnerData) data);
						}
					} catch (Throwable e) {
						log.error("Unexpected exception thrown", e);
						// The rethrown error ends up in the task's Future, which is discarded
						// here, so the log line is its only visible trace.
						throw e;
					}
				});
	}

	@Override
	public void onUpdate(TripState tripState) {
		submit(
				() -> {
					try {
						log.info("onStatusUpdate(" + tripState + ")");

						String driverId = tripState
								.getDriverData() == null
								? null : tripState.getDriverData().getPartnerDriverId();

						String vehicleName = tripState.getVehicleData() == null
								? null : tripState.getVehicleData().getVehicleName();

						VehicleInfo vehicleInfo = configurationManager.getVehicleInfo();
						DriverInfo driverInfo = configurationManager.getDriverInfo();

						// Action is taken only when the state differs from the stored one or the
						// driver or vehicle id changed. A repeated identical state is ignored.
						if (tripCollectorModel.isTripStateChange(tripState) ||
								tripCollectorModel.isDriverChange(driverId) ||
								tripCollectorModel.isVehicleChange(vehicleName)) {

							tripCollectorModel
									.withTripState(tripState);

							if (tripState.isTripActive()) {
								// startTrip runs before the new ids are set because it ends any
								// previous trip first. That trip's Info is stamped with the old
								// driver and vehicle, while the new ids reach the new builder at
								// its first data point.
								startTrip();

								tripCollectorModel
										.withVnomicsDriverId(driverId)
										.withVnomicsDriverParameters(driverInfo == null ? null
												: driverInfo.getDriverParameters())
										.withPartnerDriverId(driverId);

								tripCollectorModel
										.withPartnerVehicleId(vehicleName)
										.withVnomicsVehicleId(vehicleInfo == null ? null
												: vehicleInfo.getVehicleId())
										.withVnomicsVehicleParameters(vehicleInfo == null ? null
												: vehicleInfo.getVehicleParameters());
							} else if (tripCollectorModel.isTripInProgress()) {
								endTrip();
							}
						}
					} catch (Throwable e) {
						log.error("Unexpected exception thrown", e);
						throw e;
					}
				});
	}

	@Override
	public void onVehicleUpdate(VehicleInfo vehicleInfo) {
		submit(() -> tripCollectorModel.update(vehicleInfo));
	}

	/**
	 * IOExceptions are logged and swallowed, so a failed periodic sync leaves the trip in memory
	 * to be retried next time.
	 */
	public void syncToStorage() {
		submit(
				() -> {
					try {
						storageController.flushTripToStorage();
					} catch (IOException e) {
						log.error("Could not sync data to storage: '" + e.getMessage() + "'");
					}

				}
		);
	}

	private void endTrip() {
		// Info is refreshed before the flush so the stored trip carries the final end time and
		// metadata.
		if (tripCollectorModel.isNonEmptyTrip()) {
			tripCollectorModel.updateTripBuilderInfo();
			log.info("Trip: {}", tripCollectorModel);

			try {
				storageController.flushTripToStorage();

				// Moving to completed and notifying listeners happen only after a successful
				// flush. An IOException skips both but still clears the trip below.
				storageController.moveTripToCompleted();

				notifyListeners();
			} catch (IOException e) {
				log.error("Could not flush trip to storage: '" + e.getMessage() + "'");
			}
		} else {
			log.info("Discarding {} because it has no data", tripCollectorModel.getTripFileName());
		}

		// Only the builder is cleared, which ends the trip as far as isTripInProgress is
		// concerned. The times and file name remain until startTrip or the first data point
		// replaces them.
		tripCollectorModel.clearTripDataBuilder();

		serviceStateMonitorManager.notifyIdle();
	}

	private void startTrip() {
		// Starting over a running trip ends it first, so it is saved or discarded rather than
		// lost.
		if (tripCollectorModel.isTripInProgress()) {
			endTrip();
		}

		// Times are cleared so that the first data point of the new trip sets the start time in
		// addToTrip.
		tripCollectorModel.clearTripStartTime();
		tripCollectorModel.clearTripEndTime();
		tripCollectorModel.withTripDataBuilder(createTripDataProtobufBuilder());

		// Copies the metadata carried over from earlier trips into the new builder's Info.
		tripCollectorModel.updateTripBuilderInfo();

		serviceStateMonitorManager.notifyCollecting();
	}

	public static TripDataProtobuf.TripData.Builder createTripDataProtobufBuilder() {
		// Gives an empty Info and one empty stream for each StreamType in declaration order, with
		// its port set to the type's stream id. addToStreams relies on every type being present.
		TripDataProtobuf.TripData.Builder rawTripData = TripDataProtobuf.TripData.newBuilder();
		TripDataProtobuf.Info.Builder tripInfo = TripDataProtobuf.Info.newBuilder();

		rawTripData.setInfo(tripInfo);

		for (StreamType streamType : StreamType.values()) {
			TripDataProtobuf.Stream.Builder streamBuilder = TripDataProtobuf.Stream.newBuilder();
			streamBuilder.setPort(streamType.getStreamId());
			rawTripData.addStreams(streamBuilder);
		}

		return rawTripData;
	}

	private void addToTrip(TripPartnerData tripPartnerData) {
		if (tripCollectorModel.isTripInProgress()) {
			// A null start time marks the first data point of the trip, whose timestamp becomes
			// the start time and the basis of the file name.
			if (tripCollectorModel.getTripStartTime() == null) {
				tripCollectorModel.withTripStartTime(tripPartnerData.getTimestampMs());
				tripCollectorModel.updateTripFileName();

				VehicleInfo vehicleInfo = configurationManager.getVehicleInfo();

				tripCollectorModel
						.withVnomicsCustomerId(
								configurationManager.getCustomerInfo().getFleetId())
						.withPartnerName(configurationManager.getCustomerInfo().getPartnerName())
						.withPartnerDeviceType(
								configurationManager.getHardwareInfo().getDeviceType())
						.withPartnerAdapterVersion(
								configurationManager.getSoftwareInfo()
										.getPartnerSoftwareVersion())
						.withVnomicsVehicleId(vehicleInfo == null ? null : vehicleInfo.getVehicleId());

				tripCollectorModel.updateTripBuilderInfo();

				log.info("Starting new trip: {}", tripCollectorModel.getTripFileName());

				// The end time is still null at this point, since no data point has been recorded
				// yet.
				notifyListeners();
			}

			addToStreams(tripPartnerData);
		}
	}

	private void notifyListeners() {
		TripTime tripTime = new TripTime(tripCollectorModel.getTripStartTime(), tripCollectorModel.getTripEndTime());

		//copy the list so the listener is allowed to try to unregister itself
		for (TripTimeListener observer : new ArrayList<>(listeners)) {
			observer.onUpdate(tripTime);
		}
	}

	public static void addStaticListener(TripTimeListener tripTimeListener) {
		listeners.add(tripTimeListener);
	}

	public static void removeStaticListener(TripTimeListener tripTimeListener) {
		listeners.remove(tripTimeListener);
	}

	public void addListener(TripTimeListener tripTimeListener) {
		// Adds to the shared static list, so the listener also hears trips from every other
		// collector instance.
		listeners.add(tripTimeListener);
	}

	public void removeListener(TripTimeListener tripTimeListener) {
		listeners.remove(tripTimeListener);
	}

	private void addToStreams(TripPartnerData tripPartnerData) {
		// Each stream gets a point only when the converter returns a value for its type. For
		// example, a record at 5000 ms with values for two streams adds two points and lifts the
		// end time to at least 5000.
		for (TripDataProtobuf.Stream.Builder stream : tripCollectorModel.getTripDataBuilder().getStreamsBuilderList()) {
			Double value
					= StreamDataConverter.getStreamValue(tripPartnerData, StreamType.fromPort(stream.getPort()));
			if (value != null) {
				stream
						.addDataPoints(
								TripDataProtobuf.DataPoint.newBuilder()
										.setTimestamp(tripPartnerData.getTimestampMs())
										.setValue(value))
						.build();

				tripCollectorModel.updateTripEndTime(tripPartnerData.getTimestampMs());
			}
		}
	}

	private Future<?> submit(Runnable runnable) {
		// Every entry point goes through this method, which is what keeps model access on the
		// single task thread.
		return taskExecutor.submit(runnable);
	}
}
