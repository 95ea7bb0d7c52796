package com.dalraren.tfp.common.utils;

/**
 * Service type that can be restarted
 *
 */
public interface RestartableService
{
	/**
	 * Restart behaviour, including when not yet started, is implementation defined.
	 */
	void restart();
}
