package feature.subscription;

import feature.selector.Feature;
import feature.selector.FeatureRule;

import jclient.AppContext;

/**
 * A data service sold apart from the session's market data, as the catalogue's feature for it
 * stands in the running session: no login message names its subscribers, so none counts as
 * subscribed; the subscription page names it by the feature's service parameter.
 */
public class ServiceSubscription {
    private final FeatureRule rule;
    private final boolean required;

    /**
     * With required set, the data of the service is shown only to a subscriber.
     */
    public ServiceSubscription(FeatureRule rule, boolean required) {
        this.rule = rule;
        this.required = required;
    }

    private Feature getFeature() {
        return AppContext.getInstance().getFeatures().getFeature(rule);
    }

    public boolean isRequired() {
        return required;
    }

    /** No login message names a service's subscribers, so none counts as subscribed (as UserInfo.isPaid answers unpaid). */
    public boolean isSubscribed() {
        return false;
    }

    public String getServiceName() {
        return getFeature().getParameter();
    }
}
