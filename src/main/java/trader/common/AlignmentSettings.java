package trader.common;

/**
 * The user's choice whether numeric cell editors align their text as their document asks.
 */
public class AlignmentSettings {
    private boolean alignmentEnabled;

    public boolean isAlignmentEnabled() {
        return alignmentEnabled;
    }

    public void setAlignmentEnabled(boolean alignmentEnabled) {
        this.alignmentEnabled = alignmentEnabled;
    }
}
