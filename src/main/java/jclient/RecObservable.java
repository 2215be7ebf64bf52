package jclient;

public interface RecObservable {
    /** Whether a frozen-data subscription was refused, and for which kind of subscription. */
    public static enum FrozenRejectType {
        NOT_REJECTED, REJECTED_SUBSCRIBE_REGULAR
    }

    /** Which observers a change reaches: all, only the API's, or all but the API's. */
    public static enum Scope {
        ALL, API, NON_API;

        public boolean mustBeNotified(QuoteListener observer) {
            switch (this) {
            case API:
                return FeedEvent.isPlainRecord(observer);
            case NON_API:
                return !FeedEvent.isPlainRecord(observer);
            default:
                return true;
            }
        }
    }

    /** Which observers a change reaches by the data they take: all, the frozen ones, or the live ones. */
    public static enum ObserverType {
        ALL, FROZEN, LIVE;

        public boolean mustBeNotified(QuoteListener observer) {
            switch (this) {
            case FROZEN:
                return FeedEvent.isFrozenRecord(observer);
            case LIVE:
                return !FeedEvent.isFrozenRecord(observer);
            default:
                return true;
            }
        }
    }
}
