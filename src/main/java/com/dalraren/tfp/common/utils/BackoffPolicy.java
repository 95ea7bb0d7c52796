package com.dalraren.tfp.common.utils;

/**
 * Describes a backoff policy for a repeated operation.
 * <p>
 * The backoff delay is reinitialized to its default value with the help of the function
 * 'reset'.  A call to function 'next' will give the next value of the backoff time in
 * milliseconds.
 */
public interface BackoffPolicy {

    /**
     * Returns the next value for the backoff time in the backoff policy in milliseconds
     * @return the next backoff time in milliseconds.
     */
    long next();

    /**
     * Returns the policy to the default backoff strategy.
     */
    void reset();
}
