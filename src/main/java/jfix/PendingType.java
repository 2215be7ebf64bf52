package jfix;

/** A kind of pending orders page: its key and its name. */
public class PendingType {
    private final String key;
    private final String name;

    public PendingType(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
