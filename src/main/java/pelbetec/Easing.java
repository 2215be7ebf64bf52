package pelbetec;

public class Easing {

    /**
     * Display form of a localized label: the mnemonic marks (&amp;) are dropped.
     */
    public static String format(String label) {
        return label == null ? "" : label.replace("&", "").trim();
    }
}
