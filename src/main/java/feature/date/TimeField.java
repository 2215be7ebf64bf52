package feature.date;

/**
 * A date field that shows only the time, in the given format.
 */
public class TimeField extends DateField {
    public TimeField(String format) {
        super(null, null, format, format);
    }

    /** A word that subclasses accept in place of a time; none here. */
    protected String getKeyword() {
        return null;
    }
}
