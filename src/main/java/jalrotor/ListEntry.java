package jalrotor;

/**
 * An item of a list whose cell shows a display value of its own rather than the item's text.
 */
public class ListEntry {
    private final Object displayValue;

    public ListEntry(Object displayValue) {
        this.displayValue = displayValue;
    }

    public Object getDisplayValue() {
        return displayValue;
    }
}
