package jutils;

/** Facts about the system the program runs on: whether chart tooltips are restricted on it. */
public class SystemInfo {
    public static final SystemInfo INSTANCE = new SystemInfo();

    private boolean tooltipRestricted;

    private SystemInfo() {
    }

    public boolean isTooltipRestricted() {
        return tooltipRestricted;
    }
}
