/*
 * Foreground service that hosts the data pipeline. onCreate sets up shared singletons, shows its
 * notification and loads defaults from a raw resource. It then builds the coach-and-collect
 * facade, the hub authenticator and the data collectors, and starts them. If the backbone data
 * source is not installed, termination is flagged and onStartCommand asks the system not to
 * recreate the service. restart() sets a flag and stops the service; onDestroy tears everything
 * down and, when that flag is set, schedules an alarm that ServiceRestartReceiver answers by
 * starting the service again.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dalraren.tfp.AndroidCoachAndCollect;
import com.dalraren.tfp.android.logging.AndroidFirebaseCrashlyticsApi;
import com.dalraren.tfp.android.logging.TripDeviceStateLogger;
import com.dalraren.tfp.android.welvavex.instinct.dataflowlogger.WelvavexDataFlowLogger;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.DataSourceNotInstalledException;
import com.dalraren.tfp.common.AppDefaults;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.logging.TripLogger;
import com.dalraren.tfp.common.logging.TripLoggerFactory;
import com.dalraren.tfp.common.player.VnomicsAndroidSoundPlayer;
import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.utils.RestartableService;
import com.dalraren.tfp.common.webview.HubAuthenticator;
import com.dalraren.tfp.wrappers.audio.AndroidResourceTranslator;
import com.dalraren.tfp.wrappers.context.AndroidContext;
import com.dalraren.tfp.wrappers.util.AndroidBase64;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The TFP implementation of {@link RestartableService}
 */
public class WelvavexService extends Service implements RestartableService {

  private static final Logger log = LoggerFactory.getLogger(WelvavexService.class);

  private static final String SERVICE_CHANNEL_ID = "VNOMICS_TFP_SERVICE_CHANNEL";
  private static final String SERVICE_CHANNEL_NAME = "Vnomics TFP Service channel";
  private static final String SERVICE_TITLE = "Vnomics TFP Service";
  private static final int NOTIFICATION_ID = 1;
  /**
   * Delay between a requested restart's onDestroy and the alarm that starts the service again.
   */
  private static final Duration RESTART_DELAY = Duration.ofSeconds(15);

  private CoachAndCollect partnerDataFacade;
  private WelvavexDataCollector welvavexData;

  private TripDeviceStateLogger tripDeviceStateLogger;
  private HubAuthenticator hubAuthenticator;
  private BackboneApiServicesWrapper backboneApiServices;

  /**
   * Set only when the backbone data source is missing; read by onStartCommand.
   */
  private boolean serviceTerminationRequested = false;
  /**
   * Set by restart() and consumed, then cleared, in onDestroy.
   */
  private boolean restartRequested = false;

  @Override
  public void onCreate() {
    log.trace("onCreate");
    TripLoggerFactory.initialize();

    new AndroidFirebaseCrashlyticsApi();
    new AndroidResourceTranslator();
    new VnomicsAndroidSoundPlayer(new AndroidContext(this));
    new AndroidBase64();

    // Runs before the fallible setup below, so the notification is shown even if that setup fails.
    startForegroundWithNotification();

    log.info("Starting Welvavex service");
    log.info("Build Environment: {}", "production");
    loadAppDefaults();
    configureRemoteLogger();
    log.debug("HUB URL: {}", AppDefaults.get("tfphub.url"));

    // The facade gets this::restart, so it can trigger the stop-and-alarm restart cycle itself.
    partnerDataFacade = new AndroidCoachAndCollect(this, this::restart);
    hubAuthenticator = new HubAuthenticator(partnerDataFacade);

    // Left null if construction fails; the collectors receive null in that case.
    WelvavexDataFlowLogger dataFlowLogger = null;
    try {
      dataFlowLogger = new WelvavexDataFlowLogger(this);
    } catch (final Exception e) {
       log.error("Caught exception when creating a DataFlow Logger: {}", e.getMessage());
    }

    // If DataSourceNotInstalledException escapes any step here, the remaining steps are skipped
    // and some fields may stay null or unstarted; onDestroy null-checks them for that case.
    try {
      backboneApiServices = new BackboneApiServicesWrapper(this);
        welvavexData =
            new WelvavexDataCollector(
                this, partnerDataFacade, backboneApiServices,
                    dataFlowLogger);
      welvavexData.startMonitoring();
      partnerDataFacade.start();
      tripDeviceStateLogger = new TripDeviceStateLogger(this, Arrays.asList(getPackageName()));
      tripDeviceStateLogger.start();
    } catch (final DataSourceNotInstalledException e) {
      log.error("Welvavex backbone service is not installed");
      requestServiceTermination();
    }
  }

