package feature.integratedticket.orderentry;

import javax.swing.JPanel;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;
import feature.selector.FeatureRule;
import jclient.AppContext;

/**
 * A section of the order entry panel that belongs to a feature: it listens to changes of that
 * feature and is shown while the feature is selected.
 */
public class JtsLookAndFeel extends JPanel {
    private final FeatureRule feature;
    private final OrderEntryPanel owner;
    private final FeatureListener featureListener = new OwnerSelectorListener(this);

    public JtsLookAndFeel(FeatureRule feature, OrderEntryPanel owner) {
        this.feature = feature;
        this.owner = owner;
        AppContext.current().features().addListener(feature, featureListener);
    }

    public OrderEntryPanel getOwner() {
        return owner;
    }

    /** Whether the section's feature is selected; by default, whether it is enabled. */
    protected boolean isFeatureSelected() {
        return AppContext.current().features().isEnabled(feature);
    }

    /** Stops listening to the feature. */
    public void dispose() {
        AppContext.current().features().removeListener(featureListener);
    }

    /** A change of the feature shows or hides the section. */
    static void handleFeatureChange(JtsLookAndFeel section, FeatureChangeEvent event) {
        section.setVisible(section.isFeatureSelected());
    }
}
