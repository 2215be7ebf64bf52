package jconnection.service;

public interface PendingTask {
}
