package jclient;

public interface RecObservable {
    /** Whether a frozen-data subscription was refused, and for which kind of subscription. */
    public static enum FrozenRejectType {
        NOT_REJECTED, REJECTED_SUBSCRIBE_REGULAR
    }

    /** Which observers a change reaches: all, only the API's, or all but the API's. */
    public static enum Scope {
        ALL, API, NON_API
    }

    public static class ObserverType {
    }
}
