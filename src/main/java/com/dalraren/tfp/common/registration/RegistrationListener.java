/*
 * Callback for registration outcomes; PartnerRegisterer calls onChange with the final status at
 * the end of each run.
 */
package com.dalraren.tfp.common.registration;

public interface RegistrationListener {
    void onChange(RegistrationStatus registrationStatus);
}
