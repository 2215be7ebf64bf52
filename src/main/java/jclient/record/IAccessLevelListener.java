package jclient.record;

/**
 * Listener of a record's market data access level.
 */
public interface IAccessLevelListener {

    /** What changed in the access to a record's data. */
    public static class Action {
        public static final Action NO_DATA = new Action();
    }
}
