package feature.selector.menu;

import feature.selector.Feature;

import jclient.AppContext;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Offers the user the feature found under a code, and tells the listener whether the offer was taken.
 */
public class FeatureSelectorMenu {
    public static void show(DialogListener listener, String code) {
        Feature feature = AppContext.getInstance().getFeatures().getFeature(code);
        String name = feature != null ? feature.getName() : code;
        if (StringUtils.confirm(AppContext.getMainWindow(), TagConstants.SUBSCRIBE.text() + " " + name + "?")) {
            listener.onOK();
        } else {
            listener.onCancel();
        }
    }
}
