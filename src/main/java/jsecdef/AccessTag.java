/*
 * Gives short aliases to ColumnIdEnum constants so callers can name columns through one class.
 * Each field holds the very enum constant of the same name, so it compares equal with == to that
 * constant, and its id, title key, alignment and width all come from ColumnIdEnum.
 */
package jsecdef;

/** The columns that table filters and bond panels name. */
public class AccessTag {
    /**
     * Only part of the enum is aliased: the NEWS_ columns, UNDERLYING and STRIKE have no field
     * here, so code needing them must use ColumnIdEnum directly.
     */
    public static final ColumnIdEnum FUND_FAMILY = ColumnIdEnum.FUND_FAMILY;
    public static final ColumnIdEnum SOURCE = ColumnIdEnum.SOURCE;
    public static final ColumnIdEnum TYPE = ColumnIdEnum.TYPE;
    public static final ColumnIdEnum CATEGORY = ColumnIdEnum.CATEGORY;
    public static final ColumnIdEnum LIMIT_LEVEL = ColumnIdEnum.LIMIT_LEVEL;
    public static final ColumnIdEnum SHARED = ColumnIdEnum.SHARED;
    /**
     * These four are the only aliases whose isComplianceRequired is true, since that test checks
     * for the COMPARABLE_ name prefix; every FLAT_ and COMMON_ alias gives false.
     */
    public static final ColumnIdEnum COMPARABLE_FIRST = ColumnIdEnum.COMPARABLE_FIRST;
    public static final ColumnIdEnum COMPARABLE_SECOND = ColumnIdEnum.COMPARABLE_SECOND;
    public static final ColumnIdEnum COMPARABLE_THIRD = ColumnIdEnum.COMPARABLE_THIRD;
    public static final ColumnIdEnum COMPARABLE_FOURTH = ColumnIdEnum.COMPARABLE_FOURTH;
    public static final ColumnIdEnum FLAT_FIRST = ColumnIdEnum.FLAT_FIRST;
    public static final ColumnIdEnum FLAT_SECOND = ColumnIdEnum.FLAT_SECOND;
    public static final ColumnIdEnum FLAT_THIRD = ColumnIdEnum.FLAT_THIRD;
    public static final ColumnIdEnum FLAT_FOURTH = ColumnIdEnum.FLAT_FOURTH;
    public static final ColumnIdEnum FLAT_FIFTH = ColumnIdEnum.FLAT_FIFTH;
    public static final ColumnIdEnum FLAT_SIXTH = ColumnIdEnum.FLAT_SIXTH;
    public static final ColumnIdEnum FLAT_SEVENTH = ColumnIdEnum.FLAT_SEVENTH;
    public static final ColumnIdEnum FLAT_EIGHTH = ColumnIdEnum.FLAT_EIGHTH;
    public static final ColumnIdEnum FLAT_NINTH = ColumnIdEnum.FLAT_NINTH;
    public static final ColumnIdEnum COMMON_FIRST = ColumnIdEnum.COMMON_FIRST;
    public static final ColumnIdEnum COMMON_SECOND = ColumnIdEnum.COMMON_SECOND;
    public static final ColumnIdEnum COMMON_THIRD = ColumnIdEnum.COMMON_THIRD;
    public static final ColumnIdEnum COMMON_FOURTH = ColumnIdEnum.COMMON_FOURTH;
    public static final ColumnIdEnum COMMON_FIFTH = ColumnIdEnum.COMMON_FIFTH;
    public static final ColumnIdEnum COMMON_SIXTH = ColumnIdEnum.COMMON_SIXTH;
}
