package jclient;

public interface DeepRecordObservable {
    public static class Scope {
    }
}
