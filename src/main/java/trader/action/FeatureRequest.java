package trader.action;

import javax.swing.Icon;

import feature.selector.FeatureRule;

/**
 * A request to use a feature: the rule that grants it, the icon it shows, and what runs once the
 * request may go on.
 */
public class FeatureRequest {
    private final Object owner;
    private final Runnable onContinue;
    private final Object context;
    private final FeatureRule feature;
    private final Icon icon;

    public FeatureRequest(Object owner, Runnable onContinue, Object context, FeatureRule feature, Icon icon) {
        this.owner = owner;
        this.onContinue = onContinue;
        this.context = context;
        this.feature = feature;
        this.icon = icon;
    }
}
