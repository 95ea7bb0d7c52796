/*
 * Platform-neutral package details; only the version name is carried.
 */
package com.dalraren.tfp.wrappers.pm;

public class PackageInfo {
	public String versionName;
}
