/*
 * Sends log calls to the shared LogManager, wrapping level 0 as a normal message and any other
 * level as an error message; flush forwards to the manager and ignores any Throwable.
 */
package com.amap.api.col.mapcore;

public final class LogPrinter implements LogSink {
	@Override
	public final void log(int level, String tag, String content) {
		if (level == 0) {
			LogManager.getInstance(AppContextHolder.getContext()).write(LogMessageFactory.createMessage(tag, content));
		} else {
			LogManager.getInstance(AppContextHolder.getContext()).write(LogMessageFactory.createErrorMessage(tag, content));
		}
	}

	@Override
	public final void flush() {
		try {
			LogManager.getInstance(AppContextHolder.getContext()).flush();
		} catch (Throwable e) {
		}
	}
}
