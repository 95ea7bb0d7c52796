package com.dalraren.tfp.android.welvavex.instinct;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Class that is associated with the Android manifest to be run during the onCreate() method
 *
 * <code>
 * <manifest xmlns:android="http://schemas.android.com/apk/res/android"
 *   ...>
 *
 *   <application
 *     ...>
 *
 *     <activity android:name=".ActivityName" />
 *
 *     <provider
 *       ...
 *       android:name="com.dalraren.tfp.android.welvavex.instinct.UncaughtExceptionHandlerContentProvider"
 *       android:authorities="com.dalraren.tfp.android.welvavex.instinct.UncaughtExceptionHandlerContentProvider"
 *       android:enabled="true"
 *       android:exported="true">
 *     </provider>
 *
 *     <service ... />
 *
 *   </application>
 * </manifest>
 * </code>
 *
 */
public class UncaughtExceptionHandlerContentProvider extends ContentProvider {
    /**
     * Default constructor
     */
    public UncaughtExceptionHandlerContentProvider() {
        super();
    }

    /**
     * Override the standard method with functionality to register a custom exception handler
     */
    @Override
    public boolean onCreate() {
        // Android creates content providers before Application.onCreate, so the handler is
        // installed early in process start.
        Log.d(this.getClass().getName(), "onCreate()");
        // The current default handler is captured and chained, so the existing crash behaviour
        // still runs after the restart broadcast.
        Thread.setDefaultUncaughtExceptionHandler(new WelvavexUncaughtCrashHandler(getContext(), Thread.getDefaultUncaughtExceptionHandler()));
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    /**
     * Override standard query method to do nothing
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The provider exists only for its onCreate side effect. Every data operation returns null
        // or 0.
        return null;
    }

    /**
     * Override standard getType method to do nothing
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Override standard insert method to do nothing
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Override standard delete method to do nothing
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Override standard update method to do nothing
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
