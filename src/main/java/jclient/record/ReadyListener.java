package jclient.record;

public interface ReadyListener {
}
