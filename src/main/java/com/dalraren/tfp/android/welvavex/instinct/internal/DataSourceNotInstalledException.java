/*
 * Unchecked IllegalArgumentException subclass that startDataService throws when Backbone is
 * missing.
 */
package com.dalraren.tfp.android.welvavex.instinct.internal;

public class DataSourceNotInstalledException  extends IllegalArgumentException{
    public DataSourceNotInstalledException(String s) {
        super(s);
    }
}
