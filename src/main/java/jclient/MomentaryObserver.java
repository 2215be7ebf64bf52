package jclient;

public interface MomentaryObserver {
    public static enum DataType {
    }
}
