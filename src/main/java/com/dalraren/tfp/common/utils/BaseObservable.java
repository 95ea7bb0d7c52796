/*
 * Keeps listeners in a list that subclasses read to notify them.
 */
package com.dalraren.tfp.common.utils;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable<T> implements Observable<T> {

    protected final List<T> listeners = new ArrayList<T>();


    @Override
    public void addListener(T listener) {
        listeners.add(listener);
    }


    @Override
    public void removeListener(T listener) {
        // Removes one matching entry, so a listener added twice needs two removals.
        listeners.remove(listener);
    }
}
