/*
 * Writes timestamped trip log lines to a per-trip file, but only after the helper is set up and a
 * complete LogfileIdentity has been assembled. The first TripLogger constructed becomes a static
 * singleton and registers for vehicle, customer and trip-time updates. Each callback copies
 * changed values into logfileIdentity, then updateMetaData re-encodes it as a tag and initialize
 * opens a "tripLog-<tag>" file through TripLogHelper. The static v/d/i/w/e methods do nothing
 * until canLog() is true. SelfLogger sends this class's own messages into that log once it is
 * active, and to standard output before then.
 */
package com.dalraren.tfp.common.logging;

import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.CustomerConfigurationListener;
import com.dalraren.tfp.common.configuration.CustomerInfo;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.time.TimeServer;
import com.dalraren.tfp.common.trip.TripDataCollector;
import com.dalraren.tfp.common.trip.TripTime;
import com.dalraren.tfp.common.trip.TripTimeListener;
import com.dalraren.tfp.common.utils.AndroidTripLogsStorageSystem;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/** Logging utility class to allow writing trip data to a TripLog file. */
public class TripLogger implements VehicleConfigurationListener, CustomerConfigurationListener, TripTimeListener {

  /**
   * Formats each line with a timestamp, writes it to storage under the current name tag, and
   * flushes storage at most once per FLUSH_INTERVAL_MS while lines keep arriving.
   */
  static class TripLogHelper {
    /**
     * Static, so every helper instance serialises on the same lock, including writes, name-tag
     * switches and flushes.
     */
    private static final Object loggingLock = new Object();
    public static final long FLUSH_INTERVAL_MS = Duration.ofMinutes(2).toMillis();

    private String nameTag;
    /**
     * For a positive current time, timeMs - Long.MIN_VALUE wraps to a negative value whose
     * absolute value is far above the interval, so the first log call flushes.
     */
    private long lastFlushMs = Long.MIN_VALUE;
    private final Context context;

    private final AndroidTripLogsStorageSystem storageSystem;
    /**
     * Mutated on every log call, so it is only touched under loggingLock; configure passes a UTC
     * GregorianCalendar, which matches the literal "UTC" written into each line.
     */
    private final Calendar calendar;
    private final TimeServer timeServer;

    TripLogHelper(
        Context context,
        AndroidTripLogsStorageSystem storageSystem,
        Calendar calendar,
        TimeServer timeServer) {
      this.context = context;
      this.storageSystem = storageSystem;
      this.calendar = calendar;
      this.timeServer = timeServer;
    }

    public TripLogHelper(Context context, Calendar calendar, TimeServer timeServer) {
      this(context, new AndroidTripLogsStorageSystem(context), calendar, timeServer);
    }

    /**
     * Starts a new trip log only when the tag differs from the current one, so repeated calls with
     * the same tag keep writing to the same file. nameTag is stored before the storage call, so a
     * failed start is not retried for that tag.
     */
    public void updateNameTag(String newNameTag) {
      synchronized (loggingLock) {
        if (isChanged(nameTag, newNameTag)) {
          nameTag = newNameTag;
          try {
            storageSystem.startNewTripLog(newNameTag);
          } catch (IOException e) {
            System.err.println(
                getClass().getName() + ": Unexpected logging error: " + e.getLocalizedMessage());
          }
        }
      }
    }

    private void log(String tag, Object msg, String typeTag) {
      synchronized (loggingLock) {
        long timeMs = timeServer.getCurrentTimeMillis();
        calendar.setTimeInMillis(timeMs);
        // Argument 4 is the calendar, giving year-month-day hour:minute:second.millisecond. For
        // example, typeTag "I", tag "Foo" and msg "bar" produce "<timestamp> UTC I/Foo: bar" plus
        // a newline.
        String formedMessage =
            String.format(
                Locale.US,
                "%4$tY-%4$tm-%4$td %4$tH:%4$tM:%4$tS.%4$tL UTC %1$s/%2$s: %3$s\n",
                typeTag,
                tag,
                msg,
                calendar);

        try {
          storageSystem.write(formedMessage, nameTag);
          intermediateFlush(timeMs);
        } catch (Throwable t) {
          System.err.println(
              getClass().getName() + ": Unexpected logging error: " + t.getLocalizedMessage());
        }
      }
    }

    /**
     * Always called with loggingLock held. With lastFlushMs 1,000,000, a write at 1,120,001 is
     * more than 120,000 ms later and flushes. The absolute value also triggers a flush when the
     * clock jumps backwards by more than the interval.
     */
    private void intermediateFlush(long timeMs) {
      if (Math.abs(timeMs - lastFlushMs) > FLUSH_INTERVAL_MS) {
        flush();
        lastFlushMs = timeMs;
      }
    }

