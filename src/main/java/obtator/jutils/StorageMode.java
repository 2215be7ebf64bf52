/*
 * A typed constant with a single instance, CURRENT, whose toString gives its name; the private
 * constructor allows no other instances.
 */
package obtator.jutils;

/** Which stored records are read. */
public class StorageMode {
    public static final StorageMode CURRENT = new StorageMode("CURRENT");

    private final String name;

    private StorageMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
