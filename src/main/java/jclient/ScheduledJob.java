package jclient;

public interface ScheduledJob {
}
