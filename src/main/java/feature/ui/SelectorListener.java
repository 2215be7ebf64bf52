package feature.ui;

/**
 * Told what a selector selected under the key the listener was added for.
 */
public interface SelectorListener {

    void selected(Object key, Object value);
}
