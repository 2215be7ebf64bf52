package jclient.record;

public interface IAccessLevelListener {
    public static class Action {
    }
}
