package jconnection.service;

/**
 * The data type of a contract key. ANY in a pattern matches every type that matchesAny; the key
 * text goes into the key's hash text.
 */
public enum DataMode {
    DEFAULT("D", true),
    ALL("A", true),
    SNAPSHOT("S", true),
    ANY("*", false),
    CANCEL_QUERY("C", false);

    /**
     * 0 in normal operation; the code branches on other values.
     */
    public static int mode;

    private final String key;
    private final boolean matchesAny;

    private DataMode(String key, boolean matchesAny) {
        this.key = key;
        this.matchesAny = matchesAny;
    }

    public String getKey() {
        return key;
    }

    public boolean matchesAny() {
        return matchesAny;
    }
}
