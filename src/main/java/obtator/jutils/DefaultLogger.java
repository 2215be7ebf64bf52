/*
 * Logger that passes each message on to the application log at info level.
 */
package obtator.jutils;

class DefaultLogger implements Logger {
    public void log(String message) {
        AppLog.info(message);
    }
}
