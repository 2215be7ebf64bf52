package feature.selector;

import java.util.Date;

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
    }

    public void markUsed(FeatureRule rule) {
        record(rule);
    }

    public void track(FeatureRule rule) {
        record(rule);
    }
}
