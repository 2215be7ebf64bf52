package feature.selector;

/**
 * Told when the selection of a feature selector changes.
 */
public interface SelectorListener {
    void selectionChanged(SelectorEvent event);
}
