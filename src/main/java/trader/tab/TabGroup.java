package trader.tab;

/**
 * A group of tabs; a group that appends to the end puts its new tabs after all others.
 */
public class TabGroup {
    private final boolean appendToEnd;

    public TabGroup(boolean appendToEnd) {
        this.appendToEnd = appendToEnd;
    }

    public boolean isAppendToEnd() {
        return appendToEnd;
    }
}
