package ixnorel;

import java.util.Vector;

/**
 * Formats the parts of a request for the log as [a;b;c]; null parts print as null.
 */
public class AccessTag {
    public static String format(Vector parts) {
        StringBuffer buf = new StringBuffer("[");
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                buf.append(';');
            }
            buf.append(String.valueOf(parts.get(i)));
        }
        return buf.append(']').toString();
    }
}
