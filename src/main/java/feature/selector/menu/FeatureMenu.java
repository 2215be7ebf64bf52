package feature.selector.menu;

import javax.swing.JOptionPane;

import feature.selector.Feature;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;
import feature.selector.Features;
import ji18n.Language;
import jclient.AppContext;
import pelbetec.InsufficientDataException;
import pelbetec.ScanOwner;

/**
 * Offers a feature that an action needs and that is not enabled: tells the user which feature it
 * is and under which menu key it is offered, and runs the waiting action once the feature has
 * been enabled (only the last action refused for it). The feature itself is never enabled from here.
 */
public class FeatureMenu {
    /** The one waiting action of each feature: a later refusal replaces the earlier one. */
    private static final java.util.Map waiting = new java.util.HashMap();

    public static void show(final ScanOwner request, String menuKey) {
        final Feature feature = request.getFeature();
        final Features features = AppContext.getInstance().getFeatureManager();
        FeatureListener earlier = (FeatureListener) waiting.remove(feature);
        if (earlier != null)
            features.removeListener(earlier);
        FeatureListener listener = new FeatureListener() {
            public void featureChanged(FeatureChangeEvent event) {
                if (!feature.isEnabled()) return;
                features.removeListener(this);
                waiting.remove(feature);
                try {
                    request.run();
                }
                catch (InsufficientDataException e) {
                    JOptionPane.showMessageDialog(request.getOwner(), e.getMessage());
                }
            }
        };
        waiting.put(feature, listener);
        features.addListener(feature.getRule(), listener);
        String text = Language.getString("Feature_Not_Enabled") + ": " + feature.getName() + " (" + menuKey + ")";
        JOptionPane.showMessageDialog(request.getOwner(), text, Language.getString("Disabled_Functionality"),
            JOptionPane.INFORMATION_MESSAGE);
    }
}
