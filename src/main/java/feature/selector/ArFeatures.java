package feature.selector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The saved features of the catalogue, one Feature per rule, kept with the settings.
 */
public class ArFeatures extends Vector implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return Feature.class;
    }

    public String getListName() {
        return null;
    }

    /**
     * Adds a feature for each rule of the catalogue that a fresh or older settings file lacks;
     * rules without a key are no features of their own and are skipped.
     */
    public void initialize() {
        Field[] fields = FeatureCatalog.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() != FeatureRule.class || !Modifier.isStatic(fields[i].getModifiers()))
                continue;
            FeatureRule rule;
            try {
                rule = (FeatureRule) fields[i].get(null);
            }
            catch (IllegalAccessException e) {
                continue;
            }
            if (rule == null || rule.getKey() == null || rule.getKey().length() == 0 || find(rule.getKey()) != null)
                continue;
            add(new Feature(rule));
        }
    }

    /**
     * The saved feature of the key, or null.
     */
    private Feature find(String key) {
        for (int i = 0; i < size(); i++) {
            Feature feature = (Feature) get(i);
            if (feature != null && key.equals(feature.getKey()))
                return feature;
        }
        return null;
    }
}
