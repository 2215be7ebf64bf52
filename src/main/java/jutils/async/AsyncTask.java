/*
 * One no-argument method of work; AsyncRunner calls it on a background thread.
 */
package jutils.async;

public interface AsyncTask {
    void execute();
}
