/*
 * Receives a contract when its record arrives, or an error message with its cause.
 */
package jclient.record;

import jclient.Contract2;

public interface RecordHandler {
    void onRecord(Contract2 contract);
    void onError(String message, Throwable error);
}
