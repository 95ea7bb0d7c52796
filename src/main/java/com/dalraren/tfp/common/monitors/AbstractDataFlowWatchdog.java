package com.dalraren.tfp.common.monitors;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalraren.tfp.common.time.TimeServer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns an alarm broadcast back into a listener callback. Listeners and pending UUIDs are kept in
 * static maps keyed by concrete class name, so the instance that receives the broadcast need not
 * be the one that was poked.
 */
public abstract class AbstractDataFlowWatchdog extends BroadcastReceiver {
	private static final Logger log = LoggerFactory.getLogger(
			AbstractDataFlowWatchdog.class);
	protected Context context;
	protected long thresholdMillis;

	protected static final String EXTRA_UNIQUE_ID_KEY = "WATCHDOG_UUID";

	protected static final Object listenerMapLock = new Object();
	/**
	 * One entry per concrete subclass. Constructing a second watchdog of the same class replaces
	 * the first one's listener.
	 */
	protected static Map<String, WatchdogListener> listenerMap =
			new HashMap<>();

	protected static final Object intentMapLock = new Object();
	protected static Map<String, String> currentIntents = new HashMap<>();

	protected boolean isStarted;
	protected TimeServer timeServer;
	
	protected final static Object pendingIntentLock = new Object();
	protected PendingIntent pendingIntent;


	public AbstractDataFlowWatchdog(Context context, TimeServer timeServer, WatchdogListener listener, long thresholdMillis) {
		Objects.requireNonNull(listener, "listener must not be null");

		this.thresholdMillis = thresholdMillis;

		this.timeServer = Objects.requireNonNull(timeServer, "timeServer must not be null");
		this.context = Objects.requireNonNull(context, "context must not be null");
		isStarted = false;

		synchronized (listenerMapLock) {
			// The key must equal the receiving intent's component class name, because onReceive
			// looks the listener up by that name.
			listenerMap.put(this.getClass().getName(), listener);
		}

		log.debug("Setting listener {} for intent {}", this.getClass().getName(), listener.getClass().getName());
	}

	// No-op empty constructor
	public AbstractDataFlowWatchdog() {
	}


	@Override
	public void onReceive(Context context, Intent intent) {

		try{
			log.debug("Watchdog triggered");

			if (intent != null  && intent.getComponent() != null) {

				// Slashes are removed so the key can equal getClass().getName(), which contains
				// none.
				String key = intent.getComponent().getClassName().replaceAll("/", "");
				
				log.debug("Intent name: {}", key);

				WatchdogListener listener;
				synchronized (listenerMapLock) {
					listener = listenerMap != null ? listenerMap.get(key) : null;
					
					if (listenerMap == null) {
						log.debug(("No listeners in list."));
					}
				}
				
				if (listener != null) {

					String currentUuid;

					synchronized (intentMapLock) {
						currentUuid = currentIntents.get(key);	
					}
					log.debug("Last UUID for {} is {} and Intent has UUID {}",
							key, currentUuid,
							intent.getStringExtra(EXTRA_UNIQUE_ID_KEY));

					// Only the UUID from the latest poke fires the listener. Alarms from
					// superseded or stopped pokes carry an older UUID, or find none recorded, and
					// are dropped. A missing extra never matches.
					if (currentUuid != null &&
							currentUuid.equalsIgnoreCase(intent.getStringExtra(EXTRA_UNIQUE_ID_KEY))) {
						listener.onWatchdogTriggered();
					} else {
						log.debug("Got intent whose UUID does not match currently pending intent. Ignoring...");
					}


				} else {
					log.debug("No watchdog listener found for {}.", key);
				}
				
			} else {
				log.debug("Intent does not have a component name, so no callback can be invoked.");
			}
		}catch(Exception e){
			log.error("Caught exception during AlarmManager callback: {}", e.getMessage());
		}

	}

	protected abstract void setAlarm();

	public interface WatchdogListener {
		/**
		 * Invoked when the permitted time threshold for inactivity has passed.
		 */
		void onWatchdogTriggered();
	}

	protected abstract Intent getIntent();

	protected abstract PendingIntent getPendingIntent(Intent intent);

	/**
	 * Removes any active intent for this watchdog from the AlarmManager and/or
	 * cancels any associated scheduled callback execution. After invoking
	 * stop(), you must call start() again in order to re-enable the callback.
	 */
	public synchronized void stop() {
		synchronized (pendingIntentLock) {
			if (pendingIntent != null) {
				pendingIntent.cancel();
				// Removing the recorded UUID makes any alarm still in flight get ignored.
				clearIntent();
				pendingIntent = null;
			}
		}
		isStarted = false;
	}

	/**
	 * Enables the watchdog and sets a new alarm. After the threshold time has
	 * passed, onWatchdogTriggered() will be called on the listener this
	 * watchdog was constructed with.
	 */
	public synchronized void start() {
		isStarted = true;
		poke();
	}

	/**
	 * Resets the existing timer. This should be called when any data flows
	 * through the guarded listener. If the watchdog has not been started,
	 * the error is logged and no alarm is set.
	 */
	public synchronized void poke() throws IllegalStateException {
		// The IllegalStateException is caught below, so callers only ever see it in the log.
		try {
			if (!isStarted) {
				throw new IllegalStateException("watchdog must be started before use");
			}


			// The previous alarm is cancelled first, so only one alarm per watchdog is
			// outstanding.
			synchronized (pendingIntentLock) {
				if (pendingIntent != null) {
					pendingIntent.cancel();
					clearIntent();
				}
			}

			Intent intent = getIntent();
			// The UUID extra must be on the intent before it is wrapped, or the alarm would carry
			// no UUID and always be ignored.
			setIntent(intent);

			synchronized (pendingIntentLock) {
				pendingIntent = getPendingIntent(intent);
			}
			// setAlarm reads the pendingIntent field assigned just above.
			setAlarm();
		} catch (Exception e) {
			log.error("Caught exception when poking Watchdog: {}", e.getMessage());
		}
	}

	private synchronized void clearIntent() {
		synchronized (intentMapLock) {
			currentIntents.remove(this.getClass().getName());
		}
	}

	private synchronized void setIntent(Intent intent) {

		if (intent != null) {
			// A fresh UUID on every poke is what lets stale alarms be told apart.
			String currentIntent = UUID.randomUUID().toString();

			intent.putExtra(EXTRA_UNIQUE_ID_KEY, currentIntent);

			synchronized (intentMapLock) {
				currentIntents.put(this.getClass().getName(), currentIntent);
			}
		}
	}

	
}
