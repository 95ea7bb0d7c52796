package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.PartnerDataListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract configuration item responds to partner data updates and notifies its
 * own listeners about changes made to the underlying configuration values. Classes that extend
 * this abstract class provide their own value mappings.
 *
 * The generic type P represents an underlying partner data type.
 *
 * The generic type T represents a configuration entry value type that will be supplied to listeners.
 *
 */
public abstract class AbstractConfigurationItem <P, T> implements PartnerDataListener<P> {

	private static final Logger log = LoggerFactory.getLogger(AbstractConfigurationItem.class);

	protected final ExecutorService exec;
	protected final Consumer<T> configurationListener;
	protected T currEntryValue;

	public AbstractConfigurationItem(
			P partnerData, ExecutorService exec, Consumer<T> configurationListener) {

		Objects.requireNonNull(exec, "executor cannot be null");
		Objects.requireNonNull(configurationListener, "configuration listener cannot be null");

		this.exec = exec;
		this.configurationListener = configurationListener;

		// This runs before any subclass constructor body, so a subclass mapPartnerDataToEntryValue
		// must not read its own fields. A null partnerData is passed to the mapping unchanged.
		currEntryValue = mapPartnerDataToEntryValue(partnerData);
	}

	// Checks to see if new partner data has truly changed
	protected final boolean hasChanged(P newPartnerData) {
		// Exactly one side null counts as a change and both null does not. Otherwise the new data
		// is compared with the current value mapped back to P, so it relies on P.equals and on the
		// two mappings round-tripping.
		return (currEntryValue == null) ^ (newPartnerData == null) ||
				(newPartnerData != null &&
						!newPartnerData.equals(mapEntryValueToPartnerData(currEntryValue)));
	}

	protected void setCurrentValue(T currEntryValue) {
		this.currEntryValue = currEntryValue;
	}

	public T getCurrentEntryValue() {
		return currEntryValue;
	}

	@Override
	public void onUpdate(P newPartnerData) {

		// The check and the listener call run on the executor thread, so onUpdate returns before
		// either happens.
		Runnable partnerUpdateTask = () -> {

			log.debug("Thread {} Running entityInfo update task", Thread.currentThread().getName());

			if (hasChanged(newPartnerData)) {
				setCurrentValue(mapPartnerDataToEntryValue(newPartnerData));
				configurationListener.accept(getCurrentEntryValue());
			}
		};

		log.debug("Submitting entityInfo update task");

		exec.submit(partnerUpdateTask);
	}

	/**
	 * Creates and populates an object of type P
	 * which will be stored in the partner data source.
	 *
	 * @param entryValue a configuration Entry Info Value
	 * @return an object of the partner data type
	 */
	protected abstract P mapEntryValueToPartnerData(T entryValue);

	/**
	 * Creates and populates an object that will
	 * be consumed by configuration listeners.
	 *
	 * @param partnerData an object representing a data source value
	 * @return an item containing entity data from the configuration
	 */
	protected abstract T mapPartnerDataToEntryValue(P partnerData);
}
