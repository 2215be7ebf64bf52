/*
 * Text columns are left-aligned at width 120 and numeric ones right-aligned at width 70. colId and
 * titleTag come straight from ordinal and name, so reordering or renaming constants changes ids
 * and title keys; AccessTag re-exports many constants under the same names.
 */
package jsecdef;

import javax.swing.SwingConstants;

/**
 * The columns of the security definition tables: each has an id (its position), a title key,
 * an alignment and a width.
 */
public enum ColumnIdEnum {
    /**
     * Ids count from zero in declaration order: NEWS_SOURCE is 0, STRIKE 11, COMPARABLE_FIRST 12,
     * FLAT_FIRST 16, COMMON_FIRST 25 and COMMON_SIXTH 30.
     */
    NEWS_SOURCE(SwingConstants.LEFT, 120),
    NEWS_DESCRIPTION(SwingConstants.LEFT, 120),
    NEWS_TYPE(SwingConstants.LEFT, 120),
    NEWS_CATEGORY(SwingConstants.LEFT, 120),
    UNDERLYING(SwingConstants.LEFT, 120),
    SOURCE(SwingConstants.LEFT, 120),
    TYPE(SwingConstants.LEFT, 120),
    CATEGORY(SwingConstants.LEFT, 120),
    FUND_FAMILY(SwingConstants.LEFT, 120),
    LIMIT_LEVEL(SwingConstants.LEFT, 120),
    SHARED(SwingConstants.LEFT, 120),
    /**
     * From STRIKE on, every column is right-aligned and 70 wide; all those above are left-aligned
     * and 120 wide.
     */
    STRIKE(SwingConstants.RIGHT, 70),
    COMPARABLE_FIRST(SwingConstants.RIGHT, 70),
    COMPARABLE_SECOND(SwingConstants.RIGHT, 70),
    COMPARABLE_THIRD(SwingConstants.RIGHT, 70),
    COMPARABLE_FOURTH(SwingConstants.RIGHT, 70),
    FLAT_FIRST(SwingConstants.RIGHT, 70),
    FLAT_SECOND(SwingConstants.RIGHT, 70),
    FLAT_THIRD(SwingConstants.RIGHT, 70),
    FLAT_FOURTH(SwingConstants.RIGHT, 70),
    FLAT_FIFTH(SwingConstants.RIGHT, 70),
    FLAT_SIXTH(SwingConstants.RIGHT, 70),
    FLAT_SEVENTH(SwingConstants.RIGHT, 70),
    FLAT_EIGHTH(SwingConstants.RIGHT, 70),
    FLAT_NINTH(SwingConstants.RIGHT, 70),
    COMMON_FIRST(SwingConstants.RIGHT, 70),
    COMMON_SECOND(SwingConstants.RIGHT, 70),
    COMMON_THIRD(SwingConstants.RIGHT, 70),
    COMMON_FOURTH(SwingConstants.RIGHT, 70),
    COMMON_FIFTH(SwingConstants.RIGHT, 70),
    COMMON_SIXTH(SwingConstants.RIGHT, 70);

    private final int alignment;
    private final int width;

    ColumnIdEnum(int alignment, int width) {
        this.alignment = alignment;
        this.width = width;
    }

    /**
     * Inserting a constant before another shifts the id of every later column by one.
     */
    public int colId() {
        return ordinal();
    }

    public String titleTag() {
        return name();
    }

    /**
     * For COMPARABLE_FIRST this gives "ComparableBonds_COMPARABLE_FIRST"; it works on every
     * constant, not only comparable columns.
     */
    public String getComparableBondsTitleTag() {
        return "ComparableBonds_" + name();
    }

    public int alignment() {
        return alignment;
    }

    public int width() {
        return width;
    }

    /** The comparable bond columns need the compliance check; the common and flat ones do not. */
    public boolean isComplianceRequired() {
        // A prefix test, so any constant added later with a name starting COMPARABLE_ also counts
        // as needing the check.
        return name().startsWith("COMPARABLE_");
    }
}
