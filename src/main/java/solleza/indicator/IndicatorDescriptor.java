package solleza.indicator;

/**
 * An indicator that a chart can add: the name it is listed under, the label of its menu entry,
 * and the indicator it creates. Descriptors sort by name, as the indicator menu lists them.
 */
public class IndicatorDescriptor implements Comparable {
    private final String displayName;
    private final String label;

    public IndicatorDescriptor(String displayName, String label) {
        this.displayName = displayName;
        this.label = label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLabel() {
        return label;
    }

    /** A new indicator of this kind, to add to a chart. */
    public Indicator createIndicator() {
        return new Indicator(this);
    }

    public int compareTo(Object o) {
        String other = ((IndicatorDescriptor) o).getDisplayName();
        if (displayName == null || other == null) {
            return displayName == null ? (other == null ? 0 : -1) : 1;
        }
        return displayName.compareToIgnoreCase(other);
    }

    @Override
    public String toString() {
        return displayName;
    }

    /** The key of the editor's handler for this kind: the name it is listed under. */
    public String getHandlerKey() {
        return displayName;
    }

    /** Whether the indicator's values are shown in a unit the user picks; none of these has one. */
    public boolean hasUnit() {
        return hasUnit;
    }

    private boolean hasUnit;
}
