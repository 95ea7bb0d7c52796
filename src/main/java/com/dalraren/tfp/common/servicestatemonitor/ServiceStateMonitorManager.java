/*
 * Keeps the current service state and a list of registered monitors, and relays each state change
 * to them. Each notify method first records the new state, then hands the matching callback of
 * every registered monitor to the executor instead of calling it directly. All public methods are
 * synchronized on the manager, so state updates, list changes and the is-checks do not interleave.
 * With the public constructor the executor is single-threaded, so callbacks run one at a time in
 * the order they were submitted.
 */
package com.dalraren.tfp.common.servicestatemonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceStateMonitorManager {

    private enum ServiceState {
        UNKNOWN,
        READY,
        COLLECTING,
        IDLE,
        STOPPED
    }

    private static final Logger log = LoggerFactory.getLogger(ServiceStateMonitorManager.class);

    private final ExecutorService executor;
    /**
     * Stays UNKNOWN until the first notify call, so every is-method returns false before then.
     */
    private ServiceState currentState = ServiceState.UNKNOWN;
    /**
     * Duplicates are kept, so a monitor added twice gets each callback twice; remove drops only
     * one occurrence.
     */
    private final List<ServiceStateMonitor> serviceStateMonitorList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Package-private constructor taking the executor that runs callbacks; the public one passes a
     * new single-thread executor.
     */
    ServiceStateMonitorManager(ExecutorService executor) {
        this.executor = executor;
    }

    public ServiceStateMonitorManager() {
        this(Executors.newSingleThreadExecutor());
    }

    public synchronized void addServiceStateMonitor(ServiceStateMonitor serviceStateMonitor) {
        log.debug("Add service state monitor...");
        serviceStateMonitorList.add(serviceStateMonitor);
    }

    public synchronized void removeServiceStateMonitor(ServiceStateMonitor serviceStateMonitor) {
        log.debug("Remove service state monitor...");
        serviceStateMonitorList.remove(serviceStateMonitor);
    }

    /**
     * Removes every monitor but leaves currentState unchanged.
     */
    public synchronized void reset() {
        serviceStateMonitorList.clear();
    }

    public synchronized void notifyReady() {
        log.debug("Notify ready...");
        currentState = ServiceState.READY;
        serviceStateMonitorList.forEach(o -> dispatch(o::onReady));
    }

    public synchronized void notifyCollecting() {
        log.debug("Notify collecting...");
        currentState = ServiceState.COLLECTING;
        serviceStateMonitorList.forEach(o -> dispatch(o::onCollecting));
    }

    public synchronized void notifyIdle() {
        log.debug("Notify idle...");
        currentState = ServiceState.IDLE;
        serviceStateMonitorList.forEach(o -> dispatch(o::onIdle));
    }

    public synchronized void notifyStopped() {
        log.debug("Notify stopped...");
        currentState = ServiceState.STOPPED;
        serviceStateMonitorList.forEach(o -> dispatch(o::onStopped));
    }

    public synchronized boolean isReady() {
        return currentState == ServiceState.READY;
    }

    public synchronized boolean isCollecting() {
        return currentState == ServiceState.COLLECTING;
    }

    public synchronized boolean isIdle() {
        return currentState == ServiceState.IDLE;
    }

    public synchronized boolean isStopped() {
        return currentState == ServiceState.STOPPED;
    }

    /**
     * Submits the callback without waiting for it; the returned Future is not kept.
     */
    private void dispatch(Runnable r) {
        log.debug("Calling {}", r.toString());
        executor.submit(r);
    }
}
