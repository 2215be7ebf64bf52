package jfix;

/** The key of a combination: its legs as "conid/ratio" joined by commas. */
public class ComboKey {
    private final String key;

    public ComboKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComboKey && (key == null ? ((ComboKey) o).key == null : key.equals(((ComboKey) o).key));
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
