package feature.date;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import jutils.TwsCalendar;

/**
 * A field to pick a date in; the date picked is handed out as a calendar.
 */
public class DatePicker extends JSpinner {

    public DatePicker() {
        super(new SpinnerDateModel());
        setEditor(new JSpinner.DateEditor(this, "yyyy-MM-dd"));
    }

    public TwsCalendar getCalendar() {
        TwsCalendar cal = new TwsCalendar();
        cal.setTime((Date) getValue());
        return cal;
    }
}