  /**
   * Loads the application defaults from the raw environment parameters resource.
   */
  private void loadAppDefaults() {
    final Resources resources = getResources();
    // The stream is closed in the finally block whether or not loading succeeded; both failures
    // only log a warning.
    final InputStream in =
        resources.openRawResource(
            R.raw.environmentparameters);
    try {
      AppDefaults.load(in);
    } catch (IOException e) {
      log.warn("Could not load AppDefaults");
    } finally {
      try {
        in.close();
      } catch (IOException e) {
        log.warn("Could not close environment parameters resource");
      }
    }
  }

  /**
   * Configures the remote logger.
   **/
  private void configureRemoteLogger() {
    TripLogger.getInstance().configure(new AndroidContext(this));
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    log.info("onStartCommand started with intent: {}", intent);

    // START_REDELIVER_INTENT makes the system recreate the service and redeliver the last intent
    // after it is killed. START_NOT_STICKY does not recreate it.
    final int startCommand =
        isServiceTerminationRequested() ? START_NOT_STICKY : START_REDELIVER_INTENT;

    log.debug("onStartCommand: {}",
            isServiceTerminationRequested() ? "START_NOT_STICKY" : "START_REDELIVER_INTENT");

    return startCommand;
  }

  private void startForegroundWithNotification() {
    try {
      // Notification channels exist only from API 26.
      if(Build.VERSION.SDK_INT >= 26) {
        createNotificationChannel();
      }
      final Notification notification =
          new NotificationCompat.Builder(this, SERVICE_CHANNEL_ID)
            .setContentTitle(SERVICE_TITLE)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .build();
      // The three-argument startForeground, which takes a service type, is used only from Q
      // onward. Any Throwable here is logged, and the service continues without failing onCreate.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        WelvavexServiceNotificationApi.startForegroundCompat(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
      }
      else {
        startForeground(NOTIFICATION_ID, notification);
      }
    } catch (Throwable ex) {
      log.error("Caught Exception: " + ex.toString());
    } finally {
      log.debug("Done trying to start service...");
    }
  }

  private void createNotificationChannel() {
    final NotificationManager notificationManager = (NotificationManager)
       this.getSystemService(Context.NOTIFICATION_SERVICE);
    final NotificationChannel channel = WelvavexServiceNotificationApi.createChannel(
                SERVICE_CHANNEL_ID, SERVICE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
    channel.setDescription(SERVICE_CHANNEL_NAME);
    channel.enableLights(false);
    channel.enableVibration(false);
    notificationManager.createNotificationChannel(channel);
  }

  @Override
  public IBinder onBind(final Intent intent) {
    log.trace("onBind");
    // A new binder is made on each bind and holds the references current at that moment; clearing
    // hubAuthenticator later does not change binders already handed out.
    return new WelvavexServiceBinder(hubAuthenticator, backboneApiServices);
  }

  @Override
  public void onDestroy() {
    log.trace("onDestroy");

    if(welvavexData != null){
      welvavexData.stopMonitoring();
    }

    try {
      if(partnerDataFacade != null) {
        partnerDataFacade.stop();
      }
    } catch (Exception e) {
      log.info("Got exception on stop: {}", e.getMessage());
    }

    if(tripDeviceStateLogger != null) {
      tripDeviceStateLogger.stop();
    }

    hubAuthenticator = null;

    if (restartRequested) {
      restartRequested = false;
      log.info("OnDestroy: restart requested");
      Intent intent = new Intent(getApplicationContext(), ServiceRestartReceiver.class);
      // The broadcast is explicitly addressed to ServiceRestartReceiver and uses request code 1
      // with FLAG_IMMUTABLE.
      PendingIntent pintent = PendingIntent.getBroadcast(this, 1, intent,
          PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
      // For example, a current time of 1,000,000 ms plus the 15,000 ms delay gives an alarm at
      // 1,015,000 ms. RTC_WAKEUP treats this as wall-clock time and wakes the device.
      long restartTime = DefaultTimeServer.getInstance().getCurrentTimeMillis()
          + RESTART_DELAY.toMillis();
      log.warn("OnDestroy: Starting restart countdown: {} seconds ({})...",
              RESTART_DELAY.getSeconds(), new Date(restartTime));
      alarm.set(AlarmManager.RTC_WAKEUP, restartTime, pintent);
    }

    stopSelf();
  }

  @Override
  public void restart() {
      log.warn("Restarting...");
      // The flag must be set before stopSelf, so that the resulting onDestroy schedules the
      // restart alarm.
      restartRequested = true;
      stopSelf();
  }

  private void requestServiceTermination(){
    this.serviceTerminationRequested = true;
  }

  private boolean isServiceTerminationRequested(){
    return this.serviceTerminationRequested;
  }
}
