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

    /** The label of an index; "" for an index outside the list. */
    public static String toLabel(int index) {
        return index >= 0 && index < LABELS.length ? LABELS[index] : "";
    }
}
