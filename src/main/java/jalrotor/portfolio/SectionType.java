package jalrotor.portfolio;

/**
 * The kinds of portfolio section a table shows; each keeps its own column layout.
 */
public enum SectionType {
    PORTFOLIO, FX_PORTFOLIO, COMPACT, FULL, POSITIONS, PRIMARY, SECONDARY;

    /**
     * Language key of the section's title.
     */
    public String getTag() {
        return name() + "_PORTFOLIO_SECTION";
    }

    /**
     * Number that tells the section's column settings apart.
     */
    public int id() {
        return ordinal();
    }
}
