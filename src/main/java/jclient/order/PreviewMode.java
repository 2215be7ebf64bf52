package jclient.order;

/**
 * How an order panel previews the order it builds.
 */
public class PreviewMode {
    public static final PreviewMode STANDARD = new PreviewMode("STANDARD");

    private final String name;

    private PreviewMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
