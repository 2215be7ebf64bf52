package solleza.update;

/**
 * An item that has a timestamp and a label.
 */
public interface Identifiable {
    /**
     * Returns the timestamp.
     *
     * @return The timestamp.
     */
    public abstract long getTimestamp();

    /**
     * Returns the label.
     *
     * @return The label.
     */
    public abstract String getLabel();
}
