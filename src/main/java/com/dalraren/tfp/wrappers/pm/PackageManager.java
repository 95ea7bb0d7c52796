/*
 * Platform-neutral package lookup; an unknown package name is reported through the nested checked
 * NameNotFoundException.
 */
package com.dalraren.tfp.wrappers.pm;

public interface PackageManager {
	PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException;

	class NameNotFoundException extends Exception {
		public NameNotFoundException() {
			super();
		}

		public NameNotFoundException(String packageName) {
			super(packageName);
		}
	}
}
