package feature.selector.menu;

import feature.company.fundamentals.SelectionOkListener;
import feature.selector.Feature;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;
import feature.selector.Features;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Requests a feature the user does not hold.
 */
public class BuildFlags {
    /**
     * Once the user asks for the named feature, the listener runs when its permission in the session's
     * features changes to enabled.
     */
    public static void requestFeature(Component parent, final SelectionOkListener listener, final String name) {
        if (!StringUtils.confirm(parent, TagConstants.SUBSCRIBE.text() + " " + name + "?")) {
            return;
        }
        final Features features = AppContext.getInstance().getFeatures();
        features.addListener(new FeatureListener() {
            public void featureChanged(FeatureChangeEvent event) {
                Feature feature = event.getFeature();
                if (feature.getName().equals(name) && feature.isEnabled()) {
                    features.removeListener(this);
                    listener.confirm();
                }
            }
        });
    }
}
