package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.ConfigurationClient;
import com.dalraren.tfp.common.configuration.cache.CacheRefresher;
import com.dalraren.tfp.common.configuration.cache.Cacheable;
import com.dalraren.tfp.common.configuration.cache.InfoCache;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;
import com.dalraren.tfp.wrappers.net.ConnectivityManager;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract configuration item that describes infrastructure unique to Vnomics'
 * REST API clients and that allows usage of a cache. This class provides caching
 * functionality, even if that caching is optional in an extending class.
 *
 * @param <P> a generic type that represents a partner data type
 * @param <T> a configuration item generic type that implements {@link Cacheable}
 */
public abstract class CachingAbstractConfigurationItem<P, T extends Cacheable>
		extends AbstractConfigurationItem<P, T> {

	private static final Logger log =
			LoggerFactory.getLogger(CachingAbstractConfigurationItem.class);

	/**
	 * Guards the check-and-set of the current value in the onUpdate task and in onEntryUpdate,
	 * which the configuration client calls back into.
	 */
	private final Object dataLock = new Object();

	// Index key of the latest changed partner data, guarded by dataLock.
	private String expectedIndexKey;
	private boolean hasExpectedIndexKey;

	private final ConfigurationClient<P, T> entityConfigurationClient;
	private final CacheRefresher<P> entityCacheRefresher;
	private final InfoCache<T> entityInfoCache;

	// Test-oriented constructor
	CachingAbstractConfigurationItem(P partnerData,
									 ExecutorService exec,
									 ConfigurationClient<P, T> configurationClient,
									 InfoCache<T> infoCache,
									 CacheRefresher<P> cacheRefresher,
									 Consumer<T> configurationListener) {

		super(partnerData, exec, configurationListener);

		Objects.requireNonNull(configurationClient, "configuration client cannot be null");
		Objects.requireNonNull(infoCache, "cache cannot be null");
		Objects.requireNonNull(cacheRefresher, "cache refresher cannot be null");
		Objects.requireNonNull(configurationClient, "config client cannot be null");

		entityConfigurationClient = configurationClient;
		entityCacheRefresher = cacheRefresher;
		entityInfoCache = infoCache;
	}

	/**
	 * A generic abstract configuration entity item builder.
	 *
	 * @param exec the underlying executor for this and internal classes
	 * @param connectivityManager required for verifying Internet connectivity / setting REST Q
	 * @param vnomicsApiClient the partner REST API client
	 * @param infoCache any cache that extends InfoCache
	 * @param configurationListener a callback method or functional run() method
	 * @param partnerData an object containing underlying partner data initializing this object
	 * @param apiCall a lambda expression encapsulating an API call
	 */
	public CachingAbstractConfigurationItem(P partnerData,
											ExecutorService exec,
											VnomicsApiClient vnomicsApiClient,
											ConnectivityManager connectivityManager,
											ConfigurationClient.ApiCall<P, T> apiCall,
											InfoCache<T> infoCache,
											Consumer<T> configurationListener) {
		super(partnerData, exec, configurationListener);

		Objects.requireNonNull(vnomicsApiClient, "VnomicsApiClient cannot be null");
		Objects.requireNonNull(apiCall, "apiCall cannot be null");
		Objects.requireNonNull(infoCache, "cache cannot be null");

		// Backend responses come back through onEntryUpdate, which filters them against the
		// current entry.
		this.entityConfigurationClient = new ConfigurationClient<>(
				vnomicsApiClient,
				connectivityManager,
				apiCall,
				this::onEntryUpdate);

		this.entityInfoCache = infoCache;
		// Refreshes query through the same client as partner updates.
		this.entityCacheRefresher = new CacheRefresher<>(infoCache,
				entityConfigurationClient::queryInfo);
	}

	/**
	 * Initializes the cache from the underlying JSON persistent store and starts the
	 * configuration client so it can start trying to synchronize with the partner
	 * data source.
	 * <p>
	 * If there was a prior configuration result with an index key, an update is
	 * submitted for it so that its entry is queried and kept fresh.
	 */
	public void start() {
		// The cache is loaded before the client starts and before the update below, so the cache
		// lookup in that update can find persisted entries.
		entityInfoCache.initializeFromPersistentStore();

		entityConfigurationClient.start();

		// Keep the entity configuration fresh by refreshing the cache (if applicable)
		if (getCurrentEntryValue() != null) {
			T currEntityInfo = getCurrentEntryValue();

			if (currEntityInfo.getIndexKey() != null) {
				// The current value is mapped back to P and resubmitted. hasChanged usually sees
				// no change here. The useful part is the backend query at the end of the task.
				onUpdate(mapEntryValueToPartnerData(currEntityInfo));
			}
		}
	}

	/**
	 * Stops the configuration client and the cache refresher.
	 */
	public void stop() {
		entityConfigurationClient.stop();
		entityCacheRefresher.stop();
	}

	/**
	 * If the incoming partner data differs from the current entry, then do the following:
	 *
	 * 1) Set the current entry from the cache entry that maps to the new partner data;
	 * 2) Cancel any entityInfo query that is in-flight and the cache refresher;
	 * 3) Invoke the configuration listener with the current entry.
	 * <p>
	 * Afterwards, if the new partner data has an index key, the backend is queried for it.
	 * Responses for stale partner data are not propagated to listeners
	 * (see {@link #onEntryUpdate}).
	 *
	 * @param newPartnerData an object with underlying partner entityInfo
	 */
	@Override
	public void onUpdate(P newPartnerData) {

		Runnable onUpdateTask = () -> {

			log.debug("Thread {} Running partner update task", Thread.currentThread().getName());

			// Only the change check and its effects hold the lock. The backend query below runs
			// outside it.
			synchronized (dataLock) {
				if (hasChanged(newPartnerData)) {

					log.debug("Partner data changed...");
					// A key that is not cached leaves the current value null. The listener then
					// receives null, and the next response for the new key is accepted.
					setCurrentValueFromCache(getIndexKey(newPartnerData));
					expectedIndexKey = getIndexKey(newPartnerData);
					hasExpectedIndexKey = true;
					// The old key's query and refresher stop so they no longer produce results for
					// it.
					entityConfigurationClient.cancelQuery();
					entityCacheRefresher.cancel();
					configurationListener.accept(getCurrentEntryValue());
				}
			}

			// The backend is queried even when nothing changed, so repeating an update refreshes
			// it. With no index key, nothing is queried.
			if (newPartnerData != null && getIndexKey(newPartnerData) != null) {
				entityConfigurationClient.queryInfo(newPartnerData);
			}
		};

		log.debug("Submitting entityInfo update task");

		exec.submit(onUpdateTask);
	}

	/**
	 * Updates relevant references with a new configuration entry. It is first inserted into
	 * the cache. Then, if there is no current entry or the new entry maps to the current one:
	 *
	 * 1. Set the current reference to the new entry;
	 * 2. Set up / keep the item fresh in the cache;
	 * 3. Write the entry to Crashlytics; and
	 * 4. Notify the configuration item's listeners if the entry changed.
	 * <p>
	 * If a response for an older partner data update arrives after the partner data changed,
	 * the entry won't be propagated to the listeners.
	 *
	 * @param newConfigurationItem an object with configlet info
	 */
	void onEntryUpdate(T newConfigurationItem) {

		log.debug("Thread {} Got new parameters from back end...", Thread.currentThread().getName());

		synchronized (dataLock) {

			if (newConfigurationItem != null && newConfigurationItem.getIndexKey() != null) {

				// Every keyed response is cached, even a stale one, so switching back to that key
				// later finds it.
				writeToCache(newConfigurationItem);

				// Ignore stale incoming responses
				if ((getCurrentEntryValue() == null && (!hasExpectedIndexKey ||
						newConfigurationItem.getIndexKey().equals(expectedIndexKey))) ||
						updateMatchesCurrent(newConfigurationItem.getIndexKey())) {

					log.debug("Backend update matches current...");

					T oldCurrConfigurationItem = getCurrentEntryValue();

					setCurrentValue(newConfigurationItem);
					// Only accepted entries get a refresher.
					keepCacheItemFresh(newConfigurationItem);

					// Write through to Crashlytics for diagnostic and support purposes.
					CrashlyticsApi.getInstance().setContextValue(getCrashlyticsContext(),
							getCurrentEntryValue().toString());

					// Compared with T.equals. A null previous value always notifies.
					if (!newConfigurationItem.equals(oldCurrConfigurationItem)) {
						configurationListener.accept(getCurrentEntryValue());
					}
				}
			}
		}

		log.trace("Thread {} Got new parameters from back end done",
				Thread.currentThread().getName());
	}

	// Helper methods
	private boolean updateMatchesCurrent(String updateKey) {

		// A null key never matches.
		if (updateKey == null) {
			return false;
		}

		return getCurrentEntryValue() != null &&
				updateKey.equals(getCurrentEntryValue().getIndexKey());
	}

	private void keepCacheItemFresh(T object) {

		// Failures are logged and swallowed so the Crashlytics write and the listener call still
		// happen.
		try {
			log.debug("Keeping {} fresh", object.getIndexKey());

			entityCacheRefresher.keepItemFresh(object.getIndexKey(),
											   mapEntryValueToPartnerData(object));

		} catch (Exception e) {
			log.error("Error while setting up cache refresher: ", e);
		}
	}

	private void writeToCache(T newEntityInfo) {

		log.debug("Writing to cache...");

		// Failures are logged and swallowed so the response can still become current.
		try {
			entityInfoCache.put(newEntityInfo);

		} catch (Exception e) {
			log.error("Error while putting driver configuration into cache: ", e);
		}
	}

	private void setCurrentValueFromCache(String updateKey) {

		currEntryValue = entityInfoCache.getItem(updateKey).orElse(null);
	}

	/**
	 * Some index key that uniquely identifies backend entity configlet information based on
	 * some value in the partner data.
	 *
	 * @param newPartnerData an object representing the partner data of a certain type
	 * @return the index key
	 */
	protected abstract String getIndexKey(P newPartnerData);

	/**
	 * A small string naming the configuration value. It is used as a Crashlytics
	 * context key.
	 */
	protected abstract String getCrashlyticsContext();
}
