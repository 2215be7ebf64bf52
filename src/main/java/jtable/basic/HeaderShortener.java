package jtable.basic;

/** Shortens a column header: a header of several words to their initials, one word stays as it is. */
public class HeaderShortener {

    public static String shorten(String header) {
        if (header == null) {
            return null;
        }
        String[] words = header.trim().split("\\s+");
        if (words.length < 2) {
            return header.trim();
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < words.length; i++) {
            if (words[i].length() > 0) {
                buf.append(words[i].charAt(0));
            }
        }
        return buf.toString();
    }
}
