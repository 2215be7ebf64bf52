package feature.selector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The features of the catalogue as the session holds them, for the configuration's feature
 * tree: which exist, which have nothing to show, and whose subscription is no longer in force.
 */
public class FeatureSet {
    private final FeatureRegistry features;

    public FeatureSet(FeatureRegistry features) {
        this.features = features;
    }

    /**
     * The session's feature for each rule of the catalogue that has a key, in catalogue order; the
     * tree's root (FeatureCatalog.ROOT) holds them and is none of them.
     */
    public Feature[] getFeatures() {
        List result = new ArrayList();
        FeatureRule[] rules = catalogueRules();
        for (int i = 0; i < rules.length; i++)
            if (rules[i] != FeatureCatalog.ROOT)
                result.add(features.getFeature(rules[i]));
        return (Feature[]) result.toArray(new Feature[result.size()]);
    }

    /**
     * The rules of the catalogue that have a key, in catalogue order.
     */
    private static FeatureRule[] catalogueRules() {
        List result = new ArrayList();
        Field[] fields = FeatureCatalog.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() != FeatureRule.class || !Modifier.isStatic(fields[i].getModifiers()))
                continue;
            try {
                FeatureRule rule = (FeatureRule) fields[i].get(null);
                if (rule != null && rule.getKey() != null && rule.getKey().length() > 0)
                    result.add(rule);
            }
            catch (IllegalAccessException e) {
                // not a readable rule of the catalogue
            }
        }
        return (FeatureRule[]) result.toArray(new FeatureRule[result.size()]);
    }

    /**
     * The rule of the catalogue whose key is the configuration node's tag; null when no rule has
     * it.
     */
    public FeatureRule findByTag(String tag) {
        return ruleFor(tag);
    }

    /**
     * The rule of the catalogue with the key; null when no rule has it.
     */
    static FeatureRule ruleFor(String key) {
        if (key == null)
            return null;
        FeatureRule[] rules = catalogueRules();
        for (int i = 0; i < rules.length; i++) {
            if (rules[i].getKey().equals(key))
                return rules[i];
        }
        return null;
    }

    /**
     * A feature with no name has nothing to show in the tree.
     */
    public boolean isHidden(String id) {
        // an item of no feature is hidden by none
        if (id == null)
            return false;
        Feature feature = features.getFeature(id);
        return feature == null || feature.getName() == null || feature.getName().trim().length() == 0;
    }

    /**
     * A feature the session does not know under the id cannot be offered.
     */
    public boolean isDisabled(String id) {
        return features.getFeature(id) == null;
    }

    /**
     * The feature's subscription is no longer in force at the date: it is not valid, or the
     * date has reached the end of its subscription.
     */
    public boolean isExpired(Feature feature, Date date) {
        Date expiry = feature.getExpiry();
        return !feature.isValid() || (expiry != null && !date.before(expiry));
    }

    /**
     * A feature the configuration tree leaves out, and so its search and the feature selector: one
     * the catalogue has no rule for, or one with no name to show. A null id (a setting that needs
     * no feature) is never excluded.
     */
    public boolean isExcluded(String id) {
        if (id == null)
            return false;
        FeatureRule rule = ruleFor(id);
        if (rule == null)
            return true;
        Feature feature = features.getFeature(rule);
        return feature.getName() == null || feature.getName().trim().length() == 0;
    }

    public void addListener(FeatureListener listener) {
        features.addListener(listener);
    }
}
