package feature.selector;

/**
 * Answers whether the features of the catalogue are enabled, and tells listeners when that changes.
 */
public interface FeatureHandler {
    boolean isEnabled(FeatureRule rule);

    void enable(FeatureRule rule);

    /**
     * Running the handle given back removes the listener again.
     */
    Runnable addListener(FeatureListener listener);

    /**
     * Listens to the changes of one feature only.
     */
    void addListener(FeatureRule rule, FeatureListener listener);

    void removeListener(FeatureListener listener);

    void fireChanged(Feature feature);

    /**
     * Told each time the selection of one of the features changes.
     */
    void addSelectionListener(SelectorListener listener);

    /**
     * The features held here, to find one by its id.
     */
    FeatureRegistry getFeatureTree();

    /** Whether the feature selector (the configuration window's feature tree) is showing. */
    boolean isShowing();

    /** Opens the feature selector. */
    void open();

    /** Brings the feature selector to the front. */
    void toFront();
}
