/*
 * Platform-neutral view of an app context; getSystemService names are matched against the
 * constants below, and callers cast the result.
 */
package com.dalraren.tfp.wrappers.context;

import com.dalraren.tfp.wrappers.pm.PackageManager;

import java.io.File;

public interface Context {
    public static final String AUDIO_SERVICE = "audio";
    public static final String CONNECTIVITY_SERVICE = "connectivity";

    Object getSystemService(String name);

    File getFilesDir();

    PackageManager getPackageManager();

    String getPackageName();
}
