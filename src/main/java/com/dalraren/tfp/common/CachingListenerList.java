/*
 * Keeps a list of listeners plus the most recent data value, and passes each update to every
 * listener through the supplied BiConsumer. A listener added later is handed the stored value at
 * once. An exception from one listener is recorded and does not stop the others from being
 * notified.
 */
package com.dalraren.tfp.common;

import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachingListenerList<L, D> {
  private static final Logger log = LoggerFactory.getLogger(CachingListenerList.class);

  private D lastData;
  private final List<L> dataListeners = new ArrayList<>();
  private final String dataClassName;
  private final BiConsumer<L, D> onUpdate;

  public CachingListenerList(Class<D> dataClass, BiConsumer<L, D> onUpdate) {
    this.dataClassName = dataClass.getSimpleName();
    this.onUpdate = onUpdate;
  }

  public void add(L dataListener) {
    // Duplicates are not rejected: a listener added twice is notified twice, and remove() drops
    // one occurrence.
    dataListeners.add(dataListener);

    if (lastData != null) {
      // Replay the last stored value to the newly added listener
      log.debug("Notifying new listener of last stored value of {}", dataClassName);
      try {
        onUpdate.accept(dataListener, lastData);
      } catch (Throwable e) {
        CrashlyticsApi.getInstance().recordException(e);
      }
    }
  }

  public void remove(L dataListener) {
    dataListeners.remove(dataListener);
  }

  public void onUpdate(D newData) {
    log.trace("Calling onUpdate for {} {} listeners", dataListeners.size(), dataClassName);
    // A null update is passed to the current listeners, but it then counts as no value, so it is
    // never replayed.
    lastData = newData;
    // Iterating a copy lets a callback add or remove listeners safely, with the change applying
    // from the next update.
    for (L listener : new ArrayList<>(dataListeners)) {
      try {
        onUpdate.accept(listener, lastData);
      } catch (Throwable e) {
        log.error("Unexpected exception thrown", e);
        CrashlyticsApi.getInstance().recordException(e);
      }
    }
  }
}
