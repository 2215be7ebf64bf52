package jclient;

public interface RowLifecycle {
}
