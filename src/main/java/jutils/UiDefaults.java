package jutils;

/** The default look of an account summary. */
public class UiDefaults {
    public static final UiDefaults DEFAULT = new UiDefaults("DEFAULT");

    private final String name;

    private UiDefaults(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
