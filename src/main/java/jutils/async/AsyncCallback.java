/*
 * Receives a task's outcome, with its result, through onSuccess or onFailure.
 */
package jutils.async;

public interface AsyncCallback {
    void onSuccess(AsyncResult result);

    void onFailure(AsyncResult result);
}
