/*
 * Binds BaseObservable to RegistrationListener, giving the registerer a listener collection to add
 * to and notify.
 */
package com.dalraren.tfp.common.registration;

import com.dalraren.tfp.common.utils.BaseObservable;

public class RegistrationObservable extends BaseObservable<RegistrationListener> {
}
