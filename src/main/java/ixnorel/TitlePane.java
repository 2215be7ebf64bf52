/*
 * Each add appends name=value, with ", " before all but the first, and toString closes the
 * bracket. For example, add("a", 1).add("b", true) gives "Name::[a=1, b=true]".
 */
package ixnorel;

/**
 * Builds the one-line description of a request for the log: its class name and its named values.
 */
public class TitlePane {
    private final StringBuffer sb = new StringBuffer();
    private boolean empty = true;

    public TitlePane(Object owner) {
        String name = owner.getClass().getName();
        // Keeps only the part after the last dot; without a dot, lastIndexOf gives -1 and the
        // whole name stays.
        sb.append(name.substring(name.lastIndexOf('.') + 1)).append("::[");
    }

    public TitlePane add(String name, Object value) {
        if (!empty) {
            sb.append(", ");
        }
        empty = false;
        sb.append(name).append('=').append(value);
        return this;
    }

    public TitlePane add(String name, String value) {
        return add(name, (Object) value);
    }

    public TitlePane add(String name, boolean value) {
        return add(name, Boolean.valueOf(value));
    }

    public TitlePane add(String name, int value) {
        return add(name, Integer.valueOf(value));
    }

    public String toString() {
        // The bracket goes only on the result, so adds may follow.
        return sb.toString() + "]";
    }
}