    public void flush() {
      // The lock is reentrant, so this also works when reached from log through intermediateFlush.
      synchronized (loggingLock) {
        try {
          storageSystem.flush();
        } catch (Throwable t) {
          System.err.println(
              getClass().getName() + ": Unexpected logging error: " + t.getLocalizedMessage());
        }
      }
    }

    public void v(String tag, Object msg) {
      log(tag, msg, "V");
    }

    /**
     * Each throwable overload appends the stack trace on a new line and routes the result through
     * the plain overload of the same level.
     */
    public void v(String tag, String msg, Throwable throwable) {
      v(tag, msg + "\n" + getStackTraceString(throwable));
    }

    public void d(String tag, Object msg) {
      log(tag, msg, "D");
    }

    public void d(String tag, String msg, Throwable throwable) {
      d(tag, msg + "\n" + getStackTraceString(throwable));
    }

    public void i(String tag, Object msg) {
      log(tag, msg, "I");
    }

    public void i(String tag, String msg, Throwable throwable) {
      i(tag, msg + "\n" + getStackTraceString(throwable));
    }

    public void w(String tag, Object msg) {
      log(tag, msg, "W");
    }

    public void w(String tag, String msg, Throwable throwable) {
      w(tag, msg + "\n" + getStackTraceString(throwable));
    }

    public void e(String tag, Object msg) {
      log(tag, msg, "E");
    }

    public void e(String tag, String msg, Throwable throwable) {
      e(tag, msg + "\n" + getStackTraceString(throwable));
    }

    /**
     * Null-safe inequality: true when exactly one value is null or the values differ, and false
     * when both are null.
     */
    private boolean isChanged(Comparable oldValue, Comparable newValue) {
      return (oldValue != null && !oldValue.equals(newValue)) || (oldValue == null && newValue != null);
    }
  }

  private TripLogHelper logHelper = null;
  private boolean isInitialized = false;
  private boolean isConfigured = false;
  /**
   * Filled field by field by the listener callbacks; it becomes valid only once partner, fleet,
   * vehicle and start time are all present.
   */
  LogfileIdentity logfileIdentity = new LogfileIdentity();
  /**
   * Stays null until logfileIdentity first becomes valid; afterwards it keeps the last encoded
   * value even if the identity later becomes incomplete.
   */
  private String metaDataTag = null;

  private static TripLogger singleton;
  private static final SelfLogger log = new SelfLogger(TripLogger.class);
  private static final Object updateLock = new Object();

  /**
   * Creates a new TripLogger. configure(Context) is required before logging can start. The first
   * instance becomes the singleton and registers itself as an observer of vehicle, customer and
   * trip time updates.
   */
  public TripLogger() {
    // Only the first instance registers as a listener and becomes the singleton; later instances
    // are neither listeners nor reachable through getInstance.
    if (singleton == null) {
      ConfigurationManager.addStaticConfigurationListener(this);
      TripDataCollector.addStaticListener(this);

      singleton = this;
    }
  }

  /**
   * Package-private constructor taking an already prepared TripLogHelper
   *
   * @param logHelper Real or mock TripLogHelper
   */
  TripLogger(TripLogHelper logHelper) {
    // Runs the public constructor first so this instance can become the singleton. Marking it
    // configured means a later configure call throws.
    this();
    this.logHelper = logHelper;
    isConfigured = true;
    log.info("Configured TripLog");
  }

  /**
   * Detaches the current singleton from both listener sources and clears its state, so the next
   * constructed TripLogger becomes the singleton and registers afresh.
   */
  static void reset() {
    synchronized (updateLock) {
      if (singleton != null) {
        singleton.isConfigured = false;
        singleton.isInitialized = false;
        singleton.logHelper = null;
        ConfigurationManager.removeStaticConfigurationListener(singleton);
        TripDataCollector.removeStaticListener(singleton);
      }

      singleton = null;
    }
  }

  /**
   * Retrieve the configured TripLogger instance
   *
   * @return The TripLogger instance
   * @throws IllegalStateException if TripLogger has not been instantiated
   */
  public static TripLogger getInstance() {
    if (singleton == null) {
      throw new IllegalStateException(
          "A TripLogger implementation has not been instantiated before use");
    }

    return singleton;
  }

