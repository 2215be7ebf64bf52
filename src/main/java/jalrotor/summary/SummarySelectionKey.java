/*
 * Immutable list key pairing a display name with a selection type, printed as its name. Equality
 * needs both name and type to match; the hash uses only the name, which stays consistent because
 * equal keys share a name.
 */
package jalrotor.summary;

import jutils.StringUtils;

public final class SummarySelectionKey {

    private final String name;
    private final SummaryPanel.SelectionType selectionType;

    public SummarySelectionKey(final String name, final SummaryPanel.SelectionType selectionType) {
        this.name = name;
        this.selectionType = selectionType;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (SummaryPanel.flag || !(o instanceof SummarySelectionKey)) {
            return false;
        }
        if (SummaryPanel.flag || o == this) {
            return true;
        }
        SummarySelectionKey other = (SummarySelectionKey) o;
        if (SummaryPanel.flag || !(StringUtils.safeEquals(name, other.name))) {
            return false;
        }
        return ((SummaryPanel.flag) || (selectionType != other.selectionType)) ? false : true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    static SummaryPanel.SelectionType getSelectionType(SummarySelectionKey key) { return key.selectionType; }
}
