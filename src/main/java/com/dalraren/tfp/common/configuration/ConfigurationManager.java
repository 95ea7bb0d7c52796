/*
 * Owns six configuration items (driver, user, vehicle, hardware, customer, software) that share
 * one single-thread executor, and forwards each item's new value to registered listeners. Items
 * call back into the type-specific notifyListeners overloads, which funnel into one generic method
 * that picks listeners by interface and shields each listener from the others' failures. start
 * starts the vehicle and driver items, registers four items with the partner data observable and
 * then pushes every item's current value; stop removes those registrations and stops the two
 * items. The listener list is static, so every instance reads and writes the same list.
 */
package com.dalraren.tfp.common.configuration;

import com.dalraren.tfp.common.PartnerDataObservable;
import com.dalraren.tfp.common.configuration.item.CustomerConfigurationItem;
import com.dalraren.tfp.common.configuration.item.DriverConfigurationItem;
import com.dalraren.tfp.common.configuration.item.HardwareConfigurationItem;
import com.dalraren.tfp.common.configuration.item.SoftwareConfigurationItem;
import com.dalraren.tfp.common.configuration.item.UserConfigurationItem;
import com.dalraren.tfp.common.configuration.item.VehicleConfigurationItem;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.software.SoftwarePartnerData;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.wrappers.context.Context;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;
import com.dalraren.tfp.wrappers.net.ConnectivityManager;
import com.dalraren.tfp.wrappers.pm.PackageManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides access to relevant information related to the agent configuration. This includes up-to-date,
 * dynamically configurable information that is granted by the TFP backend API, local values that
 * are configured by the partner, and other sources on the particular device configuration.
 */
public class ConfigurationManager {

    private static final Logger log = LoggerFactory.getLogger(ConfigurationManager.class);
    private static final String DEFAULT_VERSION = "0.0.0";
    private static final String BUILD_CONFIG_FILE = "project.properties";
    /**
     * Static and synchronized: shared by all instances and by both the static and instance
     * add/remove methods. Adding a listener twice makes it receive each update twice, and remove
     * drops one occurrence.
     */
    private static final List<ConfigurationListener> listeners = Collections.synchronizedList(new ArrayList<>());

    private final ExecutorService executor;
    private final DriverConfigurationItem currentDriverInfo;
    private final UserConfigurationItem currentUserInfo;
    private final VehicleConfigurationItem currentVehicleInfo;
    private final HardwareConfigurationItem currentHardwareInfo;
    private final CustomerConfigurationItem currentCustomerInfo;
    private final SoftwareConfigurationItem currentSoftwareInfo;
    private final PartnerDataObservable partnerDataObservable;

    public ConfigurationManager(Context context,
                                StorageSystemFactory storageFactory,
                                PartnerDataObservable partnerDataObservable,
                                CustomerPartnerData customerPartnerData,
                                DeviceTypePartnerData deviceTypePartnerData,
                                VnomicsApiClient apiClient) {
        // One thread for all six items, so tasks they submit to it run one at a time in submission
        // order.
        this.executor = Executors.newSingleThreadExecutor();
        this.partnerDataObservable = partnerDataObservable;

        // The string key selects the connectivity service; the result is cast without a check, so
        // any other type fails here with ClassCastException.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Both versions fall back to 0.0.0 when they cannot be read, so neither value passed here
        // is null.
        SoftwarePartnerData softwarePartnerData = new SoftwarePartnerData()
                .withPartnerSoftwareVersion(getPartnerVersion(context))
                .withCommonVersion(getCommonVersion());

        // this::notifyListeners binds to the overload whose parameter type matches what each
        // item's constructor expects, so each item reaches only its own listener interface.
        this.currentDriverInfo = new DriverConfigurationItem(executor, storageFactory, apiClient, connectivityManager, this::notifyListeners);
        this.currentUserInfo = new UserConfigurationItem(null, executor, this::notifyListeners);
        this.currentVehicleInfo = new VehicleConfigurationItem(executor, storageFactory, apiClient, connectivityManager, this::notifyListeners);
        this.currentHardwareInfo = new HardwareConfigurationItem(deviceTypePartnerData, executor, this::notifyListeners);
        this.currentCustomerInfo = new CustomerConfigurationItem(customerPartnerData, executor, this::notifyListeners);
        this.currentSoftwareInfo = new SoftwareConfigurationItem(softwarePartnerData, executor, this::notifyListeners);
        log.debug("Version info: {}", currentSoftwareInfo.getCurrentEntryValue());
    }

