package jconnection;

/**
 * One "tag=value" field of a FIX message, split at the first '='; without '=' the value is null.
 */
public class TagValue {
    private final String tag;
    private final String value;

    public TagValue(String field) {
        int eq = field.indexOf('=');
        this.tag = eq < 0 ? field : field.substring(0, eq);
        this.value = eq < 0 ? null : field.substring(eq + 1);
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
