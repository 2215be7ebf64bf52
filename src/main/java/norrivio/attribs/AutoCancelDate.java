package norrivio.attribs;

import jutils.DateCalendar;

import norrivio.Attribute;

/**
 * The date an order is cancelled automatically; an order's own instance holds its date.
 */
public class AutoCancelDate extends Attribute {
    public static final AutoCancelDate ATTRIBUTE = new AutoCancelDate();

    private final DateCalendar m_date;

    public AutoCancelDate() {
        this(null);
    }

    public AutoCancelDate(DateCalendar date) {
        super(4031, "Auto_Cancel_Date");
        m_date = date;
    }

    /** The cancel date; null when none is set. */
    public DateCalendar getDate() {
        return m_date;
    }
}
