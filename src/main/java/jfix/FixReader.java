package jfix;

import java.util.LinkedHashMap;
import java.util.Map;

import jutils.ArString;

/** The fields of a received message, by tag. */
public class FixReader extends LinkedHashMap<Integer, String> {
    private static final long serialVersionUID = 1L;

    public FixReader() {
    }

    /** Reads "tag=value" fields separated by SOH; a part without a numeric tag is skipped. */
    public static FixReader parse(String text) {
        FixReader reader = new FixReader();
        if (text == null) {
            return reader;
        }
        for (String field : text.split(FixBase.FIELD_SEPARATOR)) {
            int eq = field.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                reader.put(Integer.valueOf(field.substring(0, eq).trim()), field.substring(eq + 1));
            } catch (NumberFormatException e) {
                // not a field
            }
        }
        return reader;
    }

    public boolean containsKey(int tag) {
        return super.containsKey(Integer.valueOf(tag));
    }

    public String get(int tag) {
        return super.get(Integer.valueOf(tag));
    }

    public String getString(int tag) {
        return get(tag);
    }

    public String getValue(int tag) {
        return get(tag);
    }

    public void set(int tag, String value) {
        put(Integer.valueOf(tag), value);
    }

    /** The value as an int, 0 when absent or not a number. */
    public int getInt(int tag) {
        String value = get(tag);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as an int, Integer.MAX_VALUE when absent or not a number. */
    public int getIntOrMax(int tag) {
        String value = get(tag);
        if (value == null) {
            return Integer.MAX_VALUE;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** The value as a double, Double.MAX_VALUE when absent or not a number. */
    public double getDouble(int tag) {
        String value = get(tag);
        if (value == null) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** True for a value starting with 'Y', 'y', 'T', 't' or '1'. */
    public boolean getFlag(int tag) {
        String value = get(tag);
        if (value == null || value.length() == 0) {
            return false;
        }
        char c = value.charAt(0);
        return c == 'Y' || c == 'y' || c == 'T' || c == 't' || c == '1';
    }

    /** The message again in its wire form. */
    public String toFixString() {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, String> e : entrySet()) {
            FixBase.appendField(sb, e.getKey().intValue(), e.getValue());
        }
        return sb.toString();
    }

    /** The list a field holds, written as ArString's joined form; empty when the field is absent. */
    public ArString getArString(int tag) {
        return ArString.of(get(tag));
    }

    public ArString getStrings(int tag) {
        return getArString(tag);
    }

    public ArString getList(int tag) {
        return getArString(tag);
    }

    public void putList(int tag, ArString list) {
        set(tag, list.toJoinedString());
    }

    public String a(int tag) {
        return getString(tag);
    }

    public double h(int tag) {
        return getDouble(tag);
    }
}
