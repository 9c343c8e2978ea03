package app.crash;

import logging.Logger2;

/**
 * Default handler for uncaught exceptions: logs the exception and hands it on to the handler that
 * was the default when this one was created, so the process still ends as it would have.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger2.log("Uncaught exception in " + thread.getName() + ": " + throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
