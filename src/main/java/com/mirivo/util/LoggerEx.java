/*
 * Wraps a java.util.logging Logger named after a class's fully qualified name; only getLogger
 * creates instances.
 */
package com.mirivo.util;

import java.util.logging.Logger;

/**
 * Named logger of a class.
 */
public class LoggerEx {
	private final Logger logger;

	private LoggerEx(Logger logger) {
		this.logger = logger;
	}

	public static LoggerEx getLogger(Class<?> clazz) {
		return new LoggerEx(Logger.getLogger(clazz.getName()));
	}
}
