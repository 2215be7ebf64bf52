package feature.company.fundamentals.ui;

/**
 * How a statement line is shown: bold, and with an empty row before or after it.
 */
public enum ViewEntry
{
    STANDARD(false, false, false),
    DETAIL(true, false, false),
    HEADING(true, true, false),
    SUMMARY(true, true, true);

    /** The entry of a line whose tag has none registered. */
    public static final ViewEntry DEFAULT = STANDARD;

    private final boolean bold;
    private final boolean gapBefore;
    private final boolean gapAfter;

    ViewEntry(boolean bold, boolean gapBefore, boolean gapAfter)
    {
        this.bold = bold;
        this.gapBefore = gapBefore;
        this.gapAfter = gapAfter;
    }

    public boolean isBold()
    {
        return bold;
    }

    public boolean hasGapBefore()
    {
        return gapBefore;
    }

    public boolean hasGapAfter()
    {
        return gapAfter;
    }
}
