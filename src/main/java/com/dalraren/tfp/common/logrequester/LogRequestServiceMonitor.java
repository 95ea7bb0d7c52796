/*
 * Polls for remote log requests for one vehicle and hands each requested time to
 * LogRequestProcessor. start() builds the shared vehicleKey from the configuration manager's
 * customer and vehicle info, reads the interval from the vehicle parameters, and schedules run()
 * at a fixed rate only when the key is complete and the interval is non-zero. run() asks the trip
 * service client for the vehicle's request list and processes each entry. The two listener
 * callbacks compare incoming configuration with the current key and interval, and call
 * restartMonitor() on a change, which cancels the task and calls start() again.
 */
package com.dalraren.tfp.common.logrequester;

import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.CustomerConfigurationListener;
import com.dalraren.tfp.common.configuration.CustomerInfo;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.logsender.LogRequestProcessor;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdk;

import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogRequestServiceMonitor implements Runnable, VehicleConfigurationListener, CustomerConfigurationListener {
	private static final Logger log = LoggerFactory.getLogger(LogRequestServiceMonitor.class);

	/**
	 * A zero initial delay makes the first check run as soon as the task is scheduled.
	 */
	private final long INITIAL_DELAY_TIME_MINUTES = 0;

	private final ScheduledExecutorService monitorExecutor;
	private final ConfigurationManager configManager;
	private final LogRequestProcessor logRequestProcessor;
	private final TripServiceSdk tripServiceClient;
	/**
	 * Interval in minutes read from the vehicle parameters, guarded by intervalLock; it is empty
	 * when the parameter is missing or not parsable.
	 */
	private Optional<Long> checkIntervalMinutes;

	private final Object intervalLock = new Object();
	/**
	 * Key sent with every request; it is also the lock for its own fields, so readers and writers
	 * of the customer and name synchronize on it.
	 */
	private final VehicleKey vehicleKey = new VehicleKey();
	/**
	 * Handle of the scheduled task; null means stopped or still waiting for data, and start()
	 * refuses to run while it is set.
	 */
	private ScheduledFuture<?> executorFuture;

	public LogRequestServiceMonitor(final ScheduledExecutorService monitorExecutor,
			final ConfigurationManager configManager, final LogRequestProcessor logRequestProcessor,
			final TripServiceSdk tripServiceClient) {
		this.monitorExecutor = monitorExecutor;
		this.logRequestProcessor = logRequestProcessor;
		this.tripServiceClient = tripServiceClient;
		this.configManager = configManager;
	}

	public boolean start() {
		log.debug("LogRequestServiceMonitor start");

		if (executorFuture != null) {
			log.warn("Trying to start LogRequestServiceMonitor when it is already started");
			return false;
		}

		final VehicleInfo vehicleInfo = configManager.getVehicleInfo();

		// Each field is set only when its info is non-null, otherwise the earlier value stays, so
		// the key can be partly filled.
		synchronized (vehicleKey) {
			Optional.ofNullable(configManager.getCustomerInfo())
					.ifPresent(customerInfo -> vehicleKey.setCustomerId(new CustomerKey().shortName(customerInfo.getFleetId())));

			Optional.ofNullable(vehicleInfo).ifPresent(vInfo -> vehicleKey.setName(vInfo.getVehicleId()));
		}

		synchronized (intervalLock) {
			this.checkIntervalMinutes = Optional.ofNullable(getCheckInterval(vehicleInfo));

			// An incomplete key or a zero interval leaves the monitor unscheduled; a later
			// listener callback that detects a change retries through restartMonitor().
			if (isVehicleKeyValid() && checkIntervalMinutes.isPresent() && checkIntervalMinutes.get() != 0) {
				// The interval is the period, so an interval of 15 runs checks at minutes 0, 15,
				// 30 and so on.
				this.executorFuture = monitorExecutor.scheduleAtFixedRate(this, INITIAL_DELAY_TIME_MINUTES,
						checkIntervalMinutes.get(), TimeUnit.MINUTES);
				log.info("Successfully started LogRequestServiceMonitor...");
				log.info("Interval: {} VehicleKey: {}", checkIntervalMinutes.get(), vehicleKey);
				return true;
			}
			log.info("LogRequestServiceMonitor waiting for data to start...");
			log.info("Interval: {} VehicleKey: {}", checkIntervalMinutes.isPresent() ? checkIntervalMinutes.get() : "none", vehicleKey);
		}

		return false;
	}

	public void stop() {
		log.info("Stopping LogRequestServiceMonitor...");
		if (executorFuture == null) {
			log.warn("Trying to stop LogRequestServiceMonitor when it is already stopped");
			return;
		}
		// cancel(true) interrupts a check that is running, unlike restartMonitor, which lets it
		// finish.
		executorFuture.cancel(true);
		executorFuture = null;
	}


	@Override
	public void run() {
		log.info("Checking for log requests...");
		synchronized (vehicleKey) {
			try {
				// The vehicleKey lock is held for the whole call and all processing, so listener
				// comparisons on the key wait until the check ends.
				tripServiceClient.deleteTripLogRequest(vehicleKey)
						.map(TripLogRequest::getRequests)
						.map(requests -> {
							if (requests != null) {
								log.info("Received {} request{}", requests.size(), (requests.size() == 1) ? "" : "s");
							}
							return requests;
						})
						.orElse(Collections.emptyList())
						.forEach(requestedTime -> logRequestProcessor.processRequest(requestedTime, vehicleKey));
			} catch (Exception e) {
				log.error(e.getMessage());
			}
		}
	}

	@Override
	public void onVehicleUpdate(VehicleInfo newVehicleInfo) {
		log.debug("onVehicleUpdate...");
		if (newVehicleInfo == null) {
			return;
		}

		// A mutable holder is needed because the flag is set from inside the lambda below.
		final AtomicBoolean changed = new AtomicBoolean(false);

		synchronized (vehicleKey) {
			// Only the vehicle id is compared; the key is not updated here, since start() re-reads
			// the configuration manager.
			if (hasChanged(vehicleKey.getName(), newVehicleInfo.getVehicleId())) {
				changed.set(true);
			}
		}

		final Optional<Long> checkInterval = Optional.ofNullable(getCheckInterval(newVehicleInfo));
		synchronized (intervalLock) {
			// A missing or unparsable interval in the new info is not a change; with 15 stored,
			// "30" triggers a restart and "15" does not.
			checkInterval.ifPresent(interval -> {
				if (!interval.equals(checkIntervalMinutes.orElse(null))) {
					log.debug("Interval changed to {}", checkInterval.get());
					changed.set(true);
				}

			});
		}

		if (changed.get()) {
			log.info("restarting monitor...");
			restartMonitor();
		}
	}

	@Override
	public void onCustomerUpdate(CustomerInfo newCustomerInfo) {
		log.debug("onCustomerUpdate...");
		if (newCustomerInfo == null) {
			return;
		}

		final CustomerKey newCustomerKey = new CustomerKey().shortName(newCustomerInfo.getFleetId());

		final boolean changed;

		synchronized (vehicleKey) {
			// Comparison goes through Objects.equals, so it depends on CustomerKey's equals; a
			// null stored customer and a new key count as a change.
			changed = hasChanged(vehicleKey.getCustomerId(), newCustomerKey);
		}

		if (changed) {
			log.info("Restarting monitor...");
			restartMonitor();
		}
	}

	private boolean hasChanged(Object oldValue, Object newValue) {
		return !Objects.equals(oldValue, newValue);
	}

	private void restartMonitor() {
		log.trace("Restart monitor...");
		if (executorFuture != null) {
			log.trace("Cancel future");
			// cancel(false) lets a running check complete; clearing the field lets start() pass
			// its already-started guard.
			executorFuture.cancel(false);
			executorFuture = null;
		}
		start();
	}

	private Long getCheckInterval(VehicleInfo vehicle) {
		try {
			// The text value is parsed as minutes, for example "15" gives 15; a null vehicle,
			// parameter map or entry gives null.
			return Optional.ofNullable(vehicle)
					.map(VehicleInfo::getVehicleParameters)
					.map(vehicleParameters -> vehicleParameters.get(VEHICLE_PARAM_INTERVAL))
					.map(Long::parseLong)
					.orElse(null);
		} catch (NumberFormatException e) {
			// Only reached when a value exists but fails to parse, so the vehicle and its
			// parameter map are non-null here.
			log.error("Number format error in parameter: {}: '{}'", VEHICLE_PARAM_INTERVAL,
					vehicle.getVehicleParameters().get(VEHICLE_PARAM_INTERVAL));
			log.debug("Check interval parameter missing or not parsable");
			return null;
		}
	}

	private boolean isVehicleKeyValid() {
		synchronized (vehicleKey) {
			// Both parts are required; start() schedules only when this returns true.
			return vehicleKey.getCustomerId() != null && vehicleKey.getName() != null;
		}
	}

	private static final String VEHICLE_PARAM_INTERVAL = "REMOTE_LOG_REQUEST_INTERVAL_MIN";

}
