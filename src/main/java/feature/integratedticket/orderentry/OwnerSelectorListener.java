/*
 * Forwards each feature change event, together with the stored owner, to the static
 * JtsLookAndFeel.handleFeatureChange handler.
 */
package feature.integratedticket.orderentry;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

class OwnerSelectorListener implements FeatureListener {

    final JtsLookAndFeel owner;

    OwnerSelectorListener(final JtsLookAndFeel owner) {
        this.owner = owner;
    }

    public void featureChanged(FeatureChangeEvent event) {
        JtsLookAndFeel.handleFeatureChange(owner, event);
    }

}
