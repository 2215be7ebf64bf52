package jutils;

/** Whether tooltips are suppressed for now, program-wide. */
public class ToolTipState {
    public static final ToolTipState INSTANCE = new ToolTipState();

    private boolean suppressed;

    private ToolTipState() {
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}
