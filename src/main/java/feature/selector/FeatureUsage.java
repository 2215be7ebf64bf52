package feature.selector;

import java.util.Date;

import jclient.AppContext;

/**
 * Which feature was used last, and when.
 */
public class FeatureUsage implements java.io.Serializable {
    private String featureName;
    private Date lastUsed;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setLastUsed(Date lastUsed) {
        this.lastUsed = lastUsed;
    }

    /**
     * The rule's feature becomes the last one used, now.
     */
    public synchronized void record(FeatureRule rule) {
        setFeatureName(rule.getKey());
        setLastUsed(new Date());
        // kept with the session's settings, whose saved list holds every feature used and when
        AppContext app = AppContext.getInstance();
        if (app != null && app.getSettings().getLastUsedFeatures() != null)
            app.getSettings().getLastUsedFeatures().record(rule);
    }

    public void markUsed(FeatureRule rule) {
        record(rule);
    }

    public void track(FeatureRule rule) {
        record(rule);
    }

    public Date getLastUsed() {
        return lastUsed;
    }
}
