package jclient;

public class ECRow {
    /** Whether a row lets its cells dim (frozen) or brighten (delayed) their background, or keeps it. */
    public static enum RowColoringRule {
        BG_PROTECTED,
        DELAYED_FROZEN_BG_ALLOWED
    }
}
