/*
 * Shows a WebView driven by WebviewManager and keeps the WelvavexService running behind it.
 * onCreate starts the service. onStart and onStop bind and unbind it while the activity is
 * visible, and the remaining lifecycle calls are forwarded to the manager. When binding succeeds,
 * the binder is handed to the manager as its configuration provider. If the service connection
 * drops, the activity finishes and the whole process is killed.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalraren.tfp.android.logging.AndroidFirebaseCrashlyticsApi;
import com.dalraren.tfp.common.utils.AndroidServiceUtils;
import com.dalraren.tfp.common.utils.PowerManagerUtils;
import com.dalraren.tfp.common.webview.TfpPartnerConfigDataProvider;
import com.dalraren.tfp.common.webview.WebviewManager;

public class MainActivity extends AppCompatActivity {
    private WebviewManager webViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed only for its constructor's effects; the instance is not kept.
        new AndroidFirebaseCrashlyticsApi();
        Log.i(this.getClass().getName(), "onCreate starting service...");
        Log.i(getClass().getName(), "Asking for permissions to disable battery optimization...");
        PowerManagerUtils.disableBatteryOptimization(this);

        // Any Throwable from layout inflation, service start or manager creation is logged and
        // swallowed, so onCreate itself always returns normally.
        try {
            setContentView(R.layout.activity_main);
            SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.refreshLayout);
            // The service is started explicitly here, because the bind in onStart uses flag 0 and
            // therefore does not create it.
            AndroidServiceUtils.startService(this, new Intent(this, WelvavexService.class));
            this.webViewManager = new WebviewManager((WebView) findViewById(R.id.webview), swipeRefreshLayout, this,
                                                      new Intent(this, WelvavexService.class));
        }  catch (Throwable ex) {
            Log.i(this.getClass().getName(), "onCreate Caught Exception: " + ex.toString());
        } finally {
            Log.i(this.getClass().getName(), "onCreate done trying to start service...");
        }
    }

    @Override
    protected void onStart() {
        Log.i(this.getClass().getName(), "onStart called ...");
        super.onStart();

        webViewManager.init();
        // Flag 0 means no auto-create: the connection is made only if the service is already
        // running.
        bindService(new Intent(this, WelvavexService.class), welvavexConnection, 0);
    }

    @Override
    protected void onStop() {
        Log.i(this.getClass().getName(), "onStop called ...");
        webViewManager.disconnect();
        // Paired with the bind in onStart.
        unbindService(welvavexConnection);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(this.getClass().getName(), "onDestroy called...");
        webViewManager.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        webViewManager.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webViewManager.onPause();
        super.onPause();
    }

    private final ServiceConnection welvavexConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder welvavexService) {
            Log.i(getClass().getName(), "binder: onServiceConnected()");
            // The cast holds because WelvavexService.onBind returns a WelvavexServiceBinder, which
            // implements TfpPartnerConfigDataProvider.
            webViewManager.start((TfpPartnerConfigDataProvider) welvavexService);
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.i(getClass().getName(), "binder: onServiceDisconnected stopping webview...");
            // Losing the service ends the app entirely: the webview stops, the activity finishes,
            // and then the process is killed and the JVM exits.
            webViewManager.stop();
            finish();
            // force the whole process to exit
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    };
}
