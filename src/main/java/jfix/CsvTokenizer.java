package jfix;

/**
 * Splits text at a separator. Unlike StringTokenizer, an empty field between two separators is
 * a token of its own, and a field in double quotes may hold the separator.
 */
public class CsvTokenizer {
    private final String text;
    private final String separator;
    private int pos;

    public CsvTokenizer(String text, String separator) {
        this.text = text == null ? "" : text;
        this.separator = separator;
        this.pos = this.text.length() == 0 ? -1 : 0;
    }

    public boolean hasMoreTokens() {
        return pos >= 0;
    }

    /** The next field, or null when there is none. */
    public String nextToken() {
        if (pos < 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        int i = pos;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '"') {
                if (quoted && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    sb.append('"');
                    i += 2;
                    continue;
                }
                quoted = !quoted;
                i++;
                continue;
            }
            if (!quoted && text.startsWith(separator, i)) {
                pos = i + separator.length();
                return sb.toString();
            }
            sb.append(c);
            i++;
        }
        pos = -1;
        return sb.toString();
    }
}
