/*
 * Fetches platform package info and returns it in wrapper form.
 */
package com.dalraren.tfp.wrappers.pm;

public class AndroidPackageManager implements PackageManager {
	private final android.content.pm.PackageManager pm;

	public AndroidPackageManager(android.content.pm.PackageManager pm) {
		this.pm = pm;
	}

	@Override
	public PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException {
		try {
			return new AndroidPackageInfo(pm.getPackageInfo(packageName, flags));
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			// Converts the platform exception so callers depend only on the wrapper type; its
			// message is the package name.
			throw new NameNotFoundException(packageName);
		}
	}
}
