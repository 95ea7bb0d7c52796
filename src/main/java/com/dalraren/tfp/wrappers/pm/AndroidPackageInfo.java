/*
 * Copies only the version name from the platform package info.
 */
package com.dalraren.tfp.wrappers.pm;

class AndroidPackageInfo extends PackageInfo {
    public AndroidPackageInfo(android.content.pm.PackageInfo pi) {
        super();
        super.versionName = pi.versionName;
    }
}