  /**
   * Needs both a helper and a tag. It runs after every metadata update, and updateNameTag ignores
   * an unchanged tag, so repeated calls do not open new files.
   */
  protected synchronized void initialize() {
    synchronized (updateLock) {
      if (isConfigured && metaDataTag != null) {
        if (logHelper == null) {
          throw new IllegalStateException("Unexpected null TripLogHelper");
        }

        logHelper.updateNameTag("tripLog-" + metaDataTag);

        if (!isInitialized) {
          isInitialized = true;
          log.info("TripLog initialized and active");
        }
      }
    }
  }

  /**
   * Allowed once per singleton unless reset intervenes. It does not call initialize, so logging
   * starts only at the next listener update once the identity is valid.
   */
  public synchronized void configure(Context context) {
    synchronized (updateLock) {
      if (!isConfigured) {
        logHelper = new TripLogHelper(context, new GregorianCalendar(TimeZone.getTimeZone("UTC"))
            , DefaultTimeServer.getInstance());

        isConfigured = true;
        log.info("Configured TripLog");
      } else {
        throw new IllegalStateException(
            "A TripLogger is already configured. Illegal attempt to configure more than once");
      }
    }
  }

  protected boolean isInitialized() {
    return isInitialized;
  }

  static boolean canLog() {
    // False before construction, after reset, and until initialize has run with a tag.
    return singleton != null && singleton.isInitialized();
  }

  public static void v(String tag, String msg, Throwable throwable) {
    if (!canLog()) {
      return;
    }

    // A null throwable goes to the plain overload, since getStackTraceString would throw when
    // calling printStackTrace on null.
    if (throwable == null) {
      singleton.logHelper.v(tag, msg);
    } else {
      singleton.logHelper.v(tag, msg, throwable);
    }
  }

  public static void d(String tag, String msg, Throwable throwable) {
    if (!canLog()) {
      return;
    }

    if (throwable == null) {
      singleton.logHelper.d(tag, msg);
    } else {
      singleton.logHelper.d(tag, msg, throwable);
    }
  }

  public static void i(String tag, String msg, Throwable throwable) {
    if (!canLog()) {
      return;
    }

    if (throwable == null) {
      singleton.logHelper.i(tag, msg);
    } else {
      singleton.logHelper.i(tag, msg, throwable);
    }
  }

  public static void w(String tag, String msg, Throwable throwable) {
    if (!canLog()) {
      return;
    }

    if (throwable == null) {
      singleton.logHelper.w(tag, msg);
    } else {
      singleton.logHelper.w(tag, msg, throwable);
    }
  }

  public static void e(String tag, String msg, Throwable throwable) {
    if (!canLog()) {
      return;
    }

    if (throwable == null) {
      singleton.logHelper.e(tag, msg);
    } else {
      singleton.logHelper.e(tag, msg, throwable);
    }
  }

  @Override
  public synchronized void onVehicleUpdate(VehicleInfo v) {
    synchronized (updateLock) {
      log.trace("onVehicleUpdate {}", v == null ? null : v.getVehicleId());
      String oldVehicleId = logfileIdentity.getVehicleId();
      // A vehicle without parameters counts as no vehicle, which leaves the identity invalid until
      // a complete update arrives.
      String newVehicleId =
          v == null || v.getVehicleParameters() == null ? null : v.getVehicleId();
      if (isChanged(oldVehicleId, newVehicleId)) {
        logfileIdentity.setVehicleId(newVehicleId);
        log.info("Updated vehicleId ({} -> {})", oldVehicleId, newVehicleId);
      }

      updateMetaData();
    }
  }

  @Override
  public synchronized void onCustomerUpdate(CustomerInfo c) {
    synchronized (updateLock) {
      log.trace("OnCustomerUpdate {}", c);
      String oldPartnerName = logfileIdentity.getPartnerName();
      // A null CustomerInfo clears both partner name and fleet id.
      String newPartnerName = c != null ? c.getPartnerName() : null;
      if (isChanged(oldPartnerName, newPartnerName)) {
        logfileIdentity.setPartnerName(newPartnerName);
        log.info("Updated partnerName ({} -> {})", oldPartnerName, newPartnerName);
      }

      String oldFleetId = logfileIdentity.getFleetId();
      String newFleetId = c != null ? c.getFleetId() : null;
      if (isChanged(oldFleetId, newFleetId)) {
        logfileIdentity.setFleetId(newFleetId);
        log.info("Updated fleetId ({} -> {})", oldFleetId, newFleetId);
      }

      updateMetaData();
    }
  }


