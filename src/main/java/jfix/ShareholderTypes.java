package jfix;

/** The kinds of large shareholder an order is entered for, as the editor lists them. */
public class ShareholderTypes {
    public static final String[] LABELS = { "None", "Insider", "Large Shareholder", "Affiliate" };

    /** The index of a label; 0 for an unknown one. */
    public static int fromLabel(String label) {
        for (int i = 0; i < LABELS.length; i++) {
            if (LABELS[i].equals(label)) {
                return i;
            }
        }
        return 0;
    }
}
