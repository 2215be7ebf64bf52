package feature.configure.data_holders;

import feature.selector.FeatureSet;

import jclient.AppContext;

/**
 * The toolbar items a configuration page edits: the items now shown, the defaults they are reset
 * to, and the features that decide which items are offered.
 */
public abstract class IndexPanel {
    public abstract AppContext getAppContext();

    public abstract ItemList getItems();

    public abstract FeatureSet getFeatureSet();

    public abstract ItemList getDefaultItems();
}
