package jclient.action.ui2menu;

import jclient.action.HelpMenuBuilder;

/**
 * The feature menu's links: the lines of the user's feature profile, written like the help links
 * ("acctmgmt://NAME=label", headers, submenus). The parser records each acctmgmt feature in the
 * feature menu as it builds the item.
 */
public class FeatureHelpBuilder extends HelpMenuBuilder {
    public FeatureHelpBuilder(String[] featureProfile) {
        super(featureProfile);
    }
}
