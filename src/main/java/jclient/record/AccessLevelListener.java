package jclient.record;

public interface AccessLevelListener {
    /**
     * Receives the namespace object and an action value for each access-level change.
     */
    void onAccessLevelChanged(Object namespace, IAccessLevelListener$Action value);
}
