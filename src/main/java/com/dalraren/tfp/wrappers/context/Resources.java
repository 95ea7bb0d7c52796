package com.dalraren.tfp.wrappers.context;

public interface Resources {

	/**
	 * This is thrown in place of Android's own exception, so callers don't depend on
	 * android.content.res. Like Android's, it is unchecked.
	 */
	class NotFoundException extends RuntimeException {
		public NotFoundException() {
			super();
		}

		public NotFoundException(String name) {
			super(name);
		}
	}
}
