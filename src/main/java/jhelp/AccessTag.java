/*
 * A help page handle whose path is the constant's own name; the private constructor limits
 * instances to the one constant.
 */
package jhelp;

/**
 * A help page known by its path.
 */
public class AccessTag {
    public static final AccessTag RISK_MODELER_PATH = new AccessTag("RISK_MODELER_PATH");

    private final String path;

    private AccessTag(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String toString() {
        return path;
    }
}
