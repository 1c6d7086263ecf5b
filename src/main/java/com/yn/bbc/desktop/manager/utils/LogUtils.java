package com.yn.bbc.desktop.manager.utils;

import org.apache.log4j.Logger;

/**
 * 日志工具类
 */
public class LogUtils {
	/**
	 * 返回caller调用方法的类
	 * 
	 * @return
	 */
	private static String getOuterCallerClassName() {
		// Frames 0 to 2 are getStackTrace, this method and the public LogUtils method, so the
		// search starts at 3. Any further LogUtils frames are skipped too. The JVM may omit
		// frames, hence the fallback.
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		String thisClassName = LogUtils.class.getName();
		for (int i = 3; i < stackTrace.length; i++) {
			String className = stackTrace[i].getClassName();
			if (!thisClassName.equals(className))
				return className;
		}
		// 如果全都出错则返回自身以利于排查代码
		return thisClassName;
	}

	/**
	 * debug级别日志
	 * 
	 * @param message
	 * @param t
	 */
	public static void debug(String message, Exception t) {
		// The logger is named after the calling class, so entries appear under the caller, not
		// LogUtils. The stack walk runs on every call, even when the level is disabled.
		Logger.getLogger(getOuterCallerClassName()).debug(message, t);
	}

	/**
	 * debug级别日志
	 * 
	 * @param message
	 */
	public static void debug(String message) {
		Logger.getLogger(getOuterCallerClassName()).debug(message);
	}

	/**
	 * debug级别日志
	 * 
	 * @param t
	 */
	public static void debug(Exception t) {
		// An exception alone is logged with an empty message.
		Logger.getLogger(getOuterCallerClassName()).debug("", t);
	}

	/**
	 * info级别日志
	 * 
	 * @param message
	 * @param t
	 */
	public static void info(String message, Exception t) {
		Logger.getLogger(getOuterCallerClassName()).info(message, t);
	}

	/**
	 * info级别日志
	 * 
	 * @param message
	 */
	public static void info(String message) {
		Logger.getLogger(getOuterCallerClassName()).info(message);
	}

	/**
	 * info级别日志
	 * 
	 * @param t
	 */
	public static void info(Exception t) {
		Logger.getLogger(getOuterCallerClassName()).info("", t);
	}

	/**
	 * warn级别日志
	 * 
	 * @param message
	 * @param t
	 */
	public static void warn(String message, Exception t) {
		Logger.getLogger(getOuterCallerClassName()).warn(message, t);
	}

	/**
	 * warn级别日志
	 * 
	 * @param message
	 */
	public static void warn(String message) {
		Logger.getLogger(getOuterCallerClassName()).warn(message);
	}

	/**
	 * warn级别日志
	 * 
	 * @param t
	 */
	public static void warn(Exception t) {
		Logger.getLogger(getOuterCallerClassName()).warn("", t);
	}

	/**
	 * error级别日志
	 * 
	 * @param message
	 * @param t
	 */
	public static void error(String message, Exception t) {
		Logger.getLogger(getOuterCallerClassName()).error(message, t);
	}

	/**
	 * error级别日志
	 * 
	 * @param message
	 */
	public static void error(String message) {
		Logger.getLogger(getOuterCallerClassName()).error(message);
	}

	/**
	 * error级别日志
	 * 
	 * @param t
	 */
	public static void error(Exception t) {
		Logger.getLogger(getOuterCallerClassName()).error("", t);
	}

	/**
	 * fatal级别日志
	 * 
	 * @param message
	 * @param t
	 */
	public static void fatal(String message, Exception t) {
		Logger.getLogger(getOuterCallerClassName()).fatal(message, t);
	}

	/**
	 * fatal级别日志
	 * 
	 * @param message
	 */
	public static void fatal(String message) {
		Logger.getLogger(getOuterCallerClassName()).fatal(message);
	}

	/**
	 * fatal级别日志
	 * @param t
     */
	public static void fatal(Exception t) {
		Logger.getLogger(getOuterCallerClassName()).fatal("", t);
	}


}
