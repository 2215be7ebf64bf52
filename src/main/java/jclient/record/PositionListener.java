package jclient.record;

public interface PositionListener {
}
