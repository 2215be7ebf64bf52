package jconnection.service;

/**
 * Work that waits for a service and runs once it is there.
 */
public interface PendingTask {
    void run();
}
