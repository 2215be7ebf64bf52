package feature.selector.menu;

import javax.swing.JFrame;

import feature.selector.FeatureRule;

import jclient.AppContext;

/**
 * Starts a feature from a menu: the use of the feature is recorded, then the callback opens it.
 */
public class FeatureLauncher {

    /** The callback knows the window it opens the feature for; nothing reads the owner frame. */
    public static void launch(JFrame owner, FeatureRule feature, Runnable callback) {
        AppContext.getInstance().getFeatureUsage().record(feature);
        callback.run();
    }
}