  @Override
  public synchronized void onUpdate(TripTime tripTime) {
    synchronized (updateLock) {
      log.trace("Received TripTime update: {}", tripTime);
      Long oldTripStartTime = logfileIdentity.getLogfileStartTimeMillis();
      Long newTripStartTime = tripTime.getTripStartTime();
      // A new trip start time changes the encoded tag and so switches output to a new file. An
      // unchanged start time combined with an end time only flushes what has been written.
      if (isChanged(oldTripStartTime, newTripStartTime)) {
        logfileIdentity.setLogfileStartTimeMillis(newTripStartTime);
        log.info("Updated trip start time ({} --> {})", oldTripStartTime, newTripStartTime);
        updateMetaData();
      } else if (tripTime.getTripEndTime() != null && logHelper != null) {
        logHelper.flush();
      }
    }
  }

  /**
   * this updates the meta data tag from the latest data.
   */
  private synchronized void updateMetaData() {
    synchronized (updateLock) {
      final String oldTag = metaDataTag;
      String newTag = oldTag;
      // An invalid identity keeps the old tag, so logging continues in the current file. If
      // encoding fails it returns null, the tag becomes null, and initialize then does nothing.
      if (logfileIdentity.isValid()) {
        newTag = logfileIdentity.encodeToBaseFilename();
      }
      if (isChanged(oldTag, newTag)) {
        metaDataTag = newTag;
        log.info("Updated metadata tag ({} --> {})", oldTag, newTag);
      }
      // Called even when the tag is unchanged, so an update arriving after configure can still
      // activate logging.
      initialize();
    }
  }

  private boolean isChanged(Comparable oldValue, Comparable newValue) {
    return (oldValue != null && !oldValue.equals(newValue))
        || (oldValue == null && newValue != null);
  }

  @Override
  public String toString() {
    return "TripLogger{"
        + "isInitialized="
        + isInitialized
        + ", isConfigured="
        + isConfigured
        + ", logfileIdentity="
        + logfileIdentity
        + ", metaDataTag='"
        + metaDataTag
        + '\''
        + '}';
  }

  /**
   * Returns stack trace of provided throwable in String form.
   *
   * @param t the throwable to get the stack trace information of
   * @return The stack trace of the provide throwable in String form.
   */
  public static String getStackTraceString(Throwable t) {
    // printStackTrace writes the trace and its causes into the StringWriter; flushing the
    // PrintWriter makes sure all of it is in sw before it is read.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Messages are tagged with the owning class name. Before the trip log is active they go to
   * standard output with a "** " prefix.
   */
  private static class SelfLogger {
    private final String tag;

    SelfLogger(Class tagClass) {
      if (tagClass == null) {
        throw new IllegalArgumentException(
            "SelfLogger configuration error: initialization value cannot be null");
      }

      tag = tagClass.getName();
    }

    void println(String tag, String msg, Throwable t) {
      if (t == null) {
        System.out.println("** " + tag + ": " + msg);
      } else {
        System.out.println("** " + tag + ": " + msg + ": " + t.getMessage());
      }
    }

    /**
     * The two-argument overloads format first, then pass the text as a new format with the
     * throwable as the only argument; arrayFormat treats a trailing Throwable as the exception
     * rather than as a placeholder value.
     */
    void trace(String format, Object arg1, Object arg2) {
      FormattingTuple ft = MessageFormatter.format(format, arg1, arg2);
      trace(ft.getMessage(), ft.getThrowable());
    }

    void trace(String format, Object... args) {
      FormattingTuple ft = MessageFormatter.arrayFormat(format, args);
      // Trace messages enter the trip log at verbose level once logging is possible.
      if (TripLogger.canLog()) {
        TripLogger.v(tag, ft.getMessage(), ft.getThrowable());
      } else {
        println(tag, ft.getMessage(), ft.getThrowable());
      }
    }

    void info(String format, Object arg1, Object arg2) {
      FormattingTuple ft = MessageFormatter.format(format, arg1, arg2);
      info(ft.getMessage(), ft.getThrowable());
    }

    void info(String format, Object... args) {
      FormattingTuple ft = MessageFormatter.arrayFormat(format, args);
      if (TripLogger.canLog()) {
        TripLogger.i(tag, ft.getMessage(), ft.getThrowable());
      } else {
        println(tag, ft.getMessage(), ft.getThrowable());
      }
    }

    void warn(String format, Object arg1, Object arg2) {
      FormattingTuple ft = MessageFormatter.format(format, arg1, arg2);
      warn(ft.getMessage(), ft.getThrowable());
    }

    void warn(String format, Object... args) {
      FormattingTuple ft = MessageFormatter.arrayFormat(format, args);
      if (TripLogger.canLog()) {
        TripLogger.w(tag, ft.getMessage(), ft.getThrowable());
      } else {
        println(tag, ft.getMessage(), ft.getThrowable());
      }
    }
  }
}
