package veldaren.menu;

/**
 * Keys of menu items made from their labels: the mnemonic marks (&amp;), a trailing ellipsis and
 * extra white space are dropped, so a label and its key stay the same across small changes of
 * the text.
 */
public class MenuLabels {
    public static String normalize(String label) {
        if (label == null)
            return "";
        String s = label.replace("&", "").trim();
        while (s.endsWith(".") || s.endsWith("\u2026"))
            s = s.substring(0, s.length() - 1).trim();
        return s.replaceAll("\\s+", " ");
    }

    public static String keyFor(String label) {
        return normalize(label);
    }

    public static String toKey(String label) {
        return normalize(label);
    }

    public static String labelOf(String label) {
        return normalize(label);
    }
}
