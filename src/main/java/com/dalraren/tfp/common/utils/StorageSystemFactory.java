/*
 * Creates storage systems bound to one application context and records which JSON data classes
 * were requested, so factoryReset() can reset the trip data store, the trip logs store and every
 * JSON store handed out. A static default instance must be set with setDefaultStorageSystemFactory
 * before getDefaultStorageSystemFactory is called, or that call throws IllegalStateException.
 */
package com.dalraren.tfp.common.utils;

import com.dalraren.tfp.common.FactoryResettable;
import com.dalraren.tfp.wrappers.context.Context;

import java.util.HashSet;
import java.util.Set;

public class StorageSystemFactory implements FactoryResettable {

    private final Context context;
    private static StorageSystemFactory DEFAULT_STORAGE_SYSTEM_FACTORY;
    /**
     * Data classes passed to getJsonStorageSystemInstance; being a set, a class requested twice is
     * recorded once.
     */
    private final Set<Class> jsonObjects;

    public StorageSystemFactory(Context context) {
        this.jsonObjects = new HashSet<>();
        this.context = context;
    }

    /**
     * Without a context every get...Instance method throws IllegalStateException, and so does
     * factoryReset().
     */
    public StorageSystemFactory() {
        this(null);
    }

    public static StorageSystemFactory getDefaultStorageSystemFactory() {
        if (DEFAULT_STORAGE_SYSTEM_FACTORY == null) {
            throw new IllegalStateException("Storage system factory has not been initialized");
        }
        return DEFAULT_STORAGE_SYSTEM_FACTORY;
    }

    public static void setDefaultStorageSystemFactory(StorageSystemFactory storageSystemFactory) {
        StorageSystemFactory.DEFAULT_STORAGE_SYSTEM_FACTORY = storageSystemFactory;
    }

    public <T> AndroidJsonStorageSystem<T> getJsonStorageSystemInstance(Class<T> dataClass) {
        if(context == null) {
            throw new IllegalStateException("Storage system requires application context");
        }
        jsonObjects.add(dataClass);
        return new AndroidJsonStorageSystem<>(context, dataClass);
    }

    public AndroidTripDataProtobufStorageSystem getTripDataStorageSystemInstance() {
        if(context == null) {
            throw new IllegalStateException("Storage system requires application context");
        }
        return new AndroidTripDataProtobufStorageSystem(context);
    }

    public AndroidTripLogsStorageSystem getTripLogsStorageSystemInstance() {
        if(context == null) {
            throw new IllegalStateException("Storage system requires application context");
        }
        return new AndroidTripLogsStorageSystem(context);
    }

    @Override
    public void factoryReset() {
        getTripDataStorageSystemInstance().factoryReset();
        getTripLogsStorageSystemInstance().factoryReset();
        // Each call here re-adds a class already in the set, which leaves the set unchanged; the
        // clear() afterwards means a later reset covers only classes requested since.
        for(Class dataClass : jsonObjects) {
            getJsonStorageSystemInstance(dataClass).factoryReset();
        }
        jsonObjects.clear();
    }
}