    /**
     * Uses the supplied executor and items as given instead of building them.
     */
    ConfigurationManager(Context context,
                         ExecutorService executor,
                         DriverConfigurationItem currentDriverInfo,
                         UserConfigurationItem currentUserInfo,
                         VehicleConfigurationItem currentVehicleInfo,
                         HardwareConfigurationItem currentHardwareInfo,
                         CustomerConfigurationItem currentCustomerInfo,
                         SoftwareConfigurationItem currentSoftwareInfo,
                         PartnerDataObservable partnerDataObservable) {
        this.executor = executor;
        this.currentDriverInfo = currentDriverInfo;
        this.currentUserInfo = currentUserInfo;
        this.currentVehicleInfo = currentVehicleInfo;
        this.currentHardwareInfo = currentHardwareInfo;
        this.currentCustomerInfo = currentCustomerInfo;
        this.currentSoftwareInfo = currentSoftwareInfo;
        this.partnerDataObservable = partnerDataObservable;
    }

    /**
     * Starts internal services / providers for sourcing up-to-date configuration info
     */
    public void start() {
        log.info("Starting configuration manager");
        // Only the vehicle and driver items are started; in the public constructor these are the
        // two built with the API client and connectivity manager.
        currentVehicleInfo.start();
        currentDriverInfo.start();

        // Register all items with the partner data observable to pick up relevant partner data changes
        partnerDataObservable.addDriverListener(currentDriverInfo);
        partnerDataObservable.addUserListener(currentUserInfo);
        partnerDataObservable.addVehicleListener(currentVehicleInfo);
        // Customer and software items are not registered, so partner data changes do not reach
        // them through here.
        partnerDataObservable.addDeviceTypeListener(currentHardwareInfo);

        // Notify established listeners of any preloaded items
        notifyListeners(currentCustomerInfo.getCurrentEntryValue());
        // Each value goes only to listeners of the matching interface, and a null value is passed
        // on as is.
        notifyListeners(currentSoftwareInfo.getCurrentEntryValue());
        notifyListeners(currentHardwareInfo.getCurrentEntryValue());
        notifyListeners(currentVehicleInfo.getCurrentEntryValue());
        notifyListeners(currentUserInfo.getCurrentEntryValue());
        notifyListeners(currentDriverInfo.getCurrentEntryValue());
    }

    /**
     * Stops internal services / providers for sourcing configuration info
     */
    public void stop() {
        log.info("Stopping configuration manager");
        // Registrations are removed before the items are stopped, the reverse of start.
        partnerDataObservable.removeDriverListener(currentDriverInfo);
        partnerDataObservable.removeUserListener(currentUserInfo);
        partnerDataObservable.removeVehicleListener(currentVehicleInfo);
        partnerDataObservable.removeDeviceTypeListener(currentHardwareInfo);
        currentVehicleInfo.stop();
        currentDriverInfo.stop();
    }

    public DriverInfo getDriverInfo() {
        return currentDriverInfo.getCurrentEntryValue();
    }

    public UserInfo getUserInfo() {
        return currentUserInfo.getCurrentEntryValue();
    }

    public VehicleInfo getVehicleInfo() {
        return currentVehicleInfo.getCurrentEntryValue();
    }

    public CustomerInfo getCustomerInfo() {
        return currentCustomerInfo.getCurrentEntryValue();
    }

