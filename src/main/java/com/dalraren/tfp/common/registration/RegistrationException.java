/*
 * Checked exception for a failed registration attempt; RegistrationClient wraps every failure in
 * it, and PartnerRegisterer retries with backoff when it catches one.
 */
package com.dalraren.tfp.common.registration;

public class RegistrationException extends Exception {
    public RegistrationException() {
    }

    public RegistrationException(String message) {
        super(message);
    }

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }

    public RegistrationException(Throwable cause) {
        super(cause);
    }
}
