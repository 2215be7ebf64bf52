package feature.company.fundamentals.types;

import feature.selector.Feature;
import feature.selector.FeatureRule;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * A row of the fundamentals window's summary: a title the user clicks to open the item's page,
 * the feature the page needs, and whether the row is the one selected. An item tagged
 * TagConstants.ICON_TAG shows an icon with its tooltip beside the title.
 */
public class FundamentalsItem {
    private final FundamentalsType type;
    private final DescriptionTag tag;
    private final String title;
    private final String tooltip;
    private final FeatureRule feature;
    private boolean selected;

    public FundamentalsItem(FundamentalsType type, DescriptionTag tag, String title, String tooltip, FeatureRule feature) {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.tooltip = tooltip;
        this.feature = feature;
    }

    /** The type of the page the item opens. */
    public FundamentalsType getType() {
        return type;
    }

    public DescriptionTag getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTooltip() {
        return tooltip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFeatureId() {
        return feature.getKey();
    }

    /** The session's feature of the item: its subscription. */
    public Feature getSubscription() {
        return AppContext.getInstance().getFeatures().getRegistry().getFeature(feature);
    }

    /** The service the subscription manager offers for the item. */
    public String getSubscriptionId() {
        return getSubscription().getParameter();
    }

    /** Whether the user may use the item's feature. */
    public boolean isEnabled() {
        return AppContext.getInstance().getFeatures().getRegistry().isEnabled(feature);
    }

    /** Whether the user activated the item's feature. */
    public boolean isActivated() {
        return getSubscription().isActive();
    }

    /** A row whose feature the user has not activated is activated by its first click. */
    public boolean needsActivation() {
        return !isActivated();
    }

    public String toString() {
        return title;
    }
}
