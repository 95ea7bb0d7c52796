/*
 * Delivers each update and each replay through the listener's own onUpdate method.
 */
package com.dalraren.tfp.common;

public class CachingPartnerDataListenerList<D> extends CachingListenerList<PartnerDataListener<D>, D> {

  public CachingPartnerDataListenerList(Class<D> dataClass) {
    super(dataClass,
        PartnerDataListener::onUpdate);
  }
}
