package jclient;

public interface RowLifecycle {

    String getOrder();
}
