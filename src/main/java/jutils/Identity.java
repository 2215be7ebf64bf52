package jutils;

/**
 * An id, or a set of int ids kept in the order they were added.
 */
public class Identity extends IntList {
    private final long id;

    public Identity() {
        this(0);
    }

    public Identity(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void add(int[] ids) {
        addAll(ids);
    }

    public boolean equals(Object o) {
        return o instanceof Identity && ((Identity) o).id == id && java.util.Arrays.equals(((Identity) o).toArray(), toArray());
    }

    public int hashCode() {
        return (int) (id ^ (id >>> 32)) * 31 + java.util.Arrays.hashCode(toArray());
    }
}
