/*
 * Exposes the underlying platform object that an adapter delegates to.
 */
package com.dalraren.tfp.wrappers;

public interface Wrapped<T> {
	public T getWrapped();
}
