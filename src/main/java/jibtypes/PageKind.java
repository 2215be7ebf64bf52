/*
 * Named constant: STANDARD is the only instance shown; the protected constructor lets subclasses
 * define more kinds.
 */
package jibtypes;

public class PageKind {
    public static final PageKind STANDARD = new PageKind("STANDARD");

    private final String name;

    protected PageKind(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
