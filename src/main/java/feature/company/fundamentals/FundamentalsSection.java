package feature.company.fundamentals;

import feature.selector.FeatureRule;

/** A section as the sections table lists it: the section manager's section under the panel's name. */
public interface FundamentalsSection extends HoverHandler {
    /** The feature the section shows, as the feature selector knows it. */
    FeatureRule getKey();

    /** The id the feature tree finds the section's feature by. */
    String getFeatureId();

    boolean isEnabled();

    /** Whether the user holds the section's feature. */
    boolean isSubscribed();

    /** Whether the user may give the section another name: the sections the user's scans make. */
    boolean isRenamable();
}
