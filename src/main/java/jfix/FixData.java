package jfix;

/** A value that came in a message; it is valid once it has a value. */
public class FixData {
    private final String value;

    public FixData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isValid() {
        return value != null && value.length() > 0;
    }
}
