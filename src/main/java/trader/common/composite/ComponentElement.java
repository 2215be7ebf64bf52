package trader.common.composite;

/**
 * A named part of a composite window (an order ticket's panel): its key, its name and its label.
 */
public class ComponentElement {
    private final String key;
    private final String name;
    private final String label;

    public ComponentElement(String key, String name, String label) {
        this.key = key;
        this.name = name;
        this.label = label;
    }
}
