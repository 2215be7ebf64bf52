package jutils;

/**
 * Passes exceptions that no thread catches to ExceptionHandler.
 */
class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public void uncaughtException(Thread t, Throwable e) {
        new ExceptionHandler().handle(e);
    }
}
