/*
 * Drives a WebView that shows a driver performance page: it reads fleet and user IDs from a
 * ConfigurationManager, fetches a bearer token and loads the page with an Authorization header.
 * Background work runs on a scheduled executor (one thread by default), while page loads and
 * dialogs are posted to the activity's UI thread through invokeOnUIThread. start stores the config
 * provider and checks the data source, then initToken fetches a token and calls refreshWebView;
 * swipe gestures and configuration listener callbacks cancel pending tasks and refresh again.
 * Main-frame load errors blank the page and schedule a back-off retry, a clean page finish resets
 * the back-off and cancels retries, and stop tears down the executor and the WebView.
 */
package com.dalraren.tfp.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalraren.tfp.common.AppDefaults;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.CustomerConfigurationListener;
import com.dalraren.tfp.common.configuration.CustomerInfo;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.UserConfigurationListener;
import com.dalraren.tfp.common.configuration.UserInfo;
import com.dalraren.tfp.common.utils.BackoffPolicy;
import com.dalraren.tfp.common.utils.ExponentialBackoffPolicy;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebviewManager {

    private static final Logger log = LoggerFactory.getLogger(WebviewManager.class);

    private static final String BLANK_PAGE_URL = "about:blank";
    private static final String TFP_UI_STATS_PAGE_URL_FORMAT = "driverPerformance?customer={0}&employee={1}";
    private static final String LOADING_TEXT = "Loading...";
    private static final String UNKNOWN_USER_TEXT = "User must be logged in to view True Fuel performance data.";
    private static final String NETWORK_ERROR_TEXT =
        "Network issue: Cannot retrieve True Fuel performance data. Will retry.";
    private static final String WEBPAGE_NOT_AVAILABLE_TEXT = "Webpage not available";
    private static final String DATASOURCE_NOT_INSTALLED_TEXT =
        "The hardware required to run this application was not detected. Please contact support for assistance.";
    private static final String DATASOURCE_NOT_ACCESSIBLE_TEXT =
        "The hardware data sources needed to run this application were not accessible. Please contact support for assistance.";
    private static final String DISMISS_DIALOG_TEXT = "";

    /**
     * Replaced and cleared only under dialogLock; volatile because dismissal can be reached from
     * the executor thread as well as the UI thread.
     */
    private volatile ProgressDialog progressDialog;
    private volatile AlertDialog alertDialog;
    /**
     * Null until start and again after stop; refreshWebView copies it into a local before its null
     * check so a concurrent stop cannot null it between the check and the use.
     */
    private volatile TfpPartnerConfigDataProvider partnerConfigData = null;
    private final StatsConfigurationListener configurationListener = new StatsConfigurationListener();

    private final WebView webView;
    private final Activity activity;
    private final Intent parentIntent;
    private final ScheduledThreadPoolExecutor refreshExecutor;
    private final BackoffPolicy backOffPolicy;

    public WebviewManager(WebView webView, SwipeRefreshLayout swipeRefreshLayout, Activity activity,
        Intent parentIntent) {

        // Gives ExponentialBackoffPolicy an array holding a single 15-second value (15000 ms) plus
        // a second argument of 5 minutes (300000 ms), and runs work on a one-thread executor.
        this(webView, swipeRefreshLayout, activity, parentIntent, new ScheduledThreadPoolExecutor(1),
            new ExponentialBackoffPolicy(new long[] {
                TimeUnit.SECONDS.toMillis(
                    15) }, TimeUnit.MINUTES.toMillis(5)));
    }

    // Constructor with an injectable executor and back-off policy.
    public WebviewManager(WebView webView, SwipeRefreshLayout swipeRefreshLayout, Activity activity, Intent parentIntent,
        ScheduledThreadPoolExecutor refreshExecutor, BackoffPolicy backOffPolicy) {

        this.webView = webView;
        this.activity = activity;
        this.parentIntent = parentIntent;
        this.refreshExecutor = refreshExecutor;
        this.backOffPolicy = backOffPolicy;

        // Cancelled retries leave the executor queue at once, so the queue sizes logged by
        // dumpQueue and cancelTasks count only live work.
        refreshExecutor.setRemoveOnCancelPolicy(true);

        // A pull-to-refresh drops pending work and starts a fresh load; the swipe spinner is
        // cleared straight away because the reload itself runs on the executor and shows its own
        // progress dialog.
        swipeRefreshLayout.setOnRefreshListener(() -> {

                log.debug("Page refresh requested via gesture...");
                cancelTasks();
                refreshWebView();
                swipeRefreshLayout.setRefreshing(false);
            }
        );

        // Enable javascript in WebViews
        webView.getSettings().setJavaScriptEnabled(true);
        // This loading dialog stays up from construction until a page finishes without an error.
        showProgress(LOADING_TEXT);

        webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {

                    log.debug("onPage finished url: {} view: {}", url, view);
                    log.debug("page title: {}", view.getTitle());
                    log.debug("loadUrlError: {}", loadUrlError);

                    // Titles are compared case-insensitively: the blank page used for clearing is
                    // ignored, a "Webpage not available" title marks the load as failed, and only
                    // a finish with no recorded error clears progress and stops retries.
                    if (BLANK_PAGE_URL.equalsIgnoreCase(view.getTitle())) {

                        log.debug("About blank page displayed. Ignore...");
                    } else if (WEBPAGE_NOT_AVAILABLE_TEXT.equalsIgnoreCase(view.getTitle())) {

                        log.debug("webpage not available ignoring...");
                        loadUrlError = true;

                    } else if (!loadUrlError) {

                        log.debug("No error, so remove progress indicator and reset back off..");
                        dismissProgress();
                        backOffPolicy.reset();
                        cancelTasks(); // Stop any active retries.
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                    log.debug("Webview onReceived error: {}", error.getDescription());
                    // Failures of subresources such as images or scripts are ignored; only a
                    // main-frame failure takes the blank-and-retry path.
                    if (!request.isForMainFrame()) {

                        return;
                    }
                    // Marks this load as failed so a later onPageFinished does not treat it as a
                    // success; loadUrl clears the flag for the next attempt.
                    loadUrlError = true;
                    // Clear the failed page before scheduling a retry.
                    invokeOnUIThread(() -> view.loadUrl(BLANK_PAGE_URL));
                    retryDueToNetworkError();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request,
                    WebResourceResponse errorResponse) {

                    log.debug("Webview onReceived http error: {}", errorResponse.getStatusCode());
                }

                @Override
                public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

                    // Returning true tells Android the render crash was handled so the app process
                    // is not killed; stop has already destroyed this WebView, which must not be
                    // used afterwards.
                    log.debug("Render process crashed..");
                    stop();
                    return true;
                }
            }
        );

    }

    /**
     * Replaces all pending work with one delayed refresh: if next() returns 15000, refreshWebView
     * is called 15 s later and the network-error dialog stays up meanwhile; that call then submits
     * its own immediate task.
     */
    private void retryDueToNetworkError() {

        cancelTasks();
        showProgress(NETWORK_ERROR_TEXT);
        long delay = backOffPolicy.next();
        log.debug("Scheduling a retry in {}ms.", delay);
        ScheduledFuture task = refreshExecutor.schedule(this::refreshWebView, delay, TimeUnit.MILLISECONDS);
        log.debug("Added task {} for retry", task);
        taskList.add(task);
    }

    /**
     * Holding the activity's monitor keeps the shutdown check and the post together; runOnUiThread
     * runs the task at once when already on the UI thread, so in that case the lock is held for
     * the whole task.
     */
    private void invokeOnUIThread(Runnable uiTask) {

        // Be wary of calling with a lock already held as invoking the task can take time.
        synchronized (activity) {

            if (activityShuttingDown()) {

                return;
            }

            activity.runOnUiThread(uiTask);
        }
    }

    /**
     * Dismisses the current progress dialog before showing another, so at most one indeterminate
     * dialog is on screen and its text reflects the latest state.
     */
    private void showProgress(String text) {

        invokeOnUIThread(() -> {

                synchronized (dialogLock) {

                    log.debug("Show Progress dismiss last progress...");
                    dismissProgress();
                    log.debug("Show Progress showing progress dialog...");
                    progressDialog = ProgressDialog.show(activity, "", text, true);
                    log.debug("Show Progress done...");
                }
            }
        );
    }

    /**
     * Builds a non-cancelable dialog whose only button, OK, stops the parent service and this
     * manager, so dismissing it ends the page for good.
     */
    private void showAlertAndExit(String text) {

        invokeOnUIThread(() -> {

                synchronized (dialogLock) {

                    log.debug("Show Alert showing '{}' ...", text);

                    alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                log.debug("onClick: OK");
                                // Errors raised while shutting down are ignored.
                                try {
                                    activity.stopService(parentIntent);
                                    stop();
                                } catch (Throwable e) {
                                    log.debug("Ignoring termination exception: {}", e.getMessage());
                                }
                            }
                        }).setNegativeButton(null, null).setMessage(text).create();
                    alertDialog.show();
                    // The button is read only after show(), when the dialog's buttons exist, and
                    // is then widened to fill the dialog.
                    final Button b1 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    ViewGroup.LayoutParams layoutParams = b1.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    b1.setLayoutParams(layoutParams);
                    log.debug("Show Alert done...");
                }
            }
        );
    }

    /**
     * Serialises showing and dismissing progressDialog across the UI and executor threads.
     */
    private final Object dialogLock = new Object();

    /**
     * Skips dismissal while the activity is finishing or destroyed; stop calls the unconditional
     * variant so the dialog is still removed during teardown.
     */
    private void dismissProgress() {

        log.debug("Dismiss Progress...");

        if (activityShuttingDown()) {

            return;
        }

        dismissProgressUnconditionally();
    }

    private void dismissProgressUnconditionally() {

        synchronized (dialogLock) {

            if (progressDialog != null && progressDialog.isShowing()) {

                log.debug("Dismiss progress...");
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * First load after start: fetching the token before refreshWebView sends a token failure
     * straight to the back-off retry; refreshWebView then requests the token again for the actual
     * load.
     */
    private void initToken() {

        log.debug("Init token...");
        cancelTasks();

        Future task = refreshExecutor.submit(() -> {

                try {

                    log.debug("Get token in init...");
                    getToken();
                    log.debug("Got token in init done..");
                    refreshWebView();
                } catch (Exception e) {

                    log.error("Error retrieving bearer token in advance in init {}", e.getMessage());
                    retryDueToNetworkError();
                }
            }
        );

        log.debug("InitToken adding task {} with 0 delay", task);
        taskList.add(task);
    }

    /**
     * Per-load error flag: loadUrl clears it just before each page load, main-frame errors and a
     * "Webpage not available" title set it, and onPageFinished reads it.
     */
    private boolean loadUrlError = false;

    /**
     * A null token aborts quietly and leaves whatever progress dialog is showing; otherwise the
     * token travels as a Bearer Authorization header on the main page request.
     */
    private void loadUrl(String userId, String fleetId, String bearerToken) {

        if (Objects.isNull(bearerToken)) {

            log.info("Cannot make request for user stats because bearer Token is null.");

            return;
        }

        log.debug("Load url...");
        String statsUrl = constructUrl(fleetId, userId);
        log.debug("Stats page url: {}", statsUrl);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + bearerToken);
        loadUrlError = false;
        invokeOnUIThread(() -> webView.loadUrl(statsUrl, headers));
    }

    /**
     * Returns null when either ID is missing; otherwise, for example, a configured base "tfp" with
     * fleet "F1" and user "U7" gives "tfp/driverPerformance?customer=F1&employee=U7", with the
     * arguments inserted as-is without URL encoding.
     */
    private String constructUrl(String fleetId, String userId) {

        if (Objects.isNull(userId) || Objects.isNull(fleetId)) {

            log.info("Cannot construct stats page URL due to a null parameter: userId: {} fleet: {}", userId, fleetId);

            return null;
        }

        String baseTfpUiUrl = AppDefaults.get("tfpUiDevice.url");

        // A slash is added only when missing so the relative path always joins onto the base.
        if (!baseTfpUiUrl.endsWith("/")) {

            baseTfpUiUrl += "/";
        }

        return baseTfpUiUrl + MessageFormat.format(TFP_UI_STATS_PAGE_URL_FORMAT, fleetId, userId);
    }

    /**
     * Each refresh runs as a new executor task: without config it only shows Loading, a
     * data-source alert stops it, and otherwise it blanks the page, resolves fleet and user IDs,
     * fetches a token and loads the stats page. Any exception, including a failed configuration
     * future or a token timeout, is handled as a network error and retried with back-off.
     */
    private void refreshWebView() {

        Future task = refreshExecutor.submit(() -> {

                log.debug("Refresh Webview page...");
                dumpQueue();

                TfpPartnerConfigDataProvider localConfigData = partnerConfigData;

                if (localConfigData == null) {

                    log.debug("No config data available yet...");
                    showProgress(LOADING_TEXT);

                } else {

                    try {

                        if (!dataSourceAlert()) {

                            log.debug("Going to refresh so clearing page...");
                            invokeOnUIThread(() -> webView.loadUrl(BLANK_PAGE_URL));
                            log.debug("Config data is available...");
                            showProgress(LOADING_TEXT);
                            // Blocks the executor thread until the configuration future completes,
                            // with no timeout.
                            ConfigurationManager configurationManager = localConfigData.getConfigurationManager()
                                .get();
                            CustomerInfo customerInfo = configurationManager.getCustomerInfo();
                            DriverInfo driverInfo = configurationManager.getDriverInfo();

                            // Check for user info.
                            UserInfo userInfo = configurationManager.getUserInfo();
                            // Fleet comes from CustomerInfo and user from DriverInfo, but a
                            // non-empty UserInfo ID overrides the driver ID: driver "D1" with user
                            // "U1" loads the page for U1.
                            String fleetId = (customerInfo == null) ? null : customerInfo.getFleetId();
                            String userId = (driverInfo == null) ? null : driverInfo.getDriverId();

                            if (userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId()
                                .isEmpty()) {

                                userId = userInfo.getUserId();
                            }

                            log.info("UserInfo: {} driverInfo: {}", userInfo, driverInfo);

                            // A missing or empty ID leaves the logged-out message up until a
                            // configuration callback or swipe triggers another refresh.
                            if (fleetId == null || fleetId.isEmpty() || (userId == null || userId.isEmpty())) {

                                log.debug("userId/driverId or customerId is not available yet...");
                                showProgress(UNKNOWN_USER_TEXT);
                            } else {

                                log.debug("Get bearer token in refresh...");
                                // Waits up to 60 seconds on this executor thread for the token.
                                String bearerToken = getToken();
                                log.debug("Get bearer token in refresh done...");
                                loadUrl(userId, fleetId, bearerToken);
                            }
                        } else {

                            log.debug("Data is inaccessible ");
                        }

                    } catch (Exception e) {

                        log.error("Error retrieving bearer token during refresh message: {}", e.getMessage());
                        retryDueToNetworkError();
                    }
                }
            }
        );

        log.debug("Refresh webview adding task {} with 0 delay", task);
        taskList.add(task);
    }

    /**
     * An exception from either future is logged and counted as no alert, so loading goes ahead;
     * with no provider set, the result is also false.
     */
    private boolean dataSourceAlert() {

        boolean result = false;

        try {

            if (partnerConfigData != null) {

                // Access is only checked when the data source is installed.
                result = dataSourceAlert(!partnerConfigData.isDataSourceInstalled()
                    .get(), DATASOURCE_NOT_INSTALLED_TEXT) || dataSourceAlert(!partnerConfigData.isDataSourceAccessible()
                    .get(), DATASOURCE_NOT_ACCESSIBLE_TEXT);
            }
        } catch (Exception e) {

            result = false;
            log.error("Error checking for valid data source or data source access", e);
        }

        return result;
    }

    /**
     * When the flag is set, swaps the progress dialog for the exit alert and returns true so
     * callers skip loading.
     */
    private boolean dataSourceAlert(boolean dataSourceInvalid, String errorMessage) {

        boolean result = false;

        if (dataSourceInvalid) {

            dismissProgress();
            showAlertAndExit(errorMessage);
            result = true;
        }

        return result;
    }

    /**
     * True once the activity is finishing or destroyed; from then on UI tasks and conditional
     * dismissals are skipped.
     */
    private boolean activityShuttingDown() {

        synchronized (activity) {

            boolean result = false;

            if (activity.isFinishing() || activity.isDestroyed()) {

                result = true;
                log.debug("Activity is shutting down. Do not invoke UI task...");
            }

            return result;
        }
    }

    /**
     * Futures of the current round of work; every submission and retry adds one, and cancelTasks
     * cancels and clears them all.
     */
    private final List<Future<?>> taskList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Debug-only dump of the executor queue and of each tracked future, with remaining delay shown
     * for scheduled retries.
     */
    private void dumpQueue() {

        log.debug("queue size: {}", refreshExecutor.getQueue()
            .size());
        refreshExecutor.getQueue()
            .forEach((task) -> log.debug(task.toString()));
        taskList.forEach((task) -> log.debug("task: {} time left: {}ms IsDone: {} isCancelled: {}", task,
            task instanceof ScheduledFuture
                ? ((ScheduledFuture<?>) task).getDelay(TimeUnit.MILLISECONDS)
                : "none", task.isDone(), task.isCancelled()));
    }

    private void cancelTasks() {

        cancelTasks(false);
    }

    /**
     * Iterates inside synchronized(taskList) because streaming over a synchronized list is not
     * itself thread-safe; finished or already cancelled futures are just dropped. Only stop passes
     * true, interrupting a task blocked on a token or configuration future.
     */
    private void cancelTasks(boolean interrupt) {

        synchronized (taskList) {

            try {

                taskList.stream()
                    .filter(we -> !we.isCancelled() && !we.isDone())
                    .forEach((task) -> task.cancel(interrupt));

                taskList.clear();
            } catch (Exception e) {

                log.debug("** Interrupted exception on cancel...");
            }
        }

        log.debug("queue size: {}", refreshExecutor.getQueue()
            .size());
    }

    /**
     * Registers the listener so customer, driver and user changes refresh the page; disconnect
     * removes the same listener from the static registry.
     */
    public void init() {

        ConfigurationManager.addStaticConfigurationListener(configurationListener);
        log.info("onStart was called...");
    }

    public void disconnect() {

        ConfigurationManager.removeStaticConfigurationListener(configurationListener);
        log.info("onStop was called...");
    }

    /**
     * Stores the provider and, unless a data-source alert is raised, starts the token fetch that
     * leads to the first page load.
     */
    public void start(TfpPartnerConfigDataProvider configData) {

        log.info("Start called .. ");
        partnerConfigData = configData;

        if (!dataSourceAlert()) {

            initToken();
        }
    }

    /**
     * Interrupts running tasks, shuts the executor down and destroys the WebView; the executor
     * accepts no new work afterwards and the WebView must not be used again. The progress dialog
     * is dismissed even while the activity is finishing.
     */
    public void stop() {

        log.info("Stop called...");
        cancelTasks(true);
        refreshExecutor.shutdownNow();
        webView.removeAllViews();
        webView.destroy();

        dismissProgressUnconditionally();
        partnerConfigData = null;
    }

    /**
     * A timeout, failed future or interruption propagates to the caller, and both callers turn it
     * into a back-off retry; an IllegalStateException is logged as an early token request and
     * rethrown.
     */
    private String getToken() throws ExecutionException, InterruptedException, TimeoutException {

        TfpPartnerConfigDataProvider localConfigData = partnerConfigData;

        try {

            return localConfigData.getLatestBearerToken()
                .get(60, TimeUnit.SECONDS);
        } catch (IllegalStateException e) {

            log.error("Error: early request for authentication token");
            throw e;
        }
    }

    /**
     * Lifecycle hooks only log; pausing does not stop pending or scheduled retries.
     */
    public void onPause() {

        log.info("onPause called...");
    }

    public void onResume() {

        log.info("OnResume called...");
    }

    /**
     * Each of the three configuration changes cancels pending work and submits one fresh refresh,
     * so every update supersedes any queued retry.
     */
    private class StatsConfigurationListener implements
        DriverConfigurationListener, CustomerConfigurationListener, UserConfigurationListener {

        @Override
        public void onCustomerUpdate(CustomerInfo customerInfo) {

            log.debug("Customer changed, refresh webview...");
            cancelTasks();
            refreshWebView();

        }

        @Override
        public void onDriverUpdate(DriverInfo driverInfo) {

            log.debug("Driver changed, refresh webview...");
            cancelTasks();
            refreshWebView();

        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {

            log.debug("User changed, refresh webview...");
            cancelTasks();
            refreshWebView();
        }
    }
}
