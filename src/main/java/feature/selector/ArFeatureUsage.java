package feature.selector;

import java.util.Date;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The saved records of the features used last, kept with the settings.
 */
public class ArFeatureUsage extends Vector implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return FeatureUsage.class;
    }

    public String getListName() {
        return null;
    }

    /**
     * Drops the records an older settings file left without a feature name.
     */
    public void initialize() {
        for (int i = size() - 1; i >= 0; i--) {
            FeatureUsage usage = (FeatureUsage) get(i);
            if (usage == null || usage.getFeatureName() == null)
                remove(i);
        }
    }

    /**
     * The rule's feature was used now: its record takes the time, or a new record is added.
     */
    public synchronized void record(FeatureRule rule) {
        for (int i = 0; i < size(); i++) {
            FeatureUsage usage = (FeatureUsage) get(i);
            if (rule.getKey().equals(usage.getFeatureName())) {
                usage.setLastUsed(new Date());
                return;
            }
        }
        FeatureUsage usage = new FeatureUsage();
        usage.setFeatureName(rule.getKey());
        usage.setLastUsed(new Date());
        add(usage);
    }
}