    public SoftwareInfo getSoftwareInfo() {
        return currentSoftwareInfo.getCurrentEntryValue();
    }

    public HardwareInfo getHardwareInfo() {
        return currentHardwareInfo.getCurrentEntryValue();
    }

    private void notifyListeners(CustomerInfo data) {
        notifyListeners(data, CustomerConfigurationListener.class, (l, d) -> ((CustomerConfigurationListener) l).onCustomerUpdate(d));
    }

    private void notifyListeners(DriverInfo data) {
        notifyListeners(data, DriverConfigurationListener.class, (l, d) -> ((DriverConfigurationListener) l).onDriverUpdate(d));
    }

    private void notifyListeners(UserInfo data) {
        notifyListeners(data, UserConfigurationListener.class, (l, d) -> ((UserConfigurationListener) l).onUserUpdate(d));
    }

    private void notifyListeners(VehicleInfo data) {
        notifyListeners(data, VehicleConfigurationListener.class, (l, d) -> ((VehicleConfigurationListener) l).onVehicleUpdate(d));
    }

    private void notifyListeners(HardwareInfo data) {
        notifyListeners(data, HardwareConfigurationListener.class, (l, d) -> ((HardwareConfigurationListener) l).onHardwareUpdate(d));
    }

    private void notifyListeners(SoftwareInfo data) {
        notifyListeners(data, SoftwareConfigurationListener.class, (l, d) -> ((SoftwareConfigurationListener) l).onSoftwareUpdate(d));
    }

    /**
     * Calls consumer only for listeners whose runtime class implements clazz, so a listener
     * implementing several listener interfaces gets every matching update. Any Throwable from one
     * listener is recorded with the crash reporter, and the loop continues with the next. The data
     * is logged at info level after dispatch, even when no listener matched.
     */
    private <T> void notifyListeners(T data, Class<? extends ConfigurationListener> clazz, BiConsumer<ConfigurationListener, T> consumer) {
        // Pass on a list of the listeners to prevent a ConcurrentModificationException as listeners are added / removed
        for (ConfigurationListener listener : new ArrayList<>(listeners)) {
            if (clazz.isAssignableFrom(listener.getClass())) {
                try {
                    consumer.accept(listener, data);
                } catch (Throwable t) {
                    CrashlyticsApi.getInstance().recordException(t);
                }
            }
        }
        log.info("Got data update: {}", data);
    }

    /**
     * Same effect as addConfigurationListener, callable without an instance; the listener stays
     * registered across instances until removed.
     */
    public static void addStaticConfigurationListener(ConfigurationListener listener) {
        listeners.add(listener);
    }

    public static void removeStaticConfigurationListener(ConfigurationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Writes the static list, so the listener also receives updates from every other
     * ConfigurationManager instance.
     */
    public void addConfigurationListener(ConfigurationListener listener) {
        listeners.add(listener);
    }

    public void removeConfigurationListener(ConfigurationListener listener) {
        listeners.remove(listener);
    }

    private String getCommonVersion() {
        String commonVersion;
        // If project.properties is absent, the stream is null and Properties.load throws
        // NullPointerException, which the catch turns into 0.0.0; a present file without a version
        // key also yields 0.0.0.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(BUILD_CONFIG_FILE)) {
            Properties properties = new Properties();
            properties.load(in);
            commonVersion = properties.getProperty("version");
        } catch (Throwable t) {
            log.warn("Could not find version info for common library");
            commonVersion = null;
        }
        return commonVersion == null ? DEFAULT_VERSION : commonVersion;
    }

    private String getPartnerVersion(Context context) {
        String partnerVersion;
        try {
            // Looks up this application's own package with no flags; only NameNotFoundException is
            // caught, and a null versionName also becomes 0.0.0.
            partnerVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            log.warn("Application version not found");
            partnerVersion = null;
        }
        return partnerVersion == null ? DEFAULT_VERSION : partnerVersion;
    }
}
