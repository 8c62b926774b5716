// Stands in for the host's API (the host program is not in this repository).
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log {

	private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

	private Log() {
	}

	public static void warning(String message, Throwable throwable) {
		LOGGER.log(Level.WARNING, message, throwable);
	}
}
