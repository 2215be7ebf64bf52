package obtator.jfix;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import jconnection.TagValue;

/**
 * A FIX message handed to the connection handler: its fields in the order received, the message
 * type in tag 35.
 */
public class FixMessage {
    public static final char SEPARATOR = '\u0001';
    private final LinkedHashMap fields = new LinkedHashMap();

    /**
     * Reads "tag=value" fields separated by SOH; a field without '=' is skipped.
     */
    public FixMessage(String text) {
        StringTokenizer st = new StringTokenizer(text, String.valueOf(SEPARATOR));
        while (st.hasMoreTokens()) {
            TagValue field = new TagValue(st.nextToken());
            if (field.getValue() != null) {
                fields.put(field.getTag(), field.getValue());
            }
        }
    }

    public String get(int tag) {
        return (String) fields.get(String.valueOf(tag));
    }

    public String getType() {
        return get(35);
    }

    /**
     * Tag (as text) to value.
     */
    public Map getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
