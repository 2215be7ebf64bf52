package jtable.basic;

/** Short forms of labels that do not fit their place. */
public class TextUtils {
    /** A text of several words becomes their initials ("Last Price" to "LP"); one word stays. */
    public static String shorten(String text) {
        String[] words = text.trim().split("\\s+");
        if (words.length < 2)
            return text.trim();
        StringBuilder buf = new StringBuilder();
        for (String word : words)
            buf.append(Character.toUpperCase(word.charAt(0)));
        return buf.toString();
    }
}
