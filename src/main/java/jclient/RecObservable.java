package jclient;

public interface RecObservable {
    public static enum FrozenRejectType {
    }

    public static enum Scope {
    }

    public static class ObserverType {
    }
}
