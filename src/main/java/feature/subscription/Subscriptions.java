package feature.subscription;

import feature.selector.FeatureCatalog;

import jclient.Instrument2;
import jclient.MarketData;

/**
 * The session's market-data subscriptions, as the instruments' market data record them.
 */
public class Subscriptions {

    /**
     * Whether the instrument's market data is subscribed: live data, or delayed data when
     * delayed is set. An instrument without market data is not subscribed.
     */
    public boolean isSubscribed(Instrument2 instrument, boolean delayed) {
        MarketData md = instrument.getMarketData();
        if (md == null)
            return false;
        return delayed ? md.isSubscribedToDelayed() : md.isSubscribed();
    }

    /** The number of market-depth subscriptions the session holds at once. */
    public static int count() {
        return SubscriptionManager.count();
    }

    /** The issuer fundamentals service: the tangible book value of issuers is shown to its subscribers only. */
    private final ServiceSubscription issuerFundamentals = new ServiceSubscription(FeatureCatalog.ISSUER_FUNDAMENTALS, true);

    public ServiceSubscription getIssuerFundamentalsSubscription() {
        return issuerFundamentals;
    }
}
