package feature.selector.menu;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.JOptionPane;

import jclient.AppContext;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import ji18n.Language;

/**
 * Offers a feature that is not turned on yet, in place of its action: when the user turns it on,
 * the action runs again.
 */
public class AlertMenu {

    /**
     * Asks whether to turn on the catalogue's feature of that title; on yes the feature is enabled
     * and the callback runs.
     */
    public static void show(Runnable callback, String title) {
        FeatureRule rule = findRule(title);
        if (rule == null)
            return;
        int answer = JOptionPane.showConfirmDialog(AppContext.getMainFrame(),
                Language.getString("Enable_Feature") + ": " + title, title, JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION)
            return;
        AppContext.getInstance().getFeatures().enable(rule);
        if (AppContext.getInstance().getFeatures().isEnabled(rule))
            callback.run();
    }

    /** The catalogue's feature of that title; null when none has it. */
    static FeatureRule findRule(String title) {
        Field[] fields = FeatureCatalog.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() != FeatureRule.class || !Modifier.isStatic(fields[i].getModifiers()))
                continue;
            try {
                FeatureRule rule = (FeatureRule) fields[i].get(null);
                if (rule != null && rule.title() != null && rule.title().equals(title))
                    return rule;
            }
            catch (IllegalAccessException e) {
                // not a readable rule of the catalogue
            }
        }
        return null;
    }
}
