/*
 * Declares adding and removing listeners of type T.
 */
package com.dalraren.tfp.common.utils;

public interface Observable<T>
{
	public void addListener(T listener);

	public void removeListener(T listener);
}
